package com.ralreza.library.utils;

import java.util.Arrays;
import java.util.Random;

/**
 * The envelope's cipher, as the update client's (ParamsUtils): XOR with the key from a random
 * offset (0..126), the offset appended as the last byte. Plain Java: the back end uses it too.
 */
public final class EncryptUtils {
    private static final Random RANDOM = new Random();

    private EncryptUtils() {
    }

    public static byte[] encrypt(int[] key, byte[] data) {
        int idx = RANDOM.nextInt(127);
        byte[] out = Arrays.copyOf(xor(key, data, idx), data.length + 1);
        out[data.length] = (byte) idx;
        return out;
    }

    public static byte[] decrypt(int[] key, byte[] data) {
        if (data.length == 0 || data[data.length - 1] < 0) {
            throw new IllegalArgumentException("not an envelope");
        }
        return xor(key, Arrays.copyOf(data, data.length - 1), data[data.length - 1]);
    }

    private static byte[] xor(int[] key, byte[] data, int idx) {
        byte[] out = new byte[data.length];
        for (int i = 0; i < data.length; i++) {
            out[i] = (byte) (data[i] ^ key[(idx + i) % key.length]);
        }
        return out;
    }
}
