package com.didi.mait.sdk.track;

import com.didi.crossplatform.track.model.EngineItem;

/**
 * 引擎统计
 */
public class EngineTracker {
    /**
     * Builds a fresh model for every report, so no state is shared between calls. The engine field
     * is the same for every event from this class.
     */
    private static com.didi.crossplatform.track.model.TrackInfo createModel(String appId, String bundleId) {
        com.didi.crossplatform.track.model.TrackInfo model = new com.didi.crossplatform.track.model.TrackInfo();
        model.engine = "Hummer";
        model.appId = appId;
        model.bundleId = bundleId;
        return model;
    }

    /**
     * 拉取bundle更新
     *
     * @param appId      appId
     * @param bundleId   bundleId
     * @param success    成功或者失败
     * @param errCode    错误码
     * @param costMillis 耗时
     */
    public static void trackUpdateConfig(String appId, String bundleId,
                                    boolean success, int errCode, long costMillis) {
        // A new reporter is built for each event. The int error code is sent as its decimal
        // string, so -3 becomes "-3".
        new com.didi.crossplatform.track.TrackReporter(createModel(appId, bundleId))
                .reportIndicator(EngineItem.CommonIndicator.UPDATE_CONFIG, success, String.valueOf(errCode), costMillis);
    }

    /**
     * 下载bundle
     *
     * @param appId      appId
     * @param bundleId   bundleId
     * @param success    成功或者失败
     * @param errCode    错误码
     * @param costMillis 耗时
     */
    public static void trackDownloadBundle(String appId, String bundleId,
                                      boolean success, int errCode, long costMillis) {
        new com.didi.crossplatform.track.TrackReporter(createModel(appId, bundleId))
                .reportIndicator(EngineItem.CommonIndicator.DOWNLOAD_BUNDLE, success, String.valueOf(errCode), costMillis);
    }

    /**
     * 解压bundle
     *
     * @param appId      appId
     * @param bundleId   bundleId
     * @param success    成功或者失败
     * @param errCode    错误码
     * @param costMillis 耗时
     */
    public static void trackUnzipBundle(String appId, String bundleId,
                                    boolean success, int errCode, long costMillis) {
        new com.didi.crossplatform.track.TrackReporter(createModel(appId, bundleId))
                .reportIndicator(EngineItem.CommonIndicator.UNZIP_BUNDLE, success, String.valueOf(errCode), costMillis);
    }

    /**
     * 直接指定的指标统计
     *
     * @param appId      appId
     * @param bundleId   bundleId
     * @param category   分类
     * @param name       本次统计的指标名字
     * @param success    成功或者失败
     * @param errCode    错误码
     * @param costMillis 耗时
     */
    public static void track(String appId, String bundleId,
                             String category, String name,
                             boolean success, int errCode, long costMillis) {
        // Unlike the fixed-indicator methods above, category and name come from the caller and are
        // passed through unchecked. Null values go into the item as they are.
        EngineItem item = new EngineItem();
        // 事件分类
        item.category = category;
        // 指标名字
        item.name = name;
        // 事件状态
        item.isSuccess = success;
        // 错误码
        item.errorCode = String.valueOf(errCode);
        // 耗时
        item.timeCost = costMillis;
        new com.didi.crossplatform.track.TrackReporter(createModel(appId, bundleId))
                .reportItem(item);
    }
}
