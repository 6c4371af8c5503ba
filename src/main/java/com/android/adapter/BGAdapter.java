package com.android.adapter;

public class BGAdapter {

    /**
     * Told the index of the entry the user picked.
     */
    public interface CurrentCollageIndexChangedListener {
        void onIndexChanged(int index);
    }
}
