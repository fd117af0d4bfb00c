/*
 * Creates the three shareholding tabs for one stock. Positions 0, 1 and 2 get
 * ShareHoldingPatternFragment, ShareHoldingFragment and ShareHoldingBodFragment. Each receives a
 * Bundle with the key at its own index and the shared OnAllStocksModel. ViewPager2 takes the tab
 * count from keys, so the list must be ordered like the cases.
 */
package app.adapter;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import app.stocks.ShareHoldingBodFragment;
import app.stocks.ShareHoldingFragment;
import app.stocks.ShareHoldingPatternFragment;

import com.dalrotra.smezone.responseBean.OnAllStocksModel;

import java.util.ArrayList;
import java.util.List;

public final class ShareHoldingPagerAdapter extends FragmentStateAdapter {


    public final List<String> keys;
    /**
     * Handed unchanged to every tab through putSerializable, which requires the model's class to
     * implement Serializable.
     */
    public final OnAllStocksModel stocksModel;


    public ShareHoldingPagerAdapter(FragmentActivity fragmentActivity, ArrayList<String> keys, OnAllStocksModel stocksModel) {
        super(fragmentActivity);
        this.keys =  keys;
        this.stocksModel = stocksModel;
    }

    @Override
    public int getItemCount() {
        return keys.size();
    }

    @Override
    public Fragment createFragment(int position) {
        // Example: with keys of size 3, position 2 builds a ShareHoldingBodFragment whose Bundle
        // holds keys.get(2) under "key" and this model under "stocksDetailsData".
        Fragment fragment = null;
        Bundle bundle;
        switch(position) {
            case 0:
                fragment = new ShareHoldingPatternFragment();
                bundle = new Bundle();

                // Arguments set here are kept by the fragment framework across recreation, so the
                // tab still finds its key and model afterwards.
                bundle.putString("key", keys.get(position));
                bundle.putSerializable("stocksDetailsData", stocksModel);
                fragment.setArguments(bundle);

                break;
            case 1:
                fragment = new ShareHoldingFragment();
                bundle = new Bundle();
                bundle.putString("key", keys.get(position));
                bundle.putSerializable("stocksDetailsData", stocksModel);
                fragment.setArguments(bundle);
                break;
            case 2:
                fragment = new ShareHoldingBodFragment();
                bundle = new Bundle();
                bundle.putString("key", keys.get(position));
                bundle.putSerializable("stocksDetailsData", stocksModel);
                fragment.setArguments(bundle);
                break;
            // Positions from 3 on get a ShareHoldingPatternFragment with no Bundle, so that tab
            // has neither a key nor a model.
            default:
                fragment = new ShareHoldingPatternFragment();
                break;
        }
        return fragment;
    }
}
