/*
 * Treats the keyboard's search action as a submit, passing the current text to the SearchEditText
 * listener and consuming the action; other actions return false and get default handling.
 */
package app.ui

import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import com.dalrotra.smezone.utils.SearchEditText

class SearchEditorActionListener(private val editText: SearchEditText) :
    TextView.OnEditorActionListener {

    override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            if (editText.listener != null) {
                editText.listener!!.onQueryChanged(editText.text.toString())
            }
            return true
        }
        return false
    }
}
