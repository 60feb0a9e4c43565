// Stand-in for the type of the outside objectdiff library, which no registry here serves.
package io.activated.objectdiff;

public interface Renderable {
}
