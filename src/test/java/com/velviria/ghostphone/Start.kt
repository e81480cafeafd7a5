package com.velviria.ghostphone

import android.app.Activity
import android.view.ViewGroup
import android.widget.TextView
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The app's start, not a test: `mvn -q test -Dtest=Start` prints the info screen's rows. */
@RunWith(RobolectricTestRunner::class)
class Start {

    @Test
    fun start() {
        // Child 0 of the content frame is the fragment's root view; only its direct TextViews are
        // printed, as "entry name: text".
        val screen = launch().findViewById<ViewGroup>(android.R.id.content).getChildAt(0) as ViewGroup
        for (i in 0 until screen.childCount) {
            (screen.getChildAt(i) as? TextView)?.let { println(it.resources.getResourceEntryName(it.id) + ": " + it.text) }
        }
    }

    companion object {
        /** Starts the activity that the manifest names for the launcher, as the launcher does. */
        fun launch(): Activity {
            val app = RuntimeEnvironment.getApplication()
            // Throws NullPointerException if the manifest declares no launcher activity.
            val intent = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
            @Suppress("UNCHECKED_CAST")
            return Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<Activity>, intent).setup().get()
        }
    }
}
