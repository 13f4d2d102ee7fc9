/*
 * Holds one sale and the link to the next node in LinkedList.
 */
package com.evlalio;

public class LinkedListNode {
    SaleData saleData;

    LinkedListNode next;

    public LinkedListNode(SaleData saleData) {
        this.saleData = saleData;
        this.next = null;
    }
}
