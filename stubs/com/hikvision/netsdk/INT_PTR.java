// Stand-in for the Hikvision HCNetSDK (a vendor jar), class com.hikvision.netsdk.INT_PTR: an int
// passed by reference.
package com.hikvision.netsdk;

public class INT_PTR {
    public int iValue;
}
