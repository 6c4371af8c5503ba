/*
 * Variant of the base screen that makes the window full-screen with a transparent status bar
 * before inflating the subclass layout, then creates a Prefmanager, binds views with ButterKnife
 * and calls initView. Every navigation helper follows startActivity with a fade-in/fade-out
 * transition instead of the default animation, and the two openTopActivity forms also clear the
 * existing task.
 */
package com.android.base;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.WindowManager;

import androidx.appcompat.widget.Toolbar;

import butterknife.ButterKnife;

import com.android.permissionhelper.PermissionHelperActivity;
import com.android.utils.Prefmanager;

public abstract class BaseFullScreenActivity extends PermissionHelperActivity {

    public Prefmanager prefmanager;
    public Toolbar mToolbar;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Draw behind a transparent status bar and let the layout extend past screen limits
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        getWindow().setStatusBarColor(Color.TRANSPARENT);
        // Passing the same value as flags and mask turns on only FLAG_LAYOUT_NO_LIMITS and leaves
        // other window flags as they are.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS,
                WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);

        setContentView(getLayoutId());

        prefmanager = new Prefmanager(this);

        bindViews();
        initView();
    }

    public abstract int getLayoutId();

    public abstract void initView();

    private void bindViews() {
        // Unlike the other base screen, binding is not wrapped in a try, so a binding exception
        // propagates out of onCreate before initView runs.
        ButterKnife.bind(this);
    }

    public Toolbar getToolbar() {
        return mToolbar;
    }

    public void openTopActivity(Intent intent) {

        startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK));
        // The override must come right after startActivity to replace that launch's animation.
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);


    }

    public void openTopActivity(Class aclass) {

        startActivity(new Intent(this, aclass).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK));

        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
    }

    public void openActivity(Class aclass) {

        startActivity(new Intent(this, aclass));
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);


    }

    public void openIntent(Intent intent) {

        startActivity(intent);
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);


    }
}
