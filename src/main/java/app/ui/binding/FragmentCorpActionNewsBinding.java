/*
 * Binds fragment_corp_action_news: a no-data include and a list. inflate builds the layout under
 * an optional parent and passes its root to bind. bind finds both views by id, wraps the include
 * in a NoDataExistBinding and returns a binding only when both exist. Otherwise it throws a
 * NullPointerException with the missing id's resource name.
 */
package app.ui.binding;

import com.dalrotra.smezone.R;
import androidx.viewbinding.ViewBindings;
import androidx.annotation.NonNull;
import android.view.ViewGroup;
import android.view.View;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

/**
 * ViewBinding for fragment_corp_action_news.xml.
 */
public final class FragmentCorpActionNewsBinding {

    public final LinearLayout root;

    /**
     * Holds the nested binding of the included view rather than the view itself.
     */
    public final NoDataExistBinding idNoDataExist;

    public final RecyclerView idRvNewsData;

    /**
     * Keeps the nested header binding and the list as passed. No view lookup happens here.
     */
    public FragmentCorpActionNewsBinding(
            final LinearLayout root,
            final NoDataExistBinding idNoDataExist,
            final RecyclerView idRvNewsData) {

        this.root = root;
        this.idNoDataExist = idNoDataExist;
        this.idRvNewsData = idRvNewsData;
    }

    @NonNull
    public static FragmentCorpActionNewsBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // attach is false so the returned view is the layout root, which bind expects; the parent
        // only gives layout params.
        View root = inflater.inflate(R.layout.fragment_corp_action_news, parent, false);
        if (attachToParent) {
            // A true flag with a null parent fails here with a NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentCorpActionNewsBinding bind(@NonNull View rootView) {
        // The lookups run in the order of the ids; the first one missing is reported.
        int id;
        missingId: {
            id = R.id.idNoDataExist;
            View idNoDataExist = ViewBindings.findChildViewById(rootView, id);
            if (idNoDataExist == null) {
                break missingId;
            }
            // The include is bound right after its view is found, before the list lookup.
            NoDataExistBinding binding_idNoDataExist = NoDataExistBinding.bind(idNoDataExist);

            id = R.id.idRvNewsData;
            RecyclerView idRvNewsData = ViewBindings.findChildViewById(rootView, id);
            if (idRvNewsData == null) {
                break missingId;
            }

            return new FragmentCorpActionNewsBinding((LinearLayout) rootView, binding_idNoDataExist, idRvNewsData);
        }
        // id is the one assigned just before the failed lookup.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
