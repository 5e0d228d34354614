// Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh.layout, not served here): the states a
// pull-to-refresh goes through, as reported to the header.
package com.scwang.smartrefresh.layout.constant;

public enum RefreshState {
    None,
    PullDownToRefresh,
    ReleaseToRefresh,
    Refreshing,
    RefreshFinish
}
