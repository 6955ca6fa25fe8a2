/*
 * Holds data-binding property IDs; the single ID _all equals zero.
 */
package com.fenrario.instasave;

public class BR {
  public static final int _all = 0;
}
