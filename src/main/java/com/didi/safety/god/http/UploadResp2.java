package com.didi.safety.god.http;

/** Answer to a card upload: the recognized VIN and the car's brand/series (updated by a VIN re-query). */
public class UploadResp2 {
    public String vin;
    public String brandId;
    public String seriesId;

    /** Codes whose answer the result page shows (success, and the rule / missing-field outcomes). */
    public static boolean isSuccess(int code) {
        return code == 100000 || code == 100004 || code == 100005 || code == 100006 || code == 100012
                || code == 100017;
    }

    /** The uploaded files as the server stored them. */
    public String img;
    public String video;
    /** Offer the customer-service link. */
    public boolean showHelp;
    /** Names of the fields the card misses, and the tip (HTML) about them. */
    public String[] fieldMiss;
    public String bugFieldTips;
    /** Rule tip / result title and body, and the car found by the VIN (HTML). */
    public String title;
    public String body;
    public String carInfo;

    public static boolean isAcceptedCode(int code) {
        return isSuccess(code);
    }
}
