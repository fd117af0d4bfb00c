/*
 * Creates the pages of a three-tab stock-list pager. Positions 0, 1 and 2 get AllStocksFragment,
 * HomeGainerStocksFragment and LosersGainersFragment. Each of them gets a Bundle whose "key" entry
 * is the string at the same index of keys, and the page count is the size of that list.
 */
package app.adapter;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import java.util.ArrayList;
import java.util.List;

import app.stocks.AllStocksFragment;
import app.stocks.HomeGainerStocksFragment;
import app.stocks.LosersGainersFragment;

public final class HomeStocksPagerAdapter extends FragmentStateAdapter {

    public final List<String> keys;

    public HomeStocksPagerAdapter(FragmentActivity fm, ArrayList<String> keyNews) {

        super(fm);
        // The list is stored as passed, so the adapter reads whatever it holds at the time
        // ViewPager2 asks.
        keys = keyNews;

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
                fragment = new AllStocksFragment();
                bundle = new Bundle();

                // Arguments go in through setArguments so the fragment framework can restore them
                // if it recreates the page.
                bundle.putString("key", keys.get(position));
                fragment.setArguments(bundle);

                break;
            case 1:
                fragment = new HomeGainerStocksFragment();
                bundle = new Bundle();
                bundle.putString("key", keys.get(position));
                fragment.setArguments(bundle);
                break;
            case 2:
                fragment = new LosersGainersFragment();
                bundle = new Bundle();
                bundle.putString("key", keys.get(position));
                fragment.setArguments(bundle);
                break;
            // Positions from 3 on get an AllStocksFragment without a Bundle, so that page has no
            // key.
            default:
                fragment = new AllStocksFragment();
                break;
        }
        return fragment;

    }

}
