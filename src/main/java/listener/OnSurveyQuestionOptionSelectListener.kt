package listener

/**
 * Listener the survey action view holds for the option chosen in its selector.
 */
interface OnSurveyQuestionOptionSelectListener
