/* Stand-in for the DiDi face/OCR base SDK (crypto.CryptoUtils): Encrypts what the DoorGod capture uploads with a fresh AES key per upload; the key itself travels encrypted with the safety server's public key ("sc"). The work is the base SDK's utils.CryptoUtils. */
package com.didichuxing.dfbasesdk.crypto;

import java.io.File;

public final class CryptoUtils {

    private CryptoUtils() {
    }

    /** A fresh AES key. */
    public static byte[] generateKey() {
        return com.didichuxing.dfbasesdk.utils.CryptoUtils.generateKey();
    }

    /** The data encrypted with the key, or null when it can't be encrypted. */
    public static byte[] encrypt(byte[] data, byte[] key) {
        return com.didichuxing.dfbasesdk.utils.CryptoUtils.encrypt(data, key);
    }

    /** The file's bytes encrypted with the key, or null when it can't be read or encrypted. */
    public static byte[] encryptFile(File file, byte[] key) {
        return com.didichuxing.dfbasesdk.utils.CryptoUtils.encrypt(file, key);
    }

    /** The AES key as the upload's "sc" expects it: encrypted with the server's public key. */
    public static String encryptKey(byte[] key) {
        return com.didichuxing.dfbasesdk.utils.CryptoUtils.sign(key);
    }
}
