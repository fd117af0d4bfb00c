/*
 * Forwards the whole current text of the SearchEditText to its listener after each edit; the other
 * two callbacks do nothing, and a null listener gets no call.
 */
package common

import android.text.Editable
import android.text.TextWatcher
import com.dalrotra.smezone.utils.SearchEditText

class SearchTextWatcher(private val editText: SearchEditText) : TextWatcher {

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
    }

    override fun afterTextChanged(s: Editable?) {
        editText.listener?.onQueryChanged(s.toString())
    }
}
