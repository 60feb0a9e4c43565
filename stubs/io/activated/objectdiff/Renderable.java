// Stands in for the outside objectdiff library's type, which no registry here serves.
package io.activated.objectdiff;

public interface Renderable {
}
