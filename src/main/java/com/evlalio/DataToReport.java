/*
 * Prints console sales reports built from the loaded lists, asking ProcessData for figures keyed
 * by sale code or store code. Two summaries walk sales or stores in load order. The detailed
 * report pairs each sale with its items by scanning the whole sale-item list for a matching sale
 * code. The three sorted reports first insert every sale into a LinkedList ordered by customer
 * name, total or store code, then walk its nodes. Both collaborators come in through the
 * constructor and must be non-null before any report runs.
 */
package com.evlalio;

import java.util.List;

public class DataToReport {

    /**
     * Answers per-sale and per-store lookups: store code, names, emails, addresses, item counts,
     * totals and tax.
     */
    private ProcessData processData;
    /**
     * Holds the raw sales, stores and sale items that the reports iterate over.
     */
    private LoadData loadData;

    public DataToReport(ProcessData processData, LoadData loadData) {
        this.processData = processData;
        this.loadData = loadData;
    }

    /**
     * Prints one row per sale in the order the sales were loaded, with no sorting, then a footer
     * row summing item counts, tax and totals over all sales.
     */
    public void reportByInvoiceNumber() {
        System.out.println("+----------------------------------------------------------------------------------------+");
        System.out.println("| Summary Report - By Total                                                              |");
        System.out.println("+----------------------------------------------------------------------------------------+");
        String header = String.format("%-10s %-15s %-30s %-10s %-10s %-10s", "Invoice #", "Store", "Customer", "Num Items", "Tax", "Total");
        System.out.println(header);

        // Running sums for the footer: an int for item counts and doubles for money.
        int totalNumItems = 0;
        double totalTax = 0.0;
        double grandTotal = 0;

        for (SaleData sale : loadData.getSalesDataList()) {
            String invoiceNumber = sale.getSaleCode();
            String storeCode = processData.getStoreCode(invoiceNumber);
            String customerName = processData.getCustomerFullName(invoiceNumber);
            Integer numItems = processData.getNumItems(invoiceNumber);
            // Unboxing numItems throws NullPointerException if ProcessData has no count for this
            // sale.
            totalNumItems += numItems;

            Double totalAmount = processData.getTotalAmountBySale(invoiceNumber);
            grandTotal += totalAmount;

            Double tax = processData.getTotalTax(invoiceNumber);
            totalTax += tax;

            // Example: a sale with 3 items, tax 1.65 and total 31.65 prints its money columns as
            // "$    1.65" and "$   31.65", because %8.2f pads to eight characters.
            String formattedData = "%-10s %-15s %-30s %-10d $%8.2f $%8.2f";
            String printData = String.format(formattedData, invoiceNumber, storeCode, customerName, numItems, tax, totalAmount);
            System.out.println(printData);
        }
        System.out.println("+----------------------------------------------------------------------------------------+");
        // The 57-character blank pad spans the Invoice, Store and Customer columns (10 + 1 + 15 +
        // 1 + 30 = 57), so the totals land under Num Items, Tax and Total.
        String totalsFormat = "%-57s %-10d $%8.2f $%8.2f\n";
        System.out.printf(totalsFormat, "", totalNumItems, totalTax, grandTotal);

        System.out.println();

    }

    /**
     * Prints one row per store in load order, showing the manager, the number of sales and the
     * store's summed amount, then a footer with the counts and amounts added over all stores.
     */
    public void reportByStore() {
        System.out.println("+----------------------------------------------------------------+");
        System.out.println("| Store Sales Summary Report                                     |");
        System.out.println("+----------------------------------------------------------------+");
        String header = String.format("%-10s %-30s %-10s %-10s", "Store", "Manager", "# Sales", "Grand Total");
        System.out.println(header);

        int totalSales = 0;
        double combinedGrandTotal = 0;

        for (Store store : loadData.getStoresList()) {
            String storeCode = store.getStoreCode();
            String managerName = processData.getManagerFullName(storeCode);
            Integer salesAtStore = processData.getStoreSales(storeCode);
            totalSales += salesAtStore;

            Double storesTotalSaleAmount = processData.getTotalAmountByStore(storeCode);
            combinedGrandTotal += storesTotalSaleAmount;

            String formattedData = "%-10s %-30s %-10d $%8.2f";
            String printData = String.format(formattedData, storeCode, managerName, salesAtStore, storesTotalSaleAmount);
            System.out.println(printData);
        }

        System.out.println("+----------------------------------------------------------------+");
        // The 41-character pad equals the Store and Manager column widths (10 + 1 + 30), so the
        // count falls under "# Sales". The total uses %10.2f, two characters wider than the row
        // amounts.
        String totalsFormat = "%-41s %-10d $%10.2f\n";
        System.out.printf(totalsFormat, "",totalSales, combinedGrandTotal);
        System.out.println();
    }

    /**
     * For each sale in load order, prints blocks for the sale, its customer and its salesperson.
     * It then prints one entry per sale item whose sale code matches, and closes with tax and
     * price subtotals and a grand total. Items are found by scanning the full sale-item list once
     * per sale, so the work grows with sales times items.
     */
    public void detailedReportBySaleCode() {
        for (SaleData sale : loadData.getSalesDataList()) {
            String saleCode = sale.getSaleCode();
            String storeCode = processData.getStoreCode(saleCode);
            String date = sale.getDate();

            String customerName = processData.getCustomerFullName(saleCode);
            String customerUuid = sale.getCustomerUuid();
            List<String> customerEmails = processData.getCustomerEmails(saleCode);
            String customerStreet = processData.getCustomerStreet(saleCode);
            List<String> customerLocation = processData.getCustomerCityStateZip(saleCode);
            String joinedCustomerLocation;
            // A null city/state/zip list is shown as "No Address Provided". A non-null list is
            // joined with single spaces, e.g. [City, ST, 12345] becomes "City ST 12345".
            if (customerLocation != null) {
                joinedCustomerLocation = String.join(" ", customerLocation);
            } else {
                joinedCustomerLocation = "No Address Provided";
            }

            String salesPersonName = processData.getSalesPersonFullName(saleCode);
            String salesPersonUuid = sale.getSalesPersonUuid();
            List<String> salesPersonEmails = processData.getSalesPersonEmails(saleCode);
            String salesPersonStreet = processData.getSalesPersonStreet(saleCode);
            List<String> salesPersonLocation = processData.getSalesPersonCityStateZip(saleCode);
            String joinedSalesPersonLocation;
            // The same null fallback as for the customer location.
            if (salesPersonLocation != null) {
                joinedSalesPersonLocation = String.join(" ", salesPersonLocation);
            } else {
                joinedSalesPersonLocation = "No Address Provided";
            }

            Integer numItems = processData.getNumItems(saleCode);
            // Subtotals restart at zero for every sale, so each invoice totals only its own items.
            double subtotals = 0;
            double subtotalsTax = 0;

            System.out.println("Sale\t#" + saleCode);
            System.out.println("Store\t#" + storeCode);
            System.out.println("Date\t "+date);
            System.out.println("Customer:");
            System.out.println(customerName + " (" + customerUuid + ")");
            // The email list prints through List.toString, with brackets and comma separators such
            // as "[first, second]".
            System.out.println("\t" + customerEmails);
            System.out.println("\t" + customerStreet);
            System.out.println("\t" + joinedCustomerLocation);
            System.out.println();
            System.out.println("Sales Persons:");
            System.out.println(salesPersonName + " (" + salesPersonUuid + ")" );
            System.out.println("\t" + salesPersonEmails);
            System.out.println("\t" + salesPersonStreet);
            System.out.println("\t" + joinedSalesPersonLocation);
            System.out.println();

            System.out.println("Items(" + numItems + ")                                                             Tax       Total");
            System.out.println("-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-                          -=-=-=-=-=- -=-=-=-=-=-");
            for (SaleItem saleItem : loadData.getSalesItemList()) {
                // Keeps only the items that belong to the current sale.
                if (sale.getSaleCode().equals(saleItem.getSaleCode())) {
                    String itemCode = saleItem.getItemCode();
                    String name = processData.getItemName(itemCode);
                    // Price and tax are rounded to cents before they are printed and before they
                    // are added, so the subtotals equal the sum of the printed figures; e.g.
                    // 30.006 becomes 3000.6, Math.round gives 3001, and the result is 30.01.
                    Double price = Math.round(saleItem.getPrice() * 100.0) / 100.0;
                    Double tax = Math.round(saleItem.getTax() * 100.0) / 100.0;
                    String type = saleItem.getType();

                    System.out.print(name + " (" + itemCode + ")");
                    // Leases are recognised by a type pattern. The other kinds are chosen by the
                    // getType string and then cast, so a getType value must match the object's
                    // class or the cast throws ClassCastException.
                    if (saleItem instanceof ProductLease productLease){
                        String startDate = productLease.getStartDate();
                        String endDate = productLease.getEndDate();
                        String monthsElapsed = Integer.toString(productLease.getTimeElapsed(startDate, endDate));
                        System.out.println(" - Lease for " + monthsElapsed + " months");
                        // The empty %60s argument indents 60 spaces, and each "$ %9.2f" field is
                        // 11 characters wide, matching the -=-=-=-=-=- rulers under the Tax and
                        // Total headers.
                        System.out.printf("%60s $ %9.2f $ %9.2f\n","", tax, price);
                    } else if (type.equals("ProductNoLease")) {
                        System.out.println();
                        System.out.printf("%60s $ %9.2f $ %9.2f\n","", tax, price);

                    } else if (type.equals("Service")) {
                        Service service = (Service) saleItem;
                        Double hours = service.getHoursBilled();
                        String server = service.getCorrespondingUuid();
                        String servedBy = processData.fullNameByCorrespondingUuid(server);
                        Double originalPrice = service.getOriginalPrice();
                        System.out.println(" - Served by "+ servedBy);
                        // Hours and the hourly rate are printed through Double.toString, e.g. "2.0
                        // @ $75.5/hour", not in the two-decimal format used for tax and price.
                        System.out.println("\t"+ hours + " @ $"+originalPrice + "/hour");
                        System.out.printf("%60s $ %9.2f $ %9.2f\n","", tax, price);

                    } else if (type.equals("DataPlan")) {
                        DataPlan data = (DataPlan) saleItem;
                        Double numberOfGbs = data.getGbsPurchased();
                        Double originalPrice = data.getOriginalPrice();
                        System.out.println(" - Data");
                        // The per-GB rate here is getOriginalPrice, the unmultiplied lookup, while
                        // price is the rate times the GB count.
                        System.out.println("\t"+numberOfGbs + " GB @ $"+originalPrice + "/GB");
                        System.out.printf("%60s $ %9.2f $ %9.2f\n","", tax, price);
                    } else if (type.equals("VoicePlan")) {
                        VoicePlan voice = (VoicePlan) saleItem;
                        String phoneNumber = voice.getPhoneNumber();
                        Double days = voice.getDaysPurchased();
                        Double originalPrice = voice.getOriginalPrice();
                        System.out.println(" - Voice " + phoneNumber);
                        // Days and the rate from getOriginalPrice print raw, in the same way as
                        // the service hours.
                        System.out.println("\t"+ days + " days @ $"+originalPrice +"/ 30 days");
                        System.out.printf("%60s $ %9.2f $ %9.2f\n","", tax, price);
                        
                    }

                    // Adds the rounded figures of every matching item to this sale's running
                    // subtotals.
                    subtotals += price;
                    subtotalsTax += tax;

                }
            }
            System.out.println("                                                             -=-=-=-=-=- -=-=-=-=-=-");
            // Example: items priced 30.00 and 20.00 with tax 1.65 and 1.10 give subtotals of 50.00
            // and 2.75 and a grand total of 52.75.
            double grandTotal = subtotals + subtotalsTax;
            // Subtotals print tax first and then price, in the same column order as each item
            // line.
            System.out.printf("%60s $ %9.2f $ %9.2f\n","Subtotals", subtotalsTax, subtotals);
            System.out.printf("%60s             $ %9.2f\n","Grand Total", grandTotal);
  
              
        }

    }

    /**
     * Sorts sales by customer full name, compared character code by character code, with a shorter
     * prefix first and null names first. It then prints the same row format as the invoice
     * summary. Equal names keep load order, because insertion goes after equal keys.
     */
    public void reportByCustomerName() {
        LinkedList linkedList = new LinkedList(processData, "name");
        for (SaleData sale : loadData.getSalesDataList()) {
            linkedList.add(sale);
        }

        System.out.println("+----------------------------------------------------------------------------------------+");
        System.out.println("| Sales By Customer                                                                      |");
        System.out.println("+----------------------------------------------------------------------------------------+");
        String header = String.format("%-10s %-15s %-30s %-10s %-10s %-10s", "Invoice #", "Store", "Customer", "Num Items", "Tax", "Total");
        System.out.println(header);

        int totalNumItems = 0;
        double totalTax = 0.0;
        double grandTotal = 0;
        // Each node carries its sale in the package-visible saleData field.
        for (LinkedListNode node : linkedList) {
            SaleData sale = node.saleData;
            String invoiceNumber = sale.getSaleCode();
            String storeCode = processData.getStoreCode(invoiceNumber);
            String customerName = processData.getCustomerFullName(invoiceNumber);
            Integer numItems = processData.getNumItems(invoiceNumber);
            totalNumItems += numItems;

            Double totalAmount = processData.getTotalAmountBySale(invoiceNumber);
            grandTotal += totalAmount;

            Double tax = processData.getTotalTax(invoiceNumber);
            totalTax += tax;

            String formattedData = "%-10s %-15s %-30s %-10d $%8.2f $%8.2f";
            String printData = String.format(formattedData, invoiceNumber, storeCode, customerName, numItems, tax, totalAmount);
            System.out.println(printData);
        }
        System.out.println("+----------------------------------------------------------------------------------------+");
    }

    /**
     * Same table, ordered by sale total with the largest first; equal totals stay in load order.
     */
    public void reportByTotalAmount() {
        LinkedList linkedList = new LinkedList(processData, "total");
        for (SaleData sale : loadData.getSalesDataList()) {
            linkedList.add(sale);
        }

        System.out.println("+----------------------------------------------------------------------------------------+");
        System.out.println("| Sales By Total                                                                      |");
        System.out.println("+----------------------------------------------------------------------------------------+");
        String header = String.format("%-10s %-15s %-30s %-10s %-10s %-10s", "Invoice #", "Store", "Customer", "Num Items", "Tax", "Total");
        System.out.println(header);

        int totalNumItems = 0;
        double totalTax = 0.0;
        double grandTotal = 0;
        for (LinkedListNode node : linkedList) {
            SaleData sale = node.saleData;
            String invoiceNumber = sale.getSaleCode();
            String storeCode = processData.getStoreCode(invoiceNumber);
            String customerName = processData.getCustomerFullName(invoiceNumber);
            Integer numItems = processData.getNumItems(invoiceNumber);
            totalNumItems += numItems;

            Double totalAmount = processData.getTotalAmountBySale(invoiceNumber);
            grandTotal += totalAmount;

            Double tax = processData.getTotalTax(invoiceNumber);
            totalTax += tax;

            String formattedData = "%-10s %-15s %-30s %-10d $%8.2f $%8.2f";
            String printData = String.format(formattedData, invoiceNumber, storeCode, customerName, numItems, tax, totalAmount);
            System.out.println(printData);
        }
        System.out.println("+----------------------------------------------------------------------------------------+");
    }

    /**
     * Same table, ordered by store code; the sales of one store stay in load order.
     */
    public void reportByStoreCode() {
        LinkedList linkedList = new LinkedList(processData, "store");
        for (SaleData sale : loadData.getSalesDataList()) {
            linkedList.add(sale);
        }

        System.out.println("+----------------------------------------------------------------------------------------+");
        System.out.println("| Sales By Store                                                                      |");
        System.out.println("+----------------------------------------------------------------------------------------+");
        String header = String.format("%-10s %-15s %-30s %-10s %-10s %-10s", "Invoice #", "Store", "Customer", "Num Items", "Tax", "Total");
        System.out.println(header);

        int totalNumItems = 0;
        double totalTax = 0.0;
        double grandTotal = 0;
        for (LinkedListNode node : linkedList) {
            SaleData sale = node.saleData;
            String invoiceNumber = sale.getSaleCode();
            String storeCode = processData.getStoreCode(invoiceNumber);
            String customerName = processData.getCustomerFullName(invoiceNumber);
            Integer numItems = processData.getNumItems(invoiceNumber);
            totalNumItems += numItems;

            Double totalAmount = processData.getTotalAmountBySale(invoiceNumber);
            grandTotal += totalAmount;

            Double tax = processData.getTotalTax(invoiceNumber);
            totalTax += tax;

            String formattedData = "%-10s %-15s %-30s %-10d $%8.2f $%8.2f";
            String printData = String.format(formattedData, invoiceNumber, storeCode, customerName, numItems, tax, totalAmount);
            System.out.println(printData);
        }
        System.out.println("+----------------------------------------------------------------------------------------+");
    }

}
