/*
 * Write-side contract to create or update one object, or to merge a local object with a persisted
 * object of the same type.
 */
package de.fenrorel.translation;

public interface TranslationWriter {
    
    <ObjectType> void createOrUpdate(final ObjectType object);
    
    <ObjectType> void merge(final ObjectType localObject, final ObjectType persistObject);
}
