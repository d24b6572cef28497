/*
 * Builds and shows a themed alert dialog from an inflated custom layout instead of the platform's
 * standard buttons. The Context constructor inflates the layout, checks that each required child
 * view is present, wraps the views in a GpsDialogBinding held in binding, and tints the buttons
 * and text buttons with the active event's accent color. The setters then change that binding's
 * text and visibility and store click listeners in the listener fields. buildDialog or show must
 * come after the setters, because they read the binding and attach one DialogButtonClickListener
 * per button, each given this builder and an index. createExecutor reuses the same untyped fields
 * to assemble a capture session opener.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.ui

import android.content.Context
import android.content.DialogInterface
import android.content.res.ColorStateList
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.Space
import android.widget.TextView
import androidx.camera.camera2.internal.CaptureSessionRepository
import androidx.camera.camera2.internal.SynchronizedCaptureSession
import androidx.camera.camera2.internal.SynchronizedCaptureSessionBaseImpl
import androidx.camera.camera2.internal.CaptureSessionOpeners
import androidx.coordinatorlayout.widget.CoordinatorLayout
import event.ActiveEventHolder
import com.fasterxml.jackson.core.JsonToken
import androidx.viewbinding.ViewBindings
import com.mylaps.eventapp.harmonygenevamarathonforunicef.R
import app.binding4.GpsDialogBinding
import androidx.appcompat.app.AlertDialog
import androidx.camera.core.impl.Quirks as QuirkSet
import java.util.concurrent.Executor
import java.util.concurrent.ScheduledExecutorService

/**
 * Every field is typed Any? so one instance can hold either dialog state or the capture session
 * parts read by createExecutor. Each use casts the field to the type it needs, and a value of
 * another type fails at that cast.
 */
class AlertDialogBuilder {

    /**
     * buildDialog and every string-resource setter cast this to Context, so it must hold a Context
     * before any of them is called.
     */
    @JvmField
    var context: Any? = null
    /**
     * Holds the GpsDialogBinding once the Context constructor returns. Every setter and
     * buildDialog cast it to that type, so with the other constructors it stays null and those
     * calls fail at the cast.
     */
    @JvmField
    var binding: Any? = null

    /**
     * Passed to setCancelable in buildDialog. It defaults to false, so the dialog cannot be
     * cancelled with the back key unless this is set to true. createExecutor also branches on it.
     */
    @JvmField
    var cancelable: Boolean = false
    /**
     * Stored by setPositiveButton. Each DialogButtonClickListener receives this builder, so the
     * listener fields are reachable from there.
     */
    @JvmField
    var positiveListener: Any? = null
    /**
     * Stored by setNegativeButton, which allows null.
     */
    @JvmField
    var negativeListener: Any? = null
    /**
     * Stored by setNeutralButton. The resource-ID overload always stores null here.
     */
    @JvmField
    var neutralListener: Any? = null
    /**
     * Stored by setSecondaryButton, or by the JsonToken constructor.
     */
    @JvmField
    var secondaryListener: Any? = null

    /**
     * Each lookup sets missingId before searching, so when a lookup returns null the exception
     * below names that view. For example, if button_1_button is found but button_1_linear_layout
     * is not, the flow falls through to the throw with missingId equal to
     * R.id.button_1_linear_layout.
     */
    constructor(context: Context) {
        this.context = context
        // The layout is inflated with a null parent and attachToRoot false, so the root stays
        // detached until buildDialog hands it to setView.
        val inflate = LayoutInflater.from(context).inflate(R.layout.event_alert_dialog, null, false)

        // ID reported when a required view is missing
        var missingId = R.id.button_1_button
        val negativeButton = ViewBindings.findChildViewById(inflate, R.id.button_1_button) as TextView?
        if (negativeButton != null) {
            missingId = R.id.button_1_linear_layout
            val negativeContainer = ViewBindings.findChildViewById(inflate, R.id.button_1_linear_layout) as LinearLayout?
            if (negativeContainer != null) {
                missingId = R.id.button_2_button
                val neutralButton = ViewBindings.findChildViewById(inflate, R.id.button_2_button) as TextView?
                if (neutralButton != null) {
                    missingId = R.id.button_2_linear_layout
                    val neutralContainer = ViewBindings.findChildViewById(inflate, R.id.button_2_linear_layout) as LinearLayout?
                    if (neutralContainer != null) {
                        missingId = R.id.button_3_button
                        val positiveButton = ViewBindings.findChildViewById(inflate, R.id.button_3_button) as TextView?
                        if (positiveButton != null) {
                            missingId = R.id.button_3_linear_layout
                            val positiveContainer =
                                ViewBindings.findChildViewById(inflate, R.id.button_3_linear_layout) as LinearLayout?
                            if (positiveContainer != null) {
                                missingId = R.id.button_container
                                val buttonsContainer =
                                    ViewBindings.findChildViewById(inflate, R.id.button_container) as LinearLayout?
                                if (buttonsContainer != null) {
                                    missingId = R.id.button_divider
                                    val buttonDivider = ViewBindings.findChildViewById<View>(inflate, R.id.button_divider)
                                    if (buttonDivider != null) {
                                        missingId = R.id.frame_layout
                                        val frameLayout =
                                            ViewBindings.findChildViewById(inflate, R.id.frame_layout) as FrameLayout?
                                        if (frameLayout != null) {
                                            missingId = R.id.message_space
                                            val messageSpace = ViewBindings.findChildViewById(inflate, R.id.message_space) as Space?
                                            if (messageSpace != null) {
                                                missingId = R.id.message_text_view
                                                val messageTextView =
                                                    ViewBindings.findChildViewById(inflate, R.id.message_text_view) as TextView?
                                                if (messageTextView != null) {
                                                    missingId = R.id.negative_positive_divider_view
                                                    val textButtonDivider = ViewBindings.findChildViewById<View>(inflate, R.id.negative_positive_divider_view)
                                                    if (textButtonDivider != null) {
                                                        missingId = R.id.negative_text_view
                                                        val negativeTextView = ViewBindings.findChildViewById(inflate, R.id.negative_text_view) as TextView?
                                                        if (negativeTextView != null) {
                                                            missingId = R.id.positive_text_view
                                                            val positiveTextView = ViewBindings.findChildViewById(inflate, R.id.positive_text_view) as TextView?
                                                            if (positiveTextView != null) {
                                                                missingId = R.id.title_message_container
                                                                val titleMessageContainer =
                                                                    ViewBindings.findChildViewById(inflate, R.id.title_message_container) as LinearLayout?
                                                                if (titleMessageContainer != null) {
                                                                    missingId = R.id.title_text_view
                                                                    val titleTextView =
                                                                        ViewBindings.findChildViewById(inflate, R.id.title_text_view) as TextView?
                                                                    if (titleTextView != null) {
                                                                        // Arguments are passed by position, so their order
                                                                        // must match GpsDialogBinding's constructor. Several
                                                                        // of them share the TextView or LinearLayout type,
                                                                        // so a swap would still compile. The root cast
                                                                        // requires the layout's top element to be a
                                                                        // LinearLayout.
                                                                        this.binding =
                                                                            GpsDialogBinding(
                                                                                inflate as LinearLayout,
                                                                                negativeButton,
                                                                                negativeContainer,
                                                                                neutralButton,
                                                                                neutralContainer,
                                                                                positiveButton,
                                                                                positiveContainer,
                                                                                buttonsContainer,
                                                                                buttonDivider,
                                                                                frameLayout,
                                                                                messageSpace,
                                                                                messageTextView,
                                                                                textButtonDivider,
                                                                                negativeTextView,
                                                                                positiveTextView,
                                                                                titleMessageContainer,
                                                                                titleTextView
                                                                            )
                                                                        // accentColor is read once for each view here, so
                                                                        // these five colors reflect the active event at
                                                                        // construction time.
                                                                        negativeButton.setTextColor(
                                                                            ActiveEventHolder.accentColor()
                                                                        )
                                                                        neutralButton.setTextColor(
                                                                            ActiveEventHolder.accentColor()
                                                                        )
                                                                        positiveButton.setTextColor(
                                                                            ActiveEventHolder.accentColor()
                                                                        )
                                                                        positiveTextView.setTextColor(
                                                                            ActiveEventHolder.accentColor()
                                                                        )
                                                                        negativeTextView.setTextColor(
                                                                            ActiveEventHolder.accentColor()
                                                                        )
                                                                        // Returning here is the only way out without
                                                                        // throwing. Every path where a view was not found
                                                                        // falls through to the exception.
                                                                        return
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName turns the ID into its package:type/name form for the message.
        throw NullPointerException(
            "Missing required view with ID: ".plus(
                inflate.resources.getResourceName(
                    missingId
                )
            )
        )
    }


    /**
     * Sets only context and two listener fields. binding stays null, so this instance cannot use
     * the dialog setters or buildDialog.
     */
    constructor(secondaryListener: JsonToken, context: Any?) {
        this.context = context
        this.positiveListener = null
        this.secondaryListener = secondaryListener
    }

    /**
     * Leaves every field at its default. Callers fill the public fields directly before calling
     * createExecutor.
     */
    constructor()

    /**
     * Must be called after the setters, since it reads cancelable and attaches click handlers to
     * the binding's views. It creates the dialog but does not show it.
     */
    fun buildDialog(): AlertDialog {
        val builder = AlertDialog.Builder(context as Context, R.style.Theme_Tracx_AlertDialog)
        val gpsDialogBinding = binding as GpsDialogBinding
        // setView returns the same builder. The binding root becomes the whole content of the
        // dialog.
        val builderWithView = builder.setView(gpsDialogBinding.root)
        builderWithView.setCancelable(this.cancelable)
        val alertDialog = builderWithView.create()

        // Indexes 0 to 2 go to the three custom buttons, 3 to the neutral text button and 4 to the
        // secondary text button. Each listener also receives the created dialog.
        gpsDialogBinding.firstButton.setOnClickListener(DialogButtonClickListener(this, alertDialog, 0))
        gpsDialogBinding.secondButton.setOnClickListener(DialogButtonClickListener(this, alertDialog, 1))
        gpsDialogBinding.thirdButton.setOnClickListener(DialogButtonClickListener(this, alertDialog, 2))
        gpsDialogBinding.neutralText.setOnClickListener(DialogButtonClickListener(this, alertDialog, 3))
        gpsDialogBinding.secondaryText.setOnClickListener(DialogButtonClickListener(this, alertDialog, 4))
        return alertDialog
    }

    /**
     * Hides the default button bar and shows the first custom button with the resource text. The
     * listener is only stored here, because click handlers are attached later in buildDialog.
     */
    fun setPositiveButton(i: Int, d1: DialogInterface.OnClickListener?) {
        val string = (context as Context).getString(i)
        with(binding as GpsDialogBinding) {
            defaultButtonBar.visibility = View.GONE
            firstButtonLayout.visibility = View.VISIBLE
            firstButton.text = string
        }
        this.positiveListener = d1
    }

    /**
     * Follows the same pattern for the second button. The listener defaults to null, so the button
     * can be shown without a handler.
     */
    fun setNegativeButton(i: Int, e: DialogInterface.OnClickListener? = null) {
        val string = (context as Context).getString(i)
        with(binding as GpsDialogBinding) {
            defaultButtonBar.visibility = View.GONE
            secondButtonLayout.visibility = View.VISIBLE
            secondButton.text = string
        }
        this.negativeListener = e
    }

    /**
     * Inflates a separate icon layout, tints its background and image, then replaces everything in
     * the binding's icon frame, so a second call leaves only the latest icon.
     */
    fun setIcon(i: Int, integer: Int?) {
        val context = this.context as Context
        val inflate = LayoutInflater.from(context)
            .inflate(R.layout.event_alert_dialog_icon, null, false)
        // ID reported when a required view is missing
        var missingId = R.id.background
        val backGround = ViewBindings.findChildViewById<View>(inflate, R.id.background)
        if (backGround != null) {
            missingId = R.id.iconImageView
            val imageView = ViewBindings.findChildViewById(inflate, R.id.iconImageView) as ImageView?
            if (imageView != null) {
                val layout = inflate as CoordinatorLayout
                // The accent tint is applied first and then replaced when an explicit color is
                // given. For example, integer = 0xFFFF0000.toInt() tints the image red while the
                // background keeps the accent.
                backGround.backgroundTintList = ActiveEventHolder.accentTintList()
                imageView.imageTintList = ActiveEventHolder.accentTintList()
                // getDrawable resolves i against the context's theme.
                imageView.setImageDrawable(context.getDrawable(i))

                if (integer != null) {
                    imageView.imageTintList = ColorStateList.valueOf(integer)
                }
                val gpsDialogBinding = binding as GpsDialogBinding
                (gpsDialogBinding.iconFrame as FrameLayout).removeAllViews()
                (gpsDialogBinding.iconFrame as FrameLayout).addView(layout)
                return
            }
        }
        // Reached when either view is missing, and missingId names the first one not found.
        throw NullPointerException(
            "Missing required view with ID: ".plus(
                inflate.resources.getResourceName(
                    missingId
                )
            )
        )
    }

    /**
     * The shared title and message container is made visible as well, so the title shows even if
     * setMessage has not made the container visible yet.
     */
    fun setTitle(i: Int) {
        val string = (context as Context).getString(i)
        with(binding as GpsDialogBinding) {
            titleText.text = string
            titleMessageContainer.visibility = View.VISIBLE
            titleText.visibility = View.VISIBLE
        }
    }

    fun setTitle(s: String) {
        with(binding as GpsDialogBinding) {
            titleText.text = s
            titleMessageContainer.visibility = View.VISIBLE
            titleText.visibility = View.VISIBLE
        }
    }

    /**
     * Passes a null listener, so this variant shows the neutral text with no handler of its own.
     */
    fun setNeutralButton(i: Int) {
        setNeutralButton(((context as Context).getString(i)), null)
    }

    fun setNeutralButton(s: String, f: DialogInterface.OnClickListener?) {
        with(binding as GpsDialogBinding) {
            // The text buttons replace the default button bar too, as the custom buttons do.
            defaultButtonBar.visibility = View.GONE
            neutralText.text = s
            // The divider and the container are shown by either text-button setter.
            buttonDivider.visibility = View.VISIBLE
            buttonContainer.visibility = View.VISIBLE
            neutralText.visibility = View.VISIBLE
            // The divider between the two text buttons appears only when both are visible.
            // Whichever setter runs second turns it on, so the call order does not matter.
            if (secondaryText.visibility == View.VISIBLE) {
                textButtonDivider.visibility = View.VISIBLE
            }
        }
        this.neutralListener = f
    }

    fun setSecondaryButton(i: Int, listener: DialogInterface.OnClickListener?) {
        setSecondaryButton(((context as Context).getString(i)), listener)
    }


    fun setSecondaryButton(s: String, g: DialogInterface.OnClickListener?) {
        with(binding as GpsDialogBinding) {
            defaultButtonBar.visibility = View.GONE
            secondaryText.text = s
            buttonDivider.visibility = View.VISIBLE
            buttonContainer.visibility = View.VISIBLE
            secondaryText.visibility = View.VISIBLE
            if (neutralText.visibility == View.VISIBLE) {
                textButtonDivider.visibility = View.VISIBLE
            }
            // This assignment sits inside with, so the label qualifier makes it target the
            // builder's field rather than a binding member.
            this@AlertDialogBuilder.secondaryListener = g
        }
    }

    fun setMessage(i: Int) {
        setMessage((context as Context).getString(i))
    }

    /**
     * Shows the message together with the container it shares with the title.
     */
    fun setMessage(s: String) {
        with(binding as GpsDialogBinding) {
            messageText.text = s
            titleMessageContainer.visibility = View.VISIBLE
            messageText.visibility = View.VISIBLE
        }
    }

    /**
     * Each call builds a new dialog through buildDialog, then shows it.
     */
    fun show(): AlertDialog {
        val alertDialog = buildDialog()
        alertDialog.show()
        return alertDialog
    }

    // The fields here hold the parts of a capture session instead of dialog state.
    fun createExecutor(): SynchronizedCaptureSession.Opener {
        // When cancelable is true, the six-argument overload also receives the two QuirkSet values
        // from neutralListener and secondaryListener. Otherwise only the repository, executor,
        // scheduler and handler are passed. The fields must hold those types or null, or the casts
        // throw.
        val sessionImpl: SynchronizedCaptureSessionBaseImpl = if (cancelable)
            CaptureSessionOpeners.create((neutralListener as QuirkSet?), (secondaryListener as QuirkSet?), (negativeListener as CaptureSessionRepository?), (context as Executor?), (binding as ScheduledExecutorService?), (positiveListener as Handler?))
        else CaptureSessionOpeners.create((negativeListener as CaptureSessionRepository?), (context as Executor?), (binding as ScheduledExecutorService?), (positiveListener as Handler?))
        // The implementation is returned through its Opener type.
        return sessionImpl
    }
}
