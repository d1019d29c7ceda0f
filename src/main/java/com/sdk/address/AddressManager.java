/*
 * Entry point for opening the address picker. A single eager instance is handed out. startAddress
 * checks the param and launches AddressActivity for a result. The two per-sourceType lookups
 * answer null for every page.
 */
package com.sdk.address;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.sdk.address.address.AddressException;
import com.sdk.address.address.view.AddressActivity;
import com.sdk.address.util.AddressRequestUtil;
import com.sdk.poibase.AddressParam;

import com.sdk.poibase.PoiSearchService;

/**
 * 地址 SDK 的入口：打开地址选择页；接入方按页面（sourceType）接入的检索服务和扩展参数
 */
public class AddressManager {
    private static final AddressManager INSTANCE = new AddressManager();

    private AddressManager() {
    }

    public static AddressManager getInstance() {
        return INSTANCE;
    }

    /**
     * Returns the same instance as the no-arg overload; the context is not used.
     */
    public static AddressManager getInstance(Context context) {
        return INSTANCE;
    }

    /**
     * 接入方为页面（sourceType）接入的检索服务：无人接入，页面走 poi 服务检索
     */
    public PoiSearchService getPoiSearchService(int sourceType) {
        return null;
    }

    /**
     * 接入方为页面（sourceType）设置的扩展参数：无人设置
     */
    public String getExtendParams(int sourceType) {
        return null;
    }

    /**
     * 打开地址选择页，结果在 onActivityResult 的 "ExtraAddressResult" 中
     */
    public void startAddress(Activity from, AddressParam param, int requestCode, boolean clearTop) throws AddressException {
        // Runs before the Intent is built, so if it throws AddressException no activity is
        // started.
        AddressRequestUtil.checkParam(param);
        Intent intent = new Intent(from, AddressActivity.class);
        intent.putExtra("ExtraAddressParam", param);
        if (clearTop) {
            // With both flags set, an AddressActivity already in the task has the activities above
            // it cleared and receives this intent, instead of a new instance being stacked on top.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        }
        from.startActivityForResult(intent, requestCode);
        from.overridePendingTransition(R.anim.poi_one_address_bottom_in, 0);
    }
}
