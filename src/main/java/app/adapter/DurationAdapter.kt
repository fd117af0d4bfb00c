/*
 * Shows a list of DurationResModel labels as selectable buttons and highlights at most one of
 * them. The adapter holds selectedIndex. Each bound row gets a DurationClickListener that updates
 * that index, asks the adapter to redraw the old and new rows, and reports the choice through
 * OnDurationListener. onBindViewHolder then applies the selected or unselected style by comparing
 * each position with selectedIndex.
 */
package app.adapter

import android.content.Context
import android.text.Html
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.dalrotra.smezone.R
import com.dalrotra.smezone.responseBean.DurationResModel
import g3.DurationBinding

class DurationAdapter(
    activity: FragmentActivity,
    val durations: List<DurationResModel>,
    val listener: OnDurationListener
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private val context: Context = activity

    /**
     * Starts at 0, so the first row is drawn selected before any click. It is public so
     * DurationClickListener can change it.
     */
    var selectedIndex: Int = 0

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view =
            LayoutInflater.from(parent.context).inflate(R.layout.rv_duration, parent, false)
        return DurationViewHolder(DurationBinding.bind(view))
    }

    override fun getItemCount(): Int = durations.size

    interface OnDurationListener {
        fun onDurationSelected(position: Int, result: List<DurationResModel>)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val holder = holder as DurationViewHolder
        val item = durations[position]
        // A null or empty label leaves whatever text tvDuration already holds.
        if (item.label != null && item.label!!.isNotEmpty()) {
            holder.binding.tvDuration.text = Html.fromHtml(item.label, Html.FROM_HTML_MODE_LEGACY)
        }

        // A new listener is made on each bind, and it captures this position.
        holder.binding.tvDuration.setOnClickListener(DurationClickListener(this, position))

        holder.itemView.isSelected = (selectedIndex == position)
        if (selectedIndex == position) {
            setButtonStyle(holder.binding.tvDuration, true)
        } else {
            setButtonStyle(holder.binding.tvDuration, false)
        }

    }

    fun setButtonStyle(view: TextView, selected: Boolean) {

        if (selected) {
            view.setBackgroundResource(R.drawable.bg_btn_selected)
            view.setTextColor(ContextCompat.getColor(context, R.color.colorWhite))
        } else {
            view.setBackgroundResource(R.drawable.bg_btn_unselected)
            view.setTextColor(ContextCompat.getColor(context, R.color.colorPrimary))
        }

    }

    class DurationViewHolder(val binding: DurationBinding) : RecyclerView.ViewHolder(binding.root)
}
