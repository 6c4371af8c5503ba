/*
 * An empty AppCompatActivity that adds nothing to its superclass.
 */
package com.android.permissionhelper;

import androidx.appcompat.app.AppCompatActivity;

public class PermissionHelperActivity extends AppCompatActivity {
}
