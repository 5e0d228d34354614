/*
 * ARouter service that returns the app user info as one string.
 */
package com.brinevio.common.providers;

import com.alibaba.android.arouter.facade.template.IProvider;

public interface IModuleAppProvider extends IProvider {

    String getAppUserInfo();

}
