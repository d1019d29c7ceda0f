/* Stand-in for the DiDi push SDK: the key a receive listener registers under (one per message type). */
package com.didi.sdk.push;

public interface PushKey {
    long generateKey();

    final class Creator {
        private Creator() {
        }

        public static PushKey createPushMsgKey(int msgType) {
            return () -> msgType;
        }
    }
}
