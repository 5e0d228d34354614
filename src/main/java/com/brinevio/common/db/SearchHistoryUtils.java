/*
 * Hands out one lazily created SearchHistoryDao shared by all callers; only the first call's
 * Context builds it, and later Context arguments are ignored.
 */
package com.brinevio.common.db;

import android.content.Context;

public class SearchHistoryUtils {

    private static SearchHistoryDao searchHistoryDao;
    public static final int DEFAULT_RECORD_NUMBER = 20;

    public static SearchHistoryDao getSearchHistoryDao(Context context) {
        if (searchHistoryDao == null) {
            searchHistoryDao = new SearchHistoryDao(context, "paimei");
        }
        return searchHistoryDao;
    }
}
