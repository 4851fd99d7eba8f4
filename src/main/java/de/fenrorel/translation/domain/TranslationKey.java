/*
 * Identifies a translatable text by message key and entity id, as a bean for the database type
 * mapper and XML binding. Equality and hashing use both fields, and two null entity ids count as
 * equal, so instances serve as keys of the service's cache map.
 */
package de.fenrorel.translation.domain;

import de.fenrorel.typemapper.annotations.DatabaseField;

import java.util.Objects;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * One translatable text, with a translation per locale. The entity id is null for a text of no entity.
 */
@XmlType(propOrder = { "messageKey", "entityId" })
public class TranslationKey {

    @DatabaseField
    private String messageKey;
    @DatabaseField
    private String entityId;

    public TranslationKey() {
    }

    public TranslationKey(final String messageKey, final String entityId) {
        this.messageKey = messageKey;
        this.entityId = entityId;
    }

    @XmlElement(name = "messageKey", required = true)
    public String getMessageKey() {
        return messageKey;
    }

    public void setMessageKey(final String messageKey) {
        this.messageKey = messageKey;
    }

    @XmlElement(name = "entityId")
    public String getEntityId() {
        return entityId;
    }

    public void setEntityId(final String entityId) {
        this.entityId = entityId;
    }

    @Override
    public boolean equals(final Object other) {
        // Two keys with message key a and entity id null are equal, but a key with entity id "" is
        // not equal to them, although the repository stores both the same way.
        return other instanceof TranslationKey key && Objects.equals(messageKey, key.messageKey)
                && Objects.equals(entityId, key.entityId);
    }

    @Override
    public int hashCode() {
        // Built from the same two fields as equals, so equal keys share a hash.
        return Objects.hash(messageKey, entityId);
    }

    @Override
    public String toString() {
        return "TranslationKey{" +
                "messageKey='" + messageKey + '\'' +
                ", entityId='" + entityId + '\'' +
                '}';
    }

}
