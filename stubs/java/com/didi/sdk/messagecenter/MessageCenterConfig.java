/* Stand-in for the vendor push SDK (MessageCenter) config base: what the app tells the SDK about the driver. */
package com.didi.sdk.messagecenter;

public abstract class MessageCenterConfig {
    /** Login token. */
    public abstract String getToken();

    /** User id ("" when none). */
    public abstract String getUserId();

    /** Phone. */
    public abstract String getPhone();

    /** Debug build. */
    public abstract boolean isDebug();

    public abstract String getAppType();
}
