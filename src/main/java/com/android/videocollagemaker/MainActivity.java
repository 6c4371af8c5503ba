package com.android.videocollagemaker;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.Ads.CC;
import com.android.base.BaseActivity;

/**
 * Home screen: Start picks the videos for a new collage, My Videos opens the saved ones.
 */
public class MainActivity extends BaseActivity {

    public static final int REQUEST_PICK_VIDEO = 101;

    @BindView(R.id.mRlShadow)
    public RelativeLayout mRlShadow;

    @Override
    public int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
    }

    @OnClick({R.id.mBtmStart, R.id.mBtmSave})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.mBtmStart:
                pickVideos();
                break;
            case R.id.mBtmSave:
                openActivity(MyVideosActivity.class);
                break;
        }
    }

    /**
     * Lets the system picker choose one or more videos; the picker is another app, so the return
     * from it shows no app-open ad.
     */
    private void pickVideos() {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("video/*");
        intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);
        startActivityForResult(intent, REQUEST_PICK_VIDEO);
        CC.ThirdParty();
    }
}
