package com.veldazo.driver.database.dao.base;

import java.util.HashSet;
import java.util.Set;

/**
 * A clause whose getQuery holds only its own part. The statement is compiled from this last node
 * back to the root: each node prepends its part, so the parts end up in chain order.
 */
public abstract class CompileableChildNode extends ChildNode implements Compileable {

    public CompileableChildNode(Node previous) {
        super(previous);
    }

    @Override
    public String compile() {
        StringBuilder query = new StringBuilder();
        Node node = this;
        while (node != null) {
            node.buildSql(query);
            node = node.getPrevious();
        }
        return query.toString();
    }

    @Override
    public Set<String> getTables() {
        // Nodes that touch no table return null, so only non-null sets are gathered.
        Set<String> tables = new HashSet<>();
        Node node = this;
        while (node != null) {
            Set<String> affected = node.getAffectedTables();
            if (affected != null) {
                tables.addAll(affected);
            }
            node = node.getPrevious();
        }
        return tables;
    }
}
