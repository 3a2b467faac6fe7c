/*
 * A LinkedDeque node holding a fixed value and mutable links, which are null once the node is
 * unlinked.
 */
package com.google.android.libraries.navigation.internal.wu;

public final class ListNode<T> {
    public final T value;
    public ListNode<T> next = null;
    public ListNode<T> prev = null;

    public ListNode(T t) {
        this.value = t;
    }
}
