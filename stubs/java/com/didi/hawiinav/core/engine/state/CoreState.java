/* Stand-in for the native navigation engine's core state: an opaque state handle the request source hands over. */
package com.didi.hawiinav.core.engine.state;

public class CoreState {
}
