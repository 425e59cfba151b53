/*
 * Abstract base for the nodes of one nonterminal that carry a location annotation; concrete
 * subclasses supply the productions. Init supplies the attribute counts, and the static arrays
 * sized by them hold attribute names and default synthesized values by index, shared by every
 * instance. The final getters just index into those arrays. The constructor takes the location
 * possibly unevaluated, and it is forced on first access.
 */
package silver.compiler.extension.doc.core;

import common.Lazy;

import java.util.LinkedList;

public abstract class NDclComment extends common.Node implements silver.core.Alocation {
  public static final int num_inh_attrs = Init.count_inh__ON__DclComment;
  public static final int num_syn_attrs = Init.count_syn__ON__DclComment;

  
  
  public static final String[] occurs_inh = new String[num_inh_attrs];
  public static final String[] occurs_syn = new String[num_syn_attrs];
  
  
  public static final LinkedList<common.Decorator> decorators = new LinkedList<common.Decorator>();

  
  protected NDclComment(final Object loc) { this.anno_silver_core_location = loc; }
  public final int getNumberOfInhAttrs() { return num_inh_attrs; }
  public final int getNumberOfSynAttrs() { return num_syn_attrs; }
  public final Lazy getDefaultSynthesized(int index) {
  	return defaultSynthesizedAttributes[index];
  }
  public final String getNameOfInhAttr(int i)   { return occurs_inh[i]; }
  public final String getNameOfSynAttr(int i) { return occurs_syn[i]; }
  public static final Lazy[] defaultSynthesizedAttributes = new Lazy[num_syn_attrs];
  

  protected Object anno_silver_core_location;
  /**
   * Demands the stored value and writes the result back into the field, so later calls demand a
   * value that is already computed.
   */
  public final silver.core.NLocation getAnno_silver_core_location() { return (silver.core.NLocation)((anno_silver_core_location = common.Util.demand(anno_silver_core_location))); }
  public final String[] getAnnoNames() { return new String[] { "silver:core:location" }; }
  public final Object getAnno(String name) { if (name.equals("silver:core:location")) return getAnno_silver_core_location(); throw new common.exceptions.SilverInternalError("Invalid annotation " + name); }

}
