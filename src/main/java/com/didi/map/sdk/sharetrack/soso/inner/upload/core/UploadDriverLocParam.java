/*
 * Holds one driver location report: position, heading, speed, accuracy, three timestamps, two
 * integer lists, route-matching values and device and session fields. Values are gathered through
 * the nested Builder's chained setters and copied field by field into the outer object when
 * build() is called. The outer class has no setters, so after construction its fields change only
 * through the list objects it shares with the Builder. Any field never set on the Builder keeps
 * Java's default: null for strings and lists, zero for numbers. toString renders every field and
 * is the only place in the shown code where the fields are read.
 */
package com.didi.map.sdk.sharetrack.soso.inner.upload.core;

import java.util.List;

public class UploadDriverLocParam {

    /**
     * This is the only field not taken from the Builder, so every instance reports "Android" and
     * nothing can change it.
     */
    private String os = "Android";
    private String appState;
    private String appPage;
    //异常场景
    private int abnormalScene;
    private String imei;
    private String token;
    private String didiVersion;
    private String driverPhoneNum;
    // 司机ID
    private long driverId;
    // 业务场景
    private int bizType;
    /**
     * These are stored by reference from the Builder, so later changes to the list passed to
     * setEtas or setEdas show up in this object and in its toString output; they are null when
     * never set.
     */
    private List<Integer> etas;
    private List<Integer> edas;
    /**
     * These are three independent long values copied unchanged from the Builder; nothing here
     * checks their order or how they relate, and each is 0 when not set.
     */
    private long timeStampForThisDevice;
    private long timeStampForGetLocation;
    private long timeStampForGPS;
    /**
     * Heading, speed, accuracy and the coordinates pass through with no range checks, so a report
     * built without setLatitude and setLongitude carries 0.0, 0.0.
     */
    private float directionAngle;
    private double latitude;
    private double longitude;
    private float velocity;
    private float accuracy;
    private String gpsSource;
    private String routeId;
    /**
     * geoIndex and geoDistanceM default to 0, which cannot be told apart from a real index 0 or a
     * distance of 0 here.
     */
    private int geoIndex;
    private int geoDistanceM;
    // route linkId

    private String linkId;

    private String mapVersion;

    /**
     * Copies the Builder's 25 fields one by one; a null builder throws NullPointerException at the
     * first read. A new field has to be added to the Builder, to this constructor and to toString
     * together, or it stays at its default.
     */
    public UploadDriverLocParam(Builder builder) {
        this.appState = builder.appState;
        this.appPage = builder.appPage;
        this.abnormalScene = builder.abnormalScene;
        this.imei = builder.imei;
        this.token = builder.token;
        this.didiVersion = builder.didiVersion;
        this.driverPhoneNum = builder.driverPhoneNum;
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

    @Override
    public String toString() {
        // Strings are wrapped in single quotes except appState, appPage and linkId, which print
        // bare, while driverId, though a long, is quoted, e.g. driverId='42'. A null string prints
        // as null, or as 'null' where quoted, and lists print through their own toString, e.g.
        // etas=[120, 300].
        return "UploadDriverLocParam{" +
                "os='" + os + '\'' +
                ", appState=" + appState +
                ", appPage=" + appPage +
                ", abnormalScene=" + abnormalScene +
                ", imei='" + imei + '\'' +
                ", token='" + token + '\'' +
                ", didiVersion='" + didiVersion + '\'' +
                ", driverPhoneNum='" + driverPhoneNum + '\'' +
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
     * Each setter assigns one field and returns this so calls can be chained. There are no
     * required fields and no validation, so build() always succeeds. One Builder can be built
     * repeatedly, each call giving a new snapshot of its scalar values while the list references
     * stay shared.
     */
    public static class Builder {
        private String appState;
        private String appPage;
        private int abnormalScene;
        private String imei;
        private String token;
        private String didiVersion;
        private String driverPhoneNum;
        private long driverId;
        private int bizType;
        private long timeStampForThisDevice;
        private long timeStampForGetLocation;
        private long timeStampForGPS;
        private List<Integer> etas;
        private List<Integer> edas;
        private float directionAngle;
        private double latitude;
        private double longitude;
        private float velocity;
        private float accuracy;
        private String gpsSource;
        private String routeId;
        private int geoIndex;
        private int geoDistanceM;
        private String linkId;
        private String mapVersion;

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

        public Builder setDriverPhoneNum(String driverPhoneNum) {
            this.driverPhoneNum = driverPhoneNum;
            return this;
        }

        public Builder setDriverId(long driverId) {
            this.driverId = driverId;
            return this;
        }

        public Builder setBizType(int bizType) {
            this.bizType = bizType;
            return this;
        }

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
         * Keeps the caller's list itself rather than a copy, so that same list ends up in every
         * report built from this Builder afterwards.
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
         * Hands all copying to the outer constructor, so the result reflects the Builder's state
         * at this moment; later setter calls do not affect an object already built.
         */
        public UploadDriverLocParam build() {
            return new UploadDriverLocParam(this);
        }
    }

}
