/*
 * Holds one person's identifier, name, postal address and email addresses. The constructor sets
 * them all once, and getters read them back. getFullName joins the two name parts for display.
 */
package com.evlalio;

import java.util.List;

/**
 * A customer, sales person or store manager, with address and email addresses.
 */
public class Person {
    private String uuid;
    private String firstName;
    private String lastName;
    private String street;
    private String city;
    private String state;
    private String zip;
    private List<String> emails;

    /**
     * The emails list is stored as passed in, with no copy, so later changes made through the
     * caller's list show through getEmails.
     */
    public Person(String uuid, String firstName, String lastName, String street, String city, String state, String zip, List<String> emails) {
        this.uuid = uuid;
        this.firstName = firstName;
        this.lastName = lastName;
        this.street = street;
        this.city = city;
        this.state = state;
        this.zip = zip;
        this.emails = emails;
    }

    public String getUuid() {
        return this.uuid;
    }

    /**
     * The name as "lastName, firstName", the form the reports sort and print.
     */
    public String getFullName() {
        // For example, last name "Smith" and first name "John" give "Smith, John"; string
        // concatenation prints a null part as "null".
        return this.lastName + ", " + this.firstName;
    }

    public List<String> getEmails() {
        return this.emails;
    }

    public String getStreet() {
        return this.street;
    }

    public String getCity() {
        return this.city;
    }

    public String getState() {
        return this.state;
    }

    public String getZip() {
        return this.zip;
    }
}
