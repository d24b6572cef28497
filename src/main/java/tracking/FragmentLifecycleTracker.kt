package tracking

import android.util.Log
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager

/**
 * Follows the fragments of the main screen (registered recursively) and logs each one as it is
 * resumed and paused, so the screen the user sees can be traced in the log.
 */
class FragmentLifecycleTracker : FragmentManager.FragmentLifecycleCallbacks() {

    /** The fragment last resumed, null once it is paused. */
    var resumedFragment: String? = null
        private set

    override fun onFragmentResumed(fm: FragmentManager, f: Fragment) {
        resumedFragment = f.javaClass.simpleName
        Log.d(TAG, "resumed: ${f.javaClass.simpleName}")
    }

    override fun onFragmentPaused(fm: FragmentManager, f: Fragment) {
        if (resumedFragment == f.javaClass.simpleName) resumedFragment = null
        Log.d(TAG, "paused: ${f.javaClass.simpleName}")
    }

    private companion object {
        const val TAG = "FragmentLifecycle"
    }
}
