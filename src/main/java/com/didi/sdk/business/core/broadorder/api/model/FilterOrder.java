/*
 * Read and chainably update an order's integer status and business id, with checks for single
 * fixed status values.
 */
package com.didi.sdk.business.core.broadorder.api.model;

public interface FilterOrder {

    FilterOrder withStatus(int status);

    FilterOrder withBusinessId(int businessId);

    int getStatus();

    int getBusinessId();

    boolean isStatusCode2011();

    boolean isStatusOne();

    boolean isStatusTwo();

    boolean isStatusFour();
}
