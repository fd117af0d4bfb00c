/*
 * Turns taps on a SearchEditText's compound drawables into actions: lifting a finger on the right
 * drawable clears the text, and on the left drawable submits the current text to the listener.
 */
package app.ui

import android.graphics.drawable.Drawable
import android.view.MotionEvent
import android.view.View
import com.dalrotra.smezone.utils.SearchEditText

class SearchClearTouchListener(private val editText: SearchEditText) : View.OnTouchListener {

    override fun onTouch(v: View, event: MotionEvent): Boolean {
        v.performClick()
        if (event.action == MotionEvent.ACTION_UP) {
            val drawableRight: Drawable? = editText.compoundDrawables[2]
            // With width 500, right padding 20 and a 40px-wide drawable, x from 440 to 480 counts
            // as a hit.
            if (drawableRight != null && event.x >= (editText.width - drawableRight.bounds.width() - editText.paddingRight) &&
                event.x <= (editText.width - editText.paddingRight)
            ) {
                editText.setText("")
                return true
            }
            val drawableLeft: Drawable? = editText.compoundDrawables[0]
            if (drawableLeft != null && event.x <= (editText.paddingLeft + drawableLeft.bounds.width()) &&
                event.x >= editText.paddingLeft
            ) {
                if (editText.listener != null) {
                    editText.listener!!.onQueryChanged(editText.text.toString())
                }
                return true
            }
        }
        // Returning false lets the EditText handle all other touches normally.
        return false
    }
}
