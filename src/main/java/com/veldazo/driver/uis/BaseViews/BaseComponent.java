/*
 * Empty interface that declares no methods for implementers to provide.
 */
package com.veldazo.driver.uis.BaseViews;

public interface BaseComponent {
}
