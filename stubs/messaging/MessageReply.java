/*
 * Stand-in for Flutter's key event reply (not served here): receives the decoded JSON answer.
 */
package messaging;

public interface MessageReply {
    void onKeyEventHandled(Object reply);
}
