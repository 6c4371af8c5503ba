/*
 * No-op adapter base: it reports zero items and creates no holders, so subclasses must override
 * getItemCount, onCreateViewHolder and onBindViewHolder to show anything.
 */
package com.android.base;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

public class MyRecylceAdapterBase<VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {

    @Override
    public VH onCreateViewHolder(ViewGroup parent, int viewType) {
        return null;
    }

    @Override
    public void onBindViewHolder(VH holder, int position) {

    }

    public void setSelectedPositinVoid() {
    }

    @Override
    public int getItemCount() {
        return 0;
    }
}
