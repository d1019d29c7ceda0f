/* Stand-in for the wireless security (anti-fraud) SDK: what the app tells it of the logged-in driver. */
package com.didi.security.wireless.adapter;

public interface SecurityInfoProvider {

    String getPhone();

    String getUid();

    String getTicket();

    void onInit(int status);
}
