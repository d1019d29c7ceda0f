/*
 * Holds one driver location report: app and device identity, a GPS fix with three timestamps,
 * route-matching data (route, geo index, distance, link, map version) and ETA/EDA lists. Instances
 * come only from the nested Builder: callers chain its setters, then build() passes the builder to
 * the constructor, which copies each field across. Nothing is validated, so any value never set
 * stays null or 0. The os field is always "Android" because it has no setter. No getters are
 * declared, and toString is the only place this class reads the values back.
 */
package com.didi.nav.sdk.driver.upload;

import java.util.List;

/**
 * Description: 司机位置上报参数
 */

public class UploadDriverLocParam {
    /**
     * app状态
     */
    private String appState;
    /**
     * app所在页面
     */
    private String appPage;
    /**
     * 异常场景标识
     */
    private int abnormalScene;
    /**
     * Identity strings copied from the builder; toString prints each one inside quotes, so an
     * unset value appears as 'null'.
     */
    private String imei;
    private String token;
    private String didiVersion;
    /**
     * 系统，固定为Android
     */
    private String os = "Android";
    /**
     * driver id
     */
    private long driverId;
    /**
     * 业务类型
     */
    private int bizType;

    /**
     * eta列表
     */
    private List<Integer> etas;
    /**
     * eda列表
     */
    private List<Integer> edas;
    /**
     * 本设备当前时间
     */
    private long timeStampForThisDevice;
    /**
     * 司机APP采集到GPS的时刻
     */
    private long timeStampForGetLocation;
    /**
     * GPS时间
     */
    private long timeStampForGPS;
    /**
     * 方向角
     */
    private float directionAngle;
    /**
     * 纬度
     */
    private double latitude;
    /**
     * 经度
     */
    private double longitude;
    /**
     * 速度
     */
    private float velocity;
    /**
     * 精度
     */
    private float accuracy;
    /**
     * gps source
     */
    private String gpsSource;

    /**
     * 路线id
     */
    private String routeId;
    /**
     * 路线上的坐标序号
     */
    private int geoIndex;
    /**
     * 司机所在位置与geoIndex位置的距离。
     */
    private int geoDistanceM;
    /**
     * 司机所在位置的路段ID
     */
    private String linkId;
    /**
     * map version
     */
    private String mapVersion;

    /**
     * 额外信息
     */
    private String extraInfo;

    /**
     * Copies the builder's fields one assignment at a time. The etas and edas lists are stored by
     * reference, so later changes to those lists also show up here. A new field has to be added to
     * Builder and to this list of assignments, or it keeps its default.
     */
    public UploadDriverLocParam(Builder builder) {
        this.appState = builder.appState;
        this.appPage = builder.appPage;
        this.abnormalScene = builder.abnormalScene;
        this.imei = builder.imei;
        this.token = builder.token;
        this.didiVersion = builder.didiVersion;
        this.extraInfo = builder.extraInfo;
        this.driverId = builder.driverId;
        this.bizType = builder.bizType;
        this.timeStampForThisDevice = builder.timeStampForThisDevice;
        this.timeStampForGetLocation = builder.timeStampForGetLocation;
        this.timeStampForGPS = builder.timeStampForGPS;
        this.etas = builder.etas;
        this.edas = builder.edas;
        this.directionAngle = builder.directionAngle;
        this.latitude = builder.latitude;
        this.longitude = builder.longitude;
        this.velocity = builder.velocity;
        this.accuracy = builder.accuracy;
        this.gpsSource = builder.gpsSource;
        this.routeId = builder.routeId;
        this.geoIndex = builder.geoIndex;
        this.geoDistanceM = builder.geoDistanceM;
        this.linkId = builder.linkId;
        this.mapVersion = builder.mapVersion;
    }

    /**
     * Prints every field except extraInfo on one line. Example: if only setLatitude(31.2) and
     * setEtas(Arrays.asList(60, 120)) were called, the output holds latitude=31.2, etas=[60, 120],
     * edas=null, imei='null' and driverId='0'.
     */
    @Override
    public String toString() {
        return "UploadDriverLocParam{" +
                "os='" + os + '\'' +
                ", appState=" + appState +
                ", appPage=" + appPage +
                ", abnormalScene=" + abnormalScene +
                ", imei='" + imei + '\'' +
                ", token='" + token + '\'' +
                ", didiVersion='" + didiVersion + '\'' +
                ", driverId='" + driverId + '\'' +
                ", bizType=" + bizType +
                ", etas=" + etas +
                ", edas=" + edas +
                ", timeStampForThisDevice=" + timeStampForThisDevice +
                ", timeStampForGetLocation=" + timeStampForGetLocation +
                ", timeStampForGPS=" + timeStampForGPS +
                ", directionAngle=" + directionAngle +
                ", latitude=" + latitude +
                ", longitude=" + longitude +
                ", velocity=" + velocity +
                ", accuracy=" + accuracy +
                ", gpsSource='" + gpsSource + '\'' +
                ", routeId='" + routeId + '\'' +
                ", geoIndex=" + geoIndex +
                ", geoDistanceM=" + geoDistanceM +
                ", linkId=" + linkId +
                ", mapVersion='" + mapVersion + '\'' +
                '}';
    }

    /**
     * Mutable builder that has the same fields as the outer class except os. It can be reused:
     * each call to build() makes a new object from the values set so far.
     */
    public static class Builder {
        /**
         * app状态
         */
        private String appState;
        /**
         * app所在页面
         */
        private String appPage;
        /**
         * 异常场景标识
         */
        private int abnormalScene;
        private String imei;
        private String token;
        /**
         * didi version
         */
        private String didiVersion;
        /**
         * driver id
         */
        private long driverId;
        /**
         * 业务类型
         */
        private int bizType;

        /**
         * eta列表
         */
        private List<Integer> etas;
        /**
         * eda列表
         */
        private List<Integer> edas;
        /**
         * 本设备当前时间
         */
        private long timeStampForThisDevice;
        /**
         * 司机APP采集到GPS的时刻
         */
        private long timeStampForGetLocation;
        /**
         * GPS时间
         */
        private long timeStampForGPS;
        /**
         * 方向角
         */
        private float directionAngle;
        /**
         * 纬度
         */
        private double latitude;
        /**
         * 经度
         */
        private double longitude;
        /**
         * 速度
         */
        private float velocity;
        /**
         * 精度
         */
        private float accuracy;
        /**
         * gps source
         */
        private String gpsSource;

        /**
         * 路线id
         */
        private String routeId;
        /**
         * 路线上的坐标序号
         */
        private int geoIndex;
        /**
         * 司机所在位置与geoIndex位置的距离。
         */
        private int geoDistanceM;
        /**
         * 司机所在位置的路段ID
         */
        private String linkId;

        /**
         * map version
         */
        private String mapVersion;

        /**
         * 额外信息
         */
        private String extraInfo;

        /**
         * Every setter follows the same pattern. It stores its argument without checks and returns
         * this builder so calls can be chained, and calling a setter again replaces the earlier
         * value.
         */
        public Builder setAppState(String appState) {
            this.appState = appState;
            return this;
        }

        public Builder setAppPage(String appPage) {
            this.appPage = appPage;
            return this;
        }

        public Builder setAbnormalScene(int abnormalScene) {
            this.abnormalScene = abnormalScene;
            return this;
        }

        public Builder setImei(String imei) {
            this.imei = imei;
            return this;
        }

        public Builder setToken(String token) {
            this.token = token;
            return this;
        }

        public Builder setDidiVersion(String didiVersion) {
            this.didiVersion = didiVersion;
            return this;
        }

        public Builder setExtraInfo(String extraInfo) {
            this.extraInfo = extraInfo;
            return this;
        }

        /**
         * If this is never called, driverId reaches the report as 0; bizType behaves the same way.
         */
        public Builder setDriverId(long driverId) {
            this.driverId = driverId;
            return this;
        }

        public Builder setBizType(int bizType) {
            this.bizType = bizType;
            return this;
        }

        /**
         * The three timestamps are stored as the given longs; no unit is checked or converted
         * here, and their order is not compared.
         */
        public Builder setTimeStampForThisDevice(long timeStampForThisDevice) {
            this.timeStampForThisDevice = timeStampForThisDevice;
            return this;
        }

        public Builder setTimeStampForGetLocation(long timeStampForGetLocation) {
            this.timeStampForGetLocation = timeStampForGetLocation;
            return this;
        }

        public Builder setTimeStampForGPS(long timeStampForGPS) {
            this.timeStampForGPS = timeStampForGPS;
            return this;
        }

        /**
         * Keeps the caller's list itself, not a copy. A null list is accepted and prints as
         * etas=null; setEdas works the same way.
         */
        public Builder setEtas(List<Integer> etas) {
            this.etas = etas;
            return this;
        }

        public Builder setEdas(List<Integer> edas) {
            this.edas = edas;
            return this;
        }

        public Builder setDirectionAngle(float directionAngle) {
            this.directionAngle = directionAngle;
            return this;
        }

        /**
         * Latitude and longitude have no range check, so a fix that was never set is reported as
         * 0.0, 0.0.
         */
        public Builder setLatitude(double latitude) {
            this.latitude = latitude;
            return this;
        }

        public Builder setLongitude(double longitude) {
            this.longitude = longitude;
            return this;
        }

        public Builder setVelocity(float velocity) {
            this.velocity = velocity;
            return this;
        }

        public Builder setAccuracy(float accuracy) {
            this.accuracy = accuracy;
            return this;
        }

        public Builder setGpsSource(String gpsSource) {
            this.gpsSource = gpsSource;
            return this;
        }

        public Builder setRouteId(String routeId) {
            this.routeId = routeId;
            return this;
        }

        /**
         * geoIndex and geoDistanceM take any int, and negative values pass through unchanged.
         */
        public Builder setGeoIndex(int geoIndex) {
            this.geoIndex = geoIndex;
            return this;
        }

        public Builder setGeoDistanceM(int geoDistanceM) {
            this.geoDistanceM = geoDistanceM;
            return this;
        }

        public Builder setLinkId(String linkId) {
            this.linkId = linkId;
            return this;
        }

        public Builder setMapVersion(String mapVersion) {
            this.mapVersion = mapVersion;
            return this;
        }

        /**
         * The constructor reads this builder's fields once. Later setter calls do not change
         * objects already built, except through the etas and edas lists they share.
         */
        public UploadDriverLocParam build() {
            return new UploadDriverLocParam(this);
        }
    }
}
