// Stand-in for LoadSir (com.kingja.loadsir, not served here): one page's content in a layout that shows
// either the content or one of the registered states' views in its place.
package com.kingja.loadsir.core;

import android.view.View;
import android.widget.FrameLayout;

import com.kingja.loadsir.callback.Callback;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class LoadService {
    private final FrameLayout mLayout;
    private final View mContent;
    private final List<Callback> mCallbacks;
    private final Callback.OnReloadListener mListener;
    private final Map<Class<? extends Callback>, View> mViews = new HashMap<>();

    LoadService(View content, List<Callback> callbacks, Callback.OnReloadListener listener) {
        mLayout = new FrameLayout(content.getContext());
        mLayout.addView(content, content.getLayoutParams() != null ? content.getLayoutParams()
                : new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        mContent = content;
        mCallbacks = callbacks;
        mListener = listener;
    }

    public FrameLayout getLoadLayout() {
        return mLayout;
    }

    /** Shows the state's view in place of the content. */
    public void showCallback(Class<? extends Callback> state) {
        View view = view(state);
        for (View shown : mViews.values()) {
            shown.setVisibility(shown == view ? View.VISIBLE : View.GONE);
        }
        mContent.setVisibility(View.GONE);
    }

    /** Shows the content again. */
    public void showSuccess() {
        for (View shown : mViews.values()) {
            shown.setVisibility(View.GONE);
        }
        mContent.setVisibility(View.VISIBLE);
    }

    /** Lets the page change the state's view (its texts, its own click listeners). */
    public LoadService setCallBack(Class<? extends Callback> state, Transport transport) {
        transport.order(mLayout.getContext(), view(state));
        return this;
    }

    private View view(Class<? extends Callback> state) {
        View view = mViews.get(state);
        if (view == null) {
            for (Callback callback : mCallbacks) {
                if (callback.getClass() == state) {
                    view = callback.createView(mLayout, mListener);
                }
            }
            if (view == null) {
                throw new IllegalArgumentException(state.getName() + " is not registered with LoadSir");
            }
            view.setVisibility(View.GONE);
            mLayout.addView(view);
            mViews.put(state, view);
        }
        return view;
    }
}
