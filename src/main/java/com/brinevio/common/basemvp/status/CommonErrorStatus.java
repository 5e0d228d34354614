/*
 * LoadSir state callback showing the error layout, keeping the base class's reload handling.
 */
package com.brinevio.common.basemvp.status;

import com.brinevio.common.R;
import com.kingja.loadsir.callback.Callback;

public class CommonErrorStatus extends Callback {

    @Override
    protected int onCreateView() {
        return R.layout.view_error;
    }
}
