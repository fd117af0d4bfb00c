/*
 * Creates a two-tab pager for one stock's news. Position 0 gets StockNewsFragment and position 1
 * gets CorpActionNewsFragment. Each receives the key at its own index and the shared
 * OnAllStocksModel in a Bundle, and the number of tabs is the size of keys.
 */
package app.adapter;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import app.stocks.CorpActionNewsFragment;
import app.stocks.StockNewsFragment;

import com.dalrotra.smezone.responseBean.OnAllStocksModel;

import java.util.ArrayList;
import java.util.List;

public final class StockHistoryPagerAdapter extends FragmentStateAdapter {

    public final List<String> keys;
    /**
     * Both tabs' Bundles are given this model through putSerializable, which requires its class to
     * be Serializable.
     */
    public final OnAllStocksModel stocksModel;

    public StockHistoryPagerAdapter(FragmentActivity fragmentActivity, ArrayList<String> keys, OnAllStocksModel stocksModel) {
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
        switch(position) {
            case 0:
                fragment = new StockNewsFragment();
                bundle = new Bundle();

                // Setting arguments rather than fields lets the fragment framework restore the key
                // and model when it recreates this tab.
                bundle.putString("key", keys.get(position));
                bundle.putSerializable("stocksDetailsData", stocksModel);
                fragment.setArguments(bundle);

                break;
            case 1:
                fragment = new CorpActionNewsFragment();
                bundle = new Bundle();
                bundle.putString("key", keys.get(position));
                bundle.putSerializable("stocksDetailsData", stocksModel);
                fragment.setArguments(bundle);
                break;
            // Positions from 2 up get a StockNewsFragment without a Bundle, unlike the one at
            // position 0.
            default:
                fragment = new StockNewsFragment();
                break;
        }
        return fragment;
    }
}
