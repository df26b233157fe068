/*
 * Stand-in for LibVLC's Media (the native player is not served here). Nothing is decoded: the
 * length, the tracks and the video size come from the URI's query, for example
 * ?length=90000&audio=2&spu=1&w=1920&h=1080&sar=4:3 (all optional).
 */
package org.videolan.libvlc;

import android.net.Uri;

public class Media {
    public final Uri uri;
    public final long length;
    public final int audioTracks;
    public final int spuTracks;
    public final int width;
    public final int height;
    public final int sarNum;
    public final int sarDen;
    public boolean released;

    public Media(LibVLC libVLC, Uri uri) {
        this.uri = uri;
        this.length = Long.parseLong(query("length", "0"));
        this.audioTracks = Integer.parseInt(query("audio", "0"));
        this.spuTracks = Integer.parseInt(query("spu", "0"));
        this.width = Integer.parseInt(query("w", "0"));
        this.height = Integer.parseInt(query("h", "0"));
        String[] sar = query("sar", "1:1").split(":");
        this.sarNum = Integer.parseInt(sar[0]);
        this.sarDen = Integer.parseInt(sar[1]);
    }

    private String query(String key, String fallback) {
        String value = uri.isHierarchical() ? uri.getQueryParameter(key) : null;
        return value == null ? fallback : value;
    }

    public void release() {
        released = true;
    }
}
