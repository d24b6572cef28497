package app.registration

import androidx.appcompat.app.AppCompatActivity

/**
 * Base of the SportID screens (login, register, forgot and change password, image): AppCompat
 * activities whose view model comes from the SportID Koin module.
 */
abstract class BaseActivity : AppCompatActivity()
