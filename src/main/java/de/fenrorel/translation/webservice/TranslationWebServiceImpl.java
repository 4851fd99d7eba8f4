/*
 * Serves reads from an in-memory cache of translations per key, and sends writes through the
 * repository. Reads fill the cache for a key on its first use. Every write path ends in
 * synchronizeTranslations, which reloads the affected keys from the database; the same method lets
 * clients pick up changes made to the database directly. Strict reads and creates collect all
 * failing entries and throw one TranslationException listing them.
 */
package de.fenrorel.translation.webservice;

import de.fenrorel.translation.domain.TranslationData;
import de.fenrorel.translation.domain.TranslationError;
import de.fenrorel.translation.domain.TranslationException;
import de.fenrorel.translation.domain.TranslationKey;
import de.fenrorel.translation.domain.TranslationResult;
import de.fenrorel.translation.domain.TranslationStatus;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The web services. A key's translations are kept in a map, loaded on its first read, reloaded on a write or sync.
 */
public class TranslationWebServiceImpl implements TranslationReadWebService, JetWriteWebService,
        PartnerTranslationWriteWebService, TranslationSyncWebService {

    private final TranslationRepository repository;
    private final List<String> defaultLocales;
    /**
     * Maps each key to its locale-to-text map. A key keeps its last loaded state until a write or
     * sync replaces it, and that state can be an empty map for a key with no texts.
     */
    private final Map<TranslationKey, Map<String, String>> translationsByKey = new ConcurrentHashMap<>();

    public TranslationWebServiceImpl(final TranslationRepository repository, final List<String> defaultLocales) {
        this.repository = repository;
        this.defaultLocales = defaultLocales;
    }

    @Override
    public List<TranslationResult> getTranslations(final List<TranslationKey> translationKeys,
            final List<String> locales) {
        return getTranslationsUsingFallbackToggle(translationKeys, locales, true);
    }

    @Override
    public List<TranslationResult> getTranslationsUsingFallbackToggle(final List<TranslationKey> translationKeys,
            final List<String> locales, final boolean localeFallback) {
        final List<TranslationResult> results = new ArrayList<>();
        for (final TranslationKey key : translationKeys) {
            // A key missing from the database is cached as an empty map, so later reads report it
            // as not found without querying again until a sync.
            final Map<String, String> texts = translationsByKey.computeIfAbsent(key, repository::findTranslations);
            for (final String locale : locales) {
                // With fallback on, the part after the last underscore is cut until a stored
                // locale is found: de_CH_x tries de_CH, then de. A locale without an underscore is
                // tried only as given.
                String found = locale;
                while (localeFallback && !texts.containsKey(found) && found.contains("_")) {
                    found = found.substring(0, found.lastIndexOf('_'));
                }
                final boolean isFound = texts.containsKey(found);
                final TranslationResult result = new TranslationResult();
                // A hit reports the locale that matched, which may be shorter than the one asked
                // for; a miss reports the requested locale with a null text.
                result.setTranslationData(data(key, isFound ? found : locale, texts.get(found)));
                result.setTranslationStatus(isFound ? TranslationStatus.TRANSLATION_FOUND
                        : TranslationStatus.TRANSLATION_NOT_FOUND);
                // Results run key by key and, within each key, in the order of the locales, so 2
                // keys and 2 locales give 4 results.
                results.add(result);
            }
        }
        return results;
    }

    @Override
    public List<TranslationResult> getTranslationsStrict(final List<TranslationKey> translationKeys,
            final List<String> locales) throws TranslationException {
        // Strict reads always use locale fallback, and they throw if any pair is still missing,
        // listing each missing key with its requested locale.
        final List<TranslationResult> results = getTranslations(translationKeys, locales);
        failOn(results.stream().filter(result -> result.getTranslationStatus() == TranslationStatus.TRANSLATION_NOT_FOUND)
                .map(TranslationResult::getTranslationData).toList(), "Translation not found");
        return results;
    }

    @Override
    public List<TranslationResult> getDefaultLocaleTranslations(final List<TranslationKey> translationKeys)
            throws TranslationException {
        // Uses the locales configured at startup.
        return getTranslationsStrict(translationKeys, defaultLocales);
    }

    @Override
    public void deleteTranslations(final List<TranslationKey> translationKeys, final List<String> locales) {
        for (final TranslationKey key : translationKeys) {
            // A null or empty locale list removes every locale stored for the key, read from the
            // database rather than from the cache.
            for (final String locale : locales == null || locales.isEmpty()
                    ? repository.findTranslations(key).keySet() : locales) {
                repository.delete(key, locale);
            }
        }
        // Reloads the keys so that deleted texts stop being served.
        synchronizeTranslations(translationKeys);
    }

    @Override
    public void createTranslations(final List<TranslationData> translations) throws TranslationException {
        // Checks the database, not the cache; if any locale already exists, the whole batch is
        // rejected and nothing is written.
        failOn(translations.stream().filter(data -> repository.findTranslations(data.getTranslationKey())
                .containsKey(data.getLocale())).toList(), "Translation exists");
        createOrUpdateTranslations(translations);
    }

    @Override
    public void createOrUpdateTranslations(final List<TranslationData> translations) {
        translations.forEach(repository::insertOrReplace);
        // Each written key is reloaded, so a following read sees the new text.
        synchronizeTranslations(translations.stream().map(TranslationData::getTranslationKey).toList());
    }

    @Override
    public void synchronizeTranslations(final List<TranslationKey> translationKeys) {
        // Replaces each key's cached map with a fresh read, whether or not the key was cached
        // before.
        translationKeys.forEach(key -> translationsByKey.put(key, repository.findTranslations(key)));
    }

    /**
     * Every error carries the same message as the exception.
     */
    private static void failOn(final List<TranslationData> failed, final String message) {
        if (!failed.isEmpty()) {
            throw new TranslationException(message, failed.stream()
                    .map(data -> new TranslationError(data.getTranslationKey(), data.getLocale(), message)).toList());
        }
    }

    /**
     * Builds a TranslationData; the writer and the tests use it as well.
     */
    static TranslationData data(final TranslationKey key, final String locale, final String translation) {
        final TranslationData data = new TranslationData();
        data.setTranslationKey(key);
        data.setLocale(locale);
        data.setTranslation(translation);
        return data;
    }
}
