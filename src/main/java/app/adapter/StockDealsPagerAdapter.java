/*
 * Builds the deal tabs for a single stock. Positions 0 and 1 get the stocks-package
 * BulkDealFragment and DalneZoFragment, not the dalnezo ones of the same names. Each is handed the
 * key at its index and the shared OnAllStocksModel through a Bundle.
 */
package app.adapter;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import app.stocks.DalneZoFragment;
import app.stocks.BulkDealFragment;

import com.dalrotra.smezone.responseBean.OnAllStocksModel;

import java.util.ArrayList;
import java.util.List;

/**
 * Page count comes from keys, but each page's fragment comes from its position, so keys must be
 * ordered to match BulkDealFragment then DalneZoFragment (block deals).
 */
public final class StockDealsPagerAdapter extends FragmentStateAdapter {

    public final List<String> keys;
    /**
     * Put into both tabs' Bundles with putSerializable, so the model's type must be Serializable.
     */
    public final OnAllStocksModel stocksModel;

    public StockDealsPagerAdapter(FragmentActivity fragmentActivity, List<String> keys, OnAllStocksModel stocksModel) {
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
        // Example: with two keys, position 1 builds a DalneZoFragment carrying keys.get(1) as
        // "key" and this model as "stocksDetailsData".
        switch(position) {
            case 0:
                fragment = new BulkDealFragment();
                bundle = new Bundle();

                // The argument names match those the other per-stock pagers use, and setArguments
                // lets the framework restore them when it recreates the fragment.
                bundle.putString("key", keys.get(position));
                bundle.putSerializable("stocksDetailsData", stocksModel);
                fragment.setArguments(bundle);

                break;
            case 1:
                fragment = new DalneZoFragment();
                bundle = new Bundle();
                bundle.putString("key", keys.get(position));
                bundle.putSerializable("stocksDetailsData", stocksModel);
                fragment.setArguments(bundle);
                break;
            // A third or later key gives a BulkDealFragment with no arguments, so it has neither a
            // key nor a model.
            default:
                fragment = new BulkDealFragment();
                break;
        }
        return fragment;
    }
}
