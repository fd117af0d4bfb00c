/*
 * Shows a flat list of ratio rows in which type 0 items are expandable parents with a title and
 * one value, and type 1 items are child rows that each wrap a single child model. The holder for
 * each row is chosen from the model's type. RatioParentClickListener, attached on bind, inserts or
 * removes child items in the shared items list and then calls notifyDataSetChanged. Parents that
 * have children get a bold title and a rounded bold value, while parents without children show the
 * plain value and a hidden toggle icon.
 */
package app.adapter

import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.gms.internal.ads.AppUtils
import androidx.viewbinding.ViewBindings
import com.dalrotra.smezone.R
import com.dalrotra.smezone.dataModel.FundaRatioParentModel
import app.ui.CommonUtils
import app.ui.binding.FundaRatioChildBinding
import app.ui.binding.RatioParentBinding
import androidx.core.text.HtmlCompat

/**
 * items is edited in place by RatioParentClickListener, so every position used here refers to the
 * list as last changed there.
 */
class RatioAdapter(val items: ArrayList<FundaRatioParentModel>) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    val tag: String = RatioAdapter::class.java.simpleName

    /**
     * Type value that RatioParentClickListener puts on the child rows it creates.
     */
    val childViewType: Int = 1

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            EXPANDABLE -> {
                val view = LayoutInflater.from(viewGroup.context)
                    .inflate(R.layout.rv_funda_ratio_parent, viewGroup, false)
                // Bind the parent row; id holds the view looked up last so a missing one can be reported
                var id = R.id.idIvPlusMinus
                // Lookups are chained so the first missing view ends the chain with id naming it,
                // for example R.id.idTvValue when only tvValue is absent.
                val ivPlusMinus = ViewBindings.findChildViewById(view, R.id.idIvPlusMinus) as ImageView?
                if (ivPlusMinus != null) {
                    id = R.id.idRlRatioParent
                    val rlRatioParent = ViewBindings.findChildViewById(view, R.id.idRlRatioParent) as RelativeLayout?
                    if (rlRatioParent != null) {
                        id = R.id.idTvTitle
                        val tvTitle = ViewBindings.findChildViewById(view, R.id.idTvTitle) as TextView?
                        if (tvTitle != null) {
                            id = R.id.idTvValue
                            val tvValue = ViewBindings.findChildViewById(view, R.id.idTvValue) as TextView?
                            if (tvValue != null) {
                                // The root of rv_funda_ratio_parent must be a LinearLayout, or
                                // this cast throws ClassCastException.
                                var ratioParentBinding: RatioParentBinding = RatioParentBinding(
                                    view as LinearLayout,
                                    ivPlusMinus,
                                    rlRatioParent,
                                    tvTitle,
                                    tvValue
                                )
                                return RatioParentViewHolder(ratioParentBinding)
                            }
                        }
                    }
                }
                // Reached only when one of the four lookups above returned null.
                throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
            }
            childViewType -> {
                var ratioChildBinding: FundaRatioChildBinding = FundaRatioChildBinding.inflate(
                    LayoutInflater.from(viewGroup.context),
                    viewGroup
                )
                RatioChildViewHolder(ratioChildBinding)
            }
            else -> throw IllegalArgumentException("Invalid view type")
        }
    }

    override fun getItemViewType(position: Int): Int {
        return items[position].type
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val itemData = items[position]

        when (itemData.type) {

            EXPANDABLE -> {
                val parentViewHolder = holder as RatioParentViewHolder
                val ratioParentModel = itemData as FundaRatioParentModel

                // value is shown only when non-empty. Null or empty clears tvValue.
                if (ratioParentModel.value != null && ratioParentModel.value!!.isNotEmpty())
                    AppUtils.setText(
                        parentViewHolder.binding.tvValue,
                        ratioParentModel.value.toString()
                    )
                else parentViewHolder.binding.tvValue.text = ""

                // The icon is reset on every bind, so a recycled holder does not keep another
                // row's state.
                if (ratioParentModel.isExpanded)
                    parentViewHolder.binding.ivPlusMinus.setImageResource(R.drawable.ic_minus)
                else
                    parentViewHolder.binding.ivPlusMinus.setImageResource(R.drawable.ic_plus)

                parentViewHolder.binding.tvTitle.text = ratioParentModel.title.toString()


                // For parents with children, the plain value and title set above are overwritten
                // with bold HTML versions; parents without children keep the plain text.
                if ((ratioParentModel.childData != null) && (ratioParentModel.childData!!.size != 0)) {
                    if (ratioParentModel.value != null && ratioParentModel.value!!.isNotEmpty()) {

                        val valueData =
                            "<b>" + CommonUtils.roundUp(ratioParentModel.value!!.toDouble()) + "</b>"
                        Log.e(tag, "ValueData : $valueData")
                        // Flag 0 is HtmlCompat's legacy mode, so the b tags become a bold span in
                        // tvValue.
                        parentViewHolder.binding.tvValue.setText(
                            HtmlCompat.fromHtml(
                                valueData,
                                0
                            )
                        )
                    }

                    // The title is placed inside the tags as it is, so any markup characters in it
                    // are parsed as HTML too.
                    val title = "<b>" + ratioParentModel.title + "</b>"
                    Log.e(tag, "Data : $title")
                    parentViewHolder.binding.tvTitle.setText(
                        HtmlCompat.fromHtml(
                            title,
                            0
                        )
                    )
                    parentViewHolder.binding.ivPlusMinus.setVisibility(View.VISIBLE)
                } else {
                    parentViewHolder.binding.ivPlusMinus.setVisibility(View.INVISIBLE)
                }

                val model = itemData
                // Rebinding after notifyDataSetChanged replaces this listener, so the captured
                // position stays current for later clicks.
                parentViewHolder.binding.rlRatioParent.setOnClickListener(
                    RatioParentClickListener(
                        this,
                        parentViewHolder,
                        model,
                        position
                    )
                )


            }

            else -> {
                val childViewHolder = holder as RatioChildViewHolder
                // Child rows built by RatioParentClickListener hold exactly one child, which
                // first() returns.
                val model = itemData.childData.first()
                childViewHolder.binding.childTitle.text = model.title

                // Clearing childValue when empty keeps a recycled child row from showing a
                // previous value.
                if (model.value != null && model.value!!.isNotEmpty()) {
                    AppUtils.setText(childViewHolder.binding.childValue, model.value.toString())
                } else childViewHolder.binding.childValue.text = ""
            }
        }

    }

    override fun getItemCount() = items.size

    class RatioParentViewHolder(val binding: RatioParentBinding) :
        RecyclerView.ViewHolder(binding.root)

    class RatioChildViewHolder(val binding: FundaRatioChildBinding) :
        RecyclerView.ViewHolder(binding.root)

    companion object {
        /**
         * Parent type value; RatioParentClickListener checks the literal 0 in its place.
         */
        private const val EXPANDABLE = 0
    }

}
