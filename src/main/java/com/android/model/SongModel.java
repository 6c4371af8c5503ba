/*
 * A plain holder filled once through the constructor. The getters expose title, path and duration,
 * while id, artist, albumId and albumKey are read as public fields.
 */
package com.android.model;

/**
 * One audio row from the media store. totDuration is in milliseconds.
 */
public class SongModel {

    public long id;
    public String title;
    public String artist;
    public long albumId;
    public String path;
    public String albumKey;
    public long totDuration;

    /**
     * Arguments are stored as given without checks, so a null text or a zero duration passes
     * through unchanged.
     */
    public SongModel(long id, String title, String artist, long albumId, String path, String albumKey, long totDuration) {
        this.id = id;
        this.title = title;
        this.artist = artist;
        this.albumId = albumId;
        this.path = path;
        this.albumKey = albumKey;
        this.totDuration = totDuration;
    }

    public String getTitle() {
        return title;
    }

    public String getPath() {
        return path;
    }

    public long getTotDuration() {
        return totDuration;
    }
}
