/*
 * Survey action bar whose send button follows the chosen option. Init inflates the layout and
 * builds a MarkerBinding from a layout, a button and a spinner, throwing a NullPointerException
 * that names the first view it cannot get. Callers set survey and then call updateSubmitButton.
 * That method labels and enables the primary view from the option's name, or shows the empty label
 * and disables it when survey is null. setShowBackgroundColor hands the same view and a Show to
 * b_2.h.
 */
package com.garnoro.close.ui.chat.detail.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.Spinner
import androidx.appcompat.widget.AppCompatButton
import androidx.constraintlayout.widget.ConstraintLayout
import app.binding3.MarkerBinding
import com.google.common.util.concurrent.b_2
import com.mylaps.eventapp.harmonygenevamarathonforunicef.R
import listener.OnSubmitSurveyClickListener
import listener.OnSurveyQuestionOptionSelectListener
import app.model2.Show
import app.model2.SurveyQuestionOption

class SurveyActionView constructor(
    context: Context,
    attrs: AttributeSet?
) : ConstraintLayout(context, attrs, DEFAULT_STYLE) {

    companion object {
        const val DEFAULT_STYLE = 0
    }

    private val options: MutableList<SurveyQuestionOption> = mutableListOf()

    private val binding: MarkerBinding

    lateinit var onSurveyQuestionOptionSelectListener: OnSurveyQuestionOptionSelectListener
    lateinit var onSubmitSurveyClickListener: OnSubmitSurveyClickListener

    /** Runs when the survey's submit is clicked (SimpleClickListener 11); null for none. */
    var submitListener: (() -> Unit)? = null

    var survey: SurveyQuestionOption? = null

    init {
        LayoutInflater.from(context).inflate(R.layout.item_survey_action_view, this)
        // missingId is advanced before each check, so the message names the first view in order
        // (layout, button, spinner) that was not obtained. For example, if the button is absent,
        // the message names detailSurveySelectButton.
        binding = run {
            var missingId = R.id.detailSurveyActionLayout
            // The layout is only checked for presence and is not passed to the binding.
            if (b_2.o(R.id.detailSurveyActionLayout, this) as LinearLayout? != null) {
                missingId = R.id.detailSurveySelectButton
                val button = b_2.o(R.id.detailSurveySelectButton, this) as AppCompatButton?
                if (button != null) {
                    missingId = R.id.detailSurveySelectorSpinner
                    val spinner = b_2.o(R.id.detailSurveySelectorSpinner, this) as Spinner?
                    if (spinner != null) {
                        return@run MarkerBinding(this, button, spinner, 2)
                    }
                }
            }
            throw NullPointerException("Missing required view with ID: " + resources.getResourceName(missingId))
        }
    }

    fun updateSubmitButton() {
        // The property is copied into a local so that the null check and the later name read both
        // see one value, which lets Kotlin smart-cast it.
        val survey = survey
        if (survey != null) {
            // Without an option name the button is left unchanged
            val name = survey.name ?: return
            (binding.primaryView as AppCompatButton).apply {
                // The option's name fills the format argument of the send string, so an option
                // named Yes puts Yes into that string.
                val buttonTitle = resources.getString(R.string.survey_selector_detail_button_send_selected, name)
                text = buttonTitle

                isEnabled = true
            }
        } else {
            (binding.primaryView as AppCompatButton).apply {
                // With no option set, the button shows the empty label and is disabled until
                // survey is set and this method runs again.
                text = resources.getString(R.string.survey_selector_detail_button_send_empty)

                isEnabled = false
            }
        }
    }

    fun setShowBackgroundColor(show: Show) {
        b_2.h(binding.primaryView as AppCompatButton, show)
    }
}
