/*
 * Wire protobuf request asking for user locations. It carries a repeated list of UserInfo entries
 * at tag 1 and a token string at tag 2. The Builder collects both, and build passes them through
 * the public constructor.
 */
package com.didi.nav.sdk.driver.psglocation.pb;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.List;

public final class UserLocationReq extends Message {
    @ProtoField(tag = 1, label = Message.Label.REPEATED, messageType = UserInfo.class)
    public final List<UserInfo> users;

    @ProtoField(tag = 2, type = Message.Datatype.STRING)
    public final String token;

    public UserLocationReq(List<UserInfo> users, String token) {
        // Stores an unmodifiable copy, so later changes to the caller's list do not reach the
        // message.
        this.users = immutableCopyOf(users);
        this.token = token;
    }

    private UserLocationReq(Builder builder) {
        this(builder.users, builder.token);
        setBuilder(builder);
    }

    public static final class Builder extends Message.Builder<UserLocationReq> {
        public List<UserInfo> users;
        public String token;

        public Builder users(List<UserInfo> users) {
            // checkForNulls rejects a list that contains a null entry, so a bad list fails here
            // rather than when the message is built.
            this.users = checkForNulls(users);
            return this;
        }

        public Builder token(String token) {
            this.token = token;
            return this;
        }

        @Override
        public UserLocationReq build() {
            return new UserLocationReq(this);
        }
    }
}
