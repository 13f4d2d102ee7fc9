/*
 * Runs SalesReport.main against the sample database and checks the row order of its three reports.
 * capture and saleRows are shared with the other report tests, and SL01 to SL04 are the exact
 * fixed-width summary rows every report should print.
 */
package com.evlalio;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

import org.junit.jupiter.api.Test;

/**
 * Job 1 on the sample data of sql/schema.sql, which must be loaded first.
 */
class SalesReportTest {
    static final String SL01 = "SL01       ST01            Garcia, Maria                  2          $    3.50 $  178.50";
    static final String SL02 = "SL02       ST02            Smith, John                    1          $   32.50 $  532.50";
    static final String SL03 = "SL03       ST01            Adams, Lee                     2          $    4.45 $   74.45";
    static final String SL04 = "SL04       ST02            Baker, Omar                    1          $    2.75 $   52.75";

    /** Runs the call and returns what it printed. */
    static String capture(Runnable call) {
        PrintStream out = System.out;
        ByteArrayOutputStream buffer = new ByteArrayOutputStream();
        // Autoflush makes each println reach the buffer; the finally block restores the real
        // System.out even if the call throws.
        System.setOut(new PrintStream(buffer, true));
        try {
            call.run();
        } finally {
            System.setOut(out);
        }
        // Windows line endings become "\n" so assertions can be written one way.
        return buffer.toString().replace("\r\n", "\n");
    }

    static List<String> saleRows(String report) {
        // Sale rows are recognised only by their "SL" prefix, which drops headers and total lines.
        return Arrays.stream(report.split("\n")).filter(line -> line.startsWith("SL")).collect(Collectors.toList());
    }

    @Test
    void mainPrintsTheThreeSortedReports() {
        // Splitting on the shared header text gives the text before the first report plus one part
        // per report, hence 4.
        String[] reports = capture(() -> SalesReport.main(new String[0])).split("\\| Sales By ");

        assertEquals(4, reports.length);
        // Expected orders: first by customer name (Adams, Baker, Garcia, Smith), then by total
        // descending (532.50, 178.50, 74.45, 52.75), then by store (ST01 before ST02).
        assertEquals(List.of(SL03, SL04, SL01, SL02), saleRows(reports[1]));
        assertEquals(List.of(SL02, SL01, SL03, SL04), saleRows(reports[2]));
        assertEquals(List.of(SL01, SL03, SL02, SL04), saleRows(reports[3]));
    }
}
