package com.dalratix.xjy.bean;

import java.io.Serializable;

/**
 * One education entry. education holds an EnumHeightEdu code. id has no accessors: it is only
 * carried from the server back to it, so an edited entry is updated rather than added.
 */
public class ResumeEdu implements Serializable {

    private static final long serialVersionUID = 1L;

    private String id;
    private String school;
    private String major;
    private Integer education;
    private String admissionTime;
    private String graduationTime;
    private String experience;

    public String getSchool() {
        return school;
    }

    public void setSchool(String school) {
        this.school = school;
    }

    public String getMajor() {
        return major;
    }

    public void setMajor(String major) {
        this.major = major;
    }

    public Integer getEducation() {
        return education;
    }

    public void setEducation(Integer education) {
        this.education = education;
    }

    public String getAdmissionTime() {
        return admissionTime;
    }

    public void setAdmissionTime(String admissionTime) {
        this.admissionTime = admissionTime;
    }

    public String getGraduationTime() {
        return graduationTime;
    }

    public void setGraduationTime(String graduationTime) {
        this.graduationTime = graduationTime;
    }

    public String getExperience() {
        return experience;
    }

    public void setExperience(String experience) {
        this.experience = experience;
    }
}
