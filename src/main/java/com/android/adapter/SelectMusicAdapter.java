/*
 * Lists songs with their title and length, and expands the selected row to show a range seekbar
 * for picking a clip and an add button. selectedPosition, set from outside through
 * setSelectedPosition, decides which row is expanded; a row click only reports the song to the
 * host. Each bind also sets up the row's seekbar from the file's real duration, read with
 * MediaMetadataRetriever. Dragging updates the start and end labels, releasing reports the range
 * through onRangeChanged, and the add button reports onFinalSongSelection.
 */
package com.android.adapter;

import android.content.Context;
import android.media.MediaMetadataRetriever;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.crystal.crystalrangeseekbar.interfaces.OnRangeSeekbarChangeListener;
import com.crystal.crystalrangeseekbar.interfaces.OnRangeSeekbarFinalValueListener;
import com.crystal.crystalrangeseekbar.widgets.CrystalRangeSeekbar;
import com.android.model.SongModel;
import com.app.video.collage.maker.R;
import com.google.android.material.button.MaterialButton;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class SelectMusicAdapter extends RecyclerView.Adapter<SelectMusicAdapter.MyViewHolder> {

    public SelectSongClickListener listener;
    public List<SongModel> mSongList;
    public LayoutInflater mLayoutInflater;
    public Context mContext;
    /**
     * duration is the clip length in seconds, used as the seekbar's fixed gap. selectedPosition is
     * -1 when no row is expanded.
     */
    public int duration, selectedPosition = -1;

    public SelectMusicAdapter(Context mContext, ArrayList<SongModel> songList, SelectSongClickListener listener, int duration) {
        this.mContext = mContext;
        this.mLayoutInflater = LayoutInflater.from(mContext);
        this.mSongList = songList;
        this.listener = listener;
        this.duration = duration;
    }

    /**
     * Runs on every bind, collapsed rows included, and replaces any listeners left on a recycled
     * holder's seekbar.
     */
    private void setSeekBar(MyViewHolder holder, final int position) {
        try {
            MediaMetadataRetriever retriever = new MediaMetadataRetriever();
            retriever.setDataSource(mSongList.get(position).getPath());
            // METADATA_KEY_DURATION is a millisecond count as a string. A null or non-numeric
            // value makes parseLong throw NumberFormatException, which is an
            // IllegalArgumentException and so is caught below.
            String time = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
            retriever.release();
            final long mDuration = Long.parseLong(time);

            // The range runs from 0 to the file length in milliseconds. The fixed gap of
            // duration*1000 holds the thumbs that many milliseconds apart, so duration 15 gives a
            // 15000 ms window.
            holder.mSeekBar.setMinValue(0)
                    .setMaxValue(mDuration)
                    .setFixGap(duration * 1000)
                    .apply();

            holder.mSeekBar.setOnRangeSeekbarChangeListener(new OnRangeSeekbarChangeListener() {
                @Override
                public void valueChanged(Number minValue, Number maxValue) {

                    try {
                        // Each thumb is converted from milliseconds to whole seconds, then split
                        // into hours, minutes and seconds. Example: a max of 3725000 gives 3725 s,
                        // hour 1, remainder 125, minute 2, and seconds 3725 - 3720 = 5, shown as
                        // 01:02:05.
                        final long finalMax = Long.parseLong(String.valueOf(maxValue)) / 1000;
                        final long finalHour = finalMax / 3600;
                        final long finalSecond = finalMax - (finalHour * 3600);
                        final long finalMinute = finalSecond / 60;
                        final long finalL = finalMax - (finalMinute * 60 + finalHour * 3600);

                        final long startMin = Long.parseLong(String.valueOf(minValue)) / 1000;
                        final long startHour = startMin / 3600;
                        final long startSecond = startMin - (startHour * 3600);
                        final long startMinute = startSecond / 60;
                        final long startL = startMin - ((startMinute * 60) + startHour * 3600);

                        String startDuration;
                        String endDuration;

                        // Under an hour the label drops the hour field, so 125 s shows as 02:05.
                        if (startHour == 0) {
                            startDuration = String.format(Locale.getDefault(), "%02d:%02d", startMinute, startL);
                        } else {
                            startDuration = String.format(Locale.getDefault(), "%02d:%02d:%02d", startHour, startMinute, startL);
                        }

                        if (finalHour == 0) {
                            endDuration = String.format(Locale.getDefault(), "%02d:%02d", finalMinute, finalL);
                        } else {
                            endDuration = String.format(Locale.getDefault(), "%02d:%02d:%02d", finalHour, finalMinute, finalL);
                        }

                        holder.mStartTime.setText(startDuration);
                        holder.mEndTime.setText(endDuration);

                    } catch (NumberFormatException e) {
                        e.printStackTrace();
                    }
                }
            });

            holder.mSeekBar.setOnRangeSeekbarFinalValueListener(new OnRangeSeekbarFinalValueListener() {
                @Override
                public void finalValue(Number minValue, Number maxValue) {

                    try {
                        final long finalMax = Long.parseLong(String.valueOf(maxValue)) / 1000;
                        // Raw millisecond values are kept next to the second-based ones so the
                        // host receives them unrounded.
                        final long finalMax2 = Long.parseLong(String.valueOf(maxValue));
                        final long finalHour = finalMax / 3600;
                        final long finalSecond = finalMax - (finalHour * 3600);
                        final long finalMinute = finalSecond / 60;
                        final long finalL = finalMax - ((long) (finalMinute * 60) + (finalHour * 3600));


                        final long startMin = Long.parseLong(String.valueOf(minValue)) / 1000;
                        final long startMin2 = Long.parseLong(String.valueOf(minValue));
                        final long startHour = startMin / 3600;
                        final long startSecond = startMin - (startHour * 3600);
                        final long startMinute = startSecond / 60;
                        final long startL = startMin - ((long) (startMinute * 60) + (startHour * 3600));

                        // Unlike the live labels, the strings sent to the host always include
                        // hours, so 125 s becomes 00:02:05.
                        String startDuration = String.format(Locale.getDefault(), "%02d:%02d:%02d", startHour, startMinute, startL);
                        String endDuration = String.format(Locale.getDefault(), "%02d:%02d:%02d", finalHour, finalMinute, finalL);


                        // The fourth argument is the start thumb in milliseconds as an int, not
                        // the clip length.
                        listener.onRangeChanged(mSongList.get(position), startDuration, endDuration, minValue.intValue(), startMin2, finalMax2);

                    } catch (NumberFormatException e) {
                        e.printStackTrace();
                    }
                }
            });
        } catch (IllegalArgumentException | IOException e) {
            e.printStackTrace();
        }
    }

    @Override
    public int getItemCount() {
        return mSongList.size();
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {

        try {
            // Only the selected row shows the add button and the seekbar. Other rows hide the
            // button but keep its space (INVISIBLE) and remove the seekbar area entirely (GONE).
            if (position == selectedPosition) {
                holder.mTxtSongName.setSelected(true);
                holder.mImgAdd.setVisibility(View.VISIBLE);
                holder.mRelSeekBar.setVisibility(View.VISIBLE);
            } else {
                holder.mTxtSongName.setSelected(false);
                holder.mImgAdd.setVisibility(View.INVISIBLE);
                holder.mRelSeekBar.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            holder.mTxtSongName.setText(mSongList.get(position).getTitle());

            // getTotDuration is divided by 1000, so it is read as milliseconds. The same hour,
            // minute and second split as the seekbar labels follows, dropping hours when they are
            // zero.
            final long l = Long.parseLong(String.valueOf(mSongList.get(position).getTotDuration())) / 1000;
            final long finalHour = l / 3600;
            final long finalSecond = l - (finalHour * 3600);
            final long finalMinute = finalSecond / 60;
            final long finalL = l - ((finalMinute * 60) + (finalHour * 3600));
            final String songTime;
            if (finalHour == 0)
                songTime = String.format(Locale.getDefault(), "%02d:%02d", finalMinute, finalL);
            else
                songTime = String.format(Locale.getDefault(), "%02d:%02d:%02d", finalHour, finalMinute, finalL);
            holder.mTxtSongDuration.setText(songTime);

            holder.mRelCellMusic.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Selection changes only when setSelectedPosition is called; this click just
                    // reports the song and its position.
                    listener.onSelectSongClick(mSongList.get(position), position);
                }
            });

            holder.mImgAdd.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onFinalSongSelection();
                }
            });
            // Seekbar setup comes last, after both click listeners are attached, and its own
            // failures are caught inside setSeekBar.
            setSeekBar(holder, position);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = null;
        MyViewHolder myViewHolder = null;
        try {
            view = mLayoutInflater.inflate(R.layout.row_music, parent, false);
        } catch (Exception e) {
            e.printStackTrace();
        }
        myViewHolder = new MyViewHolder(view);
        return myViewHolder;
    }

    /**
     * Stores the new selection and rebinds every row through notifyDataSetChanged, so the
     * previously expanded row collapses too; passing -1 collapses all rows.
     */
    public void setSelectedPosition(int positionIndex) {
        try {
            selectedPosition = positionIndex;
            notifyItemChanged(selectedPosition);
            notifyDataSetChanged();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public interface SelectSongClickListener {
        void onSelectSongClick(SongModel model, int position);

        /**
         * start and end are hh:mm:ss labels, duration is the start thumb in milliseconds as an
         * int, and starts and ends are the raw millisecond thumb values.
         */
        void onRangeChanged(SongModel model, String start, String end, int duration, long starts, long ends);

        void onFinalSongSelection();
    }


    public class MyViewHolder extends RecyclerView.ViewHolder {
        /**
         * The start and end labels are rewritten by the seekbar's change listener on every drag.
         */
        public TextView mTxtSongName, mTxtSongDuration, mEndTime, mStartTime;
        public CrystalRangeSeekbar mSeekBar;
        public MaterialButton mImgAdd;
        public RelativeLayout mRelCellMusic, mRelSeekBar;
        public View view;

        public MyViewHolder(View view) {
            super(view);
            this.view = view;
            mTxtSongName = this.view.findViewById(R.id.mTxtSongName);
            mImgAdd = this.view.findViewById(R.id.mImgAdd);
            mSeekBar = this.view.findViewById(R.id.mSeekBar);
            mEndTime = this.view.findViewById(R.id.mEndTime);
            mStartTime = this.view.findViewById(R.id.mStartTime);
            mRelCellMusic = this.view.findViewById(R.id.mRelCellMusic);
            mRelSeekBar = this.view.findViewById(R.id.mRelSeekBar);
            mTxtSongDuration = this.view.findViewById(R.id.mTxtSongDuration);
        }
    }
}
