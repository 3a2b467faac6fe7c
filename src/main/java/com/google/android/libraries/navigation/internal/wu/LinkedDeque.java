/*
 * A doubly linked list used as the scheduler's queue. It exposes its nodes, so a given entry can
 * be removed in constant time. New values always go in at the head, so removeFirst takes the
 * newest value and removeLast the oldest. Every link and unlink updates size and modCount, and
 * NodeIterator uses modCount to detect changes made during iteration.
 */
package com.google.android.libraries.navigation.internal.wu;

import java.util.Iterator;
import java.util.NoSuchElementException;

public final class LinkedDeque<T> implements Iterable<T> {
    public int size = 0;
    public int modCount = 0;
    public ListNode<T> head = null;
    private ListNode<T> tail = null;

    /**
     * A null node throws NoSuchElementException, which is how removeFirst and removeLast signal an
     * empty list.
     */
    private final T unlink(ListNode<T> listNode) {
        if (listNode != null) {
            this.size--;
            this.modCount++;
            ListNode<T> prev = listNode.prev;
            if (prev != null) {
                prev.next = listNode.next;
            } else {
                this.head = listNode.next;
            }
            ListNode<T> next = listNode.next;
            if (next != null) {
                next.prev = prev;
            } else {
                this.tail = prev;
            }
            // Clearing both links lets isUnlinked recognise a removed node, so a second removeNode
            // on it returns false and leaves size alone.
            listNode.next = null;
            listNode.prev = null;
            return listNode.value;
        }
        throw new NoSuchElementException();
    }

    // Links the value in at the head and returns its node.
    public final ListNode<T> addLast(T t) {
        this.size++;
        this.modCount++;
        ListNode<T> listNode = new ListNode<>(t);
        listNode.prev = null;
        ListNode<T> oldHead = this.head;
        listNode.next = oldHead;
        if (oldHead != null) {
            oldHead.prev = listNode;
        }
        this.head = listNode;
        // The tail is set only when the list was empty, so it keeps pointing at the oldest node.
        if (this.tail == null) {
            this.tail = listNode;
        }
        return listNode;
    }

    public final boolean isEmpty() {
        return this.head == null;
    }

    public final boolean isUnlinked(ListNode<T> listNode) {
        // A node that is the only element also has null links, hence the head and tail checks.
        return listNode.prev == null && this.head != listNode && listNode.next == null && this.tail != listNode;
    }

    @Override
    public final Iterator<T> iterator() {
        return new NodeIterator(this);
    }

    public final boolean removeNode(ListNode<T> listNode) {
        if (isUnlinked(listNode)) {
            return false;
        }
        unlink(listNode);
        return true;
    }

    public final T removeFirst() {
        return unlink(this.head);
    }

    public final T removeLast() {
        return unlink(this.tail);
    }
}
