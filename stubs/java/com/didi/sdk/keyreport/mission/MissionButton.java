/* Stand-in for the key-report SDK's verification (mission) dialog button. */
package com.didi.sdk.keyreport.mission;

public class MissionButton {
    public String title;
    public int type;
    public String picUrl;
    public int value;
}
