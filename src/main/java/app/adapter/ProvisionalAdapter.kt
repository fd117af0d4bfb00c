/*
 * Binds one FiiDiiProvisionalModel per row, showing its date text, net value, a percentage change
 * and an absolute value. Each numeric field is an optional string that is parsed to a Double and
 * passed through CommonUtils.roundUp, or left at 0.0 when it is null or empty. The net value and
 * the percentage are then colored green above zero and red otherwise.
 */
package app.adapter

import android.content.Context
import android.text.Html
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.dalrotra.smezone.R
import com.dalrotra.smezone.responseBean.FiiDiiProvisionalModel
import app.util.NumberHelper
import app.ui.binding.ProvisionalBinding
import app.ui.CommonUtils

class ProvisionalAdapter(
    activity: FragmentActivity,
     val provisionalList: List<FiiDiiProvisionalModel>
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private val context: Context = activity

     override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view =
            LayoutInflater.from(parent.context).inflate(R.layout.rv_fii_dii_provisional, parent, false)
        return ProvisionalViewHolder(ProvisionalBinding.bind(view))
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = provisionalList[position]

        val holder = holder as ProvisionalViewHolder
        // dateText is shown as given, with no parsing.
        holder.binding.tvDate.text = item.dateText
        var provisionalNum= 0.0


        if (item.netValue != null && item.netValue!!.isNotEmpty()) provisionalNum =
            CommonUtils.roundUp(item.netValue!!.toDouble())



        // Only positive values get an explicit + sign. Zero and negative values are red and get no
        // added sign.
        if (provisionalNum > 0.0) {
            holder.binding.tvGain.setText(
                Html.fromHtml(
                    "<font color=" + ContextCompat.getColor(
                        context,
                        R.color.green
                    ) + ">" + "+" + NumberHelper.formatNumber(provisionalNum) + "</font>",
                    Html.FROM_HTML_MODE_LEGACY
                )
            )

        } else {
            holder.binding.tvGain.setText(
                Html.fromHtml(
                    "<font color=" + ContextCompat.getColor(
                        context,
                        R.color.ios_red
                    ) + ">" + NumberHelper.formatNumber(provisionalNum) + "</font>",
                    Html.FROM_HTML_MODE_LEGACY
                )
            )

        }

        // niftyCZG follows the same parse rule as netValue, including the throw on non-numeric
        // text.
        var perChange = 0.0
        if (item.niftyCZG != null && item.niftyCZG!!.isNotEmpty()) perChange =
            CommonUtils.roundUp(item.niftyCZG!!.toDouble())



        // A positive change shows the top_arrow_big string and anything else shows the
        // bottom_arrow_big string, both inside parentheses with a % sign. A missing niftyCZG
        // becomes 0.0 and so shows the down arrow in red.
        if (perChange > 0.0) {
            holder.binding.tvPercent.setText(
                Html.fromHtml(
                    "<font color=" + ContextCompat.getColor(
                        context,
                        R.color.green
                    ) + ">" + "(" + context.getString(R.string.top_arrow_big) + perChange + "%)" + "</font>",
                    Html.FROM_HTML_MODE_LEGACY
                )
            )

        } else {
            holder.binding.tvPercent.setText(
                Html.fromHtml(
                    "<font color=" + ContextCompat.getColor(
                        context,
                        R.color.ios_red
                    ) + ">" + "(" + context.getString(R.string.bottom_arrow_big) + perChange + "%)" + "</font>",
                    Html.FROM_HTML_MODE_LEGACY
                )
            )

        }

        // niftyC is shown uncolored. formatNumber's result is stored back into the Double, and its
        // toString is what gets parsed as HTML.
        var valueParsed =0.0

        if (item.niftyC != null && item.niftyC!!.isNotEmpty())
            valueParsed = CommonUtils.roundUp(item.niftyC!!.toDouble())

        valueParsed= NumberHelper.formatNumber(valueParsed)

        holder.binding.tvValue.setText(Html.fromHtml(valueParsed.toString(), Html.FROM_HTML_MODE_LEGACY))

    }

    override fun getItemCount(): Int = provisionalList.size

    class ProvisionalViewHolder(val binding: ProvisionalBinding) : RecyclerView.ViewHolder(binding.root)
}
