package fragmentlazy

import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import nav.lazyNavController

/** The fragment's nav controller, looked up on first use. */
fun createFragmentLazy(fragment: Fragment): Lazy<NavController> = fragment.lazyNavController()
