/* Stand-in for the vendor push SDK (MessageCenter) config base: what the app tells the SDK about the driver. */
package com.didi.sdk.messagecenter;

public abstract class MessageCenterConfig {
    /** Login token. */
    public abstract String hundredfiftysevenpouvju();

    /** User id ("" when none). */
    public abstract String hundredfiftysevenhwcnzojip();

    /** Phone. */
    public abstract String hundredfiftysevenrqxqa();

    /** Debug build. */
    public abstract boolean hundredfiftysevenypdtt();

    public abstract String getAppType();
}
