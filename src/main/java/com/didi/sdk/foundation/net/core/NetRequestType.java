package com.didi.sdk.foundation.net.core;

public enum NetRequestType {
    GET,
    /** params as a form body */
    POST,
    /** params as a JSON body */
    POST_JSON
}
