package com.dalratix.xjy.module.home.model;

/**
 * One entry of the home grid: key picks the screen, name and imageId are shown in the cell.
 */
public class HomeItem {

    private String key;
    private String name;
    private int imageId;

    public HomeItem(String key, String name, int imageId) {
        this.key = key;
        this.name = name;
        this.imageId = imageId;
    }

    public String getKey() {
        return key;
    }

    public String getName() {
        return name;
    }

    public int getImageId() {
        return imageId;
    }
}
