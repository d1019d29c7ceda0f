/* Stand-in for the customer-service (kefu) SDK's voice-message listener type. */
package com.didi.kefu;

import org.json.JSONObject;

public interface hundredfiftyseventvcoeg_2 {
    /** A voice message was uploaded. */
    void hundredfiftyseventvcoeg(JSONObject response);

    /** A voice message was played locally. */
    void hundredfiftysevenvhfhu(JSONObject response);

    /** An event of the voice helper. */
    void hundredfiftyseventvcoeg(String type);
}
