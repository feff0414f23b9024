/*
 * A small replacement, written here, of the transfer runtime that the imports name, which can't be
 * had: one word of the stream, with a source part and a target part, each a lemma followed by tags.
 */
package org.apertium.transfer;

public class TransferWord {
  private final String source;
  private String target;

  public TransferWord(String source, String target) {
    this.source = source;
    this.target = target;
  }

  /** The first match of the pattern in the source part, or "". */
  public String sl(ApertiumRE part) {
    return part.match(source);
  }

  /** The first match of the pattern in the target part, or "". */
  public String tl(ApertiumRE part) {
    return part.match(target);
  }

  /** Puts value, literally, in place of the first match in the target part; none, no change. */
  public void tlSet(ApertiumRE part, String value) {
    target = part.replace(target, value);
  }

  /**
   * target with the case pattern of source: lower case after a source that starts lower-case,
   * upper case after a source of two or more letters all upper-case, else capitalised.
   */
  public static String copycase(String source, String target) {
    if (!source.isEmpty() && Character.isLowerCase(source.charAt(0))) return target.toLowerCase();
    int letters = 0;
    boolean upper = true;
    for (int i = 0; i < source.length(); i++) {
      char c = source.charAt(i);
      if (Character.isLetter(c)) {
        letters++;
        upper &= Character.isUpperCase(c);
      }
    }
    if (letters >= 2 && upper) return target.toUpperCase();
    if (target.isEmpty()) return target;
    return target.substring(0, 1).toUpperCase() + target.substring(1).toLowerCase();
  }

  @Override
  public String toString() {
    return source + "/" + target;
  }
}
