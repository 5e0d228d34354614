/*
 * Callback that receives the action code of the comment popup button the user tapped.
 */
package com.brinevio.common.utils;

public interface PopupWindowCommentClickListener {
    void commentPopupWindowClick(String type);
}
