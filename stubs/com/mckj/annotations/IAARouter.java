// Stand-in for com.mckj.annotations.IAARouter, an annotation of the app maker's router library, which no Maven
// registry serves: marks a class that its router registers.
package com.mckj.annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.CLASS)
@Target(ElementType.TYPE)
public @interface IAARouter {
}
