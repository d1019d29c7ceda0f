package com.didichuxing.upgrade.util;

import android.content.Context;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/** Files of the upgrade: md5 check, the upgrade directory, and the saved path of the apk to install. */
public final class FileHelper {
    private static final String PREFS = "upgrade_sdk";
    private static final String KEY_INSTALL_PATH = "install_path";

    private FileHelper() {
    }

    public static void saveInstallPath(Context context, String path) {
        context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit().putString(KEY_INSTALL_PATH, path).apply();
    }

    public static String getInstallPath(Context context) {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).getString(KEY_INSTALL_PATH, null);
    }

    /** Whether the file's md5 is {@code md5} (hex, any case). */
    public static boolean checkMd5(String md5, File file) {
        if (md5 == null || file == null || !file.isFile()) {
            return false;
        }
        try (InputStream in = new FileInputStream(file)) {
            MessageDigest digest = MessageDigest.getInstance("MD5");
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) != -1; ) {
                digest.update(buffer, 0, n);
            }
            StringBuilder hex = new StringBuilder();
            for (byte b : digest.digest()) {
                hex.append(String.format("%02x", b));
            }
            return md5.equalsIgnoreCase(hex.toString());
        } catch (IOException | NoSuchAlgorithmException e) {
            return false;
        }
    }

    public static void deleteFile(File file) {
        if (file != null && file.exists()) {
            file.delete();
        }
    }

    /** A new empty file {@code name} in the upgrade directory, or null if it can't be created. */
    public static File createFile(Context context, String name) {
        File dir = new File(context.getFilesDir(), "upgrade");
        File file = new File(dir, name);
        try {
            dir.mkdirs();
            file.delete();
            return file.createNewFile() ? file : null;
        } catch (IOException e) {
            return null;
        }
    }
}
