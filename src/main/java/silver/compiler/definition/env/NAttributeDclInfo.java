/*
 * Serves as the abstract base for AttributeDclInfo nodes. It carries the sourceGrammar and
 * sourceLocation annotations and answers runtime queries about attribute counts, names and default
 * synthesized values. Those queries read static tables sized from Init counts and shared by every
 * subclass. Nonterminalton reports the nonterminal's qualified name and its inherited-attribute
 * table to RTTIManager.
 */
package silver.compiler.definition.env;

import common.Decorator;
import common.Lazy;
import common.Node;
import common.RTTIManager;
import common.StringCatter;
import common.Util;
import common.exceptions.SilverInternalError;

import java.util.LinkedList;

import silver.core.NLocation;

public abstract class NAttributeDclInfo extends Node implements AsourceGrammar, AsourceLocation  {
  protected Object anno_silver_compiler_definition_env_sourceGrammar;
  protected Object anno_silver_compiler_definition_env_sourceLocation;

  /**
   * Both arguments are stored as given; each getter passes the stored object through Util.demand
   * when it is first read.
   */
  protected NAttributeDclInfo(Object sourceGrammar, Object sourceLocation) {
    super();
    this.anno_silver_compiler_definition_env_sourceGrammar = sourceGrammar;
    this.anno_silver_compiler_definition_env_sourceLocation = sourceLocation;
  }

  /**
   * Writes the demanded result back into the field. After the first call, the field holds the
   * StringCatter itself rather than the constructor argument.
   */
  public final StringCatter getAnno_silver_compiler_definition_env_sourceGrammar() { StringCatter result = (StringCatter)(Util.<StringCatter>demand(anno_silver_compiler_definition_env_sourceGrammar)); anno_silver_compiler_definition_env_sourceGrammar = result; return result; }
  public final NLocation getAnno_silver_compiler_definition_env_sourceLocation() { NLocation result = (NLocation)(Util.<NLocation>demand(anno_silver_compiler_definition_env_sourceLocation)); anno_silver_compiler_definition_env_sourceLocation = result; return result; }

  public final int getNumberOfInhAttrs() {
    return num_inh_attrs;
  }

  public final int getNumberOfSynAttrs() {
    return num_syn_attrs;
  }

  /**
   * The argument named inhCount indexes defaultSynthesizedAttributes, which has num_syn_attrs
   * slots. It must therefore lie between 0 and num_syn_attrs - 1, or the array access throws.
   */
  public final Lazy getDefaultSynthesized(int inhCount) {
    return defaultSynthesizedAttributes[inhCount];
  }

  public final String getNameOfInhAttr(int index) {
    return occurs_inh[index];
  }

  public final String getNameOfSynAttr(int index) {
    return occurs_syn[index];
  }

  /**
   * Builds a new array on each call. Its two names are exactly the ones getAnno accepts.
   */
  public final String[] getAnnoNames() {
    return new String[] { "silver:compiler:definition:env:sourceGrammar", "silver:compiler:definition:env:sourceLocation" };
  }

  /**
   * Matches only the full qualified names. Any other string, including a bare sourceGrammar,
   * throws SilverInternalError.
   */
  public final Object getAnno(String attr) {
    if (attr.equals("silver:compiler:definition:env:sourceGrammar")) {
      return getAnno_silver_compiler_definition_env_sourceGrammar();
    }
    if (attr.equals("silver:compiler:definition:env:sourceLocation")) {
      return getAnno_silver_compiler_definition_env_sourceLocation();
    }
    throw new SilverInternalError("Invalid annotation " + attr);
  }

  public static final int num_inh_attrs = Init.count_inh__ON__AttributeDclInfo;
  public static final int num_syn_attrs = Init.count_syn__ON__AttributeDclInfo;
  /**
   * These tables are sized from the counts declared above them, so that textual order must be
   * kept. Entries start as null, and the getters return whatever has been stored since.
   */
  public static final String[] occurs_inh = new String[NAttributeDclInfo.num_inh_attrs];
  public static final String[] occurs_syn = new String[NAttributeDclInfo.num_syn_attrs];
  public static final LinkedList<Decorator> decorators = new LinkedList<Decorator>();
  public static final Lazy[] defaultSynthesizedAttributes = new Lazy[NAttributeDclInfo.num_syn_attrs];

  public static final RTTIManager.Nonterminalton<NAttributeDclInfo> nonterminalton = new Nonterminalton();
  /**
   * This class provides the runtime type information for the NAttributeDclInfo AST node.
   */
  public static final class Nonterminalton extends RTTIManager.Nonterminalton<NAttributeDclInfo> {
    public String getName() {
      return "silver:compiler:definition:env:AttributeDclInfo";
    }
    /**
     * Returns the shared occurs_inh array itself, so a write through it changes the table that
     * every node reads.
     */
    public String[] getOccursInh() {
      return NAttributeDclInfo.occurs_inh;
    }
  }
}
