/*
 * Declares an empty class with no fields or methods.
 */
package com.solrivex.afterfifty.view;

public class TopThreeOverlapUser {
}
