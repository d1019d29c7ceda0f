/*
 * A Gson-mapped page of the home popup. Each JSON field lands in one public field and is read back
 * through several getter names that return the same value. Being Serializable, the item can travel
 * in a Bundle or Intent.
 */
package com.peltelin.driver.home.banner.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * One page of the home popup: an image or an H5 page, its link and its tracking urls.
 */
public class PopupBannerItem implements Serializable {

    public static class Data implements Serializable {
        @SerializedName("id")
        public String itemId;
        @SerializedName("image")
        public String url;
        @SerializedName("link")
        public String linkUrl;
        @SerializedName("height_ratio")
        public float heightRatio;
        @SerializedName("source")
        public String sourceText;
        @SerializedName("click_tracks")
        public ArrayList<String> clickEvent;
        @SerializedName("close_tracks")
        public ArrayList<String> closeEvent;
        @SerializedName("show_tracks")
        public ArrayList<String> trackingId;

        /**
         * From here on the getters come in alias groups. itemId and trackingId are read through
         * three names each; url, linkUrl, heightRatio, sourceText, clickEvent and closeEvent
         * through two each. Changing a field changes every alias.
         */
        public String getUrl() {
            return url;
        }

        public String getImageUrl() {
            return url;
        }

        public String getItemId() {
            return itemId;
        }

        public String getBannerId() {
            return itemId;
        }

        public String getLinkUrl() {
            return linkUrl;
        }

        public String getLink() {
            return linkUrl;
        }

        public String getReportId() {
            return itemId;
        }

        public float getHeightRatio() {
            return heightRatio;
        }

        /**
         * Returns height_ratio as is, the same number getHeightRatio gives.
         */
        public float getAspectRatio() {
            return heightRatio;
        }

        public String getSourceText() {
            return sourceText;
        }

        public String getSource() {
            return sourceText;
        }

        public ArrayList<String> getClickEvent() {
            return clickEvent;
        }

        public ArrayList<String> getClickTrack() {
            return clickEvent;
        }

        public ArrayList<String> getCloseEvent() {
            return closeEvent;
        }

        public ArrayList<String> getCloseTrack() {
            return closeEvent;
        }

        public ArrayList<String> getTrackingId() {
            return trackingId;
        }

        public ArrayList<String> getShowTrack() {
            return trackingId;
        }

        public ArrayList<String> getImpressionTrack() {
            return trackingId;
        }

        /**
         * Builds a new map on each call, with the item id under id and the link under url. A
         * missing field goes in as a null value, which HashMap accepts.
         */
        public Map<String, Object> trackParams() {
            Map<String, Object> params = new HashMap<>();
            params.put("id", itemId);
            params.put("url", linkUrl);
            return params;
        }
    }
}
