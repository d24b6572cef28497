/*
 * Holds a single startup callback as an immutable property.
 */
package app.state

import app.main.StartupCallback

class StateHolder(
    val state: StartupCallback,
)
