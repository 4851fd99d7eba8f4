/*
 * Pairs a lookup's TranslationData with a TranslationStatus for XML output. The status is a
 * required element, while the data element may be left out.
 */
package de.fenrorel.translation.domain;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * The data element is written before the status element.
 */
@XmlType(propOrder = { "translationData", "translationStatus" })
public class TranslationResult {

    private TranslationData translationData;
    private TranslationStatus translationStatus;

    @XmlElement(name="translationData")
    public TranslationData getTranslationData() {
        return translationData;
    }

    public void setTranslationData(final TranslationData translationData) {
        this.translationData = translationData;
    }

    @XmlElement(required = true, name = "translationStatus")
    public TranslationStatus getTranslationStatus() {
        return translationStatus;
    }

    public void setTranslationStatus(final TranslationStatus translationStatus) {
        this.translationStatus = translationStatus;
    }

    @Override
    public String toString() {
        // Prints null for any unset field, e.g. TranslationResult{translationData=null,
        // translationStatus=TRANSLATION_NOT_FOUND}.
        final StringBuilder sb = new StringBuilder("TranslationResult{");
        sb.append("translationData=").append(translationData);
        sb.append(", translationStatus=").append(translationStatus);
        sb.append('}');
        return sb.toString();
    }
}
