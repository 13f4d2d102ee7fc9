/*
 * Exercises the flat-file side of the program. ItemParserAndPrinter reads items into Item objects
 * and a code-to-type map, and its JSON output must read back through Gson unchanged.
 * SaleItemParserAndPrinter must turn each sale item line into the subclass its layout calls for.
 * The data paths are relative, so results depend on the working directory being the project root.
 */
package com.evlalio;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import com.google.gson.Gson;

/**
 * Jobs 5 to 7 on the shipped data/*.csv, run from the project's root.
 */
class ParserAndPrinterTest {

    /**
     * Reduces an Item to "code name price" so lists compare as strings; a Double prints with a
     * decimal, e.g. 500.0.
     */
    static String describe(Item item) {
        return item.getCode() + " " + item.getName() + " " + item.getPrice();
    }

    static final List<String> ITEMS = List.of("I001 Smartphone 500.0", "I002 Tablet 300.0", "I003 Repair Service 40.0",
            "I004 Data Plan 2.5", "I005 Voice Plan 30.0");

    @Test
    void itemParserReadsEveryLineAndMapsCodesToTypes() {
        ItemParserAndPrinter parser = new ItemParserAndPrinter();

        // Comparing whole lists checks both that every line is read and that file order is kept.
        assertEquals(ITEMS, parser.ItemParser().stream().map(ParserAndPrinterTest::describe).collect(Collectors.toList()));
        assertEquals(Map.of("I001", "P", "I002", "P", "I003", "S", "I004", "D", "I005", "V"), parser.getCodeToTypeMap());
    }

    @Test
    void itemsOutputWritesJsonThatReadsBack(@TempDir Path dir) throws Exception {
        ItemParserAndPrinter parser = new ItemParserAndPrinter();
        Path file = dir.resolve("items.json");

        // Writes into a temporary directory so the shipped data files are not changed.
        parser.ItemsOutput(parser.ItemParser(), file.toString());

        // Gson fills Item's private fields by reflection from JSON keys matching their names, so
        // describe sees the same code, name and price.
        Item[] read = new Gson().fromJson(Files.readString(file), Item[].class);
        assertEquals(ITEMS, List.of(read).stream().map(ParserAndPrinterTest::describe).collect(Collectors.toList()));
    }

    @Test
    void saleItemsParserBuildsEachLayout() {
        List<SaleItem> saleItems = new SaleItemParserAndPrinter().SaleItemsParser();

        // Six rows, of which the first five are checked by position, one per subclass; the sixth
        // is only counted.
        assertEquals(6, saleItems.size());
        ProductLease lease = (ProductLease) saleItems.get(0);
        assertEquals(List.of("SL01", "I002", "2024-01-01", "2024-07-01"),
                List.of(lease.getSaleCode(), lease.getItemCode(), lease.getStartDate(), lease.getEndDate()));
        Service service = (Service) saleItems.get(1);
        assertEquals(List.of("I003", 2.5, "p004"), List.of(service.getItemCode(), service.getHoursBilled(), service.getCorrespondingUuid()));
        assertEquals("SL02 I001", saleItems.get(2).getSaleCode() + " " + ((ProductNoLease) saleItems.get(2)).getItemCode());
        assertEquals(4.0, ((DataPlan) saleItems.get(3)).getGbsPurchased());
        VoicePlan voice = (VoicePlan) saleItems.get(4);
        assertEquals(List.of("I005", "555-0100", 60.0), List.of(voice.getItemCode(), voice.getPhoneNumber(), voice.getDaysPurchased()));
    }
}
