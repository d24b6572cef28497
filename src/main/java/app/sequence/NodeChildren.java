/*
 * Returns the children of an item for a ChildrenProvider, with the behaviour chosen by kind. Kind
 * 0 treats the item as a TreeNode and returns a new list holding each child's value. Any other
 * kind treats the item as a NodeContainer and returns its children collection directly. INSTANCE
 * is the shared kind-0 provider.
 */
package app.sequence;

import app.bindings.TreeNode;

import app.functions.ChildrenProvider;
import collections.CollectionExtensions;
import collections.EmptyList;

import nodes.NodeContainer;

import java.util.ArrayList;
import java.util.Collection;

public final class NodeChildren implements ChildrenProvider {
    public static final NodeChildren INSTANCE = new NodeChildren(0);
    public final int kind;

    public NodeChildren(int kind) {
        this.kind = kind;
    }

    @Override
    public final Iterable getChildren(Object item) {
        switch (kind) {
            case 0:
                TreeNode node = (TreeNode) item;
                // Reading the field makes sure SequenceSupport is initialized first
                int initMarker = SequenceSupport.initMarker;
                Collection children = node.getChildren();
                // The list is presized through sizeOrDefault, and values are added in the order
                // the children are iterated.
                ArrayList result = new ArrayList<>(CollectionExtensions.sizeOrDefault(children));

                for (Object child : children) {
                    result.add(((TreeNode) child).getValue());
                }

                return result;
            default:
                NodeContainer container = (NodeContainer) item;
                Collection collection = container != null ? container.getChildren() : null;
                // A null container or a null children collection yields EmptyList.INSTANCE, so
                // this branch never returns null.
                return collection == null ? EmptyList.INSTANCE : collection;
        }

    }
}
