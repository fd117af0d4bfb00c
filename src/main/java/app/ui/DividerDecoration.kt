/*
 * Draws the given drawable as a horizontal line under each visible RecyclerView child except the
 * last, spanning the parent's width inside its padding.
 */
package app.ui

import android.graphics.Canvas
import android.graphics.drawable.Drawable
import androidx.recyclerview.widget.RecyclerView

class DividerDecoration : RecyclerView.ItemDecoration {
	val divider: Drawable?

	constructor(divider:Drawable?) {
		this.divider = divider
	}

	override fun onDrawOver(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
		val left = parent.paddingLeft
		val right = parent.width - parent.paddingRight

		val childCount = parent.childCount
		for (i in 0 until childCount - 1) {
			val child = parent.getChildAt(i)

			val params = child.layoutParams as RecyclerView.LayoutParams
			// A child ending at 300 with bottom margin 8 and a 2px-high divider gets bounds from
			// 308 to 310; a null divider draws nothing.
			val top = child.bottom + params.bottomMargin
			val bottom = top + (divider?.intrinsicHeight ?: 0)
			divider?.setBounds(left, top, right, bottom)
			divider?.draw(canvas)
		}
	}
}
