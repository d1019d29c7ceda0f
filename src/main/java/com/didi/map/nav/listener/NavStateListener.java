package com.didi.map.nav.listener;

/** Listener a navigation controller reports to (see NaviController). */
public interface NavStateListener {
}
