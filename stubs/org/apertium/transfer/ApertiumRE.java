/*
 * A small replacement, written here, of the transfer runtime that the imports name, which can't be
 * had: one attribute pattern of a rule class, a java.util.regex pattern exactly as written.
 */
package org.apertium.transfer;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ApertiumRE {
  private final Pattern pattern;

  public ApertiumRE(String regex) {
    pattern = Pattern.compile(regex);
  }

  /** The first (leftmost) match in text, or "" when there is none. */
  String match(String text) {
    Matcher m = pattern.matcher(text);
    return m.find() ? m.group() : "";
  }

  /** text with value put literally in place of the first match; text itself when there is none. */
  String replace(String text, String value) {
    Matcher m = pattern.matcher(text);
    return m.find() ? text.substring(0, m.start()) + value + text.substring(m.end()) : text;
  }
}
