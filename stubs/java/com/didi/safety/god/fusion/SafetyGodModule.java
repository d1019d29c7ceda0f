/* Stand-in for the SafetyGod security SDK's JS module: no SDK web page runs here, so it offers no JS methods. */
package com.didi.safety.god.fusion;

import com.didi.onehybrid.BaseHybridModule;
import com.didi.onehybrid.container.HybridableContainer;

public class SafetyGodModule extends BaseHybridModule {

    public SafetyGodModule(HybridableContainer container) {
        super(container);
    }
}
