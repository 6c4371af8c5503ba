/*
 * Lists font files as rows that are labelled with each file's name and drawn in that font, and
 * tracks which row the user picked. Every Typeface is loaded from its path once in the
 * constructor, into an array indexed like the path list. Binding sets the label and font and
 * chooses the card stroke color by comparing the row with selectedIndex. A click stores the row,
 * passes its preloaded Typeface to FontsAdapterListener and rebinds all rows so that only the new
 * choice shows the primary stroke.
 */
package com.android.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.app.video.collage.maker.R;
import com.google.android.material.card.MaterialCardView;

import java.util.ArrayList;

public class FontAdapter extends RecyclerView.Adapter<FontAdapter.MyViewHolder> {
    public Context mContext;
    public FontsAdapterListener listener;
    public ArrayList<String> fonts;
    public Typeface[] typeFaceArray;
    /**
     * Starts at -1, so no row is highlighted before the first click.
     */
    public int selectedIndex = -1;

    /**
     * Cuts at the last dot: "Lato.ttf" gives "Lato", "a.b.ttf" gives "a.b", and a name without a
     * dot comes back unchanged; a null argument throws inside the try and yields "".
     */
    public static String getBaseName(String str) {
        try {
            int lastIndexOf = str.lastIndexOf('.');
            return lastIndexOf == -1 ? str : str.substring(0, lastIndexOf);
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    public FontAdapter(Context context, ArrayList<String> arrayList, FontsAdapterListener fontsAdapterListener) {
        mContext = context;
        fonts = arrayList;
        listener = fontsAdapterListener;
        int listSize = arrayList.size();
        // Sized once from the list, while getItemCount reads fonts.size() live, so the list must
        // not grow after construction or binding will index past this array.
        typeFaceArray = new Typeface[listSize];
        for (int i = 0; i < listSize; i++) {
            typeFaceArray[i] = Typeface.createFromFile(arrayList.get(i));
        }
    }



    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_font, parent, false);

        return new MyViewHolder(itemView);
    }

    @SuppressLint("NewApi")
    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {
        try {
            String str2 = fonts.get(position);
            // Keeps the text after the last slash: "/fonts/Lato.ttf" gives "Lato.ttf", and a path
            // without a slash gives lastIndexOf -1, so the whole string is used.
            String substring = str2.substring(str2.lastIndexOf("/") + 1);
            holder.itemText.setText(substring);
            holder.itemText.setTypeface(typeFaceArray[position]);

            if (selectedIndex == position)
            {
                holder.mMcvFont.setStrokeColor(mContext.getResources().getColor(R.color.colorPrimary));
            }
            else
            {
                holder.mMcvFont.setStrokeColor(mContext.getResources().getColor(R.color.strokeclr));
            }

            // The listener captures the bind-time position; the full rebind after each click
            // replaces these listeners, so the captured value stays current.
            holder.linerlayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    selectedIndex=position;
                    listener.onFontSelected(typeFaceArray[position]);
                    notifyDataSetChanged();
                }
            });
        } catch (Resources.NotFoundException e) {
            e.printStackTrace();
        }
    }


    @Override
    public int getItemCount() {
        return fonts.size();
    }


    public class MyViewHolder extends RecyclerView.ViewHolder {

        public TextView itemText;
        public LinearLayout linerlayout;
        public MaterialCardView mMcvFont;

        public MyViewHolder(View view) {
            super(view);

            itemText = view.findViewById(R.id.item_text);
            linerlayout = view.findViewById(R.id.linerlayout);
            mMcvFont = view.findViewById(R.id.mMcvFont);
        }
    }




    //interface
    public interface FontsAdapterListener
    {
        /**
         * Receives the Typeface that was preloaded for the clicked row, not a freshly created one.
         */
        public void onFontSelected(Typeface typeface);
    }
}
