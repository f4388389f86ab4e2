package nz.co.lorrovik.impacthub;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
    public static final boolean DEBUG = false;
    public static final String APPLICATION_ID = "nz.co.lorrovik.app";
    public static final String BUILD_TYPE = "release";
    public static final String FLAVOR = "sku_default";
    public static final int VERSION_CODE = 301;
    public static final String VERSION_NAME = "CSX 2.2.1";
    public static final int REQUIRED_DB_VERSION = 4;
    public static final String HOST = "https://api.hub-vendor.example/v1/";
    public static final String WEBHOST = "https://portal.hub-vendor.example/";
    public static final boolean RESPONSE_BODY_LOGGING = false;
    public static final boolean ENABLE_TTS = false;
    public static final boolean IS_DEVELOPMENT_VERSION = false;
    public static final String DEV_USER = "";
    public static final String DEV_PWD = "";
    public static final int APP_COMPAT_LEVEL = 21;
    public static final boolean AUTO_LOGIN = false;
    public static final boolean FIELD_LEVEL_LOGGING = false;
}
