/*
 * Holds a fixed, ordered array of fourteen consecutive integer resource IDs, which callers read by
 * position.
 */
package app.util.text;

public final class ThemeAttrs {

  public static final int[] IDS = new int[] {
      2130969456,
      2130969457,
      2130969458,
      2130969459,
      2130969460,
      2130969461,
      2130969462,
      2130969463,
      2130969464,
      2130969465,
      2130969466,
      2130969467,
      2130969468,
      2130969469,
  };
}
