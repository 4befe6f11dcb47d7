/*
 * Fixed build constants for the sqlitehelper package: a non-debug release build with no flavor and
 * version code 2.
 */
package app.sqlitehelper.config;

public final class SqliteHelperBuildConfig {
    public static final boolean DEBUG = false;
    public static final String APPLICATION_ID = "com.readystatesoftware.android.sqliteassethelper";
    public static final String BUILD_TYPE = "release";
    public static final String FLAVOR = "";
    public static final int VERSION_CODE = 2;
}
