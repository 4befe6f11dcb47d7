package app.main.data.local.config;

import app.main.config.data.database.DatabaseInfo;

public final class DbConfig {
    public static final String DB_NAME = DatabaseInfo.DATABASE_NAME;
}
