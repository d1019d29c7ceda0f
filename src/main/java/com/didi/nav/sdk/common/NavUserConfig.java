package com.didi.nav.sdk.common;

/** The driver the nav SDK works for: id, product line and session token, handed in by the host app. */
public final class NavUserConfig {

    private static final NavUserConfig INSTANCE = new NavUserConfig();

    private long driverId;
    private int productId;
    private String token;

    private NavUserConfig() {
    }

    public static NavUserConfig getInstance() {
        return INSTANCE;
    }

    public void setUserInfo(long driverId, int productId, String token) {
        this.driverId = driverId;
        this.productId = productId;
        this.token = token;
    }

    public long getDriverId() {
        return driverId;
    }

    public int getProductId() {
        return productId;
    }

    public String getToken() {
        return token;
    }
}
