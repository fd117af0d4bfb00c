/*
 * Creates the pages of a fundamentals pager for one stock. Positions 0, 1 and 2 map to
 * FundaResultsFragment, FundaRatioFragment and FundaGrowthFragment, and each gets a Bundle with
 * the key at its own index and the shared OnAllStocksModel. The number of pages is the size of
 * keys, so the list order must follow the case order.
 */
package app.adapter;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import app.stocks.FundaGrowthFragment;
import app.stocks.FundaRatioFragment;
import app.stocks.FundaResultsFragment;

import com.dalrotra.smezone.responseBean.OnAllStocksModel;

import java.util.ArrayList;
import java.util.List;

public final class FundamentalsPagerAdapter extends FragmentStateAdapter {

    public final List<String> keys;
    /**
     * The same model goes into every tab's Bundle via putSerializable, so its class must be
     * Serializable.
     */
    public final OnAllStocksModel stocksModel;

    public FundamentalsPagerAdapter(FragmentActivity fragmentActivity, ArrayList<String> keys, OnAllStocksModel stocksModel) {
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
        Fragment fragment = null;
        Bundle bundle;
        // Example: if keys holds three entries, the page at position 1 is a FundaRatioFragment
        // whose "key" argument is keys.get(1).
        switch(position) {
            case 0:
                fragment = new FundaResultsFragment();
                bundle = new Bundle();

                // The Bundle names "key" and "stocksDetailsData" are the same ones the other
                // per-stock pagers here use.
                bundle.putString("key", keys.get(position));
                bundle.putSerializable("stocksDetailsData", stocksModel);
                fragment.setArguments(bundle);

                break;
            case 1:
                fragment = new FundaRatioFragment();
                bundle = new Bundle();
                bundle.putString("key", keys.get(position));
                bundle.putSerializable("stocksDetailsData", stocksModel);
                fragment.setArguments(bundle);
                break;
            case 2:
                fragment = new FundaGrowthFragment();
                bundle = new Bundle();
                bundle.putString("key", keys.get(position));
                bundle.putSerializable("stocksDetailsData", stocksModel);
                fragment.setArguments(bundle);
                break;
            // A fourth or later key yields a FundaResultsFragment with no arguments at all, unlike
            // the one at position 0.
            default:
                fragment = new FundaResultsFragment();
                break;
        }
        return fragment;
    }
}
