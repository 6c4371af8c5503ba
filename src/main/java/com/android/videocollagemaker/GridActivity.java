package com.android.videocollagemaker;

import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.base.BaseActivity;
import com.android.fragment.GridOptionFragment;
import com.android.puzzle.PuzzleLayout;
import com.android.puzzle.PuzzleUtils;
import com.android.puzzle.PuzzleView;

import java.io.IOException;
import java.util.ArrayList;

/**
 * The collage editor. Its option panels and bottom sheets reach it through getInstance(). It gets
 * the picked videos' file paths in the "SELECTED_PATHS" extra and shows one frame of each in the
 * pieces of the current layout.
 */
public class GridActivity extends BaseActivity {

    public static GridActivity gridActivity;
    @BindView(R.id.puzzle_view)
    public PuzzleView puzzleView;
    @BindView(R.id.flv)
    public ConstraintLayout flv;
    @BindView(R.id.mBtnSave)
    public TextView mBtnSave;
    public ArrayList<String> videoPaths;
    public PuzzleLayout puzzleLayout;
    public int themeId;
    public ArrayList<Bitmap> bitmapPaint = new ArrayList<>();
    /**
     * Outer padding in px, and piece padding as the panel sends it (also px).
     */
    public int gridPadding;
    public int piecePadding;
    /**
     * The collage's width:height, 1:1 at start as the ratio panel first marks it.
     */
    public int ratioWidth = 1;
    public int ratioHeight = 1;
    public int curViewPad;
    public int curPiecePad;
    /**
     * Asset path of the chosen sticker, e.g. "stickers/emoji/" plus the file name.
     */
    public String mDrawableName;

    /**
     * The most recently created editor, or null before any.
     */
    public static GridActivity getInstance() {
        return gridActivity;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_grid;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        gridActivity = this;
        videoPaths = getIntent().getStringArrayListExtra("SELECTED_PATHS");
        try {
            for (String path : videoPaths) {
                MediaMetadataRetriever retriever = new MediaMetadataRetriever();
                retriever.setDataSource(path);
                bitmapPaint.add(retriever.getFrameAtTime(0));
                retriever.release();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        puzzleView.bitmaps = bitmapPaint;
        mSetlayout(PuzzleUtils.getPuzzleLayout(1, bitmapPaint.size(), 0), 0);
    }

    @OnClick({R.id.mIvBack, R.id.mTvLayout, R.id.mTvBorder, R.id.mTvSpacing, R.id.mTvRatio})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.mIvBack:
                onBackPressed();
                break;
            case R.id.mTvLayout:
                mShowOption(0);
                break;
            case R.id.mTvBorder:
                mShowOption(1);
                break;
            case R.id.mTvSpacing:
                mShowOption(2);
                break;
            case R.id.mTvRatio:
                mShowOption(3);
                break;
        }
    }

    /**
     * Opens option panel num (0 layouts, 1 outer padding, 2 piece padding, 3 ratio) below the
     * collage, in place of the one open.
     */
    private void mShowOption(int num) {
        getSupportFragmentManager().beginTransaction().replace(R.id.mFlOption, GridOptionFragment.newInstance(num)).commit();
    }

    /**
     * The outer padding in the dp of the panel's bar.
     */
    public float getPuzzRadian() {
        return Math.round(gridPadding / getResources().getDisplayMetrics().density);
    }

    public float getPuzzPiece() {
        return piecePadding;
    }

    public void mSetlayout(PuzzleLayout puzzleLayout, int themeId) {
        this.puzzleLayout = puzzleLayout;
        this.themeId = themeId;
        puzzleView.setPuzzleLayout(puzzleLayout);
    }

    public void mSetGridPadding(int padding) {
        gridPadding = padding;
        puzzleView.setPadding(padding, padding, padding, padding);
    }

    public void mSetPeacePad(int padding) {
        piecePadding = padding;
        puzzleView.setPiecePadding(padding);
    }

    /**
     * Sizes the collage to width:height within its area. Positions 4, 7 and 8 (Wide, Banner, Tall)
     * arrive as 0 and 0; their icons say 2:1, 3:1 and 1:2.
     */
    public void mSetRation(int pos, int height, int width) {
        if (width == 0) {
            width = pos == 7 ? 3 : pos == 8 ? 1 : 2;
            height = pos == 8 ? 2 : 1;
        }
        ratioWidth = width;
        ratioHeight = height;
        ConstraintSet constraintSet = new ConstraintSet();
        constraintSet.clone(flv);
        constraintSet.setDimensionRatio(R.id.puzzle_view, width + ":" + height);
        constraintSet.applyTo(flv);
    }

    public void mSetMusic(String audioPath, String startTime, String endTime, int startSec, int endSec) {
    }

    /**
     * Restarts the editor's media: the collage's music, once there is any; nothing else plays here.
     */
    public void mStartMedia() {
    }

    public void mSaveVisible(boolean visible) {
        mBtnSave.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public void setDrawable() {
    }
}
