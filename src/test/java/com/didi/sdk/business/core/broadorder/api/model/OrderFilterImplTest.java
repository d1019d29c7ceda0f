/*
 * Checks that a new filter and a reset filter both ask for the active status, and that reset also
 * clears a type set earlier.
 */
package com.didi.sdk.business.core.broadorder.api.model;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class OrderFilterImplTest {

    @Test
    public void createdAndResetFiltersAskForTheActiveStatus() {
        OrderFilter filter = OrderFilterImpl.create();
        assertEquals(Integer.valueOf(OrderFilter.FLAG_ACTIVE), filter.getStatus());

        // setStatus returns the filter, so setType chains on it.
        filter.setStatus(OrderFilter.FLAG_PENDING).setType(OrderFilter.TYPE_ONE);
        OrderFilterImpl.reset(filter);
        assertEquals(Integer.valueOf(OrderFilter.FLAG_ACTIVE), filter.getStatus());
        assertEquals(null, filter.getType());
    }
}
