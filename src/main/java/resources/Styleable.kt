package resources

import com.mylaps.eventapp.harmonygenevamarathonforunicef.R

/**
 * Attribute arrays read with obtainStyledAttributes; callers index them by position, so entries
 * stay in ascending id order (framework attributes first, then the app's).
 */
object Styleable {
    @JvmField
    val VeldezoInput = intArrayOf(
        android.R.attr.icon,
        android.R.attr.textAppearance,
        android.R.attr.textColor,
        android.R.attr.textColorHint,
        android.R.attr.focusable,
        android.R.attr.text,
        android.R.attr.hint,
        android.R.attr.singleLine,
        android.R.attr.maxLength,
        android.R.attr.inputType,
        android.R.attr.imeOptions,
        R.attr.veldezoInputError,
        R.attr.veldezoInputErrorTextAppearance,
        R.attr.veldezoInputErrorTextColor,
        R.attr.veldezoInputHintTextAppearance,
        R.attr.veldezoInputHintTextColor,
        R.attr.veldezoInputIconTint,
        R.attr.veldezoInputClearIcon,
        R.attr.veldezoInputClearable,
        R.attr.veldezoInputEditTextBackground,
        R.attr.veldezoInputInfoIcon,
        R.attr.veldezoInputIsMainEditText,
        R.attr.veldezoInputShowInfo,
        R.attr.veldezoInputMaxLines,
        R.attr.veldezoInputTitle,
        R.attr.veldezoInputTitleTextAppearance,
        R.attr.veldezoInputTitleTextColor,
    )
}
