/*
 * Wraps Apollo's toggle and experiment types for callers. A Toggle passes its name and on/off
 * checks through to the Apollo toggle it holds, and exposes that toggle's experiment as an
 * Experiment. An Experiment reads parameters as strings or as parsed ints. Listeners receive the
 * Apollo toggle itself.
 */
package com.didi.sdk.business.api;

/**
 * 开关（Apollo）服务的类型
 */
public interface ToggleServiceProvider {

    /**
     * 一个开关：是否放开，以及实验参数
     */
    final class Toggle {
        private final com.didichuxing.apollo.sdk.Toggle mToggle;
        private final Experiment mExperiment;

        Toggle(com.didichuxing.apollo.sdk.Toggle toggle) {
            mToggle = toggle;
            // The experiment wrapper is built once, when the toggle is wrapped, from the Apollo
            // toggle's experiment at that moment.
            mExperiment = new Experiment(toggle.getExperiment());
        }

        public String getName() {
            return mToggle.getName();
        }

        /**
         * Package-private: ToggleManager passes this Apollo object to listeners and returns it
         * from its listener-taking getToggle overloads.
         */
        com.didichuxing.apollo.sdk.Toggle getApolloToggle() {
            return mToggle;
        }

        public boolean allow() {
            return mToggle.allow();
        }

        public boolean isAllow() {
            return mToggle.isAllow();
        }

        public boolean isEnabled() {
            return mToggle.isEnabled();
        }

        public Experiment getExperiment() {
            return mExperiment;
        }

        public Experiment experiment() {
            return mExperiment;
        }
    }

    /**
     * 开关的实验参数
     */
    final class Experiment {
        private final com.didichuxing.apollo.sdk.Experiment mExperiment;

        Experiment(com.didichuxing.apollo.sdk.Experiment experiment) {
            mExperiment = experiment;
        }

        public String getParam(String key, String defaultValue) {
            return mExperiment.getStringParam(key, defaultValue);
        }

        public int getInt(String key, int defaultValue) {
            // Same as getParam(key, int).
            return getParam(key, defaultValue);
        }

        public int getParam(String key, int defaultValue) {
            try {
                // The string fallback is null, so a missing key reaches parseInt as null, which
                // throws NumberFormatException and returns the default. For example, "12" gives
                // 12, while "1.5" or "abc" give defaultValue.
                return Integer.parseInt(mExperiment.getStringParam(key, null));
            } catch (NumberFormatException e) {
                return defaultValue;
            }
        }
    }

    /**
     * ToggleManager calls this with the re-read Apollo toggle each time refresh runs.
     */
    interface OnToggleChangedListener {
        void onToggleChanged(com.didichuxing.apollo.sdk.IToggle toggle);
    }
}
