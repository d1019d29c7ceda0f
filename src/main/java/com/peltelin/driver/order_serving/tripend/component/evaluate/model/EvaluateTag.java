package com.peltelin.driver.order_serving.tripend.component.evaluate.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/** One tag the driver can pick when rating the passenger. */
public class EvaluateTag implements Serializable {
    @SerializedName("tag_id")
    public String tagId;
    @SerializedName("text")
    public String text;
}
