// Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh.layout, not served here): what a header
// is handed in onInitialized to reach the layout that holds it.
package com.scwang.smartrefresh.layout.api;

public interface RefreshKernel {

    RefreshLayout getRefreshLayout();
}
