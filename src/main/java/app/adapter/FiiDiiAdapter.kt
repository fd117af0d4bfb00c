/*
 * Turns a list of FiiDiiResModel into RecyclerView rows, each with a nested list, an optional date
 * line and up to three close-price panels. onCreateViewHolder inflates the row layout and builds
 * an RvInnerFiiDiiBinding by looking up each child view by id, throwing if any is absent.
 * onBindViewHolder takes the model at a position, gives the nested RecyclerView its own
 * FiiDiiDataAdapter and layout manager, formats the date, and picks which panels to fill from the
 * number of close prices. The companion's setColoredValue rounds a number, adds a sign, grouping
 * or percent wrapper by mode, and colors it green when positive and red otherwise.
 */
package app.adapter

import android.text.Html
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ui.CommonUtils
import app.ui.binding.NoDataExistBinding
import androidx.core.content.ContextCompat
import app.util.DateParser
import app.util.NumberHelper
import com.google.android.gms.internal.ads.AppUtils
import androidx.viewbinding.ViewBindings
import com.google.android.gms.internal.ads.RvInnerFiiDiiBinding
import com.dalrotra.smezone.R
import com.dalrotra.smezone.responseBean.FiiDiiResModel

/**
 * Each entry of fiiDiiList becomes one outer row, and the same list backs both getItemCount and
 * onBindViewHolder.
 */
class FiiDiiAdapter(
    fragment: FragmentActivity,
    private val fiiDiiList: List<FiiDiiResModel>,
) : RecyclerView.Adapter<FiiDiiAdapter.ViewHolder>() {


    /**
     * The root of the holder is the root field of baseView, and onBindViewHolder reaches every child
     * view through baseView.
     */
    class ViewHolder(val baseView: RvInnerFiiDiiBinding) :
        RecyclerView.ViewHolder(baseView.root)


    /**
     * Every lookup first records its id in missingId, so when a lookup returns null and return@run
     * leaves the block, missingId names exactly the view that failed; only a complete set of views
     * reaches the return inside the block.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val itemView = LayoutInflater.from(parent.context)
            .inflate(R.layout.rv_inner_fii_dii, parent, false)
        // id of the child view looked up last, reported when it is missing
        var missingId = R.id.idNoDataExist
        /**
         * return@run exits just this block, not the function, so any missing view falls through to
         * the throw below.
         */
        run {
            // The no-data view is looked up first because missingId already starts at its id; the
            // cast to LinearLayout fails with a ClassCastException rather than null if that view
            // is of another type.
            val noDataView = ViewBindings.findChildViewById<View>(itemView, R.id.idNoDataExist) ?: return@run
            val noDataBinding = NoDataExistBinding(noDataView as LinearLayout)
            missingId = R.id.idRvFiiDii
            val rvFiiDii = ViewBindings.findChildViewById(itemView, R.id.idRvFiiDii) as RecyclerView? ?: return@run
            missingId = R.id.idTvDate
            val tvDate = ViewBindings.findChildViewById(itemView, R.id.idTvDate) as TextView? ?: return@run
            missingId = R.id.idTvOnePercent
            val tvOnePercent = ViewBindings.findChildViewById(itemView, R.id.idTvOnePercent) as TextView? ?: return@run
            missingId = R.id.idTvOnePercentValue
            val tvOnePercentValue =
                ViewBindings.findChildViewById(itemView, R.id.idTvOnePercentValue) as TextView? ?: return@run
            missingId = R.id.idTvOneTitle
            val tvOneTitle = ViewBindings.findChildViewById(itemView, R.id.idTvOneTitle) as TextView? ?: return@run
            missingId = R.id.idTvOneValue
            val tvOneValue = ViewBindings.findChildViewById(itemView, R.id.idTvOneValue) as TextView? ?: return@run
            missingId = R.id.idTvThreePercent
            val tvThreePercent = ViewBindings.findChildViewById(itemView, R.id.idTvThreePercent) as TextView? ?: return@run
            missingId = R.id.idTvThreePercentValue
            val tvThreePercentValue =
                ViewBindings.findChildViewById(itemView, R.id.idTvThreePercentValue) as TextView? ?: return@run
            missingId = R.id.idTvThreeTitle
            val tvThreeTitle = ViewBindings.findChildViewById(itemView, R.id.idTvThreeTitle) as TextView? ?: return@run
            missingId = R.id.idTvThreeValue
            val tvThreeValue = ViewBindings.findChildViewById(itemView, R.id.idTvThreeValue) as TextView? ?: return@run
            missingId = R.id.idTvTwoPercent
            val tvTwoPercent = ViewBindings.findChildViewById(itemView, R.id.idTvTwoPercent) as TextView? ?: return@run
            missingId = R.id.idTvTwoPercentValue
            val tvTwoPercentValue =
                ViewBindings.findChildViewById(itemView, R.id.idTvTwoPercentValue) as TextView? ?: return@run
            missingId = R.id.idTvTwoTitle
            val tvTwoTitle = ViewBindings.findChildViewById(itemView, R.id.idTvTwoTitle) as TextView? ?: return@run
            missingId = R.id.idTvTwoValue
            val tvTwoValue = ViewBindings.findChildViewById(itemView, R.id.idTvTwoValue) as TextView? ?: return@run
            missingId = R.id.idllShareValue
            val llShareValue = ViewBindings.findChildViewById(itemView, R.id.idllShareValue) as LinearLayout? ?: return@run
            missingId = R.id.idllViewOne
            val llViewOne = ViewBindings.findChildViewById(itemView, R.id.idllViewOne) as LinearLayout? ?: return@run
            missingId = R.id.idllViewThree
            val llViewThree = ViewBindings.findChildViewById(itemView, R.id.idllViewThree) as LinearLayout? ?: return@run
            missingId = R.id.idllViewTwo
            val llViewTwo = ViewBindings.findChildViewById(itemView, R.id.idllViewTwo) as LinearLayout? ?: return@run
            // This return is non-local and leaves onCreateViewHolder itself. Arguments are
            // positional, so their order must match the binding's constructor; here they follow
            // the alphabetical order of the id names.
            return ViewHolder(
                RvInnerFiiDiiBinding(
                    itemView as LinearLayout, noDataBinding, rvFiiDii, tvDate,
                    tvOnePercent, tvOnePercentValue, tvOneTitle, tvOneValue,
                    tvThreePercent, tvThreePercentValue, tvThreeTitle, tvThreeValue,
                    tvTwoPercent, tvTwoPercentValue, tvTwoTitle, tvTwoValue,
                    llShareValue, llViewOne, llViewThree, llViewTwo
                )
            )
        }
        /**
         * Reached only after a failed lookup; getResourceName expands missingId to its full
         * resource name, e.g. a missing idTvDate is reported by that name.
         */
        throw NullPointerException(
            "Missing required view with ID: " + itemView.resources.getResourceName(missingId)
        )
    }

    /**
     * One outer row per model; the nested list sizes do not affect this count.
     */
    override fun getItemCount(): Int {
        return fiiDiiList.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val model = fiiDiiList[position]
        val binding = holder.baseView

        // push data into inner recycler view
        val innerAdapter = FiiDiiDataAdapter(
            binding.root.context,
            model.fiiDiiDataList
        )
        // A new adapter and LinearLayoutManager are attached on every bind, so a recycled holder
        // shows the new model's nested list instead of the previous one.
        binding.idRvFiiDii.apply {
            adapter = innerAdapter
            layoutManager = LinearLayoutManager(binding.root.context)

        }

        // Null and empty dates both pass the date view to AppUtils.hide. Only a non-empty date is parsed
        // and shown.
        if (model.date != null) {
            if (model.date!!.isNotEmpty()) {

                // The string from DateParser.parse is read back with the pattern
                // yy-MM-dd'T'HH:mm:ss and rewritten with the pattern EEE, dd MMM yyyy, that is
                // short weekday, day, short month and four-digit year.
                val date = DateParser.parse(model.date!!).toString()
                CommonUtils.convertDateFormat(date,"yy-MM-dd'T'HH:mm:ss","EEE, dd MMM yyyy")
                    .also { formattedDate ->
                        binding.idTvDate.apply {
                            // Set to VISIBLE explicitly because a recycled row may have had this
                            // view hidden by an earlier bind.
                            visibility = View.VISIBLE
                            text = formattedDate
                        }
                    }
            } else {
                AppUtils.hide(binding.idTvDate)
            }
        } else {
            AppUtils.hide(binding.idTvDate)
        }

        // The list size chooses the branch: 1, 2 and 3 each fill panels, and any larger size takes
        // the else branch.
        if (model.closePriceList!=null && model.closePriceList.isNotEmpty() ) {
            binding.idllShareValue.visibility = View.VISIBLE
            // Index 0 always fills the One views, index 1 the Three views and index 2 the Two
            // views, so the Two panel is the last to appear.
            when (model.closePriceList.size) {
                1 -> {
                    binding.idllViewOne.visibility = View.VISIBLE
                    // INVISIBLE rather than GONE keeps the unused panels' space, so the visible
                    // panel stays in the same place.
                    binding.idllViewTwo.visibility = View.INVISIBLE
                    binding.idllViewThree.visibility = View.INVISIBLE

                    // Each of value, valueGain and valuePercent is optional; a null one skips its
                    // view, which then keeps whatever text it already had.
                    model.closePriceList[0].value?.apply {
                        // Double.toString always shows a decimal part, so 1500 is displayed as
                        // 1500.0.
                        binding.idTvOneValue.text = toDouble().toString()
                    }

                    model.closePriceList[0].valueGain?.apply {
                        val valueGain = toDouble()
                        // Mode 1 renders the gain as a signed, possibly grouped number, while mode
                        // 2 below renders the percent wrapped in parentheses.
                        setColoredValue(binding.idTvOnePercentValue, valueGain, 1)
                    }

                    model.closePriceList[0].valuePercent?.apply {
                        val valuePercent = toDouble()
                        setColoredValue(binding.idTvOnePercent, valuePercent, 2)
                    }

                    // The symbol labels the panel; it is assigned even when null.
                    binding.idTvOneTitle.text = model.closePriceList[0].symbol


                }

                // Two prices show the One and Three panels; the second entry goes to the Three
                // views, not the Two views.
                2 -> {

                    binding.idllViewOne.visibility = View.VISIBLE
                    binding.idllViewThree.visibility = View.VISIBLE
                    binding.idllViewTwo.visibility = View.INVISIBLE


                    model.closePriceList[0].value?.apply {
                        binding.idTvOneValue.text = toDouble().toString()
                    }

                    model.closePriceList[0].valueGain?.apply {
                        val valueGain = toDouble()
                        setColoredValue(binding.idTvOnePercentValue, valueGain, 1)
                    }


                    model.closePriceList[0].valuePercent?.apply {
                        val valuePercent = toDouble()
                        setColoredValue(binding.idTvOnePercent, valuePercent, 2)
                    }

                    binding.idTvOneTitle.text = model.closePriceList[0].symbol

                    // The second close price is written to the Three views.
                    model.closePriceList[1].value?.apply {
                        binding.idTvThreeValue.text = toDouble().toString()
                    }

                    model.closePriceList[1].valueGain?.apply {
                        val valueGain = toDouble()
                        setColoredValue(binding.idTvThreePercentValue, valueGain, 1)
                    }


                    model.closePriceList[1].valuePercent?.apply {
                        val valuePercent = toDouble()
                        setColoredValue(binding.idTvThreePercent, valuePercent, 2)
                    }

                    binding.idTvThreeTitle.text = model.closePriceList[1].symbol


                }

                // Three prices show all panels, with the third entry placed in the Two views.
                3 -> {

                    binding.idllViewOne.visibility = View.VISIBLE
                    binding.idllViewThree.visibility = View.VISIBLE
                    binding.idllViewTwo.visibility = View.VISIBLE

                    model.closePriceList[0].value?.apply {
                        val value = toDouble()
                        binding.idTvOneValue.text = value.toDouble().toString()
                    }

                    model.closePriceList[0].valueGain?.apply {
                        val valueGain = toDouble()
                        setColoredValue(binding.idTvOnePercentValue, valueGain, 1)
                    }

                    model.closePriceList[0].valuePercent?.apply {
                        val valuePercent = toDouble()
                        setColoredValue(binding.idTvOnePercent, valuePercent, 2)
                    }

                    binding.idTvOneTitle.text = model.closePriceList[0].symbol

                    model.closePriceList[1].value?.apply {
                        binding.idTvThreeValue.text = toDouble().toString()
                    }

                    model.closePriceList[1].valueGain?.apply {
                        val valueGain = toDouble()
                        setColoredValue(binding.idTvThreePercentValue, valueGain, 1)
                    }


                    model.closePriceList[1].valuePercent?.apply {
                        val valuePercent = toDouble()
                        setColoredValue(binding.idTvThreePercent, valuePercent, 2)
                    }

                    binding.idTvThreeTitle.text = model.closePriceList[1].symbol


                    // The third close price is written to the Two views.
                    model.closePriceList[2].value?.apply {
                        binding.idTvTwoValue.text = toDouble().toString()
                    }

                    model.closePriceList[2].valueGain?.apply {
                        val valueGain = toDouble()
                        setColoredValue(binding.idTvTwoPercentValue, valueGain, 1)
                    }

                    model.closePriceList[2].valuePercent?.apply {
                        val valuePercent = toDouble()
                        setColoredValue(binding.idTvTwoPercent, valuePercent, 2)
                    }

                    binding.idTvTwoTitle.text = model.closePriceList[2].symbol

                }

                else -> {
                    // For more than three prices all panels are made visible but no text is set,
                    // so they show whatever an earlier bind left in them.
                    binding.idllViewOne.visibility = View.VISIBLE
                    binding.idllViewTwo.visibility = View.VISIBLE
                    binding.idllViewThree.visibility = View.VISIBLE
                }
            }
        } else {
            // An empty or null closePriceList passes the whole share-value container to AppUtils.hide.
            AppUtils.hide(binding.idllShareValue)
        }
    }


    companion object {

        /**
         * Tag for the Log.e calls in setColoredValue.
         */
        private const val TAG = "FiiDiiBaseAdapter"

        /**
         * Rounds value with CommonUtils.roundUp, then formats by pos: 1 gives a signed gain, 2
         * gives (x%), any other pos gives the plain rounded number. For example, a rounded 2.5
         * with pos 2 becomes (2.5%) in green, and -1.2 with pos 2 becomes (-1.2%) in red.
         */
        fun setColoredValue(view: TextView, value: Double, pos: Int) {
            var tempValue: String
            CommonUtils.roundUp(value).apply {
                // Zero is not greater than zero, so it goes to the red branch and gets no plus
                // sign.
                if (this > 0) {
                    tempValue = this.toString()
                    when (pos) {
                        1 -> {
                            Log.e(TAG, "valuePercent pos : $pos $this")
                            // Uses the NumberHelper formatting only when its text is at least
                            // three characters long; shorter results fall back to the plain
                            // rounded value, still with a leading plus.
                            if (NumberHelper.formatNumber(this).toString().length >= 3){
                                tempValue = "+" + NumberHelper.formatNumber(this)
                                Log.e(TAG, "tempValue : $tempValue")
                            }else{
                                tempValue = "+" + this
                                Log.e(TAG, "tempValue : $tempValue")
                            }

                        }
                        2 -> {
                            // Mode 2 drops the plus sign; the parentheses and percent sign carry
                            // the value.
                            tempValue = "(${this}%)"
                        }
                        else -> {}
                    }
                    // ContextCompat.getColor returns a packed ARGB int, which is concatenated as a
                    // decimal number into the font color attribute; flag 0 passed to Html.fromHtml
                    // is the legacy parsing mode.
                    view.text =
                        Html.fromHtml(
                            "<font color=" + ContextCompat.getColor(
                                view.context,
                                R.color.green
                            ) + ">" + tempValue + "</font>",
                            0
                        )
                } else {
                    // Negative values keep the minus sign from toString, so no sign is added in
                    // this branch.
                    tempValue = this.toString()
                    when (pos) {
                        1 -> {
                            // Same three-character rule as the positive branch, but without any
                            // prefix.
                            tempValue = if (NumberHelper.formatNumber(this).toString().length >= 3){
                                NumberHelper.formatNumber(this).toString()
                            }else{
                                this.toString()
                            }

                        }
                        2 -> {tempValue = "(${this}%)" }
                        else -> {}
                    }

                    // Same markup as the positive branch, but the color comes from
                    // R.color.ios_red.
                    view.text =
                        Html.fromHtml(
                            "<font color=" + ContextCompat.getColor(
                                view.context,
                                R.color.ios_red
                            ) + ">" + tempValue + "</font>",
                            0
                        )
                }
            }

        }
    }
}
