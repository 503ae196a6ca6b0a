/*
 * Supplies a guide-overlay component that inflates the layer_guide_color layout and places it
 * above the highlighted target, aligned to its end, with no offset.
 */
package com.ixnora.huabandraw.view;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.binioter.guideview.Component;
import com.ixnora.huabandraw.R;

public class ColorComponent implements Component {
    @Override
    public View getView(LayoutInflater inflater) {
        LinearLayout ll = (LinearLayout) inflater.inflate(R.layout.layer_guide_color, null);
        // Setting a click listener makes the layout clickable, so taps on it are consumed by the
        // layout even though the handler does nothing.
        ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
        return ll;
    }

    @Override
    public int getAnchor() {
        return ANCHOR_TOP;
    }

    @Override
    public int getFitPosition() {
        return FIT_END;
    }

    @Override
    public int getXOffset() {
        return 0;
    }

    @Override
    public int getYOffset() {
        return 0;
    }
}
