/*
 * Gives response classes one typed getter, so callers can read the payload without knowing the
 * concrete reply class.
 */
package com.veldazo.driver.domain.responses;

public interface IDataResponse<T> {
    T getData();
}
