package com.bumptech.glide

import androidx.navigation.NavDirections
import app.nav.TrackingAction

/**
 * The app's tracking directions that R8 merged into this class: the Safe-Args default-arguments
 * form of the global tracking action (`actionGlobalTracking$default`).
 */
object e_2 {

    /**
     * Directions to the tracking map. [defaultsMask] marks the arguments left at their defaults:
     * bit 0 the participant (-1, none), bit 1 the race (-1, none), bit 2 isFromTile (false); so
     * 4 opens the given participant in the given race and 5 only the race.
     */
    @JvmStatic
    fun f(defaultsMask: Int, participantId: Long, raceId: Long): NavDirections = TrackingAction(
        if (defaultsMask and 1 != 0) -1L else participantId,
        if (defaultsMask and 2 != 0) -1L else raceId,
        false,
    )
}
