/*
 * A plain stand-in, written here, for the host program that loads a rule class, which can't be had.
 * Start: java -cp target/classes org.apertium.transfer.TransferHost [-d] CLASS < in > out
 * It reads words ^source/target$ with blanks between them on standard input, and at each word
 * calls the rule whose pattern of categories covers the most words (on a tie the lowest number).
 */
package org.apertium.transfer;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.lang.reflect.Method;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import org.apertium.transfer.generated.GeneratedTransferBase;

public class TransferHost {
  /** One rule: its number, the categories of its pattern in order, and its method. */
  private record Rule(int number, String[] categories, Method method) {}

  /**
   * A lemma and the tags after it: a category item, where open lets further tags follow, or a
   * word's source part.
   */
  private record Item(String lemma, String tags, boolean open) {
    /** Splits text at its first '<'. */
    static Item of(String text, boolean open) {
      int lt = text.indexOf('<');
      return lt < 0 ? new Item(text, "", open)
          : new Item(text.substring(0, lt), text.substring(lt), open);
    }

    boolean matches(Item word) {
      if (!lemma.isEmpty() && !lemma.equalsIgnoreCase(word.lemma)) return false;
      return open ? word.tags.startsWith(tags) : word.tags.equals(tags);
    }
  }

  public static void main(String[] args) throws Exception {
    boolean debug = args.length == 2 && args[0].equals("-d");
    if (args.length != (debug ? 2 : 1)) {
      System.err.println("usage: TransferHost [-d] CLASS < in > out");
      System.exit(2);
    }
    Class<?> type = Class.forName(args[args.length - 1]);
    Object rules = type.getDeclaredConstructor().newInstance();
    ((GeneratedTransferBase) rules).debug = debug;
    Map<String, List<Item>> categories = readCategories(type);
    List<Rule> ruleList = new ArrayList<>();
    for (Method m : type.getMethods()) {
      String[] parts = m.getName().split("__");
      if (parts.length > 1 && parts[0].matches("rule\\d+")) {
        String[] cats = new String[parts.length - 1];
        System.arraycopy(parts, 1, cats, 0, cats.length);
        ruleList.add(new Rule(Integer.parseInt(parts[0].substring(4)), cats, m));
      }
    }
    // the rule that covers the most words first, then the lowest number
    ruleList.sort(Comparator.comparingInt((Rule r) -> -r.categories().length)
        .thenComparingInt(Rule::number));
    String input = new String(System.in.readAllBytes(), StandardCharsets.UTF_8);
    Writer out = new OutputStreamWriter(System.out, StandardCharsets.UTF_8);
    run(rules, categories, ruleList, input, out);
    out.flush();
  }

  /** Reads CLASS.cats beside the class: one item a line, "name pattern". */
  private static Map<String, List<Item>> readCategories(Class<?> type) throws Exception {
    Map<String, List<Item>> categories = new HashMap<>();
    try (BufferedReader in = new BufferedReader(new InputStreamReader(
        type.getResourceAsStream(type.getSimpleName() + ".cats"), StandardCharsets.UTF_8))) {
      for (String line = in.readLine(); line != null; line = in.readLine()) {
        if (line.isBlank() || line.startsWith("#")) continue;
        int space = line.indexOf(' ');
        String pattern = line.substring(space + 1);
        boolean open = pattern.endsWith("*");
        if (open) pattern = pattern.substring(0, pattern.length() - 1);
        categories.computeIfAbsent(line.substring(0, space), k -> new ArrayList<>())
            .add(Item.of(pattern, open));
      }
    }
    return categories;
  }

  /** Splits the input into words and blanks, then writes the rules' output left to right. */
  private static void run(Object rules, Map<String, List<Item>> categories, List<Rule> ruleList,
      String input, Writer out) throws Exception {
    List<String> blanks = new ArrayList<>();
    List<Item> sources = new ArrayList<>();
    List<String> targets = new ArrayList<>();
    StringBuilder blank = new StringBuilder();
    int i = 0;
    while (i < input.length()) {
      char c = input.charAt(i);
      int end = c == '^' ? input.indexOf('$', i) : c == '[' ? input.indexOf(']', i) : -1;
      if (c == '^' && end > 0) {
        String word = input.substring(i + 1, end);
        int slash = word.indexOf('/');
        int second = word.indexOf('/', slash + 1);
        blanks.add(blank.toString());
        blank.setLength(0);
        sources.add(Item.of(slash < 0 ? word : word.substring(0, slash), false));
        targets.add(slash < 0 ? "" : word.substring(slash + 1, second < 0 ? word.length() : second));
        i = end + 1;
      } else if (c == '[' && end > 0) {
        blank.append(input, i, end + 1);
        i = end + 1;
      } else {
        blank.append(c);
        i++;
      }
    }
    blanks.add(blank.toString());
    out.write(blanks.get(0));
    int at = 0;
    while (at < sources.size()) {
      Rule best = null;
      for (Rule rule : ruleList) {
        if (fits(rule, categories, sources, at)) {
          best = rule;
          break;
        }
      }
      if (best == null) {
        if (!targets.get(at).isEmpty()) out.write('^' + targets.get(at) + '$');
        at++;
      } else {
        int n = best.categories().length;
        Object[] callArgs = new Object[2 * n];
        callArgs[0] = out;
        for (int k = 0; k < n; k++) {
          if (k > 0) callArgs[2 * k] = blanks.get(at + k);
          Item source = sources.get(at + k);
          callArgs[2 * k + 1] = new TransferWord(source.lemma() + source.tags(), targets.get(at + k));
        }
        best.method().invoke(rules, callArgs);
        at += n;
      }
      out.write(blanks.get(at));
    }
  }

  /** True when the words from position at on are each in the category of the rule's pattern. */
  private static boolean fits(Rule rule, Map<String, List<Item>> categories, List<Item> sources,
      int at) {
    String[] cats = rule.categories();
    if (at + cats.length > sources.size()) return false;
    for (int k = 0; k < cats.length; k++) {
      Item source = sources.get(at + k);
      if (categories.getOrDefault(cats[k], List.of()).stream().noneMatch(it -> it.matches(source))) {
        return false;
      }
    }
    return true;
  }
}
