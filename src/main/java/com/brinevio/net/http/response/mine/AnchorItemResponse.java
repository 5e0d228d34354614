package com.brinevio.net.http.response.mine;

/**
 * One of the anchor's past live shows: duration in minutes, totalOrderAmount in yuan.
 */
public class AnchorItemResponse {
    public String activityTitle;
    public String description;
    public String showTime;
    public int duration;
    public double totalOrderAmount;
    public int orderCount;
    public int visitNum;
}
