/*
 * Reads the app's own installed APK backwards from its end to find the four-byte marker in
 * channelBytes. It then takes the two-byte little-endian length stored 20 bytes after the marker
 * and returns that many following bytes as UTF-8 text with surrounding whitespace removed. A
 * single RandomAccessFile is opened and is closed in finally, and any I/O failure returns null.
 */
package com.ralreza.lib.statistic

import android.content.Context

import java.io.FileNotFoundException
import java.io.IOException
import java.io.RandomAccessFile

internal object Utils {

    fun getApkExtraInfo(context: Context?): String? {
        context ?: return null
        var result: String?= null
        val channelBytes = byteArrayOf(0x06, 0x05, 0x4b, 0x50)
        var raf: RandomAccessFile? = null
        try {
            raf = RandomAccessFile(context.applicationInfo.sourceDir, "r")
            val len = raf.length()
            raf.seek(len - 1)
            var offset: Long = 1
            var step = 0
            // 从文件末尾向前查找 ZIP 中央目录结束标记（倒序比较）
            while(offset < len) {
                val c = raf.readByte()
                raf.seek(len - offset - 1)
                // step counts consecutive matches in backward order; a mismatching byte that
                // equals channelBytes[0] restarts the count at 1, so reading 0x06, 0x06, 0x05
                // gives step 1, 1, 2.
                step = if(c == channelBytes[step]) step + 1 else if(c == channelBytes[0]) 1 else 0
                // offset is not incremented on a full match, so len - offset is the position of
                // the marker's first byte in file order.
                if(step >= channelBytes.size) {
                    break
                }
                offset++
            }
            // 标记后第 20 字节起为小端序的注释长度
            raf.seek(len - offset + 20)
            val lenLow = raf.readByte().toInt() and 0xFF
            val lenHigh = raf.readByte().toInt() and 0xFF
            val extraLen = (lenHigh shl 8) + lenLow
            if(extraLen > 0) {
                val data = ByteArray(extraLen)
                raf.read(data)
                val trim = String(data, Charsets.UTF_8)
                var start = 0
                var end = trim.length - 1
                var middle = false // 是否出现过非空白字符
                // Drops characters at or below a space from both ends; for "  ab \n", start stops
                // at 2 and end at 3, giving "ab", while all-whitespace data gives an empty string.
                while (start <= end) {
                    val ch =  if(middle) trim[end] else trim[start]
                    val isSpace = ch.toInt() <= ' '.toInt()
                    if(middle) {
                        if(isSpace) {
                            end --
                        } else {
                            break
                        }
                    } else {
                        if(isSpace) {
                            start ++
                        } else {
                            middle = true
                        }
                    }
                }
                result = trim.substring(start, end + 1)
            }
        } catch (e: FileNotFoundException) {
            e.printStackTrace()
        } catch (e: IOException) {
            e.printStackTrace()
        } finally {
            try {
                raf?.close()
            } catch (e: IOException) {
                e.printStackTrace()
            }
        }
        return result
    }

}
