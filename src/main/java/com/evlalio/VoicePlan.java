package com.evlalio;

/* Voice plan sale item, priced per 30 days for the days purchased. */

public class VoicePlan extends SaleItem {
    private String phoneNumber;
    /**
     * A Double, so part periods price pro rata. Example: 15 days at 30.00 gives 15.00.
     */
    private Double daysPurchased;

    public VoicePlan(String saleCode, String itemCode, String phoneNumber, Double daysPurchased) {
        super(saleCode, itemCode);
        this.phoneNumber = phoneNumber;
        this.daysPurchased = daysPurchased;
    }

    /**
     * The item's rate must already be in itemCodeToPrice, which the tests fill through
     * SaleItem.itemsToPrices.
     */
    @Override
    public Double getPrice() {
        // The rate from the item table is for 30 days, e.g. 30.00 for 60 days gives 60.00.
        return itemCodeToPrice.get(itemCode) * daysPurchased / 30;
    }

    /**
     * Taxed on the unrounded price from getPrice.
     */
    @Override
    public Double getTax() {
        // Tax is a flat 6.5 percent of the full price, e.g. 60.00 gives 3.90.
        return 0.065 * getPrice();
    }

    @Override
    public String getType() {
        return "VoicePlan";
    }

    @Override
    public Double getOriginalPrice() {
        // This is the rate per 30 days, not the total charged.
        return itemCodeToPrice.get(itemCode);
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public Double getDaysPurchased() {
        return daysPurchased;
    }
}
