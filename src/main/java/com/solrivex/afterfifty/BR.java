/*
 * Declares one int constant, _all, equal to 0; InnerBrLookup maps 0 to "_all".
 */
package com.solrivex.afterfifty;

public class BR {
  public static final int _all = 0;
}
