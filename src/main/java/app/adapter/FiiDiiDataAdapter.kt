/*
 * Renders FiiDiiDataModel rows as either parent rows (type 0) or child rows (type 1), taking the
 * view type straight from each item's type field. Parent rows show a name and a colored value.
 * They get a plus or minus icon from isExpanded, which is visible only when the item has child
 * data, and a tap on the row is handed to FiiDiiExpandClickListener. Child rows show the name and
 * value of the first entry in their own childData. Values are green when above zero and red
 * otherwise.
 */
package app.adapter

import android.content.Context
import android.text.Html
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.text.HtmlCompat
import androidx.recyclerview.widget.RecyclerView
import com.dalrotra.smezone.R
import com.dalrotra.smezone.responseBean.FiiDiiDataModel
import app.ui.binding.RvDailyFiiDiiChildBinding
import app.ui.binding.DailyFiiDiiBinding
import app.ui.CommonUtils

class FiiDiiDataAdapter(
    private val context: Context,
    val items: List<FiiDiiDataModel>
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    val tag = this::class.java.simpleName

    override fun getItemCount(): Int = items.size

    /**
     * Any type other than 0 or CHILD_TYPE makes onCreateViewHolder throw IllegalArgumentException.
     */
    override fun getItemViewType(position: Int): Int = items[position].type
    val CHILD_TYPE = 1

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            0 -> {
                val view =
                    LayoutInflater.from(parent.context).inflate(R.layout.rv_daily_fii_dii_parent, parent, false)
                ParentViewHolder(DailyFiiDiiBinding.bind(view))
            }
            CHILD_TYPE -> {
                val view =
                    LayoutInflater.from(parent.context).inflate(R.layout.rv_daily_fii_dii_child, parent, false)
                ChildViewHolder(RvDailyFiiDiiChildBinding.bind(view))
            }
            else -> throw IllegalArgumentException("Invalid view type")
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = items[position]
        val color_green = R.color.green
        val color_red = R.color.ios_red
        // Any item type other than 0 is bound as a child here, while onCreateViewHolder only
        // accepts type 1 for children.
        if (item.type == 0) {
            val parentHolder = holder as ParentViewHolder
            parentHolder.binding.tvTitle.text = item.name

            if (item.isExpanded) {
                parentHolder.binding.ivPlusMinus.setImageResource(R.drawable.ic_minus)
            } else {
                parentHolder.binding.ivPlusMinus.setImageResource(R.drawable.ic_plus)
            }

            var value = 0.0
            if (item?.value != null && item?.value!!.isNotEmpty()) value =
                CommonUtils.roundUp(item?.value!!.toDouble())

            // Only a value strictly greater than zero is green, so 0.0 is red, including the
            // default for a missing value. The color int from ContextCompat is concatenated into
            // the font tag as a plain integer.
            if (value > 0.0) {
                parentHolder.binding.tvValue.setText(
                    Html.fromHtml(
                        "<font color=" + ContextCompat.getColor(
                            context,
                            color_green
                        ) + ">" + value + "</font>",
                        Html.FROM_HTML_MODE_LEGACY
                    )
                )

            } else {
                parentHolder.binding.tvValue.setText(
                    Html.fromHtml(
                        "<font color=" + ContextCompat.getColor(
                            context,
                            color_red
                        ) + ">" + value + "</font>",
                        Html.FROM_HTML_MODE_LEGACY
                    )
                )

            }

            // Without child data the icon is hidden but keeps its space (INVISIBLE), and the value
            // text set above stays as it is.
            if (item.childData == null || (item.childData?.size ?: 0) == 0) {
                parentHolder.binding.ivPlusMinus.visibility = View.INVISIBLE
            } else {

                // For parents with children, the same value is parsed again and rewritten in bold,
                // replacing the text set above. The title is then redrawn in bold as well.
                var value = 0.0
                parentHolder.binding.ivPlusMinus.visibility = View.VISIBLE
                if (item?.value != null && item?.value!!.isNotEmpty()) value =
                    CommonUtils.roundUp(item?.value!!.toDouble())
                if (value > 0.0) {
                    parentHolder.binding.tvValue.setText(
                        Html.fromHtml(
                            "<b><font color=" + ContextCompat.getColor(
                                context,
                                color_green
                            ) + ">" + value + "</font></b>",
                            Html.FROM_HTML_MODE_LEGACY
                        )
                    )

                } else {
                    parentHolder.binding.tvValue.setText(
                        Html.fromHtml(
                            "<b><font color=" + ContextCompat.getColor(
                                context,
                                color_red
                            ) + ">" + value + "</font></b>",
                            Html.FROM_HTML_MODE_LEGACY
                        )
                    )

                }
                // The name is wrapped in b tags and parsed as HTML, so any markup already in the
                // name is also interpreted.
                val htmlText = StringBuilder()
                htmlText.append("<b>").append(item.name).append("</b>")
                Log.e(tag, "Data : " + htmlText.toString())
                parentHolder.binding.tvTitle.setText(
                    HtmlCompat.fromHtml(htmlText.toString(), HtmlCompat.FROM_HTML_MODE_LEGACY)
                )
            }
            // The listener is rebuilt on each bind with the current holder, item and position.
            parentHolder.binding.rlRatioParent.setOnClickListener(
                FiiDiiExpandClickListener(
                    this,
                    parentHolder,
                    item,
                    position
                )
            )
        } else {
            val childHolder = holder as ChildViewHolder
            // Child rows require non-null, non-empty childData, because first() throws on an empty
            // list and !! throws on null. Only that first entry's name and value are shown.
            val childItem = item.childData!!.first()
            childHolder.binding.leftView.setText(childItem?.name)
            var value = 0.0
            if (childItem?.value != null && childItem?.value!!.isNotEmpty()) value =
                CommonUtils.roundUp(childItem?.value!!.toDouble())
            // The same rule applies as for parents: above 0.0 is green, while 0.0, anything below
            // it, or a missing value is red.
            if (value > 0.0) {
                childHolder.binding.rightView.setText(
                    Html.fromHtml(
                        "<font color=" + ContextCompat.getColor(
                            context,
                            R.color.green
                        ) + ">" + value + "</font>",
                        Html.FROM_HTML_MODE_LEGACY
                    )
                )

            } else {
                childHolder.binding.rightView.setText(
                    Html.fromHtml(
                        "<font color=" + ContextCompat.getColor(
                            context,
                            R.color.ios_red
                        ) + ">" + value + "</font>",
                        Html.FROM_HTML_MODE_LEGACY
                    )
                )

            }

        }
    }

    class ParentViewHolder(val binding: DailyFiiDiiBinding) : RecyclerView.ViewHolder(binding.root)
    class ChildViewHolder(val binding: RvDailyFiiDiiChildBinding) : RecyclerView.ViewHolder(binding.root)
}
