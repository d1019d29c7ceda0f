/*
 * Callback that hands a ConfigParams to its implementer through onConfig.
 */
package com.didi.safety.shannon.hundredfiftyseventvcoeg.hundredfiftyseventvcoeg;

public interface ConfigCallback {
    void onConfig(ConfigParams params);
}
