/*
 * Runs the translation server once per class, on a free port with an in-memory database, and
 * exercises it through CXF clients. The tests cover raw reads and writes, locale fallback, create
 * conflicts, deletes, cache synchronization, and the annotation translator and writer on a sample
 * Product with an embedded Category. The server, database and cache are shared by all tests, so
 * each test uses its own message keys or product ids to stay independent of test order.
 */
package de.fenrorel.translation.webservice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import de.fenrorel.translation.AnnotationTranslator;
import de.fenrorel.translation.MessageKey;
import de.fenrorel.translation.MessageKeyEntityId;
import de.fenrorel.translation.Translated;
import de.fenrorel.translation.TranslatedEmbedded;
import de.fenrorel.translation.TranslatedType;
import de.fenrorel.translation.TranslationMissingException;
import de.fenrorel.translation.TranslationMissingStrategy;
import de.fenrorel.translation.Translator;
import de.fenrorel.translation.domain.TranslationData;
import de.fenrorel.translation.domain.TranslationException;
import de.fenrorel.translation.domain.TranslationKey;
import de.fenrorel.translation.domain.TranslationResult;

import java.net.ServerSocket;
import java.sql.DriverManager;
import java.util.List;
import java.util.stream.IntStream;

import org.apache.cxf.jaxws.JaxWsProxyFactoryBean;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.function.ThrowingRunnable;

public class TranslationServiceTest {

    private static final String JDBC_URL = "jdbc:h2:mem:translations";
    private static String address;

    /**
     * JUnit creates a new instance for each test, so these clients and helpers are rebuilt per
     * test while the server stays the same.
     */
    private final TranslationReadWebService read = client("/read", TranslationReadWebService.class);
    private final TranslationWriteWebService write = client("/write", TranslationWriteWebService.class);
    private final WebServiceTranslationWriter writer = new WebServiceTranslationWriter(write, "en");
    private final Translator translator = new AnnotationTranslator(new WebServiceTranslationManager(read, "en"));

    /**
     * Covers each annotation: an entity id, two Translated fields, a MessageKey with a fixed key,
     * a MessageKey whose key is its own value, and an embedded Category that takes its entity id
     * from id.
     */
    @TranslatedType(messageKeyPrefix = "product")
    static class Product {
        @MessageKeyEntityId Integer id;
        @Translated(messageKeySuffix = "name") String name;
        @Translated(messageKeySuffix = "description") String description;
        @MessageKey("unit") String unit;
        @MessageKey String state = "state.new";
        @TranslatedEmbedded(messageKeyEntityId = "id") Category category;

        Product(final Integer id, final String name, final String description) {
            this.id = id;
            this.name = name;
            this.description = description;
        }
    }

    @TranslatedType(messageKeyPrefix = "category")
    static class Category {
        @Translated(messageKeySuffix = "label") String label;
    }

    @BeforeClass
    public static void start() throws Exception {
        // Port 0 asks the system for a free port; the socket is closed before the server binds
        // that port.
        try (ServerSocket socket = new ServerSocket(0)) {
            address = "http://localhost:" + socket.getLocalPort() + "/translation";
        }
        TranslationServer.start(address, JDBC_URL, List.of("en"));
    }

    private static <T> T client(final String path, final Class<T> serviceClass) {
        final JaxWsProxyFactoryBean factory = new JaxWsProxyFactoryBean();
        factory.setAddress(address + path);
        return factory.create(serviceClass);
    }

    /**
     * The texts alternate locale and text, so en, Name, de, Name DE gives two entries; an odd last
     * element is ignored.
     */
    private static List<TranslationData> data(final String messageKey, final String entityId, final String... texts) {
        return IntStream.range(0, texts.length / 2).mapToObj(i -> TranslationWebServiceImpl.data(
                new TranslationKey(messageKey, entityId), texts[2 * i], texts[2 * i + 1])).toList();
    }

    private static List<TranslationKey> keys(final String messageKey) {
        return List.of(new TranslationKey(messageKey, null));
    }

    /**
     * Formats results as locale:translation, for example [en:Name, de:null].
     */
    private static String texts(final List<TranslationResult> results) {
        return results.stream().map(result -> result.getTranslationData().getLocale() + ":"
                + result.getTranslationData().getTranslation()).toList().toString();
    }

    private String texts(final String messageKey, final String... locales) {
        return texts(read.getTranslations(keys(messageKey), List.of(locales)));
    }

    /**
     * Compares the messageKey:locale pairs of the thrown exception's errors with the expected
     * list.
     */
    private static void assertErrors(final String errors, final ThrowingRunnable call) {
        assertEquals(errors, assertThrows(TranslationException.class, call).getTranslationErrors().stream()
                .map(error -> error.getTranslationKey().getMessageKey() + ":" + error.getLocale()).toList().toString());
    }

    /**
     * A fresh Product carries only its id, so name and description come only from stored
     * translations or from the strategy.
     */
    private String translate(final int id, final List<String> prefixes, final TranslationMissingStrategy strategy) {
        final Product product = translator.translate(new Product(id, null, null), prefixes, strategy, true);
        return product.name + ", " + product.description;
    }

    @Test
    public void writtenTranslationsAreReadPerKeyAndLocaleAndStrictReadsThrowForMissingOnes() {
        write.createOrUpdateTranslations(data("rw.name", "7", "en", "Name", "de", "Name DE"));
        write.createOrUpdateTranslations(data("rw.title", null, "de", "Titel"));
        final List<TranslationKey> keys = List.of(new TranslationKey("rw.name", "7"), new TranslationKey("rw.title", null));
        // Four results, key by key: rw.title has no en text, so it reports en:null.
        assertEquals("[de:Name DE, en:Name, de:Titel, en:null]", texts(read.getTranslations(keys, List.of("de", "en"))));
        // Only rw.title in en is missing, so the strict read names just that pair.
        assertErrors("[rw.title:en]", () -> read.getTranslationsStrict(keys, List.of("de", "en")));
        // The default locales, given at start, are just en.
        assertEquals("[en:Name]", texts(read.getDefaultLocaleTranslations(keys.subList(0, 1))));
    }

    @Test
    public void localeFallbackDropsTheLastPartOnlyWhenOn() {
        client("/jet", JetWriteWebService.class).createOrUpdateTranslations(data("fb.key", null, "de", "Hallo"));
        // de_CH_x falls back twice, to de, and reports de; with fallback off, de_CH is reported
        // unchanged with no text.
        assertEquals("[de:Hallo]", texts(read.getTranslationsUsingFallbackToggle(keys("fb.key"), List.of("de_CH_x"), true)));
        assertEquals("[de_CH:null]", texts(read.getTranslationsUsingFallbackToggle(keys("fb.key"), List.of("de_CH"), false)));
    }

    @Test
    public void createOfAnExistingTranslationWritesNothingWhileCreateOrUpdateReplaces() {
        final PartnerTranslationWriteWebService partner = client("/partner", PartnerTranslationWriteWebService.class);
        partner.createTranslations(data("create.key", null, "en", "First"));
        // The batch holds a new de text and an existing en one; the en conflict rejects the whole
        // batch, so de stays unwritten below.
        assertErrors("[create.key:en]", () -> partner.createTranslations(data("create.key", null, "de", "Neu", "en", "2")));
        assertEquals("[en:First, de:null]", texts("create.key", "en", "de"));
        // createOrUpdate replaces the existing en text without any check.
        write.createOrUpdateTranslations(data("create.key", null, "en", "New"));
        assertEquals("[en:New]", texts("create.key", "en"));
    }

    @Test
    public void deleteRemovesTheGivenLocalesOrAll() {
        write.createOrUpdateTranslations(data("delete.key", null, "en", "One", "de", "Eins", "fr", "Un"));
        write.deleteTranslations(keys("delete.key"), List.of("de"));
        assertEquals("[en:One, de:null, fr:Un]", texts("delete.key", "en", "de", "fr"));
        // A null locale list deletes every stored locale of the key.
        write.deleteTranslations(keys("delete.key"), null);
        assertEquals("[en:null, fr:null]", texts("delete.key", "en", "fr"));
    }

    @Test
    public void aChangeInTheDatabaseIsReadAfterSynchronization() throws Exception {
        write.createOrUpdateTranslations(data("sync.key", null, "en", "Before"));
        // This separate connection reaches the same in-memory database, which the repository's
        // open connection keeps alive, and changes it behind the cache.
        DriverManager.getConnection(JDBC_URL).createStatement()
                .execute("UPDATE translation SET translation = 'After' WHERE message_key = 'sync.key'");
        // The text cached by the write is still served until the key is synchronized.
        assertEquals("[en:Before]", texts("sync.key", "en"));
        client("/sync", TranslationSyncWebService.class).synchronizeTranslations(keys("sync.key"));
        assertEquals("[en:After]", texts("sync.key", "en"));
    }

    @Test
    public void writtenAndMergedObjectsTranslateAFreshOneWithTheSameId() {
        // Writes product.name and product.description for entity 1.
        writer.createOrUpdate(new Product(1, "Chair", "Wooden"));
        assertEquals("Chair, Wooden", translate(1, List.of("product"), TranslationMissingStrategy.NULLS));
        // Entity id 1 comes from the persisted object and only name differs, so only product.name
        // for entity 1 becomes Stool; the local id 99 is not used.
        writer.merge(new Product(99, "Stool", "Same"), new Product(1, "Chair", "Same"));
        assertEquals("Stool, Wooden", translate(1, List.of("product"), TranslationMissingStrategy.NULLS));
    }

    @Test
    public void messageKeyFieldsAndEmbeddedObjectsAreTranslated() {
        write.createOrUpdateTranslations(data("product.unit", null, "en", "piece"));
        write.createOrUpdateTranslations(data("product.state.new", null, "en", "new"));
        // Category's label is keyed by the Product's id, 2, and by its own prefix, category.
        write.createOrUpdateTranslations(data("category.label", "2", "en", "Tables"));
        final Product product = new Product(2, null, null);
        product.category = new Category();
        // With the default strategy MESSAGE_KEYS, the untranslated name and description of product
        // 2 receive their message keys, which this test does not check.
        translator.translate(product, "product");
        assertEquals("piece, new, Tables", product.unit + ", " + product.state + ", " + product.category.label);
    }

    @Test(expected = TranslationMissingException.class)
    public void prefixesAreTriedInOrderAndAMissingTranslationFollowsTheStrategy() {
        // Stores product.name and product.description for entity 3.
        writer.createOrUpdate(new Product(3, "Lamp", "Bright"));
        write.createOrUpdateTranslations(data("special.name", "3", "en", "Special lamp"));
        // special.name for entity 3 is found first; special.description for entity 3 is missing,
        // so product.description for entity 3 is used.
        assertEquals("Special lamp, Bright", translate(3, List.of("special", "product"), TranslationMissingStrategy.NULLS));
        // Product 4 has no texts, so MESSAGE_KEYS fills each field with its first candidate key,
        // the one under special.
        assertEquals("special.name, special.description",
                translate(4, List.of("special", "product"), TranslationMissingStrategy.MESSAGE_KEYS));
        // Both null fields print as null, and a warning is logged for each.
        assertEquals("null, null", translate(4, List.of("product"), TranslationMissingStrategy.NULLS_LOG_WARNING));
        // EXCEPTION throws at the first missing field, which the test's expected exception
        // accepts.
        translate(4, List.of("product"), TranslationMissingStrategy.EXCEPTION);
    }
}
