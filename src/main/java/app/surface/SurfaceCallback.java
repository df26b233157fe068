/*
 * The SurfaceHolder.Callback a view adds to its SurfaceView; kind picks the target. Kind 1 acts
 * on a VlcVideoView: a changed surface pushes its new size to the video output while views are
 * attached, and a destroyed one detaches them.
 */
package app.surface;

import android.view.SurfaceHolder;

import app.vlc.player.VlcVideoView;

import org.videolan.libvlc.interfaces.IVLCVout;

public final class SurfaceCallback implements SurfaceHolder.Callback {
    public final int kind;
    public final Object target;

    public SurfaceCallback(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        if (kind == 1) {
            IVLCVout vout = ((VlcVideoView) target).mediaPlayer.getVLCVout();
            if (vout.areViewsAttached()) {
                vout.setWindowSize(width, height);
            }
        }
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        if (kind == 1) {
            ((VlcVideoView) target).mediaPlayer.getVLCVout().detachViews();
        }
    }
}
