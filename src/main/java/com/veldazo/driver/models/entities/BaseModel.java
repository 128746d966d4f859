/*
 * Empty Serializable parent, so subclasses can be used wherever Java serialization is needed.
 */
package com.veldazo.driver.models.entities;

import java.io.Serializable;

public class BaseModel implements Serializable {
}
