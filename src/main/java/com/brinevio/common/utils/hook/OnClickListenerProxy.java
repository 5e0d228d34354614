/*
 * Wraps an existing click listener so that each click first runs the original handler and then an
 * optional extra callback from HookListenerContract. If the view passed in is null, the proxy
 * still calls both handlers and then logs an error.
 */
package com.brinevio.common.utils.hook;

import android.view.View;

import com.brinevio.net.http.utils.LogUtils;

public class OnClickListenerProxy implements View.OnClickListener {

    private static final String TAG = "hookClick";
    private View.OnClickListener mOriginalListener;
    private HookListenerContract.OnClickListener mlistener;

    private String activity;

    public OnClickListenerProxy(View.OnClickListener originalListener, String activity) {
        this.mOriginalListener = originalListener;
        this.activity = activity;
    }

    public OnClickListenerProxy(View.OnClickListener originalListener, HookListenerContract.OnClickListener listener) {
        this.mOriginalListener = originalListener;
        this.mlistener = listener;
    }

    @Override
    public void onClick(View v) {
        // The original listener runs first, so the extra callback sees any state it changed.
        // Either one may be null and is then skipped.
        if (mOriginalListener != null)
            mOriginalListener.onClick(v);
        if (mlistener != null)
            mlistener.doInListener(v);
        if (v == null) {
            LogUtils.e(TAG, "v==null");
        }
    }

}
