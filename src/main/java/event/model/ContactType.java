/*
 * Four contact kinds: home, mobile, work and other.
 */
package event.model;

public enum ContactType {
    HOME,
    MOBILE,
    WORK,
    OTHER
}
