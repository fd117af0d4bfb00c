/*
 * Shows upcoming result rows with a security name, a market cap formatted through
 * CommonUtils.formatCrore, the ltp and a change percent. Results are added in bulk through
 * appendResults. While loading is true, the last element of items is drawn as a progress row, and
 * removeLoadingItem clears the flag and removes that element.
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
import app.ui.binding.ResultUpcomingBinding
import com.dalrotra.smezone.responseBean.OnUpcomingResultModel

class ResultAdapter(
    fragment: FragmentActivity?,
    onResultListener: ResultListener
    ) :
        RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        /**
         * When true, getItemViewType makes the last position the progress row.
         */
        public var loading = false

        /**
         * getItemCount treats null as empty, but the other members dereference it with !!.
         */
        public var items: ArrayList<OnUpcomingResultModel>? = ArrayList()

        interface ResultListener {

        }

        class ResultLoadingViewHolder(val binding: LItemProgressBinding) : RecyclerView.ViewHolder(binding.root)

        class ResultViewHolder(val binding: ResultUpcomingBinding) : RecyclerView.ViewHolder(binding.root)

        companion object {
            @JvmStatic
            fun appendResults(adapter: ResultAdapter, results: List<OnUpcomingResultModel?>?) {
                for (result in results!!) {
                    adapter.items!!.add(result!!)
                    adapter.notifyItemInserted(adapter.items!!.size - 1)
                }
            }
        }

         /**
          * Clears the flag and then removes the last element whatever it holds; with 4 items it
          * removes index 3. On an empty list lastIndex is -1 and the lookup throws.
          */
         public fun removeLoadingItem() {
            loading = false
            val lastIndex: Int = items!!.size - 1
            val result: OnUpcomingResultModel = items!![lastIndex]
            if (result != null) {
                items!!.removeAt(lastIndex)
                notifyItemRemoved(lastIndex)
            }
        }

        override fun getItemCount(): Int {
            return if (items == null) 0 else items!!.size
        }

        /**
         * With 4 items and loading true, position 3 is type 0 and the rest are type 1.
         */
        override fun getItemViewType(position: Int): Int {
            return if (position == items!!.size - 1 && loading) 0 else 1
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            when (getItemViewType(position)) {
                0 -> {
                    val loadingViewHolder = holder as ResultLoadingViewHolder
                    loadingViewHolder.binding.dialog.visibility = View.VISIBLE
                }
                1 -> {
                    val viewHolder = holder as ResultViewHolder
                    val result: OnUpcomingResultModel = items!![position]
                    viewHolder.let {
                        // inside on bind view holder method.
                        // setting data to our text view from array list.
                        it.binding.name.text = result.securityName.toString()
                        result.marketCap?.let {
                            if (it.isNotEmpty()) {
                                it.toDouble().let {
                                    it.apply {
                                        CommonUtils.formatCrore(it).apply {
                                            viewHolder.binding.marketCap.text = this.toString()
                                        }
                                    }
                                }
                               
                            }
                        }
                        result.ltp?.let {
                            // The ltp string is shown as it is; null or empty leaves the view
                            // unchanged.
                            if (it.isNotEmpty()) viewHolder.binding.ltp.text = result.ltp.toString()

                        }
                        result.changePercent?.let {
                            // A percent sign is appended, so "2.5" is shown as "2.5%".
                            if (it.isNotEmpty()) viewHolder.binding.rate.text = result.changePercent + "%"

                        }
                    }
                }
            }
        }

        /**
         * Type 0 gives the progress row, and type 1 or any other value gives a result row.
         */
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            when (viewType) {
                0 -> {
                    return ResultLoadingViewHolder(LItemProgressBinding.inflate(LayoutInflater.from(parent.context), parent))
                }
                1 -> {return ResultViewHolder(ResultUpcomingBinding.inflate(LayoutInflater.from(parent.context), parent))
                }
                else -> return ResultViewHolder(ResultUpcomingBinding.inflate(LayoutInflater.from(parent.context), parent))
            }
        }

    }
