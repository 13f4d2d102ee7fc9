/*
 * Keeps SaleData in a singly linked list sorted at insertion time. The sort key is chosen by the
 * sortBy string and looked up through ProcessData on each comparison. add walks from the head to
 * the first node that sorts after the new sale, so equal keys keep insertion order and every add
 * costs a linear scan. Iteration runs over the nodes from head to tail.
 */
package com.evlalio;

import java.util.Iterator;

//Sorted Linked List
public class LinkedList implements Iterable<LinkedListNode>{
    private LinkedListNode head = null;
    private ProcessData processData;
    /**
     * Accepted values are "name", "total" and "store". Any other value makes compare return 0, so
     * the sales stay in insertion order.
     */
    private String sortBy;

    private class LinkedListIterator implements Iterator<LinkedListNode> {
        private LinkedListNode current;

        private LinkedListIterator() {
            current = head;
        }
        @Override
        public boolean hasNext() {
            if (current != null) {
                return true;
            }
            return false;
        }
        @Override
        public LinkedListNode next() {
            LinkedListNode node = current;
            current = current.next;
            return node;
        }
    }

    public LinkedList(ProcessData processData, String sortBy) {
        this.processData = processData;
        this.sortBy = sortBy;
    }

    public LinkedListNode getHead() {
        return head;
    }

    public void add(SaleData saleData) {
        LinkedListNode newNode = new LinkedListNode(saleData);

        // A new sale goes before the head only if it is strictly smaller. E.g. adding totals 50,
        // 80, 50 in that order yields 80, 50, 50, with the first 50 ahead of the second.
        if (head == null || compare(newNode.saleData, head.saleData) < 0) {
            newNode.next = head;
            head = newNode;
        } else {
            LinkedListNode current = head;
            while (current.next != null && compare(newNode.saleData, current.next.saleData) >= 0) {
                current = current.next;
            }
            newNode.next = current.next;
            current.next = newNode;
        }
    }

    private int compare(SaleData a, SaleData b) {
        if ("name".equals(sortBy)) {
            return compareStrings(processData.getCustomerFullName(a.getSaleCode()),
                    processData.getCustomerFullName(b.getSaleCode()));
        } else if ("total".equals(sortBy)) {
            return compareDoubles(processData.getTotalAmountBySale(a.getSaleCode()),
                    processData.getTotalAmountBySale(b.getSaleCode()));
        } else if ("store".equals(sortBy)) {
            return compareStrings(processData.getStoreCode(a.getSaleCode()), processData.getStoreCode(b.getSaleCode()));
        } else {
            return 0;
        }
    }

    /**
     * Compares raw char codes, so uppercase sorts before lowercase and a prefix sorts before its
     * longer string, e.g. "Ann" < "Anna" < "ann".
     */
    private int compareStrings(String a, String b) {
        // Return < 0 if a < b, 0 if a equals b, > 0 if a > b
        if (a == null && b == null) {
            return 0;
        } else if (a == null) {
            return -1;
        } else if (b == null) {
            return 1;
        } else {
            int length = Math.min(a.length(), b.length());
            for (int i = 0; i < length; i++) {
                if (a.charAt(i) < b.charAt(i)) {
                    return -1;
                } else if (a.charAt(i) > b.charAt(i)) {
                    return 1;
                }
            }
            return Integer.compare(a.length(), b.length());
        }
    }

    // Larger amounts come first
    private int compareDoubles(double a, double b) {
        if (a < b) {
            return 1;
        } else if (a > b) {
            return -1;
        } else {
            return 0;
        }
    }

    @Override
    public Iterator<LinkedListNode> iterator() {
        return new LinkedListIterator();
    }
}
