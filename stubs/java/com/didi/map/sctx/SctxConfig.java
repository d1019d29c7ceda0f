/* Stand-in for the share-track engine's config: only the listener type of config changes. */
package com.didi.map.sctx;

public class SctxConfig {
    public interface ConfigListener {
    }
}
