/*
 * Adapts the read web service to the TranslationManager lookup used by the annotation translator,
 * for a locale fixed at construction. It sends every combination of message key and entity id in
 * one request, then regroups the found texts by message key and then by entity id.
 */
package de.fenrorel.translation.webservice;

import de.fenrorel.translation.TranslationManager;
import de.fenrorel.translation.domain.TranslationData;
import de.fenrorel.translation.domain.TranslationKey;
import de.fenrorel.translation.domain.TranslationResult;
import de.fenrorel.translation.domain.TranslationStatus;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Reads the translations of one locale through the read web service.
 */
public class WebServiceTranslationManager implements TranslationManager {

    private final TranslationReadWebService readWebService;
    private final String locale;

    public WebServiceTranslationManager(final TranslationReadWebService readWebService, final String locale) {
        this.readWebService = readWebService;
        this.locale = locale;
    }

    @Override
    public Map<String, Map<String, String>> getTranslations(final List<String> messageKeys,
            final List<String> entityIds, final boolean includeFallback) {
        // Two keys with the ids "3" and null give four TranslationKeys, so each key is asked for
        // under every entity id, even when only some of the pairs exist.
        final List<TranslationKey> keys = messageKeys.stream().flatMap(messageKey -> entityIds.stream()
                .map(entityId -> new TranslationKey(messageKey, entityId))).toList();
        final Map<String, Map<String, String>> translations = new HashMap<>();
        for (final TranslationResult result
                : readWebService.getTranslationsUsingFallbackToggle(keys, List.of(locale), includeFallback)) {
            final TranslationData data = result.getTranslationData();
            // Not-found results are left out, so the translator sees a missing map entry and
            // applies its strategy; a null entity id becomes a null map key.
            if (result.getTranslationStatus() == TranslationStatus.TRANSLATION_FOUND) {
                translations.computeIfAbsent(data.getTranslationKey().getMessageKey(), key -> new HashMap<>())
                        .put(data.getTranslationKey().getEntityId(), data.getTranslation());
            }
        }
        return translations;
    }
}
