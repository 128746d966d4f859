/*
 * A query part linked back to the part before it in a chain.
 */
package com.veldazo.driver.database.dao.base;

import java.util.Set;

public interface Node {
    Set<String> getAffectedTables();

    String getQuery();

    Node getPrevious();

    void buildSql(final StringBuilder query);
}
