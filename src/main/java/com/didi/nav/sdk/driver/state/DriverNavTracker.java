package com.didi.nav.sdk.driver.state;

/** Business type and nav stage (1 pickup/wait, 2 trip) that the driver's nav tracking events carry. */
public final class DriverNavTracker {

    private static final DriverNavTracker INSTANCE = new DriverNavTracker();

    private String bizType = "";
    private int navStage;

    private DriverNavTracker() {
    }

    public static DriverNavTracker getInstance() {
        return INSTANCE;
    }

    public void setBizType(String bizType) {
        this.bizType = bizType;
    }

    public String getBizType() {
        return bizType;
    }

    public void setNavStage(int navStage) {
        this.navStage = navStage;
    }
}
