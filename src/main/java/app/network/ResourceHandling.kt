package app.network

import app.data.network.Resource
import app.result.handleResult

/** Logs the error of a failed resource and returns the data of a successful one (null on error). */
fun Resource.handleResource(): Any? = handleResult()
