/*
 * Supplies fragments to a tabbed pager. getCount reports the pageCount passed to the constructor,
 * and only positions 0 and 1 yield a fragment.
 */
package com.example.newuser.stylishfont;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import app.fonts.StyleFragment;
import app.fonts.TextStylesFragment;

public class TabPagerAdapter extends androidx.fragment.app.FragmentPagerAdapter {
    private int pageCount;
    TabPagerAdapter(FragmentManager fm, int pageCount) {
        super(fm);
        this.pageCount = pageCount;
    }

    @Override
    public Fragment getItem(int position) {
        switch (position) {
            case 0:
                // A new fragment is built per call; FragmentPagerAdapter calls getItem only when
                // the manager holds no fragment for that position.
                return new TextStylesFragment();
            case 1:
                return new StyleFragment();
            default:
                return null;
        }
    }

    @Override
    public int getCount() {
        return pageCount;
    }
}
