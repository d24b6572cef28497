package app.timetable

import androidx.recyclerview.widget.RecyclerView
import app.binding3.MultiLayoutBinding

/** A row of the timetable list, over item_timetable's binding (MultiLayoutBinding layout 5). */
class TimetableViewHolder(val binding: MultiLayoutBinding) : RecyclerView.ViewHolder(binding.root)
