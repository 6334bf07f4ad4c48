/*
 * Fixed int ids for bindable variable names, running from 0 to 22 with no gaps; after _all, the
 * names run in alphabetical order.
 */
package ru.talnotec.guest;

public final class BR {
  /**
   * Id 0 stands for all variables at once in change notifications, and it is the one id the base
   * mapper's convertBrIdToString gives a name.
   */
  public static final int _all = 0;

  public static final int address = 1;

  public static final int appReview = 2;

  public static final int callback = 3;

  public static final int client = 4;

  public static final int currency = 5;

  public static final int deliveryInfo = 6;

  public static final int dopInfo = 7;

  public static final int filter = 8;

  public static final int host = 9;

  public static final int item = 10;

  public static final int news = 11;

  public static final int order = 12;

  public static final int orderMinSum = 13;

  public static final int product = 14;

  public static final int productWithSpecificities = 15;

  public static final int rating = 16;

  public static final int restaurant = 17;

  public static final int restaurantAddress = 18;

  public static final int restaurantName = 19;

  public static final int review = 20;

  public static final int search = 21;

  public static final int specif = 22;
}
