/*
 * refreshData swaps in the layout list and redraws every row. Each bound row hands its layout to a
 * PuzzleView and picks the stroke colour by comparing the row with pos. A tap stores the row as
 * pos, reports the layout and index to the listener from setOnItemClickListener, then redraws all
 * rows so the old highlight clears.
 */
package com.android.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.android.base.MyRecylceAdapterBase;
import com.android.puzzle.PuzzleLayout;
import com.android.puzzle.PuzzleView;
import com.app.video.collage.maker.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists the collage layouts, each drawn as the outline of its pieces; pos is the highlighted one.
 */
public class PuzzleAdapter extends MyRecylceAdapterBase<RecyclerView.ViewHolder> {

    public Context context;
    public int pos;
    public List<PuzzleLayout> layoutData = new ArrayList<>();
    public OnItemClickListener onItemClickListener;

    public PuzzleAdapter(Context context, String type) {
        this.context = context;
    }

    /**
     * Only stores the index; rows change colour when they are next bound.
     */
    public void setPos(int pos) {
        this.pos = pos;
    }

    public void refreshData(List<PuzzleLayout> layoutData, List<Bitmap> bitmapData) {
        this.layoutData = layoutData;
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_puzzle, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        PuzzleView puzzleView = ((ViewHolder) holder).puzzleView;
        puzzleView.setPuzzleLayout(layoutData.get(position));
        // The selected layout is outlined in colorPrimary, every other one in white.
        puzzleView.paint.setColor(context.getResources().getColor(pos == position ? R.color.colorPrimary : R.color.white));
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // pos changes before the rebind. With pos at 2, a tap on row 0 repaints row 0 in
                // colorPrimary and row 2 in white.
                pos = position;
                onItemClickListener.onItemClick(layoutData.get(position), position);
                notifyDataSetChanged();
            }
        });
    }

    @Override
    public int getItemCount() {
        // A new adapter starts with an empty list and shows no rows until refreshData.
        return layoutData.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public PuzzleView puzzleView;

        public ViewHolder(View itemView) {
            super(itemView);
            puzzleView = itemView.findViewById(R.id.puzzle_item);
        }
    }

    /**
     * Called with the tapped row's layout and its index.
     */
    public interface OnItemClickListener {
        void onItemClick(PuzzleLayout puzzleLayout, int position);
    }
}
