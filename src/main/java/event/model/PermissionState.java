/*
 * Three-way permission answer: yes, no or unknown.
 */
package event.model;

public enum PermissionState {
    YES,
    NO,
    UNKNOWN
}
