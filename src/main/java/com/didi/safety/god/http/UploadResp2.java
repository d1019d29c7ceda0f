package com.didi.safety.god.http;

/** Answer to a card upload: the recognized VIN and the car's brand/series (updated by a VIN re-query). */
public class UploadResp2 {
    public String vin;
    public String brandId;
    public String seriesId;
}
