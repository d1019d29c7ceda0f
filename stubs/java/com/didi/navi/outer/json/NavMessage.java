package com.didi.navi.outer.json;

/* Stand-in for the navigation engine's route message: the raw bytes the route server sent. */
public class NavMessage {
    public byte[] data;
}
