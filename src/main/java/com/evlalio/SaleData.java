package com.evlalio;

/**
 * One sale record: where, to whom, by whom and when. Its items are the SaleItems with its saleCode.
 */
public class SaleData {
    private String saleCode;
    private String storeCode;
    private String customerUuid;
    private String salesPersonUuid;
    /**
     * Kept as the text read from the sale row. Nothing here checks or parses it.
     */
    private String date;

    /**
     * The uuids should match Person rows and storeCode a Store, but none of them is checked here.
     */
    public SaleData(String saleCode, String storeCode, String customerUuid, String salesPersonUuid, String date) {
        this.saleCode = saleCode;
        this.storeCode = storeCode;
        this.customerUuid = customerUuid;
        this.salesPersonUuid = salesPersonUuid;
        this.date = date;
    }

    public String getSaleCode() {
        return this.saleCode;
    }

    public String getStoreCode() {
        return this.storeCode;
    }

    public String getCustomerUuid() {
        return this.customerUuid;
    }

    public String getSalesPersonUuid() {
        return this.salesPersonUuid;
    }

    public String getDate() {
        return this.date;
    }
}
