/*
 * Rewrites the tagged words of a sentence into target lexical units. The host hands each rule a
 * matched run of words and the blanks that separate them, and the rule writes every unit as
 * ^lemma<tags>$ with those blanks between. Most noun-phrase rules first run one of the agreement
 * helpers, macro_f_concord1 to macro_f_concord4. These compare the source gender and number of a
 * head noun with its dependents, copy the head's target tags where translation changed them, and
 * fill open <GD> and <ND> tags. Small lexical helpers then swap particular lemmas, and each word
 * is written either whole or rebuilt from its lemma head, selected tags and multiword tail.
 * Because var_genero, var_numero and var_numvist carry values between calls, the order in which
 * rules run within a sentence can change the tags a later rule picks.
 */
package raldetro;

import org.apertium.transfer.ApertiumRE;
import org.apertium.transfer.TransferWord;
import org.apertium.transfer.WordList;
import org.apertium.transfer.generated.GeneratedTransferBase;

/**
 * Rule set that the host program calls. Each public ruleN method gets the matched words w1,
 * w3, ... and the blanks sep2, sep4, ... between them, and writes target lexical units as ^...$ to
 * out. The var_ fields survive from one rule call to the next, so rules within a sentence see
 * state left by earlier ones until rule52__sent resets part of it.
 */
public class apertium_es_an_es_an_t1x extends GeneratedTransferBase {

  /**
   * Each attr_ pattern picks one slice of a lexical unit for tl, sl and tlSet, and its
   * alternatives list the accepted tag runs. Here the alternatives give <np><ant>, <n><acr> or a
   * plain <n>, and tl returns whichever run the word carries so a rebuilt noun keeps it.
   */
  ApertiumRE attr_a_nom = new ApertiumRE("<n(?:p><ant|><acr|)>");
  ApertiumRE attr_a_nomp = new ApertiumRE("<np><ant>");
  ApertiumRE attr_a_nploc = new ApertiumRE("<np><loc>");
  /**
   * Lists the determiner kinds plus <predet>, so writing a determiner via attr_whole or attr_a_det
   * keeps its specific subtype.
   */
  ApertiumRE attr_a_det = new ApertiumRE("<(?:det><def|det><ind|det><dem|det><pos|predet)>");
  ApertiumRE attr_a_predet = new ApertiumRE("<predet>");
  /**
   * attr_a_adjec and attr_a_adj hold the same pattern; because <vblex><pp> comes first among the
   * alternatives, a participle used as an adjective is rebuilt with its verb tags rather than
   * <adj>.
   */
  ApertiumRE attr_a_adjec = new ApertiumRE("<(?:vblex><pp|adj><ind|adj><sup|adj><itg|adj><pos|adj)>");
  ApertiumRE attr_a_adj = new ApertiumRE("<(?:vblex><pp|adj><ind|adj><sup|adj><itg|adj><pos|adj)>");
  ApertiumRE attr_a_adv = new ApertiumRE("<(?:pre|)adv>");
  ApertiumRE attr_a_prep = new ApertiumRE("<pr>");
  ApertiumRE attr_a_cuyo = new ApertiumRE("<rel><aa>");
  ApertiumRE attr_a_que = new ApertiumRE("<(?:rel><an><mf><sp|cnjsub)>");
  ApertiumRE attr_a_prn = new ApertiumRE("<prn><(?:tn><ref><p3|tn><pos|tn><p1|tn><p2|tn><p3|itg|tn)>");
  /**
   * Replaced by "<pro>" in rules 33, 34, 47 and 48, which turns an enclitic pronoun into one that
   * attr_a_prnpro matches and that can be written before the verb.
   */
  ApertiumRE attr_a_encpro = new ApertiumRE("<(?:enc|pro)>");
  ApertiumRE attr_a_verb = new ApertiumRE("<vb(?:haver|lex|ser|mod)>");
  ApertiumRE attr_a_inf = new ApertiumRE("<vb(?:haver|lex|ser|mod)><inf>");
  ApertiumRE attr_a_pretind = new ApertiumRE("<vb(?:lex|ser|mod)><ifi>");
  ApertiumRE attr_a_lquest = new ApertiumRE("<lquest>");
  ApertiumRE attr_a_num = new ApertiumRE("<num>");
  /**
   * attr_a_prnenc and attr_a_prnpro differ only in enc versus pro, optionally followed by <ref>;
   * the rules that rewrite attr_a_encpro depend on that to switch which pattern a pronoun matches.
   */
  ApertiumRE attr_a_prnenc = new ApertiumRE("<prn><enc(?:><ref|)>");
  ApertiumRE attr_a_prnpro = new ApertiumRE("<prn><pro(?:><ref|)>");
  /**
   * The gender tags the agreement code tests: <m> and <f> are concrete, <mf> fits both, and <GD>
   * is open and gets replaced by a resolved gender.
   */
  ApertiumRE attr_gen = new ApertiumRE("<(?:mf|GD|nt|m|f)>");
  /**
   * Number tags in the same way: <sg> and <pl> are concrete, <sp> fits both, and <ND> is open and
   * filled from var_numero.
   */
  ApertiumRE attr_nbr = new ApertiumRE("<(?:sg|pl|sp|ND)>");
  ApertiumRE attr_persona = new ApertiumRE("<p(?:1|2|3)>");
  /**
   * Tense and mood tag; the rebuilt verb units place it right after the verb-type tag.
   */
  ApertiumRE attr_temps = new ApertiumRE("<(?:inf|ger|pri|ifi|pii|fti|cni|prs|pis|fts|imp|pp)>");
  /**
   * Covers only the listed present indicative and present subjunctive forms of <vblex>, which is
   * all macro_f_seleccioLex compares against and rewrites.
   */
  ApertiumRE attr_verbototal = new ApertiumRE("<vblex><pr(?:i><p1><sg|i><p3><sg|i><p2><sg|i><p3><pl|s><p1><sg|s><p2><sg|s><p3><sg|s><p3><pl)>");
  /**
   * The lemma, that is the text before the first tag; tlSet with this pattern replaces the whole
   * target lemma.
   */
  ApertiumRE attr_lem = new ApertiumRE("(([^<]|\"\\<\")+)");
  /**
   * Tail of a multiword lemma, beginning at '#' followed by a dash, space or underscore and
   * running to the next '<'. Rebuilt units append it after the tags; for a target of
   * echar<vblex><inf># de menos, attr_lemh gives "echar" and attr_lemq gives "# de menos".
   */
  ApertiumRE attr_lemq = new ApertiumRE("\\#[- _][^<]+");
  /**
   * Lemma head, which stops at '#' as well as at '<', so a multiword lemma can have its tags
   * written between head and tail.
   */
  ApertiumRE attr_lemh = new ApertiumRE("(([^<#]|\"\\<\"|\"\\#\")+)");
  ApertiumRE attr_whole = new ApertiumRE("(.+)");
  ApertiumRE attr_tags = new ApertiumRE("((<[^>]+>)+)");
  ApertiumRE attr_chname = new ApertiumRE("(\\{([^/]+)\\/)");
  ApertiumRE attr_chcontent = new ApertiumRE("(\\{.+)");
  ApertiumRE attr_content = new ApertiumRE("(\\{.+)");

  /**
   * Set to "yes" by the numeral rules and cleared by rule52__sent; macro_f_lexicDet only swaps its
   * determiner while it holds "yes".
   */
  String var_numvist = "";
  String var_varporque = "";
  String var_tipusverb = "";
  String var_uno = "";
  /**
   * Last resolved gender and number, written by the concord macros and read by macro_f_concord1 to
   * fill open tags on a single word; rule52__sent resets them to <m> and <sg>.
   */
  String var_genero = "";
  String var_numero = "";
  String var_concDet = "";
  String var_concAdj = "";
  /**
   * Agreement flags stored as the strings "true" and "false"; each concord macro recomputes the
   * flags it reads before using them, so values left from earlier calls never decide anything.
   */
  String var_concPrimero = "";
  String var_concSegundo = "";
  String var_concTercero = "";
  String var_interrogativa = "";
  String var_exclamativa = "";
  String var_auxg = "";
  String var_auxn = "";
  String var_temp = "";

  WordList list_per_de = new WordList(new String[]{ "lalala" });
  /**
   * Compared case-insensitively with the noun's source lemma in rule13__det__adjec__nom; a
   * multiword entry such as "fin de semana" only matches the whole lemma.
   */
  WordList list_tiempo = new WordList(new String[]{ "enero", "febrero", "marzo", "abril", "mayo", "junio", "julio", "agosto", "septiembre", "octubre", "noviembre", "diciembre", "semana", "fin de semana", "lustro" });
  /**
   * Compared case-insensitively with the gerund's source lemma head in rules 46 to 48 to decide
   * whether the two-verb phrase is merged.
   */
  WordList list_perif_venir = new WordList(new String[]{ "ser", "decir", "contar", "celebrar", "experimentar", "realizar", "trabajar" });

  private void macro_f_bcond(Appendable out, TransferWord w1) throws java.io.IOException {
    if (debug) logCall("macro_f_bcond", new Object[] {w1});

    if (!((" ").equals(""))) {
      out.append("");
      }
  
  }

  /**
   * Used for a lone word. It first records the word's concrete target gender and number in the
   * shared fields, then fills the word's own open tags from those fields, so an open tag takes the
   * value left by the most recent word that had one.
   */
  private void macro_f_concord1(Appendable out, TransferWord w1) throws java.io.IOException {
    if (debug) logCall("macro_f_concord1", new Object[] {w1});

    // Only <m> or <f> update var_genero; <mf>, <GD> or no match leave the earlier value in place.
    if ((((w1).tl(attr_gen)).equals(("<m>")))) {
      var_genero = ("<m>");
      }
    else {
      if ((((w1).tl(attr_gen)).equals(("<f>")))) {
        var_genero = ("<f>");
        }
      }
  
    if ((((w1).tl(attr_nbr)).equals(("<sg>")))) {
      var_numero = ("<sg>");
      }
    else {
      if ((((w1).tl(attr_nbr)).equals(("<pl>")))) {
        var_numero = ("<pl>");
        }
      }
  
    // Anything other than <f> in var_genero, the initial value included, yields <m>. For example,
    // a lone adjective with <GD> after a rule that left var_genero at <f> is written with <f>.
    if ((((w1).tl(attr_gen)).equals(("<GD>")))) {
      if ((var_genero.equals(("<f>")))) {
        (w1).tlSet(attr_gen, ("<f>"));
        }
      else {
        (w1).tlSet(attr_gen, ("<m>"));
        }
      }
  
    // Likewise any var_numero other than <pl> gives <sg>, so <ND> falls back to singular unless a
    // plural word came earlier.
    if ((((w1).tl(attr_nbr)).equals(("<ND>")))) {
      if ((var_numero.equals(("<pl>")))) {
        (w1).tlSet(attr_nbr, ("<pl>"));
        }
      else {
        (w1).tlSet(attr_nbr, ("<sg>"));
        }
      }
  
  }

  /**
   * w1 is the head whose tags win, and w3 is its dependent; callers pass the noun as w1 even when
   * it follows the dependent in the sentence. sep2 is not read, so callers pass a literal blank.
   * Both words are changed in place and nothing is written to out.
   */
  private void macro_f_concord2(Appendable out, TransferWord w1, String sep2, TransferWord w3) throws java.io.IOException {
    if (debug) logCall("macro_f_concord2", new Object[] {w1,sep2,w3});

    // the second word agrees with the first when their source gender and number are compatible
    if (((((w3).sl(attr_gen)).equals((w1).sl(attr_gen))) || (((w3).sl(attr_gen)).equals(("<mf>"))) || (((w1).sl(attr_gen)).equals(("<mf>")))) && ((((w3).sl(attr_nbr)).equals((w1).sl(attr_nbr))) || (((w3).sl(attr_nbr)).equals(("<sp>"))) || (((w1).sl(attr_nbr)).equals(("<sp>"))))) {
      var_concPrimero = ("true");
      }
    else {
      // With "false" the dependent keeps its own target tags, because the source forms already
      // disagreed and copying the head's tags would be wrong.
      var_concPrimero = ("false");
      }
  
    // The head's target gender is copied when it is concrete and differs from its source gender,
    // the dependent is not <mf> in the target, and the dependent is not <mf> in the source while
    // being concrete in the target. Example: a noun with source <m> and target <f> beside an
    // adjective <m> on both sides gets the adjective set to <f>.
    if ((!((((w1).tl(attr_gen)).equals((w1).sl(attr_gen))) || (((w1).tl(attr_gen)).equals(("<mf>"))) || (((w1).tl(attr_gen)).equals(("<GD>"))) || (((w3).tl(attr_gen)).equals(("<mf>"))) || ((((w3).sl(attr_gen)).equals(("<mf>")))&&(!((w3).tl(attr_gen)).equals(("<GD>")))))) && ((var_concPrimero.equals(("true"))))) {
      (w3).tlSet(attr_gen, (w1).tl(attr_gen));
      }
  
    // Same test for number: a noun with source <sg> and target <pl> pulls an agreeing <sg>
    // adjective to <pl>, while an adjective that is <sp> in the target is left alone.
    if ((!((((w1).tl(attr_nbr)).equals((w1).sl(attr_nbr))) || (((w1).tl(attr_nbr)).equals(("<sp>"))) || (((w1).tl(attr_nbr)).equals(("<ND>"))) || (((w3).tl(attr_nbr)).equals(("<sp>"))) || ((((w3).sl(attr_nbr)).equals(("<sp>")))&&(!((w3).tl(attr_nbr)).equals(("<ND>")))))) && ((var_concPrimero.equals(("true"))))) {
      (w3).tlSet(attr_nbr, (w1).tl(attr_nbr));
      }
  
    // Resolves one gender for the pair by priority: the head's concrete target gender, then the
    // dependent's, then the source gender of a word that became <mf> in translation, and finally
    // <m>.
    if ((((w1).tl(attr_gen)).equals(("<m>")))) {
      var_genero = ("<m>");
      }
    else {
      if ((((w1).tl(attr_gen)).equals(("<f>")))) {
        var_genero = ("<f>");
        }
      else {
        if ((((w3).tl(attr_gen)).equals(("<m>")))) {
          var_genero = ("<m>");
          }
        else {
          if ((((w3).tl(attr_gen)).equals(("<f>")))) {
            var_genero = ("<f>");
            }
          else {
            // Example: a head with source <f> and target <mf> and a dependent whose target is <GD>
            // give var_genero <f>, which the dependent then receives below.
            if (((((w1).tl(attr_gen)).equals(("<mf>"))))&&(!(((w1).sl(attr_gen)).equals(("<mf>"))))) {
              var_genero = (w1).sl(attr_gen);
              }
            else {
              if (((((w3).tl(attr_gen)).equals(("<mf>"))))&&(!(((w3).sl(attr_gen)).equals(("<mf>"))))) {
                var_genero = (w3).sl(attr_gen);
                }
              else {
                var_genero = ("<m>");
                }
              }
            }
          }
        }
      }
  
    // Number follows the same priority, ending in the special case below and then in <sg>.
    if ((((w1).tl(attr_nbr)).equals(("<sg>")))) {
      var_numero = ("<sg>");
      }
    else {
      if ((((w1).tl(attr_nbr)).equals(("<pl>")))) {
        var_numero = ("<pl>");
        }
      else {
        if ((((w3).tl(attr_nbr)).equals(("<sg>")))) {
          var_numero = ("<sg>");
          }
        else {
          if ((((w3).tl(attr_nbr)).equals(("<pl>")))) {
            var_numero = ("<pl>");
            }
          else {
            if (((((w1).tl(attr_nbr)).equals(("<sp>"))))&&(!(((w1).sl(attr_nbr)).equals(("<sp>"))))) {
              var_numero = (w1).sl(attr_nbr);
              }
            else {
              if (((((w3).tl(attr_nbr)).equals(("<sp>"))))&&(!(((w3).sl(attr_nbr)).equals(("<sp>"))))) {
                var_numero = (w3).sl(attr_nbr);
                }
              else {
                // Only reached when neither word has a concrete target number and neither became
                // <sp> in translation; for a dependent numeral that is <sp> with a head still at
                // <ND>, the pair resolves to plural.
                if ((((((((w3).tl(attr_nbr)).equals(("<sp>")))) && (((w1).tl(attr_nbr)).equals(("<ND>")))) && (((w3).tl(attr_a_num)).equals(("<num>")))))) {
                  var_numero = ("<pl>");
                  }
                else {
                  var_numero = ("<sg>");
                  }
                }
              }
            }
          }
        }
      }
  
    // Filled last so the resolved values come from both words' tags as they stood after the
    // copying steps.
    if ((((w1).tl(attr_gen)).equals(("<GD>")))) {
      (w1).tlSet(attr_gen, var_genero);
      }
  
    if ((((w3).tl(attr_gen)).equals(("<GD>")))) {
      (w3).tlSet(attr_gen, var_genero);
      }
  
    if ((((w1).tl(attr_nbr)).equals(("<ND>")))) {
      (w1).tlSet(attr_nbr, var_numero);
      }
  
    if ((((w3).tl(attr_nbr)).equals(("<ND>")))) {
      (w3).tlSet(attr_nbr, var_numero);
      }
  
  }

  /**
   * Extends macro_f_concord2 to a head w1 and two dependents w3 and w5, each checked against the
   * head on its own flag. Copying is skipped entirely unless the head's target tag is concrete and
   * differs from its source tag, and resolution then looks at w1, w3 and w5 in that order. sep2
   * and sep4 are not read.
   */
  private void macro_f_concord3(Appendable out, TransferWord w1, String sep2, TransferWord w3, String sep4, TransferWord w5) throws java.io.IOException {
    if (debug) logCall("macro_f_concord3", new Object[] {w1,sep2,w3,sep4,w5});

    if (((((w3).sl(attr_gen)).equals((w1).sl(attr_gen))) || (((w3).sl(attr_gen)).equals(("<mf>"))) || (((w1).sl(attr_gen)).equals(("<mf>")))) && ((((w3).sl(attr_nbr)).equals((w1).sl(attr_nbr))) || (((w3).sl(attr_nbr)).equals(("<sp>"))) || (((w1).sl(attr_nbr)).equals(("<sp>"))))) {
      // A dependent agrees when each of gender and number is equal to the head's, or <mf>/<sp> on
      // either side, in the source.
      var_concPrimero = ("true");
      }
    else {
      var_concPrimero = ("false");
      }
  
    if (((((w5).sl(attr_gen)).equals((w1).sl(attr_gen))) || (((w5).sl(attr_gen)).equals(("<mf>"))) || (((w1).sl(attr_gen)).equals(("<mf>")))) && ((((w5).sl(attr_nbr)).equals((w1).sl(attr_nbr))) || (((w5).sl(attr_nbr)).equals(("<sp>"))) || (((w1).sl(attr_nbr)).equals(("<sp>"))))) {
      var_concSegundo = ("true");
      }
    else {
      var_concSegundo = ("false");
      }
  
    // propagate the head's target gender when it differs from its source gender
    if (!((((w1).tl(attr_gen)).equals((w1).sl(attr_gen))) || (((w1).tl(attr_gen)).equals(("<mf>"))) || (((w1).tl(attr_gen)).equals(("<GD>"))))) {
      // Inner guard for w3: skip when it is <mf> in the target, or <mf> in the source but already
      // concrete in the target; otherwise copy only if concPrimero allows it.
      if ((!((((w3).tl(attr_gen)).equals(("<mf>"))) || ((((w3).sl(attr_gen)).equals(("<mf>")))&&(!((w3).tl(attr_gen)).equals(("<GD>")))))) && ((var_concPrimero.equals(("true"))))) {
        (w3).tlSet(attr_gen, (w1).tl(attr_gen));
        }
  
      if ((!((((w5).tl(attr_gen)).equals(("<mf>"))) || ((((w5).sl(attr_gen)).equals(("<mf>")))&&(!((w5).tl(attr_gen)).equals(("<GD>")))))) && ((var_concSegundo.equals(("true"))))) {
        (w5).tlSet(attr_gen, (w1).tl(attr_gen));
        }
  
      }
  
    // propagate the head's target number when it differs from its source number
    if (!((((w1).tl(attr_nbr)).equals((w1).sl(attr_nbr))) || (((w1).tl(attr_nbr)).equals(("<sp>"))) || (((w1).tl(attr_nbr)).equals(("<ND>"))))) {
      // Number counterpart of the gender guard, using <sp> and <ND> in place of <mf> and <GD>.
      if ((!((((w3).tl(attr_nbr)).equals(("<sp>"))) || ((((w3).sl(attr_nbr)).equals(("<sp>")))&&(!((w3).tl(attr_nbr)).equals(("<ND>")))))) && ((var_concPrimero.equals(("true"))))) {
        (w3).tlSet(attr_nbr, (w1).tl(attr_nbr));
        }
  
      if ((!((((w5).tl(attr_nbr)).equals(("<sp>"))) || ((((w5).sl(attr_nbr)).equals(("<sp>")))&&(!((w5).tl(attr_nbr)).equals(("<ND>")))))) && ((var_concSegundo.equals(("true"))))) {
        (w5).tlSet(attr_nbr, (w1).tl(attr_nbr));
        }
  
      }
  
    // Concrete target genders are checked word by word before any <mf> fallback, so a single <f>
    // on w5 outweighs a source gender derived from w1.
    if ((((w1).tl(attr_gen)).equals(("<m>")))) {
      var_genero = ("<m>");
      }
    else {
      if ((((w1).tl(attr_gen)).equals(("<f>")))) {
        var_genero = ("<f>");
        }
      else {
        if ((((w3).tl(attr_gen)).equals(("<m>")))) {
          var_genero = ("<m>");
          }
        else {
          if ((((w3).tl(attr_gen)).equals(("<f>")))) {
            var_genero = ("<f>");
            }
          else {
            if ((((w5).tl(attr_gen)).equals(("<m>")))) {
              var_genero = ("<m>");
              }
            else {
              if ((((w5).tl(attr_gen)).equals(("<f>")))) {
                var_genero = ("<f>");
                }
              else {
                if (((((w1).tl(attr_gen)).equals(("<mf>"))))&&(!(((w1).sl(attr_gen)).equals(("<mf>"))))) {
                  var_genero = (w1).sl(attr_gen);
                  }
                else {
                  if (((((w3).tl(attr_gen)).equals(("<mf>"))))&&(!(((w3).sl(attr_gen)).equals(("<mf>"))))) {
                    var_genero = (w3).sl(attr_gen);
                    }
                  else {
                    if (((((w5).tl(attr_gen)).equals(("<mf>"))))&&(!(((w5).sl(attr_gen)).equals(("<mf>"))))) {
                      var_genero = (w5).sl(attr_gen);
                      }
                    else {
                      var_genero = ("<m>");
                      }
                    }
                  }
                }
              }
            }
          }
        }
      }
  
    // Example: head <ND>, w3 <sp>, w5 <pl> gives var_numero <pl>, since w5's concrete tag is
    // reached before the <sp> fallbacks.
    if ((((w1).tl(attr_nbr)).equals(("<sg>")))) {
      var_numero = ("<sg>");
      }
    else {
      if ((((w1).tl(attr_nbr)).equals(("<pl>")))) {
        var_numero = ("<pl>");
        }
      else {
        if ((((w3).tl(attr_nbr)).equals(("<sg>")))) {
          var_numero = ("<sg>");
          }
        else {
          if ((((w3).tl(attr_nbr)).equals(("<pl>")))) {
            var_numero = ("<pl>");
            }
          else {
            if ((((w5).tl(attr_nbr)).equals(("<sg>")))) {
              var_numero = ("<sg>");
              }
            else {
              if ((((w5).tl(attr_nbr)).equals(("<pl>")))) {
                var_numero = ("<pl>");
                }
              else {
                if (((((w1).tl(attr_nbr)).equals(("<sp>"))))&&(!(((w1).sl(attr_nbr)).equals(("<sp>"))))) {
                  var_numero = (w1).sl(attr_nbr);
                  }
                else {
                  if (((((w3).tl(attr_nbr)).equals(("<sp>"))))&&(!(((w3).sl(attr_nbr)).equals(("<sp>"))))) {
                    var_numero = (w3).sl(attr_nbr);
                    }
                  else {
                    if (((((w5).tl(attr_nbr)).equals(("<sp>"))))&&(!(((w5).sl(attr_nbr)).equals(("<sp>"))))) {
                      var_numero = (w5).sl(attr_nbr);
                      }
                    else {
                      // This fallback still tests only w3, so a numeral passed in the w5 position
                      // does not trigger it.
                      if ((((((((w3).tl(attr_nbr)).equals(("<sp>")))) && (((w1).tl(attr_nbr)).equals(("<ND>")))) && (((w3).tl(attr_a_num)).equals(("<num>")))))) {
                        var_numero = ("<pl>");
                        }
                      else {
                        var_numero = ("<sg>");
                        }
                      }
                    }
                  }
                }
              }
            }
          }
        }
      }
  
    // Each of the three words gets its open tags filled from the shared result, which later
    // single-word rules can also read.
    if ((((w1).tl(attr_gen)).equals(("<GD>")))) {
      (w1).tlSet(attr_gen, var_genero);
      }
  
    if ((((w3).tl(attr_gen)).equals(("<GD>")))) {
      (w3).tlSet(attr_gen, var_genero);
      }
  
    if ((((w5).tl(attr_gen)).equals(("<GD>")))) {
      (w5).tlSet(attr_gen, var_genero);
      }
  
    if ((((w1).tl(attr_nbr)).equals(("<ND>")))) {
      (w1).tlSet(attr_nbr, var_numero);
      }
  
    if ((((w3).tl(attr_nbr)).equals(("<ND>")))) {
      (w3).tlSet(attr_nbr, var_numero);
      }
  
    if ((((w5).tl(attr_nbr)).equals(("<ND>")))) {
      (w5).tlSet(attr_nbr, var_numero);
      }
  
  }

  /**
   * Same scheme as macro_f_concord3 with a third dependent w7 on var_concTercero. Its resolution
   * chains stop at the concrete tags of the four words and then fall to <m> and <sg>, without the
   * source-tag or numeral fallbacks used by the smaller macros. Separators are not read.
   */
  private void macro_f_concord4(Appendable out, TransferWord w1, String sep2, TransferWord w3, String sep4, TransferWord w5, String sep6, TransferWord w7) throws java.io.IOException {
    if (debug) logCall("macro_f_concord4", new Object[] {w1,sep2,w3,sep4,w5,sep6,w7});

    if (((((w3).sl(attr_gen)).equals((w1).sl(attr_gen))) || (((w3).sl(attr_gen)).equals(("<mf>"))) || (((w1).sl(attr_gen)).equals(("<mf>")))) && ((((w3).sl(attr_nbr)).equals((w1).sl(attr_nbr))) || (((w3).sl(attr_nbr)).equals(("<sp>"))) || (((w1).sl(attr_nbr)).equals(("<sp>"))))) {
      var_concPrimero = ("true");
      }
    else {
      var_concPrimero = ("false");
      }
  
    if (((((w5).sl(attr_gen)).equals((w1).sl(attr_gen))) || (((w5).sl(attr_gen)).equals(("<mf>"))) || (((w1).sl(attr_gen)).equals(("<mf>")))) && ((((w5).sl(attr_nbr)).equals((w1).sl(attr_nbr))) || (((w5).sl(attr_nbr)).equals(("<sp>"))) || (((w1).sl(attr_nbr)).equals(("<sp>"))))) {
      var_concSegundo = ("true");
      }
    else {
      var_concSegundo = ("false");
      }
  
    // Third flag, same source test as the first two, applied to w7 against the head.
    if (((((w7).sl(attr_gen)).equals((w1).sl(attr_gen))) || (((w7).sl(attr_gen)).equals(("<mf>"))) || (((w1).sl(attr_gen)).equals(("<mf>")))) && ((((w7).sl(attr_nbr)).equals((w1).sl(attr_nbr))) || (((w7).sl(attr_nbr)).equals(("<sp>"))) || (((w1).sl(attr_nbr)).equals(("<sp>"))))) {
      var_concTercero = ("true");
      }
    else {
      var_concTercero = ("false");
      }
  
    if (!((((w1).tl(attr_gen)).equals((w1).sl(attr_gen))) || (((w1).tl(attr_gen)).equals(("<mf>"))) || (((w1).tl(attr_gen)).equals(("<GD>"))))) {
      if ((!((((w3).tl(attr_gen)).equals(("<mf>"))) || ((((w3).sl(attr_gen)).equals(("<mf>")))&&(!((w3).tl(attr_gen)).equals(("<GD>")))))) && ((var_concPrimero.equals(("true"))))) {
        (w3).tlSet(attr_gen, (w1).tl(attr_gen));
        }
  
      if ((!((((w5).tl(attr_gen)).equals(("<mf>"))) || ((((w5).sl(attr_gen)).equals(("<mf>")))&&(!((w5).tl(attr_gen)).equals(("<GD>")))))) && ((var_concSegundo.equals(("true"))))) {
        (w5).tlSet(attr_gen, (w1).tl(attr_gen));
        }
  
      if ((!((((w7).tl(attr_gen)).equals(("<mf>"))) || ((((w7).sl(attr_gen)).equals(("<mf>")))&&(!((w7).tl(attr_gen)).equals(("<GD>")))))) && ((var_concTercero.equals(("true"))))) {
        (w7).tlSet(attr_gen, (w1).tl(attr_gen));
        }
  
      }
  
    if (!((((w1).tl(attr_nbr)).equals((w1).sl(attr_nbr))) || (((w1).tl(attr_nbr)).equals(("<sp>"))) || (((w1).tl(attr_nbr)).equals(("<ND>"))))) {
      if ((!((((w3).tl(attr_nbr)).equals(("<sp>"))) || ((((w3).sl(attr_nbr)).equals(("<sp>")))&&(!((w3).tl(attr_nbr)).equals(("<ND>")))))) && ((var_concPrimero.equals(("true"))))) {
        (w3).tlSet(attr_nbr, (w1).tl(attr_nbr));
        }
  
      if ((!((((w5).tl(attr_nbr)).equals(("<sp>"))) || ((((w5).sl(attr_nbr)).equals(("<sp>")))&&(!((w5).tl(attr_nbr)).equals(("<ND>")))))) && ((var_concSegundo.equals(("true"))))) {
        (w5).tlSet(attr_nbr, (w1).tl(attr_nbr));
        }
  
      if ((!((((w7).tl(attr_nbr)).equals(("<sp>"))) || ((((w7).sl(attr_nbr)).equals(("<sp>")))&&(!((w7).tl(attr_nbr)).equals(("<ND>")))))) && ((var_concTercero.equals(("true"))))) {
        (w7).tlSet(attr_nbr, (w1).tl(attr_nbr));
        }
  
      }
  
    if ((((w1).tl(attr_gen)).equals(("<m>")))) {
      var_genero = ("<m>");
      }
    else {
      if ((((w1).tl(attr_gen)).equals(("<f>")))) {
        var_genero = ("<f>");
        }
      else {
        if ((((w3).tl(attr_gen)).equals(("<m>")))) {
          var_genero = ("<m>");
          }
        else {
          if ((((w3).tl(attr_gen)).equals(("<f>")))) {
            var_genero = ("<f>");
            }
          else {
            if ((((w5).tl(attr_gen)).equals(("<m>")))) {
              var_genero = ("<m>");
              }
            else {
              if ((((w5).tl(attr_gen)).equals(("<f>")))) {
                var_genero = ("<f>");
                }
              else {
                if ((((w7).tl(attr_gen)).equals(("<m>")))) {
                  var_genero = ("<m>");
                  }
                else {
                  if ((((w7).tl(attr_gen)).equals(("<f>")))) {
                    var_genero = ("<f>");
                    }
                  else {
                    // Without an <mf> source fallback, four words with no concrete target gender
                    // settle on <m>.
                    var_genero = ("<m>");
                    }
                  }
                }
              }
            }
          }
        }
      }
  
    if ((((w1).tl(attr_nbr)).equals(("<sg>")))) {
      var_numero = ("<sg>");
      }
    else {
      if ((((w1).tl(attr_nbr)).equals(("<pl>")))) {
        var_numero = ("<pl>");
        }
      else {
        if ((((w3).tl(attr_nbr)).equals(("<sg>")))) {
          var_numero = ("<sg>");
          }
        else {
          if ((((w3).tl(attr_nbr)).equals(("<pl>")))) {
            var_numero = ("<pl>");
            }
          else {
            if ((((w5).tl(attr_nbr)).equals(("<sg>")))) {
              var_numero = ("<sg>");
              }
            else {
              if ((((w5).tl(attr_nbr)).equals(("<pl>")))) {
                var_numero = ("<pl>");
                }
              else {
                if ((((w7).tl(attr_nbr)).equals(("<sg>")))) {
                  var_numero = ("<sg>");
                  }
                else {
                  if ((((w7).tl(attr_nbr)).equals(("<pl>")))) {
                    var_numero = ("<pl>");
                    }
                  else {
                    // Likewise, no concrete target number among the four gives <sg>.
                    var_numero = ("<sg>");
                    }
                  }
                }
              }
            }
          }
        }
      }
  
    if ((((w1).tl(attr_gen)).equals(("<GD>")))) {
      (w1).tlSet(attr_gen, var_genero);
      }
  
    if ((((w3).tl(attr_gen)).equals(("<GD>")))) {
      (w3).tlSet(attr_gen, var_genero);
      }
  
    if ((((w5).tl(attr_gen)).equals(("<GD>")))) {
      (w5).tlSet(attr_gen, var_genero);
      }
  
    if ((((w7).tl(attr_gen)).equals(("<GD>")))) {
      (w7).tlSet(attr_gen, var_genero);
      }
  
    if ((((w1).tl(attr_nbr)).equals(("<ND>")))) {
      (w1).tlSet(attr_nbr, var_numero);
      }
  
    if ((((w3).tl(attr_nbr)).equals(("<ND>")))) {
      (w3).tlSet(attr_nbr, var_numero);
      }
  
    if ((((w5).tl(attr_nbr)).equals(("<ND>")))) {
      (w5).tlSet(attr_nbr, var_numero);
      }
  
    if ((((w7).tl(attr_nbr)).equals(("<ND>")))) {
      (w7).tlSet(attr_nbr, var_numero);
      }
  
  }

  /**
   * Compares the target lemma case-insensitively and writes a shortened form, copying the letter
   * case of the source lemma: a source "Bueno" with target "bueno" becomes "Buen". Only the rules
   * that put an adjective before a noun call it.
   */
  private void macro_f_lexicAdj(Appendable out, TransferWord w1) throws java.io.IOException {
    if (debug) logCall("macro_f_lexicAdj", new Object[] {w1});

    // Checks are exclusive; a lemma that matches neither is left unchanged.
    if (((w1).tl(attr_lem)).equalsIgnoreCase(("dolent"))) {
      (w1).tlSet(attr_lem, TransferWord.copycase((w1).sl(attr_lem), ("mal")));
      }
    else {
      if (((w1).tl(attr_lem)).equalsIgnoreCase(("bueno"))) {
        (w1).tlSet(attr_lem, TransferWord.copycase((w1).sl(attr_lem), ("buen")));
        }
      }
  
  }

  /**
   * Swaps the lemma only after a numeral has set var_numvist earlier in the sentence. The source
   * lemma is tested rather than the target, and its case is copied onto the replacement.
   */
  private void macro_f_lexicDet(Appendable out, TransferWord w1) throws java.io.IOException {
    if (debug) logCall("macro_f_lexicDet", new Object[] {w1});

    if (var_numvist.equalsIgnoreCase(("yes"))) {
      if (((w1).sl(attr_lem)).equalsIgnoreCase(("otros tantos"))) {
        (w1).tlSet(attr_lem, TransferWord.copycase((w1).sl(attr_lem), ("senglos")));
        }
      }
  
  }

  private void macro_f_preps(Appendable out, TransferWord w1, String sep2, TransferWord w3) throws java.io.IOException {
    if (debug) logCall("macro_f_preps", new Object[] {w1,sep2,w3});

    var_temp = ("temp");
  
  }

  private void macro_f_preps_det(Appendable out, TransferWord w1, String sep2, TransferWord w3, String sep4, TransferWord w5) throws java.io.IOException {
    if (debug) logCall("macro_f_preps_det", new Object[] {w1,sep2,w3,sep4,w5});

    var_temp = ("temp");
  
  }

  // outputs the verb as a single lexical unit
  private void macro_f_pretind(Appendable out, TransferWord w1) throws java.io.IOException {
    if (debug) logCall("macro_f_pretind", new Object[] {w1});

    macro_f_tipusverb(out, w1);
    // Verb unit layout is lemma head, verb type, tense, person, gender, number and then the
    // multiword tail. With head "dar", tags <vblex><pri><p3><sg> and tail "# cuenta" the unit is
    // ^dar<vblex><pri><p3><sg># cuenta$; a tag that is absent adds nothing.
    String chunkPart0 = ((w1).tl(attr_lemh) + (w1).tl(attr_a_verb) + (w1).tl(attr_temps) + (w1).tl(attr_persona) + (w1).tl(attr_gen) + (w1).tl(attr_nbr) + (w1).tl(attr_lemq));
    // When every part is empty nothing is written, neither the ^ nor the $.
    if (chunkPart0.length() > 0) out.append('^').append(chunkPart0).append('$');
  
  }

  /**
   * Changes a target verb only when the source lemma is exactly "sentar", case included, and its
   * present indicative tags match one of four forms. It must run before macro_f_pretind so that
   * the rewritten lemma and tags are the ones written.
   */
  private void macro_f_seleccioLex(Appendable out, TransferWord w1) throws java.io.IOException {
    if (debug) logCall("macro_f_seleccioLex", new Object[] {w1});

    // First person singular only changes the lemma; the other three forms also rewrite <pri> to
    // <prs> through the verbototal slice, so those three are written as subjunctive.
    if ((((((w1).sl(attr_lem)).equals(("sentar")))) && (((w1).sl(attr_verbototal)).equals(("<vblex><pri><p1><sg>"))))) {
      (w1).tlSet(attr_lem, ("sentir"));
      }
    else {
      if ((((((w1).sl(attr_lem)).equals(("sentar")))) && (((w1).sl(attr_verbototal)).equals(("<vblex><pri><p3><sg>"))))) {
        (w1).tlSet(attr_lem, ("sentir"));
        (w1).tlSet(attr_verbototal, ("<vblex><prs><p3><sg>"));
        }
      else {
        if ((((((w1).sl(attr_lem)).equals(("sentar")))) && (((w1).sl(attr_verbototal)).equals(("<vblex><pri><p2><sg>"))))) {
          (w1).tlSet(attr_lem, ("sentir"));
          (w1).tlSet(attr_verbototal, ("<vblex><prs><p2><sg>"));
          }
        else {
          if ((((((w1).sl(attr_lem)).equals(("sentar")))) && (((w1).sl(attr_verbototal)).equals(("<vblex><pri><p3><pl>"))))) {
            (w1).tlSet(attr_lem, ("sentir"));
            (w1).tlSet(attr_verbototal, ("<vblex><prs><p3><pl>"));
            }
          }
        }
      }
  
  }

  private void macro_f_tipusverb(Appendable out, TransferWord w1) throws java.io.IOException {
    if (debug) logCall("macro_f_tipusverb", new Object[] {w1});

    var_temp = ("temp");
  
  }

  /**
   * Tells the base class that this stage writes plain lexical units, not chunks.
   */
  public boolean isOutputChunked() { return false; }

  public void rule0__det(Appendable out, TransferWord w1) throws java.io.IOException {
    if (debug) logCall("rule0__det", new Object[] {w1});

    // Agreement comes before output so an open tag on the determiner is filled from state left by
    // the previous rule.
    macro_f_concord1(out, w1);
    macro_f_lexicDet(out, w1);
    // Written whole, so the unit keeps all of its target tags, including any that the macros set.
    String chunkPart0 = ("" + (w1).tl(attr_whole));
    if (chunkPart0.length() > 0) out.append('^').append(chunkPart0).append('$');
  
  }

  public void rule10__adj__nom(Appendable out, TransferWord w1, String sep2, TransferWord w3) throws java.io.IOException {
    if (debug) logCall("rule10__adj__nom", new Object[] {w1,sep2,w3});

    // The noun w3 is passed as head and the adjective w1 as dependent, so the adjective takes the
    // noun's translated gender and number even though it comes first.
    macro_f_concord2(out, w3, (" "), w1);
    macro_f_lexicAdj(out, w1);
    // Rebuilt from parts so that tag changes from agreement appear and the multiword tail stays
    // after the tags.
    String chunkPart0 = ((w1).tl(attr_lemh) + (w1).tl(attr_a_adj) + (w1).tl(attr_gen) + (w1).tl(attr_nbr) + (w1).tl(attr_lemq));
    if (chunkPart0.length() > 0) out.append('^').append(chunkPart0).append('$');
    out.append(sep2);
    chunkPart0 = ((w3).tl(attr_lemh) + (w3).tl(attr_a_nom) + (w3).tl(attr_gen) + (w3).tl(attr_nbr) + (w3).tl(attr_lemq));
    if (chunkPart0.length() > 0) out.append('^').append(chunkPart0).append('$');
  
  }

  public void rule11__det__nom__adjec(Appendable out, TransferWord w1, String sep2, TransferWord w3, String sep4, TransferWord w5) throws java.io.IOException {
    if (debug) logCall("rule11__det__nom__adjec", new Object[] {w1,sep2,w3,sep4,w5});

    // Order of arguments: the noun is head, the adjective is first dependent and the determiner
    // second, so both words before and after the noun follow it.
    macro_f_concord3(out, w3, sep4, w5, (" "), w1);
    macro_f_lexicDet(out, w1);
    String chunkPart0 = ("" + (w1).tl(attr_whole));
    if (chunkPart0.length() > 0) out.append('^').append(chunkPart0).append('$');
    out.append(sep2);
    chunkPart0 = ((w3).tl(attr_lemh) + (w3).tl(attr_a_nom) + (w3).tl(attr_gen) + (w3).tl(attr_nbr) + (w3).tl(attr_lemq));
    if (chunkPart0.length() > 0) out.append('^').append(chunkPart0).append('$');
    out.append(sep4);
    chunkPart0 = ((w5).tl(attr_lemh) + (w5).tl(attr_a_adjec) + (w5).tl(attr_gen) + (w5).tl(attr_nbr) + (w5).tl(attr_lemq));
    if (chunkPart0.length() > 0) out.append('^').append(chunkPart0).append('$');
  
  }

  public void rule12__det__nom__adjec__adjec(Appendable out, TransferWord w1, String sep2, TransferWord w3, String sep4, TransferWord w5, String sep6, TransferWord w7) throws java.io.IOException {
    if (debug) logCall("rule12__det__nom__adjec__adjec", new Object[] {w1,sep2,w3,sep4,w5,sep6,w7});

    // The noun heads, with both adjectives and then the determiner as its three dependents; the
    // separators passed are never read.
    macro_f_concord4(out, w3, sep4, w5, sep6, w7, (" "), w1);
    macro_f_lexicDet(out, w1);
    String chunkPart0 = ("" + (w1).tl(attr_whole));
    if (chunkPart0.length() > 0) out.append('^').append(chunkPart0).append('$');
    out.append(sep2);
    chunkPart0 = ((w3).tl(attr_lemh) + (w3).tl(attr_a_nom) + (w3).tl(attr_gen) + (w3).tl(attr_nbr) + (w3).tl(attr_lemq));
    if (chunkPart0.length() > 0) out.append('^').append(chunkPart0).append('$');
    out.append(sep4);
    chunkPart0 = ((w5).tl(attr_lemh) + (w5).tl(attr_a_adjec) + (w5).tl(attr_gen) + (w5).tl(attr_nbr) + (w5).tl(attr_lemq));
    if (chunkPart0.length() > 0) out.append('^').append(chunkPart0).append('$');
    out.append(sep6);
    chunkPart0 = ((w7).tl(attr_lemh) + (w7).tl(attr_a_adjec) + (w7).tl(attr_gen) + (w7).tl(attr_nbr) + (w7).tl(attr_lemq));
    if (chunkPart0.length() > 0) out.append('^').append(chunkPart0).append('$');
  
  }

  public void rule13__det__adjec__nom(Appendable out, TransferWord w1, String sep2, TransferWord w3, String sep4, TransferWord w5) throws java.io.IOException {
    if (debug) logCall("rule13__det__adjec__nom", new Object[] {w1,sep2,w3,sep4,w5});

    // The noun w5 is head, adjective w3 the first dependent and determiner w1 the second. lexicAdj
    // and lexicDet run after agreement and touch only lemmas.
    macro_f_concord3(out, w5, sep2, w3, (" "), w1);
    macro_f_lexicAdj(out, w3);
    macro_f_lexicDet(out, w1);
    // time nouns with "próximo"/"pasado" place the adjective after the noun
    if ((list_tiempo.containsIgnoreCase((w5).sl(attr_lem))) && ((((((w3).sl(attr_lem)).equalsIgnoreCase(("próximo"))) && (((w3).sl(attr_nbr)).equals(("<sg>")))) || (((w3).sl(attr_lem)).equalsIgnoreCase(("pasado")))))) {
      // Only "próximo" is relexicalised, and it gets <mf>. A "pasado" matched by the condition is
      // moved after the noun but keeps its lemma and agreed gender. Example: "la próxima semana"
      // is written as determiner, noun, then vinient<adj><mf><sg>.
      if (((w3).sl(attr_lem)).equalsIgnoreCase(("próximo"))) {
        (w3).tlSet(attr_lem, TransferWord.copycase((w3).sl(attr_lem), ("vinient")));
        (w3).tlSet(attr_gen, ("<mf>"));
        }
      String chunkPart0 = ("" + (w1).tl(attr_whole));
      if (chunkPart0.length() > 0) out.append('^').append(chunkPart0).append('$');
      // Only the words swap; sep2 and sep4 keep their positions, so any formatting inside a blank
      // stays in the same slot.
      out.append(sep2);
      chunkPart0 = ((w5).tl(attr_lemh) + (w5).tl(attr_a_nom) + (w5).tl(attr_gen) + (w5).tl(attr_nbr) + (w5).tl(attr_lemq));
      if (chunkPart0.length() > 0) out.append('^').append(chunkPart0).append('$');
      out.append(sep4);
      chunkPart0 = ((w3).tl(attr_lemh) + (w3).tl(attr_a_adjec) + (w3).tl(attr_gen) + (w3).tl(attr_nbr) + (w3).tl(attr_lemq));
      if (chunkPart0.length() > 0) out.append('^').append(chunkPart0).append('$');
      }
    else {
      String chunkPart0 = ("" + (w1).tl(attr_whole));
      if (chunkPart0.length() > 0) out.append('^').append(chunkPart0).append('$');
      out.append(sep2);
      chunkPart0 = ((w3).tl(attr_lemh) + (w3).tl(attr_a_adjec) + (w3).tl(attr_gen) + (w3).tl(attr_nbr) + (w3).tl(attr_lemq));
      if (chunkPart0.length() > 0) out.append('^').append(chunkPart0).append('$');
      out.append(sep4);
      chunkPart0 = ((w5).tl(attr_lemh) + (w5).tl(attr_a_nom) + (w5).tl(attr_gen) + (w5).tl(attr_nbr) + (w5).tl(attr_lemq));
      if (chunkPart0.length() > 0) out.append('^').append(chunkPart0).append('$');
      }
  
  }

  public void rule14__predet__det__nom(Appendable out, TransferWord w1, String sep2, TransferWord w3, String sep4, TransferWord w5) throws java.io.IOException {
    if (debug) logCall("rule14__predet__det__nom", new Object[] {w1,sep2,w3,sep4,w5});

    // The noun heads, with the determiner and then the predeterminer as dependents, so both take
    // the noun's translated tags.
    macro_f_concord3(out, w5, sep2, w3, (" "), w1);
    // lexicDet is applied to the determiner w3, not to the predeterminer w1.
    macro_f_lexicDet(out, w3);
    String chunkPart0 = ("" + (w1).tl(attr_whole));
    if (chunkPart0.length() > 0) out.append('^').append(chunkPart0).append('$');
    out.append(sep2);
    chunkPart0 = ("" + (w3).tl(attr_whole));
    if (chunkPart0.length() > 0) out.append('^').append(chunkPart0).append('$');
    out.append(sep4);
    chunkPart0 = ((w5).tl(attr_lemh) + (w5).tl(attr_a_nom) + (w5).tl(attr_gen) + (w5).tl(attr_nbr) + (w5).tl(attr_lemq));
    if (chunkPart0.length() > 0) out.append('^').append(chunkPart0).append('$');
  
  }

  public void rule15__predet__det__nom__adjec(Appendable out, TransferWord w1, String sep2, TransferWord w3, String sep4, TransferWord w5, String sep6, TransferWord w7) throws java.io.IOException {
    if (debug) logCall("rule15__predet__det__nom__adjec", new Object[] {w1,sep2,w3,sep4,w5,sep6,w7});

    // Dependents are the adjective w7, the determiner w3 and the predeterminer w1, in that order.
    macro_f_concord4(out, w5, sep6, w7, sep2, w3, (" "), w1);
    macro_f_lexicDet(out, w3);
    String chunkPart0 = ("" + (w1).tl(attr_whole));
    if (chunkPart0.length() > 0) out.append('^').append(chunkPart0).append('$');
    out.append(sep2);
    chunkPart0 = ("" + (w3).tl(attr_whole));
    if (chunkPart0.length() > 0) out.append('^').append(chunkPart0).append('$');
    out.append(sep4);
    chunkPart0 = ((w5).tl(attr_lemh) + (w5).tl(attr_a_nom) + (w5).tl(attr_gen) + (w5).tl(attr_nbr) + (w5).tl(attr_lemq));
    if (chunkPart0.length() > 0) out.append('^').append(chunkPart0).append('$');
    out.append(sep6);
    chunkPart0 = ((w7).tl(attr_lemh) + (w7).tl(attr_a_adjec) + (w7).tl(attr_gen) + (w7).tl(attr_nbr) + (w7).tl(attr_lemq));
    if (chunkPart0.length() > 0) out.append('^').append(chunkPart0).append('$');
  
  }

  public void rule16__det__adjec(Appendable out, TransferWord w1, String sep2, TransferWord w3) throws java.io.IOException {
    if (debug) logCall("rule16__det__adjec", new Object[] {w1,sep2,w3});

    // With no noun present, the adjective w3 acts as head and the determiner follows it.
    macro_f_concord2(out, w3, (" "), w1);
    macro_f_lexicDet(out, w1);
    String chunkPart0 = ("" + (w1).tl(attr_whole));
    if (chunkPart0.length() > 0) out.append('^').append(chunkPart0).append('$');
    out.append(sep2);
    chunkPart0 = ((w3).tl(attr_lemh) + (w3).tl(attr_a_adjec) + (w3).tl(attr_gen) + (w3).tl(attr_nbr) + (w3).tl(attr_lemq));
    if (chunkPart0.length() > 0) out.append('^').append(chunkPart0).append('$');
  
  }

  public void rule17__adj__nom__adjec(Appendable out, TransferWord w1, String sep2, TransferWord w3, String sep4, TransferWord w5) throws java.io.IOException {
    if (debug) logCall("rule17__adj__nom__adjec", new Object[] {w1,sep2,w3,sep4,w5});

    // Agreement runs before lexicAdj, which reads only the target lemma, so the order of the two
    // calls does not change the result.
    macro_f_concord3(out, w3, sep4, w5, (" "), w1);
    macro_f_lexicAdj(out, w1);
    String chunkPart0 = ((w1).tl(attr_lemh) + (w1).tl(attr_a_adj) + (w1).tl(attr_gen) + (w1).tl(attr_nbr) + (w1).tl(attr_lemq));
    if (chunkPart0.length() > 0) out.append('^').append(chunkPart0).append('$');
    out.append(sep2);
    chunkPart0 = ((w3).tl(attr_lemh) + (w3).tl(attr_a_nom) + (w3).tl(attr_gen) + (w3).tl(attr_nbr) + (w3).tl(attr_lemq));
    if (chunkPart0.length() > 0) out.append('^').append(chunkPart0).append('$');
    out.append(sep4);
    chunkPart0 = ((w5).tl(attr_lemh) + (w5).tl(attr_a_adjec) + (w5).tl(attr_gen) + (w5).tl(attr_nbr) + (w5).tl(attr_lemq));
    if (chunkPart0.length() > 0) out.append('^').append(chunkPart0).append('$');
  
  }

  public void rule18__det__adjec__nom__adjec(Appendable out, TransferWord w1, String sep2, TransferWord w3, String sep4, TransferWord w5, String sep6, TransferWord w7) throws java.io.IOException {
    if (debug) logCall("rule18__det__adjec__nom__adjec", new Object[] {w1,sep2,w3,sep4,w5,sep6,w7});

    // lexicDet runs before concord4 here; they change different slices (lemma versus gender and
    // number), so the order between them has no effect.
    macro_f_lexicDet(out, w1);
    // The noun w5 heads, with the following adjective, the preceding adjective and the determiner
    // as dependents.
    macro_f_concord4(out, w5, sep6, w7, sep2, w3, (" "), w1);
    macro_f_lexicAdj(out, w3);
    String chunkPart0 = ("" + (w1).tl(attr_whole));
    if (chunkPart0.length() > 0) out.append('^').append(chunkPart0).append('$');
    out.append(sep2);
    chunkPart0 = ((w3).tl(attr_lemh) + (w3).tl(attr_a_adjec) + (w3).tl(attr_gen) + (w3).tl(attr_nbr) + (w3).tl(attr_lemq));
    if (chunkPart0.length() > 0) out.append('^').append(chunkPart0).append('$');
    out.append(sep4);
    chunkPart0 = ((w5).tl(attr_lemh) + (w5).tl(attr_a_nom) + (w5).tl(attr_gen) + (w5).tl(attr_nbr) + (w5).tl(attr_lemq));
    if (chunkPart0.length() > 0) out.append('^').append(chunkPart0).append('$');
    out.append(sep6);
    chunkPart0 = ((w7).tl(attr_lemh) + (w7).tl(attr_a_adjec) + (w7).tl(attr_gen) + (w7).tl(attr_nbr) + (w7).tl(attr_lemq));
    if (chunkPart0.length() > 0) out.append('^').append(chunkPart0).append('$');
  
  }

  public void rule19__nom__adv__adjec(Appendable out, TransferWord w1, String sep2, TransferWord w3, String sep4, TransferWord w5) throws java.io.IOException {
    if (debug) logCall("rule19__nom__adv__adjec", new Object[] {w1,sep2,w3,sep4,w5});

    // The adverb takes no part in agreement and is written unchanged between noun and adjective.
    macro_f_concord2(out, w1, sep4, w5);
    String chunkPart0 = ((w1).tl(attr_lemh) + (w1).tl(attr_a_nom) + (w1).tl(attr_gen) + (w1).tl(attr_nbr) + (w1).tl(attr_lemq));
    if (chunkPart0.length() > 0) out.append('^').append(chunkPart0).append('$');
    out.append(sep2);
    chunkPart0 = ("" + (w3).tl(attr_whole));
    if (chunkPart0.length() > 0) out.append('^').append(chunkPart0).append('$');
    out.append(sep4);
    chunkPart0 = ((w5).tl(attr_lemh) + (w5).tl(attr_a_adjec) + (w5).tl(attr_gen) + (w5).tl(attr_nbr) + (w5).tl(attr_lemq));
    if (chunkPart0.length() > 0) out.append('^').append(chunkPart0).append('$');
  
  }

  public void rule1__nom(Appendable out, TransferWord w1) throws java.io.IOException {
    if (debug) logCall("rule1__nom", new Object[] {w1});

    // A lone noun both updates the shared gender and number and takes open tags from them.
    macro_f_concord1(out, w1);
    String chunkPart0 = ((w1).tl(attr_lemh) + (w1).tl(attr_a_nom) + (w1).tl(attr_gen) + (w1).tl(attr_nbr) + (w1).tl(attr_lemq));
    if (chunkPart0.length() > 0) out.append('^').append(chunkPart0).append('$');
  
  }

  public void rule20__det__nom__adv__adjec(Appendable out, TransferWord w1, String sep2, TransferWord w3, String sep4, TransferWord w5, String sep6, TransferWord w7) throws java.io.IOException {
    if (debug) logCall("rule20__det__nom__adv__adjec", new Object[] {w1,sep2,w3,sep4,w5,sep6,w7});

    macro_f_lexicDet(out, w1);
    // The noun heads, with the determiner second and the adjective after the adverb third; the
    // adverb w5 is not checked.
    macro_f_concord3(out, w3, (" "), w1, sep6, w7);
    String chunkPart0 = ("" + (w1).tl(attr_whole));
    if (chunkPart0.length() > 0) out.append('^').append(chunkPart0).append('$');
    out.append(sep2);
    chunkPart0 = ((w3).tl(attr_lemh) + (w3).tl(attr_a_nom) + (w3).tl(attr_gen) + (w3).tl(attr_nbr) + (w3).tl(attr_lemq));
    if (chunkPart0.length() > 0) out.append('^').append(chunkPart0).append('$');
    out.append(sep4);
    chunkPart0 = ("" + (w5).tl(attr_whole));
    if (chunkPart0.length() > 0) out.append('^').append(chunkPart0).append('$');
    out.append(sep6);
    chunkPart0 = ((w7).tl(attr_lemh) + (w7).tl(attr_a_adjec) + (w7).tl(attr_gen) + (w7).tl(attr_nbr) + (w7).tl(attr_lemq));
    if (chunkPart0.length() > 0) out.append('^').append(chunkPart0).append('$');
  
  }

  public void rule21__det__adv__nom(Appendable out, TransferWord w1, String sep2, TransferWord w3, String sep4, TransferWord w5) throws java.io.IOException {
    if (debug) logCall("rule21__det__adv__nom", new Object[] {w1,sep2,w3,sep4,w5});

    macro_f_lexicDet(out, w1);
    // The determiner follows the noun across the adverb between them.
    macro_f_concord2(out, w5, (" "), w1);
    String chunkPart0 = ("" + (w1).tl(attr_whole));
    if (chunkPart0.length() > 0) out.append('^').append(chunkPart0).append('$');
    out.append(sep2);
    chunkPart0 = ("" + (w3).tl(attr_whole));
    if (chunkPart0.length() > 0) out.append('^').append(chunkPart0).append('$');
    out.append(sep4);
    chunkPart0 = ((w5).tl(attr_lemh) + (w5).tl(attr_a_nom) + (w5).tl(attr_gen) + (w5).tl(attr_nbr) + (w5).tl(attr_lemq));
    if (chunkPart0.length() > 0) out.append('^').append(chunkPart0).append('$');
  
  }

  public void rule22__num__nom(Appendable out, TransferWord w1, String sep2, TransferWord w3) throws java.io.IOException {
    if (debug) logCall("rule22__num__nom", new Object[] {w1,sep2,w3});

    // The noun heads and the numeral depends on it; if the noun has <ND> and the numeral is <sp>,
    // macro_f_concord2's numeral fallback gives plural.
    macro_f_concord2(out, w3, (" "), w1);
    String chunkPart0 = ("" + (w1).tl(attr_whole));
    if (chunkPart0.length() > 0) out.append('^').append(chunkPart0).append('$');
    out.append(sep2);
    chunkPart0 = ((w3).tl(attr_lemh) + (w3).tl(attr_a_nom) + (w3).tl(attr_gen) + (w3).tl(attr_nbr) + (w3).tl(attr_lemq));
    if (chunkPart0.length() > 0) out.append('^').append(chunkPart0).append('$');
    // Set only after output, so it affects determiners handled by later rules in the same
    // sentence, not this one.
    var_numvist = ("yes");
  
  }

  public void rule23__num__adjec(Appendable out, TransferWord w1, String sep2, TransferWord w3) throws java.io.IOException {
    if (debug) logCall("rule23__num__adjec", new Object[] {w1,sep2,w3});

    macro_f_concord2(out, w3, (" "), w1);
    String chunkPart0 = ("" + (w1).tl(attr_whole));
    if (chunkPart0.length() > 0) out.append('^').append(chunkPart0).append('$');
    out.append(sep2);
    chunkPart0 = ((w3).tl(attr_lemh) + (w3).tl(attr_a_adjec) + (w3).tl(attr_gen) + (w3).tl(attr_nbr) + (w3).tl(attr_lemq));
    if (chunkPart0.length() > 0) out.append('^').append(chunkPart0).append('$');
    var_numvist = ("yes");
  
  }

  public void rule24__num__cnjcoo__num__nom(Appendable out, TransferWord w1, String sep2, TransferWord w3, String sep4, TransferWord w5, String sep6, TransferWord w7) throws java.io.IOException {
    if (debug) logCall("rule24__num__cnjcoo__num__nom", new Object[] {w1,sep2,w3,sep4,w5,sep6,w7});

    // The noun w7 heads, with the second numeral w5 and then the first w1 as dependents; the
    // conjunction w3 is written unchanged.
    macro_f_concord3(out, w7, sep4, w5, (" "), w1);
    String chunkPart0 = ("" + (w1).tl(attr_whole));
    if (chunkPart0.length() > 0) out.append('^').append(chunkPart0).append('$');
    out.append(sep2);
    chunkPart0 = ("" + (w3).tl(attr_whole));
    if (chunkPart0.length() > 0) out.append('^').append(chunkPart0).append('$');
    out.append(sep4);
    chunkPart0 = ("" + (w5).tl(attr_whole));
    if (chunkPart0.length() > 0) out.append('^').append(chunkPart0).append('$');
    out.append(sep6);
    chunkPart0 = ((w7).tl(attr_lemh) + (w7).tl(attr_a_nom) + (w7).tl(attr_gen) + (w7).tl(attr_nbr) + (w7).tl(attr_lemq));
    if (chunkPart0.length() > 0) out.append('^').append(chunkPart0).append('$');
    var_numvist = ("yes");
  
  }

  public void rule25__num__nom__adjec(Appendable out, TransferWord w1, String sep2, TransferWord w3, String sep4, TransferWord w5) throws java.io.IOException {
    if (debug) logCall("rule25__num__nom__adjec", new Object[] {w1,sep2,w3,sep4,w5});

    // The noun heads, with the numeral second and the adjective third.
    macro_f_concord3(out, w3, (" "), w1, sep4, w5);
    String chunkPart0 = ("" + (w1).tl(attr_whole));
    if (chunkPart0.length() > 0) out.append('^').append(chunkPart0).append('$');
    out.append(sep2);
    chunkPart0 = ((w3).tl(attr_lemh) + (w3).tl(attr_a_nom) + (w3).tl(attr_gen) + (w3).tl(attr_nbr) + (w3).tl(attr_lemq));
    if (chunkPart0.length() > 0) out.append('^').append(chunkPart0).append('$');
    out.append(sep4);
    chunkPart0 = ((w5).tl(attr_lemh) + (w5).tl(attr_a_adjec) + (w5).tl(attr_gen) + (w5).tl(attr_nbr) + (w5).tl(attr_lemq));
    if (chunkPart0.length() > 0) out.append('^').append(chunkPart0).append('$');
    var_numvist = ("yes");
  
  }

  public void rule26__num__adjec__nom(Appendable out, TransferWord w1, String sep2, TransferWord w3, String sep4, TransferWord w5) throws java.io.IOException {
    if (debug) logCall("rule26__num__adjec__nom", new Object[] {w1,sep2,w3,sep4,w5});

    // lexicAdj runs after agreement, so a shortened lemma such as "buen" keeps the gender and
    // number just agreed.
    macro_f_concord3(out, w5, sep2, w3, (" "), w1);
    macro_f_lexicAdj(out, w3);
    String chunkPart0 = ("" + (w1).tl(attr_whole));
    if (chunkPart0.length() > 0) out.append('^').append(chunkPart0).append('$');
    out.append(sep2);
    chunkPart0 = ((w3).tl(attr_lemh) + (w3).tl(attr_a_adjec) + (w3).tl(attr_gen) + (w3).tl(attr_nbr) + (w3).tl(attr_lemq));
    if (chunkPart0.length() > 0) out.append('^').append(chunkPart0).append('$');
    out.append(sep4);
    chunkPart0 = ((w5).tl(attr_lemh) + (w5).tl(attr_a_nom) + (w5).tl(attr_gen) + (w5).tl(attr_nbr) + (w5).tl(attr_lemq));
    if (chunkPart0.length() > 0) out.append('^').append(chunkPart0).append('$');
    var_numvist = ("yes");
  
  }

  public void rule27__det__num__nom(Appendable out, TransferWord w1, String sep2, TransferWord w3, String sep4, TransferWord w5) throws java.io.IOException {
    if (debug) logCall("rule27__det__num__nom", new Object[] {w1,sep2,w3,sep4,w5});

    // lexicDet runs before this rule sets var_numvist, so the determiner here only changes when an
    // earlier rule in the sentence saw a numeral.
    macro_f_lexicDet(out, w1);
    // The noun heads; the numeral w3 is first dependent and the determiner w1 second.
    macro_f_concord3(out, w5, sep2, w3, (" "), w1);
    String chunkPart0 = ("" + (w1).tl(attr_whole));
    if (chunkPart0.length() > 0) out.append('^').append(chunkPart0).append('$');
    out.append(sep2);
    chunkPart0 = ("" + (w3).tl(attr_whole));
    if (chunkPart0.length() > 0) out.append('^').append(chunkPart0).append('$');
    out.append(sep4);
    chunkPart0 = ((w5).tl(attr_lemh) + (w5).tl(attr_a_nom) + (w5).tl(attr_gen) + (w5).tl(attr_nbr) + (w5).tl(attr_lemq));
    if (chunkPart0.length() > 0) out.append('^').append(chunkPart0).append('$');
    var_numvist = ("yes");
  
  }

  public void rule28__en__que(Appendable out, TransferWord w1, String sep2, TransferWord w3) throws java.io.IOException {
    if (debug) logCall("rule28__en__que", new Object[] {w1,sep2,w3});

    // attr_a_que has only these two alternatives. With a subordinating conjunction, the
    // preposition w1 and sep2 are left out and only the conjunction is written.
    if (((w3).sl(attr_a_que)).equals(("<cnjsub>"))) {
      String chunkPart0 = ("" + (w3).tl(attr_whole));
      if (chunkPart0.length() > 0) out.append('^').append(chunkPart0).append('$');
      }
    else {
      if (((w3).sl(attr_a_que)).equals(("<rel><an><mf><sp>"))) {
        String chunkPart0 = ("" + (w1).tl(attr_whole));
        if (chunkPart0.length() > 0) out.append('^').append(chunkPart0).append('$');
        out.append(sep2);
        // The relative is rebuilt with lemma "que" and its source tags, not its target tags.
        out.append('^').append(("que")).append((w3).sl(attr_a_que)).append('$');
        }
      }
  
  }

  public void rule29__con__que(Appendable out, TransferWord w1, String sep2, TransferWord w3) throws java.io.IOException {
    if (debug) logCall("rule29__con__que", new Object[] {w1,sep2,w3});

    // Lemma replacement happens in the target before the whole unit is written, so the relative is
    // written as "que" with its own target tags.
    if (((w3).sl(attr_a_que)).equals(("<rel><an><mf><sp>"))) {
      (w3).tlSet(attr_lem, ("que"));
      }
  
    String chunkPart0 = ("" + (w1).tl(attr_whole));
    if (chunkPart0.length() > 0) out.append('^').append(chunkPart0).append('$');
    out.append(sep2);
    chunkPart0 = ("" + (w3).tl(attr_whole));
    if (chunkPart0.length() > 0) out.append('^').append(chunkPart0).append('$');
  
  }

  public void rule2__adj(Appendable out, TransferWord w1) throws java.io.IOException {
    if (debug) logCall("rule2__adj", new Object[] {w1});

    macro_f_concord1(out, w1);
    String chunkPart0 = ((w1).tl(attr_lemh) + (w1).tl(attr_a_adj) + (w1).tl(attr_gen) + (w1).tl(attr_nbr) + (w1).tl(attr_lemq));
    if (chunkPart0.length() > 0) out.append('^').append(chunkPart0).append('$');
  
  }

  public void rule30__prep__el_que(Appendable out, TransferWord w1, String sep2, TransferWord w3) throws java.io.IOException {
    if (debug) logCall("rule30__prep__el_que", new Object[] {w1,sep2,w3});

    String chunkPart0 = ("" + (w1).tl(attr_whole));
    if (chunkPart0.length() > 0) out.append('^').append(chunkPart0).append('$');
    out.append(sep2);
    // The second word is replaced outright: lemma "o qual" tagged <rel><an> plus w3's source
    // gender and number, and w3's own lemma is not used.
    out.append('^').append(("o qual")).append(("<rel><an>")).append((w3).sl(attr_gen)).append((w3).sl(attr_nbr)).append('$');
  
  }

  public void rule31__porque(Appendable out, TransferWord w1) throws java.io.IOException {
    if (debug) logCall("rule31__porque", new Object[] {w1});

    String chunkPart0 = ("" + (w1).tl(attr_whole));
    if (chunkPart0.length() > 0) out.append('^').append(chunkPart0).append('$');
    // Sets a sentence-level mark that rule52__sent clears.
    var_varporque = ("yes");
  
  }

  public void rule32__verb(Appendable out, TransferWord w1) throws java.io.IOException {
    if (debug) logCall("rule32__verb", new Object[] {w1});

    // Lexical selection runs first so that macro_f_pretind writes the changed lemma and tense.
    macro_f_seleccioLex(out, w1);
    macro_f_pretind(out, w1);
  
  }

  public void rule33__verb__prnenc(Appendable out, TransferWord w1, String sep2, TransferWord w3) throws java.io.IOException {
    if (debug) logCall("rule33__verb__prnenc", new Object[] {w1,sep2,w3});

    macro_f_tipusverb(out, w1);
    // third-person imperatives take the pronoun in front as a proclitic
    if ((((w1).sl(attr_temps)).equals(("<imp>"))) && (((w1).sl(attr_persona)).equals(("<p3>")))) {
      (w3).tlSet(attr_a_encpro, ("<pro>"));
      String chunkPart0 = ((w3).tl(attr_lem) + (w3).tl(attr_a_prnpro) + (w3).tl(attr_persona) + (w3).tl(attr_gen) + (w3).tl(attr_nbr));
      if (chunkPart0.length() > 0) out.append('^').append(chunkPart0).append('$');
      out.append(sep2);
      // Gender is left out of the verb here, unlike macro_f_pretind, and the verb is written after
      // the pronoun and sep2.
      chunkPart0 = ((w1).tl(attr_lemh) + (w1).tl(attr_a_verb) + (w1).tl(attr_temps) + (w1).tl(attr_persona) + (w1).tl(attr_nbr) + (w1).tl(attr_lemq));
      if (chunkPart0.length() > 0) out.append('^').append(chunkPart0).append('$');
      }
    else {
      // Otherwise verb and pronoun share one unit joined by '+', with the verb's multiword tail
      // placed last, as in ^dar<vblex><imp><p2><sg>+le<prn><enc><p3><mf><sg>$; sep2 is not
      // written.
      out.append('^').append((w1).tl(attr_lemh)).append((w1).tl(attr_a_verb)).append((w1).tl(attr_temps)).append((w1).tl(attr_persona)).append((w1).tl(attr_nbr)).append('+').append((w3).tl(attr_lem)).append((w3).tl(attr_a_prnenc)).append((w3).tl(attr_persona)).append((w3).tl(attr_gen)).append((w3).tl(attr_nbr)).append((w1).tl(attr_lemq)).append('$');
      }
  
  }

  public void rule34__verb__prnenc__prnenc(Appendable out, TransferWord w1, String sep2, TransferWord w3, String sep4, TransferWord w5) throws java.io.IOException {
    if (debug) logCall("rule34__verb__prnenc__prnenc", new Object[] {w1,sep2,w3,sep4,w5});

    macro_f_tipusverb(out, w1);
    // Same split as rule33: both pronouns move ahead of a third-person imperative in the order
    // they appeared.
    if ((((w1).sl(attr_temps)).equals(("<imp>"))) && (((w1).sl(attr_persona)).equals(("<p3>")))) {
      (w3).tlSet(attr_a_encpro, ("<pro>"));
      (w5).tlSet(attr_a_encpro, ("<pro>"));
      String chunkPart0 = ((w3).tl(attr_lem) + (w3).tl(attr_a_prnpro) + (w3).tl(attr_persona) + (w3).tl(attr_gen) + (w3).tl(attr_nbr));
      if (chunkPart0.length() > 0) out.append('^').append(chunkPart0).append('$');
      out.append(sep2);
      chunkPart0 = ((w5).tl(attr_lem) + (w5).tl(attr_a_prnpro) + (w5).tl(attr_persona) + (w5).tl(attr_gen) + (w5).tl(attr_nbr));
      if (chunkPart0.length() > 0) out.append('^').append(chunkPart0).append('$');
      out.append(sep4);
      chunkPart0 = ((w1).tl(attr_lemh) + (w1).tl(attr_a_verb) + (w1).tl(attr_temps) + (w1).tl(attr_persona) + (w1).tl(attr_nbr) + (w1).tl(attr_lemq));
      if (chunkPart0.length() > 0) out.append('^').append(chunkPart0).append('$');
      }
    else {
      // Both enclitics are chained with '+', and the separators between the three words are
      // dropped.
      out.append('^').append((w1).tl(attr_lemh)).append((w1).tl(attr_a_verb)).append((w1).tl(attr_temps)).append((w1).tl(attr_persona)).append((w1).tl(attr_nbr)).append('+').append((w3).tl(attr_lem)).append((w3).tl(attr_a_prnenc)).append((w3).tl(attr_persona)).append((w3).tl(attr_gen)).append((w3).tl(attr_nbr)).append('+').append((w5).tl(attr_lem)).append((w5).tl(attr_a_prnenc)).append((w5).tl(attr_persona)).append((w5).tl(attr_gen)).append((w5).tl(attr_nbr)).append((w1).tl(attr_lemq)).append('$');
      }
  
  }

  public void rule35__a__el__inf(Appendable out, TransferWord w1, String sep2, TransferWord w3, String sep4, TransferWord w5) throws java.io.IOException {
    if (debug) logCall("rule35__a__el__inf", new Object[] {w1,sep2,w3,sep4,w5});

    // The preposition is written with lemma "en" and the source lemma's letter case, so "A" gives
    // "En", followed by its own preposition tag; the article w3 and sep4 are not written.
    String chunkPart0 = (TransferWord.copycase((w1).sl(attr_lem), ("en")) + (w1).tl(attr_a_prep));
    if (chunkPart0.length() > 0) out.append('^').append(chunkPart0).append('$');
    out.append(sep2);
    chunkPart0 = ((w5).tl(attr_lemh) + (w5).tl(attr_a_inf) + (w5).tl(attr_lemq));
    if (chunkPart0.length() > 0) out.append('^').append(chunkPart0).append('$');
    macro_f_bcond(out, w3);
  
  }

  public void rule36__a__el__haber3p__pp_nohaber(Appendable out, TransferWord w1, String sep2, TransferWord w3, String sep4, TransferWord w5, String sep6, TransferWord w7) throws java.io.IOException {
    if (debug) logCall("rule36__a__el__haber3p__pp_nohaber", new Object[] {w1,sep2,w3,sep4,w5,sep6,w7});

    String chunkPart0 = (TransferWord.copycase((w1).sl(attr_lem), ("en")) + (w1).tl(attr_a_prep));
    if (chunkPart0.length() > 0) out.append('^').append(chunkPart0).append('$');
    out.append(sep2);
    // The auxiliary is written with a fixed <vaux> tag in place of its own verb-type tag; the
    // article and sep6 are left out.
    out.append('^').append((w5).tl(attr_lem)).append(("<vaux>")).append((w5).tl(attr_temps)).append((w5).tl(attr_persona)).append((w5).tl(attr_nbr)).append('$');
    out.append(sep4);
    // The participle keeps gender and number, which macro_f_pretind's layout also has, but no
    // person tag.
    chunkPart0 = ((w7).tl(attr_lemh) + (w7).tl(attr_a_verb) + (w7).tl(attr_temps) + (w7).tl(attr_gen) + (w7).tl(attr_nbr) + (w7).tl(attr_lemq));
    if (chunkPart0.length() > 0) out.append('^').append(chunkPart0).append('$');
    macro_f_bcond(out, w5);
  
  }

  public void rule37__a__el__inf__prnenc(Appendable out, TransferWord w1, String sep2, TransferWord w3, String sep4, TransferWord w5, String sep6, TransferWord w7) throws java.io.IOException {
    if (debug) logCall("rule37__a__el__inf__prnenc", new Object[] {w1,sep2,w3,sep4,w5,sep6,w7});

    String chunkPart0 = (TransferWord.copycase((w1).sl(attr_lem), ("en")) + (w1).tl(attr_a_prep));
    if (chunkPart0.length() > 0) out.append('^').append(chunkPart0).append('$');
    out.append(sep2);
    // The infinitive and its enclitic pronoun form a single unit, with the infinitive's multiword
    // tail after the pronoun.
    out.append('^').append((w5).tl(attr_lemh)).append((w5).tl(attr_a_inf)).append('+').append((w7).tl(attr_lem)).append((w7).tl(attr_a_prnenc)).append((w7).tl(attr_persona)).append((w7).tl(attr_gen)).append((w7).tl(attr_nbr)).append((w5).tl(attr_lemq)).append('$');
    macro_f_bcond(out, w3);
  
  }

  public void rule38__a__el__inf__prnenc__prnenc(Appendable out, TransferWord w1, String sep2, TransferWord w3, String sep4, TransferWord w5, String sep6, TransferWord w7, String sep8, TransferWord w9) throws java.io.IOException {
    if (debug) logCall("rule38__a__el__inf__prnenc__prnenc", new Object[] {w1,sep2,w3,sep4,w5,sep6,w7,sep8,w9});

    String chunkPart0 = (TransferWord.copycase((w1).sl(attr_lem), ("en")) + (w1).tl(attr_a_prep));
    if (chunkPart0.length() > 0) out.append('^').append(chunkPart0).append('$');
    out.append(sep2);
    // Two enclitics, joined by '+' in their original order; sep4 to sep8 are not written.
    out.append('^').append((w5).tl(attr_lemh)).append((w5).tl(attr_a_inf)).append('+').append((w7).tl(attr_lem)).append((w7).tl(attr_a_prnenc)).append((w7).tl(attr_persona)).append((w7).tl(attr_gen)).append((w7).tl(attr_nbr)).append('+').append((w9).tl(attr_lem)).append((w9).tl(attr_a_prnenc)).append((w9).tl(attr_persona)).append((w9).tl(attr_gen)).append((w9).tl(attr_nbr)).append((w5).tl(attr_lemq)).append('$');
    macro_f_bcond(out, w3);
  
  }

  public void rule39__lquest(Appendable out, TransferWord w1) throws java.io.IOException {
    if (debug) logCall("rule39__lquest", new Object[] {w1});

  
  }

  public void rule3__prn(Appendable out, TransferWord w1) throws java.io.IOException {
    if (debug) logCall("rule3__prn", new Object[] {w1});

    // Uses fixed defaults <m> and <sg> and does not read or update the shared gender and number.
    if ((((w1).tl(attr_gen)).equals(("<GD>")))) {
      (w1).tlSet(attr_gen, ("<m>"));
      }
  
    if ((((w1).tl(attr_nbr)).equals(("<ND>")))) {
      (w1).tlSet(attr_nbr, ("<sg>"));
      }
  
    String chunkPart0 = ("" + (w1).tl(attr_whole));
    if (chunkPart0.length() > 0) out.append('^').append(chunkPart0).append('$');
  
  }

  public void rule40__haber3p__pp_nohaber(Appendable out, TransferWord w1, String sep2, TransferWord w3) throws java.io.IOException {
    if (debug) logCall("rule40__haber3p__pp_nohaber", new Object[] {w1,sep2,w3});

    // Same <vaux> layout as rule36, without the preposition and article.
    out.append('^').append((w1).tl(attr_lem)).append(("<vaux>")).append((w1).tl(attr_temps)).append((w1).tl(attr_persona)).append((w1).tl(attr_nbr)).append('$');
    out.append(sep2);
    String chunkPart0 = ((w3).tl(attr_lemh) + (w3).tl(attr_a_verb) + (w3).tl(attr_temps) + (w3).tl(attr_gen) + (w3).tl(attr_nbr) + (w3).tl(attr_lemq));
    if (chunkPart0.length() > 0) out.append('^').append(chunkPart0).append('$');
  
  }

  public void rule41__prnproref__vbref_sign(Appendable out, TransferWord w1, String sep2, TransferWord w3) throws java.io.IOException {
    if (debug) logCall("rule41__prnproref__vbref_sign", new Object[] {w1,sep2,w3});

    // Rewrites the target lemma only for source "llamar" when pronoun and verb have the same
    // person, or the pronoun is third and the verb first person; both words are written either
    // way.
    if (((((((w1).sl(attr_persona)).equals(((w3).sl(attr_persona)))) || ((((w1).sl(attr_persona)).equals(("<p3>")))&&(((w3).sl(attr_persona)).equals(("<p1>")))))) && (((w3).sl(attr_lem)).equals(("llamar"))))) {
      (w3).tlSet(attr_lem, ("decir"));
      }
  
    String chunkPart0 = ("" + (w1).tl(attr_whole));
    if (chunkPart0.length() > 0) out.append('^').append(chunkPart0).append('$');
    out.append(sep2);
    chunkPart0 = ("" + (w3).tl(attr_whole));
    if (chunkPart0.length() > 0) out.append('^').append(chunkPart0).append('$');
  
  }

  public void rule42__prnproref__verbospron(Appendable out, TransferWord w1, String sep2, TransferWord w3) throws java.io.IOException {
    if (debug) logCall("rule42__prnproref__verbospron", new Object[] {w1,sep2,w3});

    // a reflexive pronoun matching the verb's person is dropped
    if (((((w1).sl(attr_persona)).equals(((w3).sl(attr_persona)))) || ((((w1).sl(attr_persona)).equals(("<p3>")))&&(((w3).sl(attr_persona)).equals(("<p1>")))))) {
      // On this path neither the pronoun nor sep2 is written, so the verb follows the blank that
      // came before the pronoun.
      macro_f_bcond(out, w1);
      macro_f_pretind(out, w3);
      }
    else {
      String chunkPart0 = ("" + (w1).tl(attr_whole));
      if (chunkPart0.length() > 0) out.append('^').append(chunkPart0).append('$');
      out.append(sep2);
      // macro_f_pretind writes the verb without a separate blank argument, so sep2 alone separates
      // the two units.
      macro_f_pretind(out, w3);
      }
  
  }

  public void rule43__prnproref__haber__verbospron_pp(Appendable out, TransferWord w1, String sep2, TransferWord w3, String sep4, TransferWord w5) throws java.io.IOException {
    if (debug) logCall("rule43__prnproref__haber__verbospron_pp", new Object[] {w1,sep2,w3,sep4,w5});

    // Same person test as rule42; when it holds, the pronoun and sep2 are dropped and the
    // auxiliary follows the preceding blank.
    if (((((w1).sl(attr_persona)).equals(((w3).sl(attr_persona)))) || ((((w1).sl(attr_persona)).equals(("<p3>")))&&(((w3).sl(attr_persona)).equals(("<p1>")))))) {
      macro_f_bcond(out, w1);
      out.append('^').append((w3).tl(attr_lem)).append(("<vaux>")).append((w3).tl(attr_temps)).append((w3).tl(attr_persona)).append((w3).tl(attr_nbr)).append('$');
      out.append(sep4);
      String chunkPart0 = ((w5).tl(attr_lemh) + (w5).tl(attr_a_verb) + (w5).tl(attr_temps) + (w5).tl(attr_gen) + (w5).tl(attr_nbr) + (w5).tl(attr_lemq));
      if (chunkPart0.length() > 0) out.append('^').append(chunkPart0).append('$');
      }
    else {
      String chunkPart0 = ("" + (w1).tl(attr_whole));
      if (chunkPart0.length() > 0) out.append('^').append(chunkPart0).append('$');
      out.append(sep2);
      out.append('^').append((w3).tl(attr_lem)).append(("<vaux>")).append((w3).tl(attr_temps)).append((w3).tl(attr_persona)).append((w3).tl(attr_nbr)).append('$');
      out.append(sep4);
      chunkPart0 = ((w5).tl(attr_lemh) + (w5).tl(attr_a_verb) + (w5).tl(attr_temps) + (w5).tl(attr_gen) + (w5).tl(attr_nbr) + (w5).tl(attr_lemq));
      if (chunkPart0.length() > 0) out.append('^').append(chunkPart0).append('$');
      }
  
  }

  public void rule44__prnproref3__prnproobj__caer(Appendable out, TransferWord w1, String sep2, TransferWord w3, String sep4, TransferWord w5) throws java.io.IOException {
    if (debug) logCall("rule44__prnproref3__prnproobj__caer", new Object[] {w1,sep2,w3,sep4,w5});

    // The reflexive pronoun w1 and sep2 are never written; only the object pronoun and the verb
    // remain.
    macro_f_bcond(out, w1);
    // The object pronoun updates and reads the shared gender and number like any lone word.
    macro_f_concord1(out, w3);
    String chunkPart0 = ("" + (w3).tl(attr_whole));
    if (chunkPart0.length() > 0) out.append('^').append(chunkPart0).append('$');
    out.append(sep4);
    macro_f_pretind(out, w5);
  
  }

  public void rule45__prnproref3__prnproobj__haber__caer(Appendable out, TransferWord w1, String sep2, TransferWord w3, String sep4, TransferWord w5, String sep6, TransferWord w7) throws java.io.IOException {
    if (debug) logCall("rule45__prnproref3__prnproobj__haber__caer", new Object[] {w1,sep2,w3,sep4,w5,sep6,w7});

    macro_f_bcond(out, w1);
    macro_f_concord1(out, w3);
    String chunkPart0 = ("" + (w3).tl(attr_whole));
    if (chunkPart0.length() > 0) out.append('^').append(chunkPart0).append('$');
    out.append(sep4);
    // Auxiliary and participle use the same layouts as in rule40.
    out.append('^').append((w5).tl(attr_lem)).append(("<vaux>")).append((w5).tl(attr_temps)).append((w5).tl(attr_persona)).append((w5).tl(attr_nbr)).append('$');
    out.append(sep6);
    chunkPart0 = ((w7).tl(attr_lemh) + (w7).tl(attr_a_verb) + (w7).tl(attr_temps) + (w7).tl(attr_gen) + (w7).tl(attr_nbr) + (w7).tl(attr_lemq));
    if (chunkPart0.length() > 0) out.append('^').append(chunkPart0).append('$');
  
  }

  public void rule46__venir__ger(Appendable out, TransferWord w1, String sep2, TransferWord w3) throws java.io.IOException {
    if (debug) logCall("rule46__venir__ger", new Object[] {w1,sep2,w3});

    // for listed verbs the periphrasis collapses into the conjugated gerund's verb
    if (list_perif_venir.containsIgnoreCase((w3).sl(attr_lemh))) {
      (w1).tlSet(attr_lem, (w3).tl(attr_lem));
      (w1).tlSet(attr_a_verb, (w3).tl(attr_a_verb));
      macro_f_pretind(out, w1);
      macro_f_bcond(out, w1);
      }
    else {
      macro_f_pretind(out, w1);
      out.append(sep2);
      String chunkPart0 = ((w3).tl(attr_lemh) + (w3).tl(attr_a_verb) + (w3).tl(attr_temps) + (w3).tl(attr_lemq));
      if (chunkPart0.length() > 0) out.append('^').append(chunkPart0).append('$');
      }
  
  }

  public void rule47__venir__ger__prnenc(Appendable out, TransferWord w1, String sep2, TransferWord w3, String sep4, TransferWord w5) throws java.io.IOException {
    if (debug) logCall("rule47__venir__ger__prnenc", new Object[] {w1,sep2,w3,sep4,w5});

    if (list_perif_venir.containsIgnoreCase((w3).sl(attr_lemh))) {
      (w1).tlSet(attr_lem, (w3).tl(attr_lem));
      (w1).tlSet(attr_a_verb, (w3).tl(attr_a_verb));
      (w5).tlSet(attr_a_encpro, ("<pro>"));
      String chunkPart0 = ("" + (w5).tl(attr_whole));
      if (chunkPart0.length() > 0) out.append('^').append(chunkPart0).append('$');
      out.append(sep2);
      macro_f_pretind(out, w1);
      }
    else {
      macro_f_pretind(out, w1);
      out.append(sep2);
      // Without merging, the gerund carries the pronoun as an enclitic in one unit, and sep4 is
      // not written.
      out.append('^').append((w3).tl(attr_lemh)).append((w3).tl(attr_a_verb)).append((w3).tl(attr_temps)).append('+').append((w5).tl(attr_lem)).append((w5).tl(attr_a_prnenc)).append((w5).tl(attr_persona)).append((w5).tl(attr_gen)).append((w5).tl(attr_nbr)).append((w3).tl(attr_lemq)).append('$');
      }
  
  }

  public void rule48__venir__ger__prnenc__prnenc(Appendable out, TransferWord w1, String sep2, TransferWord w3, String sep4, TransferWord w5, String sep6, TransferWord w7) throws java.io.IOException {
    if (debug) logCall("rule48__venir__ger__prnenc__prnenc", new Object[] {w1,sep2,w3,sep4,w5,sep6,w7});

    if (list_perif_venir.containsIgnoreCase((w3).sl(attr_lemh))) {
      (w1).tlSet(attr_lem, (w3).tl(attr_lem));
      (w1).tlSet(attr_a_verb, (w3).tl(attr_a_verb));
      (w5).tlSet(attr_a_encpro, ("<pro>"));
      (w7).tlSet(attr_a_encpro, ("<pro>"));
      // Both pronouns go before the merged verb; a literal blank separates the second pronoun from
      // the verb because sep4 and sep6 are not written.
      String chunkPart0 = ("" + (w5).tl(attr_whole));
      if (chunkPart0.length() > 0) out.append('^').append(chunkPart0).append('$');
      out.append(sep2);
      chunkPart0 = ("" + (w7).tl(attr_whole));
      if (chunkPart0.length() > 0) out.append('^').append(chunkPart0).append('$');
      out.append((" "));
      macro_f_pretind(out, w1);
      }
    else {
      macro_f_pretind(out, w1);
      out.append(sep2);
      // Unmerged form: the gerund carries both enclitics in one unit.
      out.append('^').append((w3).tl(attr_lemh)).append((w3).tl(attr_a_verb)).append((w3).tl(attr_temps)).append('+').append((w5).tl(attr_lem)).append((w5).tl(attr_a_prnenc)).append((w5).tl(attr_persona)).append((w5).tl(attr_gen)).append((w5).tl(attr_nbr)).append('+').append((w7).tl(attr_lem)).append((w7).tl(attr_a_prnenc)).append((w7).tl(attr_persona)).append((w7).tl(attr_gen)).append((w7).tl(attr_nbr)).append((w3).tl(attr_lemq)).append('$');
      }
  
  }

  public void rule49__caber__inf(Appendable out, TransferWord w1, String sep2, TransferWord w3) throws java.io.IOException {
    if (debug) logCall("rule49__caber__inf", new Object[] {w1,sep2,w3});

    (w1).tlSet(attr_lem, ("caler"));
    (w1).tlSet(attr_a_verb, ("<vbmod>"));
    macro_f_pretind(out, w1);
    out.append(sep2);
    // The infinitive is rebuilt without gender, person or number.
    String chunkPart0 = ((w3).tl(attr_lemh) + (w3).tl(attr_a_verb) + (w3).tl(attr_temps) + (w3).tl(attr_lemq));
    if (chunkPart0.length() > 0) out.append('^').append(chunkPart0).append('$');
  
  }

  public void rule4__cualrel(Appendable out, TransferWord w1) throws java.io.IOException {
    if (debug) logCall("rule4__cualrel", new Object[] {w1});

    // Same fixed defaults as rule3__prn, independent of the shared state.
    if ((((w1).tl(attr_gen)).equals(("<GD>")))) {
      (w1).tlSet(attr_gen, ("<m>"));
      }
  
    if ((((w1).tl(attr_nbr)).equals(("<ND>")))) {
      (w1).tlSet(attr_nbr, ("<sg>"));
      }
  
    String chunkPart0 = ("" + (w1).tl(attr_whole));
    if (chunkPart0.length() > 0) out.append('^').append(chunkPart0).append('$');
  
  }

  public void rule50__caber__inf__prnenc(Appendable out, TransferWord w1, String sep2, TransferWord w3, String sep4, TransferWord w5) throws java.io.IOException {
    if (debug) logCall("rule50__caber__inf__prnenc", new Object[] {w1,sep2,w3,sep4,w5});

    (w1).tlSet(attr_lem, ("caler"));
    (w1).tlSet(attr_a_verb, ("<vbmod>"));
    macro_f_pretind(out, w1);
    out.append(sep2);
    // The pronoun is attached whole, with every target tag it has, because its enc/pro tag is not
    // changed here.
    out.append('^').append((w3).tl(attr_lemh)).append((w3).tl(attr_a_verb)).append((w3).tl(attr_temps)).append('+').append((w5).tl(attr_whole)).append((w3).tl(attr_lemq)).append('$');
  
  }

  public void rule51__caber__inf__prnenc__prnenc(Appendable out, TransferWord w1, String sep2, TransferWord w3, String sep4, TransferWord w5, String sep6, TransferWord w7) throws java.io.IOException {
    if (debug) logCall("rule51__caber__inf__prnenc__prnenc", new Object[] {w1,sep2,w3,sep4,w5,sep6,w7});

    (w1).tlSet(attr_lem, ("caler"));
    (w1).tlSet(attr_a_verb, ("<vbmod>"));
    macro_f_pretind(out, w1);
    out.append(sep2);
    // Both pronouns are attached whole after the infinitive, and the infinitive's multiword tail
    // goes last.
    out.append('^').append((w3).tl(attr_lemh)).append((w3).tl(attr_a_verb)).append((w3).tl(attr_temps)).append('+').append((w5).tl(attr_whole)).append('+').append((w7).tl(attr_whole)).append((w3).tl(attr_lemq)).append('$');
  
  }

  public void rule52__sent(Appendable out, TransferWord w1) throws java.io.IOException {
    if (debug) logCall("rule52__sent", new Object[] {w1});

    // reset sentence-level state
    var_numero = ("<sg>");
    // These defaults match what macro_f_concord1 would choose on its own, so the first open tags
    // of the next sentence resolve to <m> and <sg> unless a word sets them first.
    var_genero = ("<m>");
    var_numvist = ("");
    var_varporque = ("");
    var_tipusverb = ("");
    // The sentence-ending unit is itself written whole after the reset.
    String chunkPart0 = ("" + (w1).tl(attr_whole));
    if (chunkPart0.length() > 0) out.append('^').append(chunkPart0).append('$');
  
  }

  public void rule5__num(Appendable out, TransferWord w1) throws java.io.IOException {
    if (debug) logCall("rule5__num", new Object[] {w1});

    // Agreement runs before the flag is set; the flag only affects determiners handled by later
    // rules.
    macro_f_concord1(out, w1);
    String chunkPart0 = ("" + (w1).tl(attr_whole));
    if (chunkPart0.length() > 0) out.append('^').append(chunkPart0).append('$');
    var_numvist = ("yes");
  
  }

  public void rule6__det__nom(Appendable out, TransferWord w1, String sep2, TransferWord w3) throws java.io.IOException {
    if (debug) logCall("rule6__det__nom", new Object[] {w1,sep2,w3});

    // The noun heads and the determiner depends on it, so a noun that changes gender in
    // translation pulls the determiner along.
    macro_f_concord2(out, w3, (" "), w1);
    macro_f_lexicDet(out, w1);
    String chunkPart0 = ("" + (w1).tl(attr_whole));
    if (chunkPart0.length() > 0) out.append('^').append(chunkPart0).append('$');
    out.append(sep2);
    chunkPart0 = ((w3).tl(attr_lemh) + (w3).tl(attr_a_nom) + (w3).tl(attr_gen) + (w3).tl(attr_nbr) + (w3).tl(attr_lemq));
    if (chunkPart0.length() > 0) out.append('^').append(chunkPart0).append('$');
  
  }

  public void rule7__nom__adjec(Appendable out, TransferWord w1, String sep2, TransferWord w3) throws java.io.IOException {
    if (debug) logCall("rule7__nom__adjec", new Object[] {w1,sep2,w3});

    // Here source order and argument order agree: the noun w1 heads the adjective w3.
    macro_f_concord2(out, w1, sep2, w3);
    String chunkPart0 = ((w1).tl(attr_lemh) + (w1).tl(attr_a_nom) + (w1).tl(attr_gen) + (w1).tl(attr_nbr) + (w1).tl(attr_lemq));
    if (chunkPart0.length() > 0) out.append('^').append(chunkPart0).append('$');
    out.append(sep2);
    chunkPart0 = ((w3).tl(attr_lemh) + (w3).tl(attr_a_adjec) + (w3).tl(attr_gen) + (w3).tl(attr_nbr) + (w3).tl(attr_lemq));
    if (chunkPart0.length() > 0) out.append('^').append(chunkPart0).append('$');
  
  }

  public void rule8__det__nom__ser_estar__adjec(Appendable out, TransferWord w1, String sep2, TransferWord w3, String sep4, TransferWord w5, String sep6, TransferWord w7) throws java.io.IOException {
    if (debug) logCall("rule8__det__nom__ser_estar__adjec", new Object[] {w1,sep2,w3,sep4,w5,sep6,w7});

    // The noun heads, with the adjective after the verb and the determiner before it; the verb w5
    // is not included in agreement.
    macro_f_concord3(out, w3, sep6, w7, (" "), w1);
    macro_f_lexicDet(out, w1);
    // the verb follows the noun when its number changed in translation
    if (!((((w3).sl(attr_nbr)).equals((w3).tl(attr_nbr))) || (((w3).sl(attr_nbr)).equals(("<sp>"))) || (((w3).tl(attr_nbr)).equals(("<sp>"))))) {
      (w5).tlSet(attr_nbr, (w3).tl(attr_nbr));
      }
  
    String chunkPart0 = ("" + (w1).tl(attr_whole));
    if (chunkPart0.length() > 0) out.append('^').append(chunkPart0).append('$');
    out.append(sep2);
    chunkPart0 = ((w3).tl(attr_lemh) + (w3).tl(attr_a_nom) + (w3).tl(attr_gen) + (w3).tl(attr_nbr) + (w3).tl(attr_lemq));
    if (chunkPart0.length() > 0) out.append('^').append(chunkPart0).append('$');
    out.append(sep4);
    macro_f_pretind(out, w5);
    out.append(sep6);
    chunkPart0 = ((w7).tl(attr_lemh) + (w7).tl(attr_a_adjec) + (w7).tl(attr_gen) + (w7).tl(attr_nbr) + (w7).tl(attr_lemq));
    if (chunkPart0.length() > 0) out.append('^').append(chunkPart0).append('$');
  
  }

  public void rule9__nom__adjec__adjec(Appendable out, TransferWord w1, String sep2, TransferWord w3, String sep4, TransferWord w5) throws java.io.IOException {
    if (debug) logCall("rule9__nom__adjec__adjec", new Object[] {w1,sep2,w3,sep4,w5});

    // The noun heads both following adjectives, each tested against the noun on its own flag.
    macro_f_concord3(out, w1, sep2, w3, sep4, w5);
    String chunkPart0 = ((w1).tl(attr_lemh) + (w1).tl(attr_a_nom) + (w1).tl(attr_gen) + (w1).tl(attr_nbr) + (w1).tl(attr_lemq));
    if (chunkPart0.length() > 0) out.append('^').append(chunkPart0).append('$');
    out.append(sep2);
    chunkPart0 = ((w3).tl(attr_lemh) + (w3).tl(attr_a_adjec) + (w3).tl(attr_gen) + (w3).tl(attr_nbr) + (w3).tl(attr_lemq));
    if (chunkPart0.length() > 0) out.append('^').append(chunkPart0).append('$');
    out.append(sep4);
    chunkPart0 = ((w5).tl(attr_lemh) + (w5).tl(attr_a_adjec) + (w5).tl(attr_gen) + (w5).tl(attr_nbr) + (w5).tl(attr_lemq));
    if (chunkPart0.length() > 0) out.append('^').append(chunkPart0).append('$');
  
  }
}
