/*
 * Service-provider contract that reports whether support is available for an Android Context.
 */
package com.weltetor.loc.transfer.adapter;

import android.content.Context;

@com.didichuxing.foundation.spi.annotation.ServiceProviderInterface
public interface SupportChecker {

    boolean isSupported(Context context);
}
