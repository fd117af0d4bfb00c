/*
 * Holds search results in items and shows each as a clickable card. Pages are appended through
 * addItems and the last row is dropped through removeLastItem, and each change is reported to the
 * RecyclerView by its exact position. A click on a result card is handled by SearchClickListener,
 * which receives this adapter and the bound model. listener is the SearchDataListener supplied by
 * the caller.
 */
package app.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import app.ui.binding.LItemProgressBinding
import androidx.recyclerview.widget.RecyclerView
import com.dalrotra.smezone.responseBean.OnSearchDataModel
import app.search.SearchItemBinding

/**
 * Search results list. The LOADING row, put at the end while a further page loads, is a progress
 * row (HEADER_ITEM); every other row binds through SearchViewHolder.
 */
class SearchResultAdapter(context: Context, listener: SearchDataListener) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Nullable, but only getItemCount checks for null; every other member unwraps it with !!.
     */
    var items: ArrayList<OnSearchDataModel>?
    val listener: SearchDataListener

    interface SearchDataListener {
        fun onSearchDataSelected(searchDataModel: OnSearchDataModel?)
    }

    init {
        items = ArrayList()
        this.items = ArrayList()
        this.listener = listener
    }

    class SearchHeaderViewHolder(binding: LItemProgressBinding) :
        RecyclerView.ViewHolder(binding.root)

    class SearchViewHolder(val binding: SearchItemBinding) :
        RecyclerView.ViewHolder(binding.root)

    fun addItems(searchDataModels: List<OnSearchDataModel>) {
        searchDataModels.forEach { onSearchDataModel ->
            items!!.add(onSearchDataModel)
            // Each item is reported right after it is added, so appending two items to a list of
            // 10 notifies positions 10 and 11.
            notifyItemInserted(items!!.size - 1)
        }
    }

    fun removeLastItem() {
        // The list must not be empty; with no items, index is -1 and the lookup throws
        // IndexOutOfBoundsException. Whatever row is last is removed, not only LOADING.
        val index = items!!.size - 1
        val item = items!![index]
        if (item != null) {
            items!!.removeAt(index)
            notifyItemRemoved(index)
        }
    }


    override fun getItemCount(): Int {
        return if (items == null) 0 else items!!.size
    }

    override fun getItemViewType(position: Int): Int {
        items!!.size
        // The check is by identity, so only the LOADING object itself becomes a progress row;
        // another model with equal fields is still content.
        return if (items!![position] === LOADING) HEADER_ITEM else CONTENT_ITEM
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            HEADER_ITEM -> {
                val binding: LItemProgressBinding = LItemProgressBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent
                )
                SearchHeaderViewHolder(binding)
            }

            CONTENT_ITEM -> {
                val binding: SearchItemBinding = SearchItemBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent
                )
                SearchViewHolder(binding)
            }

            else -> {
                val binding: SearchItemBinding = SearchItemBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent
                )
                SearchViewHolder(binding)
            }
        }
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        // Progress rows need no binding, so only content rows are filled.
        if (getItemViewType(position) == CONTENT_ITEM) {
            val holder: SearchViewHolder = viewHolder as SearchViewHolder
            val searchDataModel: OnSearchDataModel = items!![position]
            if (searchDataModel.name != null && searchDataModel.name!!.isNotEmpty()) {
                holder.binding.tvName.text = searchDataModel.name
            }


            holder.binding.cardView.setOnClickListener(
                SearchClickListener(
                    this,
                    searchDataModel
                )
            )
        }
    }

    companion object {
        const val HEADER_ITEM: Int = 0
        const val CONTENT_ITEM: Int = 1
        // The loading row that removeLastItem takes away when the further page answers.
        val LOADING = OnSearchDataModel()
    }
}
