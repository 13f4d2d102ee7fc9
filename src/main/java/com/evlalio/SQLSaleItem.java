/*
 * Reads every row of the SaleItems table and turns each one into a SaleItem subclass, chosen by
 * which optional columns the row fills, and returns them in result-set order. The statement,
 * result set and connection are closed in the finally block whether the read succeeds or fails. An
 * SQLException is printed and rethrown unchecked, so callers get the full list or an exception,
 * never a partial list.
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
 * The DB class for the SaleItems table.
 * This class is for grabbing data from the DB and turning the rows into SaleItem records.
 */
public class SQLSaleItem {
    private static Logger logger = Logger.getLogger(SQLSaleItem.class.getName());

    public List<SaleItem> SaleItemQueries() {
        List<SaleItem> saleItemList = new ArrayList<SaleItem>();

        Connection conn = DatabaseInfo.getConnectionDB();
        PreparedStatement ps = null;
        ResultSet rs = null;
        //Query reading every column of every sale item row
        String query = "select "
                + "SaleItems.saleItemsId, "
                + "SaleItems.saleCode, "
                + "SaleItems.itemCode, "
                + "SaleItems.startDate, "
                + "SaleItems.endDate, "
                + "SaleItems.hoursBilled, "
                + "SaleItems.correspondingUuid, "
                + "SaleItems.gbsPurchased, "
                + "SaleItems.phoneNumber, "
                + "SaleItems.daysPurchased "
                + "from SaleItems;";

        try {
            ps = conn.prepareStatement(query);
            rs = ps.executeQuery();
            while (rs.next()) {
                String saleCode = rs.getString("saleCode");
                String itemCode = rs.getString("itemCode");
                String startDate = rs.getString("startDate");
                String endDate = rs.getString("endDate");
                // getDouble yields 0 for an SQL NULL, so the later checks against 0 treat a
                // missing amount and a zero amount alike.
                Double hoursBilled = rs.getDouble("hoursBilled");
                String correspondingUuid = rs.getString("correspondingUuid");
                Double gbsPurchased = rs.getDouble("gbsPurchased");
                String phoneNumber = rs.getString("phoneNumber");
                Double daysPurchased = rs.getDouble("daysPurchased");

                // The checks run in a fixed order and the first match wins, so a row with both
                // dates is a lease even if it also has hours or gigabytes. A row with only one
                // date, or with none of the matching fields, falls through to ProductNoLease.
                if (startDate != null && endDate != null) {
                    ProductLease sale = new ProductLease(saleCode, itemCode, startDate, endDate);
                    saleItemList.add(sale);
                }
                else if (hoursBilled != 0 && correspondingUuid != null) {
                    Service sale = new Service(saleCode, itemCode, hoursBilled, correspondingUuid);
                    saleItemList.add(sale);
                }
                else if (gbsPurchased != 0) {
                    DataPlan sale = new DataPlan(saleCode, itemCode, gbsPurchased);
                    saleItemList.add(sale);
                }
                else if (phoneNumber != null && daysPurchased != 0) {
                    VoicePlan sale = new VoicePlan(saleCode, itemCode, phoneNumber, daysPurchased);
                    saleItemList.add(sale);
                }
                else {
                    ProductNoLease sale = new ProductNoLease(saleCode, itemCode);
                    saleItemList.add(sale);
                }
            }
            return saleItemList;
        }
        catch (SQLException e) {
                System.out.println("SQLException: ");
                e.printStackTrace();
                throw new RuntimeException(e);

        }
        finally {
            DatabaseInfo.closeConn(ps, rs, conn);
        }
    }
}
