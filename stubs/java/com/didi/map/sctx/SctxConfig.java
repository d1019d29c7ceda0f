package com.didi.map.sctx;

/* Stand-in for the share-track engine's config: only the listener type of config changes. */
public class SctxConfig {
    public interface ConfigListener {
    }
}
