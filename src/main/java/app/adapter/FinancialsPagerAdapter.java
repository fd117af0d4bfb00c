/*
 * Builds the pages of a three-tab financials pager for one stock. ViewPager2 sizes the pager from
 * getItemCount and calls createFragment for each page it needs. Each of the first three positions
 * gets its own fragment plus a Bundle holding the key at that index and the shared
 * OnAllStocksModel, so keys must be ordered to match the cases.
 */
package app.adapter;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import app.stocks.FinancialsBsFragment;
import app.stocks.FinancialsCfFragment;
import app.stocks.FinancialsPLFragment;

import com.dalrotra.smezone.responseBean.OnAllStocksModel;

import java.util.ArrayList;
import java.util.List;

public final class FinancialsPagerAdapter extends FragmentStateAdapter {

    public final List<String> keys;
    /**
     * Every tab's Bundle is given this one model through putSerializable, so its type has to
     * implement Serializable.
     */
    public final OnAllStocksModel stocksModel;

    public FinancialsPagerAdapter(FragmentActivity fragmentActivity, ArrayList<String> keys, OnAllStocksModel stocksModel) {
        super(fragmentActivity);
        this.keys = keys;
        this.stocksModel = stocksModel;
    }

    @Override
    public int getItemCount() {
        return keys.size();
    }

    @Override
    public Fragment createFragment(int position) {
        // Example: with three keys, positions 0, 1 and 2 give FinancialsBsFragment,
        // FinancialsPLFragment and FinancialsCfFragment, each carrying keys.get(position) under
        // "key".
        Fragment fragment = null;
        Bundle bundle;
        switch(position) {
            case 0:
                fragment = new FinancialsBsFragment();
                bundle = new Bundle();

                // Values passed through setArguments are restored by the fragment framework when
                // it recreates the fragment, which a constructor parameter would not be.
                bundle.putString("key", keys.get(position));
                bundle.putSerializable("stocksDetailsData", stocksModel);
                fragment.setArguments(bundle);

                break;
            case 1:
                fragment = new FinancialsPLFragment();
                bundle = new Bundle();
                bundle.putString("key", keys.get(position));
                bundle.putSerializable("stocksDetailsData", stocksModel);
                fragment.setArguments(bundle);
                break;
            case 2:
                fragment = new FinancialsCfFragment();
                bundle = new Bundle();
                bundle.putString("key", keys.get(position));
                bundle.putSerializable("stocksDetailsData", stocksModel);
                fragment.setArguments(bundle);
                break;
            // Positions from 3 on get a FinancialsBsFragment with no Bundle, so it receives
            // neither the key nor the model.
            default:
                fragment = new FinancialsBsFragment();
                break;
        }
        return fragment;
    }
}
