/*
 * A small replacement, written here, of the transfer runtime that the imports name, which can't be
 * had: a fixed list of words that a rule class looks strings up in.
 */
package org.apertium.transfer;

public class WordList {
  private final String[] words;

  public WordList(String[] words) {
    this.words = words.clone();
  }

  /** True when one entry equals s, ignoring case. */
  public boolean containsIgnoreCase(String s) {
    for (String word : words) {
      if (word.equalsIgnoreCase(s)) return true;
    }
    return false;
  }
}
