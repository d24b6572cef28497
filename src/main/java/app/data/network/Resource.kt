package app.data.network

import nu.veldezo.shared.data.model.NetworkError
import nu.veldezo.shared.data.network.Status

/**
 * Result of a network request with its [status], [data] and [error].
 */
data class Resource(
    val status: Status,
    val data: Any?,
    val error: NetworkError?,
    val message: String? = null,
)
