/*
 * Activity holding a ViewPager with two fragment pages, DynamicStateFragment and HousingFragment.
 * TabLayoutUtils ties the pager to the main_tab view under the titles 动态 and 小区.
 */
package com.telvolor.smsq.view;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.telvolor.smsq.R;
import com.telvolor.smsq.tools.TabLayoutUtils;
import com.telvolor.smsq.view.fragment.DynamicStateFragment;
import com.telvolor.smsq.view.fragment.HousingFragment;

import java.util.ArrayList;

/** Start screen: the posts and estates search tabs; extra noticeIndex picks the first tab shown. */
public class MainActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        ViewPager pager = findViewById(R.id.main_viewpager);
        // List order sets the page index: 0 is DynamicStateFragment and 1 is HousingFragment, the
        // numbers noticeIndex refers to.
        ArrayList<Fragment> fragments = new ArrayList<>();
        fragments.add(new DynamicStateFragment());
        fragments.add(new HousingFragment());
        TabLayoutUtils.setAda(findViewById(R.id.main_tab), pager, getSupportFragmentManager(), fragments, new String[]{"动态", "小区"});
        // Without the extra the pager opens at 0; a value of 1 opens HousingFragment.
        pager.setCurrentItem(getIntent().getIntExtra("noticeIndex", 0));
    }
}
