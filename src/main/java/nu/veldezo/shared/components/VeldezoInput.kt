/*
 * A compound text input: a vertical LinearLayout that inflates a binding holding an EditText,
 * title, info button, icon, clear icon and error views. Styled attributes are read once in init
 * and sent through the same setters callers use. Most setters forward to the inner EditText. The
 * error, title and icon properties also toggle the visibility or padding of the views around it.
 * The clear button and a coalesced after-text listener attach their TextWatchers only on request,
 * and each guards against attaching twice.
 */
package nu.veldezo.shared.components

import databinding.StartupCallback
import resources.Styleable
import androidx.core.graphics.ColorUtils
import extensions.dpToPxInt

import android.animation.LayoutTransition
import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Rect
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.os.Handler
import android.text.Editable
import android.text.InputFilter
import android.text.InputType
import android.text.TextWatcher
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.core.content.withStyledAttributes
import androidx.core.view.isVisible

import com.mylaps.eventapp.harmonygenevamarathonforunicef.R

open class VeldezoInput @JvmOverloads constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int = 0) : LinearLayout(context, attrs, 0) {

    /**
     * Shows the clear icon only while the text has a non-whitespace character, so "   " keeps it
     * hidden; it is attached only while the input is clearable.
     */
    private val textWatcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

        override fun afterTextChanged(s: Editable?) {
            with(binding) {
                clearIconImageView.isVisible = editText.text.isNotBlank()
            }
        }
    }

    private var clearable = false

    /**
     * Bound to the looper of the thread that builds the view; used to defer the delayed text
     * listener.
     */
    private val handler = Handler()

    private var delayedListenerAttached = false

    private var delayedAfterTextChangedListener: (() -> Unit)? = null

    /**
     * Set by setText; since init always calls setText, it is already true when the constructor
     * returns.
     */
    var initialized = false

    /**
     * Set only in onFinishInflate, so reading this or editText earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var iconImageView: ImageView

    lateinit var editText: EditText

    @JvmField var styled = false

    /**
     * Declared above init because property initializers and init blocks run in source order, and
     * init reads binding.
     */
    val binding: StartupCallback =
        StartupCallback.inflate(LayoutInflater.from(context), this, true)


    val text: String
        get() = binding.editText.text.toString()

    val hint: String
        get() = binding.editText.hint?.toString().orEmpty()

    init {
        orientation = VERTICAL

        // Gives each instance's inner field a fresh id, so several inputs in one hierarchy don't
        // clash when the framework saves and restores view state by id.
        binding.editText.id = View.generateViewId()

        // Values come from the view's attributes, then the veldezoInputStyle theme attribute, then
        // Widget_Veldezo_Input; each getter's second argument is the fallback when none of them
        // sets that index.
        context.withStyledAttributes(attrs, Styleable.VeldezoInput, R.attr.veldezoInputStyle, R.style.Widget_Veldezo_Input) {
            // The hasValue guards leave the title, info button and error untouched when the
            // attribute is absent, instead of clearing them.
            if (hasValue(24)) {
                title = getString(24)
            }
            if (hasValue(22)) {
                binding.infoButton.isVisible = getBoolean(22, false)
            }
            if (hasValue(11)) {
                error = getString(11).orEmpty()
            }

            setEditTextStyle(getBoolean(21, true))
            setEditTextFocusable(getBoolean(4, false))
            getDrawable(0)?.let {
                icon = it
            }
            getString(6)?.let {
                setHint(it)
            }
            setText(getString(5))
            setImeOptions(getInt(10, EditorInfo.IME_NULL))
            // Runs after the icon attribute is applied, so for a password input type its ic_view
            // icon replaces that drawable, while the tint read below still applies afterwards.
            setInputType(getInt(9, InputType.TYPE_CLASS_TEXT))
            getColorStateList(2)?.let {
                setTextColor(it)
            }
            binding.editText.setTextAppearance(getResourceId(1, R.style.TextAppearance_Veldezo_Input_Text))
            binding.titleTextView.setTextAppearance(getResourceId(25, R.style.TextAppearance_Veldezo_Input_Title))
            // Applied after the title's text appearance, so this color wins over any color that
            // appearance sets.
            getColorStateList(26)?.let {
                binding.titleTextView.setTextColor(it)
            }
            getColorStateList(16)?.let {
                iconTint = it
            }
            getDrawable(19)?.let {
                binding.editText.background = it
            }
            binding.errorTextView.setTextAppearance(getResourceId(12, 0))
        }
    }

    private fun setEditTextStyle(isMainEditText: Boolean) {
    }

    private fun setEditTextFocusable(focusable: Boolean) {
        binding.editText.isFocusable = focusable
    }

    final override fun onFinishInflate() {
        super.onFinishInflate()
        editText = binding.editText
        iconImageView = binding.iconImageView
        // Enables CHANGING so that layout changes inside the container, such as the error text
        // resizing it, are animated instead of jumping.
        binding.validationContainer.layoutTransition.enableTransitionType(
            LayoutTransition.CHANGING
        )
    }

    /**
     * Focus requests on the wrapper go straight to the inner EditText, so focusing this view puts
     * the cursor in the field.
     */
    final override fun requestFocus(direction: Int, previouslyFocusedRect: Rect?) =
        binding.editText.requestFocus(direction, previouslyFocusedRect)

    fun setClearable(clearable: Boolean) {
        // Returning when nothing changes keeps textWatcher from being added twice, which would
        // make it run twice per edit.
        if (this.clearable == clearable) {
            return
        }
        this.clearable = clearable
        if (clearable) {
            binding.clearIconImageView.setOnClickListener {
                binding.editText.setText("")
            }
            binding.editText.addTextChangedListener(textWatcher)
        } else {
            binding.clearIconImageView.setOnClickListener { }
            binding.editText.removeTextChangedListener(textWatcher)
        }
    }

    fun setError(@StringRes errorResId: Int?) {
        error = if (errorResId != null) context.getString(errorResId) else ""
    }

    fun setErrorBackgroundColor(@ColorInt errorBackground: Int) {
        binding.validationBackground.imageTintList = ColorStateList.valueOf(errorBackground)
    }

    fun setHighlightColor(@ColorInt highlightColor: Int) {
        // Alpha 130 of 255 is about 51% opacity: 0xFF2196F3 becomes 0x822196F3, so the selection
        // stays see-through.
        binding.editText.highlightColor = ColorUtils.setAlphaComponent(highlightColor, 130)
    }

    fun setHint(@StringRes hintResId: Int) {
        setHint(context.getString(hintResId))
    }

    fun setIcon(@DrawableRes iconResId: Int) {
        icon = context.getDrawable(iconResId)
    }

    fun setIconTint(@ColorInt iconTint: Int) {
        this.iconTint = ColorStateList.valueOf(iconTint)
    }

    fun setImeOptions(imeOptions: Int) {
        binding.editText.imeOptions = imeOptions
    }

    fun setInfoOnClickListener(onClick: (() -> Unit)) {
        binding.infoButton.setOnClickListener {
            onClick()
        }
    }

    fun setInputType(inputType: Int) {
        // `and` binds tighter than `!=`, so this tests the password bit: TYPE_CLASS_TEXT or
        // TYPE_TEXT_VARIATION_PASSWORD is 0x81, which masks to 0x80 and takes this branch, while
        // plain TYPE_CLASS_TEXT 0x01 masks to 0.
        if (inputType and InputType.TYPE_TEXT_VARIATION_PASSWORD != 0) {
            with(binding) {
                editText.inputType = InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD
                icon = context.getDrawable(R.drawable.ic_view)
                // Tapping the icon switches between masked and plain text by swapping the
                // transformation method; the input type stays as set above.
                iconImageView.setOnClickListener {
                    editText.transformationMethod =
                        if (editText.transformationMethod is PasswordTransformationMethod) {
                            HideReturnsTransformationMethod.getInstance()
                        } else {
                            PasswordTransformationMethod.getInstance()
                        }
                }
                editText.apply {
                    setSingleLine(true)
                    transformationMethod = PasswordTransformationMethod.getInstance()
                }

            }
        } else {
            binding.editText.inputType = inputType
        }
    }

    fun setMaxLength(maxLength: Int) {
        // Replaces every existing input filter with this single length filter.
        binding.editText.filters = arrayOf(InputFilter.LengthFilter(maxLength))
    }

    /**
     * Clicks are routed to the inner EditText; the wrapper's own click listener is not set here.
     */
    override fun setOnClickListener(onClickListener: OnClickListener?) {
        binding.editText.setOnClickListener(onClickListener)
    }

    fun setOnDelayedAfterTextChangedListener(onDelayedAfterTextChangedListener: (() -> Unit)) {
        // Later calls only swap the stored lambda. The Runnable reads the field when it runs, so
        // the newest listener is the one notified, and only one watcher is ever attached.
        delayedAfterTextChangedListener = onDelayedAfterTextChangedListener
        if (delayedListenerAttached) {
            return
        }
        delayedListenerAttached = true
        val notifyListener = Runnable { delayedAfterTextChangedListener?.invoke() }
        binding.editText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(editable: Editable?) {
                // Removing before posting coalesces edits: three afterTextChanged calls before the
                // queue drains give one notification, which runs on the handler's looper after the
                // current edit finishes.
                handler.removeCallbacks(notifyListener)
                handler.post(notifyListener)
            }
        })
    }

    fun setOnEditorActionListener(onEditorActionListener: TextView.OnEditorActionListener) {
        binding.editText.setOnEditorActionListener(onEditorActionListener)
    }

    override fun setOnFocusChangeListener(listener: OnFocusChangeListener?) {
        // Set on both the wrapper and the inner field, so the listener sees focus changes of
        // either view.
        super.setOnFocusChangeListener(listener)
        binding.editText.onFocusChangeListener = listener
    }

    fun setSelection(index: Int) {
        binding.editText.setSelection(index)
    }

    fun setText(@StringRes textResId: Int) {
        setText(context.getString(textResId))
    }

    fun setTextColor(stateList: ColorStateList) {
        binding.editText.setTextColor(stateList)
    }

    fun setTitle(@StringRes titleResId: Int) {
        title = context.getString(titleResId)
    }

    fun setTypeFace(typeface: Typeface) {
        binding.editText.typeface = typeface
    }

    var error: String?
        get() = binding.errorTextView.text?.toString().orEmpty()
        set(error) {
            // Null and empty both count as no error: the background and the message hide, and the
            // getter then returns an empty string.
            val isError = !error.isNullOrEmpty()
            binding.validationBackground.isVisible = isError
            binding.errorTextView.isVisible = isError
            binding.errorTextView.text = error
        }

    fun setHint(hint: String?) {
        binding.editText.hint = hint
    }

    var iconTint: ColorStateList
        get() =
            binding.iconImageView.imageTintList
        set(colorStateList) {
            // Also tints the clear icon so both icons share one color.
            binding.iconImageView.imageTintList = colorStateList
            binding.clearIconImageView.imageTintList = colorStateList
        }

    fun setText(text: String?) {
        binding.editText.setText(text)
        initialized = true
    }

    fun setTextColor(@ColorInt color: Int) {
        binding.editText.setTextColor(color)
    }

    var title: String?
        get() = binding.titleTextView.text?.toString()
        set(title) {
            binding.titleTextView.text = title
            // The title row is hidden when the title is null or empty.
            binding.titleContainer.isVisible = title?.isNotEmpty() == true
        }

    var icon: Drawable?
        get() =
            binding.iconImageView.drawable
        set(icon) {
            // With an icon set, the right padding grows from 20dp to 60dp, so the text is kept
            // 60dp from that edge; the left padding stays 20dp either way.
            if (icon == null) {
                binding.editText.setPadding(20.dpToPxInt(), 0, 20.dpToPxInt(), 0)
            } else {
                binding.editText.setPadding(20.dpToPxInt(), 0, 60.dpToPxInt(), 0)
            }
            binding.iconImageView.setImageDrawable(icon)
        }

    companion object {
        /**
         * The clear icon's listener while the input is not clearable: the icon stays clickable
         * and the click does nothing (setClearable(false)).
         */
        @JvmStatic
        fun onClearIconClick(view: View) {
        }
    }
}
