/*
 * Parses a register-result push from JSON and then triggers a home refresh with argument 2.
 */
package com.peltelin.driver.msg_new.model;

import com.didi.sdk.business.core.msg.api.model.HomeMsg;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.peltelin.driver.home.refresh.HomeRefreshHelper;

public class NewVersionRegisterResultHomeMsg extends HomeMsg {


    public static NewVersionRegisterResultHomeMsg parse(String data) throws JsonSyntaxException {
        NewVersionRegisterResultHomeMsg homeMsg = new Gson().fromJson(data, NewVersionRegisterResultHomeMsg.class);
        // Runs even when Gson returns null; it is skipped only if parsing throws.
        HomeRefreshHelper.refresh(2);
        return homeMsg;
    }


}
