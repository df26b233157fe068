/*
 * What FieldDescriptor.builderFor hands out: a kind and the name of the field being described.
 */
package calls;

public final class MethodCall {
    public final int kind;
    public final String name;

    public MethodCall(int kind, String name) {
        this.kind = kind;
        this.name = name;
    }
}
