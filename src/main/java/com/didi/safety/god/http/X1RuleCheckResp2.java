package com.didi.safety.god.http;

/** Result of the X1 (car model) rule check: the texts shown when the car doesn't pass. */
public class X1RuleCheckResp2 {
    public String title;
    public String body;
    public String rentCarUrl;
}
