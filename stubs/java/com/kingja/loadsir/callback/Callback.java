// Stand-in for LoadSir (com.kingja.loadsir, not served here): one page state (empty, error, no
// network) shown in place of a page's content: the layout it shows, and whether it keeps a tap on that
// layout to itself instead of letting the page reload.
package com.kingja.loadsir.callback;

import android.content.Context;
import android.view.View;

public abstract class Callback {

    /** Layout resource shown for this state. */
    protected abstract int onCreateView();

    /** A tap on the state's view: true keeps it here, false (the default) lets the page reload. */
    protected boolean onReloadEvent(Context context, View view) {
        return false;
    }
}
