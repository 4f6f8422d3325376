/*
 * Serializable holder of reward totals for two categories, video and game, each kept as a count
 * and an amount. All four values are strings and none is checked here. Summing them, or working
 * out a per-item amount as amount divided by count, needs the caller to parse them first.
 */
package com.dalratix.xjy.bean;

import java.io.Serializable;

public class TaskRewardResModel implements Serializable {

    private String videoCount;
    private String videoAmount;
    private String gameCount;
    private String gameAmount;

    public String getVideoCount() {
        return videoCount;
    }

    public void setVideoCount(String videoCount) {
        this.videoCount = videoCount;
    }

    public String getVideoAmount() {
        return videoAmount;
    }

    public void setVideoAmount(String videoAmount) {
        this.videoAmount = videoAmount;
    }

    public String getGameCount() {
        return gameCount;
    }

    public void setGameCount(String gameCount) {
        this.gameCount = gameCount;
    }

    public String getGameAmount() {
        return gameAmount;
    }

    public void setGameAmount(String gameAmount) {
        this.gameAmount = gameAmount;
    }
}
