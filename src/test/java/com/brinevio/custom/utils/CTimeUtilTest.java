/*
 * Pins how CTimeUtil turns a timestamp string into text relative to a given now, independent of
 * the clock. Thirty seconds either side gives 刚刚; earlier today gives whole minutes or hours;
 * yesterday gives 昨天 with hour and minute; earlier this year gives month-day; another year gives
 * the full date; unparsable text is returned as it is.
 */
package com.brinevio.custom.utils;

import org.junit.Test;

import java.text.SimpleDateFormat;

import static org.junit.Assert.assertEquals;

public class CTimeUtilTest {

    @Test
    public void timesAreToldRelativeToNow() throws Exception {
        long now = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse("2024-03-10 15:30:00").getTime();
        assertEquals("刚刚", CTimeUtil.getFriendlyTimeSpan("2024-03-10 15:29:30", now));
        assertEquals("刚刚", CTimeUtil.getFriendlyTimeSpan("2024-03-10 15:31:00", now));
        assertEquals("25分钟前", CTimeUtil.getFriendlyTimeSpan("2024-03-10 15:05:00", now));
        assertEquals("6小时前", CTimeUtil.getFriendlyTimeSpan("2024-03-10 09:30:00", now));
        // Midnight is fifteen and a half hours back and shows as 15, so hours are truncated.
        assertEquals("15小时前", CTimeUtil.getFriendlyTimeSpan("2024-03-10 00:00:00", now));
        assertEquals("昨天 23:59", CTimeUtil.getFriendlyTimeSpan("2024-03-09 23:59:59", now));
        assertEquals("昨天 00:00", CTimeUtil.getFriendlyTimeSpan("2024-03-09 00:00:00", now));
        assertEquals("03-08", CTimeUtil.getFriendlyTimeSpan("2024-03-08 23:59:59", now));
        assertEquals("2023-12-31", CTimeUtil.getFriendlyTimeSpan("2023-12-31 08:00:00", now));
        assertEquals("soon", CTimeUtil.getFriendlyTimeSpan("soon", now));
    }
}
