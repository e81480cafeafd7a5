package com.velviria.ghostphone.tools

import android.content.Context
import android.net.Uri

/**
 * Column 1 holds the id in decimal, so "291" becomes "123".
 */
class Gsf_ID(context: Context) {

    // The android_id row of the Google services provider, in hex; null without that provider or row.
    val id: String? = context.contentResolver
        .query(Uri.parse("content://com.google.android.gsf.gservices"), null, null, arrayOf("android_id"), null)
        ?.use { if (it.moveToFirst()) java.lang.Long.toHexString(it.getString(1).toLong()) else null }
}
