/*
 * Abstract base for the nodes of one nonterminal kind, where each node carries exactly one
 * location annotation. The attribute counts and name tables are static, so every subclass and
 * every instance shares them, and the per-node getters only index into them. Each instance stores
 * its location unevaluated and forces it on the first read. A single descriptor object reports the
 * nonterminal's qualified name and its inherited-attribute name table.
 */
package silver.compiler.extension.autoattr;

import common.RTTIManager;

import silver.core.Alocation;
import silver.core.NLocation;

public abstract class NChildName extends common.Node implements Alocation {
  public static final int num_inh_attrs = Init.count_inh__ON__ChildName;
  public static final int num_syn_attrs = Init.count_syn__ON__ChildName;
  public static final String[] occurs_inh = new String[num_inh_attrs];
  public static final String[] occurs_syn = new String[num_syn_attrs];
  public static final java.util.LinkedList<common.Decorator> decorators = new java.util.LinkedList<common.Decorator>();
  public static final common.Lazy[] defaultSynthesizedAttributes = new common.Lazy[num_syn_attrs];
  
  /**
   * Holds either a value that has not yet been evaluated or a location that has already been
   * forced; the getter below swaps in the forced result.
   */
  protected Object anno_silver_core_location; // NLocation
  
  protected NChildName(final Object a_silver_core_location) {
    this.anno_silver_core_location = a_silver_core_location;
  }
  
  public final NLocation getAnno_silver_core_location() {
    // The cast throws ClassCastException if the demanded value is not an NLocation.
    final NLocation result = (NLocation) common.Util.demand(anno_silver_core_location);
    // Storing the forced result back into the field means the original computation is not needed
    // on later reads.
    anno_silver_core_location = result;
    return result;
  }
  
  public final int getNumberOfInhAttrs() { return num_inh_attrs; }
  public final int getNumberOfSynAttrs() { return num_syn_attrs; }
  public final common.Lazy getDefaultSynthesized(final int i) { return defaultSynthesizedAttributes[i]; }
  public final String getNameOfInhAttr(final int i) { return occurs_inh[i]; }
  public final String getNameOfSynAttr(final int i) { return occurs_syn[i]; }
  public final String[] getAnnoNames() { return new String[] { "silver:core:location" }; }
  
  public final Object getAnno(final String s) {
    if (s.equals("silver:core:location")) {
      return getAnno_silver_core_location();
    } else {
      // Names are matched exactly and case-sensitively, so any other string reaches this throw,
      // and a null argument fails earlier with NullPointerException.
      throw new common.exceptions.SilverInternalError("Invalid annotation " + s);
    }
  }
  
  public static final RTTIManager.Nonterminalton<NChildName> nonterminalton = new NChildName.Nonterminalton();
  
  public static final class Nonterminalton extends RTTIManager.Nonterminalton<NChildName> {
    public Nonterminalton() {
    }
    
    public final String getName() {
      return "silver:compiler:extension:autoattr:ChildName";
    }
    
    public final String[] getOccursInh() {
      return NChildName.occurs_inh;
    }
  
  }
  
}
