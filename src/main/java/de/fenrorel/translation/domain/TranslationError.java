/*
 * Holds one failed translation entry as a mutable bean that both the database type mapper and XML
 * binding can use. The no-argument constructor and the setters serve those frameworks, and the
 * three-argument constructor serves code that builds errors. The getters define the XML elements
 * in the propOrder given on the type.
 */
package de.fenrorel.translation.domain;

import de.fenrorel.typemapper.annotations.DatabaseField;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * One entry of a TranslationException's list: which translation of which key failed, and why.
 */
@XmlType(propOrder = { "translationKey", "locale", "message" })
public class TranslationError {

    // The key is the only required XML element; locale and message may be absent.
    @DatabaseField
    private TranslationKey translationKey;
    @DatabaseField
    private String locale;
    @DatabaseField
    private String message;

    public TranslationError() {
    }

    public TranslationError(final TranslationKey translationKey, final String locale, final String message) {
        this.translationKey = translationKey;
        this.locale = locale;
        this.message = message;
    }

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

    @XmlElement(name = "message")
    public String getMessage() {
        return message;
    }

    public void setMessage(final String message) {
        this.message = message;
    }

    // Quotes the two strings but not the key, whose own toString supplies its braces.
    @Override
    public String toString() {
        return "TranslationError{" +
                "translationKey=" + translationKey +
                ", locale='" + locale + '\'' +
                ", message='" + message + '\'' +
                '}';
    }

}
