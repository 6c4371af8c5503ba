/*
 * Bottom sheet shown for a chosen song: it displays the audio file's name and offers to apply it,
 * go back, or change the song. The audio and video paths come from the fragment arguments. onStart
 * fixes the sheet at a fifth of the screen height, and the peek height is set once the content is
 * measured. Applying and going back both call into the activity returned by
 * GridActivity.getInstance(). Changing opens MusicBottomDlgFrag with the same video path, and
 * every handled click then dismisses this sheet.
 */
package com.android.fragment;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.Fragment;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.videocollagemaker.GridActivity;
import com.app.video.collage.maker.R;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.button.MaterialButton;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import java.io.File;

public class MusicApplyBottomDlgFrag extends BottomSheetDialogFragment {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This must run in onCreate, before the dialog is built, for the theme to take effect.
        setStyle(STYLE_NORMAL, R.style.AppBottomSheetDialogTheme);
    }

    public Context mContext;
    @BindView(R.id.mImgback)
    public ImageView mImgback;
    @BindView(R.id.mImgAdd)
    public MaterialButton mImgAdd;
    @BindView(R.id.mTxtSongName)
    public TextView mTxtSongName;
    public String audioPath = null;
    public String VideoPath = null;


    public LayoutInflater layoutInflater;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.music_apply_bottom_sheet, container, false);
        ButterKnife.bind(this, view);
        try {
            // Any failure here, such as missing arguments or a null audio path, is printed, and
            // the view is still returned with the song name left unset.
            Activity activity = (Activity) getContext();
            layoutInflater = activity.getLayoutInflater();
            Bundle bundle = getArguments();
            audioPath = bundle.getString("AUDIO_PATH");
            VideoPath = bundle.getString("VIDEO_PATH");
            mTxtSongName.setText(new File(audioPath).getName());


        } catch (Exception e) {
            e.printStackTrace();
        }

        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        final Dialog dialog = getDialog();
        int height = 0;
        DisplayMetrics displayMetrics = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        height = displayMetrics.heightPixels;
        // For example, a 2000-pixel-tall display gives a sheet height of 400.
        int maxHeight = (int) (height * 0.20);
        dialog.setCanceledOnTouchOutside(false);

        // This is the material bottom sheet container, and its height is fixed to the computed
        // value.
        final View bottomSheet = dialog.findViewById(R.id.design_bottom_sheet);
        bottomSheet.getLayoutParams().height = maxHeight;
        final View contentView = getView();
        // Posted so it runs after layout, when the content has a measured height to use as the
        // peek height.
        contentView.post(new Runnable() {
            @Override
            public void run() {
                setSheetPeekHeight(contentView);
            }
        });

    }

    /**
     * The content's parent must use CoordinatorLayout params whose behavior is a
     * BottomSheetBehavior; otherwise the casts fail.
     */
    public static void setSheetPeekHeight(View contentView) {
        final View parent = (View) contentView.getParent();
        final CoordinatorLayout.LayoutParams params;
        params = (CoordinatorLayout.LayoutParams) parent.getLayoutParams();
        final BottomSheetBehavior bs = (BottomSheetBehavior) params.getBehavior();
        bs.setPeekHeight(contentView.getMeasuredHeight());
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);

    }


    @OnClick({R.id.mImgAdd, R.id.mImgback, R.id.mMBTNChange})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // The add and back controls take the same path.
            case R.id.mImgAdd:
            case R.id.mImgback:
                GridActivity.getInstance().mStartMedia();
                GridActivity.getInstance().mSaveVisible(true);
                break;
            case R.id.mMBTNChange:
                Bundle bundle = new Bundle();
                bundle.putString("VIDEO_PATH", VideoPath);

                Fragment frag = new MusicBottomDlgFrag();

                FragmentManager fm = getActivity().getSupportFragmentManager();
                FragmentTransaction ft = fm.beginTransaction();
                // The new fragment has no tag yet, so it is added untagged.
                // commitAllowingStateLoss lets the transaction proceed even after the activity's
                // state has been saved.
                ft.add(frag, frag.getTag());
                frag.setArguments(bundle);
                ft.addToBackStack(null);
                ft.commitAllowingStateLoss();
                break;
            // Unknown ids return without dismissing the sheet.
            default:
                return;
        }
        dismiss();

    }
}
