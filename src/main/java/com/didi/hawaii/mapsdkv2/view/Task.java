package com.didi.hawaii.mapsdkv2.view;

/** A unit of work run on the map's render queue. */
public interface Task extends Runnable {
}
