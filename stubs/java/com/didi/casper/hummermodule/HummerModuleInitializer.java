/* Stand-in for the Casper Hummer render module (Hummer JS engine): no JS engine runs here, so it registers no render engine. */
package com.didi.casper.hummermodule;

public class HummerModuleInitializer {
    public void init() {
    }
}
