package com.android.adapter;

import android.content.Context;
import android.graphics.Bitmap;

import androidx.recyclerview.widget.RecyclerView;

import com.android.base.MyRecylceAdapterBase;
import com.android.puzzle.PuzzleLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists the collage layouts; pos is the highlighted one.
 */
public class PuzzleAdapter extends MyRecylceAdapterBase<RecyclerView.ViewHolder> {

    public Context context;
    public String type;
    public int pos;
    public List<PuzzleLayout> layoutData = new ArrayList<>();
    public List<Bitmap> bitmapData = new ArrayList<>();
    public OnItemClickListener onItemClickListener;

    public PuzzleAdapter(Context context, String type) {
        this.context = context;
        this.type = type;
    }

    public void setPos(int pos) {
        this.pos = pos;
    }

    public void refreshData(List<PuzzleLayout> layoutData, List<Bitmap> bitmapData) {
        this.layoutData = layoutData;
        this.bitmapData = bitmapData;
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void onItemClick(PuzzleLayout puzzleLayout, int position);
    }
}
