package com.evlalio;

import java.util.HashMap;

/**
 * This is the abstract class to show the information of one item from one given sale record.
 * SaleItem.Java only includes saleCode and itemCode and it concerns all the common features of items.
 * DataPlan.java, ProductLease.java, ProductNoLease.java, Service.java and VoicePlan.java are its subclasses.
 * There are slightly differences in their calculations of the tax and price for each item.
 * They have their corresponding information for each item.
 */
public abstract class SaleItem {
    private String saleCode;
    protected String itemCode;
    /**
     * Static and shared by every SaleItem, so all instances and ProcessData objects see one price
     * table, and loading it again overwrites entries by code.
     */
    protected static HashMap<String, Double> itemCodeToPrice = new HashMap<>();

    /**
     * The constructor of the abstract class. SaleItem only contains the information of saleCode and itemCode-saleCode
     * can be used to track which sale record and itemCode can be used to track which item. The tax and price are calculated
     * differently and therefore they are abstract methods.
     * @param saleCode, indicating which sale record it belongs to.
     * @param itemCode, the code of the item inside the sale.
     */
    public SaleItem(String saleCode, String itemCode) {
        this.saleCode = saleCode;
        this.itemCode = itemCode;
    }

    /**
     * A getter method to get the saleCode.
     * @return this.saleCode
     */
    public String getSaleCode() {
        return this.saleCode;
    }

    /**
     * A getter method to get the itemCode.
     * @return this.itemCode
     */
    public String getItemCode () {
        return this.itemCode;
    }

    /**
     * This is a method to create a HashMap of each item and base cost for each item. This only needs to be run
     * one time.
     * @param loadData, the data stored.
     */
    public static void itemsToPrices (LoadData loadData) {
        // Repeated calls are harmless; the same codes are just overwritten with the current
        // prices.
        for (Item item: loadData.getItemsList()) {
            itemCodeToPrice.put(item.getCode(), item.getPrice());
        }
    }

    /**
     * The abstract item to get the price. The price can be literally calculated by itemCodeToPrice.get(this.itemCode).
     * However, for leased items, the method is price = 1.5* itemCodeToPrice(itemCode)/timeElapsed. For data plans like
     * phone data, the method is price = itemCodeToPrice * GBs. For voice plans like unlimited calls, the price can only be calculated
     * by multiplying price with the numbers of days. Therefore, the methods are different.
     * @return price of this specific item.
     */
    public abstract Double getPrice();

    /**
     * Method that gets the base tax for the given item
     */
    public abstract Double getTax();

    public abstract String getType();

    public abstract Double getOriginalPrice();
}
