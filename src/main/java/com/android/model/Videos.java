package com.android.model;

/**
 * One saved video in the album list.
 */
public class Videos {

    public String path;
    public boolean checked;

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
