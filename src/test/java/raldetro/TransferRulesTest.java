/*
 * Checks a transfer rule class end to end by feeding a stream of ^source/target$ words, with
 * blanks between them, to TransferHost.main and comparing the whole output string with the
 * expected one. run is the only path into the host: it swaps standard input, output and error for
 * in-memory UTF-8 buffers, calls main once, restores the streams and returns what was written.
 * Standard error from that same call is left in err, the one piece of state the tests share. Each
 * assertion makes its own run call on its own input.
 */
package raldetro;

import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.PrintStream;
import java.util.Arrays;
import org.apertium.transfer.TransferHost;
import org.junit.jupiter.api.Test;

/** Drives the host as the start command does, on a stream, and compares the whole output. */
class TransferRulesTest {
  /**
   * Standard error of the latest run call, decoded as UTF-8; every call overwrites it, so a test
   * must read it before calling run again.
   */
  private String err;

  private String run(String input, String... flags) throws Exception {
    // The three process-wide streams are saved so the finally block can restore them even when
    // main throws; without that, a failing test would leave every later test reading and writing
    // the in-memory buffers.
    InputStream in = System.in;
    PrintStream out = System.out;
    PrintStream error = System.err;
    ByteArrayOutputStream o = new ByteArrayOutputStream();
    ByteArrayOutputStream e = new ByteArrayOutputStream();
    // The class name always goes last, after any flags: with flags {"-d"} the array becomes {"-d",
    // "raldetro.apertium_es_an_es_an_t1x"}, and with no flags it holds only the class name.
    String[] args = Arrays.copyOf(flags, flags.length + 1);
    args[flags.length] = "raldetro.apertium_es_an_es_an_t1x";
    try {
      // The input is encoded as UTF-8 and both buffers are decoded the same way, so accented forms
      // such as día, dengún and ¿ compare exactly.
      System.setIn(new ByteArrayInputStream(input.getBytes(UTF_8)));
      System.setOut(new PrintStream(o, true, UTF_8));
      System.setErr(new PrintStream(e, true, UTF_8));
      TransferHost.main(args);
    } finally {
      System.setIn(in);
      System.setOut(out);
      System.setErr(error);
    }
    // err is assigned only when main returns normally; if main throws, the exception leaves run
    // and err keeps the previous call's text.
    err = e.toString(UTF_8);
    return o.toString(UTF_8);
  }

  @Test
  void matchedAndUnmatchedWordsKeepTheirBlanks() throws Exception {
    // Words whose target part is empty (casa and xyz) are expected to vanish while the blanks
    // around them stay. The single space after [x^y] plus the spaces after the two dropped words
    // give the three spaces before ^o. The [<b>] line and [x^y] come through unchanged, so a ^
    // inside square brackets does not start a word.
    assertEquals("[<b>]\n^auto<n><m><sg>$ ^y<cnjcoo>$ [x^y]   ^o<det><def><f><sg>$ ^leit<n><f><sg>$\n",
        run("[<b>]\n^coche<n><m><sg>/auto<n><m><sg>$ ^y<cnjcoo>/y<cnjcoo>$ [x^y] "
            + "^casa<n><f><sg>/$ ^xyz<foo>/$ ^la<det><def><f><sg>/o<det><def><GD><ND>$ "
            + "^leche<n><f><sg>/leit<n><f><sg>$\n"));
  }

  @Test
  void nounPhraseAgreement() throws Exception {
    // open tags filled from the head noun
    assertEquals("^o<det><def><m><sg>$ ^auto<n><m><sg>$ ^royo<adj><m><sg>$",
        run("^el<det><def><m><sg>/o<det><def><GD><ND>$ ^coche<n><m><sg>/auto<n><m><sg>$ "
            + "^rojo<adj><m><sg>/royo<adj><GD><ND>$"));
    // a head whose gender changed passes it on, but not to an adjective that disagrees with it
    assertEquals("^o<det><def><m><sg>$ ^leit<n><m><sg>$ ^fresco<adj><f><sg>$",
        run("^la<det><def><f><sg>/o<det><def><f><sg>$ ^leche<n><f><sg>/leit<n><m><sg>$ "
            + "^fresco<adj><m><sg>/fresco<adj><f><sg>$"));
    // The input differs from the one above only in the adjective's source gender. Here the
    // adjective is feminine like the head's source, so it agrees and follows the head's new target
    // gender m, whereas a masculine source adjective kept its own target f.
    assertEquals("^o<det><def><m><sg>$ ^leit<n><m><sg>$ ^fresco<adj><m><sg>$",
        run("^la<det><def><f><sg>/o<det><def><f><sg>$ ^leche<n><f><sg>/leit<n><m><sg>$ "
            + "^fresco<adj><f><sg>/fresco<adj><f><sg>$"));
    // a lone open word takes what the phrase before left
    assertEquals("^casa<n><f><pl>$ ^y<cnjcoo>$ ^gran<adj><f><pl>$",
        run("^casa<n><f><pl>/casa<n><f><pl>$ ^y<cnjcoo>/y<cnjcoo>$ "
            + "^grande<adj><mf><sg>/gran<adj><GD><ND>$"));
  }

  @Test
  void shortAdjectiveBeforeNounKeepsSourceCase() throws Exception {
    // bueno before a noun is expected in the short form buen, with its case taken from the source
    // lemma. Lower-case bueno gives buen, and capitalised Malo gives Mal even though its target
    // lemma is dolent. All-capital BUENO gives BUEN.
    assertEquals("^buen<adj><m><sg>$ ^diya<n><m><sg>$",
        run("^bueno<adj><m><sg>/bueno<adj><GD><ND>$ ^día<n><m><sg>/diya<n><m><sg>$"));
    assertEquals("^Mal<adj><m><sg>$ ^tiempo<n><m><sg>$",
        run("^Malo<adj><m><sg>/dolent<adj><GD><ND>$ ^tiempo<n><m><sg>/tiempo<n><m><sg>$"));
    assertEquals("^un<det><ind><m><sg>$ ^BUEN<adj><m><sg>$ ^diya<n><m><sg>$",
        run("^un<det><ind><m><sg>/un<det><ind><GD><ND>$ ^BUENO<adj><m><sg>/bueno<adj><GD><ND>$ "
            + "^día<n><m><sg>/diya<n><m><sg>$"));
  }

  @Test
  void timeNounsMoveBeforeProximoAndPasado() throws Exception {
    // With a determiner, próximo and a singular time noun, the noun is expected to move before the
    // adjective. The adjective's lemma proximo becomes Vinient with <mf>, capitalised like the
    // source Próximo, and the determiner keeps its capital O.
    assertEquals("^O<det><def><m><sg>$ ^octubre<n><m><sg>$ ^Vinient<adj><mf><sg>$",
        run("^El<det><def><m><sg>/O<det><def><GD><ND>$ ^Próximo<adj><m><sg>/proximo<adj><GD><ND>$ "
            + "^octubre<n><m><sg>/octubre<n><m><sg>$"));
    // pasado keeps its target lemma pasau and takes the noun's <f><pl>; only the word order
    // changes.
    assertEquals("^as<det><def><f><pl>$ ^semana<n><f><pl>$ ^pasau<adj><f><pl>$",
        run("^las<det><def><f><pl>/as<det><def><GD><ND>$ ^pasado<adj><f><pl>/pasau<adj><GD><ND>$ "
            + "^semana<n><f><pl>/semana<n><f><pl>$"));
    // a plural próximo, and próximo before a noun that is not a time noun, stay in place
    assertEquals("^os<det><def><m><pl>$ ^proximo<adj><m><pl>$ ^lustro<n><m><pl>$",
        run("^los<det><def><m><pl>/os<det><def><GD><ND>$ ^próximo<adj><m><pl>/proximo<adj><GD><ND>$ "
            + "^lustro<n><m><pl>/lustro<n><m><pl>$"));
    assertEquals("^o<det><def><m><sg>$ ^proximo<adj><m><sg>$ ^auto<n><m><sg>$",
        run("^el<det><def><m><sg>/o<det><def><GD><ND>$ ^próximo<adj><m><sg>/proximo<adj><GD><ND>$ "
            + "^coche<n><m><sg>/auto<n><m><sg>$"));
  }

  @Test
  void numerals() throws Exception {
    // A numeral whose target has <GD> but a fixed <pl> takes the noun's gender f, and the source's
    // <mf> does not pass through.
    assertEquals("^dos<num><f><pl>$ ^casa<n><f><pl>$",
        run("^dos<num><mf><pl>/dos<num><GD><pl>$ ^casa<n><f><pl>/casa<n><f><pl>$"));
    // an invariant numeral makes an open head plural; from then on otros tantos is senglos
    assertEquals("^dos<num><mf><sp>$ ^can<n><m><pl>$ ^y<cnjcoo>$ ^senglos<det><ind><m><pl>$ "
        + "^gato<n><m><pl>$",
        run("^dos<num><mf><sp>/dos<num><mf><sp>$ ^perro<n><m><sp>/can<n><m><ND>$ ^y<cnjcoo>/y<cnjcoo>$ "
            + "^otros tantos<det><ind><m><pl>/atros tantos<det><ind><GD><ND>$ "
            + "^gato<n><m><pl>/gato<n><m><pl>$"));
    // so does a coordinated pair of numerals
    assertEquals("^dos<num><m><pl>$ ^u<cnjcoo>$ ^tres<num><mf><pl>$ ^can<n><m><pl>$ ^y<cnjcoo>$ "
        + "^senglos<det><ind><m><pl>$ ^gato<n><m><pl>$",
        run("^dos<num><mf><pl>/dos<num><GD><pl>$ ^o<cnjcoo>/u<cnjcoo>$ ^tres<num><mf><pl>/tres<num><mf><pl>$ "
            + "^perro<n><m><pl>/can<n><m><pl>$ ^y<cnjcoo>/y<cnjcoo>$ "
            + "^otros tantos<det><ind><m><pl>/atros tantos<det><ind><GD><ND>$ ^gato<n><m><pl>/gato<n><m><pl>$"));
    // With no numeral before it, otros tantos keeps its target lemma atros tantos and fills its
    // open tags with m and pl from gato.
    assertEquals("^atros tantos<det><ind><m><pl>$ ^gato<n><m><pl>$",
        run("^otros tantos<det><ind><m><pl>/atros tantos<det><ind><GD><ND>$ "
            + "^gato<n><m><pl>/gato<n><m><pl>$"));
  }

  @Test
  void pronounsAndRelatives() throws Exception {
    // rules 3 and 4 default to <m><sg> whatever the phrase before left
    assertEquals("^casa<n><f><pl>$ ^dengún<prn><tn><m><sg>$ ^cual<rel><an><m><sg>$",
        run("^casa<n><f><pl>/casa<n><f><pl>$ ^nadie<prn><tn><m><sg>/dengún<prn><tn><GD><ND>$ "
            + "^cual<rel><an><mf><sp>/cual<rel><an><GD><ND>$"));
    // Four words go in and three come out: the en before the subordinating que is expected to
    // disappear, and the relative's target qui to come out as que.
    assertEquals("^que<cnjsub>$ ^en<pr>$ ^que<rel><an><mf><sp>$",
        run("^en<pr>/en<pr>$ ^que<cnjsub>/que<cnjsub>$ ^en<pr>/en<pr>$ "
            + "^que<rel><an><mf><sp>/qui<rel><an><mf><sp>$"));
    // With con in place of en, nothing is dropped, and the relative's target qui again comes out
    // as que.
    assertEquals("^con<pr>$ ^que<rel><an><mf><sp>$ ^con<pr>$ ^que<cnjsub>$",
        run("^con<pr>/con<pr>$ ^que<rel><an><mf><sp>/qui<rel><an><mf><sp>$ "
            + "^con<pr>/con<pr>$ ^que<cnjsub>/que<cnjsub>$"));
    // el que with <f><pl> is expected as o qual, the open tags of its target o que filled with the
    // source's f and pl.
    assertEquals("^de<pr>$ ^o qual<rel><an><f><pl>$",
        run("^de<pr>/de<pr>$ ^el que<rel><an><f><pl>/o que<rel><an><GD><ND>$"));
  }

  @Test
  void sentarBecomesSentirInFourPresentForms() throws Exception {
    // Only the four forms named in the test take the lemma sentir. pri p1 sg keeps pri, while pri
    // p3 sg, p2 sg and p3 pl turn into prs. pri p1 pl and ifi p3 sg keep sentar.
    assertEquals("^sentir<vblex><pri><p1><sg>$ ^sentir<vblex><prs><p3><sg>$ ^sentir<vblex><prs><p2><sg>$ "
        + "^sentir<vblex><prs><p3><pl>$ ^sentar<vblex><pri><p1><pl>$ ^sentar<vblex><ifi><p3><sg>$ "
        + "^porque<cnjadv>$",
        run("^sentar<vblex><pri><p1><sg>/sentar<vblex><pri><p1><sg>$ "
            + "^sentar<vblex><pri><p3><sg>/sentar<vblex><pri><p3><sg>$ "
            + "^sentar<vblex><pri><p2><sg>/sentar<vblex><pri><p2><sg>$ "
            + "^sentar<vblex><pri><p3><pl>/sentar<vblex><pri><p3><pl>$ "
            + "^sentar<vblex><pri><p1><pl>/sentar<vblex><pri><p1><pl>$ "
            + "^sentar<vblex><ifi><p3><sg>/sentar<vblex><ifi><p3><sg>$ ^porque<cnjadv>/porque<cnjadv>$"));
  }

  @Test
  void encliticsMergeOrTurnProcliticAfterThirdPersonImperative() throws Exception {
    // After a second-person imperative or an infinitive, the enclitic words that follow with no
    // blank are expected to join the verb with + into one word, in their input order.
    assertEquals("^decir<vblex><imp><p2><sg>+lo<prn><enc><p3><nt><sg>$ "
        + "^dar<vblex><inf>+se<prn><enc><ref><p3><mf><sp>+lo<prn><enc><p3><m><sg>$",
        run("^decir<vblex><imp><p2><sg>/decir<vblex><imp><p2><sg>$^lo<prn><enc><p3><nt><sg>/lo<prn><enc><p3><nt><sg>$ "
            + "^dar<vblex><inf>/dar<vblex><inf>$^se<prn><enc><ref><p3><mf><sp>/se<prn><enc><ref><p3><mf><sp>$"
            + "^lo<prn><enc><p3><m><sg>/lo<prn><enc><p3><m><sg>$"));
    // After a third-person imperative, the same enclitics are expected before the verb as <pro>
    // words. They are glued to each other and to the verb without blanks, and the verb comes last.
    assertEquals("^lo<prn><pro><p3><nt><sg>$^decir<vblex><imp><p3><sg>$ "
        + "^se<prn><pro><ref><p3><mf><sp>$^lo<prn><pro><p3><m><sg>$^dar<vblex><imp><p3><pl>$",
        run("^decir<vblex><imp><p3><sg>/decir<vblex><imp><p3><sg>$^lo<prn><enc><p3><nt><sg>/lo<prn><enc><p3><nt><sg>$ "
            + "^dar<vblex><imp><p3><pl>/dar<vblex><imp><p3><pl>$^se<prn><enc><ref><p3><mf><sp>/se<prn><enc><ref><p3><mf><sp>$"
            + "^lo<prn><enc><p3><m><sg>/lo<prn><enc><p3><m><sg>$"));
  }

  @Test
  void aElInfinitiveBecomesEnInfinitive() throws Exception {
    // The shared prefix a el, ending with the blank after el; each case below appends what follows
    // it.
    String a = "^a<pr>/a<pr>$ ^el<det><def><m><sg>/o<det><def><GD><ND>$ ";
    // The capital A gives a capital En, so the merged preposition takes its case from the first
    // source word, and el disappears.
    assertEquals("^En<pr>$ ^salir<vblex><inf>$",
        run("^A<pr>/a<pr>$ ^el<det><def><m><sg>/o<det><def><GD><ND>$ ^salir<vblex><inf>/salir<vblex><inf>$"));
    // haber with a participle after a el is expected as the auxiliary vaux, the same change
    // haberWithParticipleBecomesAuxiliary checks on its own.
    assertEquals("^en<pr>$ ^haber<vaux><inf>$ ^plegar<vblex><pp><m><sg>$",
        run(a + "^haber<vbhaver><inf>/haber<vbhaver><inf>$ ^llegar<vblex><pp><m><sg>/plegar<vblex><pp><m><sg>$"));
    // An infinitive's enclitic still merges with + after the preposition changes to en.
    assertEquals("^en<pr>$ ^veyer<vblex><inf>+lo<prn><enc><p3><m><sg>$",
        run(a + "^ver<vblex><inf>/veyer<vblex><inf>$^lo<prn><enc><p3><m><sg>/lo<prn><enc><p3><m><sg>$"));
    assertEquals("^en<pr>$ ^dar<vblex><inf>+se<prn><enc><ref><p3><mf><sp>+lo<prn><enc><p3><m><sg>$",
        run(a + "^dar<vblex><inf>/dar<vblex><inf>$^se<prn><enc><ref><p3><mf><sp>/se<prn><enc><ref><p3><mf><sp>$"
            + "^lo<prn><enc><p3><m><sg>/lo<prn><enc><p3><m><sg>$"));
  }

  @Test
  void haberWithParticipleBecomesAuxiliary() throws Exception {
    // vbhaver becomes vaux, while the tense, person and number tags and the participle stay as
    // they are.
    assertEquals("^haber<vaux><pri><p3><sg>$ ^minchar<vblex><pp><m><sg>$",
        run("^haber<vbhaver><pri><p3><sg>/haber<vbhaver><pri><p3><sg>$ "
            + "^comer<vblex><pp><m><sg>/minchar<vblex><pp><m><sg>$"));
  }

  @Test
  void reflexives() throws Exception {
    // For me llamar, the verb's target clamar is expected to become decir, because the reflexive
    // and the verb are both p1. With se before a p2 verb, clamar is kept.
    assertEquals("^me<prn><pro><ref><p1><mf><sg>$ ^decir<vblex><pri><p1><sg>$ "
        + "^se<prn><pro><ref><p3><mf><sp>$ ^clamar<vblex><pri><p2><sg>$",
        run("^me<prn><pro><ref><p1><mf><sg>/me<prn><pro><ref><p1><mf><sg>$ "
            + "^llamar<vblex><pri><p1><sg>/clamar<vblex><pri><p1><sg>$ "
            + "^se<prn><pro><ref><p3><mf><sp>/se<prn><pro><ref><p3><mf><sp>$ "
            + "^llamar<vblex><pri><p2><sg>/clamar<vblex><pri><p2><sg>$"));
    // se before a p3 verb is expected to vanish, while te before a p1 verb stays and its verb is
    // unchanged.
    assertEquals("^morir<vblex><ifi><p3><sg>$ ^te<prn><pro><ref><p2><mf><sg>$ ^morir<vblex><pri><p1><sg>$",
        run("^se<prn><pro><ref><p3><mf><sp>/se<prn><pro><ref><p3><mf><sp>$ "
            + "^morir<vblex><ifi><p3><sg>/morir<vblex><ifi><p3><sg>$ "
            + "^te<prn><pro><ref><p2><mf><sg>/te<prn><pro><ref><p2><mf><sg>$ "
            + "^morir<vblex><pri><p1><sg>/morir<vblex><pri><p1><sg>$"));
    // se before haber and a participle is dropped as well, and haber becomes vaux.
    assertEquals("^haber<vaux><pri><p3><sg>$ ^morir<vblex><pp><m><sg>$",
        run("^se<prn><pro><ref><p3><mf><sp>/se<prn><pro><ref><p3><mf><sp>$ "
            + "^haber<vbhaver><pri><p3><sg>/haber<vbhaver><pri><p3><sg>$ "
            + "^morir<vblex><pp><m><sg>/morir<vblex><pp><m><sg>$"));
    // In se le, se is dropped and le's <GD> becomes m, even though its source has mf.
    assertEquals("^le<prn><pro><p3><m><sg>$ ^cayer<vblex><ifi><p3><sg>$",
        run("^se<prn><pro><ref><p3><mf><sp>/se<prn><pro><ref><p3><mf><sp>$ "
            + "^le<prn><pro><p3><mf><sg>/le<prn><pro><p3><GD><sg>$ ^caer<vblex><ifi><p3><sg>/cayer<vblex><ifi><p3><sg>$"));
    // After casa with f sg, le takes f instead, from the phrase before.
    assertEquals("^casa<n><f><sg>$ ^le<prn><pro><p3><f><sg>$ ^haber<vaux><pri><p3><sg>$ ^cayer<vblex><pp><m><sg>$",
        run("^casa<n><f><sg>/casa<n><f><sg>$ ^se<prn><pro><ref><p3><mf><sp>/se<prn><pro><ref><p3><mf><sp>$ "
            + "^le<prn><pro><p3><mf><sg>/le<prn><pro><p3><GD><sg>$ "
            + "^haber<vbhaver><pri><p3><sg>/haber<vbhaver><pri><p3><sg>$ ^caer<vblex><pp><m><sg>/cayer<vblex><pp><m><sg>$"));
  }

  @Test
  void venirWithGerundMergesForListedVerbs() throws Exception {
    // venir with the gerund of decir is expected to merge into dicir with venir's tense, person
    // and number tags. cantar is not one of the listed verbs, so both of its words stay.
    assertEquals("^dicir<vblex><pri><p3><sg>$ ^vinir<vblex><pri><p3><sg>$ ^cantar<vblex><ger>$",
        run("^venir<vblex><pri><p3><sg>/vinir<vblex><pri><p3><sg>$ ^decir<vblex><ger>/dicir<vblex><ger>$ "
            + "^venir<vblex><pri><p3><sg>/vinir<vblex><pri><p3><sg>$ ^cantar<vblex><ger>/cantar<vblex><ger>$"));
    // A gerund's enclitic lo comes first as a <pro> word, and contar takes venir's p3 pl tags.
    assertEquals("^lo<prn><pro><p3><nt><sg>$ ^contar<vblex><pri><p3><pl>$",
        run("^venir<vblex><pri><p3><pl>/vinir<vblex><pri><p3><pl>$ ^contar<vblex><ger>/contar<vblex><ger>$"
            + "^lo<prn><enc><p3><nt><sg>/lo<prn><enc><p3><nt><sg>$"));
    // Two enclitics both turn proclitic and keep their order, se before lo.
    assertEquals("^se<prn><pro><ref><p3><mf><sp>$ ^lo<prn><pro><p3><nt><sg>$ ^dicir<vblex><pri><p3><pl>$",
        run("^venir<vblex><pri><p3><pl>/vinir<vblex><pri><p3><pl>$ ^decir<vblex><ger>/dicir<vblex><ger>$"
            + "^se<prn><enc><ref><p3><mf><sp>/se<prn><enc><ref><p3><mf><sp>$^lo<prn><enc><p3><nt><sg>/lo<prn><enc><p3><nt><sg>$"));
    // For a verb not on the list, the enclitic stays merged onto the gerund with + and venir
    // remains.
    assertEquals("^vinir<vblex><pri><p3><pl>$ ^cantar<vblex><ger>+lo<prn><enc><p3><nt><sg>$",
        run("^venir<vblex><pri><p3><pl>/vinir<vblex><pri><p3><pl>$ ^cantar<vblex><ger>/cantar<vblex><ger>$"
            + "^lo<prn><enc><p3><nt><sg>/lo<prn><enc><p3><nt><sg>$"));
  }

  @Test
  void caberWithInfinitiveBecomesCaler() throws Exception {
    String caber = "^caber<vblex><pri><p3><sg>/cabir<vblex><pri><p3><sg>$ ";
    // caber with an infinitive is expected as caler<vbmod> with caber's tense, person and number,
    // and the infinitive follows unchanged.
    assertEquals("^caler<vbmod><pri><p3><sg>$ ^dicir<vblex><inf>$",
        run(caber + "^decir<vblex><inf>/dicir<vblex><inf>$"));
    // a multiword tail stands once, at the end of the merged unit
    assertEquals("^caler<vbmod><pri><p3><sg>$ ^chitar<vblex><inf>+lo<prn><enc><p3><m><sg># de menos$",
        run(caber + "^echar<vblex><inf># de menos/chitar<vblex><inf># de menos$"
            + "^lo<prn><enc><p3><m><sg>/lo<prn><enc><p3><m><sg>$"));
    assertEquals("^caler<vbmod><pri><p3><sg>$ ^dar<vblex><inf>+se<prn><enc><ref><p3><mf><sp>+lo<prn><enc><p3><m><sg>$",
        run(caber + "^dar<vblex><inf>/dar<vblex><inf>$^se<prn><enc><ref><p3><mf><sp>/se<prn><enc><ref><p3><mf><sp>$"
            + "^lo<prn><enc><p3><m><sg>/lo<prn><enc><p3><m><sg>$"));
  }

  @Test
  void openingQuestionMarkIsDropped() throws Exception {
    // ¿ is expected to produce nothing, while the other two words are written glued together as in
    // the input.
    assertEquals("^qui<prn><itg><mf><sp>$^?<sent>$",
        run("^¿<lquest>/¿<lquest>$^quién<prn><itg><mf><sp>/qui<prn><itg><mf><sp>$^?<sent>/?<sent>$"));
  }

  @Test
  void sentenceEndResetsRunningState() throws Exception {
    // Without the . in between, tres would turn the later otros tantos into senglos and grande
    // would take f pl from casa. After the sentence end, grande falls back to m sg and atros
    // tantos stays as it is.
    assertEquals("^tres<num><mf><pl>$ ^casa<n><f><pl>$^.<sent>$ ^gran<adj><m><sg>$ "
        + "^atros tantos<det><ind><m><pl>$ ^gato<n><m><pl>$",
        run("^tres<num><mf><pl>/tres<num><mf><pl>$ ^casa<n><f><pl>/casa<n><f><pl>$^.<sent>/.<sent>$ "
            + "^grande<adj><mf><sg>/gran<adj><GD><ND>$ "
            + "^otros tantos<det><ind><m><pl>/atros tantos<det><ind><GD><ND>$ ^gato<n><m><pl>/gato<n><m><pl>$"));
  }

  @Test
  void debugTracesRuleCalls() throws Exception {
    // -d is passed ahead of the class name, and the output on standard output is the same as
    // without it.
    assertEquals("^.<sent>$", run("^.<sent>/.<sent>$", "-d"));
    // The trace names the rule method that handled the word and gives the word as source/target.
    // strip removes the line break that println adds.
    assertEquals("rule52__sent(.<sent>/.<sent>)", err.strip());
  }
}
