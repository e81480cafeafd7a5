/*
 * Reads the build serial once, at construction, through Build.getSerial().
 */
package com.velviria.ghostphone.tools

import android.os.Build

class SerialNo {

    val serialno: String? = Build.getSerial()
}
