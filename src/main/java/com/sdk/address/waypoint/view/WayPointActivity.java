/*
 * Way point page built on the address search page. Each address the user picks is appended to
 * wayPoints, and every change goes through actionListener, whose mutations end in
 * onMarkersChanged, which rebuilds the row list shown above the results. A tips bar added inside
 * the list container shows prompts, errors and the latest way point. Finishing returns a copy of
 * wayPoints inside a WayPointResult, so later changes to the page's list do not reach the result.
 */
package com.sdk.address.waypoint.view;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sdk.address.R;
import com.sdk.address.address.view.AddressActivity;
import com.sdk.address.address.widget.AddressHeaderView;
import com.sdk.address.waypoint.WayPointActionListener;
import com.sdk.address.waypoint.enetity.WayPointResult;
import com.sdk.address.waypoint.widget.WayPointAddTipsView;
import com.sdk.poibase.AddressParam;
import com.sdk.poibase.WayPointDataPair;
import com.sdk.poibase.model.RpcPoi;
import com.sdk.poibase.model.RpcPoiBaseInfo;
import com.sdk.poibase.model.common.RpcCommonPoi;
import com.sdk.poibase.model.recsug.RpcRecSug;
import com.sdk.poibase.model.recsug.TipsInfo;

import java.util.ArrayList;

/**
 * 途经点页：在地址检索页上点选地址添加途经点，途经点列表里可删除，完成时以 WayPointResult 返回剩下的途经点
 */
public class WayPointActivity extends AddressActivity implements WayPointView {

    /**
     * Ordered way points; position i is labeled with getTipText(i), which shows i + 1.
     */
    private final ArrayList<WayPointDataPair> wayPoints = new ArrayList<>();
    private LinearLayout wayPointList = null;
    private WayPointAddTipsView tipsView = null;
    private TextView tipsText = null;
    /**
     * Follows the last recEnabled value given to showRecList and decides whether a selection is
     * tagged as recommended or suggested.
     */
    private boolean recShown = true;

    /**
     * 途经点的操作：添加（点选地址）、删除、清空、完成
     */
    private final WayPointActionListener actionListener = new WayPointActionListener() {
        @Override
        public void onStart() {
            showHeader();
            updateTips(getString(R.string.way_point_add_tips));
        }

        @Override
        public void onFinish() {
            WayPointResult result = new WayPointResult();
            result.results = new ArrayList<>(wayPoints);
            setResult(RESULT_OK, new Intent().putExtra(WayPointResult.EXTRA_WAY_POINT_RESULT, result));
            finish();
        }

        /** 第 index 个途经点设为 param 的目的地，tag 为来源（推荐/联想） */
        @Override
        public void updateWayPoint(int index, AddressParam param, String tag) {
            // param.targetAddress must be non-null: it is wrapped in a new RpcPoi and later read
            // by updateTips for its display name.
            WayPointDataPair wayPoint = new WayPointDataPair(param.addressType, false, new RpcPoi(param.targetAddress));
            wayPoint.sourceType = tag;
            // An index inside the list replaces that entry, any other appends: with two way
            // points, index 0 replaces the first and index 2 adds a third.
            if (index < wayPoints.size()) {
                wayPoints.set(index, wayPoint);
            } else {
                wayPoints.add(wayPoint);
            }
            updateTips(index, param.targetAddress);
            onMarkersChanged();
        }

        /** 途经点输入框的文字，isRefresh 时按它重新检索 */
        @Override
        public void updateWayPoint(boolean isRefresh, EditText editText) {
            if (isRefresh) {
                showText(editText.getText().toString());
            }
        }

        @Override
        public void onClear() {
            wayPoints.clear();
            onMarkersChanged();
        }

        /** 删除第 index 个途经点 */
        @Override
        public void updateWayPoint(int index, String tag) {
            // Removes by position; an index outside the list throws IndexOutOfBoundsException.
            wayPoints.remove(index);
            onMarkersChanged();
        }

        @Override
        public void onMarkersChanged() {
            showHeader();
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Stops when the base onCreate has already finished the activity, so no way point views
        // are added to a closing page.
        if (isFinishing()) {
            return;
        }
        setToolbarVisibility(View.VISIBLE);
        setFooterVisible(true);

        ViewGroup listContainer = (ViewGroup) findViewById(R.id.list_container);
        wayPointList = new LinearLayout(this);
        wayPointList.setOrientation(LinearLayout.VERTICAL);
        ((ViewGroup) listContainer.getParent()).addView(wayPointList, 1);

        tipsView = new WayPointAddTipsView(this);
        tipsText = (TextView) tipsView.findViewById(R.id.way_point_tips_text);
        tipsView.closeImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissTips();
            }
        });
        listContainer.addView(tipsView);
        // Builds the list, empty at this point, and shows the add prompt.
        actionListener.onStart();
    }

    /**
     * 点选的地址加为下一个途经点，页面留在检索
     */
    @Override
    public void onAddressSelected(int addressType, RpcPoi poi) {
        AddressParam wayPointParam = new AddressParam();
        wayPointParam.addressType = addressType;
        wayPointParam.targetAddress = poi.base_info;
        // Passing the current size always appends; the source tag comes from whether
        // recommendations were last shown.
        actionListener.updateWayPoint(wayPoints.size(), wayPointParam,
                recShown ? WayPointDataPair.SOURCE_TYPE_REC : WayPointDataPair.SOURCE_TYPE_SUG);
    }

    @Override
    public void showRecList(boolean recEnabled, RpcRecSug.SugInfo recSugInfo, ArrayList<RpcPoi> list) {
        // Recorded before the base page shows the list, so later selections get the right tag.
        recShown = recEnabled;
        super.showRecList(recEnabled, recSugInfo, list);
    }

    @Override
    public void clearList() {
        clearPois();
    }

    @Override
    public void setEmptyPadding() {
        // Pushes the error view below the tips bar; before layout the bar's height is 0 and no
        // space is added.
        findViewById(R.id.empty_view_error).setPadding(0, tipsView.getHeight(), 0, 0);
    }

    @Override
    public void setHeaderVisible(boolean isVisible) {
        // Shows or hides the way point list.
        wayPointList.setVisibility(isVisible ? View.VISIBLE : View.GONE);
    }

    @Override
    public void setHeaderPadding() {
        // Bottom padding equals the tips bar height, also 0 before layout.
        wayPointList.setPadding(0, 0, 0, tipsView.getHeight());
    }

    @Override
    public void setFooterVisible(boolean isVisible) {
        // A null title is passed when hidden; the finish listener is passed either way.
        setSingleMenu(isVisible ? getString(R.string.poi_one_address_finish) : null, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                actionListener.onFinish();
            }
        });
    }

    @Override
    public void updateTips(String tips) {
        tipsText.setText(tips);
        tipsView.setVisibility(View.VISIBLE);
    }

    @Override
    public void updateTips(TipsInfo tipsInfo) {
        if (tipsInfo != null) {
            // Null tips info is ignored, leaving the current tip in place.
            updateTips(tipsInfo.content);
        }
    }

    @Override
    public void updateTips(int index, RpcPoiBaseInfo base) {
        // For index 0 the text is the one-based label for 1 followed by the address display name.
        updateTips(getTipText(index) + base.displayname);
    }

    @Override
    public void updateTips(RpcCommonPoi poi) {
        updateTips(poi.displayName);
    }

    @Override
    public void updateTips(boolean isOnline) {
        // Only the offline case shows a message; being online leaves the tips as they are.
        if (!isOnline) {
            updateTips(getString(R.string.poi_one_address_error_net));
        }
    }

    @Override
    public void updateTips(boolean success, String error) {
        // Success hides the tips bar; failure shows the error text in it.
        if (success) {
            dismissTips();
        } else {
            updateTips(error);
        }
    }

    @Override
    public void updateTips(boolean isShow, RpcRecSug.ChooseSugInfo chooseSugInfo, ArrayList<RpcPoi> rpcPois) {
        if (isShow) {
            // Shown as a non-recommendation list, which sets recShown to false so later picks are
            // tagged as suggested.
            showRecList(false, chooseSugInfo, rpcPois);
        }
    }

    @Override
    public void removePoi(RpcCommonPoi poi) {
        // Walks backwards so each removal leaves the indices still to visit unchanged; every way
        // point whose display name equals the poi's is removed.
        for (int i = wayPoints.size() - 1; i >= 0; i--) {
            if (poi.displayName != null && poi.displayName.equals(wayPoints.get(i).rpcPoi.base_info.displayname)) {
                // A null second argument selects the int and String overload, which removes the
                // entry and rebuilds the list.
                actionListener.updateWayPoint(i, null);
            }
        }
    }

    @Override
    public void dismissTips() {
        tipsView.setVisibility(View.GONE);
    }

    @Override
    public String getTipText(int index) {
        // Formats the one-based position into the way point label string.
        return getString(R.string.way_point_tip_text, index + 1);
    }

    @Override
    public boolean isTipsShown() {
        return tipsView.getVisibility() == View.VISIBLE;
    }

    /**
     * Hides the keyboard of the header bar found by id.
     */
    @Override
    public void hideKeyboard() {
        ((AddressHeaderView) findViewById(R.id.header_view_title)).hideKeyboard();
    }

    /**
     * 途经点列表：每行一个途经点和删除按钮
     */
    @Override
    public void showHeader() {
        // Rebuilds every row after each change, so the index captured by each delete button always
        // matches the current list.
        wayPointList.removeAllViews();
        for (int i = 0; i < wayPoints.size(); i++) {
            // Each row shows the numbered label and the way point's display name, so base_info
            // must be non-null.
            View row = getLayoutInflater().inflate(R.layout.way_point_item, wayPointList, false);
            ((TextView) row.findViewById(R.id.way_point_name)).setText(getTipText(i) + wayPoints.get(i).rpcPoi.base_info.displayname);
            final int index = i;
            row.findViewById(R.id.way_point_delete).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    actionListener.updateWayPoint(index, null);
                }
            });
            wayPointList.addView(row);
        }
        // The list is hidden when there are no way points.
        setHeaderVisible(!wayPoints.isEmpty());
    }
}
