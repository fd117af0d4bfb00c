/*
 * Shows company results in a RecyclerView with paging. addResults appends a batch of results and
 * can first empty the list when a new search replaces it. As in the insider list, the last entry
 * is drawn as a progress row while showLoader is true. Each result row shows the name, market cap
 * in crores, statement name and date, plus sales, EBITDA and net profit rounded through
 * CommonUtils.roundUp. A tap on the card passes the bound result to ResultListener.onResultClick.
 */
package app.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import app.ui.binding.LItemProgressBinding
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import app.ui.CommonUtils
import app.ui.binding.RvResultsBinding
import com.dalrotra.smezone.responseBean.OnResultsModel

class ResultsAdapter(activity: FragmentActivity, val listener: ResultListener): RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private val ITEM = 1
    private val LOADING = 0
    var showLoader:Boolean = false
    /**
     * This list is public and reassigned in addResults, so any reference to it held elsewhere can
     * become stale after a replace.
     */
    var items = ArrayList<OnResultsModel>()

    class ResultViewHolder(val binding: RvResultsBinding): RecyclerView.ViewHolder(binding.root)
    class ProgressViewHolder(val binding: LItemProgressBinding): RecyclerView.ViewHolder(binding.root)

    interface ResultListener {
        fun onResultClick(result: OnResultsModel)
    }

    fun addResults(results: List<OnResultsModel>, replace: Boolean){
        if (replace){
            // Replace only clears when the list has entries, and the full refresh is signalled
            // before any new results are inserted.
            if(items.size > 0) {
                items.clear()
                items = ArrayList()
                notifyDataSetChanged()
            }
        }
        for (result in results){
            items.add(result)
            // Each result is notified on its own: with 2 existing entries and 3 new ones,
            // positions 2, 3 and 4 are reported.
            notifyItemInserted(items.size - 1)
        }
    }

    fun removeLoader(){
        // This clears the flag and drops the last entry whether or not a loader was shown; on an
        // empty list, index -1 throws IndexOutOfBoundsException.
        showLoader = false
        val position = items.size - 1
        if (items[position] != null) {
            items.removeAt(position)
            notifyItemRemoved(position)
        }
    }

    override fun getItemCount() = items.size

    /**
     * With 10 entries and showLoader true, only position 9 is LOADING.
     */
    override fun getItemViewType(position: Int): Int = if (position == items.size - 1 && showLoader) LOADING else ITEM

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            LOADING -> {
                val binding = LItemProgressBinding.inflate(LayoutInflater.from(parent.context), parent)
                ProgressViewHolder(binding)
            }
            ITEM -> {
                val binding = RvResultsBinding.inflate(LayoutInflater.from(parent.context), parent)
                ResultViewHolder(binding)
            }
            else -> {
                val binding = RvResultsBinding.inflate(LayoutInflater.from(parent.context), parent)
                ResultViewHolder(binding)
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (getItemViewType(position)) {
            ITEM -> {
                val resultHolder = holder as ResultViewHolder
                val item = items[position]
                // These templates print a null field as "null".
                resultHolder.binding.name.text = "${item.name}"
                resultHolder.binding.marketCap.text = "${item.marketCap} Cr."
                resultHolder.binding.statement.text = "${item.statementName}"
                if (item.resultType != null) {
                    if (item.resultType!!.isNotEmpty()) {
                        // The match is case-sensitive. "HalfYearly" gives "HY <date>", any other
                        // type gives a leading space before the date, and a null or empty type
                        // leaves the date view untouched.
                        val halfYearly = if (item.resultType.startsWith("HalfYearly", false)) "HY" else ""
                        resultHolder.binding.date.text = "$halfYearly ${item.date}"
                    }
                }
                // A null figure prints as "null"; otherwise it is converted to Double and rounded
                // by CommonUtils.roundUp.
                resultHolder.binding.sales.text = "${item.netSales?.let { CommonUtils.roundUp(it.toDouble()) }}"
                resultHolder.binding.ebidta.text = "${item.ebitda?.let { CommonUtils.roundUp(it.toDouble()) }}"
                resultHolder.binding.netProfit.text = "${item.netProfit?.let { CommonUtils.roundUp(it.toDouble()) }}"
                // The lambda captures the item bound at this position, so a recycled card reports
                // its latest item.
                resultHolder.binding.smeCard.setOnClickListener {
                    listener.onResultClick(item)
                }
            }
            LOADING -> {
                val progressViewHolder = holder as ProgressViewHolder
                progressViewHolder.binding.dialog.visibility = View.VISIBLE
            }
        }
    }
}
