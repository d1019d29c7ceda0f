/* Stand-in for the vendor push SDK (MessageCenter): a vendor (pass-through or clicked) message and its handler. */
package com.didi.sdk.messagecenter.model;

public class ExternalMessage<T> {
    /** The message as the vendor delivered it (JSON text). */
    public String body;

    public ExternalMessage(String body) {
        this.body = body;
    }

    public static class Handler {
        public final int bizType;

        public Handler(int bizType) {
            this.bizType = bizType;
        }

        /** Default handling: the SDK would show the vendor notification; there is no vendor UI here. */
        public void onPassThroughMessageArrive(ExternalMessage<?> message) {
        }

        public void onMessageClick(ExternalMessage<?> message) {
        }
    }
}
