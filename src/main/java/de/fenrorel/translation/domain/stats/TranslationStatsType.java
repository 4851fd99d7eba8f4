/*
 * Lists the six kinds of statistic: prefix and key counts, plus hit and miss counts per prefix and
 * per translation.
 */
package de.fenrorel.translation.domain.stats;

public enum TranslationStatsType {
    PREFIX_COUNT,
    TRANSLATION_KEY_COUNT,
    PREFIX_MISS_COUNT,
    PREFIX_HIT_COUNT,
    TRANSLATION_MISS_COUNT,
    TRANSLATION_HIT_COUNT
}
