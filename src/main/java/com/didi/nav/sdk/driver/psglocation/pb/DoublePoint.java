/*
 * Wire protobuf message for one coordinate pair, with dlat at tag 1 and dlng at tag 2, both
 * optional doubles. The Builder collects the values fluently, and build passes them through the
 * public constructor.
 */
package com.didi.nav.sdk.driver.psglocation.pb;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class DoublePoint extends Message {
    @ProtoField(tag = 1, type = Message.Datatype.DOUBLE)
    public final Double dlat;

    @ProtoField(tag = 2, type = Message.Datatype.DOUBLE)
    public final Double dlng;

    /**
     * The fields are boxed, so null stands for a field that is not set.
     */
    public DoublePoint(Double dlat, Double dlng) {
        this.dlat = dlat;
        this.dlng = dlng;
    }

    private DoublePoint(Builder builder) {
        this(builder.dlat, builder.dlng);
        // setBuilder carries the builder's remaining Message state over to the new message.
        setBuilder(builder);
    }

    public static final class Builder extends Message.Builder<DoublePoint> {
        public Double dlat;
        public Double dlng;

        public Builder dlat(Double dlat) {
            this.dlat = dlat;
            return this;
        }

        public Builder dlng(Double dlng) {
            this.dlng = dlng;
            return this;
        }

        @Override
        public DoublePoint build() {
            return new DoublePoint(this);
        }
    }
}
