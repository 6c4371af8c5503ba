/*
 * Drives AddTextActivity under Robolectric: before each test the fonts are unpacked through
 * DownloadFont, and open starts the screen with an ISEDIT extra, then waits until the font list
 * has its adapter. Tests click the colour list and the case and style buttons, then check the
 * StickerModel left in Global.stickerModel and the activity result. They also cover the toast for
 * empty text and edit mode, which starts from Global.mCurrsticModel.
 */
package com.android.videocollagemaker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.android.adapter.FontAdapter;
import com.android.sticker.model.StickerModel;
import com.android.utils.DownloadFont;
import com.android.utils.Global;
import com.android.view.CustomHorizontalProgresNoNum;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class AddTextActivityTest {

    @Before
    public void unpackFonts() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // Emptied first so the font list holds only what this copy adds; the test expects exactly
        // 3.
        Global.fontPathList.clear();
        // A one-element array so the anonymous callback can record completion.
        boolean[] done = new boolean[1];
        // Copies Global.textUrl into the RawData folder, reporting progress to a bare progress
        // view and text view.
        new DownloadFont(new CustomHorizontalProgresNoNum(context, null), new TextView(context),
                new DownloadFont.DownloadCompletionInterface() {
                    @Override
                    public void onDownloadFontComplete() {
                        done[0] = true;
                    }

                    @Override
                    public void onDownloadFontFailed() {
                    }
                }, context).execute(Global.textUrl, new File(Global.getFolder(context, "RawData"), Global.textUrl).getPath());
        // Host.settle runs until the callback has fired; the assert fails setup if it returned
        // without completion.
        Host.settle(() -> done[0]);
        assertTrue(done[0]);
    }

    private AddTextActivity open(int isEdit) throws InterruptedException {
        // ISEDIT 0 starts a new text; 1 edits Global.mCurrsticModel.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AddTextActivity.class).putExtra("ISEDIT", isEdit);
        AddTextActivity activity = Robolectric.buildActivity(AddTextActivity.class, intent).setup().get();
        // The font adapter is set later than setup, so the test waits for it before touching the
        // list.
        Host.settle(() -> activity.recyclerViewfont.getAdapter() != null);
        return activity;
    }

    /** Lays the list out as the screen would and returns the holder shown at position. */
    private static RecyclerView.ViewHolder item(RecyclerView list, int position) {
        // RecyclerView creates holders only after measure and layout, so the list is sized by hand
        // first.
        list.measure(1080, 200);
        list.layout(0, 0, 1080, 200);
        return list.findViewHolderForAdapterPosition(position);
    }

    private static void clickItem(RecyclerView list, int position) {
        item(list, position).itemView.performClick();
        // Runs the work the click posted to the main looper before the test asserts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void stylesTheTextAndSavesItAsASticker() throws Exception {
        AddTextActivity activity = open(0);
        FontAdapter fonts = (FontAdapter) activity.recyclerViewfont.getAdapter();
        assertEquals(3, fonts.getItemCount());
        FontAdapter.MyViewHolder first = (FontAdapter.MyViewHolder) item(activity.recyclerViewfont, 0);
        assertTrue(first.itemText.getText().toString().endsWith(".ttf"));
        // Each font item shows its name in its own typeface, and tapping it selects that typeface.
        assertSame(fonts.typeFaceArray[0], first.itemText.getTypeface());
        first.linerlayout.performClick();
        assertSame(fonts.typeFaceArray[0], activity.mTypeface);

        activity.mEvMain.setText("hello wORLD");
        clickItem(activity.recyclerViewColor, 4);
        assertEquals(Color.parseColor(Global.colorArr[4]), activity.mEvMain.getCurrentTextColor());
        // After mTxtClr, picking index 14 turns the text white and gives the field a background.
        Host.click(activity, R.id.mTxtClr);
        clickItem(activity.recyclerViewColor, 14);
        assertEquals(Color.WHITE, activity.mEvMain.getCurrentTextColor());
        assertNotNull(activity.mEvMain.getBackground());

        Host.click(activity, R.id.mIVCap);
        // Case buttons act on "hello wORLD": all capitals, then all lower case, then each word
        // capitalised.
        assertEquals("HELLO WORLD", activity.mEvMain.getText().toString());
        Host.click(activity, R.id.mIVsmall_cas);
        assertEquals("hello world", activity.mEvMain.getText().toString());
        Host.click(activity, R.id.mIVCaml_cas);
        assertEquals("Hello World", activity.mEvMain.getText().toString());

        Host.click(activity, R.id.mIVbold);
        Host.click(activity, R.id.mIVitalic);
        assertEquals(Typeface.BOLD_ITALIC, activity.mEvMain.getTypeface().getStyle());
        // A second bold click removes bold and keeps italic.
        Host.click(activity, R.id.mIVbold);
        assertEquals(Typeface.ITALIC, activity.mEvMain.getTypeface().getStyle());
        Host.click(activity, R.id.mIVunderline);
        Host.click(activity, R.id.mIVstrike);
        // Masked so that other paint flags do not affect the comparison.
        assertEquals(Paint.UNDERLINE_TEXT_FLAG | Paint.STRIKE_THRU_TEXT_FLAG,
                activity.mEvMain.getPaintFlags() & (Paint.UNDERLINE_TEXT_FLAG | Paint.STRIKE_THRU_TEXT_FLAG));

        Host.click(activity, R.id.mMBtnSave);
        StickerModel saved = Global.stickerModel;
        assertEquals("Hello World", saved.getText());
        // The last case chosen, camel case, is the one stored.
        assertTrue(saved.isCamelCase);
        assertEquals(Global.colorArr[4], saved.getTextColor());
        // Index 4 is stored as the text colour and index 14 as the background colour.
        assertEquals(Global.colorArr[14], saved.getBg_color());
        assertFalse(saved.isBG());
        assertTrue(saved.isItalic() && !saved.isBold());
        assertFalse(saved.isUnderline || saved.isStrike);
        assertSame(fonts.typeFaceArray[0], saved.typeface);
        // A successful save returns RESULT_OK and closes the screen.
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void emptyTextAsksForTextAndStays() throws Exception {
        AddTextActivity activity = open(0);
        Host.click(activity, R.id.mMBtnSave);
        // An empty field shows this toast, and the screen stays open.
        assertEquals("Enter Text", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void editingStartsFromTheCurrentSticker() throws Exception {
        StickerModel sticker = new StickerModel();
        sticker.setText("Old Text");
        sticker.setCapital(true);
        sticker.setBold(true);
        sticker.setUnderline(true);
        sticker.setStrike(false);
        sticker.setBG(false);
        sticker.setBg_color("#2196F3");
        // The sticker being edited; Global.stickerModel is replaced so the assertSame below shows
        // the save used the edited object.
        Global.mCurrsticModel = sticker;
        Global.stickerModel = new StickerModel();

        AddTextActivity activity = open(1);
        // The capital flag shows the stored text in upper case.
        assertEquals("OLD TEXT", activity.mEvMain.getText().toString());
        assertEquals(Typeface.BOLD, activity.mEvMain.getTypeface().getStyle());
        assertEquals(Paint.STRIKE_THRU_TEXT_FLAG,
                activity.mEvMain.getPaintFlags() & (Paint.UNDERLINE_TEXT_FLAG | Paint.STRIKE_THRU_TEXT_FLAG));
        assertNotNull(activity.mEvMain.getBackground());
        assertFalse(activity.mTxtFlag);

        Host.click(activity, R.id.mMBtnSave);
        // In edit mode the save writes into the current sticker and publishes that same object.
        assertSame(sticker, Global.stickerModel);
        assertEquals("OLD TEXT", sticker.getText());
        assertEquals("#2196F3", sticker.getBg_color());
        assertFalse(sticker.isBG());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
    }
}
