/*
 * Adds only a static parser: Gson maps the JSON onto this subclass, throwing JsonSyntaxException
 * on malformed input and returning null for a null string.
 */
package com.peltelin.driver.msg.model;

import com.didi.sdk.business.core.home.msg.HHHomeMsg;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

/** A registration-result home message (old message centre). */
public class RegisterResultHomeMsg extends HHHomeMsg {

    public static RegisterResultHomeMsg fromJson(String json) throws JsonSyntaxException {
        return new Gson().fromJson(json, RegisterResultHomeMsg.class);
    }
}
