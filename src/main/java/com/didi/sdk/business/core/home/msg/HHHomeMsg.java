package com.didi.sdk.business.core.home.msg;

import com.google.gson.annotations.SerializedName;

/**
 * A home message card of the old message centre, as the server pushes it.
 */
public class HHHomeMsg {

    @SerializedName("tag")
    public TagBean mTag;

    @SerializedName("title")
    public String mTitle;

    @SerializedName("text")
    public String mText;

    @SerializedName("left_pic_url")
    public String mLeftPicUrl;

    /** The card's own link (CTA), opened when the card is clicked. */
    @SerializedName("url")
    public String mUrl;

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
