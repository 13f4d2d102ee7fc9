/*
 * Prices a data-plan sale item as the looked-up rate for its item code times the gigabytes bought,
 * taxed at 5.5% of that price; e.g. rate 10.0 and 3.0 GB give price 30.0 and tax 1.65.
 */
package com.evlalio;

/* Data plan sale item, priced per GB purchased. */

public class DataPlan extends SaleItem {
    private Double gbsPurchased;

    public DataPlan(String saleCode, String itemCode, Double gbsPurchased) {
        super(saleCode, itemCode);
        this.gbsPurchased = gbsPurchased;
    }

    @Override
    public Double getPrice() {
        return itemCodeToPrice.get(itemCode) * gbsPurchased;
    }

    @Override
    public Double getTax() {
        return 0.055 * getPrice();
    }

    @Override
    public String getType() {
        return "DataPlan";
    }

    @Override
    public Double getOriginalPrice() {
        return itemCodeToPrice.get(itemCode);
    }

    public Double getGbsPurchased() {
        return gbsPurchased;
    }
}
