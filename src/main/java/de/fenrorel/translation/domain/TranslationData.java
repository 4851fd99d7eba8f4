/*
 * Carries one translation entry, made of a key, a locale string and the translated text, between
 * the database mapper and XML. Each field is marked for the mapper with @DatabaseField, and each
 * getter maps to an XML element. Beyond its accessors it only has a readable toString.
 */
package de.fenrorel.translation.domain;

import de.fenrorel.typemapper.annotations.DatabaseField;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * propOrder fixes the XML element order as key, locale, translation, and these names must match
 * the getter-derived property names or JAXB rejects the type.
 */
@XmlType(propOrder = { "translationKey", "locale", "translation" })
public class TranslationData {

    @DatabaseField
    private TranslationKey translationKey;
    @DatabaseField
    private String locale;
    @DatabaseField
    private String translation;

    // Only the key is a required schema element, so locale and translation may be absent from the
    // XML.
    @XmlElement(name = "translationKey", required = true)
    public TranslationKey getTranslationKey() {
        return translationKey;
    }

    public void setTranslationKey(final TranslationKey translationKey) {
        this.translationKey = translationKey;
    }

    @XmlElement(name = "locale")
    public String getLocale() {
        return locale;
    }

    public void setLocale(final String locale) {
        this.locale = locale;
    }

    @XmlElement(name = "translation")
    public String getTranslation() {
        return translation;
    }

    public void setTranslation(final String translation) {
        this.translation = translation;
    }

    @Override
    public String toString() {
        return "TranslationData{" +
                "translationKey=" + translationKey +
                ", locale='" + locale + '\'' +
                ", translation='" + translation + '\'' +
                '}';
    }

}
