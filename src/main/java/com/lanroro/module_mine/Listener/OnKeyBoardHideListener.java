/*
 * Single-method callback that passes a boolean hide flag to onKeyHide.
 */
package com.lanroro.module_mine.Listener;

public interface OnKeyBoardHideListener {
    void onKeyHide(boolean isHide);
}
