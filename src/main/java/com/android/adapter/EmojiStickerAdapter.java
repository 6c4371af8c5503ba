/*
 * Each bound row opens its asset file as a stream, decodes it into a drawable and sets a click
 * that passes the row's position to the listener given at construction. The list, context and
 * listener are kept as passed, and the row count is the list's size.
 */
package com.android.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.android.base.MyRecylceAdapterBase;
import com.app.video.collage.maker.R;

import java.io.IOException;
import java.util.ArrayList;

/**
 * Lists the emoji sticker file names from the assets, each shown as its image from
 * "stickers/emoji/"; a tap reports the index.
 */
public class EmojiStickerAdapter extends MyRecylceAdapterBase<EmojiStickerAdapter.ViewHolder> {

    public ArrayList<String> stickerList;
    public Context context;
    public EmojiStickerAdapterCallBackInterface listener;

    public EmojiStickerAdapter(ArrayList<String> stickerList, Context context, EmojiStickerAdapterCallBackInterface listener) {
        this.stickerList = stickerList;
        this.context = context;
        this.listener = listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_emoji, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        try {
            // When the file cannot be opened, only the stack trace is printed, and the recycled
            // row keeps the image it showed before.
            holder.mIvEmoji.setImageDrawable(Drawable.createFromStream(context.getAssets().open("stickers/emoji/" + stickerList.get(position)), null));
        } catch (IOException e) {
            e.printStackTrace();
        }
        holder.mIvEmoji.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The position is captured when the row is bound, so the listener gets the index
                // from that bind.
                listener.itemClick(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return stickerList.size();
    }

    /**
     * itemClick receives an index into stickerList.
     */
    public interface EmojiStickerAdapterCallBackInterface {
        void itemClick(int pos);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public ImageView mIvEmoji;

        public ViewHolder(View view) {
            super(view);
            mIvEmoji = view.findViewById(R.id.mIvEmoji);
        }
    }
}
