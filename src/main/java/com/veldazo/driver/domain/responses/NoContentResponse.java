/*
 * Reply with only the inherited BaseResponse fields and no payload; most BookingAPIs calls expect
 * it.
 */
package com.veldazo.driver.domain.responses;

public class NoContentResponse extends BaseResponse {
}
