/*
 * Shows a bottom sheet grid of emoji stickers taken from the stickers/emoji assets folder and
 * hands a tapped sticker to GridActivity. onCreateView finds the views, fills the grid through
 * stickerEmojiCategoryOneView and wires the back button. onStart sizes the sheet to 60% of the
 * screen height and sets its peek height after layout. A tap sets GridActivity's mDrawableName to
 * the asset path and only then calls setDrawable.
 */
package com.android.fragment;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.adapter.EmojiStickerAdapter;
import com.android.videocollagemaker.GridActivity;
import com.app.video.collage.maker.R;
import com.google.android.material.bottomsheet.BottomSheetBehavior;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;

public class StickerBottomDlgFrag extends BottomSheetDialogFragment {
    public EmojiStickerAdapter emojiStickerAdapter;
    /**
     * Asset file names in listing order. Adapter positions index into this list.
     */
    public ArrayList<String> listEmojiSticker;
    public LayoutInflater inflater1;
    public ImageView mImgBack;
    public RecyclerView stickerRecyclerCatOne;
    public String[] emojiStickerList;

    // Sets the bottom sheet's peek height to the view's measured height.
    public static void setPeekHeight(final View view) {
        ((BottomSheetBehavior) ((CoordinatorLayout.LayoutParams) ((View) view.getParent()).getLayoutParams()).getBehavior()).setPeekHeight(view.getMeasuredHeight());
    }

    /**
     * Lists the asset folder and builds a 4-column grid. If the listing throws, listEmojiSticker
     * is not assigned, and the adapter is built anyway.
     */
    private void stickerEmojiCategoryOneView() {
        try {
            this.emojiStickerList = getContext().getAssets().list("stickers/emoji");
            this.listEmojiSticker = new ArrayList<>(Arrays.asList(this.emojiStickerList));
        } catch (IOException e) {
            e.printStackTrace();
        }
        this.stickerRecyclerCatOne.setLayoutManager(new GridLayoutManager(getContext(), 4));
        EmojiStickerAdapter emojiStickerAdapter2 = new EmojiStickerAdapter(this.listEmojiSticker, getActivity(), new EmojiStickerAdapter.EmojiStickerAdapterCallBackInterface() {
            @Override
            public void itemClick(int i) {
                // Builds the asset-relative path: a file smile.png at position i gives
                // "stickers/emoji/smile.png". It is assigned before setDrawable is called.
                GridActivity.getInstance().mDrawableName = "stickers/emoji/" + StickerBottomDlgFrag.this.listEmojiSticker.get(i);
                GridActivity.getInstance().setDrawable();
            }
        });
        this.emojiStickerAdapter = emojiStickerAdapter2;
        this.stickerRecyclerCatOne.setAdapter(emojiStickerAdapter2);
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setStyle(STYLE_NORMAL, R.style.AppBottomSheetDialogTheme);
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        View inflate = layoutInflater.inflate(R.layout.sticker_bottom_sheet, viewGroup, false);
        try {
            // If the context is not an Activity, the cast throws and the outer catch returns the
            // view without the grid or the back listener.
            this.inflater1 = ((Activity) getContext()).getLayoutInflater();
            this.stickerRecyclerCatOne = inflate.findViewById(R.id.sticker_cat_one_recycler);
            this.mImgBack = inflate.findViewById(R.id.mImgBack);
            stickerEmojiCategoryOneView();
            // Back calls mSaveVisible(true) on GridActivity and then dismisses the sheet. No
            // sticker is set.
            this.mImgBack.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    GridActivity.getInstance().mSaveVisible(true);
                    StickerBottomDlgFrag.this.dismiss();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
        return inflate;
    }

    @Override
    public void onDismiss(DialogInterface dialogInterface) {
        super.onDismiss(dialogInterface);
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        DisplayMetrics displayMetrics = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        // The sheet is 60% of the screen height: a 2000 px screen gives 1200 px.
        int i = (int) (((double) displayMetrics.heightPixels) * 0.6d);
        dialog.setCanceledOnTouchOutside(false);
        dialog.findViewById(R.id.design_bottom_sheet).getLayoutParams().height = i;
        final View view = getView();
        // Posting defers the peek height until after layout, when the measured height is known.
        view.post(new Runnable() {
            @Override
            public void run() {
                StickerBottomDlgFrag.setPeekHeight(view);
            }
        });
    }
}
