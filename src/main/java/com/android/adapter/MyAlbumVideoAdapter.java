/*
 * Shows video files as thumbnails, each loaded by Glide from its file path, with a colour
 * placeholder as the thumbnail and a cross-fade when the real frame arrives. The constructor
 * builds the shared request options and placeholder request once, and onBindViewHolder reuses them
 * for every row. A tap on a thumbnail hands the bound position and path to the callback given at
 * construction.
 */
package com.android.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.android.model.Videos;
import com.app.video.collage.maker.R;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

public class MyAlbumVideoAdapter extends RecyclerView.Adapter<MyAlbumVideoAdapter.PhotoViewHolder> {

    public ArrayList<Videos> imagePaths;
    public Context context;
    public RequestOptions options;
    public RequestBuilder<Drawable> thumbRequest;
    /**
     * Receives item taps; it must be non-null, because onClick calls it without a check.
     */
    public MyAlbumVideoAdapterCallBackInterface listener;
    public static class PhotoViewHolder extends RecyclerView.ViewHolder {

        public ImageView mIvPhoto;
        public RelativeLayout mMain;

        public PhotoViewHolder(View itemView) {
            super(itemView);

            mIvPhoto = itemView.findViewById(R.id.iv_photo);
            mMain = itemView.findViewById(R.id.photo_item_main_layout);
        }
    }

    /**
     * The context must be an Activity, since it is cast to one to read display metrics; a plain
     * Context would throw ClassCastException here.
     */
    public MyAlbumVideoAdapter(Context context, ArrayList<Videos> imagePaths, MyAlbumVideoAdapterCallBackInterface listener) {
        this.context = context;
        this.imagePaths = imagePaths;
        this.listener = listener;
        DisplayMetrics displaymetrics = new DisplayMetrics();
        ((Activity) context).getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);

        // Integer.MIN_VALUE for both sides is Glide's SIZE_ORIGINAL, so images load at their
        // source size. DiskCacheStrategy.ALL caches both source and decoded data, and
        // dontTransform skips scaling transforms.
        options = new RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL).override(Integer.MIN_VALUE, Integer.MIN_VALUE).dontTransform();

        // Thumbnail request showing the placeholder colour
        thumbRequest = Glide.with(context).load(R.color.colorMid)
                .apply(options);

    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the view shows no rows instead of failing.
        if (imagePaths == null) return 0;
        return imagePaths.size();
    }

    @Override
    public MyAlbumVideoAdapter.PhotoViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyAlbumVideoAdapter.PhotoViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_album_video_items, parent, false));
    }

    @Override
    public void onBindViewHolder(final MyAlbumVideoAdapter.PhotoViewHolder holder, final int position) {

        // The path is captured as final so the click listener below reports the same path that was
        // bound.
        final String filePath = imagePaths.get(position).getPath();

        BitmapFactory.Options bitmapOptions = new BitmapFactory.Options();
        // With inJustDecodeBounds only the image bounds are read and no pixel buffer is allocated.
        // An unreadable file only prints a stack trace, and binding goes on.
        bitmapOptions.inJustDecodeBounds = true;

        try (InputStream stream = context.getContentResolver().openInputStream(
                Uri.fromFile(new File(filePath)))) {
            BitmapFactory.decodeStream(stream, null, bitmapOptions);
        } catch (IOException e1) {
            e1.printStackTrace();
        }

        try {
            // Glide loads the file asynchronously, and until it arrives the placeholder colour
            // request is drawn as the thumbnail.
            RequestBuilder<Drawable> request = Glide.with(context)
                    .load(new File(filePath))
                    .thumbnail(thumbRequest);
            // 500 ms cross-fade transition
            request.transition(DrawableTransitionOptions.withCrossFade(500))
                    .into(holder.mIvPhoto);
        } catch (Exception e) {
            e.printStackTrace();
        }

        holder.mIvPhoto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reports the position and path captured when this row was last bound.
                listener.itemClick(position, filePath);
            }
        });
    }

    /**
     * Implemented by the host to react to a tapped video; pos is the adapter position and filepath
     * is the video's file path.
     */
    public interface MyAlbumVideoAdapterCallBackInterface {
        public void itemClick(int pos, String filepath);
    }
}
