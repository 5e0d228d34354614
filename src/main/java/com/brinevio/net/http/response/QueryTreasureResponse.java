/*
 * Gson-mapped state of one reward task. It holds the text shown to the user, the coin and rmb
 * rewards for the task and for watching a video, a countdown, status codes and an action scheme.
 */
package com.brinevio.net.http.response;

import com.brinevio.net.http.response.entity.TaskRewardEntity;
import com.brinevio.net.http.response.entity.VideoRewardEntity;
import com.google.gson.annotations.SerializedName;

public class QueryTreasureResponse {


    @SerializedName("taskId")
    public String taskId;
    @SerializedName("title")
    public String title;
    @SerializedName("taskDesc")
    public String taskDesc;
    @SerializedName("rewardDesc")
    public String rewardDesc;
    @SerializedName("videoFlag")
    public boolean videoFlag;
    @SerializedName("taskReward")
    public TaskRewardEntity taskReward;
    @SerializedName("videoReward")
    public VideoRewardEntity videoReward;
    /**
     * Whole seconds as an int. A fractional JSON value here makes Gson parsing fail.
     */
    @SerializedName("leftSecond")
    public int leftSecond;
    @SerializedName("totalSum")
    public int totalSum;
    @SerializedName("taskType")
    public int taskType;
    @SerializedName("taskStatus")
    public int taskStatus;
    @SerializedName("buttonName")
    public String buttonName;
    @SerializedName("appScheme")
    public String appScheme;
    @SerializedName("specialTaskInfo")
    public SpecialTaskInfoBean specialTaskInfo;

    /**
     * Declares no fields, so Gson accepts any object under specialTaskInfo but keeps none of its
     * contents, leaving an empty instance.
     */
    public static class SpecialTaskInfoBean {
    }
}
