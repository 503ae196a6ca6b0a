/*
 * Lists colour swatches in a RecyclerView and reports a tapped swatch's colour value to a
 * registered listener. Each row tints an image with its bean's colour. The list passed to the
 * constructor is held by reference, so the adapter always reads the caller's current contents.
 */
package com.ixnora.huabandraw.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ixnora.huabandraw.R;
import com.ixnora.huabandraw.bean.ColorShowBean;

import java.util.ArrayList;

public class ColorChooseAdapter extends RecyclerView.Adapter {

    /**
     * The empty list from the initializer is replaced by the constructor argument, so only the
     * caller's list is ever read.
     */
    private ArrayList<ColorShowBean> mColorShowBean =new ArrayList<>();

    private ColorClickListner mListener;

    public ColorChooseAdapter(ArrayList<ColorShowBean> mColorShowBean) {
        this.mColorShowBean = mColorShowBean;
    }

    /**
     * This is optional; while no listener is set, taps are ignored.
     */
    public void setmListener(ColorClickListner mListener) {
        this.mListener = mListener;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull  ViewGroup parent, int viewType) {
        return new CategoryHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_color, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull  RecyclerView.ViewHolder holder, final int position) {
        CategoryHolder categoryHolder =(CategoryHolder)holder;
        // The swatch is a colour filter over the item image, so every row shares one layout and
        // differs only by the tint.
        categoryHolder.colorShowIv.setColorFilter(mColorShowBean.get(position).getColor());

        categoryHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                 if(mListener!=null){
                     // The colour is read again at click time using the position captured when the
                     // row was bound.
                     mListener.clickColor(mColorShowBean.get(position).getColor());
                 }
            }
        });

    }

    @Override
    public int getItemCount() {
        return mColorShowBean.size();
    }




    private static class CategoryHolder extends RecyclerView.ViewHolder {
        ImageView colorShowIv;


        public CategoryHolder(@NonNull View itemView) {
            super(itemView);
            colorShowIv = itemView.findViewById(R.id.colorshow);

        }
    }

    /**
     * Receives the colour int of the tapped swatch.
     */
    public interface ColorClickListner {
        void clickColor(int color);
    }
}
