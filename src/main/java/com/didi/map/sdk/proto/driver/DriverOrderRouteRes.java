/*
 * Wire protobuf message that holds a repeated list of OdPoint entries.
 */
package com.didi.map.sdk.proto.driver;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;
import java.util.List;

public final class DriverOrderRouteRes extends Message {
    /**
     * messageType names the element class because List's element type is erased at runtime, and
     * Wire needs that class to decode each entry.
     */
    @ProtoField(tag = 1, label = Message.Label.REPEATED, messageType = OdPoint.class)
    public final List<OdPoint> odPoints;

    public DriverOrderRouteRes(List<OdPoint> odPoints) {
        this.odPoints = immutableCopyOf(odPoints);
    }

    private DriverOrderRouteRes(Builder builder) {
        this(builder.odPoints);
        setBuilder(builder);
    }

    public static final class Builder extends Message.Builder<DriverOrderRouteRes> {
        public List<OdPoint> odPoints;

        public Builder odPoints(List<OdPoint> odPoints) {
            // checkForNulls rejects a list holding a null element at set time; the builder keeps
            // the list it was given until build.
            this.odPoints = checkForNulls(odPoints);
            return this;
        }

        @Override
        public DriverOrderRouteRes build() {
            return new DriverOrderRouteRes(this);
        }
    }
}
