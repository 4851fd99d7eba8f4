/*
 * Field annotation kept at runtime whose required string gives a message-key entity id, with no
 * default.
 */
package de.fenrorel.translation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target(ElementType.FIELD)
@Retention(RetentionPolicy.RUNTIME)
public @interface TranslatedEmbedded {
    String messageKeyEntityId();
}
