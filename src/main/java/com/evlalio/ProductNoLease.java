package com.evlalio;

/**
 * This is the class to handle products that need to be sold directly.
 */
public class ProductNoLease extends Product{
    private String itemCode;

    public ProductNoLease(String saleCode, String itemCode) {
        super(saleCode, itemCode);
        this.itemCode = itemCode;
    }

    @Override
    public Double getPrice() {
        // Looks up a shared static map, so SaleItem.itemsToPrices must have run first.
        return itemCodeToPrice.get(this.itemCode);
    }

    @Override
    public Double getTax() {
        // A 6.5% tax on the base price. Example: a price of 100.00 gives 6.50.
        return 0.065 * this.getPrice();
    }

    @Override
    public String getType() {
        return "ProductNoLease";
    }

    @Override
    public Double getOriginalPrice() {
        return itemCodeToPrice.get(this.itemCode);
    }

}
