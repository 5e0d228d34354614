// Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh.layout, not served here): makes the
// header of every SmartRefreshLayout that holds none of its own.
package com.scwang.smartrefresh.layout.api;

import android.content.Context;

public interface DefaultRefreshHeaderCreator {
    RefreshHeader createRefreshHeader(Context context, RefreshLayout layout);
}
