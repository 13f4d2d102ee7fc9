package com.evlalio;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * This is the class to manipulate all the data we got in the LoadData class.
 */
public class ProcessData {
    /**
     * All lookup maps are filled once in the constructor from this LoadData, so later changes to
     * its lists are not seen by them, while methods that loop over loadData directly do see them.
     */
    private LoadData loadData;
    /**
     * Keyed by saleCode; a sale with no SaleItem rows has no entry, and getNumItems then reports
     * 0.
     */
    private HashMap<String, Integer> saleAndItemCount;//<sale, # of items>
    private HashMap<String, String> customerNames;//<saleCode to customer String full name>
    private HashMap<String, List<String>> saleCodeToItemCodes;//<saleCode, item code>
    /**
     * Keyed by storeCode; counts SaleData records per store.
     */
    private HashMap<String, Integer> storeAndSaleCount;//<storeCode, number of sales>
    /**
     * Written by getTotalAmountByStore with the unrounded sum; it is never read in this class.
     */
    private HashMap<String, Double> storeTotalAmounts;//<storeCode, total sales>
    /**
     * The customer, manager and salesPerson maps are built from the same person list, so all three
     * hold the same Uuid to name pairs.
     */
    private HashMap<String, String> customer;//<Uuid, full name>
    private HashMap<String, String> manager;//<Uuid, full name>
    private HashMap<String, String> salesPerson;//<Uuid, full name>
    private HashMap<String, List<String>> saleCodeToCustomerEmails;//<saleCode, email address>
    private HashMap<String, String> saleCodeToCustomerStreet;//<saleCode, street name>
    private HashMap<String, List<String>> saleCodeToCustomerCityStateZip;//<saleCode, city state zip>
    private HashMap<String, List<String>> saleCodeToSalesPersonEmails;//<saleCode, email address>
    private HashMap<String, String> saleCodeToSalesPersonStreet;//<saleCode, street name>
    private HashMap<String, List<String>> saleCodeToSalesPersonCityStateZip;//<saleCode, city state zip>
    private HashMap<String, String> itemCodeToItemName;//<item code, item name>
    /**
     * The constructor.
     * @param loadData, all data loaded in the LoadData class.
     */
    public ProcessData(LoadData loadData) {
        this.loadData = loadData;
        saleAndItemCount = new HashMap<String, Integer>();
        customerNames = new HashMap<String, String>();
        saleCodeToItemCodes = new HashMap<String, List<String>>();
        storeAndSaleCount = new HashMap<String, Integer>();
        storeTotalAmounts = new HashMap<String, Double>();
        customer = new HashMap<String, String>();
        manager = new HashMap<String, String>();
        salesPerson = new HashMap<String, String>();
        saleCodeToCustomerEmails = new HashMap<String, List<String>>();
        saleCodeToCustomerStreet = new HashMap<String, String>();
        saleCodeToCustomerCityStateZip = new HashMap<String, List<String>>();
        saleCodeToSalesPersonEmails = new HashMap<String, List<String>>();
        saleCodeToSalesPersonStreet = new HashMap<String, String>();
        saleCodeToSalesPersonCityStateZip = new HashMap<String, List<String>>();
        itemCodeToItemName = new HashMap<String, String>();

        //Load the base price of every item.
        SaleItem.itemsToPrices(loadData);

        //Load the manager, customer and sales person Uuid to full name HashMaps.
        for (Person person: loadData.getPersonsList()) {
            manager.put(person.getUuid(), person.getFullName());

        }
        for (Person person: loadData.getPersonsList()) {
            customer.put(person.getUuid(), person.getFullName());
        }
        for (Person person: loadData.getPersonsList()) {
            salesPerson.put(person.getUuid(), person.getFullName());
        }

        //Load the number of items HashMap. 
        for (SaleItem sale: loadData.getSalesItemList()) {
            String saleCode = sale.getSaleCode();
            if (!saleAndItemCount.containsKey(saleCode)) {
                saleAndItemCount.put(saleCode, 0);
            }
            saleAndItemCount.put(saleCode, saleAndItemCount.get(saleCode) + 1);
        }

        //Load the HashMap of the SaleCode to the full name of the customer
        for (SaleData sale: loadData.getSalesDataList()){
            for (Person person: loadData.getPersonsList()) {
                // The Uuid is read from the sale first, so a sale with a null customer Uuid throws
                // NullPointerException.
                if (sale.getCustomerUuid().equals(person.getUuid())){
                    customerNames.put(sale.getSaleCode(), person.getFullName());
                    break;
                }
            }
        }

        //Load the HashMap of the SaleCode to ItemCode list.
        for (SaleItem item: loadData.getSalesItemList()) {
            String saleCode = item.getSaleCode();
            String itemCode = item.getItemCode();
            if (!saleCodeToItemCodes.containsKey(saleCode)) {
                saleCodeToItemCodes.put(saleCode, new ArrayList<String>());
            }
            saleCodeToItemCodes.get(saleCode).add(itemCode);
        }

        //Load the HashMap of store to number of sales.
        for (SaleData sale: loadData.getSalesDataList()) {
            String storeCode = sale.getStoreCode();
            if (!storeAndSaleCount.containsKey(storeCode)) {
                storeAndSaleCount.put(storeCode, 0);
            }
            storeAndSaleCount.put(storeCode, storeAndSaleCount.get(storeCode) + 1);
        }

        //Load the HashMap of saleCode to the email addresses list of the customer
        for (SaleData sale: loadData.getSalesDataList()){
            for (Person person: loadData.getPersonsList()) {
                if (sale.getCustomerUuid().equals(person.getUuid())){
                    saleCodeToCustomerEmails.put(sale.getSaleCode(), person.getEmails());
                    break;
                }
            }
        }

        //Load the HashMap of saleCode to the street name of the customer
        for (SaleData sale: loadData.getSalesDataList()){
            for (Person person: loadData.getPersonsList()) {
                if (sale.getCustomerUuid().equals(person.getUuid())){
                    saleCodeToCustomerStreet.put(sale.getSaleCode(), person.getStreet());
                    break;
                }
            }
        }

        //Load the HashMap of saleCode to the city state zip of the customer
        for (SaleData sale: loadData.getSalesDataList()){
            for (Person person: loadData.getPersonsList()) {
                if (sale.getCustomerUuid().equals(person.getUuid())){
                    // A fresh list per sale keeps the index order fixed at city, state, zip;
                    // callers read the values by position.
                    List<String> locationList = new ArrayList<>();
                    locationList.add(person.getCity());
                    locationList.add(person.getState());
                    locationList.add(person.getZip());
                    saleCodeToCustomerCityStateZip.put(sale.getSaleCode(), locationList);
                    break;
                }
            }
        }

        //Load the HashMap of saleCode to the email addresses list of the sales person
        for (SaleData sale: loadData.getSalesDataList()){
            for (Person person: loadData.getPersonsList()) {
                if (sale.getSalesPersonUuid().equals(person.getUuid())){
                    saleCodeToSalesPersonEmails.put(sale.getSaleCode(), person.getEmails());
                    break;
                }
            }
        }
        //Load the HashMap of saleCode to the street name of the sales person
        for (SaleData sale: loadData.getSalesDataList()){
            for (Person person: loadData.getPersonsList()) {
                if (sale.getSalesPersonUuid().equals(person.getUuid())){
                    saleCodeToSalesPersonStreet.put(sale.getSaleCode(), person.getStreet());
                    break;
                }
            }
        }

        //Load the HashMap of saleCode to the city state zip of the sales person
        for (SaleData sale: loadData.getSalesDataList()){
            for (Person person: loadData.getPersonsList()) {
                if (sale.getSalesPersonUuid().equals(person.getUuid())){
                    List<String> locationList = new ArrayList<>();
                    locationList.add(person.getCity());
                    locationList.add(person.getState());
                    locationList.add(person.getZip());
                    saleCodeToSalesPersonCityStateZip.put(sale.getSaleCode(), locationList);
                    break;
                }
            }
        }

        //Load the HashMap of itemCodeToItemName
        for (SaleItem saleItem: loadData.getSalesItemList()) {
            String itemCode = saleItem.getItemCode();
            for (Item item: loadData.getItemsList()) {
                String name = item.getName();
                if (saleItem.getItemCode().equals(item.getCode())) {
                    itemCodeToItemName.put(itemCode, name);
                }
            }
        }
    }

    /**
     * Linear scan; returns the store of the first sale with this code, or null if there is none.
     */
    public String getStoreCode (String saleCode) {
        for (SaleData sale : loadData.getSalesDataList()) {
            if (sale.getSaleCode().equals(saleCode)) {
                return sale.getStoreCode();
            }
        }
        return null;
    }

    /**
     * Return the full customer name of one sale record.
     * @param saleCode, the sale Code. Used to retrieve one sale record.
     * @return
     */
    public String getCustomerFullName (String saleCode) {
        for (SaleData sale: loadData.getSalesDataList()) {
            if (sale.getSaleCode().equals(saleCode)) {
                return customer.get(sale.getCustomerUuid());
            }
        }
        return null;
    }

    /**
     * Return number of items for one sale record.
     * @param saleCode, the sale Code. Used to retrieve one sale record.
     * @return
     */
    public Integer getNumItems (String saleCode) {
        if (saleAndItemCount.containsKey(saleCode)) {
            return saleAndItemCount.get(saleCode);
        }
        return 0;
    }

    /**
     * Return the total tax of one sale record.
     * @param saleCode, the sale Code. Used to retrieve one sale record.
     * @return
     */
    public Double getTotalTax (String saleCode) {
        double totalTax = 0.0;
        for (SaleItem saleItem: loadData.getSalesItemList()) {
            if (saleItem.getSaleCode().equals(saleCode)) {
                totalTax += saleItem.getTax();
            }
        }
        return totalTax;
    }

    /**
     * Return the total amount + tax of one sale record.
     * @param saleCode, the sale Code. Used to retrieve one sale record.
     * @return
     */
    public Double getTotalAmountBySale (String saleCode) {
        double totalAmount = 0.0;
        List <String> itemCodes = saleCodeToItemCodes.get(saleCode);
        Set<SaleItem> counted = new HashSet<>();

        // Calculate the total price for the sale
        if (itemCodes != null) {
            for (String itemCode : itemCodes) {
                Double price = null;
                // Takes the first row with this item code and sale code that is not counted yet,
                // so a repeated item code adds each of its rows once.
                for (SaleItem saleItem : loadData.getSalesItemList()) {
                    if (saleItem.getItemCode().equals(itemCode) && saleItem.getSaleCode().equals(saleCode) && counted.add(saleItem)) {
                        price = saleItem.getPrice();
                        // Each item price is rounded to cents before it is summed, but the tax
                        // added after it is not, so the total can have more than two decimals.
                        price = Math.round(price * 100.0) / 100.0;
                        break;
                    }
                }
                if (price != null) {
                    totalAmount += price;
                }
            }
        }
        totalAmount += getTotalTax(saleCode);
        return totalAmount;
    }

    /**
     * Return the full name of the manager of one store.
     * @param storeCode, the store Code. Used to retrieve one store record.
     * @return
     */
    public String getManagerFullName(String storeCode) {
        for (Store store: loadData.getStoresList()) {
            if (store.getStoreCode().equals(storeCode)) {
                return manager.get(store.getManagerUuid());
            }
        }
        return null;
    }

    /**
     * Return the full name of the sale person of one sale record.
     * @param saleCode, the sale Code. Used to retrieve one sale record.
     * @return
     */
    public String getSalesPersonFullName(String saleCode) {
        for (SaleData sale: loadData.getSalesDataList()) {
            if (sale.getSaleCode().equals(saleCode)) {
                return salesPerson.get(sale.getSalesPersonUuid());
            }
        }
        return null;
    }

    /**
     * Return the total amount of sales of one store.
     * @param storeCode, the store Code. Used to retrieve one store record.
     * @return
     */
    public Double getTotalAmountByStore(String storeCode) {
        double totalAmount = 0.0;
        for (SaleData sale: loadData.getSalesDataList()) {
            if (sale.getStoreCode().equals(storeCode)) {
                // Each sale total is already partly rounded; the sum is rounded to cents only
                // after it is stored in storeTotalAmounts.
                totalAmount += getTotalAmountBySale(sale.getSaleCode());
            }
        }
        storeTotalAmounts.put(storeCode, totalAmount);
        // Example: 12.345 * 100 = 1234.5, and Math.round gives 1235, so the result is 12.35.
        totalAmount = Math.round(totalAmount * 100.0) / 100.0;
        return totalAmount;
    }

    /**
     * Return the total store sales of one store.
     * @param storeCode, the store Code. Used to retrieve one store record.
     * @return
     */
    public Integer getStoreSales (String storeCode) {
        if (storeAndSaleCount.containsKey(storeCode)) {
            return storeAndSaleCount.get(storeCode);
        }
        return 0;
    }

    /**
     * Return the email address of the customer of one sale record.
     * @param saleCode, the sale Code. Used to retrieve one sale record.
     * @return
     */
    public List<String> getCustomerEmails(String saleCode) {
        // Returns the person's own list object, so a caller that changes it also changes what
        // later calls return.
        if (saleCodeToCustomerEmails.containsKey(saleCode)) {
            return saleCodeToCustomerEmails.get(saleCode);
        }
        return null;
    }

    /**
     * Return the street name of the customer of one sale record.
     * @param saleCode, the sale Code. Used to retrieve one sale record.
     * @return
     */
    public String getCustomerStreet(String saleCode) {
        if (saleCodeToCustomerStreet.containsKey(saleCode)) {
            return saleCodeToCustomerStreet.get(saleCode);
        }
        return null;
    }

    /**
     * Return the city, state and zip of the customer of one sale record.
     * @param saleCode, the sale Code. Used to retrieve one sale record.
     * @return
     */
    public List<String> getCustomerCityStateZip(String saleCode) {
        if (saleCodeToCustomerCityStateZip.containsKey(saleCode)) {
            return saleCodeToCustomerCityStateZip.get(saleCode);
        }
        return null;
    }

    /**
     * Return the email address of the sales person of one sale record.
     * @param saleCode, the sale Code. Used to retrieve one sale record.
     * @return
     */
    public List<String> getSalesPersonEmails(String saleCode) {
        if (saleCodeToSalesPersonEmails.containsKey(saleCode)) {
            return saleCodeToSalesPersonEmails.get(saleCode);
        }
        return null;
    }

    /**
     * Return the street name of the sales person of one sale record.
     * @param saleCode, the sale Code. Used to retrieve one sale record.
     * @return
     */
    public String getSalesPersonStreet(String saleCode) {
        if (saleCodeToSalesPersonStreet.containsKey(saleCode)) {
            return saleCodeToSalesPersonStreet.get(saleCode);
        }
        return null;
    }

    /**
     * Return the city, state and zip of the sales person of one sale record.
     * @param saleCode, the sale Code. Used to retrieve one sale record.
     * @return
     */
    public List<String> getSalesPersonCityStateZip(String saleCode) {
        if (saleCodeToSalesPersonCityStateZip.containsKey(saleCode)) {
            return saleCodeToSalesPersonCityStateZip.get(saleCode);
        }
        return null;
    }

    /**
     * Return the price for one Item of one sale record.
     * @param itemCode, the item Code. Used to distinguish the item.
     * @param saleCode, the sale Code. Used to retrieve one sale record.
     * @return
     */
    public Double getSpecificPrice(String itemCode, String saleCode) {
        double price = 0.0; // Default value if not found
        for (SaleItem saleItem : loadData.getSalesItemList()) {
            // There is no break, so when several rows match, the last row's price is used; if none
            // matches, the result is 0.0.
            if (saleItem.getItemCode().equals(itemCode) && saleItem.getSaleCode().equals(saleCode)) {
                price = saleItem.getPrice();
            }
        }
        price = Math.round(price * 100.0) / 100.0;
        return price;
    }

    /**
     * Return the tax for one Item of one sale record.
     * @param itemCode, the item Code. Used to distinguish the item.
     * @param saleCode, the sale Code. Used to retrieve one sale record.
     * @return
     */
    public Double getSpecificTax(String itemCode, String saleCode) {
        double tax = 0.0; // Default value if not found
        for (SaleItem saleItem : loadData.getSalesItemList()) {
            // As in getSpecificPrice, the last matching row wins; if none matches, the result is
            // 0.0.
            if (saleItem.getItemCode().equals(itemCode) && saleItem.getSaleCode().equals(saleCode)) {
                tax = saleItem.getTax();
            }
        }
        tax = Math.round(tax * 100.0) / 100.0;
        return tax;
    }

    /**
     * Return the item name based on the item code.
     * @param itemCode, the item code to be grabbed.
     * @return
     */
    public String getItemName(String itemCode) {
        if (itemCodeToItemName.containsKey(itemCode)) {
            return itemCodeToItemName.get(itemCode);
        }
        return null;
    }

    /**
     * Return the full name of the person based on the correspondingUuid.
     * @param correspondingUuid.
     * @return
     */
    public String fullNameByCorrespondingUuid (String correspondingUuid) {
        // Scans the person list on each call instead of using the Uuid maps; the first match wins.
        for (Person person: loadData.getPersonsList()) {
            if (person.getUuid().equals(correspondingUuid)) {
                return person.getFullName();
            }
        }
        return null;
    }
}
