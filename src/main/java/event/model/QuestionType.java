/*
 * Question kinds: text, slider, buttons, detail view selector and unsupported.
 */
package event.model;

public enum QuestionType {
    TEXT,
    SLIDER,
    BUTTONS,
    DETAIL_VIEW_SELECTOR,
    UNSUPPORTED
}
