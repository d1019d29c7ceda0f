/*
 * Settings holder that a caller fills through the nested Builder and freezes with build(). The
 * private constructor copies plain values (appKey, appVersion, channel, cache settings) as given
 * and checks each provider: a caller-supplied provider is kept, otherwise a method reference to
 * one of the static default methods is stored. Provider getters therefore always hand back a
 * usable object, but the default providers yield null for strings and the extra-params map and 0
 * for numbers. The class has no setters, so a built config only changes if a provider it holds
 * returns different values over time.
 */
package com.didi.ph.foundation.sdk;

import java.util.Map;

/**
 * 个性化参数配置
 * 对Provider类参数,如果没有配置,将使用默认值
 */

public class FoundationConfig {
    /**
     * Plain values copied from the Builder; appKey, appVersion and channel stay null when their
     * setters were never called.
     */
    private String appKey;
    private String appVersion;
    /**
     * Defaults are true and 600000 ms from the Builder unless setCache was called; this class only
     * stores them.
     */
    private boolean cacheEnabled;
    private long cacheExpireMillis;
    private String channel;
    /**
     * Provider fields are never null once the constructor has run, because each missing one is
     * replaced by a default method reference.
     */
    private TokenProvider tokenProvider;
    private UserIdProvider userIdProvider;
    private PhoneProvider phoneProvider;
    private CityIdProvider cityIdProvider;
    private OrderCityIdProvider orderCityIdProvider;
    private LanguageProvider languageProvider;
    private CountryCodeProvider countryCodeProvider;
    private LatitudeProvider latitudeProvider;
    private LongitudeProvider longitudeProvider;
    private ExtraParamsProvider extraParamsProvider;

    /**
     * Copies Builder state at this moment, so setter calls made on the same Builder after build()
     * do not affect this instance; provider objects themselves are shared, not copied.
     */
    private FoundationConfig(Builder builder) {
        this.appKey = builder.appKey;
        this.appVersion = builder.appVersion;
        this.cacheEnabled = builder.cacheEnabled;
        this.cacheExpireMillis = builder.cacheExpireMillis;
        this.channel = builder.channel;

        // Each ternary keeps the caller's provider if set; e.g. with no setTokenProvider call,
        // getTokenProvider().getToken() returns null, and with no setCityIdProvider call,
        // getCityIdProvider().getCityId() returns 0.
        this.tokenProvider = builder.tokenProvider != null ? builder.tokenProvider : FoundationConfig::defaultToken;
        this.userIdProvider = builder.userIdProvider != null ? builder.userIdProvider : FoundationConfig::defaultUserId;
        this.phoneProvider = builder.phoneProvider != null ? builder.phoneProvider : FoundationConfig::defaultPhone;
        this.cityIdProvider = builder.cityIdProvider != null ? builder.cityIdProvider : FoundationConfig::defaultCityId;
        this.orderCityIdProvider = builder.orderCityIdProvider != null ? builder.orderCityIdProvider : FoundationConfig::defaultOrderCityId;
        this.languageProvider = builder.languageProvider != null ? builder.languageProvider : FoundationConfig::defaultLanguage;
        this.countryCodeProvider = builder.countryCodeProvider != null ? builder.countryCodeProvider : FoundationConfig::defaultCountryCode;
        // With neither location provider set, latitude and longitude both read as 0.0.
        this.latitudeProvider = builder.latitudeProvider != null ? builder.latitudeProvider : FoundationConfig::defaultLatitude;
        this.longitudeProvider = builder.longitudeProvider != null ? builder.longitudeProvider : FoundationConfig::defaultLongitude;
        this.extraParamsProvider = builder.extraParamsProvider != null ? builder.extraParamsProvider : FoundationConfig::defaultExtraParams;
    }

    /**
     * Getters return stored values unchanged; appKey may be null when setAppKey was never called.
     */
    public String getAppKey() {
        return appKey;
    }

    public String getAppVersion() {
        return appVersion;
    }

    public boolean isCacheEnabled() {
        return cacheEnabled;
    }

    public long getCacheExpireMillis() {
        return cacheExpireMillis;
    }

    public String getChannel() {
        return channel;
    }

    /**
     * Safe to call getToken() on the result without a null check on the provider, though the token
     * itself may be null.
     */
    public TokenProvider getTokenProvider() {
        return tokenProvider;
    }

    public UserIdProvider getUserIdProvider() {
        return userIdProvider;
    }

    public PhoneProvider getPhoneProvider() {
        return phoneProvider;
    }

    public CityIdProvider getCityIdProvider() {
        return cityIdProvider;
    }

    public OrderCityIdProvider getOrderCityIdProvider() {
        return orderCityIdProvider;
    }

    public LanguageProvider getLanguageProvider() {
        return languageProvider;
    }

    public CountryCodeProvider getCountryCodeProvider() {
        return countryCodeProvider;
    }

    public LatitudeProvider getLatitudeProvider() {
        return latitudeProvider;
    }

    public LongitudeProvider getLongitudeProvider() {
        return longitudeProvider;
    }

    public ExtraParamsProvider getExtraParamsProvider() {
        return extraParamsProvider;
    }

    /**
     * Static defaults used only as method references in the constructor; each signature matches
     * its provider's single abstract method, e.g. defaultLongitude() fits
     * LongitudeProvider.getLongitude().
     */
    private static double defaultLongitude() {
        return 0d;
    }

    private static String defaultToken() {
        return null;
    }

    private static String defaultUserId() {
        return null;
    }

    private static double defaultLatitude() {
        return 0d;
    }

    private static String defaultLanguage() {
        return null;
    }

    private static int defaultOrderCityId() {
        return 0;
    }

    private static String defaultPhone() {
        return null;
    }

    /**
     * Returns null rather than an empty map, so code reading extra params from an unset provider
     * must handle null.
     */
    private static Map defaultExtraParams() {
        return null;
    }

    private static String defaultCountryCode() {
        return null;
    }

    /**
     * City ID default of 0, the same as defaultOrderCityId, so an unset city and an unset order
     * city read alike.
     */
    private static int defaultCityId() {
        return 0;
    }

    /**
     * 额外参数provider
     */
    public interface ExtraParamsProvider {
        /**
         * 获取额外参数
         *
         * @return 额外参数Map
         */
        Map<String, String> getExtraParams();
    }

    /**
     * 经度provider
     */
    public interface LongitudeProvider {
        /**
         * 获取经度值
         *
         * @return 经度值
         */
        double getLongitude();
    }

    /**
     * 纬度provider
     */
    public interface LatitudeProvider {
        /**
         * 获取纬度值
         *
         * @return 纬度值
         */
        double getLatitude();
    }

    /**
     * 国家编号provider
     */
    public interface CountryCodeProvider {
        /**
         * 获取国家编号
         *
         * @return 国家编号
         */
        String getCountryCode();
    }

    /**
     * 语言provider
     */
    public interface LanguageProvider {
        /**
         * 获取语言
         *
         * @return 语言
         */
        String getLanguage();
    }

    /**
     * 订单城市ID provider
     */
    public interface OrderCityIdProvider {
        /**
         * 获取订单城市ID
         *
         * @return 订单城市ID
         */
        int getOrderCityId();
    }

    /**
     * 城市ID provider
     */
    public interface CityIdProvider {
        /**
         * 获取城市ID
         *
         * @return 城市ID
         */
        int getCityId();
    }

    /**
     * 手机号provider
     */
    public interface PhoneProvider {
        /**
         * 获取手机号
         *
         * @return 手机号
         */
        String getPhone();
    }

    /**
     * token provider
     */
    public interface TokenProvider {
        /**
         * 获取最新token
         *
         * @return token
         */
        String getToken();
    }

    /**
     * uid provider
     */
    public interface UserIdProvider {
        /**
         * 获取UID
         *
         * @return UID
         */
        String getUserId();
    }

    /**
     * 配置构造器
     */
    public static class Builder {
        /**
         * Caching is on unless setCache(false, ...) is called.
         */
        private boolean cacheEnabled = true;
        /**
         * 10 * 60 * 1000 = 600000 ms, i.e. ten minutes; the int product is far below
         * Integer.MAX_VALUE before widening to long.
         */
        private long cacheExpireMillis = 10 * 60 * 1000;

        /**
         * Any provider left null here is swapped for a default in FoundationConfig's constructor,
         * not in the Builder.
         */
        private TokenProvider tokenProvider;
        private UserIdProvider userIdProvider;
        private PhoneProvider phoneProvider;
        private CityIdProvider cityIdProvider;
        private OrderCityIdProvider orderCityIdProvider;
        private LanguageProvider languageProvider;
        private CountryCodeProvider countryCodeProvider;
        private LatitudeProvider latitudeProvider;
        private LongitudeProvider longitudeProvider;
        private ExtraParamsProvider extraParamsProvider;

        /**
         * No default; these stay null unless their setters are called.
         */
        private String appKey;
        private String appVersion;
        private String channel;

        /**
         * 设置应用程序appKey
         *
         * @param appKey 应用程序appKey
         * @return 当前Builder实例
         */
        public Builder setAppKey(String appKey) {
            // Setters store the value and return this for chaining; a second call overwrites the
            // first.
            this.appKey = appKey;
            return this;
        }

        public Builder setAppVersion(String appVersion){
            this.appVersion = appVersion;
            return this;
        }

        /**
         * 设置缓存机制
         *
         * @param cacheEnabled 是否支持缓存
         * @param cacheExpireMillis 缓存超时时间
         * @return Builder
         */
        public Builder setCache(boolean cacheEnabled, long cacheExpireMillis) {
            // Both settings are set together; no range check is made, so a zero or negative expiry
            // is stored as given.
            this.cacheEnabled = cacheEnabled;
            this.cacheExpireMillis = cacheExpireMillis;
            return this;
        }

        /**
         * 设置渠道
         *
         * @param channel 渠道
         * @return Builder
         */
        public Builder setChannel(String channel) {
            this.channel = channel;
            return this;
        }

        /**
         * 设置token获取接口
         *
         * @param tokenProvider token接口
         * @return Builder
         */
        public Builder setTokenProvider(TokenProvider tokenProvider) {
            // Passing null restores the default provider at build time, whose getToken() returns
            // null.
            this.tokenProvider = tokenProvider;
            return this;
        }

        /**
         * 设置用户UID获取接口
         *
         * @param userIdProvider UID获取接口
         * @return Builder
         */
        public Builder setUserIdProvider(UserIdProvider userIdProvider) {
            this.userIdProvider = userIdProvider;
            return this;
        }

        /**
         * 设置用户手机号
         *
         * @param phoneProvider phone接口
         * @return Builder
         */
        public Builder setPhoneProvider(PhoneProvider phoneProvider) {
            this.phoneProvider = phoneProvider;
            return this;
        }

        /**
         * 设置城市ID
         *
         * @param cityIdProvider 城市ID
         * @return Builder
         */
        public Builder setCityIdProvider(CityIdProvider cityIdProvider) {
            // The provider is called by whoever reads it, so the city ID can change between reads
            // without rebuilding the config.
            this.cityIdProvider = cityIdProvider;
            return this;
        }

        /**
         * 设置订单中城市ID
         *
         * @param orderCityIdProvider 订单中城市ID
         * @return Builder
         */
        public Builder setOrderCityIdProvider(OrderCityIdProvider orderCityIdProvider) {
            this.orderCityIdProvider = orderCityIdProvider;
            return this;
        }

        /**
         * 设置语言接口
         *
         * @param languageProvider 语言接口
         * @return Builder
         */
        public Builder setLanguageProvider(LanguageProvider languageProvider) {
            this.languageProvider = languageProvider;
            return this;
        }

        /**
         * 设置国家码接口
         *
         * @param countryCodeProvider 国家码接口
         * @return Builder
         */
        public Builder setCountryCodeProvider(CountryCodeProvider countryCodeProvider) {
            this.countryCodeProvider = countryCodeProvider;
            return this;
        }

        /**
         * 设置纬度接口
         *
         * @param latitudeProvider 纬度接口
         * @return Builder
         */
        public Builder setLatitudeProvider(LatitudeProvider latitudeProvider) {
            this.latitudeProvider = latitudeProvider;
            return this;
        }

        /**
         * 设置经度接口
         *
         * @param longitudeProvider 经度接口
         * @return Builder
         */
        public Builder setLongitudeProvider(LongitudeProvider longitudeProvider) {
            this.longitudeProvider = longitudeProvider;
            return this;
        }

        /**
         * 设置额外参数接口
         *
         * @param extraParamsProvider 额外参数接口
         * @return Builder
         */
        public Builder setExtraParamsProvider(final ExtraParamsProvider extraParamsProvider) {
            // Same rule as the other provider setters: null here means build() installs the
            // default that returns a null map.
            this.extraParamsProvider = extraParamsProvider;
            return this;
        }

        /**
         * Builds a fresh config from the current Builder state on every call, so one Builder can
         * yield several independent configs.
         */
        public FoundationConfig build() {
            return new FoundationConfig(this);
        }
    }
}
