// Stand-in for the EZVIZ Open SDK (vendor cloud and player), class com.videogo.openapi.EZConstants:
// the SDK's constants; only those the app uses.
package com.videogo.openapi;

public class EZConstants {

    /** Whether a device can talk back, and how; the app keeps the number. */
    public enum EZTalkbackCapability {
        EZTalkbackNoSupport(0);

        private final int capability;

        EZTalkbackCapability(int capability) {
            this.capability = capability;
        }

        public int getCapability() {
            return capability;
        }
    }
}
