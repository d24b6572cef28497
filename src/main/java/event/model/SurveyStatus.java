/*
 * Six survey statuses, from NEW through CHANGED_NOT_FILLED.
 */
package event.model;

public enum SurveyStatus {
    NEW,
    FILLED,
    SAVED,
    SEND,
    CHANGED,
    CHANGED_NOT_FILLED
}
