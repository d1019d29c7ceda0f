/* Stand-in for the navigation engine's route message: the raw bytes the route server sent. */
package com.didi.navi.outer.json;

public class NavMessage {
    public byte[] data;
}
