package com.evlalio;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Scanner;

/**
 * Reads SaleItems.csv and creates a SaleItem object for each of its records.
 */
public class SaleItemParserAndPrinter {

    /**
     * This is the method to parse the SaleItems.csv file.
     * Add value to the saleList variable which contains all the SaleItem information.
     * @return saleList which contains all the information inside SaleItems.csv.
     */
    public List<SaleItem> SaleItemsParser(){
        List<SaleItem> saleList = new ArrayList<SaleItem>();
        ItemParserAndPrinter itemParser = new ItemParserAndPrinter();
        Map <String,String> codeToType = itemParser.getCodeToTypeMap();
        File f = new File("data/SaleItems.csv");

        try (Scanner s = new Scanner(f)) {
            // Skips the header line; an empty file throws NoSuchElementException here.
            s.nextLine();

            while (s.hasNextLine()) {
                String line = s.nextLine();
                String[] tokens = line.split(",");

                // A short line, such as a blank one, is skipped.
                if (tokens.length < 2) {
                    continue;
                }

                String saleCode = tokens[0];
                String itemCode = tokens[1];
                // An item code that is not in the map gives null, and its row is skipped below.
                String itemType = codeToType.get(itemCode);

                if ("P".equals(itemType)) {
                    // Exactly four fields mark a lease; any other count is treated as a product
                    // sold without a lease.
                    if (tokens.length == 4) {
                        String startDate = tokens[2];
                        String endDate = tokens[3];
                        ProductLease sale = new ProductLease(saleCode, itemCode, startDate, endDate);
                        saleList.add(sale);
                    } else{//No leasing info
                        ProductNoLease sale = new ProductNoLease(saleCode, itemCode);
                        saleList.add(sale);
                    }
                } else {
                    if ("S".equals(itemType) && tokens.length == 4) {
                        double hoursBilled = Double.parseDouble(tokens[2]);
                        String correspondingUuid = tokens[3];
                        Service sale = new Service(saleCode, itemCode, hoursBilled, correspondingUuid);
                        saleList.add(sale);
                    } else {
                        // Service, data and voice rows with the wrong field count, and unknown types,
                        // are skipped without any message.
                        if ("D".equals(itemType) && tokens.length == 3) {
                            Double gbsPurchased = Double.parseDouble(tokens[2]);
                            DataPlan sale = new DataPlan(saleCode, itemCode, gbsPurchased);
                            saleList.add(sale);
                        } else {
                            if ("V".equals(itemType) && tokens.length == 4) {
                                String phoneNumber = tokens[2];
                                Double daysPurchased = Double.parseDouble(tokens[3]);
                                VoicePlan sale = new VoicePlan(saleCode, itemCode, phoneNumber, daysPurchased);
                                saleList.add(sale);
                            }

                        }
                    }
                }
            }
        } catch (FileNotFoundException e) {
            throw new RuntimeException(e);
        }

        return saleList;
    }
}
