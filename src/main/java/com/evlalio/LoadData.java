/*
 * Runs each query object's fetch method once in the constructor and caches the five resulting
 * lists for the reports. The getters hand back the stored list objects themselves, so changes made
 * through them are seen by every later reader.
 */
package com.evlalio;

import java.util.List;

public class LoadData {
    private List<Person> personList;
    private List<Store> storeList;

    private List<Item> itemList;
    private List<SaleItem> saleItemList;

    private List<SaleData> saleDataList;

    /**
     * Lists are fetched in the order persons, stores, items, sale items, sales.
     */
    public LoadData(SQLPerson personQueries, SQLStore storeQueries, SQLItem itemQueries, SQLSaleItem saleItemQueries, SQLSaleData saleDataQueries) {
        personList = personQueries.PersonQueries();
        storeList = storeQueries.StoreQueries();
        itemList = itemQueries.ItemQueries();
        saleItemList = saleItemQueries.SaleItemQueries();
        saleDataList = saleDataQueries.SaleDataQueries();
    }

    public List<Person> getPersonsList() {
        return personList;
    }

    public List<Store> getStoresList() {
        return storeList;
    }

    public List<Item> getItemsList() {
        return itemList;
    }

    public List<SaleItem> getSalesItemList() {
        return saleItemList;
    }

    public List<SaleData> getSalesDataList() {
        return saleDataList;
    }
}
