/* Stand-in for the DiDi map renderer map state callbacks: only a type here */
package com.didi.map.core.listener;

public interface MapStateListener {
}
