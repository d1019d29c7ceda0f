/*
 * Declares int result constants as interface fields, one of them negative.
 */
package com.didi.sdk.business.api.serving.model;

public interface ServingEvents {
    int RESULT_1 = 1;
    int RESULT_1025 = 1025;
    int RESULT_2 = 2;
    int RESULT_2011 = 2011;
    int RESULT_4 = 4;
    int RESULT_NEG_2 = -2;
}
