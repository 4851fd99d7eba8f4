/*
 * Database-mapped pair of a prefix and the number of translation keys under it, with a readable
 * toString.
 */
package de.fenrorel.translation.domain.stats;

import de.fenrorel.typemapper.annotations.DatabaseField;
import de.fenrorel.typemapper.annotations.DatabaseType;

@DatabaseType
public class TranslationKeyCountPerPrefix {

    /**
     * This count is a boxed Integer, so when unset it stays null, unlike the int counters in
     * PrefixStats.
     */
    @DatabaseField
    private Integer translationKeyCount;

    @DatabaseField
    private String prefix;

    public String getPrefix() {
        return prefix;
    }

    public void setPrefix(final String prefix) {
        this.prefix = prefix;
    }

    public Integer getTranslationKeyCount() {
        return translationKeyCount;
    }

    public void setTranslationKeyCount(final Integer translationKeyCount) {
        this.translationKeyCount = translationKeyCount;
    }

    @Override
    public String toString() {
        return "TranslationKeyCountPerPrefix{" +
                "prefix='" + prefix + '\'' +
                ", translationKeyCount=" + translationKeyCount +
                '}';
    }

}
