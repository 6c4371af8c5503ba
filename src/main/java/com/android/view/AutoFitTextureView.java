package com.android.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.TextureView;

/**
 * The video surface of the share screen. Its size follows the card around it, which the screen
 * sets to the video's ratio.
 */
public class AutoFitTextureView extends TextureView {

    public AutoFitTextureView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
