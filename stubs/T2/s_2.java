/*
 * Stand-in short name for Flutter's standard message codec; the stand-in messenger carries
 * objects as they are, so the codec holds no logic.
 */
package T2;

public final class s_2 {
    public static final s_2 a = new s_2();

    private s_2() {
    }
}
