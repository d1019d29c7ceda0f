package com.didi.map.sdk.assistant;

/** The product the assistant's requests are made for. */
public class RequestConfig {
    public String productId;
    public String accKey;
    public int requesterType;
}
