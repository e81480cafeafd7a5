/*
 * Reads the current Wi-Fi connection's MAC address once, through the application context's
 * WifiManager.
 */
package com.velviria.ghostphone.tools

import android.content.Context
import android.net.wifi.WifiManager

class WifiMac(context: Context) {

    val address: String? =
        (context.applicationContext.getSystemService(Context.WIFI_SERVICE) as WifiManager).connectionInfo.macAddress
}
