/*
 * Abstract base for nodes of a nonterminal over production names, each with a single location
 * annotation. Static counts from Init fix the sizes of the shared inherited and synthesized name
 * tables, the decorator list and the default-synthesized table. Every instance stores its location
 * as either an unevaluated value or a cached one and forces it when read. One static descriptor
 * object supplies the nonterminal's qualified name and inherited-attribute names.
 */
package silver.compiler.extension.autoattr;

import common.RTTIManager;

import silver.core.Alocation;
import silver.core.NLocation;

public abstract class NProdNameList extends common.Node implements Alocation {
  public static final int num_inh_attrs = Init.count_inh__ON__ProdNameList;
  public static final int num_syn_attrs = Init.count_syn__ON__ProdNameList;
  public static final String[] occurs_inh = new String[num_inh_attrs];
  public static final String[] occurs_syn = new String[num_syn_attrs];
  public static final java.util.LinkedList<common.Decorator> decorators = new java.util.LinkedList<common.Decorator>();
  /**
   * Holds one slot per synthesized attribute, indexed the same way as occurs_syn, and every slot
   * starts as null.
   */
  public static final common.Lazy[] defaultSynthesizedAttributes = new common.Lazy[num_syn_attrs];
  
  protected Object anno_silver_core_location; // NLocation
  
  protected NProdNameList(final Object a_silver_core_location) {
    this.anno_silver_core_location = a_silver_core_location;
  }
  
  public final NLocation getAnno_silver_core_location() {
    final NLocation result = (NLocation) common.Util.demand(anno_silver_core_location);
    anno_silver_core_location = result;
    return result;
  }
  
  public final int getNumberOfInhAttrs() { return num_inh_attrs; }
  public final int getNumberOfSynAttrs() { return num_syn_attrs; }
  public final common.Lazy getDefaultSynthesized(final int i) { return defaultSynthesizedAttributes[i]; }
  public final String getNameOfInhAttr(final int i) { return occurs_inh[i]; }
  public final String getNameOfSynAttr(final int i) { return occurs_syn[i]; }
  public final String[] getAnnoNames() { return new String[] { "silver:core:location" }; }
  
  /**
   * A null name throws NullPointerException from equals, and any string other than the one
   * location key throws SilverInternalError.
   */
  public final Object getAnno(final String s) {
    if (s.equals("silver:core:location")) {
      return getAnno_silver_core_location();
    } else {
      throw new common.exceptions.SilverInternalError("Invalid annotation " + s);
    }
  }
  
  /**
   * Created once when the class initializes and shared as the only descriptor that this class
   * creates.
   */
  public static final RTTIManager.Nonterminalton<NProdNameList> nonterminalton = new NProdNameList.Nonterminalton();
  
  public static final class Nonterminalton extends RTTIManager.Nonterminalton<NProdNameList> {
    public Nonterminalton() {
    }
    
    public final String getName() {
      return "silver:compiler:extension:autoattr:ProdNameList";
    }
    
    public final String[] getOccursInh() {
      return NProdNameList.occurs_inh;
    }
  
  }
  
}
