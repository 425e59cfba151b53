/*
 * Abstract base for the FlowDefs nonterminal: attribute counts come from Init at class load, and
 * the static name, default and decorator tables built from them are shared by all subclasses, with
 * a singleton Nonterminalton reporting the type name and inherited attributes.
 */
package silver.compiler.definition.flow.ast;

import common.Decorator;
import common.Lazy;
import common.Node;
import common.RTTIManager;
import common.exceptions.SilverInternalError;

public abstract class NFlowDefs extends Node {
	
    protected NFlowDefs() {
        
    }
    
    public final int getNumberOfInhAttrs() { return num_inh_attrs; }
    public final int getNumberOfSynAttrs() { return num_syn_attrs; }
    
    public final Lazy getDefaultSynthesized(final int index) {
      return defaultSynthesizedAttributes[index];
    }
    
    public static final int num_inh_attrs = Init.count_inh__ON__FlowDefs;
    public static final int num_syn_attrs = Init.count_syn__ON__FlowDefs;
    /**
     * Both name arrays start all null, with lengths num_inh_attrs and num_syn_attrs;
     * getNameOfInhAttr and getNameOfSynAttr read them directly by index.
     */
    public static final String[] occurs_inh = new String[NFlowDefs.num_inh_attrs];
    public static final String[] occurs_syn = new String[NFlowDefs.num_syn_attrs];
    public static final java.util.LinkedList<Decorator> decorators = new java.util.LinkedList<Decorator>();
    public static final Lazy[] defaultSynthesizedAttributes = new Lazy[NFlowDefs.num_syn_attrs];
    
    public final String getNameOfInhAttr(final int index) { return occurs_inh[index]; }
    public final String getNameOfSynAttr(final int index) { return occurs_syn[index]; }
    /**
     * Returns a new empty array on each call, matching getAnno, which rejects every name.
     */
    public final String[] getAnnoNames() { return new String[]{}; }
    public final Object getAnno(final String name) { throw new SilverInternalError("Invalid annotation " + name); }
    
    public static final RTTIManager.Nonterminalton<NFlowDefs> nonterminalton = new Nonterminalton();
    public static final class Nonterminalton extends RTTIManager.Nonterminalton<NFlowDefs> {
      /**
       * The fully qualified nonterminal name, its grammar path separated by colons.
       */
      public String getName() { return "silver:compiler:definition:flow:ast:FlowDefs";}
      public String[] getOccursInh() { return occurs_inh; }
    }
    
}
