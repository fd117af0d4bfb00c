/*
 * Shows a fixed list of return figures, each cell holding an HTML label and a coloured percent
 * change. onCreateViewHolder inflates rv_returns by hand and looks up the two text views by id; if
 * either is absent, it throws with that view's resource name. onBindViewHolder sets the text
 * alignment from the position within a cycle of three, then fills the label and the change. The
 * models list is only read, and the adapter has no update method.
 */
package app.adapter

import android.text.Html
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import app.ui.CommonUtils
import app.ui.binding.TaggedViewHolder
import com.google.android.gms.internal.ads.AppUtils
import androidx.viewbinding.ViewBindings
import com.dalrotra.smezone.R
import com.dalrotra.smezone.responseBean.ReturnsModel
import androidx.core.content.ContextCompat

class ReturnsAdapter(private val context: FragmentActivity, private val models: List<ReturnsModel>): RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    class ReturnsViewHolder(val binding: TaggedViewHolder): RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.rv_returns, parent, false)
        // id of the view that is reported when a lookup fails
        var missingId = R.id.idTvLabel
        val label = ViewBindings.findChildViewById(view, R.id.idTvLabel) as TextView?
        if (label != null) {
            // The id is moved on before the second lookup, so the error names whichever view was
            // not found.
            missingId = R.id.idTvValue
            val value = ViewBindings.findChildViewById(view, R.id.idTvValue) as TextView?
            if (value != null) {
                val layout = view as LinearLayout
                val binding = TaggedViewHolder(layout, label, value, layout, 2)
                return ReturnsViewHolder(binding)
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        /**
         * Inflating a layout without both views fails here at creation time, not later during
         * binding.
         */
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun getItemCount() = models.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val binding = (holder as ReturnsViewHolder).binding
        val model = models[position]
        // Alignment repeats every three positions: first vertical centring, then horizontal
        // centring, then end. Positions past 11 match no branch and set no gravity.
        when (position){
            0, 3, 6, 9 -> {
                (binding.payload as TextView).gravity = Gravity.CENTER_VERTICAL
                (binding.contentView as TextView).gravity = Gravity.CENTER_VERTICAL
             }
            1, 4, 7, 10 -> {
                (binding.payload as TextView).gravity = Gravity.CENTER_HORIZONTAL
                (binding.contentView as TextView).gravity = Gravity.CENTER_HORIZONTAL
            }
            2, 5, 8, 11 -> {
                (binding.payload as TextView).gravity = Gravity.END
                (binding.contentView as TextView).gravity = Gravity.END
            }
        }
        // An empty label sets neither text nor visibility, so the view keeps what it had before.
        if(!model.label.isNullOrEmpty()){
            (binding.payload as TextView).text = Html.fromHtml(model.label, Html.FROM_HTML_MODE_LEGACY)
            (binding.payload as TextView).visibility = View.VISIBLE
        }
        // A null or empty change hides the whole container.
        if(model.changePercent.isNullOrEmpty()){
            AppUtils.hide(binding.container as LinearLayout)
        } else {
            (binding.container as LinearLayout).visibility = View.VISIBLE
            val changePercent = model.changePercent!!.toDouble()
            (binding.contentView as TextView).text = Html.fromHtml("<font color=" +
                    "${ContextCompat.getColor(context, if(changePercent < 0.0) R.color.red else R.color.green)}" +
                    "></font><font color=" +
                    "${ContextCompat.getColor(context, if(changePercent < 0.0) R.color.red else R.color.green)}>" +
                    "${CommonUtils.roundUp(changePercent)}%</font><font color=${ContextCompat.getColor(context, if(changePercent < 0.0) R.color.red else R.color.green)}></font>",
                Html.FROM_HTML_MODE_LEGACY)
        }
    }
}
