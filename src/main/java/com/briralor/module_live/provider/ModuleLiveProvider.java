/*
 * Provides the live module's IModuleLiveProvider entry point. init takes no action on the context,
 * and getHomeLiveFragment hands back whatever HomeLiveFragment.newInstance builds.
 */
package com.briralor.module_live.provider;

import android.content.Context;

import androidx.fragment.app.Fragment;

import com.brinevio.common.IModuleLiveProvider;
import com.briralor.module_live.ui.fragment.HomeLiveFragment;

public class ModuleLiveProvider implements IModuleLiveProvider {

    @Override
    public void init(Context context) {

    }

    @Override
    public Fragment getHomeLiveFragment() {
        return HomeLiveFragment.newInstance();
    }
}
