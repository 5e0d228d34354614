/*
 * ARouter service that supplies the message fragment for the home screen.
 */
package com.brinevio.common.providers;

import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.facade.template.IProvider;

public interface IModuleMessageProvider extends IProvider {

    Fragment getHomeMessageFragment();

}
