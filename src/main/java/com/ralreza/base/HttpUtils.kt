/*
 * Byte-level helpers for HTTP payloads: reading a successful OkHttp body, gzip in both directions,
 * and a repeating-key XOR whose start position is picked at random. encode appends that start
 * value as one trailing byte and decode strips it off, so both must be given the same key.
 */
package com.ralreza.base

import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.IOException
import java.util.zip.GZIPInputStream
import java.util.zip.GZIPOutputStream

import kotlin.random.Random

import okhttp3.Response

object HttpUtils {

    private val sRandom = Random(System.currentTimeMillis())

    fun getBytes(response: Response): ByteArray {
        if (!response.isSuccessful) {
            response.body?.close()
            throw IOException(response.request.url.encodedPath + "# " + response.message + "(:" + response.code + ")")
        }
        if (response.body == null) {
            throw IOException(response.request.url.encodedPath + "# response body is empty")
        }

        return response.body!!.byteStream().readBytes()
    }

    fun gzip(str: String): ByteArray {
        val bos = ByteArrayOutputStream(str.length)
        val gzip = GZIPOutputStream(bos)
        gzip.write(str.toByteArray())
        // Closing writes the gzip trailer; reading bos before this would give an incomplete
        // stream.
        gzip.close()
        return bos.toByteArray()
    }

    fun unzip(data: ByteArray): ByteArray {
        val bi = ByteArrayInputStream(data)
        val gzip = GZIPInputStream(bi)
        return gzip.readBytes()
    }

    fun encode(key: IntArray, data: ByteArray): ByteArray {
        // The range 0..126 fits a non-negative signed byte, so decode reads the same value back.
        val flag = sRandom.nextInt(127)
        val parsed = parse(key, data, flag)
        val result = ByteArray(parsed.size + 1)
        System.arraycopy(parsed, 0, result, 0, parsed.size)
        result[parsed.size] = flag.toByte()
        return result
    }

    fun decode(key: IntArray, data: ByteArray): ByteArray {
        val flag = data[data.size - 1].toInt()
        return parse(key, ByteArray(data.size - 1) { data[it] }, flag)
    }

    private fun parse(key: IntArray, data: ByteArray, flag: Int): ByteArray {
        // Example: with a key of 10 entries and flag 23 the start index is 3, then 4..9, 0, 1 and
        // so on.
        var index = flag % key.size
        return ByteArray(data.size) {
            (data[it].toInt() xor key[index]).toByte().apply {
                index += 1
                if (index >= key.size) {
                    index = 0
                }
            }
        }
    }
}
