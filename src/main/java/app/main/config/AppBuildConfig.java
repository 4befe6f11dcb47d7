/*
 * Fixed build constants for the app: a non-debug release build with no flavor, version code 23
 * named 1.23.
 */
package app.main.config;

public final class AppBuildConfig {
    public static final boolean DEBUG = false;
    public static final String APPLICATION_ID = "com.example.miraatulmanajeehurdu";
    public static final String BUILD_TYPE = "release";
    public static final String FLAVOR = "";
    public static final int VERSION_CODE = 23;
    public static final String VERSION_NAME = "1.23";
}
