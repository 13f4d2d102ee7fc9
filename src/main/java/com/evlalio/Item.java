package com.evlalio;

/**
 * One row of the item table: its code, type (P, S, D or V), name and base price.
 */
public class Item {
    private String code;
    private String type;
    private String name;
    private Double price;

    /**
     * Every field is set only here. Price is a boxed Double and may be null.
     */
    public Item(String code, String type, String name, Double price) {
        this.code = code;
        this.type = type;
        this.name = name;
        this.price = price;
    }

    public String getCode() {
        return this.code;
    }

    public String getName() {
        return this.name;
    }

    public Double getPrice() {
        return this.price;
    }
}
