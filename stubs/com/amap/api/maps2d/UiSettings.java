// Stand-in for the AMap 2D SDK's UiSettings: keeps the flag it is given.
package com.amap.api.maps2d;

public class UiSettings {
    private boolean myLocationButtonEnabled;

    /**
     * Only keeps the flag; no button is shown, unlike the AMap SDK.
     */
    public void setMyLocationButtonEnabled(boolean enabled) {
        myLocationButtonEnabled = enabled;
    }
}
