// Stand-in for the AMap 2D SDK's CameraUpdate: holds a zoom level.
package com.amap.api.maps2d;

public class CameraUpdate {
    final float zoom;

    CameraUpdate(float zoom) {
        this.zoom = zoom;
    }
}
