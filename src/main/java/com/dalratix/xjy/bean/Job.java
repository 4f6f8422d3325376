package com.dalratix.xjy.bean;

/**
 * A part-time job post. status 0 is off the shelf; sex uses the EnumSex codes. Both are primitive,
 * so an absent value reads as 0.
 */
public class Job {

    private String id;
    private String title;
    private String salary;
    private String unitName;
    private int status;
    private int sex;
    private String categoryId1Name;
    private String categoryId2Name;
    private String tags;
    private String address;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getSalary() {
        return salary;
    }

    public String getUnitName() {
        return unitName;
    }

    public int getStatus() {
        return status;
    }

    public int getSex() {
        return sex;
    }

    public String getCategoryId1Name() {
        return categoryId1Name;
    }

    public String getCategoryId2Name() {
        return categoryId2Name;
    }

    public String getTags() {
        return tags;
    }

    public String getAddress() {
        return address;
    }
}
