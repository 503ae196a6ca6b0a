/*
 * Shows colouring categories as a grid of square cards with a name, a picture and an optional
 * colour badge. Tapping a card opens the drawing screen for that category through TianseActivity.
 * setData copies the list in and refreshes everything. The card side is half of the screen width
 * minus 300 pixels; on a 1080-pixel screen that is (1080 − 300) / 2 = 390.
 */
package com.ixnora.huabandraw.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.ixnora.huabandraw.MyApp;
import com.ixnora.huabandraw.R;
import com.ixnora.huabandraw.activity.TianseActivity;
import com.ixnora.huabandraw.bean.MainCategoryInfo;
import com.ixnora.huabandraw.utile.DevicesUtil;

import java.util.ArrayList;
import java.util.List;

public class TianseListAdapter extends RecyclerView.Adapter {

    private final ArrayList<MainCategoryInfo> mCategoryList = new ArrayList<>();
    private int width = (DevicesUtil.getScreenWidth(MyApp.context)-300)/2;


    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new CategoryHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_tianse_list, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        CategoryHolder categoryHolder = (CategoryHolder) holder;
        // Recomputed at bind time in case the screen width read as zero when the field was
        // initialized, which leaves the field negative.
        if (width<=0){
            width = (DevicesUtil.getScreenWidth(MyApp.context)-300)/2;
        }
        categoryHolder.itemView.getLayoutParams().width = width;
        categoryHolder.itemView.getLayoutParams().height = width;

        MainCategoryInfo info = mCategoryList.get(position);
        if (info.name != null) {
            categoryHolder.nameView.setText(info.name);
        }
        // A value of 0 means no picture; any other value is handed to Glide as an image resource.
        if (info.imageIndex != 0) {
            Glide.with(holder.itemView.getContext()).load(info.imageIndex).into(categoryHolder.figureView);
        }
        // Setting resource 0 in the else branch clears the badge, so a recycled card does not keep
        // the previous item's badge.
        if (info.colorImage > 0) {
            categoryHolder.colorImage.setImageResource(info.colorImage);
        } else {
            categoryHolder.colorImage.setImageResource(0);
        }

        categoryHolder.itemView.setOnClickListener(view -> {
            // The bound info object and its name are passed along, so the click opens the category
            // this card was bound to.
            TianseActivity.jumpToDrawActivity(view.getContext(),info,info.name);
        });
    }

    @Override
    public int getItemCount() {
        return mCategoryList.size();
    }






    /**
     * Copies the list's contents, so later changes to the caller's list do not affect the grid
     * until setData is called again.
     */
    public void setData(List<MainCategoryInfo> list) {
        mCategoryList.clear();
        mCategoryList.addAll(list);
        notifyDataSetChanged();
    }


    private class CategoryHolder extends RecyclerView.ViewHolder {
        TextView nameView;
        ImageView figureView;
        ImageView colorImage;


        public CategoryHolder(@NonNull View itemView) {
            super(itemView);
            nameView = itemView.findViewById(R.id.item_name);
            figureView = itemView.findViewById(R.id.item_figure);
            colorImage = itemView.findViewById(R.id.colorImage);


        }
    }
}
