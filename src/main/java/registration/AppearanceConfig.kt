package registration

import androidx.annotation.AnimRes
import androidx.annotation.ColorInt

/**
 * The hosting app's look for the SportID registration (provided through Koin): the brand colour
 * the form is tinted with, and the enter and exit animations of the register screen.
 */
data class AppearanceConfig(
    @ColorInt val brand: Int? = null,
    @AnimRes val showRegisterTransition: IntArray? = null,
)
