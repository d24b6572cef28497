package replay.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.shortcut.DispatchingLambda
import com.mylaps.eventapp.harmonygenevamarathonforunicef.R
import datetime.formattedDuration
import nu.veldezo.event_core.data.model.Split

/**
 * Pager adapter of the full-screen race replay: one page per passing (split name, passing time and
 * pace). Tapping a page hands its passing to [onDistanceUpdate] (DispatchingLambda case 25).
 */
class ReplayPassingAdapter(val fragment: Fragment) :
    ListAdapter<Split, ReplayPassingAdapter.PassingViewHolder>(DIFF_CALLBACK) {

    /** Called with the passing of the page the user tapped. */
    var onDistanceUpdate: (Split) -> Unit = {}

    public override fun getItem(position: Int): Split = super.getItem(position)

    /** Called once a submitted list is shown. */
    var onListShown: () -> Unit = {}

    override fun onCurrentListChanged(previousList: MutableList<Split>, currentList: MutableList<Split>) = onListShown()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PassingViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_split, parent, false)
        // ViewPager2 pages must fill the pager.
        view.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        return PassingViewHolder(view, DispatchingLambda(25, this))
    }

    override fun onBindViewHolder(holder: PassingViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    class PassingViewHolder(view: View, private val onClick: (Any?) -> Any) : RecyclerView.ViewHolder(view) {
        private val splitName: TextView = view.findViewById(R.id.splitName)
        private val splitDuration: TextView = view.findViewById(R.id.splitDuration)
        private val pace: TextView = view.findViewById(R.id.pace)

        init {
            view.setOnClickListener {
                val position = bindingAdapterPosition
                if (position != RecyclerView.NO_POSITION) onClick(position)
            }
        }

        fun bind(split: Split) {
            splitName.text = split.splitName
            splitDuration.text = split.passing.formattedDuration()
            pace.text = split.getFormattedPace()
        }
    }

    companion object {
        val DIFF_CALLBACK = object : DiffUtil.ItemCallback<Split>() {
            override fun areItemsTheSame(oldItem: Split, newItem: Split) =
                oldItem.splitName == newItem.splitName && oldItem.passing == newItem.passing

            override fun areContentsTheSame(oldItem: Split, newItem: Split) = oldItem == newItem
        }
    }
}
