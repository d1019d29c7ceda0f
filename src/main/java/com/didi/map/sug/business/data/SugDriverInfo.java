package com.didi.map.sug.business.data;

/** The driver's identity and app facts the sug requests carry. */
public class SugDriverInfo {
    public String token;
    public long driverId;
    public String accKey;
    public String productId;
    public String cityListHost;
    public String accessKeyId;
    public String companyId;
    public String appMarketChannel;
    public String caseId;
}
