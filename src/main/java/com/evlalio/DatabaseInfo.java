package com.evlalio;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

/**
 * Where the sales database is, and how the SQL classes open and close their connections.
 * The user and database are the ones sql/schema.sql creates.
 */
public class DatabaseInfo {
    private static final String URL = "jdbc:mariadb://localhost:3306/sales";
    private static final String USERNAME = "sales";
    private static final String PASSWORD = "sales";

    /**
     * Opens a new connection on every call. A failure to connect is rethrown unchecked, so callers
     * need no SQLException handling.
     */
    public static Connection getConnectionDB() {
        try {
            return DriverManager.getConnection(URL, USERNAME, PASSWORD);
        } catch (SQLException e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Closes in the reverse order of opening, and any argument may be null. If one close throws,
     * the later ones are skipped and the error is rethrown unchecked.
     */
    public static void closeConn(PreparedStatement ps, ResultSet rs, Connection conn) {
        try {
            if (rs != null) {
                rs.close();
            }
            if (ps != null) {
                ps.close();
            }
            if (conn != null) {
                conn.close();
            }
        } catch (SQLException e) {
            throw new RuntimeException(e);
        }
    }
}
