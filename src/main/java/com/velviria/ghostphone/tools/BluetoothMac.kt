/*
 * Reads the Bluetooth adapter's address once, at construction; null when the device has no
 * adapter.
 */
package com.velviria.ghostphone.tools

import android.bluetooth.BluetoothManager
import android.content.Context

class BluetoothMac(context: Context) {

    val address: String? =
        (context.getSystemService(Context.BLUETOOTH_SERVICE) as BluetoothManager).adapter?.address
}
