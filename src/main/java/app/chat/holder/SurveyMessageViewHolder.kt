/*
 * Renders one chat message that carries a survey, turning each question into an inline control and
 * adding a row of action buttons that depends on the survey's status. bindContent is the entry
 * point: it hides the item when nothing can be shown, then fills the image, title and description
 * and builds one view per question. While option questions are laid out, it rewrites the survey
 * status from how many options the user has picked, and bindButtons, called after the loop, reads
 * that updated status. Answers come from the chat fragment, and user input goes to slider, option,
 * text and click listeners that receive this holder.
 */
package app.chat.holder


import app.chat.MessageAdapterType
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.drawable.LayerDrawable
import android.text.util.Linkify
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatSeekBar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import com.bumptech.glide.Glide
import com.bumptech.glide.Priority
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.signature.ObjectKey
import com.google.common.util.concurrent.b_2
import com.mylaps.eventapp.harmonygenevamarathonforunicef.R
import com.garnoro.close.ui.chat.ChatFragment
import com.garnoro.close.utils.LogForCrashlyticsException
import app.binding3.ItemLoaderBinding
import app.layouts.ItemChatSurveyBinding
import app.chat3.SurveyFull
import app.model2.ChatMessage
import app.model2.SurveyQuestion
import app.chat.content.ChatMessageContent
import app.chat.content.MessageContent
import app.dispatch.CountryNameComparator
import event.model.CornerType
import event.model.QuestionType
import event.model.SurveyStatus
import app.extensions.dpToPx
import ui.hide
import ui.show
import app.graphics.DrawableColorFilter
import app.listeners.MultiClickListener
import app.util.CornerTransform
import filter.ClickHandler
import kotlin.math.round as rint

/**
 * Inflates item_chat_survey into the parent without attaching it. chatScreen supplies the chat id
 * and the stored answers, and adapterType decides margins, image size and whether the chat message
 * layout is applied.
 */
class SurveyMessageViewHolder(
    inflater: LayoutInflater,
    parentView: ViewGroup,
    @JvmField
    val chatScreen: ChatFragment,
    val adapterType: MessageAdapterType,
    val itemListener: app.chat.actions.ChatMessageActions
) : BaseChatMessageViewHolder(inflater.inflate(R.layout.item_chat_survey, parentView, false)) {

    val binding = ItemChatSurveyBinding.bind(itemView)
    private val horizontalPadding =
        resources.getDimensionPixelSize(R.dimen.survey_question_button_layout_padding_horizontal)

    /**
     * Adapter margins on the secondary container are applied once, when the holder is built,
     * rather than on each bind.
     */
    init {
        applyAdapterMargin(adapterType, binding.secondary)
    }

    /**
     * Tints the filled part of a slider in two linear steps: left colour to centre colour over the
     * lower half of the range, and centre colour to right colour over the upper half. Each ARGB
     * channel is blended on its own. bindContent calls this only for questions the user has
     * answered, and the slider listener gets this holder as well.
     */
    fun updateSliderColor(loader: ItemLoaderBinding, progress: Int, question: SurveyQuestion) {
        val range = question.maximumValue - question.minimumValue
        val position = progress - question.minimumValue

        // Worked example with min 0 and max 10. Progress 3 gives ratio 0.3, so the colour lies
        // between left and centre with factor 0.6, which is 40% left plus 60% centre per channel.
        // Progress 8 gives ratio 0.8, so the colour is centre to right with factor 0.6. A range of
        // zero or less uses the centre colour.
        val color = if (range > 0) {
            val ratio = position.toFloat() / range

            val (startColorId, endColorId, adjustedRatio) = when {
                ratio < 0.5f -> Triple(R.color.surveySliderLeft, R.color.surveySliderCenter, ratio * 2)
                else -> Triple(R.color.surveySliderCenter, R.color.surveySliderRight, (ratio - 0.5f) * 2)
            }

            val startColor = context.getColor(startColorId)
            val endColor = context.getColor(endColorId)

            val r = (Color.red(startColor) * (1 - adjustedRatio) + Color.red(endColor) * adjustedRatio).toInt()
            val g = (Color.green(startColor) * (1 - adjustedRatio) + Color.green(endColor) * adjustedRatio).toInt()
            val b = (Color.blue(startColor) * (1 - adjustedRatio) + Color.blue(endColor) * adjustedRatio).toInt()
            val a = (Color.alpha(startColor) * (1 - adjustedRatio) + Color.alpha(endColor) * adjustedRatio).toInt()

            Color.argb(a, r, g, b)

        } else {
            context.getColor(R.color.surveySliderCenter)
        }

        // The loader's progressBar must be an AppCompatSeekBar whose progress drawable is a
        // LayerDrawable. Only the android.R.id.progress layer is recoloured, so the track behind
        // it keeps its own colour.
        val progressDrawable = ((loader.progressBar as AppCompatSeekBar).progressDrawable as LayerDrawable)
        val centerLayer = progressDrawable.findDrawableByLayerId(android.R.id.progress)
        DrawableColorFilter.setColorFilter(centerLayer, color, PorterDuff.Mode.SRC_IN)
    }

    /**
     * Rebuilds the button row from scratch on each bind. The checks run in order, and the first
     * matching case wins. A survey with a detail selector question gets only an Open button. A
     * CHANGED or CHANGED_NOT_FILLED survey gets Recover and Send side by side. NEW or FILLED gets
     * only Send. Any other status gets a Change button when the survey is active; otherwise the
     * row is hidden.
     */
    fun bindButtons(message: ChatMessage, survey: SurveyFull, questionId: Int, isLastMessage: Boolean) {
        val buttonToolbar = binding.primary
        buttonToolbar.show()
        buttonToolbar.removeAllViews()

        // This is half of the toolbar's current width after taking off the padding on both sides
        // and four button margins. For example, with width 1000, padding 16 and margin 8, the
        // result is (1000 - 32 - 32) / 2 = 468. Only buttons that share the row use it as their
        // maxWidth.
        val singleButtonWidth =
            (buttonToolbar.width - 2 * resources.getDimension(R.dimen.survey_button_toolbar_padding).toInt() - 4 * resources.getDimension(
                R.dimen.item_survey_button_margin_end_start
            ).toInt()) / 2

        val surveyStatus = survey.survey.status
        val detailSelectorQuestion = survey.questions.firstOrNull { question ->
            question.surveyQuestion.questionType() == QuestionType.DETAIL_VIEW_SELECTOR
        }

        // When any question is a detail view selector, the other button cases are skipped, and the
        // single Open button spans the full width.
        if (detailSelectorQuestion != null) {
            val openButton =
                LayoutInflater.from(context).inflate(R.layout.item_chat_survey_primary_button, buttonToolbar, false)
                    as Button
            openButton.text = context.getString(R.string.survey_selector_button_open)
            openButton.gravity = Gravity.CENTER_HORIZONTAL
            openButton.layoutParams = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                openButton.layoutParams.height
            )

            openButton.setOnClickListener(ChatMessageDetailClickListener(this, message, survey, questionId))
            // Open is disabled for the last message, and once the survey is SAVED or SEND.
            openButton.isEnabled = !isLastMessage && !(surveyStatus == SurveyStatus.SAVED || surveyStatus == SurveyStatus.SEND)
            buttonToolbar.addView(openButton)
            return
        }

        // Recover appears only while the survey has unsent changes. Its weight of 1 lets it share
        // the row equally with the Send button added next.
        if (surveyStatus == SurveyStatus.CHANGED || surveyStatus == SurveyStatus.CHANGED_NOT_FILLED) {
            val buttonRecover =
                LayoutInflater.from(context).inflate(R.layout.item_chat_survey_recover_button, buttonToolbar, false)
                    as Button
            buttonRecover.text =
                survey.survey.recoverButtonText.ifEmpty { context.getString(R.string.survey_button_recover) }
            (buttonRecover.layoutParams as LinearLayout.LayoutParams).weight = 1f
            buttonRecover.maxWidth = singleButtonWidth
            buttonRecover.setOnClickListener(MultiClickListener(12, this, survey))
            buttonRecover.isEnabled = !isLastMessage
            buttonToolbar.addView(buttonRecover)
        }

        // NEW, FILLED, CHANGED and CHANGED_NOT_FILLED all get a Send button. Custom button texts
        // from the survey are used when they are not empty, and string resources are used
        // otherwise.
        if ((surveyStatus == SurveyStatus.NEW || surveyStatus == SurveyStatus.FILLED || surveyStatus == SurveyStatus.CHANGED) || surveyStatus == SurveyStatus.CHANGED_NOT_FILLED) {
            val buttonSend = LayoutInflater.from(context).inflate(
                R.layout.item_chat_survey_primary_button,
                binding.primary,
                false
            ) as Button
            buttonSend.text = survey.survey.sendButtonText.ifEmpty { context.getString(R.string.survey_button_send) }
            buttonSend.gravity = Gravity.CENTER_HORIZONTAL
            if (surveyStatus == SurveyStatus.CHANGED || surveyStatus == SurveyStatus.CHANGED_NOT_FILLED) {
                (buttonSend.layoutParams as LinearLayout.LayoutParams).weight = 1f
            }
            buttonSend.setOnClickListener(ClickHandler(this, message, survey, 3))
            // Send is switched off for the last message and for surveys that are not complete (NEW
            // and CHANGED_NOT_FILLED). For FILLED and CHANGED it keeps the enabled state the
            // inflated layout gives it.
            if (isLastMessage || surveyStatus == SurveyStatus.NEW || surveyStatus == SurveyStatus.CHANGED_NOT_FILLED) {
                buttonSend.isEnabled = false
            }
            if (surveyStatus == SurveyStatus.CHANGED || surveyStatus == SurveyStatus.CHANGED_NOT_FILLED) {
                buttonSend.maxWidth = singleButtonWidth
            }
            buttonToolbar.addView(buttonSend)
            // Returning here keeps the Change button out of any status that shows Send.
            return
        }

        // This branch is reached for statuses outside the ones handled above. An active survey can
        // be reopened for editing, and an inactive one shows no buttons at all.
        if (survey.survey.active) {
            val buttonChange = LayoutInflater.from(context).inflate(
                R.layout.item_chat_survey_primary_button,
                binding.primary,
                false
            ) as Button
            buttonChange.text = survey.survey.editButtonText.ifEmpty { context.getString(R.string.survey_button_change) }
            buttonChange.setOnClickListener(MultiActionClickListener(this, survey, questionId))
            buttonChange.isEnabled = !isLastMessage
            if (surveyStatus == SurveyStatus.CHANGED || surveyStatus == SurveyStatus.CHANGED_NOT_FILLED) {
                buttonChange.maxWidth = singleButtonWidth
            }
            buttonToolbar.addView(buttonChange)
        } else {
            buttonToolbar.hide()
        }
    }

    /**
     * Binds the whole survey item. The content must be a ChatMessageContent, and the cast fails
     * otherwise. index is passed to the question listeners and to bindButtons as the question id.
     */
    override fun bindContent(index: Int, content: MessageContent, showAvatar: Boolean, isLastMessage: Boolean) {
        val chatMessageContent = content as ChatMessageContent
        val survey = chatMessageContent.webPage
        val questions = survey?.questions
        val chatMessage = chatMessageContent.chatMessage
        // A missing chat id is treated like a missing survey, and the item is reduced to an empty
        // frame.
        val chatId = chatScreen.chatId

        // Questions of type ordinal 2 or 3 only count when they have options
        if (survey == null || chatId == null || questions == null || questions.none { question ->
                val typeOrdinal = question.surveyQuestion.questionType().ordinal
                (typeOrdinal != 2 && typeOrdinal != 3) || question.options.isNotEmpty()
            }) {
            // Hiding the footer, secondary container, badge and second time text leaves nothing of
            // the survey visible when it cannot be rendered.
            binding.footer.hide()
            binding.secondary.hide()
            binding.badgeView.hide()
            binding.timeInfoFrame.secondText.hide()
            return
        }

        val surveyBody = survey.survey

        binding.footer.show()
        binding.secondary.show().also {
            binding.badgeView.show()
            binding.timeInfoFrame.secondText.show()
        }

        val imageView = binding.imageView
        val imagePath = chatMessageContent.imageMeta

        // The header image appears only for a dismissible survey that has image metadata. It is
        // sized compact in the CHAT adapter and at full size elsewhere.
        if (surveyBody.dismissible && imagePath != null) {
            imageView.show()
            val isCompact = (adapterType == MessageAdapterType.CHAT)
            sizeImageView(imageView, binding.secondary, chatMessage, isCompact, false)
            val priority = Priority.NORMAL
            val cornerType = CornerType.TOP
            if (context != null && imagePath != null) {
                // Glide uses updatedAt as the cache signature, so a changed image under the same
                // path is loaded again rather than served from cache. The image is centre-cropped,
                // and only its top corners are rounded.
                Glide.with(context)
                    .load(imagePath.imagePath)
                    .signature(ObjectKey(imagePath.updatedAt))
                    .priority(priority)
                    .transform(CenterCrop(), CornerTransform(infoItemCornerRadius, cornerType))
                    .into(imageView)
            }
        } else {
            imageView.hide()
        }

        val title = surveyBody.name
        val titleView1 = binding.titleView
        // Title and description are hidden when empty, so an empty string leaves no blank gap.
        // Linkify turns web addresses, emails, phone numbers and map addresses in the description
        // into links.
        if (title.isNotEmpty()) {
            titleView1.show()
            titleView1.text = title
        } else {
            titleView1.hide()
        }

        val description = surveyBody.body
        val descriptionView1 = binding.descriptionView
        if (description.isNotEmpty()) {
            descriptionView1.show()
            descriptionView1.text = description
            Linkify.addLinks(descriptionView1, Linkify.ALL)
        } else {
            descriptionView1.hide()
        }

        val questionsLayout = binding.contentLayout
        // Previous question views are removed before each rebuild, because a recycled holder would
        // otherwise stack new controls under old ones.
        if (questions.isNullOrEmpty()) {
            questionsLayout.hide()
        } else {
            questionsLayout.show()
            questionsLayout.removeAllViews()
            // Set once an option question falls short, so a later option question that reaches
            // its minimum cannot move the survey back to FILLED or CHANGED.
            var optionQuestionShort = false

            // Questions are laid out in the order the survey gives them. Each branch either adds a
            // view and continues, skips the question, or throws when an expected child view is
            // missing from its layout.
            for (question in questions) {
                val surveyQuestion = question.surveyQuestion
                val questionType = surveyQuestion.questionType()
                val questionTitle = surveyQuestion.name
                // Question type ordinals: 0 text input, 1 slider, 2 option buttons, 3 no inline view
                when (questionType.ordinal) {
                    1 -> {
                        val min = surveyQuestion.minimumValue
                        val max = surveyQuestion.maximumValue
                        val answerByUser = chatScreen.getValueIntFromAnswers(survey.userSurveyAnswers, surveyQuestion, chatMessage.uuid)
                        val questionIsAnswered = answerByUser != null
                        // The slider position falls back from the user's answer, to the question's
                        // valueInt, to the midpoint of min and max. Rounding sends ties to the
                        // even number, so min 1 and max 4 give 2.5, which becomes 2, while min 1
                        // and max 6 give 3.5, which becomes 4.
                        val progress = answerByUser
                            ?: surveyQuestion.valueInt
                            ?: rint((min + max) / 2.0).toInt() // mean of min and max
                        val sliderView = LayoutInflater.from(context).inflate(
                            R.layout.item_chat_survey_slider,
                            questionsLayout,
                            false
                        )
                        // missingViewId moves to the next required id after each lookup succeeds.
                        // If a lookup fails, the exception below therefore names the first view
                        // that was not found.
                        var missingViewId = R.id.surveySlider
                        if (ViewBindings.findChildViewById<LinearLayout>(sliderView, R.id.surveySlider) != null) {
                            missingViewId = R.id.surveySliderQuestion
                            val sliderQuestion = ViewBindings.findChildViewById<TextView>(sliderView, R.id.surveySliderQuestion)
                            if (sliderQuestion != null) {
                                val sliderSeekBar = ViewBindings.findChildViewById<AppCompatSeekBar>(sliderView, R.id.surveySliderSeekBar)
                                if (sliderSeekBar != null) {
                                    val sliderLayout = sliderView as RelativeLayout
                                    val sliderBinding = ItemLoaderBinding(7, sliderLayout, sliderSeekBar)
                                    // No listener is attached while max and progress are set
                                    // below. The new SurveySliderListener is attached only
                                    // afterwards, so these programmatic changes reach no listener.
                                    sliderSeekBar.setOnSeekBarChangeListener(null)

                                    sliderQuestion.text = questionTitle
                                    // The SeekBar always counts from 0, so values are shifted by
                                    // min. For example, min 1, max 5 and progress 4 give max 4 and
                                    // position 3. The listener receives min so it can shift values
                                    // back.
                                    sliderSeekBar.max = max - min
                                    sliderSeekBar.progress = progress - min
                                    // Unanswered sliders keep the drawable's default tint, which
                                    // marks them as not yet set.
                                    if (questionIsAnswered) {
                                        updateSliderColor(sliderBinding, progress, surveyQuestion)
                                    }

                                    sliderSeekBar.setPadding(
                                        dpToPx(context, 18),
                                        0,
                                        dpToPx(context, 18),
                                        0
                                    )

                                    val message = content.chatMessage

                                    sliderSeekBar.setOnSeekBarChangeListener(
                                        SurveySliderListener(
                                            min,
                                            this,
                                            sliderBinding,
                                            surveyQuestion,
                                            message,
                                            survey,
                                            index
                                        )
                                    )

                                    // Sliders can be edited only in NEW, CHANGED or FILLED, and
                                    // never on the last message. Otherwise they are disabled and
                                    // dimmed to half opacity.
                                    val editbale = !isLastMessage && (surveyBody.status == SurveyStatus.NEW || surveyBody.status == SurveyStatus.CHANGED ||
                                            surveyBody.status == SurveyStatus.FILLED)

                                    if (!editbale) {
                                        sliderSeekBar.isEnabled = editbale
                                        sliderQuestion.alpha = 0.5f
                                        sliderSeekBar.alpha = 0.5f
                                    }

                                    questionsLayout.addView(sliderLayout)
                                    continue
                                }
                                missingViewId = R.id.surveySliderSeekBar
                            }
                        }
                        // This is reached only when the slider layout lacks one of its three
                        // required children.
                        throw NullPointerException(
                            "Missing required view with ID: " + sliderView.resources.getResourceName(missingViewId)
                        )
                    }

                    2 -> {
                        // Options are sorted before display. A question without options adds no
                        // container and leaves the survey status unchanged.
                        val options = question.options.sortedWith(CountryNameComparator(14))
                        if (options.isEmpty()) {
                            continue
                        }
                        val minSelectCount = surveyQuestion.minimumValue
                        val answerByUser = chatScreen.getAnswerList(surveyQuestion, chatMessage.uuid)
                        val maxSelectCount = surveyQuestion.maximumValue
                        // Each option question gets its own vertical container with horizontal
                        // padding and a top margin, and one inflated button is added per option.
                        val buttonLayout = LinearLayout(context).apply {
                            orientation = LinearLayout.VERTICAL
                            layoutParams = LinearLayout.LayoutParams(
                                LinearLayout.LayoutParams.MATCH_PARENT,
                                LinearLayout.LayoutParams.WRAP_CONTENT
                            )
                            setPadding(
                                horizontalPadding,
                                this@SurveyMessageViewHolder.resources.getDimensionPixelSize(R.dimen.chat_item_text_margin),
                                horizontalPadding,
                                0
                            )
                        }
                        questionsLayout.addView(buttonLayout)

                        for (option in options) {
                            val buttonView = LayoutInflater.from(context)
                                .inflate(R.layout.item_chat_survey_answer_button, questionsLayout, false)
                                as ConstraintLayout
                            val button1 = buttonView.getViewById(R.id.button) as Button
                            val buttonSurveyCheck = buttonView.getViewById(R.id.button_survey_check) as RelativeLayout
                            button1.text = option.name

                            // An option counts as selected when any stored answer for this message
                            // has the option's value as its valueString.
                            val isOptionSelected =
                                answerByUser.orEmpty().any { surveyAnswer -> surveyAnswer.valueString == option.value }
                            if (isOptionSelected) {
                                button1.background = resources.getDrawable(
                                    R.drawable.close_button_survey_selected_background,
                                    null
                                )
                                buttonSurveyCheck.visibility = View.VISIBLE
                                // Selected options stay enabled, so the user can still deselect
                                // them even when the selection limit has been reached.
                                button1.isEnabled = true
                            } else {
                                button1.background = resources.getDrawable(
                                    R.drawable.close_button_white_background,
                                    null
                                )
                                // An unselected option is disabled when a multi-select question
                                // already has maxSelectCount answers. For example, with max 3 and
                                // 3 picked, every other option is blocked. A single-select
                                // question blocks the other options only once the survey is SAVED
                                // or SEND.
                                answerByUser?.let { answer ->
                                    if (maxSelectCount > 1 && answer.size == maxSelectCount) {
                                        button1.isEnabled = false
                                    } else if ((surveyBody.status == SurveyStatus.SAVED || surveyBody.status == SurveyStatus.SEND) &&
                                        maxSelectCount == 1 && answer.size == maxSelectCount
                                    ) {
                                        button1.isEnabled = false
                                    }
                                }
                            }

                            val editable = !isLastMessage &&
                                    (surveyBody.status == SurveyStatus.NEW || surveyBody.status == SurveyStatus.FILLED ||
                                            surveyBody.status == SurveyStatus.CHANGED || surveyBody.status == SurveyStatus.CHANGED_NOT_FILLED)

                            // Without a listener, tapping an option does nothing. This holds for
                            // SAVED and SEND surveys and on the last message.
                            if (editable) {
                                button1.setOnClickListener(
                                    SurveyOptionClickListener(
                                        this,
                                        chatMessageContent,
                                        survey,
                                        surveyQuestion,
                                        option,
                                        index
                                    )
                                )
                            }

                            buttonLayout.addView(buttonView)
                        }

                        // The status is updated only when an answer list exists. Reaching
                        // minSelectCount moves NEW to FILLED and CHANGED_NOT_FILLED to CHANGED,
                        // unless an earlier option question already fell short.
                        answerByUser?.let { selectedCount ->
                            if (selectedCount.size >= minSelectCount) {
                                if (!optionQuestionShort) {
                                    when (surveyBody.status) {
                                        SurveyStatus.NEW -> {
                                            surveyBody.status = SurveyStatus.FILLED
                                        }

                                        SurveyStatus.CHANGED_NOT_FILLED -> {
                                            surveyBody.status = SurveyStatus.CHANGED
                                        }

                                        else -> {}
                                    }
                                }
                            } else if (selectedCount.size < maxSelectCount) {
                                // A count below max that missed the min marks the survey as
                                // incomplete. For example, with min 2, max 3 and 1 picked, CHANGED
                                // becomes CHANGED_NOT_FILLED and any other status, FILLED
                                // included, becomes NEW.
                                optionQuestionShort = true
                                when (surveyBody.status) {
                                    SurveyStatus.CHANGED -> {
                                        surveyBody.status = SurveyStatus.CHANGED_NOT_FILLED
                                    }

                                    else -> {
                                        surveyBody.status = SurveyStatus.NEW
                                    }
                                }
                            }
                        }
                    }

                    // Questions of this type add no inline view. The detail selector check in
                    // bindButtons covers them instead.
                    3 -> {}

                    0 -> {
                        // A missing stored answer shows as empty text.
                        val answerText =
                            chatScreen.getValueStringFromAnswers(survey.userSurveyAnswers, surveyQuestion, chatMessage.uuid) ?: ""

                        val textView = LayoutInflater.from(context)
                            .inflate(R.layout.item_chat_survey_text, questionsLayout, false)
                        val textLayoutView = textView as LinearLayout
                        var missingTextViewId = R.id.questionInput
                        val questionText = ViewBindings.findChildViewById<EditText>(textView, R.id.questionInput)
                        if (questionText != null) {
                            missingTextViewId = R.id.surveyTextQuestion
                            val questionTextName = ViewBindings.findChildViewById<TextView>(textView, R.id.surveyTextQuestion)
                            if (questionTextName != null) {
                                // A blank or null title hides the question label rather than
                                // showing an empty line.
                                if (!questionTitle.isNullOrBlank()) {
                                    if (questionTextName.visibility != View.VISIBLE) {
                                        questionTextName.visibility = View.VISIBLE
                                    }
                                    questionTextName.text = questionTitle
                                } else {
                                    questionTextName.hide()
                                }
                                questionText.hint = surveyQuestion.description
                                questionText.setText(answerText)
                                // The cursor is placed after the restored answer, so typing
                                // continues at the end of the text.
                                questionText.setSelection(answerText.length)
                                questionText.onFocusChangeListener = SurveyTextFocusListener(
                                    this,
                                    chatMessageContent,
                                    survey,
                                    surveyQuestion,
                                    questionText
                                )

                                questionText.addTextChangedListener(
                                    SurveyTextWatcher(
                                        this,
                                        survey,
                                        surveyQuestion,
                                        content,
                                        index,
                                        isLastMessage
                                    )
                                )

                                // Text input follows the same editable statuses as sliders: NEW,
                                // CHANGED or FILLED, and never on the last message.
                                questionText.isEnabled =
                                    !isLastMessage && (surveyBody.status == SurveyStatus.NEW || surveyBody.status == SurveyStatus.CHANGED ||
                                            surveyBody.status == SurveyStatus.FILLED)

                                // Any text question gives the whole question container 12dp of
                                // bottom padding, so the input field keeps clear of the buttons
                                // below.
                                questionsLayout.setPadding(
                                    questionsLayout.paddingLeft,
                                    questionsLayout.paddingTop,
                                    questionsLayout.paddingRight,
                                    dpToPx(context, 12)
                                )
                                questionsLayout.addView(textLayoutView)
                                continue
                            }
                        }
                        throw NullPointerException(
                            "Missing required view with ID: " + textView.resources.getResourceName(missingTextViewId)
                        )
                    }

                    else -> {
                        // Unknown type ordinals are reported through the crash logger, and the
                        // question is skipped without a view. The remaining questions are still
                        // rendered.
                        val exceptionMessage = "Not supported question type: ${surveyQuestion.type}"
                        LogForCrashlyticsException(exceptionMessage)
                    }
                }
            }
        }

        // This must run after the question loop, because the option branch may have changed the
        // survey status that decides which buttons appear and whether they are enabled.
        bindButtons(chatMessage, survey, index, isLastMessage)
        // The chat bubble layout is applied only in the CHAT adapter. Info margins are applied in
        // every adapter type and depend on whether an avatar is shown.
        if (adapterType == MessageAdapterType.CHAT) {
            bindMessageLayout(itemView, binding.secondary, chatMessageContent)
        }
        applyInfoMargin(binding.secondary, adapterType, showAvatar)
    }
}
