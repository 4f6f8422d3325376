/*
 * Serializable bundle of a dispatch, its task and the task's detail record, each set on its own
 * and null until set.
 */
package com.dalratix.xjy.bean;

import java.io.Serializable;

public class TaskDetailsResponse implements Serializable {
    private static final long serialVersionUID = 1L;

    /**
     * Nothing ties the three parts together, so dispatch.getTask() and task can hold different
     * objects.
     */
    private TaskDispatchInfo dispatch;
    private TaskInfo task;
    private TaskDetails detailData;

    public TaskDetails getDetailData() {
        return detailData;
    }
    public void setDetailData(TaskDetails detailData) {
        this.detailData = detailData;
    }
    public TaskDispatchInfo getDispatch() {
        return dispatch;
    }
    public void setDispatch(TaskDispatchInfo dispatch) {
        this.dispatch = dispatch;
    }
    public TaskInfo getTask() {
        return task;
    }
    public void setTask(TaskInfo task) {
        this.task = task;
    }
}
