// Stand-in for the Kuaishou ad SDK's com.ksad.annotation.invoker.InvokeBy: a plain stand-in with only the members the tree calls; no network.
package com.ksad.annotation.invoker;

public @interface InvokeBy {
    java.lang.Class<?> invokerClass() default Object.class;
    java.lang.String methodId() default "";
}
