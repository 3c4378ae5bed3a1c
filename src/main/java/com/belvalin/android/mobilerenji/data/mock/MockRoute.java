package com.belvalin.android.mobilerenji.data.mock;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Marks a mock method with the request path it answers.
 */
@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.METHOD})
public @interface MockRoute {

    /**
     * The path that matched against with the url of an http request.
     *
     * @return The path
     */
    String path();
}
