/*
 * Empty type with no fields or methods of its own.
 */
package com.brinevio.net.http.http;

public class YTVoid {
}
