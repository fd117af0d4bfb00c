/*
 * Lists stock news in a RecyclerView, one card per article showing a source icon, title, source
 * name and relative publish time. Articles arrive one at a time through addNews, which appends
 * each one and reports only the new position. While loading is true, the last entry is drawn as a
 * progress row instead of a card. removeLoadingItem clears the flag and removes that entry, so a
 * caller must append a placeholder before setting the flag. Taps on a card go through
 * StockNewsClickListener to OnNewsListener.
 */
package app.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import app.ui.binding.LItemProgressBinding
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.google.android.gms.internal.ads.AppUtils
import com.dalrotra.smezone.responseBean.OnStockNewsModel
import app.util.DateParser
import app.ui.CommonUtils
import app.ui.binding.StockNewsBinding

class StockNewsAdapter(context: FragmentActivity, val listener: OnNewsListener) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    val context: Context = context
    var items: ArrayList<OnStockNewsModel> = ArrayList()
    /**
     * While true, whichever entry is currently last is shown as the progress row; setting it does
     * not notify the adapter.
     */
    var loading = false

    override fun getItemViewType(position: Int): Int {
        // Example: with five items and loading true, position 4 is type 0 and positions 0 to 3 are
        // type 1; with loading false, every position is type 1.
        return if (position == items.size - 1 && loading) {
            0
        } else 1
    }

    interface OnNewsListener {
        fun onNewsClick(position: OnStockNewsModel?)
    }

    class ProgressViewHolder constructor(val binding: LItemProgressBinding) :
        RecyclerView.ViewHolder(binding.root)

    class NewsViewHolder constructor(val binding: StockNewsBinding) :
        RecyclerView.ViewHolder(binding.root)

    override fun getItemCount(): Int {
        return items.size
    }

    init {
        items = ArrayList()
    }

    fun addNews(item: OnStockNewsModel) {
        /*
        * Add item to the list by notify the adapter
        * Notify the adapter by giving last item position
        *
        * */
        items.add(item)
        // Reporting only the new index makes RecyclerView bind just that row. If loading is true,
        // the appended item is now the last entry and so takes over the progress role.
        notifyItemInserted(items.size - 1)
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        when (viewType) {
            0 -> {
                val binding = LItemProgressBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent
                )
                return ProgressViewHolder(binding)
            }
            1 -> {
                val binding = StockNewsBinding.inflate(
                    LayoutInflater.from(parent.context), parent
                )
                return NewsViewHolder(binding)
            }
            else -> {
                val binding = StockNewsBinding.inflate(LayoutInflater.from(parent.context), parent)
                return NewsViewHolder(binding)
            }

        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The entry is read before the type check, so even the progress row needs a real element
        // at this index.
        val news = items[position]

        when (getItemViewType(position)) {
            0 -> {
                val progressViewHolder = holder as ProgressViewHolder
                progressViewHolder.binding.dialog.visibility = View.VISIBLE
            }
            1 -> {
                val newsViewHolder = holder as NewsViewHolder
                val binding = newsViewHolder.binding
                // A recycled row shows these views again; an empty field below hides its view.
                AppUtils.show(binding.sourceIcon)
                AppUtils.show(binding.newsText)
                AppUtils.show(binding.securityNameText)
                val url = news.sourceImage
                if (url != null && url.isNotEmpty())
                    // Glide is bound to the activity context and loads the icon into the view
                    // asynchronously.
                    Glide.with(context).load(url).into(binding.sourceIcon)
                else AppUtils.hide(binding.sourceIcon)

                val title = news.title
                if (title != null && title.isNotEmpty()) binding.newsText.text = title
                else AppUtils.hide(binding.newsText)

                val source = news.source
                if (source != null && source.isNotEmpty()) binding.securityNameText.text = source
                else AppUtils.hide(binding.securityNameText)

                val publishDate = news.pubdate
                if (publishDate != null && publishDate.isNotEmpty()) {
                    var date: String? = DateParser.parse(publishDate).toString()
                    // convertDateFormat is given the parsed value's string form,
                    // "yy-MM-dd'T'HH:mm:ssZ" as the input pattern and "dd MMM yyyy" as the output
                    // pattern; its result is what timeAgo receives.
                    date = CommonUtils.convertDateFormat(
                        date,
                        "yy-MM-dd'T'HH:mm:ssZ",
                        "dd MMM yyyy"
                    )
                    binding.dateText.text = CommonUtils.timeAgo(date).toString()
                    // Shown directly rather than through AppUtils.show, because the show calls at
                    // the top of this bind leave out dateText.
                    binding.dateText.visibility = View.VISIBLE
                } else AppUtils.hide(binding.dateText)

                // A new listener is made on every bind and captures this row's article.
                binding.newsCard.setOnClickListener(StockNewsClickListener(this, news))
            }
        }
    }

    /**
     * Does nothing unless loading is set. The flag is cleared first so the last row no longer maps
     * to the progress type, then that final entry, the placeholder, is dropped.
     */
    fun removeLoadingItem() {
        if (!loading) return
        loading = false
        // If loading is true on an empty list, i is -1 and items[i] throws
        // IndexOutOfBoundsException, so a placeholder must be present whenever the flag is set.
        var i = items.size - 1
        var item: OnStockNewsModel? = items[i]
        if (item != null) {
            items.removeAt(i)
            notifyItemRemoved(i)
        }
    }
}
