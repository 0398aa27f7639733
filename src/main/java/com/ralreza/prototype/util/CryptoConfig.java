package com.ralreza.prototype.util;

/** The key of the prototype's envelope (EncryptUtils), shared with its back end. */
public final class CryptoConfig {
    public static final int[] KEY = {0x5a, 0x13, 0x7e, 0x21, 0x4c, 0x68, 0x39, 0x0f, 0x52, 0x2d, 0x71, 0x46};

    private CryptoConfig() {
    }
}
