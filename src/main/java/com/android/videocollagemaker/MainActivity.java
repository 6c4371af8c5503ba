package com.android.videocollagemaker;

import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.Ads.CC;
import com.android.base.BaseActivity;
import com.android.utils.Global;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;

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

    /**
     * 3 to 5 picked videos open the editor, which has layouts for those counts only; any other
     * count shows a toast. A single pick may come without clip data.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != REQUEST_PICK_VIDEO || resultCode != RESULT_OK || data == null) {
            return;
        }
        ClipData clipData = data.getClipData();
        if (clipData == null || clipData.getItemCount() < 3 || clipData.getItemCount() > 5) {
            Toast.makeText(this, R.string.grid_pick_count, Toast.LENGTH_SHORT).show();
            return;
        }
        new PickedPaths(clipData).execute();
    }

    /**
     * Turns the picked uris into file paths off the main thread, then opens the editor with them. A
     * file uri gives its path; a content uri is copied into the cache, since the app holds no
     * storage permission to read a media file by its path.
     */
    public class PickedPaths extends AsyncTask<Void, Void, ArrayList<String>> {
        public ClipData clipData;

        public PickedPaths(ClipData clipData) {
            this.clipData = clipData;
        }

        @Override
        public void onPreExecute() {
            Global.displayProgress(MainActivity.this);
        }

        @Override
        public ArrayList<String> doInBackground(Void... voids) {
            ArrayList<String> paths = new ArrayList<>();
            try {
                for (int i = 0; i < clipData.getItemCount(); i++) {
                    Uri uri = clipData.getItemAt(i).getUri();
                    if ("file".equals(uri.getScheme())) {
                        paths.add(uri.getPath());
                        continue;
                    }
                    File file = new File(getCacheDir(), "video" + i + ".mp4");
                    try (InputStream in = getContentResolver().openInputStream(uri); OutputStream out = new FileOutputStream(file)) {
                        byte[] buffer = new byte[8192];
                        for (int n; (n = in.read(buffer)) > 0; ) {
                            out.write(buffer, 0, n);
                        }
                    }
                    paths.add(file.getAbsolutePath());
                }
            } catch (IOException e) {
                e.printStackTrace();
                return null;
            }
            return paths;
        }

        @Override
        public void onPostExecute(ArrayList<String> paths) {
            Global.dismissProgress();
            if (paths != null) {
                startActivity(new Intent(MainActivity.this, GridActivity.class).putStringArrayListExtra("SELECTED_PATHS", paths));
            }
        }
    }
}
