/*
 * Reads connectivity state from Android system services, querying them again on each call, with no
 * state kept between calls. getNetWorkType returns the raw ConnectivityManager type, while
 * getNetworkType maps the active network to a NetworkType, sorting mobile subtypes into 2G, 3G or
 * 4G. isConnected gives a plain yes or no. getGatewayIp formats the Wi-Fi DHCP gateway as a dotted
 * IPv4 string through long2ip.
 */
package com.lorreno.opensdk.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.DhcpInfo;
import android.net.NetworkInfo;
import android.net.wifi.WifiManager;
import android.telephony.TelephonyManager;

public class NetWorkUtil {

    /**
     * Returns a ConnectivityManager type constant such as TYPE_WIFI, or -1 when there is no
     * manager, no active network, or the network is not available.
     */
    @SuppressLint("MissingPermission")
    public static int getNetWorkType(Context context) {
        ConnectivityManager connectivity = (ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE);

        if (connectivity != null) {

            NetworkInfo info = connectivity.getActiveNetworkInfo();
            if (info != null && info.isAvailable()) {
                return info.getType();
            }
        }
        return -1;
    }

    /**
     * Returns "" when the Wi-Fi manager has no DHCP info.
     */
    public static String getGatewayIp(Context context){
        WifiManager wifimanager = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);

            DhcpInfo dhcpInfo = wifimanager.getDhcpInfo();
            if(dhcpInfo!=null){
                return long2ip(dhcpInfo.gateway);
            } else {
                return "";
            }
    }

    protected static String long2ip(long ip) {
        StringBuffer sb = new StringBuffer();
        sb.append(String.valueOf((int) (ip & 0xff)));
        sb.append('.');
        sb.append(String.valueOf((int) ((ip >> 8) & 0xff)));
        sb.append('.');
        sb.append(String.valueOf((int) ((ip >> 16) & 0xff)));
        sb.append('.');
        sb.append(String.valueOf((int) ((ip >> 24) & 0xff)));
        return sb.toString();
    }

    /**
     * NETWORK_NO means no usable active network; NETWORK_UNKNOWN means connected but not
     * classified.
     */
    public enum NetworkType {
        NETWORK_WIFI, NETWORK_4G, NETWORK_3G, NETWORK_2G, NETWORK_UNKNOWN, NETWORK_NO
    }

    @SuppressLint("MissingPermission")
    public static NetworkType getNetworkType(Context context) {
        // Stays NETWORK_NO when the manager is missing or the active network is absent or
        // unavailable.
        NetworkType netType = NetworkType.NETWORK_NO;
        ConnectivityManager connMgr = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (connMgr == null) {
            return netType;
        }
        NetworkInfo networkInfo = connMgr.getActiveNetworkInfo();
        if (networkInfo != null && networkInfo.isAvailable()) {
            if (networkInfo.getType() == ConnectivityManager.TYPE_WIFI) {
                netType = NetworkType.NETWORK_WIFI;
            } else if (networkInfo.getType() == ConnectivityManager.TYPE_MOBILE) {
                // The subtype is a TelephonyManager NETWORK_TYPE constant; only the values listed
                // below are mapped directly.
                int subType = networkInfo.getSubtype();
                switch (subType) {
                    case TelephonyManager.NETWORK_TYPE_1xRTT:
                    case TelephonyManager.NETWORK_TYPE_CDMA:
                    case TelephonyManager.NETWORK_TYPE_EDGE:
                    case TelephonyManager.NETWORK_TYPE_IDEN:
                    case TelephonyManager.NETWORK_TYPE_GPRS:
                        netType = NetworkType.NETWORK_2G;
                        break;
                    case TelephonyManager.NETWORK_TYPE_EVDO_0:
                    case TelephonyManager.NETWORK_TYPE_EVDO_A:
                    case TelephonyManager.NETWORK_TYPE_EVDO_B:
                    case TelephonyManager.NETWORK_TYPE_HSDPA:
                    case TelephonyManager.NETWORK_TYPE_HSPA:
                    case TelephonyManager.NETWORK_TYPE_HSPAP:
                    case TelephonyManager.NETWORK_TYPE_HSUPA:
                    case TelephonyManager.NETWORK_TYPE_EHRPD:
                    case TelephonyManager.NETWORK_TYPE_UMTS:
                        netType = NetworkType.NETWORK_3G;
                        break;
                    case TelephonyManager.NETWORK_TYPE_LTE:
                        netType = NetworkType.NETWORK_4G;
                        break;
                    default:
                        // 三种3G制式
                        String subTypeName = networkInfo.getSubtypeName();
                        if (subTypeName.equalsIgnoreCase("TD-SCDMA")
                                || subTypeName.equalsIgnoreCase("WCDMA")
                                || subTypeName.equalsIgnoreCase("CDMA2000")) {
                            netType = NetworkType.NETWORK_3G;
                        } else {
                            netType = NetworkType.NETWORK_UNKNOWN;
                        }
                        break;
                }
            } else {
                // Types other than Wi-Fi and mobile, such as Ethernet, are reported as UNKNOWN.
                netType = NetworkType.NETWORK_UNKNOWN;
            }
        }
        return netType;
    }

    /**
     * Applies the same availability test as the type queries, and also returns false for a null
     * context or a missing manager.
     */
    @SuppressLint("MissingPermission")
    public static boolean isConnected(final Context context) {
        if (context == null) {
            return false;
        }
        final ConnectivityManager cMang = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (cMang == null) {
            return false;
        } else {
            final NetworkInfo info = cMang.getActiveNetworkInfo();
            return info != null && info.isAvailable();
        }
    }
}
