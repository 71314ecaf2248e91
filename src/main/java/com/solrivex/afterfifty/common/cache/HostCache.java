/*
 * Declares an empty serializable class with no fields or behaviour.
 */
package com.solrivex.afterfifty.common.cache;

import java.io.Serializable;

public class HostCache implements Serializable {
}
