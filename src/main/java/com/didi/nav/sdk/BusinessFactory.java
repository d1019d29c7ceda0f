package com.didi.nav.sdk;

import android.content.Context;

import com.didi.nav.sdk.common.BasePresenter;
import com.didichuxing.map.maprouter.sdk.base.Scene;

/** Makes the presenter of a map-router scene for one business (driver, ...). */
public interface BusinessFactory {

    BasePresenter makePresenter(Context context, Scene scene);
}
