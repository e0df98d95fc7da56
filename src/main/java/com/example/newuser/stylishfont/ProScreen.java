/*
 * Shows a tabbed screen whose ViewPager pages come from TabPagerAdapter, and keeps the tabs and
 * the pages in step in both directions. Tapping a tab moves the pager, and swiping the pager
 * selects the matching tab. Every tab selection also recolours the toolbar, the tab strip and the
 * status bar. Position 1 uses one colour set, and every other position uses the launch colours.
 */
package com.example.newuser.stylishfont;

import android.graphics.Color;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabItem;
import com.google.android.material.tabs.TabLayout;
import com.prodatadoctor.CoolTextStyles.R;

public class ProScreen extends AppCompatActivity {

    Toolbar toolbar;
    TabLayout tabLayout;
    TabItem chatsTab, statusTab;
    ViewPager viewPager;
    TabPagerAdapter pagerAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.proscreen);

        toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle("Stylish Fonts characters maker");
        setSupportActionBar(toolbar);
        toolbar.setTitleTextColor(Color.WHITE);

        tabLayout=findViewById(R.id.tablayout);
        chatsTab = findViewById(R.id.tabChats);
        statusTab = findViewById(R.id.tabStatus);
        viewPager = findViewById(R.id.viewPager);

        // The page count is read from the tabs already declared in the inflated layout, so adding
        // or removing a tab in XML changes the number of pages. This call needs tabLayout to be
        // looked up first.
        pagerAdapter = new TabPagerAdapter(getSupportFragmentManager(),tabLayout.getTabCount());
        viewPager.setAdapter(pagerAdapter);

        // These launch colours are the same as the else branch below, so the first tab looks the
        // same on launch as when it is selected again later.
        toolbar.setBackgroundColor(ContextCompat.getColor(this,R.color.four));
        tabLayout.setBackgroundColor(ContextCompat.getColor(this,R.color.five));
        getWindow().setStatusBarColor(ContextCompat.getColor(this,R.color.six));

        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabSelected(TabLayout.Tab tab) {

                // This keeps the pager following tab taps. The opposite direction, from swipes to
                // tabs, is handled by the page-change listener added at the end of onCreate.
                viewPager.setCurrentItem(tab.getPosition());

                // Only position 1 gets colours one/two/three. Any other position, such as 0 or 2,
                // falls back to four/five/six.
                if(tab.getPosition() == 1){
                    toolbar.setBackgroundColor(ContextCompat.getColor(ProScreen.this,R.color.one));
                    tabLayout.setBackgroundColor(ContextCompat.getColor(ProScreen.this,R.color.two));
                    getWindow().setStatusBarColor(ContextCompat.getColor(ProScreen.this,R.color.three));

                }
                else {
                    toolbar.setBackgroundColor(ContextCompat.getColor(ProScreen.this,R.color.four));
                    tabLayout.setBackgroundColor(ContextCompat.getColor(ProScreen.this,R.color.five));
                    getWindow().setStatusBarColor(ContextCompat.getColor(ProScreen.this,R.color.six));
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }
        });
        // A swipe selects the matching tab, which fires onTabSelected above, so the bar colours
        // change on swipes as well as on taps.
        viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout));
    }
}
