package com.didi.map.common;

/** Where map images come from: the directory they are kept in on disk and the server that serves them. */
public interface MapBitmapSource {
    /** Directory for cached image files. */
    String getCacheDir();

    /** Downloads the raw image data of the url (null when it fails). */
    byte[] download(String url);
}
