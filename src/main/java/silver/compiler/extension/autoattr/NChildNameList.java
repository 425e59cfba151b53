/*
 * Abstract base for nodes of a list-like nonterminal that each carry one location annotation. The
 * attribute totals come from static counts in Init, and the name tables are sized from those
 * counts and shared by every subclass. The per-instance state is only the location, which is
 * demanded lazily and then cached. A singleton descriptor returns the qualified nonterminal name
 * and the shared inherited-name array.
 */
package silver.compiler.extension.autoattr;

import common.RTTIManager;

import silver.core.Alocation;
import silver.core.NLocation;

public abstract class NChildNameList extends common.Node implements Alocation {
  public static final int num_inh_attrs = Init.count_inh__ON__ChildNameList;
  public static final int num_syn_attrs = Init.count_syn__ON__ChildNameList;
  /**
   * Java creates both arrays with every slot null, so a name lookup returns null until a slot is
   * filled.
   */
  public static final String[] occurs_inh = new String[num_inh_attrs];
  public static final String[] occurs_syn = new String[num_syn_attrs];
  public static final java.util.LinkedList<common.Decorator> decorators = new java.util.LinkedList<common.Decorator>();
  public static final common.Lazy[] defaultSynthesizedAttributes = new common.Lazy[num_syn_attrs];
  
  protected Object anno_silver_core_location; // NLocation
  
  protected NChildNameList(final Object a_silver_core_location) {
    this.anno_silver_core_location = a_silver_core_location;
  }
  
  public final NLocation getAnno_silver_core_location() {
    final NLocation result = (NLocation) common.Util.demand(anno_silver_core_location);
    anno_silver_core_location = result;
    return result;
  }
  
  public final int getNumberOfInhAttrs() { return num_inh_attrs; }
  public final int getNumberOfSynAttrs() { return num_syn_attrs; }
  /**
   * An index outside 0 to num_syn_attrs minus one throws ArrayIndexOutOfBoundsException, and an
   * unset slot yields null.
   */
  public final common.Lazy getDefaultSynthesized(final int i) { return defaultSynthesizedAttributes[i]; }
  public final String getNameOfInhAttr(final int i) { return occurs_inh[i]; }
  public final String getNameOfSynAttr(final int i) { return occurs_syn[i]; }
  /**
   * A new array is built on each call, so a caller that changes it cannot affect later results.
   */
  public final String[] getAnnoNames() { return new String[] { "silver:core:location" }; }
  
  public final Object getAnno(final String s) {
    if (s.equals("silver:core:location")) {
      return getAnno_silver_core_location();
    } else {
      throw new common.exceptions.SilverInternalError("Invalid annotation " + s);
    }
  }
  
  public static final RTTIManager.Nonterminalton<NChildNameList> nonterminalton = new NChildNameList.Nonterminalton();
  
  public static final class Nonterminalton extends RTTIManager.Nonterminalton<NChildNameList> {
    public Nonterminalton() {
    }
    
    public final String getName() {
      return "silver:compiler:extension:autoattr:ChildNameList";
    }
    
    /**
     * Returns the shared static array itself, so a write through this reference is seen by every
     * user of the class.
     */
    public final String[] getOccursInh() {
      return NChildNameList.occurs_inh;
    }
  
  }
  
}
