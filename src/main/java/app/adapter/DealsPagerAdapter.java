package app.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import app.dalnezo.BulkDealFragment;
import app.dalnezo.DalneZoFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * These fragments come from the dalnezo package, not the stocks classes of the same names, and
 * neither receives a key or stock data.
 */
public final class DealsPagerAdapter extends FragmentStateAdapter {

    public final List<String> keys;

    public DealsPagerAdapter(FragmentActivity fragmentActivity, List<String> keys) {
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
        switch(position) {
            case 0:
                fragment = new BulkDealFragment();
                break;
            case 1:
                fragment = new DalneZoFragment();
                break;
            default:
                // Positions 2 and up repeat BulkDealFragment.
                fragment = new BulkDealFragment();
                break;
        }
        return  fragment;
    }
}
