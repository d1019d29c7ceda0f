/*
 * Map element contract for an animator whose listener and duration can be set; both setters
 * declare MapNotExistApiException.
 */
package com.didi.common.map.internal;

import com.didi.common.map.model.AnimatorListener;
import com.didi.common.map.model.throwable.MapNotExistApiException;

public interface AnimatorDelegate extends MapElementDelegate {

    void setListener(AnimatorListener listener) throws MapNotExistApiException;

    void setDuration(long duration) throws MapNotExistApiException;
}
