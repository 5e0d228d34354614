package com.zennerel.net;

public final class BuildConfig {

    @Deprecated
    public static final String APPLICATION_ID = "com.zennerel.net";
    public static final String BUILD_TYPE = "release";
    public static final boolean DEBUG = false;
    public static final int ENVIRONMENT = 2;
    public static final String FLAVOR = "";
    public static final String LIBRARY_PACKAGE_NAME = "com.zennerel.net";
    public static final boolean URL_CONFIG = true;
    public static final int VERSION_CODE = 1;
    public static final String VERSION_NAME = "1.0";
}
