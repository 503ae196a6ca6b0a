/*
 * Hosts the app's main screen: a ViewPager of fragments from MainPagerAdapter, a three-tab
 * NavigationTabBar bound to it, and a title TextView that follows the selected page. onCreate runs
 * initView first because initViewPager and initBottomTab both use the views it looks up, and the
 * pager gets its adapter before the tab bar is bound to it. It also owns an InterAd, which it
 * shows on resume when the shared MyApp.sInDrawTimes counter equals 3 and clears on destroy.
 */
package com.ixnora.huabandraw.activity;

import android.content.res.Resources;
import android.graphics.Color;
import android.os.Bundle;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.ViewPager;

import com.ixnora.huabandraw.MyApp;
import com.ixnora.huabandraw.R;
import com.ixnora.huabandraw.ad.InterAd;
import com.ixnora.huabandraw.adapter.MainPagerAdapter;
import com.ixnora.huabandraw.bottombar.ntb.NavigationTabBar;

import java.util.ArrayList;

public class MainActivity extends FragmentActivity{

    private ViewPager mDockVp;
    private TextView mMainTitle;
    private MainPagerAdapter mDockAdapter;
    private NavigationTabBar navigationTabBar;
    private InterAd interAd;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        initView();

        initViewPager();
        initBottomTab();
        interAd = new InterAd();
        interAd.init(this);
    }


    /**
     * 初始化View
     */
    private void initView() {
        mDockVp = findViewById(R.id.dock_viewpager);
        mMainTitle = findViewById(R.id.main_title);
        // Resets the shared counter each time this screen is created, so a fresh main screen
        // starts counting toward the interstitial from zero.
        MyApp.sInDrawTimes = 0;
        navigationTabBar = findViewById(R.id.ntb);
    }

    @Override
    protected void onResumeFragments() {
        super.onResumeFragments();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Shows the interstitial only when the counter is exactly 3, then resets it to 0 so the
        // next show needs the count to reach 3 again.
        if (MyApp.sInDrawTimes == 3 && interAd != null){
            interAd.showInterAd();
            MyApp.sInDrawTimes = 0;
        }
    }

    private void initBottomTab() {
        Resources resources = getResources();
        // Each tab takes its colour from this string array by index 0 to 2, so the array needs at
        // least three entries, each a colour string that Color.parseColor accepts, or setup
        // throws.
        String[] colors = getResources().getStringArray(R.array.default_preview);
        ArrayList<NavigationTabBar.Model> models = new ArrayList<NavigationTabBar.Model>();
        models.add(
                new NavigationTabBar.Model.Builder(
                        resources.getDrawable(R.drawable.huaban3),
                        Color.parseColor(colors[0])
                )
                        .selectedIcon(getResources().getDrawable(R.drawable.huaban))
                        .title(getString(R.string.main_bottom_huahua))
                        .build()
        );

        models.add(
                new NavigationTabBar.Model.Builder(
                        resources.getDrawable(R.drawable.ic_tianse),
                        Color.parseColor(colors[1])
                )
                        .selectedIcon(getResources().getDrawable(R.drawable.ic_tianse_selected))
                        .title(getString(R.string.main_bottom_tianse))
                        .build()
        );

        models.add(
                new NavigationTabBar.Model.Builder(
                        resources.getDrawable(R.drawable.ic_me),
                        Color.parseColor(colors[2])
                )
                        .selectedIcon(getResources().getDrawable(R.drawable.ic_me_selected))
                        .title(getString(R.string.main_bottom_wode))
                        .build()
        );

        navigationTabBar.setModels(models);
        // By this point initViewPager has already given the pager its adapter, which the tab bar
        // reads when it is bound.
        navigationTabBar.setViewPager(mDockVp, 1);
        navigationTabBar.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {
            }

            @Override
            public void onPageSelected(final int position) {
                // Selecting a page hides the badge of the tab at the same position, so tab order
                // and page order must match.
                navigationTabBar.getModels().get(position).hideBadge();
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (interAd != null){
            // Releases the interstitial with the screen; the null check covers an onCreate that
            // did not reach the InterAd assignment.
            interAd.clearInterAd();
        }
    }

    /**
     * 初始化Adapter
     */
    private void initViewPager() {
        mDockAdapter = new MainPagerAdapter(getSupportFragmentManager());

        // With the three tabs built in initBottomTab, a limit of 3 keeps every page attached while
        // switching, so fragments keep their state.
        mDockVp.setOffscreenPageLimit(3); //保持3个页面的缓存
        mDockVp.setAdapter(mDockAdapter);
        mDockVp.setCurrentItem(0);
        // The title for page 0 is set by hand because the listener below is added afterwards and
        // only fires on later selections.
        mMainTitle.setText(mDockAdapter.getPageTitle(0));
        mDockVp.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                mMainTitle.setText(mDockAdapter.getPageTitle(position));
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

}
