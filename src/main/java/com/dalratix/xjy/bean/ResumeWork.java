package com.dalratix.xjy.bean;

import java.io.Serializable;

/**
 * One work entry. id has no accessors: it is only carried from the server back to it, so an
 * edited entry is updated rather than added.
 */
public class ResumeWork implements Serializable {

    private static final long serialVersionUID = 1L;

    private String id;
    private String companyName;
    private String startTime;
    private String endTime;
    private String experience;

    public String getCompanyName() {
        return companyName;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public String getExperience() {
        return experience;
    }

    public void setExperience(String experience) {
        this.experience = experience;
    }
}
