/*
 * Field marker with no attributes, kept at runtime so reflection can find the marked field.
 */
package de.fenrorel.translation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target(ElementType.FIELD)
@Retention(RetentionPolicy.RUNTIME)
public @interface MessageKeyEntityId {
}
