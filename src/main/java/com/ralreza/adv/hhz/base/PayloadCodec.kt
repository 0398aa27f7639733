/*
 * Byte-level helpers for payloads: reading a response body, gzip packing, and a repeating-key XOR.
 * For each call the XOR picks a random starting position in the key and carries it as one trailing
 * byte. encrypt and decrypt invert each other when given the same key.
 */
package com.ralreza.adv.hhz.base

import h.V
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.IOException
import java.util.zip.GZIPInputStream
import java.util.zip.GZIPOutputStream
import kotlin.random.Random

object PayloadCodec {
    fun readResponseBody(response: V): ByteArray {
        if (!response.w()) throw IOException("${response.oa().h().c()}# ${response.x()}(:${response.r()})")
        if (response.g() == null) throw IOException("${response.oa().h().c()}# response body is empty")
        return response.g()!!.g().readBytes()
    }

    private val seed = Random(System.currentTimeMillis())

    fun encrypt(key: IntArray, data: ByteArray): ByteArray {
        // Example: with a 4-int key and offset 6, XOR starts at key[6 % 4] = key[2]; the output is
        // one byte longer than the input and ends with the byte 6.
        val offset = seed.nextInt(127)
        val encrypted = xorWithKey(key, data, offset).plus(offset.toByte())
        return encrypted
    }

    fun gzipCompress(str: String): ByteArray {
        val out = ByteArrayOutputStream(str.length)
        val gzip = GZIPOutputStream(out)
        gzip.write(str.toByteArray())
        gzip.close()
        return out.toByteArray()
    }

    fun gzipDecompress(data: ByteArray): ByteArray {
        return GZIPInputStream(ByteArrayInputStream(data))
                .readBytes()
    }

    fun decrypt(key: IntArray, data: ByteArray): ByteArray {
        // The trailing byte always comes from nextInt(127), so it lies in 0..126 and toInt reads
        // it back with no sign loss.
        val offset = data[data.size - 1].toInt()
        return xorWithKey(key, data.copyOf(data.size - 1), offset)
    }

    private fun xorWithKey(key: IntArray, data: ByteArray, offset: Int): ByteArray {
        val temp = ByteArray(data.size)
        var index = offset % key.size
        data.forEachIndexed { item, _ ->
            temp[item] = (key[index] xor data[item].toInt()).toByte()
            index = if (index + 1 >= key.size) 0 else index + 1
        }
        return temp
    }
}
