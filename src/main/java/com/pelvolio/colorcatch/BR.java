package com.pelvolio.colorcatch;

/** The ids of the layouts' binding variables, as the data-binding compiler numbers them. */
public class BR {
  public static final int _all = 0;

  public static final int fragment = 1;

  public static final int handler = 2;

  public static final int item = 3;
}
