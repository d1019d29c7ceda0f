/*
 * Wire protobuf envelope made of a message type and a payload of raw bytes. The payload is kept as
 * an okio ByteString and this class does not parse it, so a reader has only the type field to go
 * by. Type is nested here and lists a single kind.
 */
package com.didi.map.sdk.proto.driver;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;
import com.squareup.wire.ProtoEnum;
import okio.ByteString;

public final class PersistentConnMsg extends Message {
    @ProtoField(tag = 1, type = Message.Datatype.ENUM)
    public final Type type;

    /**
     * A BYTES field takes any encoded content, and its length is not checked here.
     */
    @ProtoField(tag = 2, type = Message.Datatype.BYTES)
    public final ByteString msg;

    public PersistentConnMsg(Type type, ByteString msg) {
        this.type = type;
        this.msg = msg;
    }

    private PersistentConnMsg(Builder builder) {
        this(builder.type, builder.msg);
        setBuilder(builder);
    }

    public static final class Builder extends Message.Builder<PersistentConnMsg> {
        public Type type;
        public ByteString msg;

        public Builder type(Type type) {
            this.type = type;
            return this;
        }

        public Builder msg(ByteString msg) {
            this.msg = msg;
            return this;
        }

        @Override
        public PersistentConnMsg build() {
            return new PersistentConnMsg(this);
        }
    }

    public enum Type implements ProtoEnum {
        /**
         * The only constant, written on the wire as 0; a new kind needs a number of its own.
         */
        ReportDrvStatus(0);
    
        private final int value;
    
        Type(int value) {
            this.value = value;
        }
    
        @Override
        public int getValue() {
            return value;
        }
    }
}
