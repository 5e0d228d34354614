/*
 * Declares callback interfaces through which extra code can run alongside a view's click,
 * focus-change or long-click handling.
 */
package com.brinevio.common.utils.hook;

import android.view.View;

public class HookListenerContract {


    public interface OnClickListener {
        void doInListener(View v);
    }

    public interface OnFocusChangeListener {
        void doInListener(View v, boolean hasFocus);
    }

    public interface OnLongClickListener {
        void doInListener(View v);
    }

}
