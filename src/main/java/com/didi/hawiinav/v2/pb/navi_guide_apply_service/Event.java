/*
 * Immutable Wire message for a guidance event: its kind and, for display events, a DIInfo. It is
 * made directly or through the Builder. equals walks the nested DIInfo and DIDestination, and
 * hashCode is computed once and cached.
 */
package com.didi.hawiinav.v2.pb.navi_guide_apply_service;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

/** A guidance event along the route (something to show or say). */
public final class Event extends Message {
    @ProtoField(tag = 1, type = Message.Datatype.ENUM)
    public final EventKindEnum eventKind;

    /** Set for EventKind_Display. */
    @ProtoField(tag = 2)
    public final DIInfo diInfo;

    public Event(EventKindEnum eventKind, DIInfo diInfo) {
        this.eventKind = eventKind;
        this.diInfo = diInfo;
    }

    private Event(Builder builder) {
        this(builder.eventKind, builder.diInfo);
        // Attaches the builder's unknown fields to the message.
        setBuilder(builder);
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof Event)) {
            return false;
        }
        Event o = (Event) other;
        // Compares fields null-aware, so two events with a null kind and a null diInfo are equal.
        return equals(eventKind, o.eventKind)
                && equals(diInfo, o.diInfo);
    }

    @Override
    public int hashCode() {
        int result = hashCode;
        // 0 marks a hash not yet computed, so a real hash of 0 is recomputed on each call. The
        // eventKind part uses the enum's identity hash.
        if (result == 0) {
            result = (eventKind != null ? eventKind.hashCode() : 0);
            result = result * 37 + (diInfo != null ? diInfo.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    public static final class Builder extends Message.Builder<Event> {
        public EventKindEnum eventKind;
        public DIInfo diInfo;

        public Builder() {
        }

        public Builder(Event message) {
            super(message);
            // With a null message the builder starts empty.
            if (message == null) {
                return;
            }
            this.eventKind = message.eventKind;
            this.diInfo = message.diInfo;
        }

        /**
         * The setters return the builder so they chain; nothing is checked before build().
         */
        public Builder eventKind(EventKindEnum eventKind) {
            this.eventKind = eventKind;
            return this;
        }

        public Builder diInfo(DIInfo diInfo) {
            this.diInfo = diInfo;
            return this;
        }

        @Override
        public Event build() {
            return new Event(this);
        }
    }
}
