package com.didi.mait.sdk.bean;

import java.io.Serializable;
import java.util.List;

/**
 * A bundle's config: static version, whether the update is mandatory, and its modules.
 */
public class BundleConfig implements Serializable {
    public String version;
    public boolean isMandatory;
    public List<Module> modules;

    public static class Module implements Serializable {
        public long id;
        public String version;
    }
}
