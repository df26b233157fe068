/*
 * Stand-in for the Go side of lorralio.ConnectionAttempt (the Go library is not served here), a
 * Robolectric shadow: a new attempt gets a new number from go.Seq.
 */
package lorralio;

import go.Seq;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(ConnectionAttempt.class)
public class ShadowConnectionAttempt {
    @Implementation
    protected static int __New() {
        return Seq.newRefnum();
    }
}
