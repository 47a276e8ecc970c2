/*
 * Builds a RetainedComponent and takes no inputs before build.
 */
package unnamed;

public interface RetainedComponentBuilder {
    RetainedComponent build();
}
