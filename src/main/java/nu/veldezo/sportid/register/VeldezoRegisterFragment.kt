/*
 * Builds the Veldezo-style registration form on top of the RegistrationViewModel it shares with
 * the host activity. Each input is first filled from the view model, then given a listener that
 * writes user edits back, while LiveData observers push loading state, errors, selections and the
 * date text into the views. Country and gender pickers are popup menus whose item ids are list
 * indexes handed to selectCountry and selectGender, and the date of birth arrives through
 * onDateSet from a DatePickerDialog. Submitting only calls validateRegistration; the host activity
 * observes registerResult and the API error toasts.
 */
package nu.veldezo.sportid.register

import analytics2.Analytics
import android.app.DatePickerDialog
import android.content.Intent
import android.content.res.ColorStateList
import android.net.Uri
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.util.TypedValue
import android.view.View
import android.widget.DatePicker
import android.widget.PopupMenu
import android.widget.TextView
import androidx.core.view.descendants
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import com.mylaps.eventapp.harmonygenevamarathonforunicef.R
import java.util.Calendar
import nu.veldezo.shared.components.VeldezoInput
import nu.veldezo.sportid.databinding.FragmentVeldezoRegisterBinding
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.core.component.KoinComponent
import registration.AppearanceConfig
import core.LegalUrls
import app.registration.RegistrationViewModel
import app.text.TextFormatter
import util.formatDate
import extensions.onTextChanged
import extensions.viewBinding
import util.withTypeface
import companion.SportunityRegisterCompanion

/**
 * Registration form for the Veldezo design, sharing its RegistrationViewModel with the host
 * activity.
 */
class VeldezoRegisterFragment : Fragment(R.layout.fragment_veldezo_register),
    DatePickerDialog.OnDateSetListener, KoinComponent {

    /**
     * Only binds a view that already exists: the layout itself is inflated by the Fragment
     * constructor from R.layout.fragment_veldezo_register.
     */
    val binding by viewBinding(FragmentVeldezoRegisterBinding::bind)

    /**
     * Scoped to the host activity, so this is the same instance RegisterActivity observes; field
     * values written here survive the fragment's view being recreated.
     */
    val viewModel: RegistrationViewModel by sharedViewModel()

    val tracker: Analytics by inject()

    private val appearanceConfig by config<AppearanceConfig>()

    /**
     * Both flags come from the fragment arguments, which newInstance fills with the activity's
     * intent extras.
     */
    private val privacyEnabled by args(RegisterFragmentArgs::privacyEnabled)
    private val hideCountryMenu by args(RegisterFragmentArgs::hideCountryMenu)
    private val legalUrls by config<LegalUrls>()

    // Calendar popup when tapping date of birth field
    override fun onDateSet(view: DatePicker?, year: Int, month: Int, dayOfMonth: Int) {
        // The DatePicker month is zero-based and is passed through unchanged, so 5 March 2001
        // arrives as month 2; the time-of-day fields keep the current time.
        Calendar.getInstance().apply {
            set(year, month, dayOfMonth)
            // Only the value under "date_of_birth" is stored here; the visible field text is
            // updated by the dateOfBirth observer further down.
            viewModel.inputs.set(formatDate(time), "date_of_birth")
            // Drops focus from the field once a date is picked, so it is no longer shown as active
            // after the dialog closes.
            binding.dateOfBirth.clearFocus()
        }
    }

    /**
     * Every input is given its stored value before its listener is attached, so the initial fill
     * is not written back as a user edit.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Set brand colors
        appearanceConfig.brand?.let { brandColor ->
            val color = ColorStateList.valueOf(brandColor)
            // Tinting is applied only when the config supplies a brand colour; otherwise the
            // layout defaults remain.
            with(binding) {
                closeButton.imageTintList = color
                subtitle.setTextColor(brandColor)
                dateOfBirth.setIconTint(brandColor)
                passwordInput.setIconTint(brandColor)
                newsletterCheckBox.backgroundTintList = color
                termsCheckBox.backgroundTintList = color
                footerText.setLinkTextColor(brandColor)
                ageCheckBox.backgroundTintList = color
                submitButton.backgroundTintList = color
                progressBar.indeterminateTintList = color

                // Loop through all inputs on this screen
                // As the list of inputs may change over time, we do this dynamically
                root.descendants.filterIsInstance<VeldezoInput>().forEach { input ->
                    // Update input error background color
                    input.setErrorBackgroundColor(brandColor)
                }
            }
        }

        // Dismiss the register screen
        binding.closeButton.setOnClickListener {
            // Finishes the activity without calling setResult, so the caller receives the default
            // cancelled result rather than RESULT_OK.
            requireActivity().finish()
        }

        // First name input
        binding.firstNameInput.setText(viewModel.firstName)
        binding.firstNameInput.editText.onTextChanged {
            // Every keystroke replaces the stored value, so the view model always holds the full
            // current text.
            viewModel.firstName = it
        }

        // Last name input
        binding.lastNameInput.setText(viewModel.lastName)
        binding.lastNameInput.editText.onTextChanged {
            viewModel.lastName = it
        }

        // Email input
        binding.emailInput.setText(viewModel.email)
        binding.emailInput.editText.onTextChanged {
            viewModel.email = it
        }

        // Password input
        binding.passwordInput.setText(viewModel.password)
        binding.passwordInput.editText.onTextChanged {
            viewModel.password = it
        }

        // Newsletter checkbox
        binding.newsletterCheckBox.isChecked = viewModel.inputs.get<Boolean>("newsletter") ?: false
        // A missing "newsletter" entry reads as unchecked; the same default applies to the terms
        // and age checkboxes.
        binding.newsletterCheckBox.setOnCheckedChangeListener { _, isChecked ->
            viewModel.inputs.set(isChecked, "newsletter")
        }

        // Terms checkbox
        binding.termsCheckBox.isChecked = viewModel.inputs.get<Boolean>("terms_conditions") ?: false
        binding.termsCheckBox.setOnCheckedChangeListener { _, isChecked ->
            viewModel.inputs.set(isChecked, "terms_conditions")
        }

        // Over age checkbox
        binding.ageCheckBox.isChecked = viewModel.inputs.get<Boolean>("age_permission") ?: false
        binding.ageCheckBox.setOnCheckedChangeListener { _, isChecked ->
            viewModel.inputs.set(isChecked, "age_permission")
        }

        // Submit button
        binding.submitButton.setOnClickListener {
            // Validate input
            viewModel.validateRegistration()
        }

        // Country picker menu, only when the country field is shown
        if (!hideCountryMenu) {
            // The menu is built and the click handler attached only when the country field is
            // visible.
            val countryMenu = PopupMenu(requireContext(), binding.countryInput)
            // Item id and order both equal the list index, so picking the third country passes 2
            // to selectCountry.
            viewModel.countries.forEachIndexed { index, country ->
                val value = TypedValue()
                // The body text appearance is resolved for each item, and a throwaway TextView is
                // used only to read that appearance's typeface for the menu label.
                requireContext().theme.resolveAttribute(R.attr.textAppearanceBody1, value, true)
                val typeface = TextView(requireContext()).apply {
                    setTextAppearance(value.resourceId)
                }.typeface
                countryMenu.menu.add(
                    0,
                    index,
                    index,
                    requireContext().withTypeface(country.countryName, typeface)
                )
            }

            // Popup menu click listener
            countryMenu.setOnMenuItemClickListener { item ->
                viewModel.selectCountry(item.itemId)
                // Returning true marks the click as handled.
                true
            }

            // Handle user clicking on country field and open menu
            binding.countryInput.setOnClickListener {
                countryMenu.show()
            }
        }
        // With hideCountryMenu set, the field is gone and no click listener exists on it.
        binding.countryInput.isVisible = !hideCountryMenu

        // Show calendar when date of birth field is tapped
        binding.dateOfBirth.setOnClickListener {
            // The dialog always opens at today's date, not at a previously chosen date of birth.
            val calendar = Calendar.getInstance()
            DatePickerDialog(
                requireContext(),
                this,
                calendar.get(Calendar.YEAR),
                calendar.get(Calendar.MONTH),
                calendar.get(Calendar.DAY_OF_MONTH)
            ).show()
        }

        // Gender picker menu
        val genderMenu = PopupMenu(requireContext(), binding.genderInput)
        // Genders use the same index-as-id scheme as countries; labels come from each gender's
        // string resource.
        viewModel.genders.forEachIndexed { index, gender ->
            val value = TypedValue()
            requireContext().theme.resolveAttribute(R.attr.textAppearanceBody1, value, true)
            val typeface = TextView(requireContext()).apply {
                setTextAppearance(value.resourceId)
            }.typeface
            genderMenu.menu.add(
                0,
                index,
                index,
                requireContext().withTypeface(getString(gender.translatedName), typeface)
            )
        }

        // Popup menu click listener
        genderMenu.setOnMenuItemClickListener { item ->
            viewModel.selectGender(item.itemId)
            true
        }

        // Handle user clicking on gender field and open menu
        binding.genderInput.setOnClickListener {
            genderMenu.show()
        }

        // Create links for privacy policy URL and terms & conditions URL
        binding.footerText.movementMethod = LinkMovementMethod()
        // The linked footer is built only when privacyEnabled is true in the arguments.
        if (privacyEnabled) {
            val privacyPolicyText = getString(R.string.register_privacy_policy_text)
            // A URL from the legal config takes precedence; the bundled string resource is used
            // only when it is null.
            val privacyPolicyUrl = legalUrls.privacyPolicyUrl ?: getString(R.string.privacy_policy_url)
            // The span covers the whole label, so tapping anywhere on it opens the URL through an
            // ACTION_VIEW intent.
            val privacyPolicy = SpannableStringBuilder().append(
                privacyPolicyText,
                object : ClickableSpan() {
                    override fun onClick(widget: View) {
                        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(privacyPolicyUrl)))
                    }
                },
                Spanned.SPAN_INCLUSIVE_INCLUSIVE
            )
            val termsText = getString(R.string.register_terms_and_conditions_text)
            val termsUrl = legalUrls.termsConditionsUrl ?: getString(R.string.terms_conditions_url)
            val terms = SpannableStringBuilder().append(
                termsText,
                object : ClickableSpan() {
                    override fun onClick(widget: View) {
                        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(termsUrl)))
                    }
                },
                Spanned.SPAN_INCLUSIVE_INCLUSIVE
            )
            // The two linked labels are inserted into the formatted footer string in this order:
            // privacy policy first, then terms.
            binding.footerText.text = TextFormatter.format(
                getText(R.string.register_privacy_terms_formatted),
                privacyPolicy,
                terms
            )
        } else {
            // Without privacy links the footer is plain text, and the LinkMovementMethod set above
            // has nothing to act on.
            binding.footerText.text = getText(R.string.register_privacy_terms)
        }

        // Insert the SportID alias into the subtitle
        binding.titleText.text = getString(R.string.register_subtitle, getString(R.string.sport_id_alias))

        // Observe view model state
        with(viewModel) {
            // The progress bar and submit button swap places; isInvisible keeps the button's
            // space, so the form does not shift while loading.
            isLoading.observe(viewLifecycleOwner) {
                binding.progressBar.isVisible = it
                binding.submitButton.isInvisible = it
            }
            firstNameError.observe(viewLifecycleOwner) {
                binding.firstNameInput.setError(it)
            }
            lastNameError.observe(viewLifecycleOwner) {
                binding.lastNameInput.setError(it)
            }
            emailError.observe(viewLifecycleOwner) {
                binding.emailInput.setError(it)
            }
            // A registration the service refuses (an address already taken) shows the service's message.
            statusMessage.observe(viewLifecycleOwner) {
                binding.statusText.text = it
            }
            passwordError.observe(viewLifecycleOwner) {
                binding.passwordInput.setError(it)
            }
            dateOfBirth.observe(viewLifecycleOwner) {
                binding.dateOfBirth.setText(it)
            }
            dobErrorLiveData.observe(viewLifecycleOwner) {
                // The date field takes its error through a property, unlike the text inputs, which
                // use setError.
                binding.dateOfBirth.error = it
            }
            selectedCountry.observe(viewLifecycleOwner) {
                // A null selection clears the field text.
                binding.countryInput.setText(it?.countryName)
            }
            selectedGender.observe(viewLifecycleOwner) {
                // The gender label is looked up from its string resource, matching the text used
                // in the menu.
                binding.genderInput.setText(it?.let { gender -> getString(gender.translatedName) })
            }
            termsConditionsErrorLiveData.observe(viewLifecycleOwner) {
                // The error shows on the checkbox itself; RegisterActivity separately handles the
                // terms shield through its result handler.
                binding.termsCheckBox.error = it
            }
            agePermissionError.observe(viewLifecycleOwner) {
                binding.ageCheckBox.error = it
            }
        }
    }

    companion object : SportunityRegisterCompanion {
        /**
         * Without extras the arguments fall back to an empty Bundle, so the args delegates always
         * have a bundle to read from.
         */
        fun newInstance(extras: Bundle?): VeldezoRegisterFragment =
            VeldezoRegisterFragment().apply {
                arguments = extras ?: Bundle.EMPTY
            }
    }
}
