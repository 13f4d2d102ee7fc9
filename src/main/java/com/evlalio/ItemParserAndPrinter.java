/*
 * Reads item rows from data/Items.csv into Item objects, recording each code's type in a shared
 * map, and writes item lists as pretty-printed JSON with Gson. getCodeToTypeMap parses the file on
 * first use while the map is empty, and it rereads the file on each call if parsing added nothing.
 */
package com.evlalio;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.PrintWriter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Scanner;

public class ItemParserAndPrinter {

    /**
     * Maps item code to item type, and is filled as a side effect of parsing.
     */
    Map<String, String> codeToType = new HashMap<>();
    /**
     * Splits each line on commas into code, type, name and price. A non-numeric price throws
     * NumberFormatException. Each call returns a new list but overwrites the same map entries.
     */
    public List<Item> ItemParser() {
        List<Item> itemList = new ArrayList<>();
        File f = new File("data/Items.csv");
        try (Scanner s = new Scanner(f)) {
            while (s.hasNextLine()){
                String line = s.nextLine();
                String[] tokens = line.split(",");
                // A short line, such as a blank one, is skipped.
                if (tokens.length < 4) {
                    continue;
                }
                String code = tokens[0];
                String type = tokens[1];
                String name = tokens[2];
                Double price = Double.parseDouble(tokens[3]);

                codeToType.put(code, type);

                Item item = new Item(code, type, name, price);
                itemList.add(item);
            }
        } catch (FileNotFoundException e) {
            // A missing file becomes an unchecked exception, as in ItemsOutput.
            throw new RuntimeException(e);
        }
        return itemList;
    }

    public Map<String, String> getCodeToTypeMap() {
        if (codeToType.isEmpty()) {
            ItemParser();
        }
        return codeToType;
    }

    /**
     * Replaces the contents of outputFileName with the JSON array; a path that cannot be opened is
     * rethrown as RuntimeException.
     */
    public void ItemsOutput(List<Item> list, String outputFileName) {
        Gson gson = new GsonBuilder().setPrettyPrinting().create();
        String jsonOutput = gson.toJson(list);

        try {
            PrintWriter pw = new PrintWriter(outputFileName);
            pw.write(jsonOutput);
            pw.close();
        } catch (FileNotFoundException fnfe) {
            throw new RuntimeException(fnfe);
        }
    }

}
