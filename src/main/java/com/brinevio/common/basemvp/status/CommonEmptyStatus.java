/*
 * LoadSir state callback showing the empty-data layout; its reload hook returns true, which
 * consumes the tap so no reload runs.
 */
package com.brinevio.common.basemvp.status;

import android.content.Context;
import android.view.View;

import com.brinevio.common.R;
import com.kingja.loadsir.callback.Callback;

public class CommonEmptyStatus extends Callback {

    @Override
    protected boolean onReloadEvent(Context context, View view) {
        return true;
    }

    @Override
    protected int onCreateView() {
        return R.layout.view_empty;
    }
}
