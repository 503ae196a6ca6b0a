/*
 * Shows one catalogue tab. newInstance stores the tab's type in the arguments, and onCreateView
 * reads it back. It then loads that tab's list from ImageLoaderManager2 into a fresh adapter on a
 * two-column grid.
 */
package com.ixnora.huabandraw.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ixnora.huabandraw.R;
import com.ixnora.huabandraw.adapter.TianseListAdapter;
import com.ixnora.huabandraw.utile.ImageLoaderManager2;

/**
 * One catalogue tab: a two-column grid of the tab's pictures.
 */
public class TianseListFragment extends Fragment {
    private static final String ARG_TYPE = "type";

    /**
     * Keeping the type in the arguments lets it survive when the fragment is recreated. Construct
     * the fragment through this method.
     */
    public static TianseListFragment newInstance(int type) {
        TianseListFragment fragment = new TianseListFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_TYPE, type);
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_tianse_list, container, false);
        RecyclerView recyclerView = view.findViewById(R.id.tianse_recycle);
        // Two items per row.
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 2));
        TianseListAdapter adapter = new TianseListAdapter();
        recyclerView.setAdapter(adapter);
        // The data is read each time the view is built. getArguments is assumed non-null, which
        // holds only for fragments made by newInstance.
        adapter.setData(ImageLoaderManager2.getTianseListByTab(getArguments().getInt(ARG_TYPE)));
        return view;
    }
}
