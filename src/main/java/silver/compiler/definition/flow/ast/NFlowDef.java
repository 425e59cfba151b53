/*
 * Abstract base for the FlowDef nonterminal: subclasses share static per-type tables, sized from
 * counts in Init, that hold attribute names, default synthesized values and decorators, and a
 * singleton Nonterminalton exposes the name and inherited-attribute list.
 */
package silver.compiler.definition.flow.ast;

import common.Decorator;
import common.Lazy;
import common.Node;
import common.RTTIManager;
import common.exceptions.SilverInternalError;

public abstract class NFlowDef extends Node {
	
    protected NFlowDef() {
        
    }
    
    public final int getNumberOfInhAttrs() { return num_inh_attrs; }
    public final int getNumberOfSynAttrs() { return num_syn_attrs; }
    
    /**
     * An index outside 0 to num_syn_attrs minus one throws ArrayIndexOutOfBoundsException, and an
     * unassigned slot yields null.
     */
    public final Lazy getDefaultSynthesized(final int index) {
      return defaultSynthesizedAttributes[index];
    }
    
    public static final int num_inh_attrs = Init.count_inh__ON__FlowDef;
    public static final int num_syn_attrs = Init.count_syn__ON__FlowDef;
    public static final String[] occurs_inh = new String[NFlowDef.num_inh_attrs];
    public static final String[] occurs_syn = new String[NFlowDef.num_syn_attrs];
    /**
     * One list per class, not per node, starting empty; anything added to it is shared by all
     * FlowDef nodes.
     */
    public static final java.util.LinkedList<Decorator> decorators = new java.util.LinkedList<Decorator>();
    public static final Lazy[] defaultSynthesizedAttributes = new Lazy[NFlowDef.num_syn_attrs];
    
    public final String getNameOfInhAttr(final int index) { return occurs_inh[index]; }
    public final String getNameOfSynAttr(final int index) { return occurs_syn[index]; }
    public final String[] getAnnoNames() { return new String[]{}; }
    public final Object getAnno(final String name) { throw new SilverInternalError("Invalid annotation " + name); }
    
    /**
     * A single shared instance whose getOccursInh returns the same occurs_inh array held by this
     * class, so later writes to that array show through it.
     */
    public static final RTTIManager.Nonterminalton<NFlowDef> nonterminalton = new Nonterminalton();
    public static final class Nonterminalton extends RTTIManager.Nonterminalton<NFlowDef> {
      public String getName() { return "silver:compiler:definition:flow:ast:FlowDef";}
      public String[] getOccursInh() { return occurs_inh; }
    }
    
}
