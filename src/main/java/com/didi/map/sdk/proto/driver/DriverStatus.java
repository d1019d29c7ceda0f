/*
 * Wire protobuf message describing one driver status report. It carries ids for the driver,
 * business type, travel and order, plus the app page and foreground state. It also nests a
 * VisitorInfo with client identity and an AdsorbLocInfo position, then adds an abnormal-scene code
 * and two repeated integer lists. Scalars are boxed and may be null, and the constructor passes
 * both lists through Wire's immutableCopyOf. Builder's setters store one field each, the list
 * setters checking elements first, and build routes through the private constructor.
 */
package com.didi.map.sdk.proto.driver;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;
import java.util.List;

public final class DriverStatus extends Message {
    @ProtoField(tag = 1, type = Message.Datatype.INT64)
    public final Long driverID;

    @ProtoField(tag = 2, type = Message.Datatype.INT32)
    public final Integer bizType;

    @ProtoField(tag = 3, type = Message.Datatype.STRING)
    public final String travelID;

    /**
     * orderID is a String here, while OdPoint carries its orderId as an INT64 Long; converting
     * between the two is left to the caller.
     */
    @ProtoField(tag = 4, type = Message.Datatype.STRING)
    public final String orderID;

    /**
     * Enum fields are encoded by their getValue numbers, so LightNavi goes out as 0 and Others as
     * 2.
     */
    @ProtoField(tag = 5, type = Message.Datatype.ENUM)
    public final enumAppPage AppPage;

    @ProtoField(tag = 6, type = Message.Datatype.ENUM)
    public final enumAppState AppState;

    @ProtoField(tag = 7)
    public final VisitorInfo visitorInfo;

    /**
     * The field has the same name as its type; inside this class a bare AdsorbLocInfo in an
     * expression means the field, because Java prefers a variable over a type there.
     */
    @ProtoField(tag = 8)
    public final AdsorbLocInfo AdsorbLocInfo;

    @ProtoField(tag = 9, type = Message.Datatype.INT32)
    public final Integer abnormalScene;

    /**
     * ETAs and EDAs are separate repeated INT32 lists; nothing here ties their lengths together or
     * pairs their entries by index.
     */
    @ProtoField(tag = 10, type = Message.Datatype.INT32, label = Message.Label.REPEATED)
    public final List<Integer> ETAs;

    @ProtoField(tag = 11, type = Message.Datatype.INT32, label = Message.Label.REPEATED)
    public final List<Integer> EDAs;

    public DriverStatus(Long driverID, Integer bizType, String travelID, String orderID, enumAppPage AppPage, enumAppState AppState, VisitorInfo visitorInfo, AdsorbLocInfo AdsorbLocInfo, Integer abnormalScene, List<Integer> ETAs, List<Integer> EDAs) {
        this.driverID = driverID;
        this.bizType = bizType;
        this.travelID = travelID;
        this.orderID = orderID;
        this.AppPage = AppPage;
        this.AppState = AppState;
        this.visitorInfo = visitorInfo;
        this.AdsorbLocInfo = AdsorbLocInfo;
        this.abnormalScene = abnormalScene;
        this.ETAs = immutableCopyOf(ETAs);
        this.EDAs = immutableCopyOf(EDAs);
    }

    private DriverStatus(Builder builder) {
        // Eleven arguments in constructor order; travelID and orderID are both String, and ETAs
        // and EDAs are both List<Integer>, so a swap would compile and silently misplace data.
        this(builder.driverID, builder.bizType, builder.travelID, builder.orderID, builder.AppPage, builder.AppState, builder.visitorInfo, builder.AdsorbLocInfo, builder.abnormalScene, builder.ETAs, builder.EDAs);
        setBuilder(builder);
    }

    public static final class Builder extends Message.Builder<DriverStatus> {
        public Long driverID;
        public Integer bizType;
        public String travelID;
        public String orderID;
        public enumAppPage AppPage;
        public enumAppState AppState;
        public VisitorInfo visitorInfo;
        public AdsorbLocInfo AdsorbLocInfo;
        public Integer abnormalScene;
        public List<Integer> ETAs;
        public List<Integer> EDAs;

        public Builder driverID(Long driverID) {
            this.driverID = driverID;
            return this;
        }

        public Builder bizType(Integer bizType) {
            this.bizType = bizType;
            return this;
        }

        public Builder travelID(String travelID) {
            this.travelID = travelID;
            return this;
        }

        public Builder orderID(String orderID) {
            this.orderID = orderID;
            return this;
        }

        public Builder AppPage(enumAppPage AppPage) {
            this.AppPage = AppPage;
            return this;
        }

        public Builder AppState(enumAppState AppState) {
            this.AppState = AppState;
            return this;
        }

        public Builder visitorInfo(VisitorInfo visitorInfo) {
            this.visitorInfo = visitorInfo;
            return this;
        }

        public Builder AdsorbLocInfo(AdsorbLocInfo AdsorbLocInfo) {
            this.AdsorbLocInfo = AdsorbLocInfo;
            return this;
        }

        public Builder abnormalScene(Integer abnormalScene) {
            this.abnormalScene = abnormalScene;
            return this;
        }

        public Builder ETAs(List<Integer> ETAs) {
            // checkForNulls throws on a null element here; the builder keeps the caller's list, so
            // changing that list before build changes what is built.
            this.ETAs = checkForNulls(ETAs);
            return this;
        }

        public Builder EDAs(List<Integer> EDAs) {
            this.EDAs = checkForNulls(EDAs);
            return this;
        }

        @Override
        public DriverStatus build() {
            return new DriverStatus(this);
        }
    }
}
