/*
 * Connects a DeleteDialog to its inflated layout by finding the Cancel and Delete buttons by id
 * and storing them in the dialog's fields, then releases them later in unbind.
 */
package com.android.dialog;

import android.view.View;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.app.video.collage.maker.R;
import com.google.android.material.button.MaterialButton;

public class DeleteDialog_ViewBinding implements Unbinder {
    public DeleteDialog target;

    public DeleteDialog_ViewBinding(DeleteDialog target, View view) {
        this.target = target;

        target.mBTNCancel = Utils.findRequiredViewAsType(view, R.id.mBTNCancel, "field 'mBTNCancel'", MaterialButton.class);
        target.mBTNDelete = Utils.findRequiredViewAsType(view, R.id.mBTNDelete, "field 'mBTNDelete'", MaterialButton.class);

    }

    @Override
    public void unbind() {
        DeleteDialog target = this.target;
        // A second call throws, and the target is dropped before its fields are cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mBTNCancel = null;
        target.mBTNDelete = null;

    }
}
