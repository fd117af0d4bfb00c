/*
 * Shows a fixed list of company directors, with each row showing a name and a designation parsed
 * as HTML. The list is given at construction, so the row count is its size and there is only one
 * view type. Each row is inflated from rv_share_holding_bod, and its child views are looked up by
 * ID before the holder is built.
 */
package app.adapter

import android.text.Html
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import com.google.android.gms.internal.ads.mq0
import com.dalrotra.smezone.R
import com.dalrotra.smezone.responseBean.OnCompanyDirectorModel

class DirectorAdapter(
    fragment: FragmentActivity?,
    val directorList: List<OnCompanyDirectorModel>
    ) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun getItemCount(): Int {
        return directorList.size
    }

    class DirectorViewHolder(val binding: mq0): RecyclerView.ViewHolder(binding.root)


    /**
     * Looks up cvBusinessNews, idTvName and idTvValue in that order, setting missingId before each
     * lookup so a failure names the first absent view. For example, if the card is found but
     * idTvName is not, the exception names idTvName.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.rv_share_holding_bod, parent, false)
        // binds the row by hand and reports the first view that is missing
        var missingId = R.id.cvBusinessNews
        val card = ViewBindings.findChildViewById(view, R.id.cvBusinessNews) as CardView?
        if (card != null) {
            missingId = R.id.idTvName
            val name = ViewBindings.findChildViewById(view, R.id.idTvName) as TextView?
            if (name != null) {
                missingId = R.id.idTvValue
                val value = ViewBindings.findChildViewById(view, R.id.idTvValue) as TextView?
                if (value != null) {
                    // The layout's root is cast to LinearLayout, so a different root type throws
                    // here.
                    return DirectorViewHolder(mq0(view as LinearLayout, card, name, value, 2))
                }
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    /**
     * A null or empty name or designation leaves that view's text unchanged.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val viewHolder = holder as DirectorViewHolder
        val item = directorList.get(position)
        item.let {
            if (item.name != null && item.name.length > 0) {
                (viewHolder.binding.tabLayoutOrIdTvName as TextView).text = Html.fromHtml(item.name, Html.FROM_HTML_MODE_LEGACY)
            }
            if (item.designation?.isNotEmpty() == true) {

                (viewHolder.binding.viewPagerOrIdTvValue as TextView).text =  Html.fromHtml(item.designation, Html.FROM_HTML_MODE_LEGACY)

            }
        }

    }

}
