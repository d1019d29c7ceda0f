package com.didi.map.sdk.assistant.net.action;

import com.didi.map.sdk.assistant.net.CommonParam;

/** An understanding request: the recognised text and what the page shows. */
public class ActionParam extends CommonParam {
    public String rawText;
    public String nlpRes;
    public String pageProperty;
}
