/*
 * Handles three unrelated callbacks for the edit-profile settings screen, with `kind` choosing the
 * branch. Kind 0 reacts to a tapped SettingsButtonAction, kind 1 takes the screen's view binding
 * and detaches the list adapter, and any other kind shows or hides the loading overlay from a
 * Boolean. Each branch casts p1 to the type it expects, so pairing a kind with the wrong argument
 * throws ClassCastException. Dialog buttons pass the same fragment and a numeric code to
 * EditProfileDialogListener. Screen changes go through the fragment's NavController and
 * NavigationHelper, and invoke returns Unit on every path.
 */
package app.editprofile

import app.layouts.SettingsEditProfileViewBinding
import app.ui.AlertDialogBuilder
import com.mylaps.eventapp.harmonygenevamarathonforunicef.R
import event.ActiveEventHolder
import navigation.NavigationHelper
import nu.veldezo.event_core.data.model.SettingsButtonAction
import nu.veldezo.event_core.feature.settings.editprofile.SettingsEditProfileFragment

class EditProfileActionHandler(
    val `fragment`: SettingsEditProfileFragment,
    val `kind`: Int,
) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        when (`kind`) {
            0 -> {
                // p1 must be a SettingsButtonAction here. A null or any other type fails on this
                // cast before any action is chosen.
                val activity = p1 as SettingsButtonAction
                when (activity) {
                    SettingsButtonAction.IMAGE -> {
                        val ctx = `fragment`.requireContext()
                        val builder = AlertDialogBuilder(ctx)
                        // The photo source choice is passed to EditProfileDialogListener with code
                        // 1 for the take-photo button and code 2 for the gallery button. The
                        // cancel button is given no listener here.
                        builder.setPositiveButton(R.string.take_photo, EditProfileDialogListener(`fragment`, 1))
                        builder.setNegativeButton(R.string.choose_from_gallery, EditProfileDialogListener(`fragment`, 2))
                        builder.setNeutralButton(R.string.cancel)
                        builder.show()
                    }

                    SettingsButtonAction.NAME -> {
                        // Each navigation branch reads the NavController at tap time and follows
                        // an action id from this screen to the matching edit sub-screen. Adding an
                        // action means adding both an enum case and a nav action id.
                        val navController = `fragment`.getNavController()
                        NavigationHelper.navigateTo(R.id.action_settingsEditProfileFragment_to_settingsEditProfileNameFragment, navController)
                    }

                    SettingsButtonAction.DATE_OF_BIRTH -> {
                        val navController = `fragment`.getNavController()
                        NavigationHelper.navigateTo(R.id.action_settingsEditProfileFragment_to_settingsEditProfileDateOfBirthFragment, navController)
                    }

                    SettingsButtonAction.GENDER -> {
                        val navController = `fragment`.getNavController()
                        NavigationHelper.navigateTo(R.id.action_settingsEditProfileFragment_to_settingsEditProfileGenderFragment, navController)
                    }

                    SettingsButtonAction.EMAIL -> {
                        val navController = `fragment`.getNavController()
                        NavigationHelper.navigateTo(R.id.action_settingsEditProfileFragment_to_settingsEditProfileEmailFragment, navController)
                    }

                    SettingsButtonAction.PASSWORD -> {
                        val navController = `fragment`.getNavController()
                        NavigationHelper.navigateTo(R.id.action_settingsEditProfileFragment_to_settingsEditProfilePasswordFragment, navController)
                    }

                    SettingsButtonAction.NATIONALITY -> {
                        val navController = `fragment`.getNavController()
                        NavigationHelper.navigateTo(R.id.action_settingsEditProfileFragment_to_settingsEditProfileCountryFragment, navController)
                    }

                    SettingsButtonAction.ROLE -> {
                        val navController = `fragment`.getNavController()
                        NavigationHelper.navigateTo(R.id.action_settingsEditProfileFragment_to_settingsEditProfileRoleFragment, navController)
                    }

                    SettingsButtonAction.START_NUMBER -> {
                        val navController = `fragment`.getNavController()
                        NavigationHelper.navigateTo(R.id.action_settingsEditProfileFragment_to_settingsEditProfileStartNumberFragment, navController)
                    }

                    SettingsButtonAction.DELETE_PROFILE -> {
                        val ctx = `fragment`.requireContext()
                        val builder = AlertDialogBuilder(ctx)
                        // The icon is tinted with the active event's primary colour. Only the
                        // remove button gets a listener (code 0), so it is the single button in
                        // this dialog that leads on to deleting the profile.
                        builder.setIcon(R.drawable.ic_trash, ActiveEventHolder.primaryColor())
                        builder.setTitle(R.string.settings_remove_account_dialog_title)
                        builder.setMessage(R.string.settings_remove_account_dialog_message)
                        builder.setSecondaryButton(R.string.general_remove, EditProfileDialogListener(`fragment`, 0))
                        builder.setNeutralButton(R.string.general_cancel)
                        builder.show()
                    }

                    else -> {}
                }
            }

            1 -> {
                // The adapter is cleared on both the RecyclerView and the fragment field, so
                // neither of them keeps holding the adapter after this call.
                val binding1 = p1 as SettingsEditProfileViewBinding
                binding1.recycler.setAdapter(null)
                `fragment`.adapter = null
            }

            else -> {
                val `it` = p1 as Boolean
                val loadingOverlay = `fragment`.binding.loadingOverlay
                // 0 and 8 are View.VISIBLE and View.GONE. For example, true gives 0 and shows the
                // overlay, while false gives 8 and removes it from layout.
                val visibility = if (!`it`) 8 else 0
                loadingOverlay.setVisibility(visibility)
            }
        }
        // Unit is returned on every branch, including action values that no case matches.
        return Unit
    }
}
