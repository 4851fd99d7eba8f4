/*
 * Tells whether a lookup found a translation for the requested key.
 */
package de.fenrorel.translation.domain;

public enum TranslationStatus {
    TRANSLATION_NOT_FOUND,
    TRANSLATION_FOUND
}
