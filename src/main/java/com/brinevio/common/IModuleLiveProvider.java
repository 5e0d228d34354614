/*
 * Contract for a routing provider that hands out the home live-streaming fragment.
 */
package com.brinevio.common;

import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.facade.template.IProvider;

public interface IModuleLiveProvider extends IProvider {
    Fragment getHomeLiveFragment();
}
