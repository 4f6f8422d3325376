/*
 * Turns UTC timestamps of the form yyyy-MM-dd'T'HH:mm:ss'Z' into strings in the device's default
 * time zone, or into epoch milliseconds. Each method builds fresh formatters on every call and
 * parses the input as GMT. Empty or unparsable input gives "0", or 0 for the long form, instead of
 * throwing.
 */
package com.dalratix.xjy.utils;

import android.text.TextUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

public class TimeFormat {

    /**
     * The default output shows minutes but no seconds, so a time part of 08:30:00Z prints as 16:30
     * on a device set to a UTC+8 zone.
     */
    public static String convertEnglishTime(String sourceTime){
        return convertEnglishTime(sourceTime,"yyyy-MM-dd HH:mm");
    }


    public static String convertEnglishTime(String sourceTime,String ptl){
        // Unlike convertTime, this parser is pinned to an English locale rather than the device
        // default.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.ENGLISH);
        // This zone resolves to GMT, so the trailing literal Z is in effect read as UTC time.
        sdf.setTimeZone(TimeZone.getTimeZone("GMT00:00"));

        SimpleDateFormat sdfK = new SimpleDateFormat(ptl);
        sdfK.setTimeZone(TimeZone.getDefault());

        Date date = null;
        try {
            if(!TextUtils.isEmpty(sourceTime)){
                date = sdf.parse(sourceTime);
            }else{
                // Empty or null input returns the same "0" as a parse failure, so callers cannot
                // tell the two cases apart.
                return "0";
            }
        } catch (ParseException e) {
            e.printStackTrace();
            return "0";
        }
        return sdfK.format(date);

    }

    public static String convertTime(String sourceTime){
        return convertTime(sourceTime,"yyyy-MM-dd HH:mm");
    }
    public static String convertTimeDay(String sourceTime){
        // Uses a two-digit year and drops the time, giving yy-MM-dd.
        return convertTime(sourceTime,"yy-MM-dd");
    }

    public static String  convertTime(String sourceTime,String ptl){
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'");
        sdf.setTimeZone(TimeZone.getTimeZone("GMT00:00"));

        SimpleDateFormat sdfK = new SimpleDateFormat(ptl);
        sdfK.setTimeZone(TimeZone.getDefault());

        Date date = null;
        try {
            if(!TextUtils.isEmpty(sourceTime)){
                date = sdf.parse(sourceTime);
            }else{
                return "0";
            }
        } catch (ParseException e) {
            e.printStackTrace();
            return "0";
        }
        return  sdfK.format(date);
    }






    /**
     * Returns milliseconds since the epoch for the UTC timestamp, with 0 standing for empty or
     * unparsable input.
     */
    public static  long  obtainLongTime(String sourceTime){
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'");
        sdf.setTimeZone(TimeZone.getTimeZone("GMT00:00"));

        Date date = null;
        try {
            if(!TextUtils.isEmpty(sourceTime)){
                date = sdf.parse(sourceTime);
            }else{
                return 0;
            }
        } catch (ParseException e) {
            e.printStackTrace();
            return 0;
        }
        if(date == null){
            return 0;
        }else{
            return  date.getTime();

        }
    }

}
