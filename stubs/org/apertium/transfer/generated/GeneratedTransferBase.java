/*
 * A small replacement, written here, of the transfer runtime that the imports name, which can't be
 * had: the base class of a rule class, with the debug switch and the call trace.
 */
package org.apertium.transfer.generated;

public abstract class GeneratedTransferBase {
  /** Set by the host; when true, every rule and macro call is written to standard error. */
  public boolean debug;

  /** Writes one line to standard error: the name and the arguments (a word as source/target). */
  protected void logCall(String name, Object[] args) {
    StringBuilder line = new StringBuilder(name).append('(');
    for (int i = 0; i < args.length; i++) {
      if (i > 0) line.append(", ");
      String arg = String.valueOf(args[i]);
      line.append(args[i] instanceof String ? '"' + arg.replace("\n", "\\n") + '"' : arg);
    }
    System.err.println(line.append(')'));
  }
}
