// Stand-in for the AMap 2D SDK's MyLocationStyle: a builder that keeps its values.
package com.amap.api.maps2d.model;

public class MyLocationStyle {
    private int radiusFillColor;
    private int myLocationType;
    private long interval;

    public MyLocationStyle radiusFillColor(int argb) {
        radiusFillColor = argb;
        return this;
    }

    public MyLocationStyle myLocationType(int type) {
        myLocationType = type;
        return this;
    }

    public MyLocationStyle interval(long millis) {
        interval = millis;
        return this;
    }
}
