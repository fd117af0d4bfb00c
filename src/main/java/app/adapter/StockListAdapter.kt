/*
 * Shows stock rows in a RecyclerView and can add a trailing loading row for paging. updateItems
 * either replaces the list or appends to it, notifying one insertion per item. showLoading appends
 * an empty placeholder model and sets loading, so getItemViewType renders the last position as a
 * progress row. hideLoading clears the flag and removes the last element. Call hideLoading before
 * appending with isNew false, because while loading is true, whatever sits last is drawn as the
 * progress row.
 */
package app.adapter

import android.content.Context
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ProgressBar
import app.ui.binding.LItemProgressBinding
import androidx.recyclerview.widget.RecyclerView
import app.ui.CommonUtils
import app.ui.binding.StockListItemBinding
import androidx.core.content.ContextCompat
import com.google.android.gms.internal.ads.AppUtils
import com.dalrotra.smezone.R
import com.dalrotra.smezone.responseBean.OnAllStocksModel

/**
 * context supplies the strings and colours used when binding rows.
 */
class StockListAdapter(val context: Context, val onStockListener: OnStockSelectListener) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    interface OnStockSelectListener{
        fun onStockSelected(stock:OnAllStocksModel)
    }
    /**
     * View type ids returned by getItemViewType; the progress row is 0 and a stock row is 1.
     */
    private val VIEW_ITEM: Int = 1
    private val VIEW_PROG: Int = 0
    /**
     * While true, the last position is bound as the progress row instead of a stock.
     */
    var loading: Boolean = false
    private var items: ArrayList<OnAllStocksModel>? = ArrayList()


    init {
        this.items = ArrayList()
    }



    /**
     * isNew true resets loading and empties the list before adding. For example, 5 old rows and 2
     * new ones give one notifyDataSetChanged, then insertions at 0 and 1. With isNew false, the
     * new items follow the existing ones.
     */
    fun updateItems(newItems: List<OnAllStocksModel>, isNew:Boolean) {
        if(isNew)
        {
            this.loading = false
            if(this.items!=null)
            {
                if(this.items!!.size>0)
                {
                    this.items!!.clear()
                    this.items = ArrayList()
                    notifyDataSetChanged()
                }
            }
        }
        for (item:OnAllStocksModel in newItems)
        {
            this.items!!.add(item)
            // The index of the item just added is the new size minus one.
            notifyItemInserted(items!!.size - 1)
        }
    }

    fun showLoading() {
        this.loading = true
        // The placeholder's fields are never read, because its position is bound as a progress
        // row.
        val result = OnAllStocksModel()
        items!!.add(result)
        notifyItemInserted(items!!.size - 1)
    }

    fun hideLoading() {
        this.loading = false
        // The list must not be empty. The last element is removed whatever it is, so it must be
        // the placeholder from showLoading.
        if (items!![items!!.size - 1] != null) {
            items!!.removeAt(items!!.size - 1)
            // After removal, the size equals the removed index. For example, with 11 elements the
            // placeholder sits at 10, leaving 10 rows and notifying position 10.
            notifyItemRemoved(items!!.size )
        }

    }




    override fun getItemCount(): Int {
        if (items == null)
            return 0
        else
            return items!!.size
    }

    override fun getItemViewType(position: Int): Int {

        // With 11 items and loading true, only position 10 gets VIEW_PROG.
        return if (position == items!!.size - 1 && loading)
            VIEW_PROG
        else
            VIEW_ITEM

    }


    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

        when (getItemViewType(position)) {
            // Show the loading indicator
            VIEW_PROG -> (holder as ProgressViewHolder).binding.dialog.let { it as ProgressBar }.visibility = View.VISIBLE


            // Bind a stock row
            VIEW_ITEM -> {
                holder as StockViewHolder
                var item: OnAllStocksModel = items!![position]
                with(holder.binding)
                {
                    // A new listener is attached on every bind, holding this adapter and the item
                    // now shown at this position.
                    card.setOnClickListener(StockClickListener(this@StockListAdapter,item))
                    // The string templates render a null field as the text "null".
                    nameText.text = "${item.name}"
                    priceText.text = "${item.price}"
                    marketCapText.text = "${item.marketCap} Cr."

                    platformText.text = "${item.sectorName}"
                    if(item.rate!=null&&item.rate!!.isNotEmpty())
                    {
                        AppUtils.show(rateLayout)
                        item.rate = item.rate?.replace(",","")
                        var rate = item.rate!!.toDouble()
                        // Only a negative rate gets the red down arrow. Zero, as in 0.0, counts as
                        // a rise and gets the green up arrow.
                        if(rate<0.0)
                            with(rateText)
                            {

                                rateArrowText.text = context.getString(R.string.bottom_arrow_big)
                                rateArrowText.setTextColor(ContextCompat.getColor(context,R.color.red))
                                // Only the middle font tag holds text, the rounded rate followed
                                // by "%". The BrandBlack tags on either side are empty.
                                setText(Html.fromHtml("<font color=" + ContextCompat.getColor(context,R.color.BrandBlack) + "></font><font color=" + ContextCompat.getColor(context,R.color.red) + ">" + "${CommonUtils.roundUp(item.rate!!.toDouble())}" + "%"  +"</font><font color=" + ContextCompat.getColor(context,R.color.BrandBlack) + "></font>", Html.FROM_HTML_MODE_LEGACY))
                            }
                        else
                            with(rateText)
                            {
                                rateArrowText.text = context.getString(R.string.top_arrow_big)
                                rateArrowText.setTextColor(ContextCompat.getColor(context,R.color.green))
                                setText(Html.fromHtml("<font color=" + ContextCompat.getColor(context,R.color.BrandBlack) + "></font><font color=" + ContextCompat.getColor(context,R.color.green) + ">" + "${CommonUtils.roundUp(item.rate!!.toDouble())}"  + "%" +"</font><font color=" + ContextCompat.getColor(context,R.color.BrandBlack) + "></font>", Html.FROM_HTML_MODE_LEGACY))
                            }
                    }
                    else{
                        // The rate layout is hidden explicitly because holders are reused, which
                        // would otherwise leave a previous row's rate visible.
                        AppUtils.hide(rateLayout)
                    }

                }
            }


        }

    }


    /**
     * An unknown view type falls back to a stock row, the same as VIEW_ITEM.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        return when (viewType) {

            VIEW_ITEM -> {

                val binding = StockListItemBinding.inflate(layoutInflater,parent)
                StockViewHolder(binding)
            }

            VIEW_PROG -> {
                 val binding = LItemProgressBinding.inflate(layoutInflater,parent)
                 ProgressViewHolder(binding)
            }


            else -> {
                val binding = StockListItemBinding.inflate(layoutInflater,parent)
                StockViewHolder(binding)
            }

        }
    }


    /**
     * Holds the row binding so onBindViewHolder can reach its views without lookups.
     */
    class StockViewHolder(val binding: StockListItemBinding) : RecyclerView.ViewHolder(binding.root) {

    }


    class ProgressViewHolder(val binding:LItemProgressBinding) :
        RecyclerView.ViewHolder(binding.root)

}
