/*
 * Checks the search history store under Robolectric. Records written through the shared DAO
 * survive closing it and come back newest first. A repeated keyword moves to the front instead of
 * being stored twice. Results are capped by the count passed in, and records can be deleted one at
 * a time or all together.
 */
package com.brinevio.common.db;

import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class SearchHistoryDaoTest {

    @Test
    public void keywordsAreKeptNewestFirstOnceEach() {
        Application app = RuntimeEnvironment.getApplication();
        SearchHistoryDao dao = SearchHistoryUtils.getSearchHistoryDao(app);
        dao.addRecord("shoes");
        dao.addRecord("tea");
        // A keyword with quotes, a semicolon and SQL text must come back unchanged and be matched
        // exactly by deleteRecord.
        dao.addRecord("it's'); DROP TABLE search_history; --");
        // Re-adding shoes moves it ahead of the others, so three records remain, not four.
        dao.addRecord("shoes");
        dao.close();

        // A new DAO opened under this name reads what the closed one wrote.
        SearchHistoryDao reopened = new SearchHistoryDao(app, "paimei");
        assertEquals("[shoes, it's'); DROP TABLE search_history; --, tea]",
                reopened.getRecords(SearchHistoryUtils.DEFAULT_RECORD_NUMBER).toString());
        assertEquals("[shoes, it's'); DROP TABLE search_history; --]", reopened.getRecords(2).toString());
        reopened.deleteRecord("it's'); DROP TABLE search_history; --");
        assertEquals("[shoes, tea]", reopened.getRecords(20).toString());
        reopened.clearRecords();
        assertEquals("[]", reopened.getRecords(20).toString());
    }
}
