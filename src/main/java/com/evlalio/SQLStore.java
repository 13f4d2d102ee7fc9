package com.evlalio;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

import org.apache.log4j.Logger;

/**
 * The DB class for the Stores table.
 * This class is for grabbing data from the DB and turning the rows into Store records.
 */
public class SQLStore {
    private static Logger logger = Logger.getLogger(SQLStore.class);

    /**
     * Reads all rows of the Stores table and returns them as a list of Store objects.
     */
    public List<Store> StoreQueries() {
        List<Store> storeList = new ArrayList<Store>();

        Connection conn = DatabaseInfo.getConnectionDB();
        PreparedStatement ps = null;
        ResultSet rs = null;
        // A null managerUuid in the table comes through as a null field in Store.
        String query = "select "
                + "Stores.storeCode, "
                + "Stores.managerUuid "
                + "from Stores;";

        try {
            ps = conn.prepareStatement(query);
            rs = ps.executeQuery();
            // Row order is left to the database, since no order by is given.
            while (rs.next()) {
                Store s = new Store(rs.getString("storeCode"), rs.getString("managerUuid"));
                storeList.add(s);
            }
            return storeList;
        }
        catch (SQLException e) {
                // Logged and rethrown unchecked, so no partial store list is returned.
                System.out.println("SQLException: ");
                e.printStackTrace();
                logger.error("Store Retrieval Failure");
                throw new RuntimeException(e);
        }
        finally {
            // Runs on both paths.
            DatabaseInfo.closeConn(ps, rs, conn);
        }
    }
}
