/*
 * Supplies a ViewPager2 with fragments chosen by page position. Position 0 gets FiiDiiFragment
 * from the stocks package, and position 1 gets FiiDiiProvisionalFragment from the dalnezo package.
 * The keys list only sets how many pages exist.
 */
package app.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import app.dalnezo.FiiDiiProvisionalFragment;
import app.stocks.FiiDiiFragment;

import java.util.ArrayList;
import java.util.List;

public final class FiiDiiPagerAdapter extends FragmentStateAdapter {

    public final List<String> keys;

    public FiiDiiPagerAdapter(FragmentActivity fragmentActivity, ArrayList<String> keys) {
        super(fragmentActivity);
        this.keys = keys;
    }

    @Override
    public int getItemCount() {
        // The count is the list's size when ViewPager2 asks, so each entry past the second adds a
        // page that falls to the default case.
        return keys.size();
    }
    @Override
    public Fragment createFragment(int position) {
        Fragment fragment = null;
        switch(position) {
            case 0:
                fragment = new FiiDiiFragment();
                break;
            case 1:
                fragment = new FiiDiiProvisionalFragment();
                break;
            // Positions from 2 up get another FiiDiiFragment, and like the others it gets no
            // arguments.
            default:
                fragment = new FiiDiiFragment();
                break;
        }
        return  fragment;
    }
}
