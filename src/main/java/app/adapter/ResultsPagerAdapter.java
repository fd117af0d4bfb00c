/*
 * Supplies a results pager in which position 0 is UpcomingResultsFragment and each later position
 * is a ReleasedFragment. No page gets arguments, and keys only decides the page count.
 */
package app.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import app.dalnezo.ReleasedFragment;
import app.dalnezo.UpcomingResultsFragment;

import java.util.ArrayList;
import java.util.List;

public final class ResultsPagerAdapter extends FragmentStateAdapter {

    public final List<String> keys;

    public ResultsPagerAdapter(FragmentActivity fragmentActivity, ArrayList<String> keys) {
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
        switch (position) {
            case 0:
                fragment = new UpcomingResultsFragment();
                break;
            case 1:
                fragment = new ReleasedFragment();
                break;
            // The default repeats case 1, so with three keys positions 1 and 2 both show a
            // ReleasedFragment.
            default:
                fragment = new ReleasedFragment();
                break;
        }
        return fragment;
    }
}
