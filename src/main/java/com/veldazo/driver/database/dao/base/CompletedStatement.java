/*
 * Marker type that adds no methods to Compileable, for finished statements.
 */
package com.veldazo.driver.database.dao.base;

public interface CompletedStatement extends Compileable {
}
