package app.update

import android.Manifest
import android.annotation.SuppressLint
import android.bluetooth.BluetoothAdapter
import android.content.Context
import android.content.pm.PackageManager
import android.net.wifi.WifiManager
import android.os.Build
import android.support.v4.content.ContextCompat
import android.telephony.TelephonyManager
import android.text.TextUtils
import android.util.Base64
import app.update.proto.ResponseProto
import com.google.protobuf.ByteString
import com.ralreza.library.utils.EncryptUtils
import com.ralreza.library.utils.NetworkUtils
import h.MediaType
import h.RequestBody
import java.net.NetworkInterface
import java.net.SocketException
import java.util.Enumeration
import java.util.UUID

class UpdateRequest(context: Context) {
    private val builder: ResponseProto.Response.Builder = ResponseProto.Response.newBuilder()

    companion object {
        private const val PREFS_NAME = "ralreza_update"
        private const val UUID_KEY = "share_key_uuid"
    }

    init {
        try {
            val packageName = context.packageName
            val info = context.packageManager.getPackageInfo(packageName, 0)
            builder.setVersionName(info.versionName)
            builder.setVersionCode(info.versionCode)
            builder.setPackageName(packageName)
            builder.setBrand(Build.BRAND)
            builder.setModel(Build.MODEL)
            builder.setOs("Android")
            builder.setOsVersion(Build.VERSION.RELEASE)
            val uuid = getOrCreateUuid(context)
            builder.setUuid(uuid)
            builder.setUuidHash(EncryptUtils.hash(uuid))

            var address = getNetworkAddress(context)
            if (!TextUtils.isEmpty(address)) {
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                    builder.setWifiMac(address)
                } else {
                    if (TextUtils.equals("WIFI", NetworkUtils.getNetworkType(context))) {
                        builder.setWifiMac(address)
                    } else {
                        builder.setMacAddress(address)
                    }
                }
            }
            address = getBluetoothAddress()
            if (!TextUtils.isEmpty(address)) builder.setMacAddress(address)

            if (ContextCompat.checkSelfPermission(context, Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED) {
                val telephonyManager = context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager?
                if (telephonyManager != null) {
                    val imei = telephonyManager.deviceId
                    if (!TextUtils.isEmpty(imei)) builder.setImei(imei)
                    val phoneNumber = telephonyManager.line1Number
                    if (!TextUtils.isEmpty(phoneNumber)) builder.setPhoneNumber(phoneNumber)
                    val simSerial = telephonyManager.simSerialNumber
                    if (!TextUtils.isEmpty(simSerial)) builder.setSimSerial(simSerial)
                }
            }
        } catch (ignored: Exception) {
        }

    }

    private fun getOrCreateUuid(context: Context): String {
        val preferences = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
        var uuid = preferences.getString(UUID_KEY, null)
        if (TextUtils.isEmpty(uuid)) {
            uuid = UUID.randomUUID().toString()
            preferences.edit().putString(UUID_KEY, uuid).apply()
        }
        return uuid
    }

    @SuppressLint("HardwareIds")
    private fun getNetworkAddress(context: Context): String {
        var wifiMac: String?
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            wifiMac = getMacFromInterfaces()
        } else {
            try {
                val wifiManager = (context.applicationContext.getSystemService(Context.WIFI_SERVICE) as WifiManager?)
                        ?: return ""
                wifiMac = wifiManager.connectionInfo?.macAddress
            } catch (ignored: Exception) {
                wifiMac = ""
            }

        }
        return wifiMac ?: ""
    }

    private fun getMacFromInterfaces(): String? {
        var macAddress: String? = null
        val enumeration: Enumeration<NetworkInterface>? = try {
            NetworkInterface.getNetworkInterfaces()
        } catch (e: SocketException) {
            e.printStackTrace()
            null
        }
        if (enumeration == null)
            return null
        while (enumeration.hasMoreElements()) {
            try {
                val element = enumeration.nextElement()
                macAddress = formatMacAddress(element.getHardwareAddress())
                if (macAddress == null)
                    continue
                break
            } catch (e: SocketException) {
                e.printStackTrace()
            }
        }
        return macAddress
    }

    private fun formatMacAddress(bytes: ByteArray?): String? {
        if (bytes != null && bytes.isNotEmpty()) {
            val sb = StringBuilder()
            for (b in bytes) {
                sb.append(String.format("%02X:", b))
            }
            if (sb.isNotEmpty())
                sb.deleteCharAt(sb.length - 1)
            return sb.toString()
        }
        return null
    }

    @SuppressLint("HardwareIds")
    private fun getBluetoothAddress(): String {
        var address: String? = null
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            try {
                val bluetoothAdapter = BluetoothAdapter.getDefaultAdapter()
                bluetoothAdapter?.apply {
                    address = bluetoothAdapter.address
                }
            } catch (ignored: Exception) {
            }
        }
        return address ?: ""
    }

    fun encodeRequest(key: IntArray, data: ByteArray?): RequestBody {
        builder.setTimestamp((System.currentTimeMillis() / 1000).toInt())
        if (data != null && data.isNotEmpty()) {
            builder.setData(ByteString.copyFrom(data, 0, data.size))
        } else {
            builder.clearData()
        }
        val buffer = EncryptUtils.encrypt(key, builder.build().toByteArray())
        val body = Base64.encode(buffer, Base64.DEFAULT)
        return RequestBody.create(MediaType.parse("application/octet-stream"), body)
    }

    val requestType: Int
        get() = builder.requestType
}
