/*
 * What FieldDescriptor.builderFor hands out: a kind and the name of the field being described.
 */
package descriptor;

public final class FieldDescriptorBuilder {
    public final int kind;
    public final String name;

    public FieldDescriptorBuilder(int kind, String name) {
        this.kind = kind;
        this.name = name;
    }
}
