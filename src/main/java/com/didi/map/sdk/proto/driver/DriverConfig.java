/*
 * Wire protobuf message holding two optional settings: a flag for starting navigation
 * automatically and the name of a default navigation engine. Builder collects both, and build
 * passes them to the private constructor, which also keeps the builder's unknown fields.
 */
package com.didi.map.sdk.proto.driver;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class DriverConfig extends Message {
    /**
     * Boxed Boolean, so null means unset and differs from false; readers must check for null
     * before unboxing.
     */
    @ProtoField(tag = 1, type = Message.Datatype.BOOL)
    public final Boolean autoStartNavi;

    @ProtoField(tag = 2, type = Message.Datatype.STRING)
    public final String defaultNaviEngine;

    public DriverConfig(Boolean autoStartNavi, String defaultNaviEngine) {
        this.autoStartNavi = autoStartNavi;
        this.defaultNaviEngine = defaultNaviEngine;
    }

    private DriverConfig(Builder builder) {
        this(builder.autoStartNavi, builder.defaultNaviEngine);
        setBuilder(builder);
    }

    public static final class Builder extends Message.Builder<DriverConfig> {
        public Boolean autoStartNavi;
        public String defaultNaviEngine;

        public Builder autoStartNavi(Boolean autoStartNavi) {
            this.autoStartNavi = autoStartNavi;
            return this;
        }

        public Builder defaultNaviEngine(String defaultNaviEngine) {
            this.defaultNaviEngine = defaultNaviEngine;
            return this;
        }

        @Override
        public DriverConfig build() {
            return new DriverConfig(this);
        }
    }
}
