/* Stand-in for the navigation engine's push listener (traffic data for the route coming over push), which handles no
 * message by itself. */
package com.didi.navi.outer.navigation;

public class PushMessageListener {

    public boolean onPushMessage(long topic, byte[] message) {
        return false;
    }
}
