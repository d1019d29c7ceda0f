/*
 * Holds three ints set once in the constructor and read back in order through getFirst, getSecond
 * and getThird; no method changes them after that.
 */
package com.didi.nav.sdk.driver.data.hundredfiftyseventvcoeg;

public class IntTriple {
    private int first;
    private int second;
    private int third;

    public IntTriple(int first, int second, int third) {
        this.first = first;
        this.second = second;
        this.third = third;
    }

    public int getFirst() {
        return this.first;
    }

    public int getSecond() {
        return this.second;
    }

    public int getThird() {
        return this.third;
    }
}
