package com.evlalio;

/**
 * This is the class to handle wage based services
 */
public class Service extends SaleItem{
    private Double hoursBilled;
    private String correspondingUuid;

    /**
     *  Creates a billed service. Its price is computed as
     *  price = hoursBilled * itemCodeToPrice (itemCodeToPrice.get(itemCode)).
     * @param saleCode
     * @param itemCode
     * @param hoursBilled
     * @param correspondingUuid
     */
    public Service(String saleCode, String itemCode, Double hoursBilled, String correspondingUuid) {
        super(saleCode, itemCode);
        this.hoursBilled = hoursBilled;
        this.correspondingUuid = correspondingUuid;
    }

    public Double getHoursBilled() {
        return this.hoursBilled;
    }

    public String getCorrespondingUuid() {
        return this.correspondingUuid;
    }
    @Override
    public Double getPrice() {
        // Example: a rate of 30.00 at 2.5 hours gives 75.00.
        return itemCodeToPrice.get(this.itemCode) * this.hoursBilled;
    }

    @Override
    public Double getTax() {
        // A 3.5% tax on the billed price. Example: a price of 75.00 gives 2.625, left unrounded
        // here.
        return 0.035 * this.getPrice();
    }

    @Override
    public String getType() {
        return "Service";
    }

    @Override
    public Double getOriginalPrice() {
        return itemCodeToPrice.get(this.itemCode);
    }
}
