/*
 * Shows the phone registration layout as a lazily initialised fragment with no view setup, lazy
 * loading or presenter logic of its own.
 */
package com.lanroro.module_mine.ui.fragment;

import com.brinevio.common.basemvp.fragment.BaseLazyFragment;
import com.brinevio.common.basemvp.present.BaseMvpPresent;
import com.lanroro.module_mine.R;

public class RegisterFragment extends BaseLazyFragment {


    @Override
    protected void initView() {

    }

    @Override
    protected void lazyInit() {

    }

    @Override
    protected int getContentLayoutID() {
        return R.layout.module_mine_phone_register;
    }

    @Override
    protected BaseMvpPresent createPresenter() {
        return null;
    }

}
