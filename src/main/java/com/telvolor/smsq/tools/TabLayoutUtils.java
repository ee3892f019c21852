/*
 * Connects a list of fragments and their titles to a ViewPager and a SlidingTabLayout through a
 * TabViewPagerAdapter. It also adds a touch rule for nested scrolling. When viewpager is null, the
 * adapter is built but nothing is attached.
 */
package com.telvolor.smsq.tools;

import android.annotation.SuppressLint;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.SlidingTabLayout;
import com.telvolor.smsq.view.adapter.TabViewPagerAdapter;

import java.util.ArrayList;

public class TabLayoutUtils {
    @SuppressLint("ClickableViewAccessibility")
    public static void setAda(SlidingTabLayout tab, ViewPager viewpager, FragmentManager manager, ArrayList<Fragment> datas, String[] title){
        TabViewPagerAdapter pagerAda = new TabViewPagerAdapter(manager,datas,title);
        if (viewpager!=null){
            viewpager.setAdapter(pagerAda);
            tab.setViewPager(viewpager);
            viewpager.setOnTouchListener((v, event) -> {
                // On any page but the first, the pager's parent is told not to intercept touches,
                // so horizontal swipes stay with the pager. On page 0 the parent may take the
                // gesture. Returning false lets the pager handle the event as usual.
                if(viewpager.getCurrentItem()!=0){
                    viewpager.getParent().requestDisallowInterceptTouchEvent(true);
                }
                return false;
            });
        }
    }
}
