/*
 * Builds a protobuf BaseParams describing the app and device at construction, and body() turns it
 * into an OkHttp request body. body() stamps the time and an optional payload, serializes,
 * XOR-encodes with a caller key and a random start index, then Base64-encodes the result as
 * application/octet-stream. encodeData and decodeData are inverses because the start index travels
 * as the final byte. Device fields come from a stored random UUID, a MAC address, a Bluetooth
 * address below API 23 and, when READ_PHONE_STATE is granted, telephony identifiers.
 */
package com.ralreza.update

import android.Manifest
import android.annotation.SuppressLint
import android.bluetooth.BluetoothAdapter
import android.content.Context
import android.content.pm.PackageManager
import android.net.wifi.WifiManager
import android.os.Build
import android.telephony.TelephonyManager
import android.text.TextUtils
import android.util.Base64

import androidx.core.app.ActivityCompat

import com.blankj.utilcode.util.EncryptUtils
import com.blankj.utilcode.util.NetworkUtils
import com.google.protobuf.ByteString
import com.ralreza.update.proto.BaseProto

import java.net.NetworkInterface
import java.net.SocketException
import java.util.Enumeration
import java.util.Random
import java.util.UUID

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody

class ParamsUtils(context: Context) {
    /**
     * Filled once in init; each body() call then overwrites timestamp and data before building.
     */
    private val builder: BaseProto.BaseParams.Builder

    companion object {
        private const val SHARE_FILE = "ralreza_update"

        private const val SHARE_KEY_UUID = "share_key_uuid"

        /**
         * The start index is random in 0..126, so it fits a non-negative byte, and it is appended
         * as the last byte for decodeData. Example: key [5, 9], data [1, 2, 3], index 3 gives [8,
         * 7, 10, 3].
         */
        @Throws(IllegalArgumentException::class)
        fun encodeData(key: IntArray, data: ByteArray?): ByteArray {
            if (data == null || data.isEmpty()) {
                throw IllegalArgumentException("encoding empty data")
            }
            val idx = Random(System.currentTimeMillis()).nextInt(127)
            val encodeData = encode(key, data, idx)
            val result = ByteArray(encodeData.size + 1)
            System.arraycopy(encodeData, 0, result, 0, encodeData.size)
            result[encodeData.size] = idx.toByte()
            return result
        }

        @Throws(IllegalArgumentException::class)
        fun decodeData(key: IntArray, data: ByteArray?): ByteArray? {
            if (data == null || data.isEmpty()) {
                throw IllegalArgumentException(" encoding empty data")
            }
            val idx = data[data.size - 1]
            // A negative last byte would mean an index above 127, which encodeData never produces.
            if (idx < 0) {
                throw IllegalArgumentException(" idx is $idx")
            }
            // XOR with the same key bytes undoes itself, so [8, 7, 10] with index 3 gives back [1,
            // 2, 3]. A one-byte input leaves an empty payload, which encode rejects.
            val result = data.copyOf(data.size - 1)
            return encode(key, result, idx.toInt())
        }

        @Throws(java.lang.IllegalArgumentException::class)
        private fun encode(key: IntArray, data: ByteArray?, idx: Int): ByteArray {
            require(!(data == null || data.isEmpty() || idx < 0))
            // key must be non-empty. The walk starts at idx modulo its size and wraps to 0, and
            // only the low 8 bits of each key entry affect the output.
            var keyIndex = idx % key.size
            val result = ByteArray(data.size)
            for (i in data.indices) {
                result[i] =
                    (key[keyIndex] xor data[i].toInt()).toByte()
                keyIndex++
                keyIndex = if (keyIndex >= key.size) 0 else keyIndex
            }
            return result
        }
    }

    fun body(key: IntArray, data: ByteArray?): RequestBody {
        builder.timestamp = (System.currentTimeMillis() / 1000).toInt()
        // Null or empty data clears the field, so a payload from a previous call is not resent.
        if (data != null && data.isNotEmpty()) {
            builder.data = ByteString.copyFrom(data, 0, data.size)
        } else {
            builder.clearData()
        }
        val params = builder.build().toByteArray()
        val encodeData = encodeData(key, params)
        // Base64.DEFAULT wraps lines, so the body text can contain newlines.
        val encodeStr = Base64.encode(encodeData, Base64.DEFAULT)
        val mediaType = "application/octet-stream".toMediaTypeOrNull()
        return encodeStr.toRequestBody(mediaType)
    }

    fun getVersionCode(): Int {
        return builder.buildNum
    }

    /**
     * The UUID is generated once and kept in SharedPreferences, so it stays the same across
     * launches until app data is cleared; apply writes it asynchronously.
     */
    private fun getUUID(context: Context) : String {
        val sp = context.getSharedPreferences(SHARE_FILE, Context.MODE_PRIVATE)
        var result = sp.getString(SHARE_KEY_UUID, null)
        if (TextUtils.isEmpty(result)) {
            result = UUID.randomUUID().toString()
            sp.edit().putString(SHARE_KEY_UUID, result).apply()
        }
        return result ?: ""
    }

    @SuppressLint("HardwareIds")
    private fun getBluetoothAddress(): String? {
        var result: String? = null
        // Read only below API 23; otherwise, or on any exception, an empty string is returned.
        if(Build.VERSION.SDK_INT < 23) {
            try {
                val btAdapter = BluetoothAdapter.getDefaultAdapter()
                if (btAdapter != null) {
                    result = btAdapter.address
                }
            } catch (e: Exception) {
            }
        }
        return result ?: ""
    }

    /**
     * Android 6.0 之前（不包括6.0）通过 WifiManager 获取
     * 必须的权限 <uses-permission android:name="android.permission.ACCESS_WIFI_STATE"/>
     */
    @SuppressLint("HardwareIds")
    private fun getMacAddress(context: Context): String? { //wifi mac地址
        var result: String? = null
        if(Build.VERSION.SDK_INT >= 23) {
            result = getMachineHardwareAddress()
        } else {
            try {
                val wifi = context.applicationContext.getSystemService(Context.WIFI_SERVICE) as WifiManager?
                val info = wifi?.connectionInfo
                result = info?.macAddress
            } catch (e: Exception) {
            }
        }
        return result ?: ""
    }

    /**
     * 遍历网络接口获取MAC地址
     *
     */
    private fun getMachineHardwareAddress(): String? { // Android 6.0 需要
        var interfaces: Enumeration<NetworkInterface>? = null
        try {
            interfaces = NetworkInterface.getNetworkInterfaces()
        } catch (e: SocketException) {
            e.printStackTrace()
        }
        var hardWareAddress: String? = null
        if(interfaces == null) return null
        // Returns the first interface, in enumeration order, that has a non-empty hardware
        // address, without filtering by interface type; returns null when none has one.
        while (interfaces.hasMoreElements()) {
            val iF = interfaces.nextElement()
            try {
                hardWareAddress = bytesToString(iF.hardwareAddress)
                if (hardWareAddress == null) continue
                break
            } catch (e: SocketException) {
                e.printStackTrace()
            }
        }
        return hardWareAddress
    }

    private fun bytesToString(bytes: ByteArray?): String? {
        if(bytes == null || bytes.isEmpty()) return null
        val buf = StringBuilder()
        for (b in bytes) {
            // %02X on a Byte prints its unsigned value, so bytes 0x0A and -1 give "0A:FF" once the
            // trailing colon is removed.
            buf.append(String.format("%02X:", b))
        }
        if(buf.isNotEmpty()) {
            buf.deleteCharAt(buf.length - 1)
        }
        return buf.toString()
    }

    init {
        // builder is set before the try, so it exists even if gathering fails; any exception stops
        // filling at that point and is swallowed.
        builder = BaseProto.BaseParams.newBuilder()
        try {
            val pkName = context.packageName
            val packageInfo = context.packageManager.getPackageInfo(pkName, 0)
            builder.version = packageInfo.versionName
            builder.buildNum = packageInfo.versionCode // versionCode
            builder.packageName = pkName

            builder.brand = Build.BRAND
            builder.model = Build.MODEL
            builder.system = "Android"
            builder.systemVersion = Build.VERSION.RELEASE

            val uuid = getUUID(context)
            builder.guid = uuid
            // deviceId is the MD5 hex of the stored UUID, not a hardware identifier.
            builder.deviceId = EncryptUtils.encryptMD5ToString(uuid)

            val mac = getMacAddress(context)
            if (!TextUtils.isEmpty(mac)) {
                // On API 23 and above, the interface address goes to mac only while on Wi-Fi and
                // to bmac otherwise; getBluetoothAddress returns empty there, so that bmac is
                // kept.
                if(Build.VERSION.SDK_INT < 23) {
                    builder.mac = mac
                } else if (NetworkUtils.getNetworkType() == NetworkUtils.NetworkType.NETWORK_WIFI) {
                    builder.mac = mac
                } else {
                    builder.bmac = mac
                }
            }
            val bmac = getBluetoothAddress()
            if (!TextUtils.isEmpty(bmac)) {
                builder.bmac = bmac
            }

            // Each telephony field is set only when the permission is granted and the value is
            // non-empty.
            if (ActivityCompat.checkSelfPermission(context,
                    Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED) {
                val tm = context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager?
                if (tm != null) {
                    val number = tm.deviceId
                    if (!TextUtils.isEmpty(number)) {
                        builder.imei = number

                    }
                    var phone = tm.line1Number
                    if (!TextUtils.isEmpty(phone)) {
                        builder.phone = phone
                    }
                    phone = tm.simSerialNumber
                    if (!TextUtils.isEmpty(phone)) {
                        builder.simNum = phone
                    }
                }
            }
        } catch (ignored: Exception) {
        }
    }
}
