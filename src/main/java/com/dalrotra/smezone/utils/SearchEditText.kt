/*
 * Search field widget that puts a search icon at the start of the text and wires its own text
 * watcher, editor-action listener and touch listener at construction. Each helper receives this
 * view, so they can reach its public listener. The keyboard's action key is set to search.
 */
package com.dalrotra.smezone.utils

import android.content.Context
import android.util.AttributeSet
import android.view.inputmethod.EditorInfo
import androidx.appcompat.widget.AppCompatEditText
import androidx.core.content.ContextCompat
import com.dalrotra.smezone.R
import app.ui.SearchClearTouchListener
import app.ui.SearchEditorActionListener
import common.SearchTextWatcher

class SearchEditText(
        context: Context,
        attrs: AttributeSet?
) : AppCompatEditText(context, attrs, R.attr.editTextStyle) {

    /**
     * Left null until a caller assigns it; the interface declares callbacks for query changes and
     * clearing.
     */
    var listener: Listener? = null

    init {
        // Replaces only the left drawable; the existing top, right and bottom drawables are passed
        // back unchanged.
        setCompoundDrawablesWithIntrinsicBounds(
                ContextCompat.getDrawable(getContext(), android.R.drawable.ic_menu_search),
                compoundDrawables[1],
                compoundDrawables[2],
                compoundDrawables[3])
        addTextChangedListener(SearchTextWatcher(this))
        setOnEditorActionListener(SearchEditorActionListener(this))
        setOnTouchListener(SearchClearTouchListener(this))
        // Shows a search action on the soft keyboard.
        imeOptions = EditorInfo.IME_ACTION_SEARCH
    }

    interface Listener {
        fun onQueryChanged(query: String)
        fun onClear()
    }
}
