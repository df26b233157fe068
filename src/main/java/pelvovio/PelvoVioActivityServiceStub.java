/*
 * Implements the service interface with only a settable binder: every Bundle getter returns null,
 * the version is 0 and disconnect does nothing.
 */
package pelvovio;

import android.os.Bundle;
import android.os.IBinder;

public final class PelvoVioActivityServiceStub implements PelvoVioActivityService {

    /**
     * Holds the remote Binder
     */
    public IBinder binder;

    @Override
    public IBinder asBinder() {
        // Returns whatever was assigned to the public field, or null if nothing was.
        return binder;
    }

    @Override
    public Bundle getExtras() {
        return null;
    }

    @Override
    public int getVersion() {
        return 0;
    }

    @Override
    public Bundle getPrefs() {
        return null;
    }

    @Override
    public Bundle getLaunchBundle() {
        return null;
    }

    @Override
    public Bundle getSessionInfo() {
        return null;
    }

    @Override
    public Bundle getCallbackExtras() {
        return null;
    }

    @Override
    public void disconnect() {

    }
}
