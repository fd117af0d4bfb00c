/*
 * Moves the adapter's selection to this row and redraws the old and new rows. It always notifies
 * the listener, even when the row was already selected.
 */
package app.adapter

import android.view.View

class DurationClickListener(val adapter: DurationAdapter, val position: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        if (adapter.selectedIndex != position) {
            val previousIndex = adapter.selectedIndex
            adapter.selectedIndex = position
            adapter.notifyItemChanged(previousIndex)
            adapter.notifyItemChanged(adapter.selectedIndex)
        }
        adapter.listener.onDurationSelected(position, adapter.durations)
    }
}
