/*
 * Compares the SHA-1 fingerprint of the app's first signing certificate with an expected
 * fingerprint looked up by flavor, and shows an exit dialog when they differ. checkValid drives
 * the flow. It looks up the expected string, reads the signature through getRawSignature, hashes
 * it and formats it as uppercase colon-separated hex with byte2HexFormatted, then compares the
 * two. A missing expected value or an unreadable signature counts as valid, so false comes back
 * only after a mismatch with a shown dialog.
 */
package com.peltelin.driver.util

import android.content.Context
import android.content.pm.PackageManager
import android.content.pm.Signature
import android.os.Build
import android.util.Log
import com.didi.sdk.business.api.DialogServiceLocator
import com.didi.sdk.business.api.DialogServiceProvider
import com.peltelin.driver.R
import java.security.MessageDigest
import java.util.Locale

class SignChecker(private val context: Context, private val flavor: String) {

    companion object {
        private const val TAG = "SignCheck -> "

        /**
         * Keys are flavor names. Values must use the uppercase colon-separated form that
         * byte2HexFormatted produces, or the plain string comparison in checkValid never matches.
         */
        private val flavorSignatureStrings = mapOf(
            "seven" to "6D:3E:40:17:B8:7D:15:89:59:99:C9:A7:EF:56:61:16:FC:B1:A4:28"
        )

        private fun getRawSignatureSha1Str(context: Context): String? {
            val signature = getRawSignature(context) ?: return null
            return getSignValidSha1String(signature.toByteArray())
        }

        private fun getRawSignatureMd5Str(context: Context): String? {
            val signature = getRawSignature(context) ?: return null
            return getSignValidMd5String(signature.toByteArray())
        }

        /**
         * On API 28 and up this reads signingInfo.apkContentsSigners, and older releases read the
         * deprecated signatures array. Only the first entry is used. Any exception or missing data
         * gives null.
         */
        private fun getRawSignature(context: Context): Signature? {
            return try {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                    val packageInfo = context.packageManager
                        .getPackageInfo(context.packageName, PackageManager.GET_SIGNING_CERTIFICATES)
                    packageInfo?.signingInfo?.apkContentsSigners?.getOrNull(0)
                } else {
                    @Suppress("DEPRECATION")
                    val packageInfo = context.packageManager
                        .getPackageInfo(context.packageName, PackageManager.GET_SIGNATURES)
                    packageInfo?.signatures?.getOrNull(0)
                }
            } catch (t: Throwable) {
                null
            }
        }

        private fun getSignValidSha1String(bytes: ByteArray): String? {
            return try {
                val hash = MessageDigest.getInstance("SHA1")
                    .apply { update(bytes) }
                    .digest()
                byte2HexFormatted(hash)
            } catch (t: Throwable) {
                null
            }
        }

        private fun getSignValidMd5String(bytes: ByteArray): String? {
            return try {
                val hash = MessageDigest.getInstance("MD5")
                    .apply { update(bytes) }
                    .digest()
                byte2HexFormatted(hash)
            } catch (t: Throwable) {
                null
            }
        }

        private fun byte2HexFormatted(digest: ByteArray): String {
            val builder = StringBuilder(digest.size * 2)
            digest.forEachIndexed { i, raw ->
                val hex = java.lang.Integer.toHexString(raw.toInt())
                val length = hex.length
                val temp = when {
                    length == 1 -> "0$hex"
                    length > 2 -> hex.substring(length - 2, length)
                    else -> hex
                }
                builder.append(temp.uppercase(Locale.getDefault()))
                // Colons go only between bytes, so a 20-byte SHA-1 digest yields 20 hex pairs and
                // 19 colons.
                if (i < digest.size - 1) builder.append(':')
            }
            return builder.toString().trim()
        }
    }

    fun checkValid(context: Context): Boolean {
        val flavorSign = flavorSignatureStrings[flavor]
        // A flavor with no entry in flavorSignatureStrings skips the check and is treated as
        // valid.
        if (StringUtils.isEmpty(flavorSign)) {
            Log.e(TAG, "Failed to check.(flavorSign is null)")
            return true
        }
        val apkSign = getRawSignatureSha1Str(context)
        // If the signature cannot be read or hashed, the app is also treated as valid.
        if (StringUtils.isEmpty(apkSign)) {
            Log.e(TAG, "Failed to check.(apkSign is null)")
            return true
        }
        Log.e(TAG, "check -> apkSign = $apkSign, flavorSign = $flavorSign")
        if (!StringUtils.equals(apkSign, flavorSign)) {
            // On a mismatch, false is returned only if the dialog service reports a dialog.
            // Otherwise the method still returns true.
            if (showTipsDialog(context)) {
                return false
            }
        }
        return true
    }

    private fun showTipsDialog(context: Context): Boolean {
        val style = DialogServiceLocator.getDialogService().showDialog(
            context,
            DialogServiceProvider.DialogInfo.Builder()
                .setContent(context.resources.getString(R.string.hh_main_invalidate_apk_sign_tips))
                .setOnClickListener(object : DialogServiceProvider.OnClickListener {
                    // Any button press ends the app: it kills its own process, then calls
                    // System.exit.
                    override fun onClick(dialogId: Int, buttonId: Int, data: String?) {
                        // 直接退出
                        android.os.Process.killProcess(android.os.Process.myPid())
                        System.exit(0)
                    }
                }).build()
        )
        // Any non-null result from showDialog is taken to mean the dialog was shown.
        return style != null
    }
}
