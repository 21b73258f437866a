/* Stand-in for GrowingIO (com.growingio.android.sdk.instrumentation.Instrumented): marks methods its
   build plugin instrumented; no analytics here. */
package com.growingio.android.sdk.instrumentation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.CLASS)
@Target(ElementType.METHOD)
public @interface Instrumented {
}
