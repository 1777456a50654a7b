// Stand-in for the lorreno LCOpenSDK (vendor camera SDK), class
// com.lorreno.opensdk.listener.LCOpenSDK_EventListener: no registry serves it. The app only keeps
// a field of this type.
package com.lorreno.opensdk.listener;

public class LCOpenSDK_EventListener {
}
