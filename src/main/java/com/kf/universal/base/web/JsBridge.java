package com.kf.universal.base.web;

/** The cashier web page's JS bridge handed to web handlers. */
public class JsBridge {
}
