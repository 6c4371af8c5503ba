package com.android.videocollagemaker;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.puzzle.PuzzleView;

/**
 * Binds the collage, its area and the save button, and routes back and the four option buttons to
 * onViewClicked(View), which switches on the view id.
 */
public class GridActivity_ViewBinding implements Unbinder {
    public GridActivity target;

    public View viewBack;

    public View viewLayout;

    public View viewBorder;

    public View viewSpacing;

    public View viewRatio;

    public GridActivity_ViewBinding(GridActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public GridActivity_ViewBinding(final GridActivity target, View source) {
        this.target = target;

        View view;
        target.puzzleView = Utils.findRequiredViewAsType(source, R.id.puzzle_view, "field 'puzzleView'", PuzzleView.class);
        target.flv = Utils.findRequiredViewAsType(source, R.id.flv, "field 'flv'", ConstraintLayout.class);
        target.mBtnSave = Utils.findRequiredViewAsType(source, R.id.mBtnSave, "field 'mBtnSave'", TextView.class);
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
    }

    @Override
    public void unbind() {
        GridActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.puzzleView = null;
        target.flv = null;
        target.mBtnSave = null;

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
    }
}
