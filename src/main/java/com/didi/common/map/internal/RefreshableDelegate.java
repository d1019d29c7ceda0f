/*
 * Base delegate with a single refresh call that declares MapNotExistApiException.
 */
package com.didi.common.map.internal;

import com.didi.common.map.model.throwable.MapNotExistApiException;

public interface RefreshableDelegate extends BaseDelegate {

    void refresh() throws MapNotExistApiException;
}
