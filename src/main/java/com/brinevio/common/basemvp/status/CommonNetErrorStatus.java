/*
 * LoadSir state callback for the no-network layout; its reload hook returns true, consuming the
 * tap so no reload listener runs.
 */
package com.brinevio.common.basemvp.status;

import android.content.Context;
import android.view.View;

import com.brinevio.common.R;
import com.kingja.loadsir.callback.Callback;

public class CommonNetErrorStatus extends Callback {

    @Override
    protected int onCreateView() {
        return R.layout.view_no_net;
    }

    @Override
    protected boolean onReloadEvent(Context context, View view) {
        return true;
    }
}
