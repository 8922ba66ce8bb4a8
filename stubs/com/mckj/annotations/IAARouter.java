// Stand-in for com.mckj.annotations.IAARouter (the maker's annotation for its router's code generator, served by no
// registry): marks a class that the generator registers; nothing reads it in this build.
package com.mckj.annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.CLASS)
@Target(ElementType.TYPE)
public @interface IAARouter {
}
