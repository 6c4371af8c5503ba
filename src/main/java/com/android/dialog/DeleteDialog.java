package com.android.dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;

import androidx.fragment.app.DialogFragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.app.video.collage.maker.R;
import com.google.android.material.button.MaterialButton;

/**
 * Confirmation dialog. Delete reports through the callback given at construction, then closes.
 * Cancel only closes.
 */
public class DeleteDialog extends DialogFragment implements View.OnClickListener {
    public OnClickListener m_clickListener;
    public AlertDialog alertDialog;

    @BindView(R.id.mBTNCancel)
    public MaterialButton mBTNCancel;
    @BindView(R.id.mBTNDelete)
    public MaterialButton mBTNDelete;

    public DeleteDialog(OnClickListener _clickListener) {
        m_clickListener = _clickListener;
    }

    /**
     * Used when the system recreates a showing dialog, for example on rotation. The callback is
     * not kept then, so Delete only closes it.
     */
    public DeleteDialog() {
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        View view = getActivity().getLayoutInflater().inflate(R.layout.dailog_delete, null);
        builder.setView(view);
        // The dialog is reused while this field is set; onDismiss clears it so a later showing
        // creates a new one.
        if (alertDialog == null) {
            alertDialog = builder.create();
        }
        alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Back press and outside touches do not close it; only the two buttons do. The fragment's
        // own flag is set, since it is applied to the dialog once this method returns.
        setCancelable(false);
        WindowManager.LayoutParams params = alertDialog.getWindow().getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.MATCH_PARENT;
        params.gravity = Gravity.CENTER;
        // Assigning rather than OR-ing leaves the dim flag as the only window flag, which is what
        // lets dimAmount apply.
        params.flags = WindowManager.LayoutParams.FLAG_DIM_BEHIND;
        params.dimAmount = 0.5f;
        alertDialog.getWindow().setAttributes(params);
        // Must come before the listeners below, because the button fields are null until bound.
        ButterKnife.bind(this, view);
        mBTNDelete.setOnClickListener(this);
        mBTNCancel.setOnClickListener(this);
        return alertDialog;
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.mBTNDelete) {
            // The callback runs before dismiss, while alertDialog is still set.
            if (m_clickListener != null) {
                m_clickListener.delete();
            }
            alertDialog.dismiss();
        }
        if (view.getId() == R.id.mBTNCancel) {
            alertDialog.dismiss();
        }
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        alertDialog = null;
    }

    public interface OnClickListener {
        void delete();
    }

}
