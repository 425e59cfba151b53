/*
 * Abstract base for a nonterminal with no annotations, so its constructor takes no location. As in
 * the other bases, Init supplies the inherited and synthesized attribute counts. Static arrays of
 * those sizes hold attribute names and default synthesized values shared by all instances.
 */
package silver.compiler.extension.doc.core;

import common.Lazy;

import java.util.LinkedList;

public abstract class NDocConfig extends common.Node {
  public static final int num_inh_attrs = Init.count_inh__ON__DocConfig;
  public static final int num_syn_attrs = Init.count_syn__ON__DocConfig;

  
  
  public static final String[] occurs_inh = new String[num_inh_attrs];
  public static final String[] occurs_syn = new String[num_syn_attrs];
  
  
  public static final LinkedList<common.Decorator> decorators = new LinkedList<common.Decorator>();

  
  protected NDocConfig() { super(); }
  public final int getNumberOfInhAttrs() { return num_inh_attrs; }
  public final int getNumberOfSynAttrs() { return num_syn_attrs; }
  public final Lazy getDefaultSynthesized(int index) {
  	return defaultSynthesizedAttributes[index];
  }
  public final String getNameOfInhAttr(int i)   { return occurs_inh[i]; }
  public final String getNameOfSynAttr(int i) { return occurs_syn[i]; }
  public static final Lazy[] defaultSynthesizedAttributes = new Lazy[num_syn_attrs];
  

  
  public final String[] getAnnoNames() { return new String[] {  }; }
  /**
   * Every name is rejected, matching the empty list from getAnnoNames.
   */
  public final Object getAnno(String name) { throw new common.exceptions.SilverInternalError("Invalid annotation " + name); }

}
