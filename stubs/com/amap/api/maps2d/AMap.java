// Stand-in for the AMap 2D SDK's AMap controller: it keeps the values it is given.
package com.amap.api.maps2d;

import com.amap.api.maps2d.model.MyLocationStyle;

public class AMap {
    private final UiSettings uiSettings = new UiSettings();
    private CameraUpdate camera;
    private MyLocationStyle myLocationStyle;
    private boolean myLocationEnabled;

    public void moveCamera(CameraUpdate update) {
        camera = update;
    }

    public void setMyLocationStyle(MyLocationStyle style) {
        myLocationStyle = style;
    }

    public UiSettings getUiSettings() {
        return uiSettings;
    }

    /**
     * Only keeps the flag; nothing is located or drawn, unlike the AMap SDK, which starts locating
     * and shows the location marker.
     */
    public void setMyLocationEnabled(boolean enabled) {
        myLocationEnabled = enabled;
    }
}
