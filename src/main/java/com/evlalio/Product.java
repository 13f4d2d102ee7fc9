package com.evlalio;

/**
 *This is the abstract class of all products. The product can be leased and it also needs to be sold directly to the
 * customers. ProductLease is the subclass of Product which can be leased. ProductNoLease normally should be sold without
 * any lease and it does not have any time information.
 */
public abstract class Product extends SaleItem {
    /**
     * Products only add pricing on top of the sale code and item code that SaleItem keeps.
     */
    public Product(String saleCode, String itemCode) {
        super(saleCode, itemCode);
    }
}
