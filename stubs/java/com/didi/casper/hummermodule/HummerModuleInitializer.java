/* Stand-in for the Casper Hummer render module (Hummer JS engine): registers the stand-in render engine for "hummer" cards. */
package com.didi.casper.hummermodule;

import com.didi.casper.core.engine.CACasperSDKEngine;

public class HummerModuleInitializer {
    public void init() {
        CACasperSDKEngine.INSTANCE.registerRenderEngine("hummer", HummerRenderEngine.class);
    }
}
