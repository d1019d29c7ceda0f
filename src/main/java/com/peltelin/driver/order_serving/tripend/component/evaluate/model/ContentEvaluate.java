/*
 * Gson model of the evaluation dialog's content, which TripEndActivity passes to the dialog as the
 * serializable data_evaluate argument. It holds the rating state, the available and chosen tags,
 * and the texts and icon URL to show.
 */
package com.peltelin.driver.order_serving.tripend.component.evaluate.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/** What the passenger evaluation dialog shows: the rating, its tags and texts. */
public class ContentEvaluate implements Serializable {
    /** 3 = satisfied. */
    @SerializedName("state_evaluate")
    public int stateEvaluate;
    @SerializedName("is_write_entrance_appear")
    public int isWriteEntranceAppear;
    /**
     * Either list may be null when the JSON lacks it.
     */
    @SerializedName("tag_list")
    public List<EvaluateTag> tagList;
    @SerializedName("chosen_tag_list")
    public List<EvaluateTag> chosenTagList;
    @SerializedName("enquire_text")
    public String enquireText;
    @SerializedName("submit_btn_text")
    public String submitBtnText;
    @SerializedName("hint_text")
    public String hintText;
    @SerializedName("chosen_content")
    public String chosenContent;
    @SerializedName("icon_unchose_url")
    public String iconUnchoseUrl;
    @SerializedName("explain_text")
    public String explainText;
}
