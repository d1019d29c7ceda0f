/* Stand-in for the key-report SDK's callback of a clicked verification (mission) button. */
package com.didi.sdk.keyreport.mission;

public interface MissionButtonClickListener {
    void onClick(MissionButton button);
}
