/*
 * Tracks time windows for a route plan's pass points, keyed by pass point index, plus one overall
 * window for the whole plan. RoutePlan fills timeSlots when pass points are added, and drives the
 * tracker through setCurrentIndex, updateSlot, updateOverall and resetOverall. A window whose
 * start or end is Integer.MIN_VALUE counts as cleared. Updates to a cleared window are refused
 * until setCurrentIndex or resetOverall restores the plan defaults.
 */
package com.didi.hawiinav.route.data;

import com.didi.hawaii.utils.HWSystem;

import java.util.HashMap;
import java.util.Map;

public final class PassPointTracker {
    public static class TimeSlot {
        private final int index;
        private int startTime;
        private int endTime;

        TimeSlot(int index, int startTime, int endTime) {
            this.index = index;
            this.startTime = startTime;
            this.endTime = endTime;
        }

        public void set(int startTime, int endTime) {
            this.startTime = startTime;
            this.endTime = endTime;
        }

        /**
         * Integer.MIN_VALUE in either field marks the slot cleared, and the getters below then
         * report 0 instead of the raw value.
         */
        public boolean isUnset() {
            return startTime == Integer.MIN_VALUE || endTime == Integer.MIN_VALUE;
        }

        public int getStartTime() {
            return isUnset() ? 0 : startTime;
        }

        public int getEndTime() {
            return isUnset() ? 0 : endTime;
        }

        public int getIndex() {
            return index;
        }
    }

    /**
     * Index of the last pass point reached, -1 before any; volatile so that RoutePlan.getPassIndex
     * reads the latest write across threads.
     */
    volatile int currentIndex = -1;
    private final RoutePlan plan;
    final Map<Integer, TimeSlot> timeSlots = new HashMap<>();
    private final TimeSlot overallSlot;
    private long lastUpdateMillis;
    private boolean hasUpdated;

    PassPointTracker(RoutePlan plan) {
        this.plan = plan;
        // Defaults come from the plan: start is travelTime * 60 and end is endTime, so travelTime
        // 5 gives a start of 300.
        this.overallSlot = new TimeSlot(-1, plan.travelTime * 60, plan.endTime);
    }

    void setCurrentIndex(int index) {
        hasUpdated = false;
        currentIndex = index;
        for (Map.Entry<Integer, TimeSlot> item : timeSlots.entrySet()) {
            TimeSlot slot = item.getValue();
            if (null == slot) {
                continue;
            }

            // 该点及以前的途经点清除时间
            if (item.getKey() <= currentIndex) {
                slot.startTime = slot.endTime = Integer.MIN_VALUE;
            } else {
                // Later points get the plan defaults again, so a slot cleared earlier becomes
                // updatable when the index moves back.
                slot.set(plan.travelTime * 60, plan.endTime);
            }
        }
    }

    void resetOverall() {
        overallSlot.set(plan.travelTime * 60, plan.endTime);
    }

    /**
     * Returns false when no slot has this key or the slot is cleared; otherwise it overwrites both
     * times and returns true, and writing Integer.MIN_VALUE clears the slot.
     */
    boolean updateSlot(int index, int start, int end) {
        TimeSlot slot = timeSlots.get(index);
        if (null != slot) {
            if (slot.isUnset()) {
                return false;
            }
            markUpdated();
            slot.endTime = end;
            slot.startTime = start;
            return true;
        }

        return false;
    }

    boolean updateOverall(int start, int end) {
        if (overallSlot.isUnset()) {
            return false;
        }

        markUpdated();
        overallSlot.startTime = start;
        overallSlot.endTime = end;
        return true;
    }

    /**
     * Returns the live slot object, so callers see later updates without asking again.
     */
    public TimeSlot getOverallSlot() {
        return overallSlot;
    }

    public TimeSlot getTimeSlot(int index) {
        return timeSlots.get(index);
    }

    /**
     * Flags that a time was written since the last setCurrentIndex and stamps when it happened.
     */
    private void markUpdated() {
        if (!hasUpdated) {
            hasUpdated = true;
        }
        lastUpdateMillis = HWSystem.currentTime();
    }

}
