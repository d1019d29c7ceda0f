/* Stand-in for the key-report SDK's fixed report info: who reports (user, device, product) and how the report page looks. */
package com.didi.sdk.keyreport.reportparameter.input;

import com.didi.sdk.keyreport.ReportExtraParam;

public class FixInfo {
    private String imei;
    private String cityId;
    private String appVersion;
    private String orderId;
    private String userId;
    private String phone;
    private String userType;
    private String requesterType;
    private String productId;
    private String accKey;
    private String token;
    private ReportExtraParam extraParam;
    private boolean nightMode;
    private boolean enabled;
    private String version;

    public String getImei() {
        return imei;
    }

    public String getAppVersion() {
        return appVersion;
    }

    public String getUserId() {
        return userId;
    }

    public String getPhone() {
        return phone;
    }

    public String getUserType() {
        return userType;
    }

    public String getRequesterType() {
        return requesterType;
    }

    public String getProductId() {
        return productId;
    }

    public String getAccKey() {
        return accKey;
    }

    public String getToken() {
        return token;
    }

    public void setExtraParam(ReportExtraParam extraParam) {
        this.extraParam = extraParam;
    }

    public void setNightMode(boolean nightMode) {
        this.nightMode = nightMode;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public static class Builder {
        private final FixInfo info = new FixInfo();

        public Builder imei(String imei) {
            info.imei = imei;
            return this;
        }

        public Builder cityId(String cityId) {
            info.cityId = cityId;
            return this;
        }

        public Builder appVersion(String appVersion) {
            info.appVersion = appVersion;
            return this;
        }

        public Builder orderId(String orderId) {
            info.orderId = orderId;
            return this;
        }

        public Builder userId(String userId) {
            info.userId = userId;
            return this;
        }

        public Builder phone(String phone) {
            info.phone = phone;
            return this;
        }

        public Builder userType(String userType) {
            info.userType = userType;
            return this;
        }

        public Builder requesterType(String requesterType) {
            info.requesterType = requesterType;
            return this;
        }

        public Builder productId(String productId) {
            info.productId = productId;
            return this;
        }

        public Builder accKey(String accKey) {
            info.accKey = accKey;
            return this;
        }

        public Builder token(String token) {
            info.token = token;
            return this;
        }

        public FixInfo build() {
            return info;
        }
    }
}
