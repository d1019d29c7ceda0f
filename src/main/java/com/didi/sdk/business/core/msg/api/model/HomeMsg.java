package com.didi.sdk.business.core.msg.api.model;

import com.google.gson.annotations.SerializedName;

/**
 * A home message card of the new message centre, as the server pushes it.
 */
public class HomeMsg {

    @SerializedName("oid")
    public String mOid;

    @SerializedName("title")
    public String mTitle;

    @SerializedName("text")
    public String mText;

    @SerializedName("left_pic_url")
    public String mLeftPicUrl;

    /** What is read out when the message arrives (through the app's TTS interceptor). */
    @SerializedName("tts")
    public String mTts;

    @SerializedName("bottom")
    public Bottom mBottom;

    @SerializedName("statistics_content")
    public String mStatisticsContent;

    /** The driver the message was received for. */
    public String mUid;

    public static class TagBean {
        @SerializedName("text")
        public String mText;
    }

    public static class Bottom {
        @SerializedName("text")
        public String mText;

        @SerializedName("url")
        public String mUrl;
    }
}
