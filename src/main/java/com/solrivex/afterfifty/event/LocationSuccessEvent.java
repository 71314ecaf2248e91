/*
 * Empty serializable marker carrying no data; only its type is meaningful.
 */
package com.solrivex.afterfifty.event;

import java.io.Serializable;

public class LocationSuccessEvent implements Serializable {
}
