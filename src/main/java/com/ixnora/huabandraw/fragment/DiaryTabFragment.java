/*
 * Shows a swipeable set of category pages under a sliding tab strip. Once the view exists,
 * initView finds the pager and strip, fetches the tab list from ImageLoaderManager2 and hands it
 * to a TiansePagerAdapter. It then attaches that adapter to the pager and finally binds the strip
 * to the pager. The fragment reads no arguments and keeps the list only as a field.
 */
package com.ixnora.huabandraw.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.ixnora.huabandraw.R;
import com.ixnora.huabandraw.adapter.TiansePagerAdapter;
import com.ixnora.huabandraw.bean.TianseTabBean;
import com.ixnora.huabandraw.utile.ImageLoaderManager2;
import com.ixnora.huabandraw.view.tablayout.SlidingTabLayout;

import java.util.List;

public class DiaryTabFragment extends Fragment {

    private ViewPager mDiaryViewPager;
    private TiansePagerAdapter mDiaryPagerAdapter;
    private SlidingTabLayout mTabLayout;
    private View title;
    private TextView titleTv;
    private ImageView mNewCreateView;


    public static final String TAG_HUACAO = "花草";
    public static final String TAG_DUOROU = "多肉";
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    private List<TianseTabBean> mDiaryTabList;

    public DiaryTabFragment() {
    }

    /**
     * Arguments are an empty bundle; nothing in this class reads them.
     */
    public static DiaryTabFragment newInstance() {
        DiaryTabFragment fragment = new DiaryTabFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.fragment_diary_tab, container, false);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Setup runs on each view creation, so a fresh adapter and tab list are built whenever the
        // view is recreated.
        initView(view);
    }

    private void initView(View view) {
        mDiaryViewPager = view.findViewById(R.id.diaryViewPager);
        mTabLayout = view.findViewById(R.id.tableLayout);
        mDiaryTabList = ImageLoaderManager2.getTianseTabBean();
        // Pages are managed by this fragment's child manager, so they live and die with its view.
        mDiaryPagerAdapter = new TiansePagerAdapter(this.getChildFragmentManager());
        // The list reaches the adapter before the adapter goes to the pager, and the strip is
        // bound last, once the pager has its adapter.
        mDiaryPagerAdapter.setmCateList(mDiaryTabList);
        mDiaryViewPager.setAdapter(mDiaryPagerAdapter);
        mTabLayout.setViewPager(mDiaryViewPager);
    }


}
