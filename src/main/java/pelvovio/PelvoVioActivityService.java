/*
 * Declares the calls of a trusted web activity service as a Binder interface identified by a
 * descriptor string.
 */
package pelvovio;

import android.os.Bundle;
import android.os.IInterface;

public interface PelvoVioActivityService extends IInterface {

    /**
     * Replacing each '$' with '.' gives the dotted interface name.
     */
    public String DESCRIPTOR = "android$support$customtabs$trusted$IPelvoVioActivityService".replace('$', '.');

    Bundle getExtras();

    int getVersion();

    Bundle getPrefs();

    Bundle getLaunchBundle();

    Bundle getSessionInfo();

    Bundle getCallbackExtras();

    void disconnect();
}
