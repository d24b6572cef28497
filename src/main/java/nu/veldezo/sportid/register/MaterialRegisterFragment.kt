/*
 * Builds and wires the Material-styled registration form on top of the activity-scoped
 * RegistrationViewModel. Name, email and password fields are prefilled from it and report each
 * edit back. The checkboxes and the date of birth are kept in its savedStateHandle under string
 * keys. Country and gender come from popup menus whose item ids are list indices, and the date
 * comes from a DatePickerDialog that calls back into this fragment. Config flags decide whether
 * the country dropdown is shown and whether the privacy text carries clickable links. Each of the
 * view model's error streams is shown on its matching view, and loading disables Save.
 */
package nu.veldezo.sportid.register

import android.app.DatePickerDialog
import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.Typeface
import android.net.Uri
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.method.PasswordTransformationMethod
import android.text.style.ClickableSpan
import android.util.TypedValue
import android.view.View
import android.widget.DatePicker
import android.widget.PopupMenu
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import com.mylaps.eventapp.harmonygenevamarathonforunicef.R
import core.LegalUrls
import app.registration.ParcelableIds
import app.registration.RegistrationViewModel
import core.SportIdConfig
import java.util.Calendar
import nu.veldezo.sportid.databinding.FragmentMaterialRegisterBinding
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import org.koin.core.component.KoinComponent
import org.koin.core.component.get
import org.koin.core.component.inject
import app.text.TextFormatter
import util.afterTextChanged
import util.applyFont
import util.formatDate
import extensions.viewBinding

class MaterialRegisterFragment : Fragment(R.layout.fragment_material_register) , DatePickerDialog.OnDateSetListener, KoinComponent {

    companion object {
        /**
         * A null extras bundle becomes an empty one, so requireArguments() never throws.
         */
        fun newInstance(extras: Bundle?): MaterialRegisterFragment =
            MaterialRegisterFragment().apply { arguments = extras ?: Bundle.EMPTY }
    }

    val binding by viewBinding(FragmentMaterialRegisterBinding::bind) {}
    /** Read by the terms and privacy link spans (RegisterLinkSpan). */
    val analytics: Lazy<analytics2.Analytics> = inject()
    val viewModel: RegistrationViewModel by activityViewModel()
    /**
     * This is fetched from Koin on first access, which happens in onViewCreated.
     */
    private val themeColorLazy by lazy { get<ParcelableIds>() }
    private val config: SportIdConfig by inject()
    /**
     * Both flags are read from config only once per fragment instance, so a later change to config
     * does not reach a view that has already been built.
     */
    private val privacyLinksEnabled by lazy { config.privacyLinksEnabled }
    private val dropdownsDisabled by lazy { config.dropdownsDisabled }
    private val legalUrlsLazy by lazy { get<LegalUrls>() }

    /**
     * This resolves textAppearanceBody1 from the theme, applies it to a throwaway TextView and
     * returns the typeface that results. It builds a new TextView on every call, once for each
     * menu row.
     */
    private fun bodyTypeface(): Typeface {
        val context = requireContext()
        val value = TypedValue()
        requireContext().theme.resolveAttribute(R.attr.textAppearanceBody1, value, true)
        val textView = TextView(context)
        textView.setTextAppearance(value.resourceId)
        return textView.typeface
    }

    /**
     * DatePicker months are zero-based, as Calendar.set expects. For example, (1990, 0, 15) gives
     * 15 January 1990, and the time-of-day fields stay at the current time.
     */
    override fun onDateSet(view: DatePicker?, year: Int, month: Int, dayOfMonth: Int) {
        val calendar = Calendar.getInstance().apply {
            set(year, month, dayOfMonth)
        }
        // Only the formatted string is stored, under the same key as the other form state; etDob's
        // text is not set here.
        viewModel.savedStateHandle.put(formatDate(calendar.time), "date_of_birth")
        binding.etDob.clearFocus()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // theme coloring
        if (themeColorLazy.id != null) {
            // The lazy returns the same instance, so the null check covers the !!. The toInt()
            // result is a packed color int.
            val color = themeColorLazy.id!!.toInt()
            val colorStateList = ColorStateList.valueOf(color)

            binding.ivInfo.imageTintList = colorStateList

            binding.tvTitle.setTextColor(color)
            binding.tvDobLabel.compoundDrawableTintList = ColorStateList.valueOf(color)
            binding.etPassword.compoundDrawableTintList = ColorStateList.valueOf(color)
            binding.cbNewsletter.backgroundTintList = colorStateList
            binding.cbTermsConditions.backgroundTintList = colorStateList
            binding.tvPrivacyTerms.setLinkTextColor(color)
            binding.cbAgePermission.backgroundTintList = colorStateList
            binding.btnSave.backgroundTintList = colorStateList
            binding.pbLoadingRegister.indeterminateTintList = colorStateList
        }
        binding.ivInfo.setOnClickListener {
            viewModel.showInfo()
        }
        // Each field is filled before its watcher is attached, so restoring view model values does
        // not call the update methods.
        binding.etFirstName.setText(viewModel.firstName)
        with(binding.etFirstName) {
            afterTextChanged { viewModel.updateFirstName(it) }
        }
        binding.etLastName.setText(viewModel.lastName)
        with(binding.etLastName) {
            afterTextChanged { viewModel.updateLastName(it) }
        }
        binding.etEmail.setText(viewModel.email)
        with(binding.etEmail) {
            afterTextChanged { viewModel.updateEmail(it) }
        }
        binding.etPassword.setText(viewModel.password)
        with(binding.etPassword) {
            afterTextChanged { viewModel.updatePassword(it) }
        }

        // A missing key reads as false, which leaves the box unchecked. The box is checked before
        // its listener is set, so restoring state does not write it again.
        binding.cbNewsletter.isChecked = viewModel.savedStateHandle.get<Boolean>("newsletter") ?: false
        binding.cbNewsletter.setOnCheckedChangeListener { _, isChecked ->
            viewModel.savedStateHandle.put(isChecked, "newsletter")
        }
        binding.cbTermsConditions.isChecked = viewModel.savedStateHandle.get<Boolean>("terms_conditions") ?: false
        binding.cbTermsConditions.setOnCheckedChangeListener { _, isChecked ->
            viewModel.savedStateHandle.put(isChecked, "terms_conditions")
        }
        binding.cbAgePermission.isChecked = viewModel.savedStateHandle.get<Boolean>("age_permission") ?: false
        binding.cbAgePermission.setOnCheckedChangeListener { _, isChecked ->
            viewModel.savedStateHandle.put(isChecked, "age_permission")
        }
        binding.btnSave.setOnClickListener {
            viewModel.register()
        }

        // Setup countries selection
        with(binding.llCountry) {
            // With dropdowns disabled, no menu or click handler is made, and the row is hidden
            // below.
            if (!dropdownsDisabled) {
                val popupMenu = PopupMenu(requireContext(), binding.tvCountry)
                // The item id and the order are the index in viewModel.countries, so selectCountry
                // gets a position. The third country, for example, has itemId 2. The menu is built
                // once per view, so it holds the list as it was at that moment.
                viewModel.countries.forEachIndexed { menuItemId, country ->
                    popupMenu.menu.add(
                        0,
                        menuItemId,
                        menuItemId,
                        applyFont(requireContext(), country.countryName, bodyTypeface())
                    )
                }
                // Returning true marks the click as handled.
                popupMenu.setOnMenuItemClickListener { item ->
                    viewModel.selectCountry(item.itemId)
                    true
                }
                setOnClickListener { popupMenu.show() }
            }

        }
        binding.llCountry.isVisible = !dropdownsDisabled

        binding.tvDobLabel.setOnClickListener {
            val calendar = Calendar.getInstance()
            // The dialog always opens on today's date rather than a date picked before, and the
            // choice arrives in onDateSet.
            DatePickerDialog(
                requireContext(),
                this,
                calendar.get(Calendar.YEAR),
                calendar.get(Calendar.MONTH),
                calendar.get(Calendar.DAY_OF_MONTH)
            ).show()
        }

        // Setup gender selection
        with(binding.llGender) {
            // Unlike the country menu, the gender menu is always built and shown. Its labels come
            // from each gender's string resource, and its item ids are list indices passed to
            // selectGender.
            val genderPopupMenu = PopupMenu(requireContext(), binding.tvGender)
            viewModel.genders.forEachIndexed { menuItemId, gender ->
                genderPopupMenu.menu.add(
                    0,
                    menuItemId,
                    menuItemId,
                    applyFont(requireContext(), getString(gender.translatedName), bodyTypeface())
                )
            }
            genderPopupMenu.setOnMenuItemClickListener { item ->
                viewModel.selectGender(item.itemId)
                true
            }
            setOnClickListener { genderPopupMenu.show() }
        }

        binding.tilPassword.typeface = bodyTypeface()
        // A new PasswordTransformationMethod masks the password text.
        binding.etPassword.transformationMethod = PasswordTransformationMethod()
        // ClickableSpan only gets taps with a link movement method, so this is set in both
        // branches.
        binding.tvPrivacyTerms.movementMethod = LinkMovementMethod.getInstance()
        // Each link is a whole-text span that opens its URL with ACTION_VIEW. The privacy span and
        // then the terms span go into the register_privacy_terms_formatted template through
        // TextFormatter.format.
        if (privacyLinksEnabled) {
            val privacyText = getString(R.string.register_privacy_policy_text)
            // A URL from LegalUrls is used when there is one, and the bundled string resource
            // otherwise.
            val privacyUrl = legalUrlsLazy.privacyPolicyUrl ?: getString(R.string.privacy_policy_url)
            binding.tvPrivacyTerms.text = SpannableStringBuilder()
                .append(
                    privacyText,
                    object : ClickableSpan() {
                        override fun onClick(widget: View) {
                            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(privacyUrl)))
                        }
                    },
                    Spanned.SPAN_INCLUSIVE_INCLUSIVE
                ).let {
                    val termsText = getString(R.string.register_terms_and_conditions_text)
                    // The terms URL falls back to its string resource in the same way as the
                    // privacy URL.
                    val termsUrl = legalUrlsLazy.termsConditionsUrl ?: getString(R.string.terms_conditions_url)
                    val termsLink = SpannableStringBuilder()
                        .append(
                            termsText,
                            object : ClickableSpan() {
                                override fun onClick(widget: View) {
                                    startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(termsUrl)))
                                }
                            },
                            Spanned.SPAN_INCLUSIVE_INCLUSIVE
                        )
                    TextFormatter.format(getText(R.string.register_privacy_terms_formatted), it, termsLink)
                }
        } else {
            // Without privacy links, the text is the plain resource with no spans.
            binding.tvPrivacyTerms.text = getText(R.string.register_privacy_terms)
        }
        // The subtitle template is filled with the sport_id_alias string.
        binding.tvSubtitle.text = getString(R.string.register_subtitle, getString(R.string.sport_id_alias))

        // Save is disabled while loading, so register cannot be started twice at once.
        viewModel.loadingLiveData.observe(viewLifecycleOwner) { loading ->
            binding.pbLoadingRegister.isVisible = loading
            binding.btnSave.isEnabled = !loading
        }
        // Each error stream below drives the error of exactly one view, and a new value replaces
        // the one shown before.
        viewModel.firstNameErrorLiveData.observe(viewLifecycleOwner) { error ->
            binding.etFirstName.error = error
        }
        viewModel.lastNameErrorLiveData.observe(viewLifecycleOwner) { error ->
            binding.etLastName.error = error
        }
        viewModel.dobErrorLiveData.observe(viewLifecycleOwner) { error ->
            binding.etDob.error = error
        }
        viewModel.countryErrorLiveData.observe(viewLifecycleOwner) { error ->
            binding.tvCountry.error = error
        }
        viewModel.genderErrorLiveData.observe(viewLifecycleOwner) { error ->
            binding.tvGender.error = error
        }
        viewModel.emailErrorLiveData.observe(viewLifecycleOwner) { error ->
            binding.etEmail.error = error
        }
        viewModel.passwordErrorLiveData.observe(viewLifecycleOwner) { error ->
            binding.etPassword.error = error
        }
        // The terms and the age errors are set on the checkboxes themselves.
        viewModel.termsConditionsErrorLiveData.observe(viewLifecycleOwner) { error ->
            binding.cbTermsConditions.error = error
        }
        viewModel.agePermissionErrorLiveData.observe(viewLifecycleOwner) { error ->
            binding.cbAgePermission.error = error
        }
    }
}
