/*
 * Reads the IMEI of slots 0 and 1 once, at construction, through the telephony service.
 */
package com.velviria.ghostphone.tools

import android.content.Context
import android.telephony.TelephonyManager

class Imei(context: Context) {

    private val telephony = context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager

    val imei1: String? = telephony.getImei(0)
    val imei2: String? = telephony.getImei(1)
}
