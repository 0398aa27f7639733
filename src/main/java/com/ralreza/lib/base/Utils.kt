/*
 * Reads a channel string stored in the installed APK's ZIP archive comment. It scans the file
 * backwards for the end-of-central-directory marker, reads the comment length that follows, and
 * caches the trimmed text in a shared field.
 */
package com.ralreza.lib.base

import android.content.Context
import java.io.FileNotFoundException
import java.io.IOException
import java.io.RandomAccessFile

/**
 * 读取安装包 ZIP 注释中写入的渠道号。
 */
object Utils {
    // ZIP 中央目录结束标记，自文件尾部倒序读取时的字节顺序
    private val dst = byteArrayOf(6, 5, 0x4b, 0x50)

    /**
     * While this stays null, every call that passes a context rescans the APK.
     */
    private var channel: String? = null

    fun getChannel(context: Context?): String? {
        if (channel == null && context != null) {
            var randomAccessFile: RandomAccessFile? = null
            try {
                randomAccessFile = RandomAccessFile(context.applicationInfo.sourceDir, "r")
                val totalLen = randomAccessFile.length()
                var tempPos: Long = 1
                var flag = 0
                randomAccessFile.seek(totalLen - 1)


                // Moves backward one byte per step. flag counts consecutive marker bytes matched;
                // a byte that breaks the run but equals the first marker byte restarts the count
                // at 1.
                while (tempPos < totalLen) {
                    val temp = randomAccessFile.readByte()
                    randomAccessFile.seek(totalLen - tempPos - 1)
                    if (temp.toInt() == dst[flag].toInt()) {
                        flag++
                    } else if (temp.toInt() == dst[0].toInt()) {
                        flag = 1
                    } else {
                        flag = 0
                    }
                    if (flag > 3) {
                        break
                    }
                    tempPos++
                }
                // 注释长度位于标记起点之后第 20 字节，小端序
                randomAccessFile.seek(totalLen - tempPos + 20)

                var b1 = randomAccessFile.readUnsignedByte()
                val b2 = randomAccessFile.readUnsignedByte() shl 8
                b1 += b2
                // Example: an APK with no comment has its 22-byte record at totalLen-22, so
                // tempPos is 22, the length read at totalLen-2 is 0, and channel stays null.
                if (b1 > 0) {
                    val channelBytes = ByteArray(b1)
                    randomAccessFile.read(channelBytes)
                    channel = channelBytes.toString(charset = Charsets.UTF_8).trim { it <= ' ' }
                }
            } catch (err: FileNotFoundException) {
                err.printStackTrace()
            } catch (err: IOException) {
                err.printStackTrace()
            } finally {
                try {
                    randomAccessFile?.close()
                } catch (err: IOException) {
                    err.printStackTrace()
                }

            }
        }
        return channel
    }
}
