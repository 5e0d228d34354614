/*
 * Gson-mapped result of a reward task: the task and video rewards, the record id that was created
 * and the resulting coin balance.
 */
package com.brinevio.net.http.response;

import com.brinevio.net.http.response.entity.TaskRewardEntity;
import com.brinevio.net.http.response.entity.VideoRewardEntity;
import com.google.gson.annotations.SerializedName;

public class RewardTaskResponse {


    @SerializedName("taskId")
    public String taskId;
    @SerializedName("title")
    public String title;
    @SerializedName("videoFlag")
    public boolean videoFlag;
    @SerializedName("videoReward")
    public VideoRewardEntity videoReward;
    @SerializedName("taskReward")
    public TaskRewardEntity taskReward;
    @SerializedName("taskRecordId")
    public int taskRecordId;
    /**
     * The coin balance is a long, unlike the int coin amounts in the reward entities.
     */
    @SerializedName("balanceCoin")
    public long balanceCoin;

}
