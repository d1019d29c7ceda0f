package com.didi.sdk.business.api;

/**
 * 全局配置：服务端配置（服务端时间）
 */
public class ConfigService {

    private static final ConfigService INSTANCE = new ConfigService();

    private final ServerConfig mServerConfig = new ServerConfig();

    public static ConfigService getInstance() {
        return INSTANCE;
    }

    public ServerConfig getServerConfig() {
        return mServerConfig;
    }

    public static class ServerConfig {

        /** 服务端时间（秒）：no server clock offset reaches the app here, so the device clock. */
        public long getServerTime() {
            return System.currentTimeMillis() / 1000L;
        }
    }
}
