/*
 * Tests pricing, lease month counting, LinkedList ordering and sale totals with no database.
 * loadData swaps each SQL loader for an anonymous subclass returning fixed lists, and ProcessData
 * and DataToReport run over those lists.
 */
package com.evlalio;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;

/**
 * The rules the reports rest on, on data held in memory; item codes start with R so the sample's
 * prices in the shared table are not touched.
 */
class PricingAndSortingRulesTest {

    /**
     * Each override returns exactly the list given, so processing sees only these rows, and the
     * store list is always empty.
     */
    static LoadData loadData(List<Person> persons, List<Item> items, List<SaleItem> saleItems, List<SaleData> sales) {
        return new LoadData(
                new SQLPerson() { public List<Person> PersonQueries() { return persons; } },
                new SQLStore() { public List<Store> StoreQueries() { return List.of(); } },
                new SQLItem() { public List<Item> ItemQueries() { return items; } },
                new SQLSaleItem() { public List<SaleItem> SaleItemQueries() { return saleItems; } },
                new SQLSaleData() { public List<SaleData> SaleDataQueries() { return sales; } });
    }

    static Person person(String uuid, String lastName) {
        // The first name is always "Al", so name order here depends only on the last name.
        return new Person(uuid, "Al", lastName, null, null, null, null, List.of());
    }

    @Test
    void eachKindHasItsPriceAndTax() {
        SaleItem.itemsToPrices(loadData(List.of(), List.of(new Item("R1", "P", "Phone", 200.0), new Item("R2", "S", "Fix", 30.0),
                new Item("R3", "D", "Data", 2.0), new Item("R4", "V", "Voice", 45.0)), List.of(), List.of()));

        SaleItem[] saleItems = {new ProductNoLease("s", "R1"), new ProductLease("s", "R1", "2024-01-01", "2024-05-01"),
                new Service("s", "R2", 2.5, "u"), new DataPlan("s", "R3", 4.0), new VoicePlan("s", "R4", "555", 20.0)};
        // Price and tax per kind, with the tax ratios: product 200 at 13/200 = 6.5%; lease 75 with
        // no tax; service 2.5 h × 30 = 75 at 3.5%; data 4 GB × 2 = 8 at 5.5%; voice 45 × 20/30 =
        // 30 at 6.5%.
        double[][] priceAndTax = {{200.0, 13.0}, {75.0, 0.0}, {75.0, 2.625}, {8.0, 0.44}, {30.0, 1.95}};
        for (int i = 0; i < saleItems.length; i++) {
            assertEquals(priceAndTax[i][0], saleItems[i].getPrice(), 1e-9, saleItems[i].getType());
            assertEquals(priceAndTax[i][1], saleItems[i].getTax(), 1e-9, saleItems[i].getType());
        }
    }

    @Test
    void leaseCountsWholeMonthsAndAtLeastOne() {
        ProductLease lease = new ProductLease("s", "R1", "2024-01-15", "2024-03-10");

        // January 15 to March 10 is one whole month because March 10 falls short of March 15,
        // while March 15 makes two. Less than a month, or a reversed range, still gives 1.
        assertEquals(1, lease.getTimeElapsed("2024-01-15", "2024-03-10"));
        assertEquals(2, lease.getTimeElapsed("2024-01-15", "2024-03-15"));
        assertEquals(1, lease.getTimeElapsed("2024-01-15", "2024-02-10"));
        assertEquals(1, lease.getTimeElapsed("2024-03-10", "2024-01-15"));
    }

    /**
     * Adds the sales one at a time to a LinkedList ordered by sortBy, then walks its nodes to list
     * the sale codes in the resulting order.
     */
    static List<String> sorted(ProcessData processData, String sortBy, List<SaleData> sales) {
        LinkedList linkedList = new LinkedList(processData, sortBy);
        for (SaleData sale : sales) {
            linkedList.add(sale);
        }
        List<String> codes = new ArrayList<>();
        for (LinkedListNode node : linkedList) {
            codes.add(node.saleData.getSaleCode());
        }
        return codes;
    }

    @Test
    void linkedListOrdersByNameRawThenByTotalAndKeepsTies() {
        List<SaleData> sales = List.of(new SaleData("A", "S", "u1", "u1", "d"), new SaleData("B", "S", "u2", "u1", "d"),
                new SaleData("C", "S", "u3", "u1", "d"), new SaleData("D", "S", "u2", "u1", "d"));
        List<SaleItem> saleItems = List.of(new ProductNoLease("A", "R5"), new ProductNoLease("B", "R6"), new ProductNoLease("C", "R7"));
        ProcessData processData = new ProcessData(loadData(List.of(person("u1", "baker"), person("u2", "Young"), person("u3", "Adams")),
                List.of(new Item("R5", "P", "x", 10.0), new Item("R6", "P", "y", 30.0), new Item("R7", "P", "z", 20.0)), saleItems, sales));

        // Ordered by customer: C (Adams), then B and D (Young) in insertion order, then A (baker)
        // last. In raw string comparison, 'A' < 'Y' < 'b'.
        assertEquals(List.of("C", "B", "D", "A"), sorted(processData, "name", sales));
        // By total with tax, largest first: B 31.95, C 21.30, A 10.65, then D, which has no items,
        // at 0.
        assertEquals(List.of("B", "C", "A", "D"), sorted(processData, "total", sales));
        // An unrecognised sort key leaves the sales in insertion order.
        assertEquals(List.of("A", "B", "C", "D"), sorted(processData, "unknown", sales));
    }

    @Test
    void saleTotalRoundsItemPricesButNotTax() {
        List<SaleItem> saleItems = List.of(new DataPlan("T", "R8", 1.0), new DataPlan("T", "R9", 1.0));
        ProcessData processData = new ProcessData(loadData(List.of(),
                List.of(new Item("R8", "D", "x", 0.333), new Item("R9", "D", "y", 0.333)), saleItems, List.of()));

        // Each plan is 1 GB × 0.333, rounded to 0.33 for 0.66 in all. The 5.5% tax on each 0.333
        // is added unrounded.
        assertEquals(0.66 + 2 * 0.055 * 0.333, processData.getTotalAmountBySale("T"), 1e-12);
    }

    @Test
    void repeatedItemCodeCountsEachRowOnce() {
        List<SaleItem> saleItems = List.of(new Service("U", "R10", 2.0, "u1"), new Service("U", "R10", 1.0, "u1"));
        LoadData loadData = loadData(List.of(person("u1", "Baker")), List.of(new Item("R10", "S", "Fix", 10.0)), saleItems,
                List.of(new SaleData("U", "S", "u1", "u1", "d")));
        ProcessData processData = new ProcessData(loadData);

        // The two R10 rows give 2 h × 10 = 20 and 1 h × 10 = 10 with 3.5% tax of 0.70 and 0.35, so
        // 31.05 means each row is counted once.
        assertEquals(31.05, processData.getTotalAmountBySale("U"), 1e-9);
        String out = SalesReportTest.capture(new DataToReport(processData, loadData)::detailedReportBySaleCode);
        // The 2-hour row prints its own 0.70 and 20.00, not amounts merged with the other R10 row.
        assertTrue(out.contains("\t2.0 @ $10.0/hour\n" + DataToReportTest.PRICE_COLUMN + "$      0.70 $     20.00\n"), out);
    }
}
