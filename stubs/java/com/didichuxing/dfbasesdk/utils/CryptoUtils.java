/* Stand-in for the DiDi face/OCR base SDK (CryptoUtils): Encrypts what a capture flow uploads: a fresh AES key per upload encrypts the image, marks and video; the key itself travels encrypted with the safety server's RSA public key ("sc"), a local placeholder key here. */
package com.didichuxing.dfbasesdk.utils;

import android.util.Base64;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.security.GeneralSecurityException;
import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.SecureRandom;
import java.security.spec.X509EncodedKeySpec;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public final class CryptoUtils {
    /** The safety server's RSA public key (X.509, base64); a local placeholder here, the server holds its pair. */
    static final String SERVER_PUBLIC_KEY = "MIGfMA0GCSqGSIb3DQEBAQUAA4GNADCBiQKBgQCiY5Iwk+ECtOV653cvXAqagEgiRH7Ynq6sUKB026g6/UwNUqt0"
            + "NeB+9y5MUONt7sz15f2FdzJCjAM4/WsYZwp+ApPRZmOfdm71oGyuHdvBKvzavnAGTO6+CCmN5FBKrnqVdSMbGX5C4S4bDF0xYtoCNcU"
            + "Ewwy+uXYDk+1HSjCttQIDAQAB";

    private CryptoUtils() {
    }

    /** A fresh 128-bit AES key. */
    public static byte[] generateKey() {
        byte[] key = new byte[16];
        new SecureRandom().nextBytes(key);
        return key;
    }

    /** AES/ECB/PKCS5 of the data, or null when it can't be encrypted. */
    public static byte[] encrypt(byte[] data, byte[] key) {
        if (data == null) {
            return null;
        }
        try {
            Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
            cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key, "AES"));
            return cipher.doFinal(data);
        } catch (GeneralSecurityException e) {
            return null;
        }
    }

    public static byte[] encrypt(File file, byte[] key) {
        try {
            return encrypt(Files.readAllBytes(file.toPath()), key);
        } catch (IOException e) {
            return null;
        }
    }

    /** The AES key encrypted with the server's public key (RSA/PKCS1), base64; null when that fails. */
    public static String sign(byte[] key) {
        try {
            PublicKey publicKey = KeyFactory.getInstance("RSA")
                    .generatePublic(new X509EncodedKeySpec(Base64.decode(SERVER_PUBLIC_KEY, Base64.NO_WRAP)));
            Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
            cipher.init(Cipher.ENCRYPT_MODE, publicKey);
            return Base64.encodeToString(cipher.doFinal(key), Base64.NO_WRAP);
        } catch (GeneralSecurityException | IllegalArgumentException e) {
            return null;
        }
    }
}
