/*
 * Implements IModuleAppProvider with an empty init and a fixed user-info string, "test".
 */
package com.lanroro.module_app.provider;

import android.content.Context;

import com.brinevio.common.providers.IModuleAppProvider;

public class ModuleAppProvider implements IModuleAppProvider {

    @Override
    public void init(Context context) {

    }

    @Override
    public String getAppUserInfo(){
        return "test";
    }

}
