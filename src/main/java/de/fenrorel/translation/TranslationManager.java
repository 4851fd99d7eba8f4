/*
 * Bulk lookup contract that takes lists of message keys and entity ids, returns nested string
 * maps, and makes fallback optional.
 */
package de.fenrorel.translation;

import java.util.List;
import java.util.Map;

public interface TranslationManager {

    Map<String, Map<String, String>> getTranslations(List<String> messageKeys, List<String> entityIds,
            boolean includeFallback);
}
