/*
 * The Wire protobuf message carrying a driver's navigation settings. Fields 1 to 12 are boxed, so
 * each can be null, meaning not set. MapSettingProvider.buildSettingData copies every non-null
 * field except timestamp onto the default settings. A message is built either through the public
 * constructor or through Builder, whose setters each return the builder for chaining. Neither path
 * checks any field.
 */
package com.didi.map.setting.sdk.business.pb;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class ConfInfo extends Message {
    @ProtoField(tag = 1, type = Message.Datatype.INT64)
    public final Long timestamp;

    /**
     * Its getValue indexes MapSettingProvider's package table.
     */
    @ProtoField(tag = 2, type = Message.Datatype.ENUM)
    public final NaviType naviType;

    /**
     * Copied to MapSettingData.autoNav, while tripAutoNavi goes to tripAutoNav.
     */
    @ProtoField(tag = 3, type = Message.Datatype.BOOL)
    public final Boolean autoNavi;

    @ProtoField(tag = 4, type = Message.Datatype.BOOL)
    public final Boolean tripAutoNavi;

    /**
     * Stored as getValue plus one, so Auto (0) is saved as 1.
     */
    @ProtoField(tag = 5, type = Message.Datatype.ENUM)
    public final NightMode nightmode;

    /**
     * Stored with the same +1 shift as nightmode.
     */
    @ProtoField(tag = 6, type = Message.Datatype.ENUM)
    public final ViewMode viewMode;

    /**
     * Three states: null keeps the default, while true or false replaces it. For example, false
     * here turns off traffic, which is on by default.
     */
    @ProtoField(tag = 7, type = Message.Datatype.BOOL)
    public final Boolean traffic;

    @ProtoField(tag = 8, type = Message.Datatype.BOOL)
    public final Boolean dstGuideLine;

    @ProtoField(tag = 9, type = Message.Datatype.BOOL)
    public final Boolean broadcast;

    @ProtoField(tag = 10, type = Message.Datatype.BOOL)
    public final Boolean lightColumn;

    @ProtoField(tag = 11, type = Message.Datatype.BOOL)
    public final Boolean mjoNavi;

    @ProtoField(tag = 12, type = Message.Datatype.BOOL)
    public final Boolean voiceAssist;

    /**
     * Takes all twelve fields in tag order, with null allowed for any of them. Swapping two
     * Boolean arguments still compiles, so the order has to be kept by hand.
     */
    public ConfInfo(Long timestamp, NaviType naviType, Boolean autoNavi, Boolean tripAutoNavi, NightMode nightmode, ViewMode viewMode, Boolean traffic, Boolean dstGuideLine, Boolean broadcast, Boolean lightColumn, Boolean mjoNavi, Boolean voiceAssist) {
        this.timestamp = timestamp;
        this.naviType = naviType;
        this.autoNavi = autoNavi;
        this.tripAutoNavi = tripAutoNavi;
        this.nightmode = nightmode;
        this.viewMode = viewMode;
        this.traffic = traffic;
        this.dstGuideLine = dstGuideLine;
        this.broadcast = broadcast;
        this.lightColumn = lightColumn;
        this.mjoNavi = mjoNavi;
        this.voiceAssist = voiceAssist;
    }

    /**
     * Reads the builder's twelve fields and hands the builder itself to the Wire base class
     * through setBuilder.
     */
    private ConfInfo(Builder builder) {
        this(builder.timestamp, builder.naviType, builder.autoNavi, builder.tripAutoNavi, builder.nightmode, builder.viewMode, builder.traffic, builder.dstGuideLine, builder.broadcast, builder.lightColumn, builder.mjoNavi, builder.voiceAssist);
        setBuilder(builder);
    }

    /**
     * Its fields are public and mutable, so they can be assigned directly as well as through the
     * chained setters.
     */
    public static final class Builder extends Message.Builder<ConfInfo> {
        public Long timestamp;
        public NaviType naviType;
        public Boolean autoNavi;
        public Boolean tripAutoNavi;
        public NightMode nightmode;
        public ViewMode viewMode;
        public Boolean traffic;
        public Boolean dstGuideLine;
        public Boolean broadcast;
        public Boolean lightColumn;
        public Boolean mjoNavi;
        public Boolean voiceAssist;

        public Builder timestamp(Long timestamp) {
            this.timestamp = timestamp;
            return this;
        }

        public Builder naviType(NaviType naviType) {
            this.naviType = naviType;
            return this;
        }

        public Builder autoNavi(Boolean autoNavi) {
            this.autoNavi = autoNavi;
            return this;
        }

        public Builder tripAutoNavi(Boolean tripAutoNavi) {
            this.tripAutoNavi = tripAutoNavi;
            return this;
        }

        public Builder nightmode(NightMode nightmode) {
            this.nightmode = nightmode;
            return this;
        }

        public Builder viewMode(ViewMode viewMode) {
            this.viewMode = viewMode;
            return this;
        }

        public Builder traffic(Boolean traffic) {
            this.traffic = traffic;
            return this;
        }

        public Builder dstGuideLine(Boolean dstGuideLine) {
            this.dstGuideLine = dstGuideLine;
            return this;
        }

        public Builder broadcast(Boolean broadcast) {
            this.broadcast = broadcast;
            return this;
        }

        public Builder lightColumn(Boolean lightColumn) {
            this.lightColumn = lightColumn;
            return this;
        }

        public Builder mjoNavi(Boolean mjoNavi) {
            this.mjoNavi = mjoNavi;
            return this;
        }

        public Builder voiceAssist(Boolean voiceAssist) {
            this.voiceAssist = voiceAssist;
            return this;
        }

        @Override
        public ConfInfo build() {
            // Each call makes a new message from the builder's current values. Later setter calls
            // do not change messages already built.
            return new ConfInfo(this);
        }
    }
}
