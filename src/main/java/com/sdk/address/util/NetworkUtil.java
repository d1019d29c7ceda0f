/*
 * Classifies an IOException as a network error via NetworkErrorUtil.
 */
package com.sdk.address.util;

import java.io.IOException;

public class NetworkUtil {

    /** 连接失败、超时、域名无法解析算网络错误 */
    public static boolean isNetworkError(IOException e) {
        return NetworkErrorUtil.isConnectError(e);
    }
}
