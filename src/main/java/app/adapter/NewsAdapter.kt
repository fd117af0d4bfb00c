/*
 * Holds an internally built list of OnNewsModel items that grows through addNews and shows it as
 * news cards, with an optional loading row at the end. The loading row is not a separate entry.
 * While loading is true, the last real list entry is given the progress view type, and
 * removeLoadingItem clears the flag and drops that last entry. Taps on a card go to OnNewsListener
 * through NewsClickListener.
 */
package app.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.dalrotra.smezone.responseBean.OnNewsModel
import v4.NewsItemBinding
import app.ui.CommonUtils

class NewsAdapter(activity: FragmentActivity, val listener: OnNewsListener) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private var newsList: ArrayList<OnNewsModel>? = ArrayList()
    private val VIEW_ITEM = 1
    private val VIEW_PROG = 0

    // While set, the last position shows the loading indicator.
    var loading = false

    /**
     * Appends at the end and notifies only that one inserted position.
     */
    fun addNews(model: OnNewsModel) {
        newsList!!.add(model)
        notifyItemInserted(newsList!!.size - 1)
    }

    /**
     * Clears loading and removes whichever entry is last. On an empty list, lastIndex is -1 and
     * get throws IndexOutOfBoundsException.
     */
    fun removeLoadingItem() {
        loading = false
        val lastIndex = newsList!!.size - 1
        if (newsList!!.get(lastIndex) != null){
            newsList!!.removeAt(lastIndex)
            notifyItemRemoved(lastIndex)
        }

    }

    init {
        newsList = ArrayList()
    }

    override fun getItemCount(): Int {
        return newsList?.size ?: 0
    }

    override fun getItemViewType(position: Int): Int {
        // Example: with 5 items and loading true, position 4 is VIEW_PROG and positions 0 to 3 are
        // VIEW_ITEM. With loading false, all positions are VIEW_ITEM.
        return if (newsList!!.size-1 == position && loading) VIEW_PROG else VIEW_ITEM
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            VIEW_PROG -> {
                val binding = app.ui.binding.LItemProgressBinding.inflate(LayoutInflater.from(parent.context), parent)
                LoadingViewHolder(binding)
            }
            VIEW_ITEM -> {
                val binding = NewsItemBinding.inflate(LayoutInflater.from(parent.context), parent)
                NewsViewHolder(binding)
            }
            else -> {
                val binding = NewsItemBinding.inflate(LayoutInflater.from(parent.context), parent)
                NewsViewHolder(binding)
            }

        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The model is fetched for every position, including the one drawn as the loading row.
        val model = newsList!![position]
        when (getItemViewType(position)) {
            VIEW_ITEM -> {
                val viewHolder = holder as NewsViewHolder
                // date must be non-null. It is trimmed and converted from the yy-MM-dd'T'HH:mm:ss
                // pattern to dd MMM yyyy, and that result is passed to timeAgo for display.
                val dateString = model.date!!.trim()
                val formattedDate = CommonUtils.convertDateFormat(
                    dateString,
                    "yy-MM-dd'T'HH:mm:ss",
                    "dd MMM yyyy"
                )

                viewHolder.binding.tvDate.text = CommonUtils.timeAgo(formattedDate).toString()
                viewHolder.binding.tvDate.visibility = View.VISIBLE
                // Each bind attaches a new listener carrying this row's model.
                viewHolder.binding.cardView.setOnClickListener(
                    NewsClickListener(
                        this,
                        model
                    )
                )
                // Only the first security's name is shown. With a null or empty list, tvSecurity
                // is cleared on this bind.
                if (model.newsItemSecurities != null && model.newsItemSecurities.size > 0) {
                    viewHolder.binding.tvSecurity.text = model.newsItemSecurities?.get(0)?.securityName
                } else viewHolder.binding.tvSecurity.text = ""
                viewHolder.binding.tvDescription.text = model.description
            }
            VIEW_PROG -> {
                val viewHolder = holder as LoadingViewHolder
                viewHolder.binding.dialog.visibility = View.VISIBLE
            }
        }
    }

    internal class NewsViewHolder(v: NewsItemBinding) : RecyclerView.ViewHolder(v.root) {
        val binding: NewsItemBinding = v
    }

    internal class LoadingViewHolder(v: app.ui.binding.LItemProgressBinding) : RecyclerView.ViewHolder(v.root) {
        val binding: app.ui.binding.LItemProgressBinding = v
    }

    interface OnNewsListener {
        fun onNewsClick(model: OnNewsModel)

    }
}
