/*
 * Declares a mutable set of filter criteria plus shared integer codes. Each setter returns the
 * filter so calls can chain, and reset returns it to its default values.
 */
package com.didi.sdk.business.core.broadorder.api.model;

public interface OrderFilter {
    int FLAG_ACTIVE = 3;
    int FLAG_PENDING = 5;
    int MODE_ONE = 1;
    int MODE_TWO = 2;
    int CODE_1002 = 1002;
    int CODE_1003 = 1003;
    int CODE_1004 = 1004;
    int TYPE_SIX = 6;
    int TYPE_ONE = 1;
    int TYPE_FOUR = 4;
    int TYPE_TWO = 2;
    int TYPE_ZERO = 0;
    int CODE_NO_START_POI = 1001;
    /**
     * Getters return Integer so an unset criterion can be reported as null.
     */
    Integer getCategory();
    OrderFilter setCategory(int category);

    Integer getStatus();
    OrderFilter setStatus(int status);

    Integer getPriority();
    OrderFilter setPriority(int priority);

    Integer getType();
    OrderFilter setType(int type);

    Integer getFlag();
    OrderFilter setFlag(int flag);

    OrderFilter reset();
}
