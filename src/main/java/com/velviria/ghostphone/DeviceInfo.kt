package com.velviria.ghostphone

import android.content.Context
import android.os.Build
import com.velviria.ghostphone.tools.*
import java.io.File

/**
 * Each identifier is read once, when this object is built; a new DeviceInfo is needed to see later
 * changes.
 */
class DeviceInfo(context: Context) {

    val mImei: Imei? = Imei(context)
    val mBluetoothMac: BluetoothMac? = BluetoothMac(context)
    val mWifiMac: WifiMac? = WifiMac(context)
    val mGsfID: Gsf_ID? = Gsf_ID(context)
    val mAndroidID: AndroidID? = AndroidID(context)
    val mSerialNo: SerialNo? = SerialNo()

    companion object {

        // Manufacturer and model joined by one space, e.g. "Velviria Ghost".
        fun getPhone() = Build.MANUFACTURER + " " + Build.MODEL

        fun getProcessorType(): String = Build.HARDWARE

        // Read on each call, so that it follows the device as it is now.
        val isRooted: Boolean
            get() = listOf("/system/bin/su", "/system/xbin/su", "/sbin/su").any { File(it).exists() }
                    || Build.TAGS?.contains("test-keys") == true

        // The IMEI of each slot and Build.getSerial() are only there from Android 8.0 on.
        val isSupport: Boolean
            get() = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
    }
}
