/*
 * Builds a four-tab pager in which only the first tab, NewsFragment, receives its key as the "key"
 * argument. ResultsTabFragment, DealsTabFragment and InsiderFragment at positions 1 to 3 are
 * created without arguments, but the number of tabs still comes from the size of keys.
 */
package app.adapter;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import java.util.ArrayList;
import java.util.List;

import app.stocks.NewsFragment;
import app.dalnezo.DealsTabFragment;
import app.dalnezo.InsiderFragment;
import app.dalnezo.ResultsTabFragment;

public final class NewsDashPagerAdapter extends FragmentStateAdapter {

    public final List<String> keys;

    public NewsDashPagerAdapter(FragmentActivity fragmentActivity, ArrayList<String> keys) {
        super(fragmentActivity);
        this.keys = keys;
    }

    @Override
    public int getItemCount() {
        return keys.size();
    }

    @Override
    public Fragment createFragment(int position) {
        Fragment fragment = null;
        Bundle bundle;
        switch (position) {
            case 0:
                fragment = new NewsFragment();
                bundle = new Bundle();
                bundle.putString("key", keys.get(position));
                fragment.setArguments(bundle);
                break;
            case 1:
                // The keys at positions 1 to 3 only add to the page count, because their strings
                // are never read.
                fragment = new ResultsTabFragment();
                break;
            case 2:
                fragment = new DealsTabFragment();
                break;
            case 3:
                fragment = new InsiderFragment();
                break;
            // Position 4 and beyond get a NewsFragment with no Bundle, so it has no key, unlike
            // the one at position 0.
            default:
                fragment = new NewsFragment();
                break;
        }
        return fragment;
    }
}
