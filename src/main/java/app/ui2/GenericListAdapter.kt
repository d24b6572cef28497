package app.ui2

import androidx.recyclerview.widget.ListAdapter

/** A list adapter of [T] items, whatever its view holders (e.g. app.ui.splits.SplitsAdapter for splits). */
typealias GenericListAdapter<T> = ListAdapter<T, *>
