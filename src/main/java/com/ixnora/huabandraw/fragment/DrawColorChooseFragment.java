/*
 * Shows two buttons, one for each pen. Both go to the same click handler, which opens the
 * full-screen drawing host with the matching pen constant.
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
import com.ixnora.huabandraw.activity.FullScreenActivity;

/**
 * First page: choose the normal pen or the light pen, each opening the drawing screen.
 */
public class DrawColorChooseFragment extends Fragment implements View.OnClickListener {

    public static DrawColorChooseFragment newInstance() {
        DrawColorChooseFragment fragment = new DrawColorChooseFragment();
        // An empty arguments bundle, because this page reads no arguments.
        fragment.setArguments(new Bundle());
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_draw_color_choose, container, false);
        view.findViewById(R.id.choosePen).setOnClickListener(this);
        view.findViewById(R.id.chooseLightPen).setOnClickListener(this);
        return view;
    }

    @Override
    public void onClick(View v) {
        // Only the light-pen button maps to CHOOSE_LIGHT_PEN. Any other clicked id opens the
        // normal pen.
        FullScreenActivity.toDrawColorFragment(getContext(), v.getId() == R.id.chooseLightPen
                ? DrawColorFragment.CHOOSE_LIGHT_PEN : DrawColorFragment.CHOOSE_PEN);
    }
}
