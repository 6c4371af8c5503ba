/*
 * Shows a row of color swatches parsed from a shared string array and keeps one of them
 * highlighted. The adapter must be attached to a RecyclerView before a click, because the click
 * handler looks up the tapped view through that stored reference. A click reports the position to
 * the listener, records it as selectedPosition and rebinds every row, and binding shows the two
 * selection views only on the row whose position matches. setSelectedPositinVoid clears the
 * highlight by choosing a position that no row has.
 */
package com.android.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.android.base.MyRecylceAdapterBase;
import com.android.utils.Global;
import com.app.video.collage.maker.R;
import com.google.android.material.card.MaterialCardView;

import java.util.ArrayList;
import java.util.List;

@SuppressLint("InflateParams")
public class ColorPickerAdapter extends MyRecylceAdapterBase<ColorPickerAdapter.ViewHolder> {

    public static final int selectedIndexPos = 0;
    public static final String TAG = "Adapter";
    public View selectedListItem;
    public BGAdapter.CurrentCollageIndexChangedListener listener;
    public List<Integer> colorList = new ArrayList<>();
    public RecyclerView recylceView;
    /**
     * Starts at 0, so the first swatch is highlighted until another is clicked or the selection is
     * cleared.
     */
    public int selectedPosition = 0;
    public String[] colors = Global.colorArr;
    public Context context;



    @Override
    public int getItemCount() {
        return colorList.size();
    }

    public ColorPickerAdapter
            (BGAdapter.CurrentCollageIndexChangedListener listener, Context context) {
        this.listener = listener;
        colorList = new ArrayList<>();
        // Color.parseColor throws IllegalArgumentException for a malformed entry, which would
        // abort construction.
        createColorList();
        this.context=context;
    }

    private void createColorList() {
        for (String color : colors) {
            colorList.add(Color.parseColor(color));
        }
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        // The click handler needs this reference to map a tapped view back to its adapter
        // position.
        recylceView = recyclerView;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ViewHolder holder = null;
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.color_recycler_view_item, null);
        holder = new ViewHolder(view);

        try {
            holder.setCurrentCollageIndexChangedListener(listener);
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (recylceView == null) {
                        throw new NullPointerException();
                    }

                    RecyclerView.ViewHolder clickedHolder = recylceView.getChildViewHolder(v);
                    @SuppressLint("WrongConstant")
                    int index = clickedHolder != null ? clickedHolder.getAdapterPosition() : -1;

                    recylceView.findViewHolderForLayoutPosition(selectedPosition);
                    if (index >= 0) {
                        listener.onIndexChanged(index);
                        selectedPosition = index;
                        selectedListItem = v;
                        // A full rebind is needed so that the old row hides its selection views
                        // and the new row shows them.
                        notifyDataSetChanged();
                    }
                }
            });

        } catch (Exception e) {
            e.printStackTrace();
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        try {
            holder.colorPickerView.setCardBackgroundColor(colorList.get(position));
            if (selectedPosition == position) {
                holder.select_view.setVisibility(View.VISIBLE);
                // Both selection views are toggled together, so they are always either both shown
                // or both hidden.
                holder.select_view2.setVisibility(View.VISIBLE);
            } else {

                // INVISIBLE keeps the views' space, so rows do not change size when the selection
                // moves.
                holder.select_view.setVisibility(View.INVISIBLE);
                holder.select_view2.setVisibility(View.INVISIBLE);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public static final String TAG = "ViewHolder";
        public MaterialCardView colorPickerView,select_view,select_view2;
        /**
         * Only stored here; clicks are handled by the adapter's own listener.
         */
        public BGAdapter.CurrentCollageIndexChangedListener viewHolderListener;
        public int item;

        public ViewHolder(View itemView) {
            super(itemView);
            colorPickerView = itemView.findViewById(R.id.color_picker_view);
            select_view = itemView.findViewById(R.id.select_view);
            select_view2 = itemView.findViewById(R.id.select_view2);
        }

        public void setCurrentCollageIndexChangedListener
                (BGAdapter.CurrentCollageIndexChangedListener listener) {
            viewHolderListener = listener;
        }


    }

    @Override
    public void setSelectedPositinVoid() {
        selectedListItem = null;
        // -1 matches no bind position, so after the next rebind no swatch is highlighted.
        selectedPosition=-1;
    }


}
