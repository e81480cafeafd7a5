/*
 * Shows this device's brand, processor and root status, and on supported, rooted devices also its
 * hardware and account identifiers. onActivityCreated fills the text views in the inflated layout
 * and, only when DeviceInfo.isSupport and DeviceInfo.isRooted are both true, loads a banner ad,
 * reads the identifier objects from a new DeviceInfo into the lateinit fields, shows them and
 * registers this fragment as their click listener. onClick then copies the tapped identifier's
 * text to the clipboard through toClipboard. popupAd separately creates one interstitial ad and
 * reuses it for later calls.
 */
package com.velviria.ghostphone.fragments

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.os.Bundle
import android.support.v4.app.Fragment
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.Toast

import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.InterstitialAd
import com.google.android.gms.ads.MobileAds
import com.velviria.ghostphone.DeviceInfo
import com.velviria.ghostphone.R
import com.velviria.ghostphone.tools.AndroidID
import com.velviria.ghostphone.tools.BluetoothMac
import com.velviria.ghostphone.tools.Gsf_ID
import com.velviria.ghostphone.tools.Imei
import com.velviria.ghostphone.tools.SerialNo
import com.velviria.ghostphone.tools.WifiMac

class PhoneInfoFragment : Fragment(), View.OnClickListener {

    val TAG = "PhoneInfoFragment"

    /**
     * These six identifier fields are assigned only in the supported and rooted branch of
     * onActivityCreated, so reading them on any other device throws
     * UninitializedPropertyAccessException.
     */
    lateinit var mImei: Imei
    lateinit var mBluetoothMac: BluetoothMac
    lateinit var mWifi: WifiMac
    lateinit var mGsfID: Gsf_ID
    lateinit var mAndroidID: AndroidID
    lateinit var mSerialNo: SerialNo
    /**
     * Assigned only by popupAd, which checks isInitialized so that it builds the ad just once.
     */
    lateinit var mInterstitialAd: InterstitialAd

    override fun onCreateView(
        inflater: LayoutInflater?, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself, and inflater!! throws if the framework passes null.
        return inflater!!.inflate(R.layout.fragment_phone_info, container, false)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        // This runs after onCreateView, so requireView returns the inflated layout in every lookup
        // below.
        super.onActivityCreated(savedInstanceState)

        requireView().findViewById<TextView>(R.id.tv_info_brand).text = DeviceInfo.getPhone()
        requireView().findViewById<TextView>(R.id.tv_info_processor).text = DeviceInfo.getProcessorType()
        requireView().findViewById<TextView>(R.id.tv_info_root).text = if (DeviceInfo.isRooted) "YES" else "NO"

        if(DeviceInfo.isSupport && DeviceInfo.isRooted){
            val adView = requireView().findViewById<AdView>(R.id.adView)
            initAd(adView)

            // context!! requires the fragment to be attached, which holds during
            // onActivityCreated.
            val deviceInfo = DeviceInfo(context!!)

            // Each !! throws NullPointerException if DeviceInfo left that identifier null, which
            // stops the fragment before any identifier text is set.
            mImei = deviceInfo.mImei!!
            mBluetoothMac = deviceInfo.mBluetoothMac!!
            mWifi = deviceInfo.mWifiMac!!
            mGsfID = deviceInfo.mGsfID!!
            mAndroidID = deviceInfo.mAndroidID!!
            mSerialNo = deviceInfo.mSerialNo!!



            requireView().findViewById<TextView>(R.id.tv_info_imei1).text = mImei.imei1
            requireView().findViewById<TextView>(R.id.tv_info_imei2).text = mImei.imei2
            requireView().findViewById<TextView>(R.id.tv_info_wifi_mac).text = mWifi.address
            requireView().findViewById<TextView>(R.id.tv_info_bluetooth_mac).text = mBluetoothMac.address
            requireView().findViewById<TextView>(R.id.tv_info_android_id).text = mAndroidID.id
            requireView().findViewById<TextView>(R.id.tv_info_gsf_id).text = mGsfID.id
            requireView().findViewById<TextView>(R.id.tv_info_serial).text = mSerialNo.serialno

            // All nine views share this fragment as their listener, and onClick tells them apart
            // by comparing the clicked view.
            requireView().findViewById<TextView>(R.id.tv_info_brand).setOnClickListener(this)
            requireView().findViewById<TextView>(R.id.tv_info_processor).setOnClickListener(this)
            requireView().findViewById<TextView>(R.id.tv_info_imei1).setOnClickListener(this)
            requireView().findViewById<TextView>(R.id.tv_info_imei2).setOnClickListener(this)
            requireView().findViewById<TextView>(R.id.tv_info_wifi_mac).setOnClickListener(this)
            requireView().findViewById<TextView>(R.id.tv_info_bluetooth_mac).setOnClickListener(this)
            requireView().findViewById<TextView>(R.id.tv_info_android_id).setOnClickListener(this)
            requireView().findViewById<TextView>(R.id.tv_info_gsf_id).setOnClickListener(this)
            requireView().findViewById<TextView>(R.id.tv_info_serial).setOnClickListener(this)
        }
    }

    override fun onClick(v: View){
        // Each branch looks its view up again and compares it with v, and a view that matches no
        // branch falls through with no effect.
        when (v) {
            requireView().findViewById<TextView>(R.id.tv_info_imei1) -> {
                // The copied value is the text currently on screen, not the value held in the
                // matching field.
                toClipboard(requireView().findViewById<TextView>(R.id.tv_info_imei1).text.toString())
            }
            requireView().findViewById<TextView>(R.id.tv_info_imei2) -> {
                toClipboard(requireView().findViewById<TextView>(R.id.tv_info_imei2).text.toString())
            }
            requireView().findViewById<TextView>(R.id.tv_info_wifi_mac) -> {
                toClipboard(requireView().findViewById<TextView>(R.id.tv_info_wifi_mac).text.toString())
            }
            requireView().findViewById<TextView>(R.id.tv_info_bluetooth_mac) -> {
                toClipboard(requireView().findViewById<TextView>(R.id.tv_info_bluetooth_mac).text.toString())
            }
            requireView().findViewById<TextView>(R.id.tv_info_android_id) -> {
                toClipboard(requireView().findViewById<TextView>(R.id.tv_info_android_id).text.toString())
            }
            requireView().findViewById<TextView>(R.id.tv_info_gsf_id) -> {
                toClipboard(requireView().findViewById<TextView>(R.id.tv_info_gsf_id).text.toString())
            }
            requireView().findViewById<TextView>(R.id.tv_info_serial) -> {
                toClipboard(requireView().findViewById<TextView>(R.id.tv_info_serial).text.toString())
            }
        }
    }

    private fun toClipboard(text: String){
        // context!! throws if the fragment has been detached by the time the click arrives.
        val clipboard = context!!.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        // The clip label is left empty and only the text itself is stored.
        val clip = ClipData.newPlainText("",text)
        // Setting the primary clip replaces whatever the clipboard held before.
        clipboard.primaryClip = clip
        Toast.makeText(context,"Text copied to clipboard", Toast.LENGTH_SHORT).show()
    }

    fun initAd(adView: AdView){
        // This initializes the Mobile Ads SDK with the app ID each time initAd is called, before
        // the banner request is sent.
        MobileAds.initialize(context, "ca-app-pub-XXXXXXXXXXXXXXXX~XXXXXXXXXX")

        val adRequest = AdRequest.Builder().build()
        // The request is built with no targeting options and starts an asynchronous load into the
        // banner view.
        adView.loadAd(adRequest)
    }

    /**
     * Builds and loads the interstitial on the first call; later calls show it once loaded, and the
     * listener reloads it after each close.
     */
    fun popupAd(){
        if (!::mInterstitialAd.isInitialized) {
            mInterstitialAd = InterstitialAd(context)
            mInterstitialAd.adUnitId = "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX"

            mInterstitialAd.loadAd(AdRequest.Builder().build())
            // The listener is attached only inside the one-time branch, so a single listener
            // serves every later show and reload of this interstitial.
            mInterstitialAd.adListener = object: AdListener() {
                override fun onAdClosed() {
                    // Load the next interstitial once this one is closed.
                    mInterstitialAd.loadAd(AdRequest.Builder().build())
                }
            }
        }

        // isLoaded stays false while a load is still pending, so a call made before the ad arrives
        // shows nothing and does not queue a show.
        if (mInterstitialAd.isLoaded) {
            mInterstitialAd.show()
        }
    }
}
