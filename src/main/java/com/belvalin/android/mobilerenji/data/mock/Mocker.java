/*
 * Serves canned OkHttp responses. forClass scans a class for methods carrying @MockRoute and
 * stores them by path in a static map. mockResponse matches a request's URL path against that map
 * and calls the matching method by reflection on a new instance of its declaring class. The
 * registration state is static and shared by every Mocker, so forClass must run before
 * mockResponse, and repeated calls add to the same map, with a later method replacing an earlier
 * one on the same path.
 */
package com.belvalin.android.mobilerenji.data.mock;

import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;
import com.belvalin.android.mobilerenji.util.Logger;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Request;
import okhttp3.Response;

public class Mocker {

    private static Map<String, Method> methodsByPath = new HashMap<>();
    private static Class targetClass;

    public static Mocker forClass(Class clazz) {

        targetClass = clazz;

        registerMethods(clazz);

        return new Mocker();
    }

    private static void registerMethods(Class clazz) {
        Method[] methods = clazz.getDeclaredMethods();
        for (Method method : methods) {
            MockRoute route = method.getAnnotation(MockRoute.class);
            if (route != null) {
                methodsByPath.put(route.path(), method);
            }
        }
        Logger.warn("Mocker methods:", methodsByPath.toString());
    }

    private Mocker() {
    }

    private String findMatchingPath(Request request) {
        String path = request.url().uri().getPath();

        Logger.debug("path","path==="+path);

        for (String mockPath : methodsByPath.keySet()) {
            // Matching is exact on the path alone, ignoring host and query, so /a/b does not match
            // /a/b/.
            if (path.equals(mockPath)) {
                return mockPath;
            }
        }
        return null;
    }

    public Response mockResponse(Request request) {
        final String mockPath = findMatchingPath(request);
        // Returns null when no route matches or when invokeMock yields null.
        if (mockPath == null) {
            return null;
        }
        MockResult result = invokeMock(mockPath, request);
        if (result == null) {
            return null;
        }
        return result.getResponse();
    }

    public MockResult invokeMock(String mockPath, Request request) {
        Method method = methodsByPath.get(mockPath);
        try {
            // The mock method must take a single Request, and its class needs an accessible
            // no-argument constructor; any of the caught reflection failures is printed and leads
            // to null.
            return (MockResult) method.invoke(method.getDeclaringClass().newInstance(), request);
        } catch (IllegalAccessException e) {
            ThrowableExtension.printStackTrace(e);
        } catch (InvocationTargetException e) {
            ThrowableExtension.printStackTrace(e);
        } catch (IllegalArgumentException e) {
            ThrowableExtension.printStackTrace(e);
        } catch (InstantiationException e) {
            ThrowableExtension.printStackTrace(e);
        }
        return null;
    }
}
