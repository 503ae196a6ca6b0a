/*
 * Lists saved drawings in a two-column grid, with an empty-state view when there are none. Paths
 * come from CacheUtil: the SAVE_KEY entry holds comma-separated file names and each name maps to a
 * stored path. The list is built and shown in initView and rebuilt in onResume, so works saved
 * while this screen was hidden appear on return.
 */
package com.ixnora.huabandraw.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ixnora.huabandraw.R;
import com.ixnora.huabandraw.adapter.DrawColorWorkAdapter;
import com.ixnora.huabandraw.utile.CacheUtil;

import java.util.ArrayList;

public class DrawColorWorkFragment extends Fragment {
    private RecyclerView mRecycleView;
    private DrawColorWorkAdapter mAdapter;
    /**
     * Shown only when the path list is empty.
     */
    private View mEmptyView;

    public static DrawColorWorkFragment newInstance() {
        DrawColorWorkFragment fragment = new DrawColorWorkFragment();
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
        View view = inflater.inflate(R.layout.fragment_work, container, false);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView(view);
    }

    private void initView(View view) {
        mRecycleView = view.findViewById(R.id.category_recycle);
        mEmptyView = view.findViewById(R.id.empty_view);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 2);
        mRecycleView.setLayoutManager(gridLayoutManager);
        // The adapter is created before any data exists and is filled by setData once the paths
        // are read.
        mAdapter = new DrawColorWorkAdapter("#aaff2d2e");
        mRecycleView.setAdapter(mAdapter);

        ArrayList<String> paths = getPathList();
        if (paths.size() == 0) {
            mEmptyView.setVisibility(View.VISIBLE);
        } else {
            mEmptyView.setVisibility(View.GONE);
        }

        view.findViewById(R.id.ic_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The back arrow defers to the host activity's back handling.
                getActivity().onBackPressed();
            }
        });

        mAdapter.setData(paths);


    }

    /**
     * Names keep their stored order, newest first; a name with no stored path is dropped, so
     * "200,100" with only 200 mapped yields one path. A null CacheUtil or an empty SAVE_KEY gives
     * an empty list.
     */
    private ArrayList<String> getPathList() {
        ArrayList<String> paths = new ArrayList<>();
        CacheUtil cacheUtil = CacheUtil.get(getContext());
        if (cacheUtil == null) {
            return paths;
        }
        String savedNames = cacheUtil.getAsString(DrawColorFragment.SAVE_KEY);
        if (TextUtils.isEmpty(savedNames)) {
            return paths;
        }
        String[] names = savedNames.split(",");
        for (int i = 0; i < names.length; i++) {
            String curPath = cacheUtil.getAsString(names[i]);
            if (!TextUtils.isEmpty(curPath)) {
                paths.add(curPath);
            }
        }
        return paths;
    }

    @Override
    public void onResume() {
        super.onResume();
        // mAdapter is null until initView has run, so a resume before the view exists does
        // nothing.
        if (mAdapter != null) {
            ArrayList<String> paths = getPathList();
            if (paths.size() == 0) {
                mEmptyView.setVisibility(View.VISIBLE);
            } else {
                mEmptyView.setVisibility(View.GONE);
            }
            mAdapter.setData(paths);
        }
    }
}
