/*
 * Lists the two values a line graph can show: Speed and Pace.
 */
package nu.veldezo.event_core.feature.plus.compare

enum class LineGraphOptions {
    Speed,
    Pace
}
