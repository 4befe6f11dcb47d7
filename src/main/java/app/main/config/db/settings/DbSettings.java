package app.main.config.db.settings;

import app.main.config.data.database.DatabaseInfo;

public final class DbSettings {
    public static final String DATABASE_NAME = DatabaseInfo.DATABASE_NAME;
}
