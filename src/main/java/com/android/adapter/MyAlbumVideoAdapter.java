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

import b.v.t;

import com.android.model.Videos;
import com.app.video.collage.maker.R;

import d.b.a.b_2;
import d.b.a.i;
import d.b.a.n.u.k;
import d.b.a.n.w.e.c_2;
import d.b.a.r.f_2;
import d.b.a.s.a_2;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.ArrayList;

/**
 * Shows one thumbnail per video. Tapping a thumbnail reports the bound position and that item's
 * path to the listener.
 */
public class MyAlbumVideoAdapter extends RecyclerView.e_2<MyAlbumVideoAdapter.PhotoViewHolder> {

    public ArrayList<Videos> imagePaths;
    public Context context;
    public f_2 options;
    public i<Drawable> thumbRequest;
    public MyAlbumVideoAdapterCallBackInterface listener;
    public static class PhotoViewHolder extends RecyclerView.a0 {

        public ImageView mIvPhoto;
        public RelativeLayout mMain;

        public PhotoViewHolder(View itemView) {
            super(itemView);

            mIvPhoto = itemView.findViewById(R.id.iv_photo);
            mMain = itemView.findViewById(R.id.photo_item_main_layout);
        }
    }

    /**
     * The context is cast to Activity, so passing any other Context throws ClassCastException when
     * the adapter is built.
     */
    public MyAlbumVideoAdapter(Context context, ArrayList<Videos> imagePaths, MyAlbumVideoAdapterCallBackInterface listener) {
        this.context = context;
        this.imagePaths = imagePaths;
        this.listener = listener;
        DisplayMetrics displaymetrics = new DisplayMetrics();
        ((Activity) context).getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);

        options = new f_2().e(k.a).k(Integer.MIN_VALUE, Integer.MIN_VALUE).g();

        // Thumbnail request showing the placeholder colour, keyed by the request's context
        i<Drawable> drawableRequest = b_2.d(context).l();
        i<Drawable> placeholderRequest = drawableRequest.C(R.color.colorMid);
        thumbRequest = placeholderRequest
                .a(new f_2().p(a_2.a(drawableRequest.C)))
                .a(options);

    }

    @Override
    public int getItemCount() {
        // A null list counts as empty instead of throwing.
        if (imagePaths == null) return 0;
        return imagePaths.size();
    }

    @Override
    public MyAlbumVideoAdapter.PhotoViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyAlbumVideoAdapter.PhotoViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_album_video_items, parent, false));
    }

    @Override
    public void onBindViewHolder(final MyAlbumVideoAdapter.PhotoViewHolder holder, final int position) {

        // The path must be non-null. new File(null) throws NullPointerException, and the catches
        // below do not handle it.
        final String filePath = imagePaths.get(position).getPath();

        BitmapFactory.Options bitmapOptions = new BitmapFactory.Options();
        // With inJustDecodeBounds set, only the image dimensions are read into bitmapOptions and
        // no pixels are allocated. A missing file is only logged.
        bitmapOptions.inJustDecodeBounds = true;

        try {
            BitmapFactory.decodeStream(
                    context.getContentResolver().openInputStream(
                            Uri.fromFile(new File(filePath))), null, bitmapOptions);
        } catch (FileNotFoundException e1) {
            e1.printStackTrace();
        }

        // The catch-all covers only the thumbnail load. If it fails, the row still gets its click
        // listener below.
        try {
            i<Drawable> request = b_2.d(context)
                    .l()
                    .C(new File(filePath))
                    .E(thumbRequest);
            // 500 ms cross-fade transition
            d.b.a.k transition = new c_2();
            d.b.a.r.k.a_2 crossFade = new d.b.a.r.k.a_2(500, false);
            t.k(crossFade, "Argument must not be null");
            transition.c = crossFade;
            request.F(transition)
                    .A(holder.mIvPhoto);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // The click reports the position captured at bind time, which is correct as long as the
        // list is not changed without a rebind.
        holder.mIvPhoto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.itemClick(position, filePath);
            }
        });
    }

    public interface MyAlbumVideoAdapterCallBackInterface {
        public void itemClick(int pos, String filepath);
    }
}
