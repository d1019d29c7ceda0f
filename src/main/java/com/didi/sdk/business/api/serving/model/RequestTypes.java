/*
 * Declares three int request type constants, 0 through 2, as interface fields.
 */
package com.didi.sdk.business.api.serving.model;

public interface RequestTypes {
    int TYPE_0 = 0;
    int TYPE_1 = 1;
    int TYPE_2 = 2;
}
