/*
 * Wire protobuf response to a location request. It holds a ret code (tag 1), a message string (tag
 * 2), and a repeated list of UserLocation entries (tag 3). The Builder collects these, and build
 * passes them through the public constructor.
 */
package com.didi.nav.sdk.driver.psglocation.pb;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.List;

public final class UserLocationRes extends Message {
    @ProtoField(tag = 1, type = Message.Datatype.INT32)
    public final Integer ret;

    @ProtoField(tag = 2, type = Message.Datatype.STRING)
    public final String msg;

    @ProtoField(tag = 3, label = Message.Label.REPEATED, messageType = UserLocation.class)
    public final List<UserLocation> userLocations;

    public UserLocationRes(Integer ret, String msg, List<UserLocation> userLocations) {
        this.ret = ret;
        this.msg = msg;
        // Stores an unmodifiable copy of the list, so the message's list cannot change after
        // construction.
        this.userLocations = immutableCopyOf(userLocations);
    }

    private UserLocationRes(Builder builder) {
        this(builder.ret, builder.msg, builder.userLocations);
        setBuilder(builder);
    }

    public static final class Builder extends Message.Builder<UserLocationRes> {
        public Integer ret;
        public String msg;
        public List<UserLocation> userLocations;

        public Builder ret(Integer ret) {
            this.ret = ret;
            return this;
        }

        public Builder msg(String msg) {
            this.msg = msg;
            return this;
        }

        public Builder userLocations(List<UserLocation> userLocations) {
            // Rejects a list with null elements, so every stored UserLocation is non-null.
            this.userLocations = checkForNulls(userLocations);
            return this;
        }

        @Override
        public UserLocationRes build() {
            return new UserLocationRes(this);
        }
    }
}
