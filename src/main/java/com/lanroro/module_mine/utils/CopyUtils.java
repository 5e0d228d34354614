/*
 * Puts the given string on the system clipboard as an unlabeled plain-text clip, replacing the
 * current primary clip.
 */
package com.lanroro.module_mine.utils;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

/**
 * Function: 复制
 */
public class CopyUtils {
    public static void copy(String data, Context context) {
        ClipboardManager clipboardManager = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData primaryClip = ClipData.newPlainText(null, data);
        clipboardManager.setPrimaryClip(primaryClip);
    }
}
