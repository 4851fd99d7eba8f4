/*
 * Constants for handling missing translations, each with a fixed log-warning flag.
 */
package de.fenrorel.translation;

public enum TranslationMissingStrategy {
    /**
     * Only the two LOG_WARNING constants set the flag; EXCEPTION does not.
     */
    MESSAGE_KEYS(false), MESSAGE_KEYS_LOG_WARNING(true), NULLS(false), NULLS_LOG_WARNING(true), EXCEPTION(false);

    private boolean logWarning;

    private TranslationMissingStrategy(final boolean logWarning) {
        this.logWarning = logWarning;
    }

    public boolean isLogWarning() {
        return logWarning;
    }
}
