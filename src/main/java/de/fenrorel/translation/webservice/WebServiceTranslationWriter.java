/*
 * Turns an object's Translated fields into TranslationData for one locale and sends them in one
 * createOrUpdateTranslations call. createOrUpdate writes every such field. merge compares a local
 * copy with a persisted one, writes only the fields whose values differ and uses the persisted
 * object's entity id.
 */
package de.fenrorel.translation.webservice;

import de.fenrorel.translation.AnnotationTranslator;
import de.fenrorel.translation.Translated;
import de.fenrorel.translation.TranslatedType;
import de.fenrorel.translation.TranslationWriter;
import de.fenrorel.translation.domain.TranslationData;
import de.fenrorel.translation.domain.TranslationKey;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * Writes the {@link Translated} field values of objects as one locale's translations through the write service.
 */
public class WebServiceTranslationWriter implements TranslationWriter {

    private final TranslationWriteWebService writeWebService;
    private final String locale;

    public WebServiceTranslationWriter(final TranslationWriteWebService writeWebService, final String locale) {
        this.writeWebService = writeWebService;
        this.locale = locale;
    }

    @Override
    public <ObjectType> void createOrUpdate(final ObjectType object) {
        merge(object, null);
    }

    @Override
    public <ObjectType> void merge(final ObjectType localObject, final ObjectType persistObject) {
        // The entity id comes from the persisted object when there is one, so a local copy with a
        // different id still updates the stored entity's texts.
        final String entityId = AnnotationTranslator.entityId(persistObject == null ? localObject : persistObject);
        // The local object's class must carry TranslatedType, and only its single prefix is used,
        // unlike the translator's list of prefixes.
        final String prefix = localObject.getClass().getAnnotation(TranslatedType.class).messageKeyPrefix();
        final List<TranslationData> translations = new ArrayList<>();
        for (final Field field : AnnotationTranslator.fields(localObject)) {
            final Translated translated = field.getAnnotation(Translated.class);
            final Object value = AnnotationTranslator.value(field, localObject);
            // Objects.equals treats two nulls as equal, so a field that is null on both sides is
            // skipped; createOrUpdate, by contrast, also writes null values.
            if (translated != null && (persistObject == null
                    || !Objects.equals(value, AnnotationTranslator.value(field, persistObject)))) {
                // Each value is cast to String, so a Translated field must hold a String or null.
                translations.add(TranslationWebServiceImpl.data(new TranslationKey(prefix + "."
                        + translated.messageKeySuffix(), entityId), locale, (String) value));
            }
        }
        // The call is made even when no field changed, with an empty list.
        writeWebService.createOrUpdateTranslations(translations);
    }
}
