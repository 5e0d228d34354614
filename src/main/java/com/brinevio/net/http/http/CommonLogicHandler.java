/*
 * Default logic-error handler that shows the message as a short toast only when toasts are allowed
 * and the message is non-empty.
 */
package com.brinevio.net.http.http;

import com.blankj.utilcode.util.ToastUtils;
import com.brinevio.net.http.utils.StrUtil;

public class CommonLogicHandler implements LogicErrorHandler {
	@Override
	public void handle(int code, String message, boolean canShowToast) {
		if (canShowToast) {
			if (StrUtil.notEmpty(message)) {
				ToastUtils.showShort(message);
			}
		}
	}
}
