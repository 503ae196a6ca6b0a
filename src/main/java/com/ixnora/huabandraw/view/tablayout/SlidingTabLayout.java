/*
 * Builds one text tab per pager page from the adapter's titles, inside a horizontal row that can
 * scroll. A pager page change restyles the tabs and scrolls the chosen one toward the centre. A
 * tab tap moves the pager. mCurrentTab records the last styled position, so that the scroll posted
 * during setup uses the page current at the time it runs.
 */
package com.ixnora.huabandraw.view.tablayout;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

/**
 * 顶部可滑动的标题栏，每页一个标题，与 ViewPager 联动。
 */
public class SlidingTabLayout extends HorizontalScrollView {

    /**
     * The selected tab's text colour and the unselected tabs' text colour.
     */
    private static final int COLOR_SELECTED = Color.parseColor("#FF4081");
    private static final int COLOR_NORMAL = Color.parseColor("#999999");

    /**
     * The only child of the scroll view. Every tab is added to it.
     */
    private LinearLayout mTabsContainer;
    private ViewPager mViewPager;
    /**
     * The tab that updateTabs styled last. The post in setViewPager reads it.
     */
    private int mCurrentTab;

    public SlidingTabLayout(Context context) {
        this(context, null);
    }

    public SlidingTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setHorizontalScrollBarEnabled(false);
        // When the tabs are narrower than the view, the row is stretched to fill it.
        setFillViewport(true);
        mTabsContainer = new LinearLayout(context);
        mTabsContainer.setOrientation(LinearLayout.HORIZONTAL);
        // The row's width follows its content, which is what lets the scroll view scroll when the
        // titles overflow.
        addView(mTabsContainer, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
    }

    /**
     * The pager's adapter must already be set. With no adapter the bar gets no tabs.
     */
    public void setViewPager(ViewPager pager) {
        mViewPager = pager;
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                updateTabs(position);
                scrollToTab(position);
            }
        });
        mTabsContainer.removeAllViews();
        PagerAdapter adapter = pager.getAdapter();
        int count = adapter == null ? 0 : adapter.getCount();
        int padding = dp(15);
        for (int i = 0; i < count; i++) {
            final int index = i;
            TextView tab = new TextView(getContext());
            // The adapter returns null for a page with no title, and that page shows an empty tab.
            CharSequence title = adapter.getPageTitle(i);
            tab.setText(title == null ? "" : title);
            tab.setGravity(Gravity.CENTER);
            tab.setSingleLine(true);
            tab.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
            tab.setPadding(padding, 0, padding, 0);
            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    mViewPager.setCurrentItem(index);
                }
            });
            mTabsContainer.addView(tab, new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT));
        }
        // Styles the tabs to match the page the pager already shows.
        updateTabs(pager.getCurrentItem());
        // Before layout, the tabs have no widths or positions to scroll by, so the scroll waits
        // until after layout.
        post(new Runnable() {
            @Override
            public void run() {
                scrollToTab(mCurrentTab);
            }
        });
    }

    // 选中项加粗并高亮，其余灰色
    private void updateTabs(int position) {
        mCurrentTab = position;
        for (int i = 0; i < mTabsContainer.getChildCount(); i++) {
            TextView tab = (TextView) mTabsContainer.getChildAt(i);
            boolean isSelected = i == position;
            tab.setTextColor(isSelected ? COLOR_SELECTED : COLOR_NORMAL);
            tab.setTypeface(Typeface.DEFAULT, isSelected ? Typeface.BOLD : Typeface.NORMAL);
            tab.setSelected(isSelected);
        }
    }

    // 滚动使选中的标题居中（可见）
    private void scrollToTab(int position) {
        // getChildAt returns null for a position outside the row. The method then does nothing.
        View tab = mTabsContainer.getChildAt(position);
        if (tab == null) {
            return;
        }
        // Places the tab's centre at the view's centre. For example, a tab at left 300 and width
        // 100 in a 400-wide view gives 300 - 150 = 150.
        int target = tab.getLeft() - (getWidth() - tab.getWidth()) / 2;
        // Negative targets become 0. smoothScrollTo itself limits targets past the right end.
        smoothScrollTo(Math.max(0, target), 0);
    }

    /**
     * Converts dp to whole pixels, cutting the fraction toward zero.
     */
    private int dp(float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                getResources().getDisplayMetrics());
    }
}
