// Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh.layout, not served here): the refresh
// layout as its listeners and headers see it.
package com.scwang.smartrefresh.layout.api;

import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

public interface RefreshLayout {

    RefreshLayout setOnRefreshListener(OnRefreshListener listener);

    RefreshLayout setEnableRefresh(boolean enabled);

    /** Height of the header in dp; pulling past it and letting go starts a refresh. */
    RefreshLayout setHeaderHeight(float heightDp);

    /** Starts a refresh as if the user had pulled: shows the header and calls the refresh listener. */
    boolean autoRefresh();

    /** Ends the running refresh: the header plays its finish and the content slides back. */
    RefreshLayout finishRefresh();
}
