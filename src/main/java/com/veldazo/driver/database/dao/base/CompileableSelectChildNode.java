/*
 * Marker type that adds no methods to Compileable, for select child nodes.
 */
package com.veldazo.driver.database.dao.base;

public interface CompileableSelectChildNode extends Compileable {
}
