/* Stand-in for the unified login SDK's config: keeps the legal links shown on the login page. */
package com.didi.unifylogin.api;

import java.util.ArrayList;
import java.util.List;

public class ILoginConfigApi {
    private final List<Law> laws = new ArrayList<>();

    public void updateLaws(List<Law> newLaws) {
        laws.clear();
        if (newLaws != null) {
            laws.addAll(newLaws);
        }
    }

    public List<Law> getLaws() {
        return laws;
    }

    public static class Law {
        public String name;
        public String link;
    }
}
