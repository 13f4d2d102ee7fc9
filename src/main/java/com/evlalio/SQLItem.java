package com.evlalio;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

import org.apache.log4j.Logger;

/**
 * The DB class for the Items table.
 * This class is for grabbing data from the DB and turning the rows into Item records.
 */

public class SQLItem {
    private static Logger logger = Logger.getLogger(SQLItem.class);

    /**
     * Reads all rows of the Items table and returns them as a list of Item objects.
     */
    public List<Item> ItemQueries() {
        List<Item> itemList = new ArrayList<Item>();

        Connection conn = DatabaseInfo.getConnectionDB();
        PreparedStatement ps = null;
        ResultSet rs = null;
        String query = "select "
                + "Items.itemsId, "
                + "Items.code, "
                + "Items.type, "
                + "Items.name, "
                + "Items.baseCost "
                + "from Items;";

        try {
            ps = conn.prepareStatement(query);
            rs = ps.executeQuery();
            while (rs.next()) {
                String code = rs.getString("code");
                String type = rs.getString("type");
                String name = rs.getString("name");
                // getDouble returns 0 for SQL NULL, so a missing baseCost becomes a price of 0.0.
                Double price = rs.getDouble("baseCost");

                Item i = new Item(code, type, name, price);
                itemList.add(i);
            }
            return itemList;
        }
        catch (SQLException e) {
                System.out.println("SQLException: ");
                e.printStackTrace();
                logger.error("Item Retrieval Failure");
                // This is wrapped in an unchecked exception, so callers do not have to declare
                // SQLException.
                throw new RuntimeException(e);

        }
        finally {
            DatabaseInfo.closeConn(ps, rs, conn);
        }
    }
}
