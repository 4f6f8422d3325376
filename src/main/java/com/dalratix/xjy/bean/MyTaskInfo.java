/*
 * Plain holder of seven task counts, each a boxed Integer that stays null until set, so unboxing
 * an unset count throws NullPointerException. The fields are public and also have getters and
 * setters, so either route reads or writes the same value.
 */
package com.dalratix.xjy.bean;

public class MyTaskInfo {

    /**
     * No relation between the counts is enforced. For example, completedCount is not computed from
     * completedUnclosedCount and completedClosedCount, so each must be set on its own.
     */
    public Integer startCount;

    public Integer waitforCount;

    public Integer receivedCount;

    public Integer completedUnclosedCount;

    public Integer completedClosedCount;

    public Integer completedCount;

    public Integer failCount;

    public Integer getStartCount() {
        return startCount;
    }

    public void setStartCount(Integer startCount) {
        this.startCount = startCount;
    }

    public Integer getWaitforCount() {
        return waitforCount;
    }

    public void setWaitforCount(Integer waitforCount) {
        this.waitforCount = waitforCount;
    }

    public Integer getReceivedCount() {
        return receivedCount;
    }

    public void setReceivedCount(Integer receivedCount) {
        this.receivedCount = receivedCount;
    }

    public Integer getCompletedCount() {
        return completedCount;
    }

    public Integer getFailCount() {
        return failCount;
    }

    public void setFailCount(Integer failCount) {
        this.failCount = failCount;
    }

    public Integer getCompletedUnclosedCount() {
        return completedUnclosedCount;
    }

    public void setCompletedUnclosedCount(Integer completedUnclosedCount) {
        this.completedUnclosedCount = completedUnclosedCount;
    }

    public Integer getCompletedClosedCount() {
        return completedClosedCount;
    }

    public void setCompletedClosedCount(Integer completedClosedCount) {
        this.completedClosedCount = completedClosedCount;
    }

    public void setCompletedCount(Integer completedCount) {
        this.completedCount = completedCount;
    }
}
