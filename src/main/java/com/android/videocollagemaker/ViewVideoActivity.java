/*
 * Shows the videos from MyVideosActivity's shared list in a swipeable pager, with back, share and
 * delete buttons for the video on screen. The pager adapter reads that same list. After a deletion
 * the activity asks MyVideosActivity to refresh at selectedposition, then sets the adapter again
 * and either picks a page or closes when nothing is left. When Util.isLatestVersion() is true,
 * deletion goes through a MediaStore delete request whose answer arrives in onActivityResult,
 * which calls the stored FileDeleteListner. Otherwise it deletes through the content resolver or
 * the file itself. selectedposition tracks the visible page and is used by both share and delete.
 */
package com.android.videocollagemaker;

import android.app.PendingIntent;
import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.Context;
import android.content.Intent;
import android.content.IntentSender;
import android.database.Cursor;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.Ads.CC;
import com.android.base.BaseActivity;
import com.android.dialog.DeleteDialog;
import com.android.fragment.VideoViewFragment;
import com.android.model.Videos;
import com.android.utils.Global;
import com.android.utils.Util;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class ViewVideoActivity extends BaseActivity {

    @BindView(R.id.mRLayout)
    public RelativeLayout mRLayout;

    /**
     * Built once in initView over the shared list, and set on the pager again after each deletion
     * so its pages are rebuilt from the refreshed list.
     */
    public ImagesAdapter imagesAdapter;
    @BindView(R.id.view_pager)
    public ViewPager view_pager;

    /**
     * Starting index taken from the intent extra, used as the first page shown.
     */
    public int photoindex;
    public String path;
    /**
     * Index into MyVideosActivity's videoPaths of the page on screen, read by share, delete and
     * the page choice after a deletion.
     */
    public int selectedposition;
    /**
     * Request code that onActivityResult matches to recognise the answer to the delete request.
     */
    public static final int REQUEST_PERM_DELETE = 444;
    /**
     * Kept between deleteThisFiles and onActivityResult, because the answer to the system delete
     * dialog arrives later in a separate callback.
     */
    public FileDeleteListner mFileDeleteListner = null;

    /**
     * Queries the MediaStore Files table for rows whose data column equals the path and returns
     * the _ID. If several rows match, the loop keeps the last one. It returns 0 when nothing
     * matches or the cursor is null.
     */
    public static long getFilePathToMediaID(String songPath, Context context) {
        long id = 0;
        ContentResolver cr = context.getContentResolver();
        Uri uri = MediaStore.Files.getContentUri("external");
        String selection = MediaStore.Audio.Media.DATA;
        String[] selectionArgs = {songPath};
        String[] projection = {MediaStore.Audio.Media._ID};
        Cursor cursor = cr.query(uri, projection, selection + "=?", selectionArgs, null);
        if (cursor != null) {
            while (cursor.moveToNext()) {
                id = Long.parseLong(cursor.getString(cursor.getColumnIndex(MediaStore.Audio.Media._ID)));
            }
            cursor.close();
        }
        return id;
    }

    /**
     * Asks the system for a delete-consent PendingIntent covering all given content URIs and
     * launches it. The user's answer comes back to onActivityResult with REQUEST_PERM_DELETE. If
     * sending fails, this only prints the stack trace.
     */
    private void requestDeletePermission(Context context, List<Uri> uriPdfList) {
        PendingIntent pi = MediaStore.createDeleteRequest(context.getContentResolver(), uriPdfList);
        try {
            startIntentSenderForResult(pi.getIntentSender(), REQUEST_PERM_DELETE,
                    null, 0, 0, 0);
        } catch (IntentSender.SendIntentException e) {
            e.printStackTrace();
        }
    }

    /**
     * Shows a DeleteDialog for the path. Its delete callback takes one of two routes, depending on
     * Util.isLatestVersion().
     */
    public void deleteConfirmationDialog(final String path) {
        DeleteDialog dialog = new DeleteDialog(new DeleteDialog.OnClickListener() {
            @Override
            public void delete() {

                // The path is wrapped in a one-item list and passed to deleteThisFiles. The
                // success callback below runs only after the user confirms in the system dialog.
                if (Util.isLatestVersion()) {
                    ArrayList<String> itemPathList = new ArrayList<>();
                    itemPathList.add(path);
                    deleteThisFiles(itemPathList, new FileDeleteListner() {
                        @Override
                        public void onDeleteSuccess() {
                            try {

                                // Refreshing updates the list the adapter reads, so setting the
                                // adapter again makes the pager build its pages from the new
                                // contents.
                                MyVideosActivity.getInstance().mRefeshData(selectedposition);
                                view_pager.setAdapter(imagesAdapter);

                                if (MyVideosActivity.getInstance().mGetSizeofList() == 0) {
                                    onBackPressed();

                                } else {
                                    view_pager.setAdapter(imagesAdapter);
                                    // Example: with 3 videos, deleting index 2 leaves size 2,
                                    // which is not greater than 2, so selectedposition drops to 1,
                                    // the new last page. Deleting index 0 of 3 leaves size 2 > 0,
                                    // so the pager stays on index 0, now the former second video.
                                    if (MyVideosActivity.getInstance().mGetSizeofList() > selectedposition) {
                                        try {
                                            view_pager.setCurrentItem(selectedposition);
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                    } else {
                                        selectedposition = selectedposition - 1;
                                        view_pager.setCurrentItem(selectedposition);
                                        if (MyVideosActivity.getInstance().mGetSizeofList() == 1) {
                                            onResume();
                                        }

                                    }
                                }


                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }

                        // onActivityResult has already shown the failure toast before this runs;
                        // the list and pager stay as they were.
                        @Override
                        public void onDeleteFail() {

                        }
                    });


                } else {
                    // Direct route, taken when Util.isLatestVersion() is false; nothing happens if
                    // the file does not exist.
                    File file = new File(path);
                    if (file.exists()) {
                        Uri videoUri = Util.getContentVideoUri();
                        // Looks up the video's MediaStore row by matching its data column to the
                        // exact path.
                        String selection = MediaStore.Video.Media.DATA + " = ?";
                        String[] selectionArgs = new String[]{path};

                        ContentResolver contentResolver = getContentResolver();
                        Cursor c = contentResolver.query(videoUri,
                                new String[]{
                                        MediaStore.Video.Media._ID},
                                selection, selectionArgs, null);
                        if (c != null) {
                            if (c.moveToFirst()) {
                                // With a row found, the video is deleted through its content URI,
                                // then the list is refreshed and a page picked the same way as in
                                // the route above.
                                long id = c.getLong(c.getColumnIndexOrThrow(MediaStore.Video.Media._ID));
                                Uri deleteUri = ContentUris.withAppendedId(videoUri, id);
                                contentResolver.delete(deleteUri, null, null);

                                MyVideosActivity.getInstance().mRefeshData(selectedposition);

                                if (MyVideosActivity.getInstance().mGetSizeofList() == 0) {
                                    onBackPressed();
                                } else {
                                    view_pager.setAdapter(imagesAdapter);

                                    if (MyVideosActivity.getInstance().mGetSizeofList() > selectedposition) {
                                        try {
                                            view_pager.setCurrentItem(selectedposition);
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                    } else {
                                        selectedposition = selectedposition - 1;
                                        view_pager.setCurrentItem(selectedposition);

                                        if (MyVideosActivity.getInstance().mGetSizeofList() == 1) {
                                            onResume();
                                        }

                                    }
                                }

                                Log.e("test", " file deleted...");

                            } else {
                                try {

                                    // With no MediaStore row, the file itself is deleted. Scanning
                                    // the path afterwards lets the media store record that it is
                                    // gone; the scan listener does nothing.
                                    boolean deleted = file.delete();
                                    if (deleted) {
                                        MediaScannerConnection.OnScanCompletedListener mediaScannerConnectionListener = new MediaScannerConnection.OnScanCompletedListener() {
                                            @Override
                                            public void onScanCompleted(String path, Uri uri) {
                                            }
                                        };
                                        MediaScannerConnection.scanFile(ViewVideoActivity.this, new String[]{path}, null, mediaScannerConnectionListener);

                                        MyVideosActivity.getInstance().mRefeshData(selectedposition);

                                        if (MyVideosActivity.getInstance().mGetSizeofList() == 0) {
                                            onBackPressed();
                                        } else {
                                            view_pager.setAdapter(imagesAdapter);

                                            if (MyVideosActivity.getInstance().mGetSizeofList() > selectedposition) {
                                                try {
                                                    view_pager.setCurrentItem(selectedposition);
                                                } catch (Exception e) {
                                                    e.printStackTrace();
                                                }
                                            } else {
                                                selectedposition = selectedposition - 1;
                                                view_pager.setCurrentItem(selectedposition);
                                                if (MyVideosActivity.getInstance().mGetSizeofList() == 1) {
                                                    onResume();
                                                }

                                            }
                                        }
                                    } else {
                                        // If deletion fails, this only logs; the list and pager
                                        // are not touched.
                                        Log.e("test", " file not deleted or not found...");
                                    }

                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }

                            // The cursor is closed after either branch; a null cursor skips all
                            // deletion work.
                            c.close();
                        }
                    }

                }
            }
        });
        dialog.show(getSupportFragmentManager(), "");
    }

    /**
     * Converts each path to a video content URI through getFilePathToMediaID, then sends one
     * delete request for all of them. The listener is stored first, so it is replaced even when
     * the list is null or empty and no request follows.
     */
    public void deleteThisFiles(ArrayList<String> filepaths, FileDeleteListner mFileDeleteListner) {
        this.mFileDeleteListner = mFileDeleteListner;

        if (filepaths != null && filepaths.size() > 0) {
            ArrayList<Uri> uriArrayList = new ArrayList<>();
            for (int i = 0; i < filepaths.size(); i++) {
                String filePath = filepaths.get(i);
                File file = new File(filePath);
                String absolutePath = file.getAbsolutePath();
                // A path with no matching row gives ID 0, which is appended to the URI as is.
                long uri = getFilePathToMediaID(absolutePath, this);
                Uri tempUri = ContentUris.withAppendedId(MediaStore.Video.Media.getContentUri("external"),
                        uri);
                uriArrayList.add(tempUri);

                // The request goes out once, after the last URI is added, so every path shares one
                // consent dialog. Below Android R no request is sent from here, so the listener is
                // not called from this method.
                if (i == filepaths.size() - 1 && Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    requestDeletePermission(this, uriArrayList);
                }
            }
        }
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_view_video;
    }

    @Override
    public void initView(Bundle savedInstanceState) {


        // The extra holds an index into videoPaths, not a path, and defaults to 0.
        photoindex = getIntent().getIntExtra("SELECTED_PATH", 0);
        path = MyVideosActivity.getInstance().videoPaths.get(photoindex).getPath();
        selectedposition = photoindex;
        // Any exception while setting up the pager closes the activity.
        try {

            imagesAdapter = new ImagesAdapter(getSupportFragmentManager(), ViewVideoActivity.this, MyVideosActivity.getInstance().videoPaths);
            view_pager.setAdapter(imagesAdapter);
            view_pager.setCurrentItem(photoindex);
            view_pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageSelected(int position) {
                    // Keeps the current index and path matched to the page the user settled on.
                    selectedposition = position;
                    path = MyVideosActivity.getInstance().videoPaths.get(position).getPath();
                }

                @Override
                public void onPageScrollStateChanged(int state) {

                }

                @Override
                public void onPageScrolled(int position, float positionOffset,
                                           int positionOffsetPixels) {
                    // During a drag, position is the page at the left edge of the scroll offset,
                    // so selectedposition can briefly name the previous page.
                    selectedposition = position;
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            onBackPressed();

        }


    }

    /**
     * RESULT_OK shows a success toast and calls onDeleteSuccess. Any other result, including the
     * user cancelling, shows a failure toast and calls onDeleteFail. Neither happens if no
     * listener is stored.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == REQUEST_PERM_DELETE) {
            if (resultCode == RESULT_OK) {
                if (mFileDeleteListner != null) {
                    Toast.makeText(this, "Deleted successfully! Refreshing...", Toast.LENGTH_SHORT).show();
                    mFileDeleteListner.onDeleteSuccess();
                }
            } else {
                if (mFileDeleteListner != null) {
                    Toast.makeText(this, "Failed to delete!", Toast.LENGTH_SHORT).show();
                    mFileDeleteListner.onDeleteFail();
                }
            }
        }
    }

    /**
     * Finishes the activity directly instead of calling the default back handling; the delete flow
     * also uses this to close when the list becomes empty.
     */
    @Override
    public void onBackPressed() {
        finish();
    }


    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }


    /**
     * Creates a VideoViewFragment for each position, from that video's index and path. It keeps
     * the list it is given rather than a copy, so the count follows changes MyVideosActivity makes
     * to it.
     */
    public class ImagesAdapter extends FragmentStatePagerAdapter {

        public Context context;

        public ArrayList<Videos> pagerdata;

        public ImagesAdapter(FragmentManager fm, Context context, ArrayList<Videos> pagerdata) {
            super(fm);
            this.context = context;
            this.pagerdata = pagerdata;
        }


        @Override
        public int getCount() {
            return pagerdata.size();
        }

        @Override
        public Fragment getItem(int position) {
            return VideoViewFragment.newInstance(position, pagerdata.get(position).getPath());
        }

    }


    /**
     * Delete outcome callback, called only from onActivityResult for REQUEST_PERM_DELETE.
     */
    public interface FileDeleteListner {
        void onDeleteSuccess();

        void onDeleteFail();
    }

    /**
     * One handler for three buttons. Each case first checks Global.isFastClick() and ignores the
     * tap when it returns true.
     */
    @OnClick({R.id.mIvBack, R.id.mBtmShare, R.id.mBtmDelete})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.mIvBack:

                if (Global.isFastClick()) {
                    return;
                }
                onBackPressed();

                break;
            case R.id.mBtmShare:

                if (Global.isFastClick()) {
                    return;
                }

                shareImage();
                break;
            case R.id.mBtmDelete:

                if (Global.isFastClick()) {
                    return;
                }
                // Deletes the video on the current page, found through selectedposition.
                deleteConfirmationDialog(MyVideosActivity.getInstance().videoPaths.get(selectedposition).getPath());
                break;
        }
    }

    /**
     * Shares the current video through a chooser. Nothing happens when the list is empty or
     * selectedposition is past its end.
     */
    public void shareImage() {
        if (MyVideosActivity.getInstance().videoPaths.size() == 0) {

        } else if (MyVideosActivity.getInstance().videoPaths.size() > selectedposition) {
            String share_path = MyVideosActivity.getInstance().videoPaths.get(selectedposition).getPath();
            Intent share = new Intent(Intent.ACTION_SEND);
            share.putExtra(Intent.EXTRA_SUBJECT, "Video Maker");
            share.setType("video/*");
            // The file is turned into a Uri by Global.getUri, and read permission is granted so
            // the receiving app can open it.
            Uri contentUri = Global.getUri(this, new File(share_path));
            share.putExtra(Intent.EXTRA_STREAM, contentUri);
            share.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            startActivity(Intent.createChooser(share, "Where to Share?"));
            CC.ThirdParty();
        }
    }

}
