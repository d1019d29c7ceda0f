/*
 * fromJson parses with a new Gson on each call; malformed JSON throws JsonSyntaxException, and a
 * null string returns null.
 */
package com.peltelin.driver.msg.model;

import com.didi.sdk.business.core.home.msg.HHHomeMsg;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

/** A paid-order home message (old message centre). */
public class PaidHomeMsg extends HHHomeMsg {

    public static PaidHomeMsg fromJson(String json) throws JsonSyntaxException {
        return new Gson().fromJson(json, PaidHomeMsg.class);
    }
}
