/*
 * Kinds of settings rows, as plain constants with no attached data.
 */
package nu.veldezo.event_core.data.model

enum class SettingsType {
    IMAGE,
    HEADER,
    SPACE,
    SWITCH_LOCAL,
    SWITCH_REMOTE,
    SWITCH_NOTIFICATION,
    BUTTON,
    VALUE_BUTTON,

}
