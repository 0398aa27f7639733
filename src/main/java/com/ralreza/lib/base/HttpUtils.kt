/*
 * Holds the byte steps of the request and response pipeline: gzip compression of a string, reading
 * a successful OkHttp body, gzip decompression, and a repeating-key XOR. The XOR's starting key
 * offset travels as the payload's last byte, so encode and decodeXor undo each other for the same
 * key.
 */
package com.ralreza.lib.base

import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.IOException
import java.util.zip.GZIPInputStream
import java.util.zip.GZIPOutputStream
import kotlin.random.Random
import okhttp3.Response
import okhttp3.ResponseBody

object HttpUtils {

    /**
     * Seeded from the clock; it only picks the XOR start offset in encode.
     */
    private val random = Random(System.currentTimeMillis())

    fun compressString(str: String): ByteArray {
        val buffer = ByteArrayOutputStream(str.length)
        val gos = GZIPOutputStream(buffer)
        gos.write(str.toByteArray())
        gos.close()
        return buffer.toByteArray()
    }

    fun readResponseBytes(response: Response): ByteArray {
        if (!response.isSuccessful) {
            // A non-2xx response becomes an IOException naming the path, message and status code.
            throw IOException("${response.request.url.encodedPath}# ${response.message}(:${response.code})")
        }
        if (response.body == null) {
            throw IOException("${response.request.url.encodedPath}# response body is empty")
        }
        val bodyStream = (response.body as ResponseBody).byteStream()
        return bodyStream.readBytes()
    }

    fun decompressGzip(data: ByteArray): ByteArray {
        val gis = GZIPInputStream(ByteArrayInputStream(data))
        return gis.readBytes()
    }

    // The last byte of the payload carries the key offset used for the XOR.
    fun decodeXor(key: IntArray, data: ByteArray): ByteArray {
        // Data must be non-empty, or indexing the last byte throws. encode writes offsets below
        // 127, so the signed byte reads back unchanged.
        val ik = data[data.size - 1].toInt()
        return xorWithKey(key, data.dropLast(1).toByteArray(), ik)
    }

    fun xorWithKey(key: IntArray, data: ByteArray, i: Int): ByteArray {
        val input = data
        var ik = i
        val output = ByteArray(input.size)
        var x = 0
        for (b in input) {
            // The key index cycles from offset i: with a 3-entry key and i = 5, the bytes use
            // key[2], key[0], key[1] and so on. XOR is its own inverse, so the same key and offset
            // decode.
            var ctrl = ik++ % key.size
            output[x++] = (b.toInt() xor key[ctrl]).toByte()
        }
        return output
    }


    // XORs the data from a random key offset and appends that offset as the last byte.
    fun encode(key: IntArray, data: ByteArray): ByteArray {
        // nextInt(127) gives 0 to 126, which fits a signed byte without wrapping.
        val ik = random.nextInt(127)
        val input = xorWithKey(key, data, ik)
        val output = ByteArray(input.size + 1)
        System.arraycopy(input, 0, output, 0, input.size)
        output[input.size] = ik.toByte()
        return output
    }
}
