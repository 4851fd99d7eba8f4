/*
 * Type-level annotation kept at runtime that requires a message-key prefix string, with no default
 * value.
 */
package de.fenrorel.translation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target(ElementType.TYPE)
@Retention(RetentionPolicy.RUNTIME)
public @interface TranslatedType {
    String messageKeyPrefix();
}
