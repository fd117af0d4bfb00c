/*
 * Builds the stock detail tab pages: getItemCount is the size of keys, and createFragment reads
 * keys.get(position) to choose the fragment class, then gives every page the same two arguments,
 * its key and the shared stocksModel.
 */
package app.adapter;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import app.stocks.FundamentalsFragment;
import app.stocks.OverviewFragment;
import app.stocks.ShareHoldingTabFragment;
import app.stocks.MfHoldingFragment;
import app.stocks.InsiderNewsFragment;
import app.stocks.DealsTabFragment;

import com.dalrotra.smezone.responseBean.OnAllStocksModel;

import java.util.List;

/**
 * The stock detail tabs. Page count comes from keys, and each page receives its key plus the shared
 * stocksModel; the key picks the tab: "1" overview, "2" news, "3" fundamentals, "4" financials,
 * "5" shareholding, "6" MF holding, "7" insiders, "8" deals.
 */
public final class StocksPagerAdapter extends FragmentStateAdapter {

    /**
     * Held by reference; changing the caller's list later changes both the page count and which
     * fragment each position gets.
     */
    public final List<String> keys;
    public final OnAllStocksModel stocksModel;

    public StocksPagerAdapter(FragmentActivity fragmentActivity, List<String> keys, OnAllStocksModel stocksModel) {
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
        Fragment fragment;
        // The switch is on the key, not the position, so keys ["1", "5"] give OverviewFragment
        // then ShareHoldingTabFragment. A position past the list's end throws
        // IndexOutOfBoundsException, and a null key throws NullPointerException in the string
        // switch.
        switch (keys.get(position)) {
            case "1":
                fragment = new OverviewFragment();
                break;
            case "2": fragment = new app.stocks.StockNewsTabFragment(); break;
            case "3": fragment = new FundamentalsFragment(); break;
            case "4": fragment = new app.stocks.FinancialsFragment(); break;
            case "5": fragment = new ShareHoldingTabFragment(); break;
            case "6": fragment = new MfHoldingFragment(); break;
            case "7": fragment = new InsiderNewsFragment(); break;
            case "8": fragment = new DealsTabFragment(); break;
            // An unknown key gets a blank Fragment, which still receives the arguments below.
            default:
                fragment = new Fragment();
                break;
        }
        Bundle bundle = new Bundle();
        bundle.putString("key", keys.get(position));
        bundle.putSerializable("stocksDetailsData", stocksModel);
        fragment.setArguments(bundle);
        return fragment;
    }
}
