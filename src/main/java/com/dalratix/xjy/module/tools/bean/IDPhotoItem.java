/*
 * Serializable value for one ID photo size. It holds a display name, a width and height shown as
 * pixels, and an mm string. IDPhotoAdapter renders these as a list row.
 */
package com.dalratix.xjy.module.tools.bean;

import java.io.Serializable;

public class IDPhotoItem implements Serializable {

    private String name;
    /**
     * Width and height are boxed Integers and may be null. The adapter would then show, for
     * example, "nullx413 px".
     */
    private Integer wpx;
    private Integer hpx;
    private String mm;

    public IDPhotoItem(String name, Integer wpx, Integer hpx, String mm) {
        this.name = name;
        this.wpx = wpx;
        this.hpx = hpx;
        this.mm = mm;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Integer getWpx() {
        return wpx;
    }

    public void setWpx(Integer wpx) {
        this.wpx = wpx;
    }

    public Integer getHpx() {
        return hpx;
    }

    public void setHpx(Integer hpx) {
        this.hpx = hpx;
    }

    public String getMm() {
        return mm;
    }

    public void setMm(String mm) {
        this.mm = mm;
    }
}
