/*
 * Holds five attribute identifiers in fixed order, numbered by position.
 */
package app.ui;

public abstract class ThemeAttrs {
  public static final int[] attrs = {
          /* 00 */ 0x0101013f,
          /* 01 */0x01010140,
          /* 02 */0x7f040211,
          /* 03 */ 0x7f040212,
          /* 04 */ 0x7f04039c
  };
}
