package nav

import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController

/**
 * The fragment's nav controller, looked up on first read (`val navController by lazyNavController()`),
 * so it is read only once the fragment sits in a nav host.
 */
fun Fragment.lazyNavController(fragment: Fragment = this): Lazy<NavController> =
    lazy(LazyThreadSafetyMode.NONE) { fragment.findNavController() }
