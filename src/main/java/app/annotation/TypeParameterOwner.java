/*
 * Contract for a declaration container that lists its type parameters as an ArrayList.
 */
package app.annotation;

import java.util.ArrayList;

public interface TypeParameterOwner extends DeclarationContainer {
    ArrayList getTypeParameters();
}
