/*
 * Checks how a route plan keeps time slots for its pass points as the driver advances past them.
 * Two pass points are added with their times and distances. advancePassPoint is then called until
 * it returns 0, and slot updates are checked along the way.
 */
package com.didi.hawiinav.route.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class RoutePlanTest {

    private static PassPoint passPoint(int index) {
        PassPoint point = new PassPoint();
        point.index = index;
        return point;
    }

    @Test
    public void passPointsAreTrackedUntilTheLastOneIsPassed() {
        RoutePlan plan = new RoutePlan(20, 1500);
        plan.addPassPoint(passPoint(0), 5, 600);
        plan.addPassPoint(passPoint(1), 12, 1100);
        assertEquals(300, plan.getTracker().getTimeSlot(0).getStartTime());

        assertEquals(2, plan.advancePassPoint());
        // the pass point being driven to has no time any more
        assertTrue(plan.getTracker().getTimeSlot(0).isUnset());
        // A slot cleared by advancing refuses updates, while the next pass point's slot still
        // takes new start and end times.
        assertFalse(plan.updateSlot(0, 1, 2));
        assertTrue(plan.updateSlot(1, 400, 700));
        assertEquals(700, plan.getTracker().getTimeSlot(1).getEndTime());

        assertEquals(2, plan.advancePassPoint());
        assertEquals(1, plan.advancePassPoint());
        // After the last pass point, the overall slot is cleared as well.
        assertTrue(plan.getTracker().getOverallSlot().isUnset());
        assertEquals(0, plan.advancePassPoint());
    }
}
