/*
 * Fetches, renders and caches junction enlargement images, storing them in a memory-plus-disk
 * BitmapCache that getBitmap and getLocalBitmap read. preload queues downloads on a background
 * MapTask: step mode POSTs a protobuf request per item, and other mode GETs the item url with a
 * "?type=hwebp" suffix when the image is not already cached. The Downloader calls back into this
 * object for network I/O (requestGet/requestPost) and results (onDownloadSuccess). The downloader,
 * the preload task and the cache are shared across threads, which is why the public entry points
 * are synchronized. destroy tears all three down.
 */
package com.didi.hawiinav.route;

import android.graphics.Bitmap;

import com.didi.hawaii.log.HWLog;
import com.didi.hawaii.task.MapTask;
import com.didi.hawaii.utils.StringUtils;
import com.didi.hawaii.utils.TraceUtil;
import com.didi.hawiinav.outer.navigation.NavigationGlobal;
import com.didi.util.CrashReporter;

public class EnlargeMapCache implements EnlargeMapCallback, com.didi.map.core.download.DataRequester, com.didi.map.core.download.DownloadListener {

    private com.didi.map.core.download.Downloader downloader;

    private BitmapCache bitmapCache;

    private RequestManager requestManager;

    public EnlargeMapCache(RequestManager requestManager) {
        this.requestManager = requestManager;
        downloader = new com.didi.map.core.download.Downloader();
        // Registering this object as both requester and listener means every HTTP call the
        // downloader makes goes through requestManager's net client, and every result comes back
        // to onDownloadSuccess/onDownloadFailed here.
        downloader.setDataRequester((com.didi.map.core.download.DataRequester) this);
        downloader.setDownloadListener((com.didi.map.core.download.DownloadListener) this);
        // The disk cache lives under cacheDir + "/enlargewebp" and is capped at 50L*1024*1024 =
        // 52,428,800 bytes. The L suffix keeps the multiplication in long arithmetic.
        com.didi.map.common.DiskCache map = new com.didi.map.common.DiskCache(requestManager.getCacheDir() + "/enlargewebp", 50L * 1024 * 1024);
        bitmapCache = new BitmapCache(map, 6);
    }

    @Override
    public void setRequestManager(RequestManager requestManager) {
        this.requestManager = requestManager;
    }

    @Override
    public byte[] requestGet(String url) {
        // Any exception from the net client is swallowed and turned into a null result instead of
        // propagating into the downloader.
        try {
            return requestManager.getNetClient().get(url);
        } catch (Exception e) {
        }
        return null;
    }

    @Override
    public byte[] requestPost(String url, byte[] pb) {
        try {
            return requestManager.getNetClient().post(url, pb);
        } catch (Exception e) {
        }
        return null;
    }

    @Override
    public void onDownloadBegin(String url) {
    }

    @Override
    public void onDownloadSuccess(String url, byte[] data) {

        // A null payload is dropped without caching, so a later getBitmap for that url still
        // returns whatever the cache already held.
        if (data == null) {
            return;
        }
        // Only non-step preloads append this suffix. Stripping it recovers the plain item url, so
        // the cache key matches what getBitmap looks up; for example "abc?type=hwebp" is stored
        // under "abc".
        if (url.contains("?type=hwebp")) {
            String untype = url.substring(0, url.indexOf("?type=hwebp"));
            bitmapCache.put(untype, data, false);
        } else {
            HWLog.i("nav", "VecEnlarge: " + " " + url + "download successful");

            // Anything else is a step-mode POST response, which must be rendered to image bytes
            // first. With no renderer, or a null render result, nothing is cached.
            if (requestManager != null && requestManager.getEnlargeMapRenderer() != null) {
                byte[] ret = requestManager.getEnlargeMapRenderer().render(data);
                if (ret != null) {
                    bitmapCache.put(url, ret, true);
                }

                HWLog.i("nav", "VecEnlarge onGenVecEnlargeMapBitmap" + (ret == null ? "gen png error" : "gen png success"));
            }

        }
    }

    @Override
    public void onDownloadFailed(String url) {
        HWLog.i("nav", "VecEnlarge：" + url + "download failed");
    }//下载失败

    @Override
    public synchronized void preload(EnlargeMapItem[] items, final boolean step) {

        preloadTask = new MapTask<Void, Void, Void>(){
            @Override
            protected Void doInBackground(Void... params) {
                // local copy, destroy() may clear the field meanwhile
                com.didi.map.core.download.Downloader loader = downloader;
                // Once destroy has released the downloader, the task does nothing.
                if (loader == null) {
                    return null;
                }
                for (EnlargeMapItem item : items) {
                    if (item == null) {
                        continue;
                    }
                    if (!StringUtils.isEmpty(item.url)) {
                        // Step mode sends route id, index, version, client type 4, client id
                        // (empty when null) and client version as a protobuf body. Any failure is
                        // reported and the loop moves on to the next item.
                        if (step) {
                            try {
                                NavProto.EnlargeMapRequest.Builder builder = NavProto.EnlargeMapRequest.newBuilder();
                                builder.setRouteId(item.routeId);
                                builder.setRouteId(item.routeId);
                                builder.setIndex(item.index);
                                builder.setVersion(item.version);
                                builder.setClientType(4);
                                builder.setClientId(NavigationGlobal.clientId == null ? "" : NavigationGlobal.clientId);
                                builder.setClientVersion(NavigationGlobal.getClientVersion());

                                NavProto.EnlargeMapRequest pb = builder.build();
                                byte[] pbData = pb.toByteArray();

                                loader.post(item.url, pbData);
                                TraceUtil.trace("导航引擎回调.路口放大图下载");
                            } catch (Exception e) {
                                CrashReporter.report(e);
                            }
                        } else {
                            // Non-step mode checks the cache with peek first, so already cached
                            // images are not fetched again.
                            Bitmap bm = getLocalBitmap(item);
                            if (bm == null) {
                                loader.download(item.url + "?type=hwebp");
                                TraceUtil.trace("导航引擎回调.路口放大图下载");
                            }
                        }

                    }
                }
                return null;
            }

            @Override
            protected void onPostExecute(Void aVoid) {
                super.onPostExecute(aVoid);
                // Clearing the field after completion keeps destroy from cancelling a task that
                // has already finished.
                preloadTask = null;
            }
        };
        if(preloadTask != null) {
            preloadTask.execute();
        } else {
            HWLog.i("preloadCache", "preloadCachemTask ==null");
        }
    }

    private MapTask<Void, Void, Void> preloadTask;

    @Override
    public synchronized Bitmap getBitmap(EnlargeMapItem item) {
        if (StringUtils.isEmpty(item.url)) {
            return null;
        }
        return bitmapCache.get(item.url);
    }

    @Override
    public synchronized Bitmap getLocalBitmap(EnlargeMapItem item) {
        if (StringUtils.isEmpty(item.url)) {
            return null;
        }
        return bitmapCache.peek(item.url);
    }

    @Override
    public synchronized void destroy() {
        if (preloadTask != null) {
            preloadTask.cancel(true);
            preloadTask = null;
        }
        if (downloader != null) {
            downloader.release();
            downloader = null;
        }
        bitmapCache.clear();
    }

}
