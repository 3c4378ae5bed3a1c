/*
 * Creates an instance of a type argument that a subclass fixed on its generic superclass, using
 * reflection and a no-arg constructor.
 */
package com.quarovia.sdk.core.util;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

public class GenericUtils {

    public static <T> T createTypeArgInstance(Object instance, int typeIndex) {
        Class<T> typeArgClass = null;
        T typeArg = null;
        try {
            // Works only when the instance's direct superclass is parameterized with concrete
            // classes. A raw superclass or a type-variable argument causes a ClassCastException,
            // which is printed and returns null. Instantiation and access failures likewise return
            // null.
            ParameterizedType parameterizedType = (ParameterizedType) instance.getClass().getGenericSuperclass();
            Type[] actualTypeArguments = parameterizedType.getActualTypeArguments();
            typeArgClass = (Class<T>) actualTypeArguments[typeIndex];
            typeArg = typeArgClass.newInstance();
        } catch (InstantiationException e) {
            com.google.devtools.build.android.desugar.runtime.ThrowableExtension.printStackTrace(e);
        } catch (IllegalAccessException e) {
            com.google.devtools.build.android.desugar.runtime.ThrowableExtension.printStackTrace(e);
        }catch (ClassCastException e){
            com.google.devtools.build.android.desugar.runtime.ThrowableExtension.printStackTrace(e);
        }
        return typeArg;
    }
}
