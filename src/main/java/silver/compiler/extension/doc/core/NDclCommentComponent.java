/*
 * Abstract base for a located nonterminal, laid out like the other node bases here. Init fixes how
 * many inherited and synthesized attributes it has. Static arrays of those sizes map each
 * attribute index to its name and to its default synthesized value for every instance. The
 * location annotation is kept as a possibly lazy object and forced when it is read.
 */
package silver.compiler.extension.doc.core;

import common.Lazy;

import java.util.LinkedList;

public abstract class NDclCommentComponent extends common.Node implements silver.core.Alocation {
  public static final int num_inh_attrs = Init.count_inh__ON__DclCommentComponent;
  public static final int num_syn_attrs = Init.count_syn__ON__DclCommentComponent;

  
  
  public static final String[] occurs_inh = new String[num_inh_attrs];
  public static final String[] occurs_syn = new String[num_syn_attrs];
  
  
  public static final LinkedList<common.Decorator> decorators = new LinkedList<common.Decorator>();

  
  protected NDclCommentComponent(final Object loc) { this.anno_silver_core_location = loc; }
  public final int getNumberOfInhAttrs() { return num_inh_attrs; }
  public final int getNumberOfSynAttrs() { return num_syn_attrs; }
  /**
   * An index outside 0 to num_syn_attrs minus one throws ArrayIndexOutOfBoundsException; an unset
   * slot returns null.
   */
  public final Lazy getDefaultSynthesized(int index) {
  	return defaultSynthesizedAttributes[index];
  }
  public final String getNameOfInhAttr(int i)   { return occurs_inh[i]; }
  public final String getNameOfSynAttr(int i) { return occurs_syn[i]; }
  public static final Lazy[] defaultSynthesizedAttributes = new Lazy[num_syn_attrs];
  

  protected Object anno_silver_core_location;
  public final silver.core.NLocation getAnno_silver_core_location() { return (silver.core.NLocation)((anno_silver_core_location = common.Util.demand(anno_silver_core_location))); }
  public final String[] getAnnoNames() { return new String[] { "silver:core:location" }; }
  /**
   * Only the exact string "silver:core:location" matches; any other name, even one differing only
   * in case, raises SilverInternalError instead of returning null.
   */
  public final Object getAnno(String name) { if (name.equals("silver:core:location")) return getAnno_silver_core_location(); throw new common.exceptions.SilverInternalError("Invalid annotation " + name); }

}
