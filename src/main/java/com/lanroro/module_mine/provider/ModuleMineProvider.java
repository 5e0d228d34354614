/*
 * Supplies the mine module's home screen through the shared provider interface by creating a new
 * HomeMineFragment on each call; init does nothing.
 */
package com.lanroro.module_mine.provider;

import android.content.Context;

import androidx.fragment.app.Fragment;

import com.brinevio.common.providers.IModuleMineProvider;
import com.lanroro.module_mine.ui.fragment.HomeMineFragment;

public class ModuleMineProvider implements IModuleMineProvider {
    @Override
    public void init(Context context) {
    }

    @Override
    public Fragment getHomeMineFragment() {
        return HomeMineFragment.newInstance();
    }
}
