/*
 * Hook that Http calls with a failed response's code, message and toast flag.
 */
package com.brinevio.net.http.http;

public interface LogicErrorHandler {
	void handle(int code, String message, boolean canShowToast);
}
