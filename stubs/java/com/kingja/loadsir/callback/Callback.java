// Stand-in for LoadSir (com.kingja.loadsir, not served here): one page state (empty, error, no
// network) shown in place of a page's content: the layout it shows, and whether it keeps a tap on that
// layout to itself instead of letting the page reload.
package com.kingja.loadsir.callback;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public abstract class Callback {

    /** Layout resource shown for this state. */
    protected abstract int onCreateView();

    /** A tap on the state's view: true keeps it here, false (the default) lets the page reload. */
    protected boolean onReloadEvent(Context context, View view) {
        return false;
    }

    /** The state's view for one page, in the given parent's layout params; a tap on it goes to the listener unless onReloadEvent keeps it. */
    public View createView(ViewGroup parent, final OnReloadListener listener) {
        final View view = LayoutInflater.from(parent.getContext()).inflate(onCreateView(), parent, false);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!onReloadEvent(v.getContext(), view) && listener != null) {
                    listener.onReload(v);
                }
            }
        });
        return view;
    }

    /** The page's answer to a tap on a state's view. */
    public interface OnReloadListener {
        void onReload(View v);
    }
}
