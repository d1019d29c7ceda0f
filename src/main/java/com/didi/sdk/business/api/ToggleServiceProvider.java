package com.didi.sdk.business.api;

import java.util.Collections;
import java.util.Map;

/**
 * 开关（Apollo）服务的类型
 */
public interface ToggleServiceProvider {

    /**
     * 一个开关：是否放开，以及实验参数
     */
    final class Toggle {
        private final String mName;
        private final boolean mAllow;
        private final Experiment mExperiment;

        public Toggle(String name, boolean allow, Map<String, String> params) {
            mName = name;
            mAllow = allow;
            mExperiment = new Experiment(params);
        }

        public String getName() {
            return mName;
        }

        public boolean allow() {
            return mAllow;
        }

        public boolean isAllow() {
            return mAllow;
        }

        public boolean isEnabled() {
            return mAllow;
        }

        public Experiment getExperiment() {
            return mExperiment;
        }

        public Experiment experiment() {
            return mExperiment;
        }

        @Override
        public boolean equals(Object o) {
            return o instanceof Toggle && ((Toggle) o).mAllow == mAllow
                    && ((Toggle) o).mExperiment.mParams.equals(mExperiment.mParams);
        }

        @Override
        public int hashCode() {
            return mExperiment.mParams.hashCode() * 2 + (mAllow ? 1 : 0);
        }
    }

    /**
     * 开关的实验参数
     */
    final class Experiment {
        private final Map<String, String> mParams;

        Experiment(Map<String, String> params) {
            mParams = params == null ? Collections.emptyMap() : params;
        }

        public String getParam(String key, String defaultValue) {
            String value = mParams.get(key);
            return value == null ? defaultValue : value;
        }

        public int getInt(String key, int defaultValue) {
            return getParam(key, defaultValue);
        }

        public int getParam(String key, int defaultValue) {
            try {
                return Integer.parseInt(mParams.get(key));
            } catch (NumberFormatException e) {
                return defaultValue;
            }
        }
    }

    interface OnToggleChangedListener {
        void onToggleChanged(Toggle toggle);
    }
}
