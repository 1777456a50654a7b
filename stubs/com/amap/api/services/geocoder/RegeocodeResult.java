// Stand-in for the AMap search SDK (com.amap.api.services.geocoder.RegeocodeResult): the app asks
// for no reverse look-ups, so none is ever made.
package com.amap.api.services.geocoder;

public class RegeocodeResult {
}
