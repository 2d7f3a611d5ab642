/*
 * Plain holder for one reported location: its time, address, coordinates, mode, an id and the date
 * a day query asked for. The static keys name the SharedPreferences entries that
 * LocationRepository reads and writes. They are mutable, so changing one at runtime changes where
 * values are stored and read.
 */
package com.ralvalix.phone.location;

public final class LocationInfo {
    public static String TIME_KEY = "time";
    public static String ADDRESS_KEY = "address";
    public static String LNG_KEY = "lng";
    public static String LAT_KEY = "lat";
    public static String SYS_TIME_KEY = "sysTime";
    public static String LOC_MODE_KEY = "locmode";
    private String dataId;
    /**
     * Time text as the server sends it; LocationListAdapter shows characters 11 to 15 of it.
     */
    private String time;
    private String address;
    private double longitude;
    private double latitude;
    /**
     * Set only by day queries, to the requested date; the last-location and preference paths leave
     * it null.
     */
    private String sysTime;
    private int locMode;

    public final String getTime() {
        return this.time;
    }

    public final void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public final void setLocMode(int locMode) {
        this.locMode = locMode;
    }

    public final void setTime(String time) {
        this.time = time;
    }

    public final String getAddress() {
        return this.address;
    }

    public final void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public final void setAddress(String address) {
        this.address = address;
    }

    public final double getLongitude() {
        return this.longitude;
    }

    public final void setSysTime(String sysTime) {
        this.sysTime = sysTime;
    }

    public final double getLatitude() {
        return this.latitude;
    }

    public final void setDataId(String dataId) {
        this.dataId = dataId;
    }

    public final String getSysTime() {
        return this.sysTime;
    }

    public final int getLocMode() {
        return this.locMode;
    }
}
