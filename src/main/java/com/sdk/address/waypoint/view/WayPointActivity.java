package com.sdk.address.waypoint.view;

import android.content.Intent;

import com.sdk.address.address.view.AddressActivity;
import com.sdk.address.waypoint.enetity.WayPointResult;
import com.sdk.poibase.WayPointDataPair;
import com.sdk.poibase.model.RpcPoi;

import java.util.ArrayList;

/**
 * 途经点页：沿用地址检索页，选中的地址作为途经点返回（WayPointResult）
 */
public class WayPointActivity extends AddressActivity {

    @Override
    public void onAddressSelected(int addressType, RpcPoi poi) {
        WayPointResult result = new WayPointResult();
        result.results = new ArrayList<>();
        result.results.add(new WayPointDataPair(addressType, false, poi));
        setResult(RESULT_OK, new Intent().putExtra(WayPointResult.EXTRA_WAY_POINT_RESULT, result));
        finish();
    }
}
