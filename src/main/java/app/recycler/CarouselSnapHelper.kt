package app.recycler

import androidx.recyclerview.widget.LinearSnapHelper

/** Snaps a scrolled carousel so that one card comes to rest in place. */
class CarouselSnapHelper : LinearSnapHelper()
