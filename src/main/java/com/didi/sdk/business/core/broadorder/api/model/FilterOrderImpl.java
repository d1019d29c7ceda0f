/*
 * Holds a status and business id copied from a ServingOrder by fromServing, the only way to create
 * one since both constructors are private. The with and set methods change this same object and
 * return it, so no copy is made and anyone holding the reference sees the change. Each is-check
 * compares the current status against one fixed code.
 */
package com.didi.sdk.business.core.broadorder.api.model;

import com.didi.sdk.business.api.serving.model.ServingOrder;

public class FilterOrderImpl implements FilterOrder {
    public int status;

    public int businessId = 0;
    private FilterOrderImpl() {
    }

    private FilterOrderImpl(int status, int businessId) {
        this.status = status;
        this.businessId = businessId;
    }

    /**
     * Reads both values once, so later changes to the ServingOrder are not reflected here.
     */
    public static FilterOrder fromServing(ServingOrder order) {
        return new FilterOrderImpl(order.getStatus(), order.getBusinessId());
    }

    @Override
    public FilterOrder withStatus(int status) {
        return setStatus(status);
    }

    @Override
    public FilterOrder withBusinessId(int businessId) {
        return setBusinessId(businessId);
    }

    @Override
    public int getStatus() {
        return status;
    }

    public FilterOrderImpl setStatus(int status) {
        this.status = status;
        return this;
    }

    @Override
    public int getBusinessId() {
        return businessId;
    }

    public FilterOrderImpl setBusinessId(int businessId) {
        this.businessId = businessId;
        return this;
    }

    @Override
    public boolean isStatusCode2011() {
        return status == 2011;
    }

    @Override
    public boolean isStatusOne() {
        return status == 1;
    }

    @Override
    public boolean isStatusTwo() {
        return status == 2;
    }

    @Override
    public boolean isStatusFour() {
        return status == 4;
    }

    @Override
    public String toString() {
        // Labels the fields mStatus and mBusinessId in the output, not by their field names.
        return "FilterOrder{" +
                "mStatus=" + status +
                ", mBusinessId=" + businessId +
                '}';
    }
}
