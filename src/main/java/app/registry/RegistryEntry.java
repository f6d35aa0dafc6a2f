/*
 * Immutable triple linking a model class to a resource class and the Transformation used between
 * them.
 */
package app.registry;

public final class RegistryEntry {
    public final Class modelClass;
    public final Class resourceClass;
    public final Transformation transformation;

    public RegistryEntry(Class cls, Class cls2, Transformation transformation) {
        this.modelClass = cls;
        this.resourceClass = cls2;
        this.transformation = transformation;
    }
}
