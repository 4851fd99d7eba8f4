/*
 * Publishes one shared service object under five SOAP endpoints using CXF, one per web service
 * interface, all backed by the same repository and cache. main reads its settings, with defaults,
 * and calls start; tests can call start directly with their own address and database.
 */
package de.fenrorel.translation.webservice;

import java.sql.SQLException;
import java.util.List;
import java.util.Map;

import org.apache.cxf.jaxws.JaxWsServerFactoryBean;

/**
 * Starts the translation service. Settings are the system properties translation.address, translation.jdbcUrl
 * and translation.defaultLocales (comma-separated).
 */
public final class TranslationServer {

    public static void main(final String[] args) throws SQLException {
        final String address = System.getProperty("translation.address", "http://localhost:8080/translation");
        // The locale list is split on commas without trimming, so "en, de" yields "en" and " de".
        start(address, System.getProperty("translation.jdbcUrl", "jdbc:h2:./translations"),
                List.of(System.getProperty("translation.defaultLocales", "en").split(",")));
        System.out.println("Translation service started at " + address);
    }

    public static void start(final String address, final String jdbcUrl, final List<String> defaultLocales)
            throws SQLException {
        // Because there is a single instance, a write through any endpoint refreshes the cache
        // that the read endpoint uses.
        final Object service = new TranslationWebServiceImpl(new TranslationRepository(jdbcUrl), defaultLocales);
        Map.of("/read", TranslationReadWebService.class, "/write", TranslationWriteWebService.class,
                "/jet", JetWriteWebService.class, "/partner", PartnerTranslationWriteWebService.class,
                "/sync", TranslationSyncWebService.class).forEach((path, serviceClass) -> {
            final JaxWsServerFactoryBean factory = new JaxWsServerFactoryBean();
            // Each path is appended to the base address, so the read service lives under the base
            // address plus /read.
            factory.setAddress(address + path);
            factory.setServiceClass(serviceClass);
            factory.setServiceBean(service);
            factory.create();
        });
    }
}
