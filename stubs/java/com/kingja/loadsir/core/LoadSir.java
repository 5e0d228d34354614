// Stand-in for LoadSir (com.kingja.loadsir, not served here): the app registers its page states once,
// then each page registers its content view and shows a state or the content through a LoadService.
package com.kingja.loadsir.core;

import android.view.View;

import com.kingja.loadsir.callback.Callback;

import java.util.ArrayList;
import java.util.List;

public class LoadSir {
    private static LoadSir sDefault = new LoadSir(new ArrayList<Callback>());

    private final List<Callback> mCallbacks;

    private LoadSir(List<Callback> callbacks) {
        mCallbacks = callbacks;
    }

    public static LoadSir getDefault() {
        return sDefault;
    }

    public static Builder beginBuilder() {
        return new Builder();
    }

    /** Puts the content view (not yet in a parent) into the layout that the service's getLoadLayout gives. */
    public LoadService register(View content, Callback.OnReloadListener listener) {
        return new LoadService(content, mCallbacks, listener);
    }

    public static class Builder {
        private final List<Callback> mCallbacks = new ArrayList<>();

        public Builder addCallback(Callback callback) {
            mCallbacks.add(callback);
            return this;
        }

        /** Makes these the states of every page registered from now on. */
        public void commit() {
            sDefault = new LoadSir(mCallbacks);
        }
    }
}
