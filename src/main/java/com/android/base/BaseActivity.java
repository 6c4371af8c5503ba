/*
 * Base for screens that inflate a subclass-supplied layout, create a Prefmanager, bind annotated
 * views with ButterKnife and then call initView, in that order. Helper methods start other
 * activities either on top of the current task or in a fresh task that replaces it.
 */
package com.android.base;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.widget.Toolbar;

import butterknife.ButterKnife;

import com.android.permissionhelper.PermissionHelperActivity;
import com.android.utils.Prefmanager;

public abstract class BaseActivity extends PermissionHelperActivity {

    public static final String KEY_CURRENT_POSITION = "currentPosition";
    public static int currentPosition;
    public Prefmanager prefmanager;
    public Toolbar mToolbar;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before binding so ButterKnife can find the views it injects.
        setContentView(getLayoutId());

        prefmanager = new Prefmanager(this);

        bindViews();

        initView(savedInstanceState);
    }

    public abstract int getLayoutId();

    public abstract void initView(Bundle savedInstanceState);

    private void bindViews() {
        try {
            ButterKnife.bind(this);
        } catch (Exception e) {
            // A binding failure is only printed, so initView still runs with fields possibly
            // unbound.
            e.printStackTrace();
        }
    }

    public void openTopActivity(Intent intent) {

        // NEW_TASK combined with CLEAR_TASK empties the existing task first, so Back does not
        // return here.
        startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK));


    }

    public void openTopActivity(Class aclass) {

        startActivity(new Intent(this, aclass).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK));


    }

    public Toolbar getToolbar() {
        return mToolbar;
    }

    public void openActivity(Class aclass) {

        startActivity(new Intent(this, aclass));

    }

    public void openIntent(Intent intent) {

        startActivity(intent);

    }
}
