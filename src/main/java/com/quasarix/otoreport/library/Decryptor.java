package com.quasarix.otoreport.library;

import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * Opens the server's encrypted dialog fields: Base64 of a 16-byte IV followed by the
 * AES/CBC/PKCS5Padding ciphertext.
 */
public class Decryptor {
    private static final String KEY = "micromedia-key16";

    /**
     * An empty key means the app's own key. Throws when the text or key does not fit.
     */
    public byte[] decrypt(String text, String key) throws Exception {
        if (key == null || key.isEmpty()) {
            key = KEY;
        }
        byte[] data = Base64.decode(text, Base64.DEFAULT);
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(key.getBytes(StandardCharsets.UTF_8), "AES"),
                new IvParameterSpec(Arrays.copyOf(data, 16)));
        return cipher.doFinal(data, 16, data.length - 16);
    }
}
