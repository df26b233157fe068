/*
 * Stand-in short name for Flutter's MethodChannel.Result: d success, a error, b notImplemented.
 */
package S2;

public interface q_2 {
    void d(Object result);

    void a(String errorCode, String errorMessage, Object errorDetails);

    void b();
}
