/*
 * Runs owner.notifyTrackInfo on whatever thread executes it, catching any Exception and printing
 * its message to standard output. kind only picks the wording of that printed message.
 */
package app.vlc.player;

public final class NotifyTrackInfoTask implements Runnable {
    public final VlcVideoView owner;
    public final int kind;

    public NotifyTrackInfoTask(VlcVideoView owner, int kind) {
        super();
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void run() {
        // kind 0 reports on an added elementary stream, any other value on playback
        switch (kind) {
            // Both branches make the same call; kind 0 prints "ESAdded" on failure, while every
            // other value, negatives included, prints "Playing".
            case 0:
                try {
                    owner.notifyTrackInfo();
                } catch (Exception e) {
                    System.out.println("VLC Debug: Error notifying track info on ESAdded: " + e.getMessage());
                }
                return;
            default:
                try {
                    owner.notifyTrackInfo();
                } catch (Exception e) {
                    System.out.println("VLC Debug: Error notifying track info on Playing: " + e.getMessage());
                }
                return;
        }
    }
}
