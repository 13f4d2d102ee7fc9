package com.evlalio;

import java.time.LocalDate;

/**
 *This is the class to handle leased products.
 */
public class ProductLease extends Product{
    /**
     * itemCode shadows the protected field in SaleItem, which holds the same value.
     */
    private String startDate, endDate, itemCode;

    /**
     * Creates a leased item. Its price is computed as
     *  price = 1.5 * itemCodeToPrice (itemCodeToPrice.get(itemCode)) / timeElapsed(from startDate to endDate).
     * @param saleCode
     * @param itemCode
     * @param startDate
     * @param endDate
     */
    public ProductLease(String saleCode, String itemCode, String startDate, String endDate) {
        super(saleCode, itemCode);
        this.itemCode = itemCode;
        this.startDate = startDate;
        this.endDate = endDate;
    }

    public String getStartDate() {
        return this.startDate;
    }

    public String getEndDate() {
        return this.endDate;
    }

    /**
     * Method to calculate the start date to end date timeElapsed(month).
     * @param startDate
     * @param endDate
     * @return
     */
    public Integer getTimeElapsed(String startDate, String endDate){
        // LocalDate.parse expects ISO yyyy-MM-dd and throws DateTimeParseException otherwise.
        LocalDate start = LocalDate.parse(startDate);
        LocalDate end = LocalDate.parse(endDate);

        int yearsDiff = end.getYear() - start.getYear();
        int monthsDiff = end.getMonthValue() - start.getMonthValue();
        int daysDiff = end.getDayOfMonth() - start.getDayOfMonth();

        int totalMonths = yearsDiff * 12 + monthsDiff;

        // A partial last month is not counted. Example: 2024-01-15 to 2024-03-10 is 2 months minus
        // 1, so 1. A lease shorter than one full month, or with its dates reversed, counts as 1.
        if (daysDiff < 0) {
            totalMonths--;
        }

        return Math.max(totalMonths, 1);
    }

    @Override
    public Double getPrice() {
        // It is null-unsafe if the price map is not loaded.
        return itemCodeToPrice.get(this.itemCode) * 1.5 / this.getTimeElapsed(this.startDate, this.endDate);

    }

    @Override
    public Double getTax() {
        return 0.00;
    }

    @Override
    public String getType() {
        return "ProductLease";
    }

    @Override
    public Double getOriginalPrice() {
        return itemCodeToPrice.get(this.itemCode);
    }

}
