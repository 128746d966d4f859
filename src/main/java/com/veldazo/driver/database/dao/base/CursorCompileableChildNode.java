/*
 * Abstract child node that also counts as a completed compileable statement.
 */
package com.veldazo.driver.database.dao.base;

public abstract class CursorCompileableChildNode extends CompileableChildNode implements CompletedStatement {

    public CursorCompileableChildNode(Node previous) {
        super(previous);
    }

}
