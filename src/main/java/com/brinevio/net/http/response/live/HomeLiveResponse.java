/*
 * Read-only holder for one live show on the home list: a numeric id plus title, description, show
 * time and category, kept as text exactly as the server sends them.
 */
package com.brinevio.net.http.response.live;

/**
 * One of the seller's live shows on the home list.
 */
public class HomeLiveResponse {
    private long id;
    private String activityTitle;
    private String description;
    private String showTime;
    private String categoryName;

    public long getId() {
        return id;
    }

    public String getActivityTitle() {
        return activityTitle;
    }

    public String getDescription() {
        return description;
    }

    public String getShowTime() {
        return showTime;
    }

    public String getCategoryName() {
        return categoryName;
    }
}
