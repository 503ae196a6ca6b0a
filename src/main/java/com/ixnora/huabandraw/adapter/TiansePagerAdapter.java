/*
 * Builds one list fragment per category tab, taking each tab's type and name from a list of tab
 * beans. setmCateList must be called before addTab or any page lookup. addTab appends to that same
 * list and refreshes the pager. POSITION_NONE together with a null saved state makes the pager
 * rebuild its pages on every change.
 */
package com.ixnora.huabandraw.adapter;

import android.os.Parcelable;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.ixnora.huabandraw.bean.TianseTabBean;
import com.ixnora.huabandraw.fragment.TianseListFragment;

import java.util.List;

public class TiansePagerAdapter extends FragmentStatePagerAdapter {


    /**
     * This holds the caller's list itself, so addTab and clear also change the caller's list.
     */
    private List<TianseTabBean> mCateList;


    public TiansePagerAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int position) {
        // Each page is a new fragment keyed only by the tab bean's type.
        return TianseListFragment.newInstance(mCateList.get(position).type);
    }

    public void setmCateList(List<TianseTabBean> mCateList) {
        this.mCateList = mCateList;
    }

    public void addTab(TianseTabBean o){
        mCateList.add(o);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // A list that is unset or cleared reports zero pages.
        return mCateList == null ? 0 : mCateList.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return mCateList.get(position).name;
    }

    /**
     * This empties the shared list and then drops it; after that, getCount returns 0 but addTab
     * would fail.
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
