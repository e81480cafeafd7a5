/*
 * Robolectric tests that start the app as the launcher does, through Start.launch, and read the
 * info screen's rows back as text. Each test first sets the simulated device's build tags,
 * identifiers and providers, then launches, so the values are in place before the screen is built.
 * rootedDevice puts in one known value per identifier. The tests check that those rows stay empty
 * unless the device is both rooted and at Android 8.0 or above.
 */
package com.velviria.ghostphone

import android.app.Activity
import android.bluetooth.BluetoothManager
import android.content.ClipboardManager
import android.content.ContentProvider
import android.content.ContentValues
import android.database.MatrixCursor
import android.net.Uri
import android.net.wifi.WifiManager
import android.os.Build
import android.provider.Settings
import android.telephony.TelephonyManager
import android.widget.TextView
import com.velviria.ghostphone.fragments.PhoneInfoFragment
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowBuild
import org.robolectric.shadows.ShadowToast
import org.robolectric.shadows.ShadowWifiInfo
import org.robolectric.util.ReflectionHelpers

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {

    /** The device's Google services provider, holding the android_id row alone. */
    class Gservices : ContentProvider() {
        override fun onCreate() = true
        /**
         * The row is added only when the selection args are exactly ["android_id"], as Gsf_ID
         * sends them. Gsf_ID reads column 1 and turns it into hex, so "291" becomes "123", the
         * value expected on the GSF row.
         */
        override fun query(uri: Uri, columns: Array<String>?, where: String?, args: Array<String>?, order: String?) =
            MatrixCursor(arrayOf("key", "value")).apply { if (args?.toList() == listOf("android_id")) addRow(arrayOf("android_id", "291")) }
        override fun getType(uri: Uri) = null
        override fun insert(uri: Uri, values: ContentValues?) = null
        override fun delete(uri: Uri, where: String?, args: Array<String>?) = 0
        override fun update(uri: Uri, values: ContentValues?, where: String?, args: Array<String>?) = 0
    }

    /**
     * The application whose system services and content resolver rootedDevice changes before each
     * launch.
     */
    private val app = RuntimeEnvironment.getApplication()
    /**
     * Kept in the same order as the expected values in rootedSupportedDeviceShowsEveryIdentifier,
     * which compares the two lists position by position.
     */
    private val identifiers = listOf(R.id.tv_info_imei1, R.id.tv_info_imei2, R.id.tv_info_wifi_mac,
        R.id.tv_info_bluetooth_mac, R.id.tv_info_android_id, R.id.tv_info_gsf_id, R.id.tv_info_serial)

    private fun Activity.row(id: Int) = findViewById<TextView>(id).text.toString()

    private fun rootedDevice(gservices: Boolean = true) {
        // The "test-keys" tag alone makes DeviceInfo.isRooted true, whatever su files exist.
        ShadowBuild.setTags("test-keys")
        ShadowBuild.setSerial("SN1")
        // Slots 0 and 1 feed Imei.imei1 and imei2.
        shadowOf(app.getSystemService(TelephonyManager::class.java)).apply { setImei(0, "111"); setImei(1, "222") }
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "a1")
        shadowOf(app.getSystemService(WifiManager::class.java))
            .setConnectionInfo(ShadowWifiInfo.newInstance().also { shadowOf(it).setMacAddress("02:00:00:00:00:01") })
        shadowOf(app.getSystemService(BluetoothManager::class.java).adapter).setAddress("02:00:00:00:00:02")
        // Registered under the authority of Gsf_ID's URI. With gservices false, no provider
        // answers that URI and the GSF row stays empty.
        if (gservices) Robolectric.setupContentProvider(Gservices::class.java, "com.google.android.gsf.gservices")
    }

    @Test
    fun startShowsDeviceSummaryAndNoIdentifiersWhenUnrooted() {
        ShadowBuild.setManufacturer("Velviria")
        ShadowBuild.setModel("Ghost")
        ShadowBuild.setHardware("qcom")
        // Release keys keep the test-keys half of the root check false.
        ShadowBuild.setTags("release-keys")
        val activity = Start.launch()

        // getPhone joins manufacturer and model with one space, giving "Velviria Ghost".
        assertEquals(listOf("Velviria Ghost", "qcom", "NO"),
            listOf(R.id.tv_info_brand, R.id.tv_info_processor, R.id.tv_info_root).map { activity.row(it) })
        identifiers.forEach { assertEquals("", activity.row(it)) }
    }

    @Test
    fun rootedSupportedDeviceShowsEveryIdentifier() {
        rootedDevice()
        val activity = Start.launch()

        assertEquals("YES", activity.row(R.id.tv_info_root))
        assertEquals(listOf("111", "222", "02:00:00:00:00:01", "02:00:00:00:00:02", "a1", "123", "SN1"),
            identifiers.map { activity.row(it) })
        // With no ad network the interstitial never loads, so popupAd shows nothing and must not fail.
        (activity.fragmentManager.fragments.single() as PhoneInfoFragment).popupAd()
    }

    @Test
    fun tappingAnIdentifierCopiesItAndTappingBrandDoesNot() {
        rootedDevice()
        val activity = Start.launch()
        val clipboard = app.getSystemService(ClipboardManager::class.java)

        for (id in identifiers) {
            // Each tap must put that row's own text on the clipboard and show the same toast.
            activity.findViewById<TextView>(id).performClick()
            assertEquals(activity.row(id), clipboard.primaryClip!!.getItemAt(0).text)
            assertEquals("Text copied to clipboard", ShadowToast.getTextOfLatestToast())
        }
        // The serial is the last identifier the loop copies, so "SN1" still being on the clipboard
        // shows the brand tap copied nothing.
        activity.findViewById<TextView>(R.id.tv_info_brand).performClick()
        assertEquals("SN1", clipboard.primaryClip!!.getItemAt(0).text)
    }

    @Test
    fun rootedDeviceBelowAndroid8ShowsNoIdentifiers() {
        rootedDevice()
        // Android 7.1 makes DeviceInfo.isSupport false, while the test-keys tag still makes the
        // device rooted.
        ReflectionHelpers.setStaticField(Build.VERSION::class.java, "SDK_INT", Build.VERSION_CODES.N_MR1)
        val activity = Start.launch()

        assertEquals("YES", activity.row(R.id.tv_info_root))
        identifiers.forEach { assertEquals("", activity.row(it)) }
    }

    @Test
    fun withoutGoogleServicesOnlyTheGsfRowStaysEmpty() {
        rootedDevice(gservices = false)
        val activity = Start.launch()

        // The serial row still reading "SN1" shows that the missing provider empties only the GSF
        // row.
        assertEquals(listOf("", "SN1"), listOf(R.id.tv_info_gsf_id, R.id.tv_info_serial).map { activity.row(it) })
    }
}
