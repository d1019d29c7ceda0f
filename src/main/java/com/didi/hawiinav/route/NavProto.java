/*
 * Holds Wire protobuf messages for the navigation server; the private constructor keeps it from
 * being instantiated. EnlargeMapRequest is made only through its Builder: fields are set on the
 * builder, then build() puts them into the message's final fields.
 */
package com.didi.hawiinav.route;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

/** Messages sent to the navigation server. */
public final class NavProto {
    private NavProto() {
    }

    /** Asks for the vector enlargement image of a route point. */
    public static final class EnlargeMapRequest extends Message {
        /**
         * Tags 1 to 6 fix each field's position on the wire. Changing a tag or type makes encoded
         * requests disagree with a decoder that uses the old numbering.
         */
        @ProtoField(tag = 1, type = Message.Datatype.INT64)
        public final Long routeId;
        @ProtoField(tag = 2, type = Message.Datatype.INT32)
        public final Integer index;
        @ProtoField(tag = 3, type = Message.Datatype.INT32)
        public final Integer version;
        @ProtoField(tag = 4, type = Message.Datatype.INT32)
        public final Integer clientType;
        @ProtoField(tag = 5, type = Message.Datatype.STRING)
        public final String clientId;
        @ProtoField(tag = 6, type = Message.Datatype.STRING)
        public final String clientVersion;

        private EnlargeMapRequest(Builder builder) {
            routeId = builder.routeId;
            index = builder.index;
            version = builder.version;
            clientType = builder.clientType;
            clientId = builder.clientId;
            clientVersion = builder.clientVersion;
            // Attaches the unknown fields the builder collected to the message.
            setBuilder(builder);
        }

        public static Builder newBuilder() {
            return new Builder();
        }

        public static final class Builder extends Message.Builder<EnlargeMapRequest> {
            /**
             * Null fields stay unset and are left out of the encoding. For example, a builder
             * given only setRouteId(42) and setIndex(3) encodes just tags 1 and 2.
             */
            public Long routeId;
            public Integer index;
            public Integer version;
            public Integer clientType;
            public String clientId;
            public String clientVersion;

            public Builder routeId(Long routeId) {
                this.routeId = routeId;
                return this;
            }

            public Builder index(Integer index) {
                this.index = index;
                return this;
            }

            public Builder version(Integer version) {
                this.version = version;
                return this;
            }

            public Builder clientType(Integer clientType) {
                this.clientType = clientType;
                return this;
            }

            public Builder clientId(String clientId) {
                this.clientId = clientId;
                return this;
            }

            public Builder clientVersion(String clientVersion) {
                this.clientVersion = clientVersion;
                return this;
            }

            /**
             * The set methods take primitives, box them and delegate to the fluent setters. Both
             * styles write the same field, and the later call wins.
             */
            public Builder setRouteId(long routeId) {
                return routeId(routeId);
            }

            public Builder setIndex(int index) {
                return index(index);
            }

            public Builder setVersion(int version) {
                return version(version);
            }

            public Builder setClientType(int clientType) {
                return clientType(clientType);
            }

            public Builder setClientId(String clientId) {
                return clientId(clientId);
            }

            public Builder setClientVersion(String clientVersion) {
                return clientVersion(clientVersion);
            }

            @Override
            public EnlargeMapRequest build() {
                // Each call makes a new message from the builder's current values, so one builder
                // can produce several requests.
                return new EnlargeMapRequest(this);
            }
        }
    }
}
