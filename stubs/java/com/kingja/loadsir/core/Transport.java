// Stand-in for LoadSir (com.kingja.loadsir, not served here): a page's own changes to a state's view.
package com.kingja.loadsir.core;

import android.content.Context;
import android.view.View;

public interface Transport {
    void order(Context context, View view);
}
