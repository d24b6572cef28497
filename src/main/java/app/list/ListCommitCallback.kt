package app.list

import androidx.recyclerview.widget.RecyclerView

/** Told once a submitted list has been diffed and committed to the adapter. */
fun interface ListCommitCallback {
    fun onListCommitted(adapter: RecyclerView.Adapter<*>)
}
