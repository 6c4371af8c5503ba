package com.android.videocollagemaker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Typeface;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;

import com.android.fragment.StickerBottomDlgFrag;
import com.android.sticker.model.StickerModel;
import com.android.utils.Global;
import com.app.video.collage.maker.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowCanvas;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class EditorStickerTest {

    /**
     * The sheet shows the four emoji images four to a row; a tap puts the third in the middle of
     * the collage, where the save draws it too (here at twice the size).
     */
    @Test
    public void addAnEmoji() {
        GridActivity grid = Host.editor(3);
        grid.findViewById(R.id.mTvSticker).performClick();
        Host.idle();
        StickerBottomDlgFrag sheet = (StickerBottomDlgFrag) grid.getSupportFragmentManager().getFragments().get(0);
        assertEquals(4, sheet.stickerRecyclerCatOne.getAdapter().getItemCount());
        assertEquals(4, ((GridLayoutManager) sheet.stickerRecyclerCatOne.getLayoutManager()).getSpanCount());
        assertNotNull(((ImageView) sheet.stickerRecyclerCatOne.getChildAt(3)).getDrawable());

        sheet.stickerRecyclerCatOne.getChildAt(2).performClick();
        Host.idle();
        assertEquals(1, grid.stickerList.size());
        StickerModel emoji = grid.stickerList.get(0);
        assertEquals("stickers/emoji/" + sheet.listEmojiSticker.get(2), emoji.getImagePath());
        assertEquals(grid.puzzleView.getWidth() / 4f, emoji.getWidth(), 0.01f);
        assertEquals(grid.puzzleView.getWidth() / 2f, emoji.getLeft() + emoji.getWidth() / 2, 0.01f);
        assertEquals(grid.puzzleView.getHeight() / 2f, emoji.getTop() + emoji.getHeight() / 2, 0.01f);
        Canvas canvas = new Canvas(Bitmap.createBitmap(800, 800, Bitmap.Config.ARGB_8888));
        grid.drawStickers(canvas, 2);
        assertTrue(shadowOf(canvas).getDescription().contains("Bitmap at (" + 2 * emoji.getLeft() + "," + 2 * emoji.getTop()
                + ") with height=" + 2 * emoji.getHeight() + " and width=" + 2 * emoji.getWidth()));

        // A panel opening shrinks the collage; the emoji stays in its middle, a quarter wide.
        int before = grid.puzzleView.getWidth();
        grid.findViewById(R.id.mTvLayout).performClick();
        Host.idle();
        assertTrue(grid.puzzleView.getWidth() < before);
        assertEquals(grid.puzzleView.getWidth() / 4f, emoji.getWidth(), 0.5f);
        assertEquals(grid.puzzleView.getWidth() / 2f, emoji.getLeft() + emoji.getWidth() / 2, 0.5f);
        assertEquals(grid.puzzleView.getHeight() / 2f, emoji.getTop() + emoji.getHeight() / 2, 0.5f);
    }

    /**
     * Without fonts, text first unpacks them, showing the bytes copied, and only then opens the
     * text screen; its text comes back as a sticker in the middle of the collage.
     */
    @Test
    public void addText() throws Exception {
        GridActivity grid = Host.editor(3);
        grid.findViewById(R.id.mTvText).performClick();
        Dialog progress = ShadowDialog.getLatestDialog();
        assertTrue(progress.isShowing());
        Intent started = settle(grid);
        assertTrue(fonts(grid).listFiles().length >= 2);
        assertFalse(progress.isShowing());
        String bytes = ((TextView) progress.findViewById(R.id.mTxtFontBytes)).getText().toString();
        assertEquals(bytes.substring(bytes.indexOf('/') + 1), bytes.substring(0, bytes.indexOf('/')));

        StickerModel text = type(grid, started, "Hello");
        assertSame(text, grid.stickerList.get(0));
        assertEquals("Hello", text.getText());
        assertEquals(grid.puzzleView.getWidth() / 2f, text.getLeft() + text.getWidth() / 2, 0.01f);
        assertEquals(grid.puzzleView.getHeight() / 2f, text.getTop() + text.getHeight() / 2, 0.01f);
    }

    /**
     * A tap on a text sticker opens it in the text screen; the edit changes that sticker, resized
     * around its centre.
     */
    @Test
    public void editText() throws Exception {
        GridActivity grid = Host.editor(3);
        grid.findViewById(R.id.mTvText).performClick();
        StickerModel text = type(grid, settle(grid), "Hi");
        float centerX = text.getLeft() + text.getWidth() / 2;
        float width = text.getWidth();

        Host.touch(grid.stickerView, centerX, text.getTop() + text.getHeight() / 2, centerX);
        Intent edit = shadowOf(grid).getNextStartedActivity();
        assertEquals(1, edit.getIntExtra("ISEDIT", 0));
        assertSame(text, Global.mCurrsticModel);
        assertSame(text, type(grid, edit, "Hi there"));

        assertEquals(1, grid.stickerList.size());
        assertEquals("Hi there", text.getText());
        assertTrue(text.getWidth() > width);
        assertEquals(centerX, text.getLeft() + text.getWidth() / 2, 0.01f);
        Host.touch(grid.stickerView, 1, 1, 1);
        assertNull(shadowOf(grid).getNextStartedActivity());
    }

    /**
     * Two fonts are enough to open the text screen at once; one font is unpacked again; a zip that
     * can't be copied ends in a toast and no text screen.
     */
    @Test
    public void fontsAreUnpackedWhenFewerThanTwo() throws Exception {
        GridActivity grid = Host.editor(3);
        File fonts = fonts(grid);
        fonts.mkdirs();
        new File(fonts, "a.ttf").createNewFile();
        grid.findViewById(R.id.mTvText).performClick();
        settle(grid);
        assertEquals(3, fonts.listFiles().length);
        assertFalse(new File(fonts, "a.ttf").exists());

        grid.findViewById(R.id.mTvText).performClick();
        Host.idle();
        assertNotNull(shadowOf(grid).getNextStartedActivity());

        new File(fonts, "DejaVuSerif.ttf").delete();
        new File(fonts, "DejaVuSans-ExtraLight.ttf").delete();
        Global.textUrl = "missing.zip";
        try {
            grid.findViewById(R.id.mTvText).performClick();
            assertNull(settle(grid));
        } finally {
            Global.textUrl = "fonts.zip";
        }
        assertEquals(grid.getString(R.string.font_failed), ShadowToast.getTextOfLatestToast());
    }

    /**
     * A text sticker is drawn as the text screen shows it, at the given scale: its text colour,
     * or white on its background colour; bold and italic; underline and strike-through when their
     * model flags are false; one line under the other.
     */
    @Test
    public void textStickersAreDrawnInTheirStyle() {
        GridActivity grid = Host.editor(3);
        StickerModel onBackground = sticker("A\nB", 10, 20);
        onBackground.setBG(false);
        onBackground.setBg_color("#2CADF6");
        onBackground.setBold(true);
        onBackground.setItalic(true);
        onBackground.setUnderline(false);
        StickerModel coloured = sticker("C", 100, 20);
        coloured.setTextColor("#E1183A");
        coloured.setStrike(false);
        grid.stickerList.add(onBackground);
        grid.stickerList.add(coloured);

        Canvas canvas = new Canvas(Bitmap.createBitmap(400, 400, Bitmap.Config.ARGB_8888));
        grid.drawStickers(canvas, 2);
        ShadowCanvas drawn = shadowOf(canvas);

        assertEquals(1, drawn.getRectPaintHistoryCount());
        ShadowCanvas.RectPaintHistoryEvent background = drawn.getDrawnRect(0);
        assertEquals(Color.parseColor("#2CADF6"), background.paint.getColor());
        assertEquals(20, background.left, 0.01f);
        assertEquals(140, background.bottom, 0.01f);
        assertEquals(3, drawn.getTextHistoryCount());
        ShadowCanvas.TextHistoryEvent a = drawn.getDrawnTextEvent(0);
        ShadowCanvas.TextHistoryEvent b = drawn.getDrawnTextEvent(1);
        ShadowCanvas.TextHistoryEvent c = drawn.getDrawnTextEvent(2);
        assertEquals("A", a.text);
        assertEquals(Color.WHITE, a.paint.getColor());
        assertEquals(100, a.paint.getTextSize(), 0.01f);
        assertEquals(60, a.x, 0.01f);
        assertEquals("B", b.text);
        assertTrue(a.paint.getTypeface().getStyle() == Typeface.BOLD_ITALIC || a.paint.isFakeBoldText());
        assertTrue(a.paint.isUnderlineText());
        assertFalse(a.paint.isStrikeThruText());
        assertEquals(Color.parseColor("#E1183A"), c.paint.getColor());
        assertEquals(Typeface.NORMAL, c.paint.getTypeface().getStyle());
        assertFalse(c.paint.isUnderlineText());
        assertTrue(c.paint.isStrikeThruText());
    }

    /** A text sticker as the text screen makes it, 40 x 50 at left, top; no decorations. */
    private static StickerModel sticker(String text, float left, float top) {
        StickerModel model = new StickerModel();
        model.setIsText(true);
        model.setText(text);
        model.setLeft(left);
        model.setTop(top);
        model.setWidth(40);
        model.setHeight(50);
        model.setUnderline(true);
        model.setStrike(true);
        return model;
    }

    private static File fonts(GridActivity grid) {
        return new File(Global.getFolder(grid, "RawData"), "fonts");
    }

    /** Runs the looper while the fonts are copied on their own thread; the activity started, if any. */
    private static Intent settle(GridActivity grid) throws InterruptedException {
        Host.settle(() -> shadowOf(grid).peekNextStartedActivity() != null || !grid.fontDialog.isShowing());
        return shadowOf(grid).getNextStartedActivity();
    }

    /** The text screen opened with this intent: text typed, saved, and its result back in the editor. */
    private static StickerModel type(GridActivity grid, Intent intent, String text) {
        assertEquals(AddTextActivity.class.getName(), intent.getComponent().getClassName());
        AddTextActivity screen = Robolectric.buildActivity(AddTextActivity.class, intent).setup().get();
        screen.mEvMain.setText(text);
        screen.findViewById(R.id.mMBtnSave).performClick();
        Host.idle();
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        shadowOf(grid).receiveResult(intent, Activity.RESULT_OK, null);
        Host.idle();
        return Global.stickerModel;
    }
}
