/*
 * Shows corporate action news items in a RecyclerView and can show a progress row at the end while
 * more items load. Items are added one at a time through addNews. While loading is true, the last
 * element of items is drawn as the progress row, and removeLoadingItem clears the flag and removes
 * that element. Each news card's click goes through ActionClickListener with type 0, which passes
 * the bound model back to onNewsListener.
 */
package app.adapter

import android.content.Context
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import app.ui.binding.LItemProgressBinding
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import app.ui.CommonUtils
import app.ui.binding.StockCorpActionBinding
import com.google.android.gms.internal.ads.AppUtils
import com.dalrotra.smezone.R
import com.dalrotra.smezone.responseBean.OnCorpActionNewsModel
import androidx.core.content.ContextCompat
import app.util.DateParser

class CorpActionAdapter(context: FragmentActivity?, val onNewsListener: NewsListener) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        /**
         * Used only while binding, to look up the two colours for the date labels.
         */
        val context: Context? = context
        /**
         * When true, getItemViewType makes the last position the progress row instead of a news
         * card.
         */
        public var loading = false
        /**
         * The backing list, changed directly by addNews and removeLoadingItem; getItemCount treats
         * null as empty, but every other method dereferences it with !!.
         */
        public var items: ArrayList<OnCorpActionNewsModel>? = ArrayList()

        /**
         * Appends the item and reports an insert at the new last index; with 3 items already
         * present, the new one goes to index 3 and notifyItemInserted(3) is called.
         */
        public fun addNews(OnCorpActionNewsModel: OnCorpActionNewsModel) {
            items!!.add(OnCorpActionNewsModel)
            notifyItemInserted(items!!.size - 1)
        }

        /**
         * Called by ActionClickListener with the model of the news card that was tapped.
         */
        interface NewsListener {
            fun onNewsClicked(s: OnCorpActionNewsModel)
        }

        class CorpLoadingViewHolder(val binding: LItemProgressBinding) : RecyclerView.ViewHolder(binding.root)

        class CorpActionViewHolder(val itemBinding: StockCorpActionBinding) : RecyclerView.ViewHolder(itemBinding.root)

         /**
          * Clears the flag and then removes the last element whatever it holds; with 5 items it
          * removes index 4 and reports that removal. On an empty list lastIndex is -1 and the
          * lookup throws.
          */
         fun removeLoadingItem() {
            loading = false
            val lastIndex: Int = items!!.size - 1
            val result: OnCorpActionNewsModel = items!![lastIndex]
            if (result != null) {
                items!!.removeAt(lastIndex)
                notifyItemRemoved(lastIndex)
            }
        }

        override fun getItemCount(): Int {
            return if (items == null) 0 else items!!.size
        }

        /**
         * With 5 items and loading true, position 4 gets type 0 and positions 0 to 3 get type 1;
         * with loading false every position gets type 1.
         */
        override fun getItemViewType(position: Int): Int {
            return if (position == items!!.size - 1 && loading) 0 else 1
        }

        /**
         * Works out the type again from position and loading, and casts the holder to the class
         * that onCreateViewHolder builds for that type.
         */
        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            when (getItemViewType(position)) {
                0 -> {
                    val loadingViewHolder = holder as CorpLoadingViewHolder
                    loadingViewHolder.binding.dialog.visibility = View.VISIBLE
                }
                1 -> {
                    val viewHolder = holder as CorpActionViewHolder
                    val action = items!![position]
                    viewHolder.let {
                        val purpose: String? = action.purpose
                        if (purpose != null && purpose.length > 0) {
                            // inside on bind view holder method.
                            // setting data to our text view from array list.
                            it.itemBinding.idTvSecurityName.text = action.purpose
                        } else {
                            // A null or empty purpose goes to AppUtils.hide with the name view instead of
                            // setting text.
                            AppUtils.hide(viewHolder.itemBinding.idTvSecurityName)
                        }
                        // A null or empty record date leaves the recordDate view's text as it was.
                        action.recordDate?.let {
                            if (it.isNotEmpty()) {
                                // The date goes through DateParser.parse, and its string form is
                                // reformatted from "yy-MM-dd'T'HH:mm:ss" to "dd MMM yyyy", then
                                // shown as HTML with the label in colorText and the value in
                                // BrandBlack, both as int colour values.
                                DateParser.parse(action.recordDate.toString()).apply {
                                    CommonUtils.convertDateFormat(this.toString(),"yy-MM-dd'T'HH:mm:ss","dd MMM yyyy").apply {
                                        viewHolder.itemBinding.recordDate.text = Html.fromHtml(
                                            "<font color=${ContextCompat.getColor(context!!, R.color.colorText)}>Record Date : </font><font color=${ContextCompat.getColor(context!!, R.color.BrandBlack)}>${this}</font>",
                                            Html.FROM_HTML_MODE_LEGACY
                                        )
                                    }

                                }
                            }
                        }

                        // Same steps as the record date, writing to exDate; a null or empty value
                        // leaves it unchanged.
                        action.exDate?.let {
                            if (it.isNotEmpty()) {
                                DateParser.parse(action.exDate.toString()).apply {
                                    CommonUtils.convertDateFormat(this.toString(),"yy-MM-dd'T'HH:mm:ss","dd MMM yyyy").apply {
                                        viewHolder.itemBinding.exDate.text = Html.fromHtml(
                                            "<font color=${ContextCompat.getColor(context!!, R.color.colorText)}>Ex Date : </font><font color=${ContextCompat.getColor(context!!, R.color.BrandBlack)}>${this}</font>",
                                            Html.FROM_HTML_MODE_LEGACY
                                        )
                                    }

                                }
                            }
                        }
                        // Passes this adapter as the target with type 0, which matches the branch
                        // in ActionClickListener that casts the target to CorpActionAdapter and
                        // the data to the news model.
                        it.itemBinding.newsCard.setOnClickListener(
                            ActionClickListener(
                                this,
                                0,
                                action
                            )
                        )
                    }
                }
            }
        }

        /**
         * Type 0 gives the progress row, and type 1 or any other value gives a news card.
         */
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            when (viewType) {
                0 -> {
                    return CorpLoadingViewHolder(LItemProgressBinding.inflate(LayoutInflater.from(parent.context), parent))
                }
                1 -> {return CorpActionViewHolder(StockCorpActionBinding.inflate(LayoutInflater.from(parent.context), parent))
                }
                else -> return CorpActionViewHolder(StockCorpActionBinding.inflate(LayoutInflater.from(parent.context), parent))
            }
        }

    }
