// Stand-in for the Kuaishou ad SDK's com.ksad.annotation.invoker.ForInvoker: a plain stand-in with only the members the tree calls; no network.
package com.ksad.annotation.invoker;

public @interface ForInvoker {
    java.lang.String methodId() default "";
}
