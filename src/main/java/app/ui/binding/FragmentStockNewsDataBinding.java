/*
 * Binds the fragment_stock_news_data layout to a LinearLayout root, the nested no-data binding, a
 * list and two text views. bind finds the four children in a fixed order and passes them to the
 * public constructor. The constructor can also be called directly with views the caller already
 * holds. A missing child makes bind throw a NullPointerException naming the first absent id.
 */
package app.ui.binding;

import com.dalrotra.smezone.R;
import androidx.viewbinding.ViewBindings;
import androidx.annotation.NonNull;
import android.view.ViewGroup;
import android.view.View;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * ViewBinding for fragment_stock_news_data.xml.
 */
public final class FragmentStockNewsDataBinding {

    /**
     * Public and set once; bind fills it by casting the passed root, so that root must be a
     * LinearLayout.
     */
    public final LinearLayout root;

    /**
     * Holds the binding created for the view under idNoDataExist, not the view itself.
     */
    public final NoDataExistBinding noDataView;

    /**
     * The view found under idRvNewsData.
     */
    public final RecyclerView list;

    public final TextView firstText;

    public final TextView secondText;

    /**
     * firstText and secondText share a type, so the argument order alone decides which field gets
     * which view.
     */
    public FragmentStockNewsDataBinding(
            final LinearLayout root,
            final NoDataExistBinding noDataView,
            final RecyclerView list,
            final TextView firstText,
            final TextView secondText) {

        this.root = root;
        this.noDataView = noDataView;
        this.list = list;
        this.firstText = firstText;
        this.secondText = secondText;
    }

    @NonNull
    public static FragmentStockNewsDataBinding bind(@NonNull View rootView) {
        // The lookups run in the order of the ids; the first one missing is reported.
        int id;
        // id is assigned before each search so that a break leaves it on the missing view. If
        // idTvDate is absent, the first two lookups succeed and id equals R.id.idTvDate when the
        // block exits.
        missingId: {
            id = R.id.idNoDataExist;
            View idNoDataExist = ViewBindings.findChildViewById(rootView, id);
            if (idNoDataExist == null) {
                break missingId;
            }
            // Built as soon as its view is found, so its failures come before the list is
            // searched.
            NoDataExistBinding binding_idNoDataExist = NoDataExistBinding.bind(idNoDataExist);

            id = R.id.idRvNewsData;
            RecyclerView idRvNewsData = ViewBindings.findChildViewById(rootView, id);
            if (idRvNewsData == null) {
                break missingId;
            }

            id = R.id.idTvDate;
            TextView idTvDate = ViewBindings.findChildViewById(rootView, id);
            if (idTvDate == null) {
                break missingId;
            }

            id = R.id.idTvRelevance;
            TextView idTvRelevance = ViewBindings.findChildViewById(rootView, id);
            if (idTvRelevance == null) {
                break missingId;
            }

            // Argument order decides the mapping: the view under idTvDate becomes firstText and
            // the one under idTvRelevance becomes secondText.
            return new FragmentStockNewsDataBinding((LinearLayout) rootView, binding_idNoDataExist, idRvNewsData, idTvDate, idTvRelevance);
        }
        // Reached only on a break; gives the id's resource name for the exception text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
