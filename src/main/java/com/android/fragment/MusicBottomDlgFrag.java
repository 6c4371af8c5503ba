/*
 * Shows a bottom sheet that lists the device's audio tracks, so the user can preview one and
 * attach a clip of it to the video being edited. onCreateView reads the length of the video named
 * by the VIDEO_PATH argument, then fills the list from the media store query in getSongList. The
 * adapter calls onSelectSongClick when a row is tapped and onRangeChanged when the range moves.
 * Both reset and restart the shared MediaPlayer mp, and both store the song and the clip bounds in
 * the fields. onFinalSongSelection passes those fields to GridActivity, releases mp and dismisses
 * the sheet.
 */
package com.android.fragment;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.database.Cursor;
import android.media.MediaMetadataRetriever;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.adapter.SelectMusicAdapter;
import com.android.model.SongModel;
import com.android.utils.Util;
import com.android.videocollagemaker.GridActivity;
import com.app.video.collage.maker.R;
import com.google.android.material.bottomsheet.BottomSheetBehavior;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import java.util.ArrayList;
import java.util.Locale;

public class MusicBottomDlgFrag extends BottomSheetDialogFragment implements SelectMusicAdapter.SelectSongClickListener {
    public RecyclerView data_recycler;
    public LayoutInflater inflater1;
    public SelectMusicAdapter mAdapter;
    public Context mContext;
    /**
     * Single player shared by the row taps, the range changes and the lifecycle callbacks. It is
     * created in onCreateView and set to null after the releases in back, onFinalSongSelection and
     * onDestroy.
     */
    public MediaPlayer mp;
    public ProgressBar progressBar;
    public String audioPath = "pathhhh";
    /**
     * Length of the video in whole seconds, set in onCreateView and 0 if it could not be read. It
     * is handed to the adapter and sets the default end of the clip.
     */
    public int duration = 0;
    /**
     * Song chosen last. It stays null until a row is tapped or a range is reported, and onResume
     * checks it before restarting playback.
     */
    public SongModel curModel = null;
    /**
     * Clip bounds as "HH:MM:SS" text, passed to GridActivity together with the numeric bounds.
     */
    public String startTime;
    public String endTime;
    /**
     * Numeric clip bounds passed to GridActivity. onSelectSongClick sets them in milliseconds, and
     * onRangeChanged sets them from the adapter's long values.
     */
    public int startSec;
    public int endSec;
    public ImageView mImgback;

    // Sets the bottom sheet's peek height to the view's measured height.
    public static void setPeekHeight(final View view) {
        ((BottomSheetBehavior) ((CoordinatorLayout.LayoutParams) ((View) view.getParent()).getLayoutParams()).getBehavior()).setPeekHeight(view.getMeasuredHeight());
    }

    /**
     * Builds the adapter from a fresh media store query, so the list is read once per view
     * creation. duration must already be set, because the adapter receives it here.
     */
    private void setAdapter() {
        try {
            this.mAdapter = new SelectMusicAdapter(mContext, getSongList(), this, duration);
            this.data_recycler.setAdapter(this.mAdapter);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Copies the chosen song's path into audioPath for onFinalSongSelection. If curModel is null,
     * getPath throws, the catch takes it, and audioPath keeps its earlier value.
     */
    private void setMusicData() {
        try {
            MediaPlayer mediaPlayer = this.mp;
            if (mediaPlayer != null && mediaPlayer.isPlaying()) {
                this.mp.release();
            }
            this.audioPath = this.curModel.getPath();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Queries every row of the audio collection at Util.getContentAudioUri and turns each row into
     * a SongModel. On an empty result, a null cursor or an exception, it returns whatever was
     * built so far, which may be an empty list.
     */
    public ArrayList<SongModel> getSongList() {
        ArrayList<SongModel> songs = new ArrayList<>();
        try {
            Cursor cursor = getContext().getContentResolver().query(Util.getContentAudioUri(), null, null, null, null);
            if (cursor != null && cursor.moveToFirst()) {
                // Column indexes are looked up once, before the loop, and reused for every row.
                int titleColumn = cursor.getColumnIndex(MediaStore.Audio.Media.TITLE);
                int idColumn = cursor.getColumnIndex(MediaStore.Audio.Media._ID);
                int artistColumn = cursor.getColumnIndex(MediaStore.Audio.Media.ARTIST);
                int albumIdColumn = cursor.getColumnIndex(MediaStore.Audio.Media.ALBUM_ID);
                int durationColumn = cursor.getColumnIndex(MediaStore.Audio.Media.DURATION);
                int pathColumn = cursor.getColumnIndex(MediaStore.Audio.Media.DATA);
                int albumKeyColumn = cursor.getColumnIndex(MediaStore.Audio.Media.ALBUM_KEY);
                do {
                    long id = cursor.getLong(idColumn);
                    String title = cursor.getString(titleColumn);
                    String artist = cursor.getString(artistColumn);
                    long albumId = cursor.getLong(albumIdColumn);
                    String path = cursor.getString(pathColumn);
                    String albumKey = cursor.getString(albumKeyColumn);
                    // The media store's DURATION column holds milliseconds.
                    long durationMs = cursor.getLong(durationColumn);
                    Log.e("tag", String.valueOf(cursor.getInt(durationColumn)));
                    // A row whose SongModel constructor throws is skipped, and the scan carries on
                    // with the next row.
                    try {
                        songs.add(new SongModel(id, title, artist, albumId, path, albumKey, durationMs));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } while (cursor.moveToNext());
            }
            cursor.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return songs;
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // setStyle must run before the dialog is created, which is why it is called in onCreate
        // and not in onCreateView.
        setStyle(STYLE_NORMAL, R.style.AppBottomSheetDialogTheme);
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        View inflate = layoutInflater.inflate(R.layout.music_bottom_sheet, viewGroup, false);
        try {
            // If the context is not an Activity, the cast throws and the outer catch returns the
            // inflated view with nothing wired.
            this.inflater1 = ((Activity) getContext()).getLayoutInflater();
            System.gc();
            this.mContext = getContext();
            String string = null;
            try {
                // A missing arguments bundle or VIDEO_PATH key leaves string null. The next block
                // then fails on Uri.parse(null), and duration stays 0.
                string = getArguments().getString("VIDEO_PATH");
                MediaMetadataRetriever mediaMetadataRetriever = new MediaMetadataRetriever();
                mediaMetadataRetriever.setDataSource(string);
                mediaMetadataRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
                mediaMetadataRetriever.release();
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                // Loads the video only to read its length. getDuration gives milliseconds and the
                // division truncates, so 65400 ms becomes 65 s. If create returns null, the
                // exception is caught and duration stays 0.
                MediaPlayer videoPlayer = MediaPlayer.create(getContext(), Uri.parse(string));
                this.duration = videoPlayer.getDuration() / 1000;
                videoPlayer.release();
            } catch (Exception e) {
                e.printStackTrace();
            }
            this.progressBar = (ProgressBar) inflate.findViewById(R.id.progress);
            this.mImgback = (ImageView) inflate.findViewById(R.id.mImgback);
            this.progressBar.setVisibility(View.GONE);
            // Starts as an idle player. onSelectSongClick and onRangeChanged reset it before
            // setting each new source.
            this.mp = new MediaPlayer();
            RecyclerView recyclerView = inflate.findViewById(R.id.data_recycler);
            this.data_recycler = recyclerView;
            // Fixed size and a 20-row view cache keep rows that are already bound while the list
            // scrolls.
            recyclerView.setHasFixedSize(true);
            this.data_recycler.setItemViewCacheSize(20);
            this.data_recycler.setDrawingCacheEnabled(true);
            this.data_recycler.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);
            this.data_recycler.setLayoutManager(new LinearLayoutManager(this.mContext));
            // Must come after the duration read above, so that the adapter gets the video length.
            setAdapter();
            // Back calls mStartMedia on GridActivity, frees the preview player, closes the sheet
            // and calls mSaveVisible(true). No song is passed on.
            this.mImgback.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    GridActivity.getInstance().mStartMedia();
                    MediaPlayer mediaPlayer = MusicBottomDlgFrag.this.mp;
                    if (mediaPlayer != null) {
                        mediaPlayer.release();
                        MusicBottomDlgFrag musicBottomDlgFrag = MusicBottomDlgFrag.this;
                        musicBottomDlgFrag.mp = null;
                    }
                    MusicBottomDlgFrag.this.dismiss();
                    GridActivity.getInstance().mSaveVisible(true);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
        return inflate;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the player if neither back nor the final selection already did. The null check
        // keeps it from being released twice.
        MediaPlayer mediaPlayer = this.mp;
        if (mediaPlayer != null) {
            mediaPlayer.release();
            this.mp = null;
        }
        System.gc();
    }

    @Override
    public void onDismiss(DialogInterface dialogInterface) {
        super.onDismiss(dialogInterface);
    }

    @Override
    public void onFinalSongSelection() {
        try {
            // setMusicData runs first, so audioPath holds the current song's path before it goes
            // to GridActivity with the range fields.
            setMusicData();
            GridActivity.getInstance().mSetMusic(this.audioPath, this.startTime, this.endTime, this.startSec, this.endSec);
            // The player is released and set to null before dismiss, so onDestroy later finds null
            // and skips it.
            MediaPlayer mediaPlayer = this.mp;
            if (mediaPlayer != null) {
                mediaPlayer.release();
                this.mp = null;
            }
            dismiss();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        MediaPlayer mediaPlayer = this.mp;
        // Only a playing player is paused, so onResume can start it again from the same point.
        if (mediaPlayer != null && mediaPlayer.isPlaying()) {
            this.mp.pause();
        }
    }

    @Override
    public void onRangeChanged(SongModel songModel, String str, String str2, int i, long j, long j2) {
        try {
            this.curModel = songModel;
            this.startTime = str;
            this.endTime = str2;
            // The long bounds are cast to int, so values above Integer.MAX_VALUE would wrap.
            this.startSec = (int) j;
            this.endSec = (int) j2;
            // A playback failure is caught here, so the range already stored still stands.
            try {
                // Reset in any state, playing, paused or finished, before a new source is set.
                this.mp.reset();
                this.mp.setDataSource(songModel.getPath());
                // prepare loads the file on the calling thread before start. seekTo after start
                // moves playback to i ms.
                this.mp.prepare();
                this.mp.start();
                this.mp.seekTo(i);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        MediaPlayer mediaPlayer = this.mp;
        // Restarts the preview on return to the foreground, once a song has been picked: before
        // that the player has no data source, and start() is an illegal call.
        if (mediaPlayer != null && this.curModel != null) {
            mediaPlayer.start();
        }
    }

    @Override
    public void onSelectSongClick(SongModel songModel, int i) {
        try {
            // Marks the tapped row in the adapter, then plays the song from its beginning.
            this.mAdapter.setSelectedPosition(i);
            this.curModel = songModel;
            MediaPlayer mediaPlayer = this.mp;
            if (mediaPlayer != null) {
                mediaPlayer.reset();
            }
            // mp can be null after an earlier release, and in that case a new player is created.
            if (this.mp == null) {
                this.mp = new MediaPlayer();
            }
            this.mp.setDataSource(songModel.getPath());
            this.mp.prepare();
            this.mp.start();
            this.startTime = "00:00:00";
            // The default end is the video length. For duration 125: 125/3600 = 0, 125%3600/60 = 2
            // and 125%60 = 5, which gives "00:02:05".
            this.endTime = String.format(Locale.getDefault(), "%02d:%02d:%02d",
                    this.duration / 3600, this.duration % 3600 / 60, this.duration % 60);
            // The clip in ms that add hands on when the range bar is left as it is.
            this.startSec = 0;
            this.endSec = this.duration * 1000;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        DisplayMetrics displayMetrics = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        // The sheet is 80% of the screen height, cast down to whole pixels: a 2000 px screen gives
        // 1600 px.
        int i = (int) (((double) displayMetrics.heightPixels) * 0.8d);
        dialog.setCanceledOnTouchOutside(false);
        // design_bottom_sheet is the Material sheet container inside the dialog, and its height is
        // fixed here.
        dialog.findViewById(R.id.design_bottom_sheet).getLayoutParams().height = i;
        final View view = getView();
        // Posting defers the peek height until after layout, when the view's measured height is
        // known.
        view.post(new Runnable() {
            @Override
            public void run() {
                MusicBottomDlgFrag.setPeekHeight(view);
            }
        });
    }
}
