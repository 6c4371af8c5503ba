package com.android.videocollagemaker;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.media.MediaPlayer;
import android.media.MediaMetadataRetriever;
import android.media.MediaScannerConnection;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.fragment.app.DialogFragment;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.base.BaseActivity;
import com.android.fragment.GridOptionFragment;
import com.android.fragment.MusicApplyBottomDlgFrag;
import com.android.fragment.MusicBottomDlgFrag;
import com.android.fragment.StickerBottomDlgFrag;
import com.android.puzzle.PuzzleLayout;
import com.android.puzzle.PuzzleUtils;
import com.android.puzzle.PuzzleView;
import com.android.puzzle.FileUtils;
import com.android.puzzle.theme.ThemeFiveTop2HorizontalBottom3HorizontalAllVertical;
import com.android.puzzle.theme.ThemeFourAllHorizontal;
import com.android.puzzle.theme.ThemeFourAllVertical;
import com.android.puzzle.theme.ThemeFourBottomHorizontalAllVertical;
import com.android.puzzle.theme.ThemeFourFour;
import com.android.puzzle.theme.ThemeFourLeftVerticalAllHorizontal;
import com.android.puzzle.theme.ThemeFourTopHorizontalAllVertical;
import com.android.puzzle.theme.ThemeThreeAllVertical;
import com.android.puzzle.theme.ThemeThreeBottomHorizontalAllVertical;
import com.android.puzzle.theme.ThemeThreeRightVerticalAllHorizontal;
import com.android.sticker.model.StickerModel;
import com.android.utils.DownloadFont;
import com.android.utils.Global;
import com.android.view.CustomHorizontalProgresNoNum;

import java.io.File;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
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
     * The chosen music (null = none) and its clip in ms, set by mSetMusic.
     */
    public String mAudioPath;
    public int mAudioStartMs, mAudioEndMs;
    /**
     * The emoji and text stickers over the collage, in the collage view's pixels.
     */
    public ArrayList<StickerModel> stickerList = new ArrayList<>();
    /**
     * Request codes of the text screen: a new text sticker, or the one in Global.mCurrsticModel.
     */
    public static final int TEXT_ADD = 11;
    public static final int TEXT_EDIT = 12;
    /**
     * The longest picked video (the first, if no length can be read), which the music sheets
     * get; its length is the clip's.
     */
    public String mVideoPath;
    public MediaPlayer mediaPlayer;
    public Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Drawn over the collage, its size: the stickers, as drawStickers draws them for the save.
     */
    public View stickerView;
    public AlertDialog fontDialog;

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
        mVideoPath = videoPaths.get(0);
        long longestMs = 0;
        try {
            for (String path : videoPaths) {
                MediaMetadataRetriever retriever = new MediaMetadataRetriever();
                retriever.setDataSource(path);
                bitmapPaint.add(retriever.getFrameAtTime(0));
                String ms = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
                if (ms != null && Long.parseLong(ms) > longestMs) {
                    longestMs = Long.parseLong(ms);
                    mVideoPath = path;
                }
                retriever.release();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        puzzleView.bitmaps = bitmapPaint;
        mSetlayout(PuzzleUtils.getPuzzleLayout(1, bitmapPaint.size(), 0), 0);
        mAddStickerLayer();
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

    /**
     * Keeps the song and its clip (startSec and endSec are in ms) and shows it in the music sheet.
     */
    public void mSetMusic(String audioPath, String startTime, String endTime, int startSec, int endSec) {
        mAudioPath = audioPath;
        mAudioStartMs = startSec;
        mAudioEndMs = endSec;
        Bundle bundle = new Bundle();
        bundle.putString("AUDIO_PATH", mAudioPath);
        bundle.putString("VIDEO_PATH", mVideoPath);
        mShowSheet(new MusicApplyBottomDlgFrag(), bundle);
    }

    /**
     * Restarts the editor's media: the collage's music, once there is any; nothing else plays here.
     * The clip plays from its start and starts again each time its length has played.
     */
    public void mStartMedia() {
        mStopMedia();
        if (mAudioPath == null) {
            return;
        }
        try {
            mediaPlayer = new MediaPlayer();
            mediaPlayer.setDataSource(mAudioPath);
            mediaPlayer.prepare();
            mLoopMedia.run();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public Runnable mLoopMedia = new Runnable() {
        @Override
        public void run() {
            mediaPlayer.seekTo(mAudioStartMs);
            mediaPlayer.start();
            if (mAudioEndMs > mAudioStartMs) {
                handler.postDelayed(this, mAudioEndMs - mAudioStartMs);
            }
        }
    };

    public void mSaveVisible(boolean visible) {
        mBtnSave.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    /**
     * Saves the collage as a video, once the library folder holds ffmpeg; the music stops first.
     */
    @OnClick(R.id.mBtnSave)
    public void onSaveClicked() {
        File ffmpeg = new File(Global.downloadUtilLibs(this, Global.mFFMPEhFolder), "ffmpeg");
        if (!ffmpeg.exists()) {
            Global.showToast(this, getString(R.string.save_no_ffmpeg));
            return;
        }
        mStopMedia();
        new SaveCollage(ffmpeg).execute();
    }

    /**
     * The current layout's theme graph, main branch, joining [scale0]... into [vidCombine]; width
     * and height are the collage's inside the outer padding.
     */
    public StringBuilder getThemeGraph(int width, int height) {
        switch (videoPaths.size() * 10 + themeId) {
            case 30:
                return ThemeThreeAllVertical.getOrderString(true, null, null);
            case 31:
                return ThemeThreeBottomHorizontalAllVertical.getOrderString(true, null, null, width);
            case 32:
                return ThemeThreeRightVerticalAllHorizontal.getOrderString(true, null, null, height);
            case 40:
                return ThemeFourAllHorizontal.getOrderString(true, null, null);
            case 41:
                return ThemeFourAllVertical.getOrderString(true, null, null);
            case 42:
                return ThemeFourBottomHorizontalAllVertical.getOrderString(true, null, null, width);
            case 43:
                return ThemeFourFour.getOrderString(true, null, null);
            case 44:
                return ThemeFourLeftVerticalAllHorizontal.getOrderString(true, null, null, height);
            case 45:
                return ThemeFourTopHorizontalAllVertical.getOrderString(true, null, null, width);
            default:
                return ThemeFiveTop2HorizontalBottom3HorizontalAllVertical.getOrderString(true, null, null, width);
        }
    }

    /**
     * Renders the collage with ffmpeg, off the main thread, into a new mp4 in the saved videos
     * folder, then opens it in ShareActivity. The longer side is 720 px (even sides) and the view's
     * paddings are scaled to it. Input k is scaled into piece k less the piece padding, the theme
     * joins them, the outer padding goes around, the stickers are overlaid as one PNG, and the music
     * clip is the sound, padded or cut to the video, which lasts as long as the longest input.
     */
    public class SaveCollage extends AsyncTask<Void, Void, Boolean> {
        public File ffmpeg;
        public File output;
        public File overlay;
        public Bitmap stickers;
        public ArrayList<String> command = new ArrayList<>();

        public SaveCollage(File ffmpeg) {
            this.ffmpeg = ffmpeg;
        }

        @Override
        public void onPreExecute() {
            Global.displayProgress(GridActivity.this);
            int width = ratioWidth >= ratioHeight ? 720 : 720 * ratioWidth / ratioHeight / 2 * 2;
            int height = ratioWidth >= ratioHeight ? 720 * ratioHeight / ratioWidth / 2 * 2 : 720;
            float scale = width / (float) puzzleView.getWidth();
            int pad = Math.round(gridPadding * scale);
            Rect bounds = new Rect(0, 0, width - 2 * pad, height - 2 * pad);
            stickers = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            drawStickers(new Canvas(stickers), scale);
            overlay = new File(getCacheDir(), "stickers.png");
            output = new File(FileUtils.getFolderName(GridActivity.this), "Collage_" + System.currentTimeMillis() + ".mp4");

            command.add(ffmpeg.getPath());
            command.add("-nostdin");
            StringBuilder graph = new StringBuilder();
            int count = videoPaths.size();
            for (int k = 0; k < count; k++) {
                Rect piece = puzzleLayout.getPieceRect(k, bounds, 0);
                Rect inner = puzzleLayout.getPieceRect(k, bounds, Math.round(piecePadding * scale));
                command.add("-i");
                command.add(videoPaths.get(k));
                graph.append("[").append(k).append(":v]scale=").append(inner.width()).append(":").append(inner.height())
                        .append(",format=rgba,pad=").append(piece.width()).append(":").append(piece.height())
                        .append(":").append(inner.left - piece.left).append(":").append(inner.top - piece.top)
                        .append(":white,setsar=1[scale").append(k).append("];");
            }
            // The theme's own rescales round to even sizes, so its result is brought back to the
            // bounds before the outer padding.
            graph.append(getThemeGraph(bounds.width(), bounds.height()))
                    .append("[vidCombine]scale=").append(bounds.width()).append(":").append(bounds.height())
                    .append(",setsar=1,pad=").append(width).append(":").append(height).append(":").append(pad)
                    .append(":").append(pad).append(":white[collage];[collage][").append(count).append(":v]overlay[out]");
            command.add("-i");
            command.add(overlay.getPath());
            if (mAudioPath != null) {
                command.add("-ss");
                command.add(String.valueOf(mAudioStartMs / 1000f));
                command.add("-t");
                command.add(String.valueOf((mAudioEndMs - mAudioStartMs) / 1000f));
                command.add("-i");
                command.add(mAudioPath);
            }
            command.add("-filter_complex");
            command.add(graph.toString());
            command.add("-map");
            command.add("[out]");
            if (mAudioPath != null) {
                command.add("-map");
                command.add((count + 1) + ":a");
                command.add("-af");
                command.add("apad");
                command.add("-shortest");
            } else {
                command.add("-an");
            }
            command.add("-pix_fmt");
            command.add("yuv420p");
            command.add(output.getPath());
        }

        @Override
        public Boolean doInBackground(Void... voids) {
            try {
                try (FileOutputStream out = new FileOutputStream(overlay)) {
                    stickers.compress(Bitmap.CompressFormat.PNG, 100, out);
                }
                Process process = new ProcessBuilder(command).redirectErrorStream(true).start();
                InputStream in = process.getInputStream();
                byte[] buffer = new byte[8192];
                while (in.read(buffer) != -1) {
                }
                if (process.waitFor() == 0) {
                    return true;
                }
            } catch (IOException | InterruptedException e) {
                e.printStackTrace();
            }
            output.delete();
            return false;
        }

        @Override
        public void onPostExecute(Boolean saved) {
            Global.dismissProgress();
            if (saved) {
                MediaScannerConnection.scanFile(GridActivity.this, new String[]{output.getPath()}, null, null);
                startActivity(new Intent(GridActivity.this, ShareActivity.class).putExtra("SELECTED_PATH", output.getPath()).putExtra("FROM", "GridActivity"));
            } else {
                Global.showToast(GridActivity.this, getString(R.string.save_failed));
            }
        }
    }

    /**
     * Places the emoji at mDrawableName in the middle of the collage, a quarter of its width wide.
     */
    public void setDrawable() {
        try {
            Bitmap bitmap = BitmapFactory.decodeStream(getAssets().open(mDrawableName));
            StickerModel model = new StickerModel();
            model.setImagePath(mDrawableName);
            model.setDrawable(new BitmapDrawable(getResources(), bitmap));
            model.setWidth(stickerView.getWidth() / 4f);
            model.setHeight(model.getWidth() * bitmap.getHeight() / bitmap.getWidth());
            model.setLeft((stickerView.getWidth() - model.getWidth()) / 2);
            model.setTop((stickerView.getHeight() - model.getHeight()) / 2);
            stickerList.add(model);
            stickerView.invalidate();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Draws every sticker at its place, coordinates being the collage view's pixels times scale.
     */
    public void drawStickers(Canvas canvas, float scale) {
        for (StickerModel model : stickerList) {
            RectF rect = new RectF(model.getLeft() * scale, model.getTop() * scale,
                    (model.getLeft() + model.getWidth()) * scale, (model.getTop() + model.getHeight()) * scale);
            if (!model.isText()) {
                canvas.drawBitmap(((BitmapDrawable) model.getDrwable()).getBitmap(), null, rect, new Paint(Paint.FILTER_BITMAP_FLAG));
                continue;
            }
            if (!model.isBG()) {
                Paint background = new Paint();
                background.setColor(Color.parseColor(model.getBg_color()));
                canvas.drawRect(rect.left, rect.top, rect.right, rect.bottom, background);
            }
            Paint paint = mTextPaint(model, scale);
            String[] lines = model.getText().split("\n");
            float y = rect.centerY() - lines.length * paint.getFontSpacing() / 2 - paint.ascent();
            for (String line : lines) {
                canvas.drawText(line, rect.centerX(), y, paint);
                y += paint.getFontSpacing();
            }
        }
    }

    /**
     * A text sticker's paint as the text screen shows it: the text colour, or white on the
     * background colour (isBG false); the font with bold and italic, made up where the font lacks
     * them as a TextView does; underline and strike-through, whose model flags are true when off.
     */
    private Paint mTextPaint(StickerModel model, float scale) {
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(model.getTextsize() * scale);
        paint.setColor(Color.parseColor(model.isBG() ? model.getTextColor() : "#ffffff"));
        int style = (model.isBold() ? Typeface.BOLD : 0) | (model.isItalic() ? Typeface.ITALIC : 0);
        Typeface typeface = Typeface.create(model.getTypeface(), style);
        int missing = style & ~typeface.getStyle();
        paint.setTypeface(typeface);
        paint.setFakeBoldText((missing & Typeface.BOLD) != 0);
        paint.setTextSkewX((missing & Typeface.ITALIC) != 0 ? -0.25f : 0);
        paint.setUnderlineText(!model.isUnderline());
        paint.setStrikeThruText(!model.isStrike());
        return paint;
    }

    /**
     * Sizes a text sticker to its lines, with a margin of a quarter of the text size, around the
     * given centre.
     */
    private void mPlaceText(StickerModel model, float centerX, float centerY) {
        Paint paint = mTextPaint(model, 1);
        String[] lines = model.getText().split("\n");
        float width = 0;
        for (String line : lines) {
            width = Math.max(width, paint.measureText(line));
        }
        float margin = model.getTextsize() / 4;
        model.setWidth(width + 2 * margin);
        model.setHeight(lines.length * paint.getFontSpacing() + 2 * margin);
        model.setLeft(centerX - model.getWidth() / 2);
        model.setTop(centerY - model.getHeight() / 2);
    }

    /**
     * Stops the music started by mStartMedia.
     */
    public void mStopMedia() {
        handler.removeCallbacks(mLoopMedia);
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }

    /**
     * Music stops the music and opens the song list, or with music chosen its sheet; sticker opens
     * the emoji sheet; text opens the text screen.
     */
    @OnClick({R.id.mTvMusic, R.id.mTvSticker, R.id.mTvText})
    public void onToolClicked(View view) {
        switch (view.getId()) {
            case R.id.mTvMusic:
                mStopMedia();
                Bundle bundle = new Bundle();
                bundle.putString("VIDEO_PATH", mVideoPath);
                bundle.putString("AUDIO_PATH", mAudioPath);
                mShowSheet(mAudioPath == null ? new MusicBottomDlgFrag() : new MusicApplyBottomDlgFrag(), bundle);
                break;
            case R.id.mTvSticker:
                mShowSheet(new StickerBottomDlgFrag(), null);
                break;
            case R.id.mTvText:
                mOpenText();
                break;
        }
    }

    /**
     * Save hides while a sheet is open; each sheet shows it again when it closes.
     */
    private void mShowSheet(DialogFragment sheet, Bundle bundle) {
        mSaveVisible(false);
        // Closed only through its own buttons, which show save again (and restart the media).
        sheet.setCancelable(false);
        sheet.setArguments(bundle);
        sheet.show(getSupportFragmentManager(), null);
    }

    /**
     * Opens the text screen once RawData/fonts holds its fonts; with fewer than two it first
     * unpacks them from the assets, showing the bytes copied.
     */
    private void mOpenText() {
        File fonts = new File(Global.getFolder(this, "RawData"), "fonts");
        if (fonts.exists() && fonts.listFiles().length > 1) {
            startActivityForResult(new Intent(this, AddTextActivity.class), TEXT_ADD);
            return;
        }
        View view = getLayoutInflater().inflate(R.layout.dialog_font_download, null);
        fontDialog = new AlertDialog.Builder(this).setView(view).setCancelable(false).create();
        fontDialog.show();
        new DownloadFont((CustomHorizontalProgresNoNum) view.findViewById(R.id.mProgressFont), (TextView) view.findViewById(R.id.mTxtFontBytes),
                fontListener, this).execute(Global.textUrl, new File(Global.getFolder(this, "RawData"), Global.textUrl).getPath());
    }

    /**
     * Held here, as DownloadFont keeps its listener only weakly.
     */
    public DownloadFont.DownloadCompletionInterface fontListener = new DownloadFont.DownloadCompletionInterface() {
        @Override
        public void onDownloadFontComplete() {
            fontDialog.dismiss();
            startActivityForResult(new Intent(GridActivity.this, AddTextActivity.class), TEXT_ADD);
        }

        @Override
        public void onDownloadFontFailed() {
            fontDialog.dismiss();
            Toast.makeText(GridActivity.this, R.string.font_failed, Toast.LENGTH_SHORT).show();
        }
    };

    /**
     * A new text sticker from Global.stickerModel goes in the middle of the collage; an edited one
     * (changed in place) is sized again around its centre.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != RESULT_OK) {
            return;
        }
        if (requestCode == TEXT_ADD) {
            stickerList.add(Global.stickerModel);
            mPlaceText(Global.stickerModel, stickerView.getWidth() / 2f, stickerView.getHeight() / 2f);
        } else if (requestCode == TEXT_EDIT) {
            StickerModel model = Global.mCurrsticModel;
            mPlaceText(model, model.getLeft() + model.getWidth() / 2, model.getTop() + model.getHeight() / 2);
        }
        stickerView.invalidate();
    }

    /**
     * Lays the sticker layer over the collage, its size; a tap on a text sticker edits it.
     */
    private void mAddStickerLayer() {
        stickerView = new View(this) {
            @Override
            public void onDraw(Canvas canvas) {
                drawStickers(canvas, 1);
            }

            /**
             * The collage shrinks or grows when a panel opens or the ratio changes: each sticker
             * keeps its centre's place on it and its size against the collage's width.
             */
            @Override
            public void onSizeChanged(int w, int h, int oldw, int oldh) {
                if (oldw == 0 || oldh == 0) {
                    return;
                }
                float scale = w / (float) oldw;
                for (StickerModel model : stickerList) {
                    float centerX = (model.getLeft() + model.getWidth() / 2) * scale;
                    float centerY = (model.getTop() + model.getHeight() / 2) * h / oldh;
                    model.setWidth(model.getWidth() * scale);
                    model.setHeight(model.getHeight() * scale);
                    model.setTextsize(model.getTextsize() * scale);
                    model.setLeft(centerX - model.getWidth() / 2);
                    model.setTop(centerY - model.getHeight() / 2);
                }
            }
        };
        // ConstraintSet, which the ratio uses, wants an id on every child.
        stickerView.setId(View.generateViewId());
        ConstraintLayout.LayoutParams params = new ConstraintLayout.LayoutParams(0, 0);
        params.startToStart = R.id.puzzle_view;
        params.endToEnd = R.id.puzzle_view;
        params.topToTop = R.id.puzzle_view;
        params.bottomToBottom = R.id.puzzle_view;
        flv.addView(stickerView, params);
        stickerView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                StickerModel model = mTextStickerAt(event.getX(), event.getY());
                if (model != null && event.getAction() == MotionEvent.ACTION_UP) {
                    Global.mCurrsticModel = model;
                    startActivityForResult(new Intent(GridActivity.this, AddTextActivity.class).putExtra("ISEDIT", 1), TEXT_EDIT);
                }
                return model != null;
            }
        });
    }

    /**
     * The topmost text sticker at x, y of the collage, or null.
     */
    private StickerModel mTextStickerAt(float x, float y) {
        for (int i = stickerList.size() - 1; i >= 0; i--) {
            StickerModel model = stickerList.get(i);
            if (model.isText() && new RectF(model.getLeft(), model.getTop(), model.getLeft() + model.getWidth(),
                    model.getTop() + model.getHeight()).contains(x, y)) {
                return model;
            }
        }
        return null;
    }

    @Override
    public void onStop() {
        super.onStop();
        mStopMedia();
    }

    /**
     * Back from another screen, the music plays again unless a sheet is open (save hidden).
     */
    @Override
    public void onRestart() {
        super.onRestart();
        if (mBtnSave.getVisibility() == View.VISIBLE) {
            mStartMedia();
        }
    }
}
