package com.sdk.address;

import android.content.Context;
import android.util.SparseArray;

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
}
