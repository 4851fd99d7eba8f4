/*
 * Field-only annotation carrying one string value, kept at runtime so reflection can read it.
 */
package de.fenrorel.translation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target(ElementType.FIELD)
@Retention(RetentionPolicy.RUNTIME)
public @interface MessageKey {
    /**
     * The empty default lets the annotation appear without a value.
     */
    String value() default "";
}
