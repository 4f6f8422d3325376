/*
 * Serializable record of one dispatch, with a getter and setter per field. It holds an id and
 * code, start and end addresses with coordinate strings, and an overall status with separate
 * engineer and driver statuses. It also keeps the ids of the assigned engineer and driver and an
 * embedded TaskInfo. Every numeric field is boxed, so each reads null until set.
 */
package com.dalratix.xjy.bean;

import java.io.Serializable;

public class TaskDispatchInfo implements Serializable {

    private Long id;

    private String code;

    private String startAddress;
    private String endAddress;

    /**
     * Three separate status values are kept. Nothing here derives the overall status from the
     * engineer and driver statuses or checks that they agree.
     */
    private Integer status;

    private Integer engineerStatus;
    private Integer driverStatus;

    /**
     * Holds the TaskInfo object itself, while TaskDetails refers to a dispatch only by dispatchId.
     */
    private TaskInfo task;

    /**
     * Only the ids are stored; the engineer and driver records themselves are not part of this
     * object.
     */
    private Long engineerId;//工程师id
    private Long driverId; //司机id
    
    /**
     * Coordinates are strings kept beside the address text, so the two are not checked against
     * each other and are not parsed into numbers here.
     */
    private String  startLnglat;
    private String endLnglat;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getStartAddress() {
        return startAddress;
    }

    public void setStartAddress(String startAddress) {
        this.startAddress = startAddress;
    }

    public String getEndAddress() {
        return endAddress;
    }

    public void setEndAddress(String endAddress) {
        this.endAddress = endAddress;
    }

    public Integer getStatus() {
        return status;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public TaskInfo getTask() {
        return task;
    }

    public void setTask(TaskInfo task) {
        this.task = task;
    }

    public Integer getEngineerStatus() {
        return engineerStatus;
    }

    public void setEngineerStatus(Integer engineerStatus) {
        this.engineerStatus = engineerStatus;
    }

    public Integer getDriverStatus() {
        return driverStatus;
    }

    public void setDriverStatus(Integer driverStatus) {
        this.driverStatus = driverStatus;
    }

    public Long getEngineerId() {
        return engineerId;
    }

    public void setEngineerId(Long engineerId) {
        this.engineerId = engineerId;
    }

    public Long getDriverId() {
        return driverId;
    }

    public void setDriverId(Long driverId) {
        this.driverId = driverId;
    }

    public String getStartLnglat() {
        return startLnglat;
    }

    public void setStartLnglat(String startLnglat) {
        this.startLnglat = startLnglat;
    }

    public String getEndLnglat() {
        return endLnglat;
    }

    public void setEndLnglat(String endLnglat) {
        this.endLnglat = endLnglat;
    }
}
