package app.adapter

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.dalrotra.smezone.R
import com.dalrotra.smezone.responseBean.AboutUsModel

/**
 * Rows of the maker's other apps on the about screen: icon (iconUrl + the app's icon path), name
 * and description; a tap hands the row's position and the list to the listener.
 */
class AppListAdapter(
    private val activity: Activity,
    val apps: List<AboutUsModel.AppsInfoModel>,
    private val iconUrl: String,
    val listener: OnAppSelectedListener
) : RecyclerView.Adapter<AppListAdapter.AppViewHolder>() {

    interface OnAppSelectedListener {
        fun onAppSelected(position: Int, data: List<Any?>)
    }

    class AppViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val ivAppIcon: ImageView = view.findViewById(R.id.ivAppIcon)
        val tvAppName: TextView = view.findViewById(R.id.tvAppName)
        val tvAppDesc: TextView = view.findViewById(R.id.tvAppDesc)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AppViewHolder =
        AppViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.rv_app_list, parent, false))

    override fun getItemCount(): Int = apps.size

    override fun onBindViewHolder(holder: AppViewHolder, position: Int) {
        val app = apps[position]
        holder.tvAppName.text = app.appName
        holder.tvAppDesc.text = app.appDesc
        holder.tvAppDesc.visibility = if (app.appDesc.isNullOrEmpty()) View.GONE else View.VISIBLE
        // The view-all row has no icon of its own and keeps the placeholder.
        if (app.icon.isNullOrEmpty()) {
            holder.ivAppIcon.setImageResource(R.drawable.ic_logo)
        } else {
            Glide.with(activity).load(iconUrl + app.icon).placeholder(R.drawable.ic_logo).into(holder.ivAppIcon)
        }
        holder.itemView.setOnClickListener { listener.onAppSelected(holder.bindingAdapterPosition, apps) }
    }
}
