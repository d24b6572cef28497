/*
 * Two-valued outcome, either SUCCESS or ERROR, carrying no further data.
 */
package nu.veldezo.shared.data.network

enum class Status {
    SUCCESS, ERROR;
}
