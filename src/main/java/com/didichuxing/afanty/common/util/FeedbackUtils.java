/*
 * Small helpers for the feedback UI: number and byte-size formatting, a toast shown through the
 * application context, and a check that a WebView's page belongs to an allowed domain. validateUrl
 * reads the WebView's original URL and hands it to isWhitelisted, which rebuilds the domain list
 * on each call and matches the URL's host against it.
 */
package com.didichuxing.afanty.common.util;

import android.os.Build;
import android.text.TextUtils;
import android.webkit.WebView;
import android.widget.Toast;

import com.didichuxing.omega.sdk.feedback.util.SwarmUtil;

import java.math.BigDecimal;
import java.net.URI;
import java.util.ArrayList;
import java.util.List;

public class FeedbackUtils {

    private static List<String> domainWhitelist;

    public static int getSdkInt() {
        return Build.VERSION.SDK_INT;
    }

    /**
     * Builds the BigDecimal from the double's string form, so 1.005 stays 1.005 instead of its
     * binary expansion, and HALF_UP then yields "1.01"; toPlainString keeps exponent notation out
     * of the result.
     */
    public static String formatDouble(double val) {
        BigDecimal b = new BigDecimal(val + "");
        return b.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString();
    }

    /**
     * Picks the largest 1024-based unit whose value is at least 1: 512 gives "512B", 1536 gives
     * "1.50KB" and 1048576 gives "1.00MB". Bytes are shown as a whole number and the other units
     * with two decimals; a negative size falls into the byte branch.
     */
    public static String formatSize(long size) {
        double rate = 1024.0;
        double kb = size * 1.0 / rate;
        if (kb < 1.0) {
            return size + "B";
        }
        double mb = size * 1.0 / (rate * rate);
        if (mb < 1.0) {
            return formatDouble(kb) + "KB";
        }
        double gb = size * 1.0 / (rate * rate * rate);
        if (gb < 1.0) {
            return formatDouble(mb) + "MB";
        }
        return formatDouble(gb) + "GB";
    }

    /**
     * Toasts need a thread with a Looper, so callers should be on the main thread.
     */
    public static void showToast(String text) {
        Toast.makeText(SwarmUtil.getApplication(), text, Toast.LENGTH_SHORT).show();
    }

    /**
     * A null WebView, or a URL that isWhitelisted rejects, gives false; each outcome is logged.
     */
    public static boolean validateUrl(WebView currentWebView) {
        if (currentWebView != null) {
            String url = currentWebView.getOriginalUrl();
            FeedbackLog.info("validateUrl:" + url);
            if (isWhitelisted(url)) {
                FeedbackLog.info("validateUrl:true");
                return true;
            }
        }
        FeedbackLog.info("validateUrl:false");
        return false;
    }

    private static List<String> buildDomainWhitelist() {
        domainWhitelist = new ArrayList<String>();

        domainWhitelist.add("chelun.com");
        domainWhitelist.add("cmbchina.com");
        domainWhitelist.add("common.ofo.so");
        domainWhitelist.add("short-link.example");
        domainWhitelist.add("food-delivery.example");
        domainWhitelist.add("ride-cn.example");
        domainWhitelist.add("lift.example");
        domainWhitelist.add("ride-main.example");
        domainWhitelist.add("mobility.example");
        domainWhitelist.add("open-api.example");
        domainWhitelist.add("pay-wallet.example");
        domainWhitelist.add("auto-service.example");
        domainWhitelist.add("commerce.example");
        domainWhitelist.add("static-cdn.example");
        domainWhitelist.add("taxi.example");
        domainWhitelist.add("pubstatic.carpool.example");
        domainWhitelist.add("etcsd.com");
        domainWhitelist.add("graph.qq.com");
        domainWhitelist.add("ihap-sc.corp.example");
        domainWhitelist.add("taxi-legacy.example");
        domainWhitelist.add("ofo-didi.ofo.so");
        domainWhitelist.add("ofo-didi.ofo.so");
        domainWhitelist.add("qa-common.ofo.so");
        domainWhitelist.add("render-pre.alipay.com");
        domainWhitelist.add("render.alipay.com");
        domainWhitelist.add("lab.example");
        domainWhitelist.add("s.ride-cn.example");
        domainWhitelist.add("tiyan.corp.example");
        domainWhitelist.add("carpool.example");
        domainWhitelist.add("wallet.example");
        domainWhitelist.add("car-service.example");
        domainWhitelist.add("corp.example");
        domainWhitelist.add("info-site.example");
        domainWhitelist.add("shuttle-bus.example");
        domainWhitelist.add("partner-site.example");
        domainWhitelist.add("zmxy.com.cn");

        return domainWhitelist;
    }

    /**
     * The URL is parsed inside the loop, so the first pass either returns or has already added a
     * missing scheme. A parse failure or an empty host ends the check with false without trying
     * the remaining domains.
     */
    public static boolean isWhitelisted(String url) {
        List<String> domainWhitelist = buildDomainWhitelist();
        for (String domain : domainWhitelist) {
            try {
                URI uri = new URI(url);
                if (uri.getScheme() == null) {
                    // 兼容非法URL
                    url = "http://" + url;
                    uri = new URI(url);
                }
                String host = uri.getHost();
                if (TextUtils.isEmpty(host)) {
                    return false;
                }
                // Both sides are lower-cased so matching ignores case. Because of the leading dot
                // below, host "shop.example.org" matches domain "example.org", but
                // "badexample.org" does not.
                domain = domain.toLowerCase();
                host = host.toLowerCase();
                // the domain itself or any of its subdomains
                if (host.endsWith("." + domain) || host.equals(domain)) {
                    return true;
                }
            } catch (Exception e) {
                return false;
            }
        }
        return false;
    }

}
