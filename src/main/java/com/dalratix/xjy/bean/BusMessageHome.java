/*
 * Immutable wrapper for one string message; getInstance is the only way to create one and returns
 * a new object on each call.
 */
package com.dalratix.xjy.bean;

public class BusMessageHome {

    public static BusMessageHome getInstance(String message) {
        return new BusMessageHome(message);
    }

    private BusMessageHome(String message) {
        this.message = message;
    }

    public final String message;

}
