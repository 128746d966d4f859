/*
 * First node in a chain: it has no previous node, and buildSql puts its query text in front of
 * what the builder already holds.
 */
package com.veldazo.driver.database.dao.base;

import java.util.Set;

public abstract class RootNode implements Node {

    @Override
    public void buildSql(final StringBuilder query) {
        query.insert(0, getQuery());
    }

    @Override
    public Node getPrevious() {
        return null;
    }

    @Override
    public Set<String> getAffectedTables() {
        return null;
    }
}
