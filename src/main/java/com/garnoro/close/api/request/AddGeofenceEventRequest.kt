/*
 * Tags a geofence event payload with "addGeofenceEvent" and an optional token, null unless given.
 */
package com.garnoro.close.api.request

import com.garnoro.close.api.base.BaseApiRequest
import com.garnoro.close.api.base.RequestContext

class AddGeofenceEventRequest(
    token: String? = null,
    val data: AddGeofenceEventRequestDto
) : BaseApiRequest(RequestContext("addGeofenceEvent", token))
