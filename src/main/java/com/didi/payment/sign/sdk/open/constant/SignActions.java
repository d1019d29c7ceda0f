/*
 * Integer action-type codes grouped in ActionType; SignServerImpl sends action_type only when it
 * is positive, which all of these are.
 */
package com.didi.payment.sign.sdk.open.constant;

public class SignActions {

    public static class ActionType {
        public static final int start = 1;
        public static final int cancel = 13;
        public static final int query = 24;
        public static final int confirm = 28;
        public static final int retry = 36;
    }


}
