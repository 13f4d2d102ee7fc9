/*
 * Checks each DataToReport report separately against the sample database, capturing standard
 * output and matching exact fixed-width lines. reports() clears the shared static price table and
 * then wires the loaders, processing and reporting objects the same way main does, so each test
 * starts with no prices loaded.
 */
package com.evlalio;

import static com.evlalio.SalesReportTest.capture;
import static com.evlalio.SalesReportTest.saleRows;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import org.junit.jupiter.api.Test;

/**
 * Jobs 2 to 4, each report called on its own on the sample data of sql/schema.sql.
 */
class DataToReportTest {
    /**
     * Sixty-one spaces, the indent before each tax and price pair in the detailed report;
     * PricingAndSortingRulesTest reuses it.
     */
    static final String PRICE_COLUMN = " ".repeat(61);

    /** Builds the reports as SalesReport.main does, from an empty price table. */
    static DataToReport reports() {
        // itemCodeToPrice is static and shared by every SaleItem, so prices left by an earlier
        // test would otherwise still be present here.
        SaleItem.itemCodeToPrice.clear();
        LoadData loadData = new LoadData(new SQLPerson(), new SQLStore(), new SQLItem(), new SQLSaleItem(), new SQLSaleData());
        return new DataToReport(new ProcessData(loadData), loadData);
    }

    @Test
    void invoiceSummaryListsEverySaleAndTheTotals() {
        String out = capture(reports()::reportByInvoiceNumber);

        assertEquals(List.of(SalesReportTest.SL01, SalesReportTest.SL02, SalesReportTest.SL03, SalesReportTest.SL04), saleRows(out));
        // Totals line: 2+1+2+1 = 6 items, tax 3.50+32.50+4.45+2.75 = 43.20, and grand total
        // 178.50+532.50+74.45+52.75 = 838.20.
        assertTrue(out.contains("\n" + " ".repeat(58) + "6          $   43.20 $  838.20\n"), out);
    }

    @Test
    void storeSummaryShowsManagersSalesAndTotals() {
        String out = capture(reports()::reportByStore);

        assertTrue(out.contains("\nST01       Young, Ruth                    2          $  252.95\n"
                + "ST02       Baker, Omar                    2          $  585.25\n"
                + "ST03       Smith, John                    0          $    0.00\n"), out);
        // ST01 holds SL01 and SL03 (178.50+74.45 = 252.95), ST02 holds SL02 and SL04 (532.50+52.75
        // = 585.25), and ST03 has none, giving 4 sales and 838.20.
        assertTrue(out.contains("\n" + " ".repeat(42) + "4          $    838.20\n"), out);
    }

    @Test
    void detailedReportCalledFirstPricesEveryKind() {
        // The price table was just cleared, so these amounts show the detailed report obtains
        // prices without any other report running first.
        String out = capture(reports()::detailedReportBySaleCode);

        assertTrue(out.contains("Tablet (I002) - Lease for 6 months\n" + PRICE_COLUMN + "$      0.00 $     75.00\n"), out);
        assertTrue(out.contains("Repair Service (I003) - Served by Young, Ruth\n\t2.5 @ $40.0/hour\n"
                + PRICE_COLUMN + "$      3.50 $    100.00\n"), out);
        assertTrue(out.contains("Smartphone (I001)\n" + PRICE_COLUMN + "$     32.50 $    500.00\n"), out);
        // SL03's two plans give tax 0.55+3.90 = 4.45 and price 10.00+60.00 = 70.00, so its grand
        // total is 74.45, the same as SL03's summary row.
        assertTrue(out.contains("Data Plan (I004) - Data\n\t4.0 GB @ $2.5/GB\n" + PRICE_COLUMN + "$      0.55 $     10.00\n"
                + "Voice Plan (I005) - Voice 555-0100\n\t60.0 days @ $30.0/ 30 days\n" + PRICE_COLUMN + "$      3.90 $     60.00\n"
                + PRICE_COLUMN + "-=-=-=-=-=- -=-=-=-=-=-\n"
                + " ".repeat(51) + "Subtotals $      4.45 $     70.00\n"
                + " ".repeat(49) + "Grand Total             $     74.45\n"), out);
    }
}
