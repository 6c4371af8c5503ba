/*
 * Lists aspect-ratio choices as a label plus an icon, tinting the selected entry with the primary
 * colour and every other entry white. One shared index, pos, holds the selection. A tap updates
 * it, tells the callback, and rebinds every row so the highlight moves.
 */
package com.android.adapter;

import android.content.Context;
import android.graphics.PorterDuff;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.app.video.collage.maker.R;

public class RatioAdapter extends RecyclerView.Adapter<RatioAdapter.ViewHolder> {

    public String[] ratioList;
    public Context context;
    public int[] ratioImages;
    public RatioAdapterCallBackInterface listener;

    /**
     * Index of the highlighted row; it starts at 0, so the first ratio is selected before any tap.
     */
    public int pos = 0;

    public RatioAdapter(String[] ratioList, int[] ratioImages, Context context, RatioAdapterCallBackInterface ratioCallBack) {
        this.ratioList = ratioList;
        this.ratioImages = ratioImages;
        this.listener = ratioCallBack;
        this.context = context;
    }

    @Override
    public int getItemCount() {
        // ratioImages is read with the same positions, so it must be at least as long as
        // ratioList.
        return ratioList.length;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {

        holder.txtSize.setText(ratioList[position]);
        holder.image.setImageResource(ratioImages[position]);
        holder.mainLin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Example: tapping row 2 sets pos to 2 and reports 2. notifyDataSetChanged then
                // rebinds all rows, so row 0 turns white and row 2 turns primary.
                pos=position;
                listener.itemClick(pos);
                notifyDataSetChanged();
            }
        });

        // SRC_IN replaces the icon's colours with the tint while keeping its alpha shape.
        if(pos==position)
            holder.image.setColorFilter(context.getResources().getColor(R.color.colorPrimary), PorterDuff.Mode.SRC_IN);
        else
            holder.image.setColorFilter(context.getResources().getColor(R.color.white),PorterDuff.Mode.SRC_IN);


        if(pos==position)
            holder.txtSize.setTextColor(context.getResources().getColor(R.color.colorPrimary));
        else
            holder.txtSize.setTextColor(context.getResources().getColor(R.color.white));
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_ratio, parent, false));
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public TextView txtSize;
        public ImageView image;
        public LinearLayout mainLin;

        public ViewHolder(View itemView) {
            super(itemView);
            txtSize = itemView.findViewById(R.id.ratio_text);
            image = itemView.findViewById(R.id.ratio_image);
            mainLin = itemView.findViewById(R.id.main_lin);
        }
    }

    /**
     * Called with the tapped index after pos is updated but before the rows are redrawn.
     */
    public interface RatioAdapterCallBackInterface {
        public void itemClick(int pos);
    }
}
