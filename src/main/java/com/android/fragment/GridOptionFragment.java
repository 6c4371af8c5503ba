/*
 * Shows one of four option panels for the grid editor, chosen by the number passed to newInstance:
 * a horizontal list of layouts, a grid padding slider, a piece padding slider, or a list of aspect
 * ratios. onCreate reads that number, and onViewCreated makes the matching panel visible through
 * mSetVisibility and wires its listener. Each listener forwards the user's choice to the activity
 * returned by GridActivity.getInstance(). That activity is the shared state: it supplies the photo
 * count, current theme and current paddings, and it receives every change.
 */
package com.android.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.SeekBar;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.android.adapter.PuzzleAdapter;
import com.android.adapter.RatioAdapter;
import com.android.base.BaseFragment;
import com.android.puzzle.PuzzleLayout;
import com.android.puzzle.PuzzleUtils;
import com.android.puzzle.layout.slant.SlantPuzzleLayout;
import com.android.videocollagemaker.GridActivity;
import com.app.video.collage.maker.R;

public class GridOptionFragment extends BaseFragment {

    /**
     * Panel selector read from the "num" argument: 0 layouts, 1 grid padding, 2 piece padding, 3
     * ratios.
     */
    public int mNum;
    @BindView(R.id.layout_recycler)
    public RecyclerView layoutRecyclerView;
    @BindView(R.id.ratio_recycler)
    public RecyclerView ratioRecycler;
    public RatioAdapter ratioAdapter;
    @BindView(R.id.mRLPadding)
    public RelativeLayout mRLPadding;
    @BindView(R.id.mRLPeacePadding)
    public RelativeLayout mRLPeacePadding;
    @BindView(R.id.seek_grid_padding)
    public SeekBar seekViewPadding;
    @BindView(R.id.seek_piece_padding)
    public SeekBar seekPiecePadding;

    /**
     * Icons for the ratio list, handed to RatioAdapter together with the ratioArray strings.
     */
    public int[] ratioImages = new int[]{R.drawable.one_one, R.drawable.four_five, R.drawable.nine_sixteen, R.drawable.sixteen_nine,
            R.drawable.two_one, R.drawable.five_three, R.drawable.two_three, R.drawable.three_one, R.drawable.one_two};

    public GridOptionFragment() {
    }

    /**
     * For steps 0 to 2, exactly one of the three panels is shown, and the ratio list is hidden
     * after the switch. Step 3 hides those panels, shows the ratio list and returns early so the
     * list stays visible. Any other value changes nothing.
     */
    private void mSetVisibility(int step) {
        switch (step) {
            case 0:
                layoutRecyclerView.setVisibility(View.VISIBLE);
                this.mRLPadding.setVisibility(View.GONE);
                mRLPeacePadding.setVisibility(View.GONE);
                break;
            case 1:
                layoutRecyclerView.setVisibility(View.GONE);
                mRLPeacePadding.setVisibility(View.GONE);
                this.mRLPadding.setVisibility(View.VISIBLE);
                break;
            case 2:
                mRLPeacePadding.setVisibility(View.VISIBLE);
                layoutRecyclerView.setVisibility(View.GONE);
                this.mRLPadding.setVisibility(View.GONE);
                break;
            case 3:
                layoutRecyclerView.setVisibility(View.GONE);
                mRLPeacePadding.setVisibility(View.GONE);
                this.mRLPadding.setVisibility(View.GONE);

                ratioRecycler.setVisibility(View.VISIBLE);
                return;
            default:
                return;
        }
        ratioRecycler.setVisibility(View.GONE);
    }


    public static GridOptionFragment newInstance(int num) {
        GridOptionFragment fragment = new GridOptionFragment();
        Bundle args = new Bundle();
        args.putInt("num", num);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_grid_option;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments this falls back to 1, the grid padding panel.
        mNum = getArguments() != null ? getArguments().getInt("num") : 1;

    }

    @Override
    public View onViewCreated(View view) {
        if (mNum == 0) {
            mSetVisibility(0);

            PuzzleAdapter adapter = new PuzzleAdapter(getActivity(), "grid");
            // Highlights the layout of the current theme.
            adapter.setPos(GridActivity.getInstance().themeId);
            layoutRecyclerView.setAdapter(adapter);
            layoutRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
            layoutRecyclerView.setHasFixedSize(true);

            // The layouts offered depend on the number of photos, taken from the size of
            // bitmapPaint.
            adapter.refreshData(PuzzleUtils.getPuzzleLayouts(GridActivity.getInstance().bitmapPaint.size()), null);
            adapter.setOnItemClickListener(new PuzzleAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(PuzzleLayout puzzleLayout, int position) {
                    // Rebuilds the chosen layout, with type 0 for slant layouts and 1 otherwise,
                    // plus the photo count and the clicked position. It then hands the layout and
                    // position to mSetlayout.
                    PuzzleLayout reLayout = PuzzleUtils.getPuzzleLayout(puzzleLayout instanceof SlantPuzzleLayout ? 0 : 1, GridActivity.getInstance().bitmapPaint.size(), position);
                    GridActivity.getInstance().mSetlayout(reLayout, position);
                }
            });
        } else if (mNum == 1) {

            mSetVisibility(1);


            seekViewPadding.setMax(70);

            // Records the slider's progress before it is restored below, so curViewPad holds the
            // layout's initial progress, not the restored value.
            GridActivity.getInstance().curViewPad = seekViewPadding.getProgress();
            // Restores the slider from the activity's current value, truncated to int; zero or
            // less falls back to 2. The listener is attached only afterwards, so restoring does
            // not call mSetGridPadding.
            int pad = (int) GridActivity.getInstance().getPuzzRadian();
            if (pad > 0)
                seekViewPadding.setProgress(pad);
            else
                seekViewPadding.setProgress(2);

            seekViewPadding.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                @Override
                public void onProgressChanged(SeekBar seekBar, int progress, boolean b) {
                    float scale = getResources().getDisplayMetrics().density;
                    // Odd values are rounded up to even, then converted from dp to pixels with
                    // rounding. For example, progress 3 at density 2.0 becomes 4, and (int)(8 +
                    // 0.5) gives 8 pixels.
                    if (progress % 2 != 0)
                        progress++;
                    int dps = (int) (progress * scale + 0.5f);
                    GridActivity.getInstance().mSetGridPadding(dps);
                }

                @Override
                public void onStartTrackingTouch(SeekBar seekBar) {

                }

                @Override
                public void onStopTrackingTouch(SeekBar seekBar) {

                }
            });

        } else if (mNum == 2) {
            mSetVisibility(2);

            // Follows the same order as the grid panel: progress is stored before the restore,
            // zero or less falls back to 1, and the listener comes afterwards so restoring does
            // not call mSetPeacePad.
            GridActivity.getInstance().curPiecePad = seekPiecePadding.getProgress();
            int pad = (int) GridActivity.getInstance().getPuzzPiece();

            if (pad > 0)
                seekPiecePadding.setProgress(pad);
            else
                seekPiecePadding.setProgress(1);

            seekPiecePadding.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                @Override
                public void onProgressChanged(SeekBar seekBar, int progress, boolean b) {
                    // Only even values are sent, with odd progress rounded up and no dp
                    // conversion; progress 5 sends 6, and progress 4 sends 4.
                    if (progress % 2 == 0) {
                        GridActivity.getInstance().mSetPeacePad(progress);
                    } else {
                        GridActivity.getInstance().mSetPeacePad(progress + 1);

                    }
                }

                @Override
                public void onStartTrackingTouch(SeekBar seekBar) {

                }

                @Override
                public void onStopTrackingTouch(SeekBar seekBar) {

                }
            });

        } else if (mNum == 3) {
            mSetVisibility(3);
            ratioView();
        }
        return view;
    }

    private void ratioView() {
        // Entries are read as "w:h" text by the position the adapter reports, apart from the
        // positions skipped in itemClick.
        final String[] ratioArray = getResources().getStringArray(R.array.ratioArray);
        LinearLayoutManager mRatioManager = new LinearLayoutManager(getActivity());
        mRatioManager.setOrientation(RecyclerView.HORIZONTAL);
        ratioRecycler.setLayoutManager(mRatioManager);

        ratioAdapter = new RatioAdapter(ratioArray, ratioImages, getActivity(), new RatioAdapter.RatioAdapterCallBackInterface() {
            @Override
            public void itemClick(int pos) {
                int width = 0;
                int height = 0;
                // these entries carry no numeric "w:h" ratio
                if (pos != 4 && pos != 7 && pos != 8) {
                    // "4:5" gives width 4 and height 5; a part that is not an integer would throw
                    // NumberFormatException.
                    width = Integer.valueOf(ratioArray[pos].split(":")[0]);
                    height = Integer.valueOf(ratioArray[pos].split(":")[1]);
                }
                // Height is passed before width here, and the skipped positions pass 0 for both.
                GridActivity.getInstance().mSetRation(pos, height, width);
            }
        });
        ratioRecycler.setAdapter(ratioAdapter);
    }
}
