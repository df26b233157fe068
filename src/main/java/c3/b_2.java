/*
 * Short name for a Kotlin pair of a key and a value, as d3.s_2.b takes them.
 */
package c3;

public final class b_2 {
    public final Object first;
    public final Object second;

    public b_2(Object first, Object second) {
        this.first = first;
        this.second = second;
    }
}
