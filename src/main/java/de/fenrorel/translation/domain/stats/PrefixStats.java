/*
 * Database-mapped row of per-prefix counters, bound to the database type named prefix_stats,
 * holding one String prefix and five int counts.
 */
package de.fenrorel.translation.domain.stats;

import de.fenrorel.typemapper.annotations.DatabaseField;
import de.fenrorel.typemapper.annotations.DatabaseType;

@DatabaseType(name = "prefix_stats")
public class PrefixStats {

    @DatabaseField
    private String prefix;

    /**
     * The counters are primitive ints, so a count that was never set reads as 0 rather than null.
     */
    @DatabaseField
    private int translationCount;

    @DatabaseField
    private int totalRequestCount;

    @DatabaseField
    private int distinctRequestCount;

    @DatabaseField
    private int hitCount;

    @DatabaseField
    private int noTranslationFoundCount;

    public String getPrefix() {
        return prefix;
    }

    public void setPrefix(String prefix) {
        this.prefix = prefix;
    }

    /**
     * Each getter boxes its int into an Integer, so it never returns null.
     */
    public Integer getTranslationCount() {
        return translationCount;
    }

    /**
     * Each setter unboxes its Integer argument, so passing null throws a NullPointerException.
     */
    public void setTranslationCount(Integer translationCount) {
        this.translationCount = translationCount;
    }

    public Integer getTotalRequestCount() {
        return totalRequestCount;
    }

    public void setTotalRequestCount(Integer totalRequestCount) {
        this.totalRequestCount = totalRequestCount;
    }

    public Integer getDistinctRequestCount() {
        return distinctRequestCount;
    }

    public void setDistinctRequestCount(Integer distinctRequestCount) {
        this.distinctRequestCount = distinctRequestCount;
    }

    public Integer getHitCount() {
        return hitCount;
    }

    public void setHitCount(Integer hitCount) {
        this.hitCount = hitCount;
    }

    public Integer getNoTranslationFoundCount() {
        return noTranslationFoundCount;
    }

    public void setNoTranslationFoundCount(Integer noTranslationFoundCount) {
        this.noTranslationFoundCount = noTranslationFoundCount;
    }

}
