package com.didi.safety.god.util;

/** Which checks a card type (the detector's algo type, see CardUtils) gets. */
public final class CardTypeUtils {
    /** The vehicle license (main page) and the car photo carry the VIN. */
    private static final int VEHICLE_LICENSE = 5;
    private static final int CAR = 8;

    private CardTypeUtils() {
    }

    public static boolean supportsVinCheck(int cardType) {
        return cardType == VEHICLE_LICENSE || cardType == CAR;
    }

    /** Paper cards are checked for blur and glare; the car photo is not. */
    public static boolean needsQualityCheck(int cardType) {
        return cardType != CAR;
    }
}
