package com.didi.safety.god.http;

/** Car found for a VIN: its description and brand/series. */
public class VinAnalizeResp2 {
    public String carInfo;
    public String brandId;
    public String seriesId;
}
