/*
 * Gives the base URLs of the backend services from fixed hosts, adding https to the front of each
 * through buildUrl.
 */
package com.didi.sdk.business.api;

/**
 * 请求环境：各业务服务的域名。域名按名字给出，由网络层的设置映射到实际服务。
 */
public class RequestEnvService {

    private static final RequestEnvService INSTANCE = new RequestEnvService();

    private static final String SCHEME = "https://";

    public static RequestEnvService getInstance() {
        return INSTANCE;
    }

    public String buildUrl(String hostAndPath) {
        return SCHEME + hostAndPath;
    }

    public String getHost() {
        return buildUrl("api.fleetcloud.example/biz-api/v1/");
    }

    /**
     * getEnv, getBaseUrl and getHostUrl all return the v1 API base.
     */
    public String getEnv() {
        return getHost();
    }

    public String getBaseUrl() {
        return getHost();
    }

    public String getHostUrl() {
        return getHost();
    }

    public String getUpdateEnv() {
        return buildUrl("api.fleetcloud.example/biz-api/v2/other/");
    }

    public String getApiV1DriverUrl() {
        return buildUrl("api.fleetcloud.example/biz-api/v1/driver/");
    }

    public String getGeoHost() {
        return buildUrl("geo.fleetcloud.example/");
    }

    /**
     * The mas and omega hosts have no trailing slash.
     */
    public String getMasHost() {
        return buildUrl("mas.fleetcloud.example");
    }

    public String getOmegaHost() {
        return buildUrl("omega.fleetcloud.example");
    }

    public String getPushHost() {
        // Unlike the others, the push host is returned bare, without a scheme.
        return "dpush.fleetcloud.example";
    }

    public String getWebUrl() {
        return buildUrl("page.fleetcloud.example/");
    }
}
