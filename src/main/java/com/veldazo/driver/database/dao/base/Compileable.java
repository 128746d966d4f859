package com.veldazo.driver.database.dao.base;

import java.util.Set;

/**
 * A node that can be turned into one complete SQL statement.
 */
public interface Compileable extends Node {

    /**
     * Returns the SQL text of the statement that ends at this node.
     */
    String compile();

    /**
     * Returns every table the statement reads or writes, never null.
     */
    Set<String> getTables();
}
