// Stand-in for the app's back end: its wire codec (JSON gzip + XOR with the app's key, last byte = key offset; protobuf envelope in Base64).
package server;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Base64;
import java.util.Random;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

/** The format of `com.ralreza.lib.base.HttpUtils` / `OkClient` and of `com.ralreza.update.ParamsUtils`. */
public final class Codec {
    /** The app's key, as `Statistic` and `UpdateUtils` hold it. */
    public static final int[] KEY = {0, 0, 0, 0, 0, 0, 0, 0, 0, 0};
    private static final Random RANDOM = new Random();

    private Codec() {
    }

    /** out[i] = in[i] xor key[(offset + i) % key.length]. */
    public static byte[] xor(int[] key, byte[] data, int offset) {
        byte[] out = new byte[data.length];
        for (int i = 0; i < data.length; i++) {
            out[i] = (byte) (data[i] ^ key[(offset + i) % key.length]);
        }
        return out;
    }

    /** XOR from a random offset (0..126), the offset appended as the last byte. */
    public static byte[] seal(byte[] plain) {
        int idx = RANDOM.nextInt(127);
        byte[] x = xor(KEY, plain, idx);
        byte[] out = Arrays.copyOf(x, x.length + 1);
        out[x.length] = (byte) idx;
        return out;
    }

    public static byte[] unseal(byte[] body) {
        if (body.length < 2 || body[body.length - 1] < 0) {
            throw new IllegalArgumentException("bad envelope");
        }
        return xor(KEY, Arrays.copyOf(body, body.length - 1), body[body.length - 1]);
    }

    public static byte[] encodeJson(String json) {
        return seal(gzip(json.getBytes(StandardCharsets.UTF_8)));
    }

    public static String decodeJson(byte[] body) {
        return new String(gunzip(unseal(body)), StandardCharsets.UTF_8);
    }

    /** Request of the protobuf update client: Base64 text (with line breaks) of the sealed message. */
    public static byte[] decodeProto(byte[] body) {
        return unseal(Base64.getMimeDecoder().decode(body));
    }

    public static byte[] encodeProto(byte[] message) {
        return Base64.getEncoder().encode(seal(message));
    }

    static byte[] gzip(byte[] data) {
        try {
            ByteArrayOutputStream buf = new ByteArrayOutputStream();
            try (GZIPOutputStream gz = new GZIPOutputStream(buf)) {
                gz.write(data);
            }
            return buf.toByteArray();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    static byte[] gunzip(byte[] data) {
        try (GZIPInputStream gz = new GZIPInputStream(new ByteArrayInputStream(data))) {
            return gz.readAllBytes();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
