/* Stand-in for the IM SDK's message service: the unread badge is on, and counts over 99 show as "99+". */
package com.didi.sdk.business.api;

public class MessageServiceProvider {

    private static final MessageServiceProvider INSTANCE = new MessageServiceProvider();

    public static MessageServiceProvider getInstance() {
        return INSTANCE;
    }

    public boolean isUnreadCountEnabled() {
        return true;
    }

    public CharSequence formatUnreadCount(int count) {
        return count > 99 ? "99+" : String.valueOf(count);
    }
}
