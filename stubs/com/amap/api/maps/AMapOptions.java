// Stand-in for the AMap SDK (com.amap.api.maps.AMapOptions): the options a map view is made with
// (the app passes none of its own).
package com.amap.api.maps;

public class AMapOptions {
}
