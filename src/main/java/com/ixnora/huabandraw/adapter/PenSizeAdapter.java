/*
 * Lists pen-size choices in a RecyclerView and reports the tapped choice's size to a registered
 * listener. Each row shows the bean's image resource, while the listener receives the bean's
 * separate pen size value. The list passed to the constructor is used by reference.
 */
package com.ixnora.huabandraw.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ixnora.huabandraw.R;
import com.ixnora.huabandraw.bean.PenSizeBean;

import java.util.ArrayList;

public class PenSizeAdapter extends RecyclerView.Adapter {

    /**
     * The constructor replaces this initial empty list with the caller's list.
     */
    private ArrayList<PenSizeBean> mPenSizeBean =new ArrayList<PenSizeBean>();

    private PenSizeClickListner mListener;

    public PenSizeAdapter(ArrayList<PenSizeBean> mPenSizeBean) {
        this.mPenSizeBean = mPenSizeBean;
    }

    /**
     * This is optional; with no listener set, taps do nothing.
     */
    public void setmListener(PenSizeClickListner mListener) {
        this.mListener = mListener;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull  ViewGroup parent, int viewType) {
        return new CategoryHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_pen_size, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull  RecyclerView.ViewHolder holder, final int position) {
        CategoryHolder categoryHolder =(CategoryHolder)holder;
        categoryHolder.penSizeIv.setImageResource(mPenSizeBean.get(position).getImageRes());
        categoryHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                 if(mListener!=null){
                     // The size is looked up at click time using the position captured during
                     // binding.
                     mListener.clickPen(mPenSizeBean.get(position).getPenSize());
                 }
            }
        });

    }

    @Override
    public int getItemCount() {
        return mPenSizeBean.size();
    }


    private class CategoryHolder extends RecyclerView.ViewHolder {
        ImageView penSizeIv;


        public CategoryHolder(@NonNull View itemView) {
            super(itemView);
            penSizeIv = itemView.findViewById(R.id.penSizeIv);

        }
    }

    /**
     * Receives the pen size int of the tapped entry.
     */
    public interface PenSizeClickListner {
        void clickPen(int penSize);
    }
}
