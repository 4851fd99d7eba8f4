/*
 * Declares a translation contract as eight translate overloads, one for each combination of three
 * choices: a single prefix or an Iterable of prefixes, an optional TranslationMissingStrategy, and
 * an optional fallback flag. Each overload is generic and returns the type it receives, so callers
 * keep their static type.
 */
package de.fenrorel.translation;

/**
 * Overloads without a strategy or fallback argument leave those choices to the implementation.
 */
public interface Translator {
    
    <ObjectType> ObjectType translate(final ObjectType object, final String messageKeyPrefix);
    
    <ObjectType> ObjectType translate(final ObjectType object, final Iterable<String> messageKeyPrefixes);
    
    <ObjectType> ObjectType translate(final ObjectType object, final String messageKeyPrefix,
            final TranslationMissingStrategy strategy);
    
    <ObjectType> ObjectType translate(final ObjectType object, final Iterable<String> messageKeyPrefixes,
            final TranslationMissingStrategy strategy);
    
    <ObjectType> ObjectType translate(final ObjectType object, final String messageKeyPrefix, final boolean fallback);
    
    <ObjectType> ObjectType translate(final ObjectType object, final Iterable<String> messageKeyPrefixes,
            final boolean fallback);
    
    <ObjectType> ObjectType translate(final ObjectType object, final String messageKeyPrefix,
            final TranslationMissingStrategy strategy, final boolean fallback);
    
    <ObjectType> ObjectType translate(final ObjectType object, final Iterable<String> messageKeyPrefixes,
            final TranslationMissingStrategy strategy, final boolean fallback);

}
