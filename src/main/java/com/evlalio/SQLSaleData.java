package com.evlalio;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

import org.apache.log4j.Logger;

/**
 * The DB class for the Sales table.
 * This class is for grabbing data from the DB and turning the rows into SaleData records.
 */
public class SQLSaleData {
    private static Logger logger = Logger.getLogger(SQLSaleData.class);

    /**
     * Reads all rows of the Sales table and returns them as a list of SaleData objects.
     */
    public List<SaleData> SaleDataQueries() {
        List<SaleData> saleDataList = new ArrayList<SaleData>();

        Connection conn = DatabaseInfo.getConnectionDB();
        PreparedStatement ps = null;
        ResultSet rs = null;
        // The date is read as text and never parsed here.
        String query = "select "
                + "Sales.saleCode, "
                + "Sales.storeCode, "
                + "Sales.customerUuid, "
                + "Sales.salesPersonUuid, "
                + "Sales.saleDate "
                + "from Sales;";

        try {
            ps = conn.prepareStatement(query);
            rs = ps.executeQuery();
            // No order by is given, so rows come in whatever order the database returns them. The
            // reports do their own sorting.
            while (rs.next()) {
                SaleData s = new SaleData(rs.getString("saleCode"), rs.getString("storeCode"), rs.getString("customerUuid"),
                        rs.getString("salesPersonUuid"), rs.getString("saleDate"));
                saleDataList.add(s);
            }
            return saleDataList;
        }
        catch (SQLException e) {
                // Any SQL error drops the list built so far and is rethrown unchecked after
                // logging.
                System.out.println("SQLException: ");
                e.printStackTrace();
                logger.error("Sale Retrieval Failure");
                throw new RuntimeException(e);
        }
        finally {
            // Closes the statement, result set and connection on both paths.
            DatabaseInfo.closeConn(ps, rs, conn);
        }
    }
}
