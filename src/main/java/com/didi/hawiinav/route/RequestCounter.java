/*
 * Single static volatile count whose writes become visible across threads.
 */
package com.didi.hawiinav.route;

public class RequestCounter {
  public static volatile int count;
}
