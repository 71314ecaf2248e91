/*
 * Empty marker class carrying no data; only its type is meaningful.
 */
package com.solrivex.afterfifty.event;

public class SameCityLocationChangeEvent {

}
