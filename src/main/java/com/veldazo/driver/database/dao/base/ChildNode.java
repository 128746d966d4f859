/*
 * A query node that keeps the node before it, so a statement can be walked backward from its last
 * node.
 */
package com.veldazo.driver.database.dao.base;

import java.util.Set;

public abstract class ChildNode extends RootNode implements Node {

    protected final Node mPrevious;

    public ChildNode(Node previous) {
        mPrevious = previous;
    }

    @Override
    public Node getPrevious() {
        return mPrevious;
    }

    @Override
    public Set<String> getAffectedTables() {
        return null;
    }

}
