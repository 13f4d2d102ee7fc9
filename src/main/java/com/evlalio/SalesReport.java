/*
 * Wires the SQL-backed loaders into LoadData, builds the lookup tables through ProcessData, then
 * prints three reports in a fixed order.
 */
package com.evlalio;

/**
 * This is the driver class. Main is here.
 */
public class SalesReport {
    public static void main(String[] args) {
        //Set up the LoadData
        SQLPerson personConverter = new SQLPerson();
        SQLStore storesConverter = new SQLStore();
        SQLItem itemConverter = new SQLItem();
        SQLSaleItem saleItemsConverter = new SQLSaleItem();
        SQLSaleData saleDataConverter = new SQLSaleData();

        LoadData loadData = new LoadData(personConverter, storesConverter, itemConverter, saleItemsConverter, saleDataConverter);

        // Must run before any report, since its constructor fills the static item price map that
        // every SaleItem price reads.
        ProcessData processData = new ProcessData(loadData);
        DataToReport reportGenerator = new DataToReport(processData,loadData);
        System.out.println();
        System.out.println();

        reportGenerator.reportByCustomerName();
        reportGenerator.reportByTotalAmount();
        reportGenerator.reportByStoreCode();
    }
}
