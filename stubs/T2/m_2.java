/*
 * Stand-in short name for Flutter's MethodCall: L is the method name, h reads an argument.
 */
package T2;

import io.flutter.plugin.common.MethodCall;

public class m_2 extends MethodCall {
    public final Object L;

    public m_2(MethodCall call) {
        super(call.method, call.arguments);
        this.L = call.method;
    }

    public <T> T h(String key) {
        return argument(key);
    }
}
