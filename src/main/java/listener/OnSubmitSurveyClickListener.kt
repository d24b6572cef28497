package listener

/**
 * Listener the survey action view holds for its submit button.
 */
interface OnSubmitSurveyClickListener
