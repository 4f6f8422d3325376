/*
 * Serializable record of one task's details, linked to a dispatch by dispatchId, with a getter and
 * setter per field. Start and end times are Dates, while distances, oil price and volume, counts
 * and fees are Strings, so nothing here parses, totals or validates them. Boxed fields are null
 * until set, whereas trackId and terminalId are primitive longs that read 0 when never set.
 */
package com.dalratix.xjy.bean;

import java.io.Serializable;
import java.util.Date;

public class TaskDetails implements Serializable {
    /**
     * A fixed serial version keeps stored instances readable after compatible field changes;
     * incompatible changes without updating it can make deserialization fail.
     */
    private static final long serialVersionUID = 1L;

    private Long id;
    /**
     * Only the related dispatch's id is kept here, not a TaskDispatchInfo object.
     */
    private Long dispatchId;
    /**
     * The Date objects are stored and returned as given, so changing a returned Date also changes
     * this record.
     */
    private Date startTime;
    private Date endTime;
    /**
     * Start and end readings are independent strings, and no distance is derived from them here. A
     * distance such as endKm minus startKm must be computed by the caller after parsing both.
     */
    private String startKm;
    private String endKm;
    /**
     * Price, volume, count and fee values are strings with no unit or format enforced. Each fee is
     * kept separately, and no total is computed from them.
     */
    private String curOilPrice;
    private String totalOil;
    private String nightCount;
    private String rentFee;
    private String highwayFee;
    private String stayFee;
    private String parkFee;
    private String tollFee;
    private String nightFee;
    private String timeoutCount;
    private String timeoutFee;
    /**
     * All coordinates are held in one string, and this class defines neither its separator nor its
     * order.
     */
    private String lonlats;
    /**
     * type is an Integer and status is a String here, while TaskDispatchInfo keeps its status as
     * an Integer, so comparing the two needs a conversion first.
     */
    private Integer type;
    private String status;

    private Date createTime;

    /**
     * Image references are strings. otherImages is a single string, so any list inside it is
     * encoded by whoever sets it and is not split here.
     */
    private String startKmImage;
    private String endKmImage;
    private String otherImages;
    private String note;


    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Long getDispatchId() {
        return dispatchId;
    }

    public void setDispatchId(Long dispatchId) {
        this.dispatchId = dispatchId;
    }

    public Date getStartTime() {
        return startTime;
    }

    public void setStartTime(Date startTime) {
        this.startTime = startTime;
    }

    public Date getEndTime() {
        return endTime;
    }

    public void setEndTime(Date endTime) {
        this.endTime = endTime;
    }

    public String getStartKm() {
        return startKm;
    }

    public void setStartKm(String startKm) {
        this.startKm = startKm;
    }

    public String getEndKm() {
        return endKm;
    }

    public void setEndKm(String endKm) {
        this.endKm = endKm;
    }

    public String getCurOilPrice() {
        return curOilPrice;
    }

    public void setCurOilPrice(String curOilPrice) {
        this.curOilPrice = curOilPrice;
    }

    public String getTotalOil() {
        return totalOil;
    }

    public void setTotalOil(String totalOil) {
        this.totalOil = totalOil;
    }

    public String getNightCount() {
        return nightCount;
    }

    public void setNightCount(String nightCount) {
        this.nightCount = nightCount;
    }

    public String getRentFee() {
        return rentFee;
    }

    public void setRentFee(String rentFee) {
        this.rentFee = rentFee;
    }

    public String getHighwayFee() {
        return highwayFee;
    }

    public void setHighwayFee(String highwayFee) {
        this.highwayFee = highwayFee;
    }

    public String getStayFee() {
        return stayFee;
    }

    public void setStayFee(String stayFee) {
        this.stayFee = stayFee;
    }

    public String getParkFee() {
        return parkFee;
    }

    public void setParkFee(String parkFee) {
        this.parkFee = parkFee;
    }

    public String getTollFee() {
        return tollFee;
    }

    public void setTollFee(String tollFee) {
        this.tollFee = tollFee;
    }

    public String getNightFee() {
        return nightFee;
    }

    public void setNightFee(String nightFee) {
        this.nightFee = nightFee;
    }

    public String getTimeoutCount() {
        return timeoutCount;
    }

    public void setTimeoutCount(String timeoutCount) {
        this.timeoutCount = timeoutCount;
    }

    public String getTimeoutFee() {
        return timeoutFee;
    }

    public void setTimeoutFee(String timeoutFee) {
        this.timeoutFee = timeoutFee;
    }

    public String getLonlats() {
        return lonlats;
    }

    public void setLonlats(String lonlats) {
        this.lonlats = lonlats;
    }

    public Integer getType() {
        return type;
    }

    public void setType(Integer type) {
        this.type = type;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public Date getCreateTime() {
        return createTime;
    }

    public void setCreateTime(Date createTime) {
        this.createTime = createTime;
    }

    public String getNote() {
        return note;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public String getStartKmImage() {
        return startKmImage;
    }

    public void setStartKmImage(String startKmImage) {
        this.startKmImage = startKmImage;
    }

    public String getEndKmImage() {
        return endKmImage;
    }

    public void setEndKmImage(String endKmImage) {
        this.endKmImage = endKmImage;
    }

    public String getOtherImages() {
        return otherImages;
    }

    public void setOtherImages(String otherImages) {
        this.otherImages = otherImages;
    }

    /**
     * As a primitive long, an unset trackId reads 0, which cannot be told apart from an explicit
     * 0.
     */
    private long trackId;

    public long getTrackId() {
        return trackId;
    }

    public void setTrackId(long trackId) {
        this.trackId = trackId;
    }

    /**
     * Same rule as trackId: an unset terminalId reads 0, not null.
     */
    private long terminalId;

    public long getTerminalId() {
        return terminalId;
    }

    public void setTerminalId(long terminalId) {
        this.terminalId = terminalId;
    }
}
