package com.android.videocollagemaker;

import android.graphics.Bitmap;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.android.puzzle.PuzzleLayout;

import java.util.ArrayList;

/**
 * The collage editor. Its option panels and bottom sheets reach it through getInstance().
 */
public class GridActivity extends AppCompatActivity {

    public static GridActivity gridActivity;
    public int themeId;
    public ArrayList<Bitmap> bitmapPaint = new ArrayList<>();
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
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        gridActivity = this;
    }

    public float getPuzzRadian() {
        return 0;
    }

    public float getPuzzPiece() {
        return 0;
    }

    public void mSetlayout(PuzzleLayout puzzleLayout, int themeId) {
        this.themeId = themeId;
    }

    public void mSetGridPadding(int padding) {
    }

    public void mSetPeacePad(int padding) {
    }

    public void mSetRation(int pos, int height, int width) {
    }

    public void mSetMusic(String audioPath, String startTime, String endTime, int startSec, int endSec) {
    }

    public void mStartMedia() {
    }

    public void mSaveVisible(boolean visible) {
    }

    public void setDrawable() {
    }
}
