/*
 * Lists the files in the app's output folder in a two-column staggered grid, newest first. Tapping
 * an item opens ViewVideoActivity, sometimes after an ad. initView fills videoPaths through
 * getCreationFiles before building the adapter, which receives that same list; mRefeshData later
 * shrinks this list and redraws the grid. While scanning, files whose metadata report no video
 * track are deleted. The static instance lets other screens reach the live list through
 * getInstance, mGetSizeofList and mRefeshData.
 */
package com.android.videocollagemaker;

import android.content.Context;
import android.content.Intent;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.Ads.CC;
import com.android.Ads.FullNativeAdvance;
import com.android.Ads.InterstitialAdListener;
import com.android.Ads.MiddleInterstitialManager;
import com.android.Ads.NativeAdListener;
import com.android.Ads.SmallNativeAdvance;
import com.android.adapter.MyAlbumVideoAdapter;
import com.android.base.BaseActivity;
import com.android.model.Videos;
import com.android.puzzle.FileUtils;
import com.android.utils.Global;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;

public class MyVideosActivity extends BaseActivity {
  @BindView(R.id.myalbum_video_list)
  public RecyclerView videoRecycler;
  @BindView(R.id.myalbum_line_empty)
  public LinearLayout lineEmpty;
  public Context myContext;
  public ArrayList<Videos> videoPaths = new ArrayList<>();
  public MyAlbumVideoAdapter adapter;
  /**
   * Index of the last tapped item; getNextActivity sends it as an int extra named "SELECTED_PATH",
   * not as a path string.
   */
  public int pos;

  public static MyVideosActivity myVideosActivity;

  /**
   * Returns the most recently initialized instance, or null before any initView has run and once
   * that instance is destroyed.
   */
  public static MyVideosActivity getInstance() {
    return myVideosActivity;
  }

  private void getNextActivity() {
    Intent intent = new Intent(myContext, ViewVideoActivity.class);
    intent.putExtra("SELECTED_PATH", pos);
    startActivity(intent);
  }

  /**
   * Fallback when the interstitial fails to load. Both a load failure and closing the ad continue
   * to the next screen. An ad click only sets a flag, and onRestart moves on once the user comes
   * back.
   */
  private void showFullNativeAd() {
    FullNativeAdvance.showNativeAdDialog(MyVideosActivity.this, new NativeAdListener() {
      @Override
      public void onAdFailedToLoad() {
        getNextActivity();
      }

      @Override
      public void onAdClosed() {
        getNextActivity();
      }

      @Override
      public void onAdClicked() {
        FullNativeAdvance.isFromAdClick = true;
      }
    });
  }

  @Override
  public void initView(Bundle savedInstanceState) {
  SmallNativeAdvance.mSmallNative(this, (FrameLayout) findViewById(R.id.fl_adplaceholdersmall));

    myContext = this;
    // Set before the scan and the adapter, so getInstance returns this screen from here on.
    myVideosActivity = this;

    // Must run before the adapter is built, because the adapter shows whatever videoPaths holds at
    // that point.
    getCreationFiles(FileUtils.getFolderName(this));

    videoRecycler.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
    adapter = new MyAlbumVideoAdapter(myContext, videoPaths, new MyAlbumVideoAdapter.MyAlbumVideoAdapterCallBackInterface() {
      @Override
      public void itemClick(int position, String path) {
        pos = position;
        if (CC.isNetworkConnected(MyVideosActivity.this)) {
          // Example, if nothing else changes the shared counter: with counter1 = 3 and counter
          // starting at 0, taps 1 to 3 increment counter and go straight on. Tap 4 finds them
          // equal, shows the interstitial and resets counter to 0.
          if (CC.counter == CC.counter1) {
            MiddleInterstitialManager.getSharedInstance().showInterstitialAd(MyVideosActivity.this, new InterstitialAdListener() {
              @Override
              public void onAdFailedToLoad() {
                showFullNativeAd();
              }

              @Override
              public void onAdClosed() {
                getNextActivity();
              }
            });
            // The reset happens as soon as the ad is requested, whether it then shows, fails or is
            // closed.
            CC.counter = 0;
          } else {
            CC.counter++;
            getNextActivity();
          }
        } else {
          // Without a network connection, no ad is tried and the counter is left unchanged.
          getNextActivity();
        }
      }
    });
    videoRecycler.setAdapter(adapter);
    // The empty-state view and the grid are never both visible.
    if (videoPaths.size() > 0) {
      videoRecycler.setVisibility(View.VISIBLE);
      lineEmpty.setVisibility(View.GONE);
    } else {
      videoRecycler.setVisibility(View.GONE);
      lineEmpty.setVisibility(View.VISIBLE);
    }

  }

  /**
   * Appends to videoPaths and never clears it, so a second call adds duplicate entries. A missing
   * or unreadable folder makes listFiles return null, and the list then stays as it was.
   */
  public void getCreationFiles(String FolderName) {

    File directory = new File(FolderName);
    File[] files = directory.listFiles();
    if (files != null && files.length > 1) {
      // newest first
      Arrays.sort(files, new Comparator<File>() {
        public int compare(File f1, File f2) {
          long k = f1.lastModified();
          long k1 = f2.lastModified();
          if (k1 < k) {
            return -1;
          } else if (k < k1) {
            return 1;
          }
          return 0;
        }
      });
    }
    if (files != null) {
      for (int i = 0; i < files.length; i++) {
        Videos bean = new Videos();
        bean.setPath(files[i].getPath());
        bean.setChecked(false);
        // Files for which isVideoOrUnreadable returns false are deleted from disk, not just
        // hidden; a file that cannot be read just now is kept.
        if (isVideoOrUnreadable(files[i].getPath())) {
          videoPaths.add(bean);
        } else {
          File fdelete = new File(files[i].getPath());
          if (fdelete.exists()) {
            fdelete.delete();
          }
        }
      }
    }
  }

  /**
   * Returns false only when the metadata of a readable file does not report "yes" for having a
   * video track. Any exception, for example an unreadable file, gives true.
   */
  private boolean isVideoOrUnreadable(String Path) {
    MediaMetadataRetriever metaRetriever = new MediaMetadataRetriever();
    try {
      metaRetriever.setDataSource(myContext, Uri.parse(Path));
      String hasVideo = metaRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_HAS_VIDEO);
      boolean isVideo = "yes".equals(hasVideo);
      return isVideo;
    } catch (Exception e) {
      e.printStackTrace();
    } finally {
      try {
        metaRetriever.release();
      } catch (Exception e) {
        e.printStackTrace();
      }
    }
    // Reached only after an exception.
    return true;
  }

  @Override
  public int getLayoutId() {
    return R.layout.activity_my_videos;
  }

  @OnClick(R.id.mIvBack)
  public void onViewClicked() {
    finish();
  }

  public int mGetSizeofList() {
    return videoPaths.size();
  }

  /**
   * pos is an index into videoPaths and hides the field of the same name. An index outside the
   * list throws, while an already empty list only shows the empty view.
   */
  public void mRefeshData(int pos) {
    if (videoPaths.size() > 0) {
      videoPaths.remove(pos);
      if (videoPaths.size() > 0) {
        videoRecycler.setVisibility(View.VISIBLE);
        lineEmpty.setVisibility(View.GONE);
      } else {
        videoRecycler.setVisibility(View.GONE);
        lineEmpty.setVisibility(View.VISIBLE);
      }
      // The whole list is redrawn, because every item after the removed one has a new position.
      adapter.notifyDataSetChanged();

    } else {
      videoRecycler.setVisibility(View.GONE);
      lineEmpty.setVisibility(View.VISIBLE);
    }
  }

  /**
   * Shares the file through a Uri from Global.getUri. The read grant lets the receiving app open
   * that Uri. CC.ThirdParty is called right after the chooser starts.
   */
  public void shareImage(String selectedImagePath) {
    Intent shareIntent = new Intent(Intent.ACTION_SEND);
    shareIntent.putExtra(Intent.EXTRA_SUBJECT, "Video Maker");
    shareIntent.setType("video/*");
    File selectedImagePath1 = new File(selectedImagePath);
    Uri uriFile = Global.getUri(MyVideosActivity.this, selectedImagePath1);
    shareIntent.putExtra(Intent.EXTRA_STREAM, uriFile);
    shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
    startActivity(Intent.createChooser(shareIntent, "Where to Share?"));
    CC.ThirdParty();
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    // Lets the closed screen be freed; a newer instance keeps its place.
    if (myVideosActivity == this) {
      myVideosActivity = null;
    }
  }

  @Override
  public void onRestart() {
    super.onRestart();
    if (FullNativeAdvance.isFromAdClick) {
      FullNativeAdvance.isFromAdClick = false;
      getNextActivity();
    }
  }

  /**
   * Callback pair for reporting whether a file delete succeeded or failed.
   */
  public interface FileDeleteListner {
    void onDeleteSuccess();

    void onDeleteFail();

  }
}
