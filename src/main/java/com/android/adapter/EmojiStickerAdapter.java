package com.android.adapter;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import com.android.base.MyRecylceAdapterBase;

import java.util.ArrayList;

/**
 * Lists the emoji sticker file names from the assets; a tap reports the index.
 */
public class EmojiStickerAdapter extends MyRecylceAdapterBase<RecyclerView.ViewHolder> {

    public ArrayList<String> stickerList;
    public Context context;
    public EmojiStickerAdapterCallBackInterface listener;

    public EmojiStickerAdapter(ArrayList<String> stickerList, Context context, EmojiStickerAdapterCallBackInterface listener) {
        this.stickerList = stickerList;
        this.context = context;
        this.listener = listener;
    }

    public interface EmojiStickerAdapterCallBackInterface {
        void itemClick(int pos);
    }
}
