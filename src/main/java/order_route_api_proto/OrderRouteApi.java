package order_route_api_proto;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;
import com.squareup.wire.Wire;

import java.io.IOException;

import okio.ByteString;

/** Order route API messages; only the route reply's event bytes are read here. */
public final class OrderRouteApi {

    /** Driver order route reply; field 6 holds the map events of the route. */
    public static final class DriverOrderRouteRes extends Message {
        @ProtoField(tag = 6, type = Message.Datatype.BYTES)
        public final ByteString event;

        private DriverOrderRouteRes(Builder builder) {
            this.event = builder.event;
            setBuilder(builder);
        }

        public static DriverOrderRouteRes parseFrom(byte[] data) throws IOException {
            return new Wire().parseFrom(data, DriverOrderRouteRes.class);
        }

        public ByteString getEvent() {
            return event;
        }

        public static final class Builder extends Message.Builder<DriverOrderRouteRes> {
            public ByteString event;

            @Override
            public DriverOrderRouteRes build() {
                return new DriverOrderRouteRes(this);
            }
        }
    }
}
