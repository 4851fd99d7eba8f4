/*
 * Unchecked exception whose message is the message key passed in.
 */
package de.fenrorel.translation;

public class TranslationMissingException extends RuntimeException {
    public TranslationMissingException(final String messageKey) {
        super(messageKey);
    }
}
