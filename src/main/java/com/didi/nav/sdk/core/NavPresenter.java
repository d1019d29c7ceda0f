package com.didi.nav.sdk.core;

/** The presenter of a nav page that route overlays draw for. */
public class NavPresenter {
}
