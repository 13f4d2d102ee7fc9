/*
 * Loads every person from the database. One query reads all Persons rows, and for each row a
 * second statement, rebound with that row's uuid, collects the person's Emails addresses before
 * the Person is built. Both statements run on the one connection from DatabaseInfo. Any
 * SQLException is printed, logged and rethrown unchecked.
 */
package com.evlalio;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

import org.apache.log4j.Logger;

/**
 * The DB class for the Persons and Emails tables.
 * This class is for grabbing data from the DB and turning the rows into Person records.
 */
public class SQLPerson {
    private static Logger logger = Logger.getLogger(SQLPerson.class);

    /**
     * Reads all rows of the Persons table, each with the addresses of its rows in Emails.
     */
    public List<Person> PersonQueries() {
        List<Person> personList = new ArrayList<Person>();

        Connection conn = DatabaseInfo.getConnectionDB();
        PreparedStatement ps = null;
        ResultSet rs = null;
        String query = "select "
                + "Persons.uuid, "
                + "Persons.firstName, "
                + "Persons.lastName, "
                + "Persons.street, "
                + "Persons.city, "
                + "Persons.state, "
                + "Persons.zip "
                + "from Persons;";
        String emailQuery = "select Emails.address from Emails where Emails.personUuid = ?;";

        try {
            ps = conn.prepareStatement(query);
            rs = ps.executeQuery();
            // Prepared once before the loop and rebound for each person, so the Emails query is
            // parsed a single time; closeConn never receives it, so it is closed separately after
            // the loop.
            PreparedStatement emailPs = conn.prepareStatement(emailQuery);
            while (rs.next()) {
                String uuid = rs.getString("uuid");
                List<String> emails = new ArrayList<String>();
                emailPs.setString(1, uuid);
                ResultSet emailRs = emailPs.executeQuery();
                while (emailRs.next()) {
                    emails.add(emailRs.getString("address"));
                }
                // Each email result set is closed before the next executeQuery on the same
                // statement replaces it.
                emailRs.close();

                Person p = new Person(uuid, rs.getString("firstName"), rs.getString("lastName"), rs.getString("street"),
                        rs.getString("city"), rs.getString("state"), rs.getString("zip"), emails);
                personList.add(p);
            }
            emailPs.close();
            // A Persons table with no rows gives an empty list, not null.
            return personList;
        }
        catch (SQLException e) {
                System.out.println("SQLException: ");
                e.printStackTrace();
                logger.error("Person Retrieval Failure");
                throw new RuntimeException(e);
        }
        finally {
            // Runs after both the return and the rethrow, so the connection is released on either
            // path.
            DatabaseInfo.closeConn(ps, rs, conn);
        }
    }
}
