/*
 * Shows saved drawings as a grid of square cells loaded from file paths. Each cell opens the image
 * full screen when tapped, and its share button sends the file to other apps. setData replaces the
 * whole list and refreshes it. The cell side is half of the screen width minus 200 pixels; on a
 * 1080-pixel screen that is (1080 − 200) / 2 = 440.
 */
package com.ixnora.huabandraw.adapter;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.ixnora.huabandraw.MyApp;
import com.ixnora.huabandraw.R;
import com.ixnora.huabandraw.activity.FullScreenActivity;
import com.ixnora.huabandraw.utile.DevicesUtil;

import java.io.File;
import java.util.ArrayList;

public class DrawColorWorkAdapter extends RecyclerView.Adapter {
    private final ArrayList<String> mPathList = new ArrayList<>();
    private final String bgTvColor;
    /**
     * This is computed when the adapter is created, from the application context's screen width.
     */
    private int width = (DevicesUtil.getScreenWidth(MyApp.context)-200)/2;

    public DrawColorWorkAdapter(String bgTvColor) {
        this.bgTvColor = bgTvColor;
    }


    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new CategoryHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_color_work, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        CategoryHolder categoryHolder = (CategoryHolder) holder;
        // A zero width is computed again from the current screen width before it is applied.
        if (width==0){
            width = (DevicesUtil.getScreenWidth(MyApp.context)-200)/2;
        }
        // Width and height both get the same value, which keeps every cell square.
        categoryHolder.itemView.getLayoutParams().width = width;
        categoryHolder.itemView.getLayoutParams().height = width;

        String path = mPathList.get(position);
        // A null path leaves the image unloaded, but the click listeners are still attached with
        // that null path.
        if (path != null) {
            Glide.with(holder.itemView.getContext()).load(path).into(categoryHolder.figureView);
        }
        categoryHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                FullScreenActivity.startImageChangeFragment(categoryHolder.itemView.getContext(),path);
            }
        });
        categoryHolder.shareView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                shareSingleImage(categoryHolder.shareView.getContext(),path);
            }
        });
    }

    public void shareSingleImage(Context context, String imagePath) {
        if (imagePath == null) return;
        Uri uri = uriFromFileAdapterAndroidN(context, new File(imagePath));
        Intent sendIntent = new Intent();
        // NEW_TASK lets this start from a context that is not an Activity, such as a view's
        // context.
        sendIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        sendIntent.setAction(Intent.ACTION_SEND);
        sendIntent.putExtra(Intent.EXTRA_STREAM, uri);
        sendIntent.putExtra(Intent.EXTRA_TEXT,"");
        sendIntent.setType("image/*");
        context.startActivity(sendIntent);
    }

    @Override
    public int getItemCount() {
        return mPathList.size();
    }

    /**
     * The given list's contents are copied into the adapter's own list, so later changes to the
     * caller's list do not affect the grid.
     */
    public void setData(ArrayList<String> pathList) {
        mPathList.clear();
        mPathList.addAll(pathList);
        notifyDataSetChanged();
    }

    private class CategoryHolder extends RecyclerView.ViewHolder {
        ImageView figureView;
        View shareView;


        public CategoryHolder(@NonNull View itemView) {
            super(itemView);
            shareView  = itemView.findViewById(R.id.shareView);
            figureView = itemView.findViewById(R.id.item_figure);
        }
    }

    public static Uri uriFromFileAdapterAndroidN(Context context, File file){
        if(Build.VERSION.SDK_INT>= Build.VERSION_CODES.N){
            return FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", file);
        }else{
            return Uri.fromFile(file);
        }
    }
}
