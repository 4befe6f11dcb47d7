package app.main.config.data.database;

/**
 * Name of the user's own database, the one that holds the bookmarks and that the backup uploads.
 */
public final class DatabaseInfo {
    public static final String DATABASE_NAME = "userconfigs.db";
}
