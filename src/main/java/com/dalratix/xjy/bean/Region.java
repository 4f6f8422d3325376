package com.dalratix.xjy.bean;

import java.util.List;

/**
 * A province with its cities in regionList, or a city. toString gives the name shown by the picker.
 */
public class Region {

    private String code;
    private String name;
    private List<Region> regionList;

    public String getCode() {
        return code;
    }

    public String getName() {
        return name;
    }

    public List<Region> getRegionList() {
        return regionList;
    }

    @Override
    public String toString() {
        return name;
    }
}
