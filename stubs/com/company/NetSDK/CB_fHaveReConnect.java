// Stand-in for the Dahua NetSDK (LAN device SDK, vendor jar; package com.company.NetSDK), interface
// CB_fHaveReConnect: no registry serves it. The app implements it without any member.
package com.company.NetSDK;

public interface CB_fHaveReConnect {
}
