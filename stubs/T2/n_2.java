/*
 * Stand-in short name for Flutter's MethodCallHandler: l takes the call and its result.
 */
package T2;

import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;

public interface n_2 extends MethodChannel.MethodCallHandler {
    void l(m_2 call, S2.q_2 result);

    @Override
    default void onMethodCall(MethodCall call, MethodChannel.Result result) {
        l(call instanceof m_2 ? (m_2) call : new m_2(call), result);
    }
}
