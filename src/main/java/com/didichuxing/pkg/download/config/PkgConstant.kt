/*
 * Holds fixed settings for package downloading: update endpoint paths and hosts, negative error
 * codes with some string keys, and local cache, log and file names.
 */
package com.didichuxing.pkg.download.config

internal object PkgConstant {
    /**
     * 更新接口相对Url path
     */
    const val UPDATE_API_URL: String = "/pkgs/getUpdates"

    /**
     * DEBUG环境更新接口相对Url path
     */
    const val DEBUG_API_URL: String = "/debug"
    const val UPDATE_HOST: String = "https://pkg-update.example"
    const val UPDATE_HOST_PRE: String = "https://pkg-update-pre.example"
    const val UPDATE_HOST_DEBUG: String = "https://pkg-update-dev.example"
    /**
     * Every numeric code here is negative and each one is different, so they can be told apart by
     * value.
     */
    const val HTTP_ERROR_CODE: Int = -59977
    const val ERROR_UNZIP: Int = -49977
    /**
     * Zip merge and zip IO failures each have both a string key and a numeric code.
     */
    const val ERROR_MERGE_ZIP: String = "error_merge_zip"
    const val ERROR_MERGE_ZIP_CODE: Int = -39979
    const val ERROR_IO_ZIP: String = "error_io_zip"
    const val ERROR_IO_ZIP_CODE: Int = -39978
    const val ERROR_HIT_ZIP_NO_LATEST: Int = -39977
    const val ERROR_HIT_ZIP_NO_EXISTS: Int = -29977
    const val ERROR_HIT_ZIP: Int = -19977
    const val ERROR_DELETE_ZIP: Int = -9977
    const val CACHE_DIR: String = "pkgdownload"
    const val LOG_NAME: String = "pkgdownload"
    const val INTERVAL: Int = 60

    /**
     * 完整包压缩后文件名
     */
    const val LOCAL_ZIP_NAME: String = "pkgs.zip"

    /**
     * 解压离线包，本地离线包的版本记录
     */
    const val LOCAL_CONFIG_NAME: String = "offline_pkg.conf"
    /**
     * Joined at compile time into "pkgsdownload_temp", a separate name from CACHE_DIR.
     */
    const val TEMP_CACHE_DIR: String = "pkgsdownload" + "_temp"
}
