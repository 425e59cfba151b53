/*
 * Abstract base for FlowSpec nodes, holding the attribute tables shared by all of its productions
 * and a location annotation that each node carries. Attribute counts come from Init, and the name
 * arrays and default table are static, so every instance sees the same entries. The location is
 * stored unevaluated and forced on first read by getAnno_silver_core_location, which caches the
 * forced value in the field. The nested Nonterminalton reports the nonterminal's name and its
 * inherited attribute names.
 */
package silver.compiler.definition.flow.syntax;

import common.Decorator;
import common.Lazy;
import common.Node;
import common.RTTIManager;
import common.Util;
import common.exceptions.SilverInternalError;

import java.util.LinkedList;

import silver.core.Alocation;
import silver.core.NLocation;

public abstract class NFlowSpec extends Node implements Alocation {
  
  public static final int num_inh_attrs = Init.count_inh__ON__FlowSpec;
  
  public static final int num_syn_attrs = Init.count_syn__ON__FlowSpec;
  
  public static final String[] occurs_inh = new String[NFlowSpec.num_inh_attrs];
  
  public static final String[] occurs_syn = new String[NFlowSpec.num_syn_attrs];
  
  /**
   * Static list shared by every FlowSpec node; it starts empty.
   */
  public static final LinkedList<Decorator> decorators = new LinkedList<Decorator>();
  
  /**
   * Slots start as null, and getDefaultSynthesized returns whatever a slot holds.
   */
  public static final Lazy[] defaultSynthesizedAttributes = new Lazy[NFlowSpec.num_syn_attrs];
  protected Object anno_silver_core_location;
  protected NFlowSpec(final Object a_silver_core_location) {
    super();
    
    anno_silver_core_location = a_silver_core_location;
    
  }
  
  @Override
  public final NLocation getAnno_silver_core_location() {
    // Demanding and then overwriting the field means the value is computed only once; a value that
    // is not an NLocation fails the cast.
    NLocation result = (NLocation)Util.demand(anno_silver_core_location);
    anno_silver_core_location = result;
    return result;
  }
  
  @Override
  public final int getNumberOfInhAttrs() {
    return num_inh_attrs;
  }
  
  @Override
  public final int getNumberOfSynAttrs() {
    return num_syn_attrs;
  }
  
  @Override
  public final Lazy getDefaultSynthesized(final int index) {
    return defaultSynthesizedAttributes[index];
  }
  
  @Override
  public final String getNameOfInhAttr(final int index) {
    return occurs_inh[index];
  }
  
  @Override
  public final String getNameOfSynAttr(final int index) {
    return occurs_syn[index];
  }
  
  @Override
  public final String[] getAnnoNames() {
    return new String[]{"silver:core:location"};
  }
  
  /**
   * Only "silver:core:location" is accepted; any other name throws SilverInternalError, and a null
   * name throws NullPointerException from the equals call.
   */
  @Override
  public final Object getAnno(final String name) {
    if(name.equals("silver:core:location")) {
      return getAnno_silver_core_location();
    }
    throw new SilverInternalError("Invalid annotation " + name);
  }
  
  public static final RTTIManager.Nonterminalton<NFlowSpec> nonterminalton = new Nonterminalton();
  public static final class Nonterminalton extends RTTIManager.Nonterminalton<NFlowSpec> {
    @Override
    public String getName() {
      return "silver:compiler:definition:flow:syntax:FlowSpec";
    }
    
    @Override
    public String[] getOccursInh() {
      return occurs_inh;
    }
    
  }
  
}
