/*
 * Looks up the collage views in an inflated GridActivity layout, stores them in the activity's
 * fields, and gives each of the nine buttons a click listener that forwards to one of the
 * activity's three handlers. All lookups happen in the constructor, so the layout must already be
 * set; a missing or wrongly typed view makes the lookup throw with the quoted description. Each
 * clickable view is also kept in a field here so unbind() can remove its listener and drop the
 * reference, and unbind() may run only once per binding.
 */
package com.android.videocollagemaker;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.puzzle.PuzzleView;

/**
 * Binds the collage, its area and the save button, routes save to onSaveClicked(), back and the
 * four option buttons to onViewClicked(View), which switches on the view id, and music, sticker
 * and text to onToolClicked(View).
 */
public class GridActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind(); a null value is how a repeated unbind() is detected.
     */
    public GridActivity target;

    /**
     * Kept only for unbind() to remove the save button's listener; the view fields below do the
     * same for their buttons.
     */
    public View viewSave;

    public View viewBack;

    public View viewLayout;

    public View viewBorder;

    public View viewSpacing;

    public View viewRatio;

    public View viewMusic;

    public View viewSticker;

    public View viewText;

    public GridActivity_ViewBinding(GridActivity target) {
        // Searches the whole window from its decor view, so the activity's content view must
        // already be set.
        this(target, target.getWindow().getDecorView());
    }

    public GridActivity_ViewBinding(final GridActivity target, View source) {
        this.target = target;

        View view;
        // Throws if the view is absent or is not a PuzzleView, naming the field in the message.
        target.puzzleView = Utils.findRequiredViewAsType(source, R.id.puzzle_view, "field 'puzzleView'", PuzzleView.class);
        target.flv = Utils.findRequiredViewAsType(source, R.id.flv, "field 'flv'", ConstraintLayout.class);
        // The save button is both a bound field and a click target, so one lookup serves both: the
        // same view object is cast into mBtnSave and then given the listener.
        view = Utils.findRequiredView(source, R.id.mBtnSave, "field 'mBtnSave' and method 'onSaveClicked'");
        target.mBtnSave = Utils.castView(view, R.id.mBtnSave, "field 'mBtnSave'", TextView.class);
        viewSave = view;
        // The debouncing listener lets one click through and ignores further clicks until a
        // re-enable posted to the main thread runs, so a fast double tap calls onSaveClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onSaveClicked();
            }
        });
        // Back and the four option buttons share one handler and pass the tapped view, so the
        // activity must tell them apart by id.
        view = Utils.findRequiredView(source, R.id.mIvBack, "method 'onViewClicked'");
        viewBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.mTvLayout, "method 'onViewClicked'");
        viewLayout = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.mTvBorder, "method 'onViewClicked'");
        viewBorder = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.mTvSpacing, "method 'onViewClicked'");
        viewSpacing = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.mTvRatio, "method 'onViewClicked'");
        viewRatio = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.mTvMusic, "method 'onToolClicked'");
        viewMusic = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onToolClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.mTvSticker, "method 'onToolClicked'");
        viewSticker = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onToolClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.mTvText, "method 'onToolClicked'");
        viewText = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onToolClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        GridActivity target = this.target;
        // Reading and clearing target first makes a second call fail here, rather than with a null
        // pointer on the view fields cleared below.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clears the activity's fields so it no longer holds these views after unbinding.
        target.puzzleView = null;
        target.flv = null;
        target.mBtnSave = null;

        // Each anonymous listener captures the target, so removing it cuts the link from the view
        // back to the activity.
        viewSave.setOnClickListener(null);
        viewSave = null;
        viewBack.setOnClickListener(null);
        viewBack = null;
        viewLayout.setOnClickListener(null);
        viewLayout = null;
        viewBorder.setOnClickListener(null);
        viewBorder = null;
        viewSpacing.setOnClickListener(null);
        viewSpacing = null;
        viewRatio.setOnClickListener(null);
        viewRatio = null;
        viewMusic.setOnClickListener(null);
        viewMusic = null;
        viewSticker.setOnClickListener(null);
        viewSticker = null;
        viewText.setOnClickListener(null);
        viewText = null;
    }
}
