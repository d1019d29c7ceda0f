package com.didi.nav.sdk.common.presenter.listener;

/** Listens to a nav presenter. */
public interface NavPresenterListener {
}
