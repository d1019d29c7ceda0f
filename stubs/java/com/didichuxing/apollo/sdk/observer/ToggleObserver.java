/* Stand-in for the Apollo remote toggles SDK: observer of toggle updates (no updates arrive here). */
package com.didichuxing.apollo.sdk.observer;

public interface ToggleObserver {
}
