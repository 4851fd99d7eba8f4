/*
 * Stores translations in one SQL table over a single JDBC connection opened by the constructor.
 * Reads and writes both pass through prepare, which binds the key's message key and entity id as
 * the first two parameters and any further strings after them. The synchronized methods keep
 * callers from using the shared connection at the same time.
 */
package de.fenrorel.translation.webservice;

import de.fenrorel.translation.domain.TranslationData;
import de.fenrorel.translation.domain.TranslationKey;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.HashMap;
import java.util.Map;

/**
 * The table translation, created when absent. A key without entity id is stored with entity_id ''.
 */
public class TranslationRepository {

    private final Connection connection;

    /**
     * The table is created on construction, so a new database is usable at once; the composite
     * primary key allows one text per key and locale.
     */
    public TranslationRepository(final String jdbcUrl) throws SQLException {
        connection = DriverManager.getConnection(jdbcUrl);
        try (Statement statement = connection.createStatement()) {
            statement.execute("CREATE TABLE IF NOT EXISTS translation (message_key VARCHAR, entity_id VARCHAR, locale VARCHAR,"
                    + " translation VARCHAR, PRIMARY KEY (message_key, entity_id, locale))");
        }
    }

    /**
     * Returns a map from locale to text for one key, new on each call, and empty when nothing is
     * stored.
     */
    public synchronized Map<String, String> findTranslations(final TranslationKey key) {
        final Map<String, String> translations = new HashMap<>();
        try (PreparedStatement statement = prepare(
                "SELECT locale, translation FROM translation WHERE message_key = ? AND entity_id = ?", key);
                ResultSet rows = statement.executeQuery()) {
            while (rows.next()) {
                translations.put(rows.getString(1), rows.getString(2));
            }
        } catch (final SQLException e) {
            throw new IllegalStateException(e);
        }
        return translations;
    }

    /**
     * MERGE with KEY updates the row whose three key columns match or inserts a new one; the
     * parameters are message key, entity id, locale and text, in that order.
     */
    public void insertOrReplace(final TranslationData data) {
        update("MERGE INTO translation KEY (message_key, entity_id, locale) VALUES (?, ?, ?, ?)",
                data.getTranslationKey(), data.getLocale(), data.getTranslation());
    }

    /**
     * Deleting a locale that is not stored changes no rows and raises nothing.
     */
    public void delete(final TranslationKey key, final String locale) {
        update("DELETE FROM translation WHERE message_key = ? AND entity_id = ? AND locale = ?", key, locale);
    }

    private synchronized void update(final String sql, final TranslationKey key, final String... values) {
        try (PreparedStatement statement = prepare(sql, key, values)) {
            statement.executeUpdate();
        } catch (final SQLException e) {
            throw new IllegalStateException(e);
        }
    }

    private PreparedStatement prepare(final String sql, final TranslationKey key, final String... values)
            throws SQLException {
        final PreparedStatement statement = connection.prepareStatement(sql);
        statement.setString(1, key.getMessageKey());
        // A null entity id is stored and queried as the empty string, because in SQL a NULL column
        // never matches = ?.
        statement.setString(2, key.getEntityId() == null ? "" : key.getEntityId());
        // Extra values fill the parameters from 3 on, for example the locale at 3 and the text at
        // 4 for the merge.
        for (int i = 0; i < values.length; i++) {
            statement.setString(i + 3, values[i]);
        }
        return statement;
    }
}
