/*
 * A read-only, fail-fast iterator over a LinkedDeque from head to tail, that is, from the newest
 * value to the oldest.
 */
package com.google.android.libraries.navigation.internal.wu;

import java.util.ConcurrentModificationException;
import java.util.Iterator;
import java.util.NoSuchElementException;

final class NodeIterator<T> implements Iterator<T> {
    private final LinkedDeque<T> owner;
    private final int expectedModCount;
    private ListNode<T> nextNode;

    public NodeIterator(LinkedDeque<T> linkedDeque) {
        this.owner = linkedDeque;
        // Captured once; any link or unlink after this point makes next throw
        // ConcurrentModificationException.
        this.expectedModCount = linkedDeque.modCount;
        this.nextNode = linkedDeque.head;
    }

    @Override
    public final boolean hasNext() {
        // hasNext does not check modCount, so it can return true even though the following next
        // throws.
        return this.nextNode != null;
    }

    @Override
    public final T next() {
        ListNode<T> listNode = this.nextNode;
        if (listNode != null) {
            if (this.owner.modCount == this.expectedModCount) {
                T t = listNode.value;
                this.nextNode = listNode.next;
                return t;
            }
            throw new ConcurrentModificationException();
        }
        throw new NoSuchElementException();
    }
}
