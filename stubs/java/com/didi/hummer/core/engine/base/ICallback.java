/* Stand-in for the Hummer JS engine: the JS callback handle type passed to native bridge methods. */
package com.didi.hummer.core.engine.base;

public interface ICallback {
}
