// Stand-in for the support library's Fragment, which no registry here serves: it hands on to the
// platform's android.app.Fragment and adds requireView().
package android.support.v4.app

import android.view.View

/**
 * Unlike the support library's Fragment, this is a platform android.app.Fragment.
 */
open class Fragment : android.app.Fragment() {

    fun requireView(): View = view ?: throw IllegalStateException("Fragment $this has no view")
}
