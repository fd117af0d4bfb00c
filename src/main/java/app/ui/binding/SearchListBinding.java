package app.ui.binding;

import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.dalrotra.smezone.utils.SearchEditText;

/**
 * ViewBinding for a layout with a header, list, and search input.
 */
public final class SearchListBinding {

    public final LinearLayout root;
    public final HeaderBarBinding headerBar;

    public final RecyclerView list;

    public final SearchEditText searchInput;

    /**
     * Takes two LinearLayouts, and the root field is set from the second one, rootContent.
     * Argument order therefore decides which layout root refers to.
     */
    public SearchListBinding(
            final LinearLayout root,
            final LinearLayout rootContent,
            final HeaderBarBinding headerBar,
            final RecyclerView list,
            final SearchEditText searchInput) {

        this.root = rootContent;
        this.headerBar = headerBar;
        this.list = list;
        this.searchInput = searchInput;
    }
}
