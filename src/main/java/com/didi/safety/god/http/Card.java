package com.didi.safety.god.http;

import android.content.Context;

/** A card (document) to capture, as the safety server lists it. */
public class Card {
    private String cardName;
    private String cardImgDesc;
    private String cardReqContent;
    private String previewUrl;
    private Integer algoType;
    private int picAutoDect;
    /** Show the guide page before capturing. */
    public boolean guidePageSwitch;
    /** Show the confirm page before uploading. */
    public boolean confirmUploadPageSwitch;
    /** Outline image laid over the detect rect. */
    public String outlineUrl;

    public String getCardName() {
        return cardName;
    }

    public String getCardImgDesc() {
        return cardImgDesc;
    }

    /** The capture requirements (HTML). */
    public String getCardReqContent(Context context) {
        return cardReqContent == null ? "" : cardReqContent;
    }

    public String getPreviewUrl() {
        return previewUrl;
    }

    /** The detector type the server set, or null to take the card name's. */
    public Integer getAlgoType() {
        return algoType;
    }

    public int getPicAutoDect() {
        return picAutoDect;
    }
}
