/*
 * Pairs a field name with a map from annotation type to annotation instance. Equality and hash use
 * both the name and the map contents, so two descriptors built separately with the same data match
 * as map keys or set members. A factory makes a descriptor with no annotations, and getProperty
 * looks up one annotation by its type.
 */
package descriptor;

import java.lang.annotation.Annotation;
import java.util.Collections;
import java.util.Map;

/**
 * Describes a field by its name and its annotation properties.
 *
 * @implSpec Two instances of this class are equal if their name and properties are equal.
 */
public final class FieldDescriptor {
    public final String name;
    public final Map<Class<? extends Annotation>, Annotation> properties;

    public FieldDescriptor(String name, Map<Class<? extends Annotation>, Annotation> properties) {
        this.name = name;
        this.properties = properties;
    }

    /**
     * Uses Collections.emptyMap, so the descriptor has no properties and getProperty returns null
     * for every annotation class.
     */
    public static FieldDescriptor forName(String name) {
        return new FieldDescriptor(name, Collections.<Class<? extends Annotation>, Annotation>emptyMap());
    }

    public static FieldDescriptorBuilder builderFor(String s) {
        return new FieldDescriptorBuilder(10, s);
    }

    public <A extends Annotation> A getProperty(Class<A> annotationClass) {
        // The unchecked cast holds as long as each entry is stored under its own annotation type
        // as key; an absent key yields null.
        return (A) properties.get(annotationClass);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof FieldDescriptor)) {
            return false;
        }
        FieldDescriptor other = (FieldDescriptor) o;
        if (this.name.equals(other.name)) {
            return this.properties.equals(other.properties);
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Matches equals by combining the same two parts: the name hash times 31 plus the map
        // hash, e.g. 2 and 5 give 67.
        return (name.hashCode() * 31) + properties.hashCode();
    }

    @Override
    public String toString() {
        return "FieldDescriptor{"
                + "name=" + name
                + ", properties=" + properties.values() + '}';
    }
}
