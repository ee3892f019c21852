/*
 * Backs a tabbed ViewPager with a fixed, caller-built list of fragments and a matching array of
 * titles. The pager asks for pages by position, and the tab strip asks for the title at the same
 * position.
 */
package com.telvolor.smsq.view.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;

/** Pages of fragments with their tab titles. */
public class TabViewPagerAdapter extends FragmentPagerAdapter {
    private final ArrayList<Fragment> fragments;
    private final String[] titles;

    public TabViewPagerAdapter(FragmentManager manager, ArrayList<Fragment> fragments, String[] titles) {
        // With this behaviour, only the page on screen reaches the resumed state, and its
        // neighbours stay merely started.
        super(manager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.fragments = fragments;
        this.titles = titles;
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        // The page count comes from fragments alone, so titles needs at least as many entries, or
        // getPageTitle throws ArrayIndexOutOfBoundsException.
        return fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles[position];
    }
}
