/*
 * Builds one equal-width text tab per model, each with its icon above the title. The tab bar keeps
 * a ViewPager and its own highlight in step. A tap goes through the pager when one is set, and the
 * pager's page-selected callback then updates the highlight. An optional outside listener receives
 * every pager callback after the bar has handled it. updateSelection is the only place that sets
 * icons and colours, so it must run again whenever the models or the current page change.
 */
package com.ixnora.huabandraw.bottombar.ntb;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;
import java.util.List;

/**
 * 底部导航栏：每个 Model 一个 tab（图标 + 标题），与 ViewPager 联动。
 */
public class NavigationTabBar extends LinearLayout {

    /**
     * Text colour for every tab that is not selected. A selected tab uses its model's colour
     * instead.
     */
    private static final int COLOR_NORMAL = Color.parseColor("#999999");

    /**
     * The bar owns this list. getModels returns it directly, not a copy.
     */
    private final List<Model> mModels = new ArrayList<>();
    private ViewPager mViewPager;
    private ViewPager.OnPageChangeListener mOnPageChangeListener;
    /**
     * Square icon bounds in pixels. For example, 24dp at density 2.0 gives 48.
     */
    private int mIconSize;

    public NavigationTabBar(Context context) {
        this(context, null);
    }

    public NavigationTabBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        mIconSize = dp(24);
    }

    /**
     * Replaces the models and rebuilds every tab view from them. A null list clears the bar.
     */
    public void setModels(List<Model> models) {
        mModels.clear();
        if (models != null) {
            mModels.addAll(models);
        }
        removeAllViews();
        for (int i = 0; i < mModels.size(); i++) {
            final int index = i;
            TextView tab = new TextView(getContext());
            tab.setGravity(Gravity.CENTER);
            tab.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
            tab.setCompoundDrawablePadding(dp(2));
            tab.setPadding(0, dp(4), 0, dp(4));
            tab.setText(mModels.get(i).mTitle);
            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // With a pager, the highlight changes later, through onPageSelected. Without
                    // one, it changes here, directly.
                    if (mViewPager != null) {
                        mViewPager.setCurrentItem(index);
                    } else {
                        updateSelection(index);
                    }
                }
            });
            // Zero width with weight 1 gives every tab an equal share of the bar's width.
            addView(tab, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1f));
        }
        // Rebuilt tabs start without icons. This call draws them and keeps the highlight on the
        // pager's current page.
        updateSelection(mViewPager != null ? mViewPager.getCurrentItem() : 0);
    }

    public List<Model> getModels() {
        return mModels;
    }

    /**
     * Links the bar to the pager and moves the pager to index.
     */
    public void setViewPager(ViewPager pager, int index) {
        mViewPager = pager;
        pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                if (mOnPageChangeListener != null) {
                    mOnPageChangeListener.onPageScrolled(position, positionOffset, positionOffsetPixels);
                }
            }

            @Override
            public void onPageSelected(int position) {
                updateSelection(position);
                if (mOnPageChangeListener != null) {
                    mOnPageChangeListener.onPageSelected(position);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                if (mOnPageChangeListener != null) {
                    mOnPageChangeListener.onPageScrollStateChanged(state);
                }
            }
        });
        pager.setCurrentItem(index);
        // ViewPager does not report onPageSelected when index is already the current page, so the
        // highlight is applied here as well.
        updateSelection(index);
    }

    /**
     * This listener receives each pager callback only after the bar has updated its own highlight.
     */
    public void setOnPageChangeListener(ViewPager.OnPageChangeListener listener) {
        mOnPageChangeListener = listener;
    }

    // 选中项显示 selectedIcon 和 model 颜色，其余显示普通图标和灰色
    private void updateSelection(int selected) {
        // Bounded by both counts, so a missing child or model never causes an index error.
        for (int i = 0; i < getChildCount() && i < mModels.size(); i++) {
            TextView tab = (TextView) getChildAt(i);
            Model model = mModels.get(i);
            boolean isSelected = i == selected;
            // A selected tab without a selected icon keeps its normal icon.
            Drawable icon = isSelected && model.mSelectedIcon != null ? model.mSelectedIcon : model.mIcon;
            if (icon != null) {
                // setCompoundDrawables uses each drawable's own bounds, so without this the icon
                // would draw at zero size.
                icon.setBounds(0, 0, mIconSize, mIconSize);
            }
            tab.setCompoundDrawables(null, icon, null, null);
            tab.setTextColor(isSelected ? model.mColor : COLOR_NORMAL);
            tab.setSelected(isSelected);
        }
    }

    /**
     * The result is cut toward zero. For example, 2dp at density 1.75 is 3.5 and becomes 3 pixels.
     */
    private int dp(float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                getResources().getDisplayMetrics());
    }

    /**
     * Fixed after build. The bar reads the fields directly because it is the enclosing class.
     */
    public static class Model {
        private Drawable mIcon;
        private Drawable mSelectedIcon;
        private int mColor;
        private String mTitle = "";

        private Model(Builder builder) {
            mIcon = builder.mIcon;
            mSelectedIcon = builder.mSelectedIcon;
            mColor = builder.mColor;
            mTitle = builder.mTitle;
        }

        /**
         * 应用中没有显示角标的地方，无需处理
         */
        public void hideBadge() {
        }

        /**
         * Icon and colour are required. The selected icon and the title are optional, and the
         * title defaults to an empty string.
         */
        public static class Builder {
            private Drawable mIcon;
            private Drawable mSelectedIcon;
            private int mColor;
            private String mTitle = "";

            public Builder(Drawable icon, int color) {
                mIcon = icon;
                mColor = color;
            }

            public Builder selectedIcon(Drawable selectedIcon) {
                mSelectedIcon = selectedIcon;
                return this;
            }

            public Builder title(String title) {
                mTitle = title;
                return this;
            }

            public Model build() {
                return new Model(this);
            }
        }
    }
}
