/*
 * Fills the annotated fields of an object with translated texts, using reflection. The most
 * specific translate overload first gathers a Text record for every Translated or MessageKey field
 * of the object and, recursively, of each non-null TranslatedEmbedded field. It then asks the
 * TranslationManager once for all collected message keys and entity ids. Finally it writes each
 * field from the returned map, and the missing-translation strategy decides what goes into fields
 * with no text. The other overloads only supply defaults: a single prefix becomes a one-element
 * list, the strategy defaults to MESSAGE_KEYS and fallback defaults to true. The static helpers
 * entityId, fields and value are shared with the writer.
 */
package de.fenrorel.translation;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.logging.Logger;

/**
 * Translates the annotated fields of an object and of its embedded objects in place, with one TranslationManager call.
 */
public class AnnotationTranslator implements Translator {

    /**
     * Source of translations, keyed by message key and then by entity id; the full translate
     * overload calls it once per call.
     */
    private final TranslationManager translationManager;

    public AnnotationTranslator(final TranslationManager translationManager) {
        this.translationManager = translationManager;
    }

    @Override
    public <ObjectType> ObjectType translate(final ObjectType object, final String messageKeyPrefix) {
        return translate(object, List.of(messageKeyPrefix));
    }

    @Override
    public <ObjectType> ObjectType translate(final ObjectType object, final Iterable<String> messageKeyPrefixes) {
        return translate(object, messageKeyPrefixes, TranslationMissingStrategy.MESSAGE_KEYS);
    }

    @Override
    public <ObjectType> ObjectType translate(final ObjectType object, final String messageKeyPrefix,
            final TranslationMissingStrategy strategy) {
        return translate(object, List.of(messageKeyPrefix), strategy);
    }

    @Override
    public <ObjectType> ObjectType translate(final ObjectType object, final Iterable<String> messageKeyPrefixes,
            final TranslationMissingStrategy strategy) {
        return translate(object, messageKeyPrefixes, strategy, true);
    }

    @Override
    public <ObjectType> ObjectType translate(final ObjectType object, final String messageKeyPrefix,
            final boolean fallback) {
        return translate(object, List.of(messageKeyPrefix), fallback);
    }

    @Override
    public <ObjectType> ObjectType translate(final ObjectType object, final Iterable<String> messageKeyPrefixes,
            final boolean fallback) {
        return translate(object, messageKeyPrefixes, TranslationMissingStrategy.MESSAGE_KEYS, fallback);
    }

    @Override
    public <ObjectType> ObjectType translate(final ObjectType object, final String messageKeyPrefix,
            final TranslationMissingStrategy strategy, final boolean fallback) {
        return translate(object, List.of(messageKeyPrefix), strategy, fallback);
    }

    @Override
    public <ObjectType> ObjectType translate(final ObjectType object, final Iterable<String> messageKeyPrefixes,
            final TranslationMissingStrategy strategy, final boolean fallback) {
        // Copies the prefixes into a list so that collect can stream them for every field; their
        // order is the order in which keys are tried later.
        final List<String> prefixes = new ArrayList<>();
        messageKeyPrefixes.forEach(prefixes::add);
        final List<Text> texts = new ArrayList<>();
        // The top object's entity id applies to its own Translated fields; embedded objects take
        // theirs from the id field named in their annotation.
        collect(object, prefixes, entityId(object), texts);
        // One request covers every distinct key and entity id; a manager that pairs them all
        // turns, for example, 4 keys and the ids "3" and null into 8 combinations.
        final Map<String, Map<String, String>> translations = translationManager.getTranslations(
                texts.stream().flatMap(text -> text.messageKeys().stream()).distinct().toList(),
                texts.stream().map(Text::entityId).distinct().toList(), fallback);
        // Fields are written only after all lookups, so a strategy that throws leaves the earlier
        // fields in the list already set and the later ones untouched.
        for (final Text text : texts) {
            try {
                text.field().set(text.owner(), translation(text, translations, strategy));
            } catch (final IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
        }
        // Returns the same instance it changed, not a copy.
        return object;
    }

    /**
     * The value, as a String, of the object's {@link MessageKeyEntityId} field; null when it has none.
     */
    public static String entityId(final Object object) {
        // Only fields declared on the object's own class are searched, and the first field
        // carrying the annotation wins; an Integer 7 gives "7" and a null value gives null.
        for (final Field field : fields(object)) {
            if (field.isAnnotationPresent(MessageKeyEntityId.class)) {
                return Objects.toString(value(field, object), null);
            }
        }
        return null;
    }

    /**
     * Returns the declared fields of the runtime class only, without inherited ones, made
     * accessible so that private fields can be read and set; the returned list is unmodifiable.
     */
    public static List<Field> fields(final Object object) {
        final Field[] fields = object.getClass().getDeclaredFields();
        Field.setAccessible(fields, true);
        return List.of(fields);
    }

    /**
     * Reads a field for the static helpers and the writer, turning IllegalAccessException into an
     * unchecked IllegalStateException.
     */
    public static Object value(final Field field, final Object object) {
        try {
            return field.get(object);
        } catch (final IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Adds one Text per translatable field of the object to texts, descending into embedded
     * objects with their own prefix and entity id.
     */
    private static void collect(final Object object, final List<String> prefixes, final String entityId,
            final List<Text> texts) {
        final List<Field> fields = fields(object);
        for (final Field field : fields) {
            final Translated translated = field.getAnnotation(Translated.class);
            final MessageKey messageKey = field.getAnnotation(MessageKey.class);
            final TranslatedEmbedded embedded = field.getAnnotation(TranslatedEmbedded.class);
            final Object value = value(field, object);
            if (translated != null || messageKey != null) {
                // Translated fields use their suffix and the entity id; MessageKey fields use the
                // annotation value or, when it is empty, the field's current value, and carry no
                // entity id. For the prefixes special and product with suffix name, the keys are
                // special.name and then product.name; a MessageKey field holding state.new under
                // the prefix product gives product.state.new.
                final String key = translated != null ? translated.messageKeySuffix()
                        : messageKey.value().isEmpty() ? (String) value : messageKey.value();
                texts.add(new Text(object, field, prefixes.stream().map(prefix -> prefix + "." + key).toList(),
                        translated != null ? entityId : null));
            } else if (embedded != null && value != null) {
                // A null embedded value is skipped, which leaves its fields unset. The entity id
                // comes from the field of the outer object named by messageKeyEntityId; get throws
                // NoSuchElementException when no field has that name.
                final Field idField = fields.stream()
                        .filter(candidate -> candidate.getName().equals(embedded.messageKeyEntityId())).findFirst().get();
                // The embedded class must carry TranslatedType; its prefix replaces the caller's
                // prefixes for the whole subtree.
                collect(value, List.of(value.getClass().getAnnotation(TranslatedType.class).messageKeyPrefix()),
                        Objects.toString(value(idField, object), null), texts);
            }
        }
    }

    private static String translation(final Text text, final Map<String, Map<String, String>> translations,
            final TranslationMissingStrategy strategy) {
        // Keys are tried in prefix order, and the first key with an entry for this entity id wins,
        // even when that entry is null.
        for (final String messageKey : text.messageKeys()) {
            final Map<String, String> byEntityId = translations.getOrDefault(messageKey, Collections.emptyMap());
            if (byEntityId.containsKey(text.entityId())) {
                return byEntityId.get(text.entityId());
            }
        }
        // When nothing matches, the first key, built from the first prefix, stands for the text in
        // the warning, in the exception and in the MESSAGE_KEYS result.
        final String messageKey = text.messageKeys().get(0);
        if (strategy.isLogWarning()) {
            Logger.getLogger(AnnotationTranslator.class.getName()).warning("No translation of " + messageKey);
        }
        if (strategy == TranslationMissingStrategy.EXCEPTION) {
            throw new TranslationMissingException(messageKey);
        }
        // Every strategy other than EXCEPTION, NULLS and NULLS_LOG_WARNING puts the message key
        // itself into the field.
        return strategy == TranslationMissingStrategy.NULLS || strategy == TranslationMissingStrategy.NULLS_LOG_WARNING
                ? null : messageKey;
    }

    /**
     * One field to fill: the object that owns it, the field itself, its candidate keys in prefix
     * order and the entity id, which is null for MessageKey fields.
     */
    private record Text(Object owner, Field field, List<String> messageKeys, String entityId) {
    }
}
