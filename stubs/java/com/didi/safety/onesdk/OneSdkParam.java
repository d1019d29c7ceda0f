/* Stand-in for the OneSdk capture SDK's start parameters. */
package com.didi.safety.onesdk;

import java.util.List;

/**
 * Each Builder setter writes into one shared OneSdkParam and returns the builder for chaining;
 * build returns that same instance, not a copy.
 */
public class OneSdkParam {
    public String token;
    public int bizCode;
    public String keeperId;
    public BIZ_TYPE bizType;
    public List<String> cardArray;
    public String cameraPermissionInstructions;
    public String host;
    public String extraInfo;

    public static class Builder {
        private final OneSdkParam param = new OneSdkParam();

        public Builder token(String token) {
            param.token = token;
            return this;
        }

        public Builder bizCode(int bizCode) {
            param.bizCode = bizCode;
            return this;
        }

        public Builder keeperId(String keeperId) {
            param.keeperId = keeperId;
            return this;
        }

        public Builder bizType(BIZ_TYPE bizType) {
            param.bizType = bizType;
            return this;
        }

        public Builder cardArray(List<String> cardArray) {
            param.cardArray = cardArray;
            return this;
        }

        public Builder cameraPermissionInstructions(String text) {
            param.cameraPermissionInstructions = text;
            return this;
        }

        public Builder host(String host) {
            param.host = host;
            return this;
        }

        public Builder extraInfo(String extraInfo) {
            param.extraInfo = extraInfo;
            return this;
        }

        public OneSdkParam build() {
            return param;
        }
    }
}
