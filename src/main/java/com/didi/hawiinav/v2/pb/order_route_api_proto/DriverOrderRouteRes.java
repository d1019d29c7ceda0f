/*
 * An immutable Wire protobuf message with six tagged fields, and only ret is required. Instances
 * come either from the public constructor or from Builder, whose build checks the required field
 * before handing itself to the private constructor. equals compares all six fields value by value.
 * hashCode folds them into one number, which it stores in the inherited cache the first time it is
 * asked for.
 */
package com.didi.hawiinav.v2.pb.order_route_api_proto;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import okio.ByteString;

/** The order-route service answer: its return code and the route engine pack. */
public final class DriverOrderRouteRes extends Message {
    /** 0 on success, else the service error code. */
    @ProtoField(tag = 1, type = Message.Datatype.INT32, label = Message.Label.REQUIRED)
    public final Integer ret;

    /**
     * Optional text beside ret, left null when the encoded message lacks tag 2.
     */
    @ProtoField(tag = 2, type = Message.Datatype.STRING)
    public final String msg;

    /** A RouteGuidanceInfos, as the route engine packed it. */
    @ProtoField(tag = 3, type = Message.Datatype.BYTES)
    public final ByteString routeEngineResPack;

    /**
     * Optional double, left null when the encoded message lacks tag 4.
     */
    @ProtoField(tag = 4, type = Message.Datatype.DOUBLE)
    public final Double confidence;

    /**
     * Raw bytes kept as received; nothing in this class decodes them.
     */
    @ProtoField(tag = 5, type = Message.Datatype.BYTES)
    public final ByteString extendData;

    /** Traffic events along the routes. */
    @ProtoField(tag = 6, type = Message.Datatype.BYTES)
    public final ByteString event;

    /**
     * Stores the arguments as given with no check, so this path can produce a null ret, which
     * Builder.build would reject.
     */
    public DriverOrderRouteRes(Integer ret, String msg, ByteString routeEngineResPack, Double confidence, ByteString extendData, ByteString event) {
        this.ret = ret;
        this.msg = msg;
        this.routeEngineResPack = routeEngineResPack;
        this.confidence = confidence;
        this.extendData = extendData;
        this.event = event;
    }

    /**
     * setBuilder also carries over any unknown fields the builder kept from a decoded message,
     * which the public constructor cannot do.
     */
    private DriverOrderRouteRes(Builder builder) {
        this(builder.ret, builder.msg, builder.routeEngineResPack, builder.confidence, builder.extendData, builder.event);
        setBuilder(builder);
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof DriverOrderRouteRes)) {
            return false;
        }
        DriverOrderRouteRes o = (DriverOrderRouteRes) other;
        // Message.equals treats two nulls as equal, so an unset field matches only another unset
        // field.
        return equals(ret, o.ret)
                && equals(msg, o.msg)
                && equals(routeEngineResPack, o.routeEngineResPack)
                && equals(confidence, o.confidence)
                && equals(extendData, o.extendData)
                && equals(event, o.event);
    }

    @Override
    public int hashCode() {
        int result = hashCode;
        // Zero marks the cache as empty, so a message whose fields happen to hash to 0 is
        // recomputed on every call.
        if (result == 0) {
            // A null field counts as 0, and each step multiplies the running total by 37. With ret
            // 5 and every other field null, the result is 5 × 37^5 = 346719785.
            result = (ret != null ? ret.hashCode() : 0);
            result = result * 37 + (msg != null ? msg.hashCode() : 0);
            result = result * 37 + (routeEngineResPack != null ? routeEngineResPack.hashCode() : 0);
            result = result * 37 + (confidence != null ? confidence.hashCode() : 0);
            result = result * 37 + (extendData != null ? extendData.hashCode() : 0);
            result = result * 37 + (event != null ? event.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    /**
     * A mutable, chainable holder whose public fields may also be set directly before build.
     */
    public static final class Builder extends Message.Builder<DriverOrderRouteRes> {
        public Integer ret;
        public String msg;
        public ByteString routeEngineResPack;
        public Double confidence;
        public ByteString extendData;
        public ByteString event;

        public Builder() {
        }

        public Builder(DriverOrderRouteRes message) {
            super(message);
            // A null source leaves every field null, like the no-argument constructor.
            if (message == null) {
                return;
            }
            this.ret = message.ret;
            this.msg = message.msg;
            this.routeEngineResPack = message.routeEngineResPack;
            this.confidence = message.confidence;
            this.extendData = message.extendData;
            this.event = message.event;
        }

        public Builder ret(Integer ret) {
            this.ret = ret;
            return this;
        }

        public Builder msg(String msg) {
            this.msg = msg;
            return this;
        }

        public Builder routeEngineResPack(ByteString routeEngineResPack) {
            this.routeEngineResPack = routeEngineResPack;
            return this;
        }

        public Builder confidence(Double confidence) {
            this.confidence = confidence;
            return this;
        }

        public Builder extendData(ByteString extendData) {
            this.extendData = extendData;
            return this;
        }

        public Builder event(ByteString event) {
            this.event = event;
            return this;
        }

        @Override
        public DriverOrderRouteRes build() {
            // Fails when ret is still null, since it is the one REQUIRED field.
            checkRequiredFields();
            return new DriverOrderRouteRes(this);
        }
    }
}
