// Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh.layout, not served here): how a header
// moves while the content is pulled; this stand-in moves every header with the content (Translate).
package com.scwang.smartrefresh.layout.constant;

public enum SpinnerStyle {
    Translate
}
