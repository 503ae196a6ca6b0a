/*
 * Shows the profile screen as a set of entries that each open another activity. After the view is
 * created, initView binds five entry views and registers the fragment itself as their click
 * listener. Every tap therefore goes through onClick, which picks the target activity by view id.
 * The fragment keeps no other state and reads no arguments.
 */
package com.ixnora.huabandraw.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.ixnora.huabandraw.R;
import com.ixnora.huabandraw.activity.AboutActivity;
import com.ixnora.huabandraw.activity.FankuiActivity;
import com.ixnora.huabandraw.activity.FullScreenActivity;
import com.ixnora.huabandraw.activity.XieyiActivity;
import com.ixnora.huabandraw.activity.YinsiActivity;

public class MeFragment extends Fragment implements View.OnClickListener {
    private View mWishList;
    private View mSetting;
    private View mWork;
    private View mAboutView;
    private View mFankuiView;

    /**
     * Arguments are an empty bundle; nothing here reads them.
     */
    public static MeFragment newInstance() {

        MeFragment fragment = new MeFragment();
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
        View view = inflater.inflate(R.layout.fragment_me, container, false);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView(view);
    }

    /**
     * The layout must contain all five ids, since each lookup result is used without a null check.
     */
    private void initView(View view) {
        mWishList = view.findViewById(R.id.wishlist);
        mSetting = view.findViewById(R.id.settings);
        mWork = view.findViewById(R.id.myWork);
        // mAboutView is bound to fankui and mFankuiView to fankui2; onClick switches on the id,
        // not on these fields.
        mAboutView = view.findViewById(R.id.fankui);
        mFankuiView = view.findViewById(R.id.fankui2);

        mWork.setOnClickListener(this);
        mWishList.setOnClickListener(this);
        mSetting.setOnClickListener(this);
        mAboutView.setOnClickListener(this);
        mFankuiView.setOnClickListener(this);
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    /**
     * Mapping: myWork goes to FullScreenActivity, settings to XieyiActivity with TYPE_XIEYI, wishlist to
     * YinsiActivity, fankui to AboutActivity, and fankui2 to FankuiActivity. Any other id does
     * nothing.
     */
    @Override
    public void onClick(View v) {
        // Each branch passes getContext() to a static launcher on the target activity.
        int id = v.getId();
        if (id == R.id.myWork) {
            FullScreenActivity.toMyWorkFragment(getContext());
        } else if (id == R.id.settings) {
            XieyiActivity.jumpToXieyiActivity(getContext(), XieyiActivity.TYPE_XIEYI);
        } else if (id == R.id.wishlist) {
            YinsiActivity.jumpToYinsiActivity(getContext());
        } else if (id == R.id.fankui) {
            AboutActivity.jumpToAboutActivity(getContext());
        } else if (id == R.id.fankui2) {
            FankuiActivity.jumpToFankuiActivity(getContext());
        }


    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

}
