// Stand-in for the maker's de.fenrorel.typemapper library, which is not to be had: a plain marker.
package de.fenrorel.typemapper.annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Marks a type that maps to a database type, by default of the class's name.
 */
@Target(ElementType.TYPE)
@Retention(RetentionPolicy.RUNTIME)
public @interface DatabaseType {
    String name() default "";
}
