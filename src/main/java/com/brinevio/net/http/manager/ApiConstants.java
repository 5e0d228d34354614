/*
 * Maps a host type to its base URL: BOBOGOU yields HOST, read from the system property
 * brinevio.api.host with a built-in default, while REPORT and any other value yield an empty
 * string.
 */
package com.brinevio.net.http.manager;

public class ApiConstants {
    public static final String HOST = System.getProperty("brinevio.api.host", "http://api-host.example/");

    public static final String VersionName = "1.0.0";

    public static String getHost(@HostType.HostTypeChecker int hostType) {
        String host = "";
        switch (hostType) {
            case HostType.BOBOGOU:
                host = HOST;
                break;
			case HostType.REPORT:
				host = "";
				break;
        }
        return host;
    }
}
