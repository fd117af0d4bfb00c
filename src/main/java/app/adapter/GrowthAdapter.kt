/*
 * Shows a flat list of growth rows in which type 0 items are expandable parents carrying one,
 * three, five and ten year values, and type 1 items are child rows that each wrap a single child
 * model. getItemViewType reads each item's type, onCreateViewHolder builds the matching holder and
 * onBindViewHolder fills it. Expanding and collapsing happen in GrowthParentClickListener, which
 * inserts or removes child items directly in the shared items list and then calls
 * notifyDataSetChanged. This adapter and its listeners therefore share items as mutable state.
 */
package app.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.gms.internal.ads.AppUtils
import androidx.viewbinding.ViewBindings
import com.dalrotra.smezone.R
import com.dalrotra.smezone.dataModel.FundaGrowthParentModel
import app.ui.binding.FundaRatioChildBinding
import app.ui.binding.GrowthParentBinding

/**
 * items is read by position on every call and is also edited in place by
 * GrowthParentClickListener, so its order and size must match what the RecyclerView was last told.
 */
class GrowthAdapter(val items: ArrayList<FundaGrowthParentModel>) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * GrowthParentClickListener uses this as its log tag.
     */
    val tag = GrowthAdapter::class.java.simpleName

    /**
     * Type value given to the child rows created on expand; it selects the childViewType branch of
     * onCreateViewHolder and differs from EXPANDABLE (0).
     */
    val childViewType: Int = 1


    /**
     * Parent rows take the EXPANDABLE branch and child rows take the childViewType branch; any
     * other type value in items ends in IllegalArgumentException.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            EXPANDABLE -> {
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.rv_funda_growth_parent, parent, false)
                // Bind the parent row; id holds the view looked up last so a missing one can be reported
                var id = R.id.idIvPlusMinus
                // Each lookup runs only when the previous view was found, so the first missing
                // view stops the chain with id still naming it; for example, if idTvOneYear is
                // absent, id equals R.id.idTvOneYear when the exception below is thrown.
                val ivPlusMinus = ViewBindings.findChildViewById(view, R.id.idIvPlusMinus) as ImageView?
                if (ivPlusMinus != null) {
                    id = R.id.idRlGrowthParent
                    val rlGrowthParent = ViewBindings.findChildViewById(view, R.id.idRlGrowthParent) as LinearLayout?
                    if (rlGrowthParent != null) {
                        id = R.id.idTvFiveYear
                        val tvFiveYear = ViewBindings.findChildViewById(view, R.id.idTvFiveYear) as TextView?
                        if (tvFiveYear != null) {
                            id = R.id.idTvOneYear
                            val tvOneYear = ViewBindings.findChildViewById(view, R.id.idTvOneYear) as TextView?
                            if (tvOneYear != null) {
                                id = R.id.idTvTenYear
                                val tvTenYear = ViewBindings.findChildViewById(view, R.id.idTvTenYear) as TextView?
                                if (tvTenYear != null) {
                                    id = R.id.idTvThreeYear
                                    val tvThreeYear = ViewBindings.findChildViewById(view, R.id.idTvThreeYear) as TextView?
                                    if (tvThreeYear != null) {
                                        id = R.id.idTvTitle
                                        val tvTitle = ViewBindings.findChildViewById(view, R.id.idTvTitle) as TextView?
                                        if (tvTitle != null) {
                                            // The cast requires the inflated root of
                                            // rv_funda_growth_parent to be a LinearLayout; any
                                            // other root type throws ClassCastException here.
                                            var growthParentBinding: GrowthParentBinding = GrowthParentBinding(
                                                ivPlusMinus,
                                                view as LinearLayout,
                                                rlGrowthParent,
                                                tvFiveYear,
                                                tvOneYear,
                                                tvTenYear,
                                                tvThreeYear,
                                                tvTitle
                                            )
                                            return GrowthParentViewHolder(growthParentBinding)
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                // Reached only when one of the seven lookups above returned null; the message
                // names that view's resource.
                throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
            }
            childViewType -> {
                // Child rows use the same FundaRatioChildBinding layout as RatioAdapter's child
                // rows.
                var ratioChildBinding: FundaRatioChildBinding = FundaRatioChildBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent
                )
                GrowthChildViewHolder(ratioChildBinding)
            }
            else -> throw IllegalArgumentException("Invalid view type")
        }
    }


    override fun getItemViewType(position: Int): Int {
        // The type stored on the model decides the holder, so parents and children never share a
        // recycled holder as long as types stay 0 or 1.
        return items[position].type
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val itemData = items[position]

        // Switching on the model's type rather than the holder's class works because
        // getItemViewType returns that same field, so the cast below matches the holder created
        // for it.
        when (itemData.type) {

            EXPANDABLE -> {
                val parentViewHolder = holder as GrowthParentViewHolder
                val growthParentModel = itemData

                parentViewHolder.binding.tvTitle.text = growthParentModel.title
                // Each period value is written only when non-empty. Otherwise that column is
                // cleared, so a recycled row shows nothing from its previous item.
                if (growthParentModel.valueOneYear != null && growthParentModel.valueOneYear!!.isNotEmpty())
                    AppUtils.setText(
                        parentViewHolder.binding.tvOneYear,
                        growthParentModel.valueOneYear.toString()
                    )
                else parentViewHolder.binding.tvOneYear.text = ""

                if (growthParentModel.valueThreeYear != null && growthParentModel.valueThreeYear!!.isNotEmpty())
                    AppUtils.setText(
                        parentViewHolder.binding.tvThreeYear,
                        growthParentModel.valueThreeYear.toString()
                    )
                else parentViewHolder.binding.tvThreeYear.text = ""


                if (growthParentModel.valueFiveYear != null && growthParentModel.valueFiveYear!!.isNotEmpty())
                    AppUtils.setText(
                        parentViewHolder.binding.tvFiveYear,
                        growthParentModel.valueFiveYear.toString()
                    )
                else parentViewHolder.binding.tvFiveYear.text = ""

                if (growthParentModel.valueTenYear != null && growthParentModel.valueTenYear!!.isNotEmpty())
                    AppUtils.setText(
                        parentViewHolder.binding.tvTenYear,
                        growthParentModel.valueTenYear.toString()
                    )
                else parentViewHolder.binding.tvTenYear.text = ""


                // The icon follows isExpanded on every bind, so a recycled holder never keeps the
                // previous row's plus or minus state.
                if (growthParentModel.isExpanded)
                    parentViewHolder.binding.ivPlusMinus.setImageResource(R.drawable.ic_minus)
                else
                    parentViewHolder.binding.ivPlusMinus.setImageResource(R.drawable.ic_plus)


                // With no children the icon is made INVISIBLE rather than GONE, so it still takes
                // its space in the row.
                if ((growthParentModel.childData != null) && (growthParentModel.childData!!.size != 0)) {
                    parentViewHolder.binding.ivPlusMinus.setVisibility(View.VISIBLE)
                } else {
                    parentViewHolder.binding.ivPlusMinus.setVisibility(View.INVISIBLE)
                }

                val model = itemData
                // A new listener is set on every bind and captures this position. The listener
                // calls notifyDataSetChanged after changing items, so every row is rebound and
                // gets a listener with its new position.
                parentViewHolder.binding.rlGrowthParent.setOnClickListener(
                    GrowthParentClickListener(
                        this,
                        parentViewHolder,
                        model,
                        position
                    )
                )
            }

            else -> {
                val childViewHolder = holder as GrowthChildViewHolder
                // Child rows built by GrowthParentClickListener hold a one-element childData list,
                // so first() returns that child; an empty list would throw NoSuchElementException.
                val model = itemData.childData.first()
                childViewHolder.binding.childTitle.text = model.title

                // The same empty check as the parent columns clears childValue, so recycled child
                // rows show no stale value.
                if (model.value != null && model.value!!.isNotEmpty()) {
                    AppUtils.setText(childViewHolder.binding.childValue, model.value.toString())
                } else childViewHolder.binding.childValue.text = ""
            }
        }
    }


    /**
     * Counts parents and any inserted child rows together, since both live in items.
     */
    override fun getItemCount() = items.size

    class GrowthParentViewHolder(val binding: GrowthParentBinding) :
        RecyclerView.ViewHolder(binding.root)

    class GrowthChildViewHolder(val binding: FundaRatioChildBinding) :
        RecyclerView.ViewHolder(binding.root)

    companion object {
        /**
         * Parent type value; GrowthParentClickListener compares against the literal 0, so both
         * must stay equal.
         */
        private const val EXPANDABLE = 0
    }
}
