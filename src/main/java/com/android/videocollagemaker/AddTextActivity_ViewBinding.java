/*
 * Looks up the views of an AddTextActivity layout, stores them in the activity's fields and
 * attaches click handling, then undoes all of it on unbind. Either constructor does every lookup
 * and listener setup at once. Each clickable view is also kept in a field of this class so unbind
 * can detach its listener later. Every listener forwards to the activity's single onViewClicked
 * method with the clicked view, so that method must tell the views apart. unbind works only once
 * and must follow construction.
 */
package com.android.videocollagemaker;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.card.MaterialCardView;

public class AddTextActivity_ViewBinding implements Unbinder {
    /**
     * Activity whose fields are filled; set to null by unbind, which is how a second unbind call
     * is detected.
     */
    public AddTextActivity target;

    /**
     * The twelve View fields hold each view that got a click listener, so unbind can remove the
     * listener without looking the view up again.
     */
    public View view7f0a017b;

    public View view7f0a0151;

    public View view7f0a0150;

    public View view7f0a0156;

    public View view7f0a0152;

    public View view7f0a0154;

    public View view7f0a0155;

    public View view7f0a0158;

    public View view7f0a0157;

    public View view7f0a0128;

    public View view7f0a0162;

    public View view7f0a0153;

    /**
     * Uses the window's decor view as the search root, so the whole activity layout is searched;
     * the activity's content must already be set, or the required lookups below fail.
     */
    public AddTextActivity_ViewBinding(AddTextActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * source is the root searched for every id. A missing or wrongly typed view makes the Utils
     * lookup throw, and the quoted description names the field or method in that error.
     */
    public AddTextActivity_ViewBinding(final AddTextActivity target, View source) {
        this.target = target;

        // These lookups only assign fields; the views get no listener here, so unbind needs no
        // stored reference for them.
        target.mEvMain = Utils.findRequiredViewAsType(source, R.id.mEvMain, "field 'mEvMain'", EditText.class);
        target.mMcvColor = Utils.findRequiredViewAsType(source, R.id.mMcvColor, "field 'mMcvColor'", MaterialCardView.class);
        target.mCVTextStyle = Utils.findRequiredViewAsType(source, R.id.mCVTextStyle, "field 'mCVTextStyle'", MaterialCardView.class);
        target.mCVTextWidth = Utils.findRequiredViewAsType(source, R.id.mCVTextWidth, "field 'mCVTextWidth'", MaterialCardView.class);
        // The view is looked up once as a plain View so the same object can be cast into the
        // field, remembered for unbind, and given a listener.
        View view = Utils.findRequiredView(source, R.id.mTxtClr, "field 'mTxtClr' and method 'onViewClicked'");
        target.mTxtClr = Utils.castView(view, R.id.mTxtClr, "field 'mTxtClr'", TextView.class);
        view7f0a017b = view;
        // ButterKnife's DebouncingOnClickListener ignores rapid repeated clicks and passes each
        // accepted one to doClick, which hands the view on so onViewClicked can branch on it.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.recyclerViewfont = Utils.findRequiredViewAsType(source, R.id.recyclerViewfont, "field 'recyclerViewfont'", RecyclerView.class);
        target.recyclerViewColor = Utils.findRequiredViewAsType(source, R.id.recyclerViewColor, "field 'recyclerViewColor'", RecyclerView.class);
        // Same pattern repeats for each image control below: look up, cast into the activity
        // field, remember for unbind, attach the shared forwarding listener.
        view = Utils.findRequiredView(source, R.id.mIVCap, "field 'mIVCap' and method 'onViewClicked'");
        target.mIVCap = Utils.castView(view, R.id.mIVCap, "field 'mIVCap'", ImageView.class);
        view7f0a0151 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.mIVCaml_cas, "field 'mIVCamlCas' and method 'onViewClicked'");
        target.mIVCamlCas = Utils.castView(view, R.id.mIVCaml_cas, "field 'mIVCamlCas'", ImageView.class);
        view7f0a0150 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.mIVsmall_cas, "field 'mIVsmallCas' and method 'onViewClicked'");
        target.mIVsmallCas = Utils.castView(view, R.id.mIVsmall_cas, "field 'mIVsmallCas'", ImageView.class);
        view7f0a0156 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.mIVStyle, "field 'mIVStyle' and method 'onViewClicked'");
        target.mIVStyle = Utils.castView(view, R.id.mIVStyle, "field 'mIVStyle'", ImageView.class);
        view7f0a0152 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.mIVbold, "field 'mIVbold' and method 'onViewClicked'");
        target.mIVbold = Utils.castView(view, R.id.mIVbold, "field 'mIVbold'", ImageView.class);
        view7f0a0154 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.mIVitalic, "field 'mIVitalic' and method 'onViewClicked'");
        target.mIVitalic = Utils.castView(view, R.id.mIVitalic, "field 'mIVitalic'", ImageView.class);
        view7f0a0155 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.mIVunderline, "field 'mIVunderline' and method 'onViewClicked'");
        target.mIVunderline = Utils.castView(view, R.id.mIVunderline, "field 'mIVunderline'", ImageView.class);
        view7f0a0158 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.mIVstrike, "field 'mIVstrike' and method 'onViewClicked'");
        target.mIVstrike = Utils.castView(view, R.id.mIVstrike, "field 'mIVstrike'", ImageView.class);
        view7f0a0157 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // From here the views are bound only for clicks: the activity gets no field for them, but
        // they are still remembered so their listeners can be cleared.
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
        view7f0a0128 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.mMBtnSave, "method 'onViewClicked'");
        view7f0a0162 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Last binding; if any earlier lookup threw, the constructor stops there and later fields
        // stay null.
        view = Utils.findRequiredView(source, R.id.mIVWidth, "method 'onViewClicked'");
        view7f0a0153 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    /**
     * Clears the activity's view fields and detaches every listener this binding attached, so the
     * views no longer call back into the activity.
     */
    @Override
    public void unbind() {
        AddTextActivity target = this.target;
        // A second call finds target already null and throws instead of clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // target is cleared before the fields so that a later call fails at the check above even
        // though this call continues on the local copy.
        this.target = null;

        // Only the fields this binding filled are reset; the click-only views never had fields in
        // the activity.
        target.mEvMain = null;
        target.mMcvColor = null;
        target.mCVTextStyle = null;
        target.mCVTextWidth = null;
        target.mTxtClr = null;
        target.recyclerViewfont = null;
        target.recyclerViewColor = null;
        target.mIVCap = null;
        target.mIVCamlCas = null;
        target.mIVsmallCas = null;
        target.mIVStyle = null;
        target.mIVbold = null;
        target.mIVitalic = null;
        target.mIVunderline = null;
        target.mIVstrike = null;

        // Each listener is set to null before the reference is dropped; dropping only the
        // reference would leave the view holding a listener that still points at the activity.
        view7f0a017b.setOnClickListener(null);
        view7f0a017b = null;
        view7f0a0151.setOnClickListener(null);
        view7f0a0151 = null;
        view7f0a0150.setOnClickListener(null);
        view7f0a0150 = null;
        view7f0a0156.setOnClickListener(null);
        view7f0a0156 = null;
        view7f0a0152.setOnClickListener(null);
        view7f0a0152 = null;
        view7f0a0154.setOnClickListener(null);
        view7f0a0154 = null;
        view7f0a0155.setOnClickListener(null);
        view7f0a0155 = null;
        view7f0a0158.setOnClickListener(null);
        view7f0a0158 = null;
        view7f0a0157.setOnClickListener(null);
        view7f0a0157 = null;
        view7f0a0128.setOnClickListener(null);
        view7f0a0128 = null;
        view7f0a0162.setOnClickListener(null);
        view7f0a0162 = null;
        view7f0a0153.setOnClickListener(null);
        view7f0a0153 = null;
    }
}
