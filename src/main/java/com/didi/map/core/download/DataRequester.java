package com.didi.map.core.download;

/** Fetches the bytes of a url for the downloader (null when it fails). */
public interface DataRequester {
    byte[] requestGet(String url);

    byte[] requestPost(String url, byte[] body);
}
