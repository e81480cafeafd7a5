/*
 * Reads the device's Settings.Secure ANDROID_ID once, at construction; null if unset.
 */
package com.velviria.ghostphone.tools

import android.content.Context
import android.provider.Settings

class AndroidID(context: Context) {

    val id: String? = Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID)
}
