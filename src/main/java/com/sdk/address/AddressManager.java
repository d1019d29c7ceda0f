package com.sdk.address;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.SparseArray;

import com.sdk.address.address.AddressException;
import com.sdk.address.address.view.AddressActivity;
import com.sdk.address.util.AddressRequestUtil;
import com.sdk.poibase.AddressParam;

import com.sdk.poibase.PoiSearchService;

/**
 * 地址 SDK 的会话级配置：接入方按来源（sourceType）注册的检索服务和扩展参数
 */
public class AddressManager {
    private static final AddressManager INSTANCE = new AddressManager();

    private final SparseArray<PoiSearchService> poiSearchServices = new SparseArray<>();
    private final SparseArray<String> extendParams = new SparseArray<>();

    private AddressManager() {
    }

    public static AddressManager getInstance() {
        return INSTANCE;
    }

    public static AddressManager getInstance(Context context) {
        return INSTANCE;
    }

    public void setPoiSearchService(int sourceType, PoiSearchService service) {
        poiSearchServices.put(sourceType, service);
    }

    public PoiSearchService getPoiSearchService(int sourceType) {
        return poiSearchServices.get(sourceType);
    }

    public void setExtendParams(int sourceType, String params) {
        extendParams.put(sourceType, params);
    }

    public String getExtendParams(int sourceType) {
        return extendParams.get(sourceType);
    }

    /**
     * 打开地址选择页，结果在 onActivityResult 的 "ExtraAddressResult" 中
     */
    public void startAddress(Activity from, AddressParam param, int requestCode, boolean clearTop) throws AddressException {
        AddressRequestUtil.checkParam(param);
        Intent intent = new Intent(from, AddressActivity.class);
        intent.putExtra("ExtraAddressParam", param);
        if (clearTop) {
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        }
        from.startActivityForResult(intent, requestCode);
        from.overridePendingTransition(R.anim.poi_one_address_bottom_in, 0);
    }
}
