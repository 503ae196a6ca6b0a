/*
 * Supplies the three pages of the main screen's ViewPager and their tab titles. Titles come from
 * mCateList, and getItem maps positions 0, 1 and 2 to a fresh fragment each time. Returning null
 * from saveState means page state is not kept. POSITION_NONE makes the pager rebuild every page
 * whenever the data set changes.
 */
package com.ixnora.huabandraw.adapter;

import android.os.Parcelable;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.ixnora.huabandraw.fragment.DiaryTabFragment;
import com.ixnora.huabandraw.fragment.DrawColorChooseFragment;
import com.ixnora.huabandraw.fragment.MeFragment;

import java.util.ArrayList;
import java.util.List;

public class MainPagerAdapter extends FragmentStatePagerAdapter {

    public  static final String TAG_DUOCAI_HUABAN = "多彩画板";
    public static final String TAG_HUABAN = "画板";
    public static final String TAG_SETTING = "绘画作品";
    public static final String TAG_SJ_DRAW = "手机上画";


    /**
     * The list order sets both the tab order and getCount; getItem's switch must stay in step with
     * it.
     */
    private List<String> mCateList = new ArrayList<String>() {{
        add(0, TAG_HUABAN);
        add(1, TAG_SJ_DRAW);
        add(2, TAG_SETTING);
    }};

    public MainPagerAdapter(FragmentManager fm) {
        // Only the visible page is resumed.
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
    }

    @Override
    public Fragment getItem(int position) {
        switch (position) {
            case 0:
                return DrawColorChooseFragment.newInstance();
            case 1:
                return DiaryTabFragment.newInstance();
            case 2:
                return MeFragment.newInstance();
        }
        // Any position outside 0 to 2 falls back to the first page's fragment.
        return DrawColorChooseFragment.newInstance();
    }

    @Override
    public int getCount() {
        return mCateList.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return mCateList.get(position);
    }

    /**
     * This drops the title list. getCount and getPageTitle read it directly, so they must not be
     * called after clear.
     */
    public void clear() {
        if (mCateList != null) {
            mCateList.clear();
            mCateList = null;
        }
    }

    @Override
    public Parcelable saveState() {
        return null;
    }

    @Override
    public int getItemPosition(Object object) {
        return POSITION_NONE;
    }
}
