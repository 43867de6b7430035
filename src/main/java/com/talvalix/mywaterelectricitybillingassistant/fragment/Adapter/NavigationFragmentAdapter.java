/*
 * Hands the main ViewPager2 one fragment per page. Page n is the fragment at index n of the list
 * given to the constructor, and the page count is that list's size.
 */
package com.talvalix.mywaterelectricitybillingassistant.fragment.Adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import java.util.List;

/**
 * Pages of the main ViewPager2, one fragment each, in the order of the list.
 */
public class NavigationFragmentAdapter extends FragmentStateAdapter {
    /**
     * Held as given. Changing the list later changes the pages this adapter reports.
     */
    private final List<Fragment> mFragments;

    public NavigationFragmentAdapter(@NonNull FragmentManager fragmentManager, @NonNull Lifecycle lifecycle, List<Fragment> fragments) {
        super(fragmentManager, lifecycle);
        mFragments = fragments;
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        // Returns the list's own instance rather than a fresh fragment. position runs from 0 to
        // getItemCount() - 1.
        return mFragments.get(position);
    }

    @Override
    public int getItemCount() {
        return mFragments.size();
    }
}
