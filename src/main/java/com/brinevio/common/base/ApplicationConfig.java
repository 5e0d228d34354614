/*
 * Holds the fully qualified class names of the module applications to register.
 */
package com.brinevio.common.base;

public class ApplicationConfig {

    private static final String module_app = "com.myyh.module_app.ModuleAppApplication";

    //注册的module
    public static String[] moduleApps = {
            module_app,
    };

}
