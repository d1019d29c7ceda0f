/*
 * Recommendation and suggestion reply: poi lists, search id, home and company pois, tips, a
 * provider logo and extra info, with getExtraInfo filling in defaults on demand.
 */
package com.sdk.poibase.model.recsug;

import com.sdk.poibase.model.HttpResultBase;
import com.sdk.poibase.model.RpcPoi;

import java.io.Serializable;
import java.util.ArrayList;

public class RpcRecSug extends HttpResultBase {
    public ArrayList<RpcPoi> rec_poi_list;
    public ArrayList<RpcPoi> result;
    public String search_id;
    public RpcPoi home_poi;
    public RpcPoi company_poi;
    public TipsInfo tips_info;
    public String data_provider_logo;
    public SugInfo extra_info;

    // the list rows are selectable unless the server says otherwise
    public SugInfo getExtraInfo() {
        // The default is created on the first call and stored in the field, so later calls get the
        // same selectable instance.
        if (extra_info == null) {
            extra_info = new SugInfo();
            extra_info.isSelectable = true;
        }
        // An extra_info from the server that has no search id takes the top-level search_id.
        if (extra_info.searchId == null) {
            extra_info.searchId = search_id;
        }
        return extra_info;
    }

    public static class SugInfo implements Serializable {
        public boolean isSelectable;
        public String searchId;
    }

    public static class RecSugInfo extends SugInfo {
    }

    public static class ChooseSugInfo extends SugInfo {
    }
}
