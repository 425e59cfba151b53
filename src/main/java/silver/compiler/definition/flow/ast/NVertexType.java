/*
 * Abstract base for VertexType production nodes, answering attribute-count, attribute-name and
 * default-value queries from static tables sized by the Init counts. These methods read no
 * per-node fields: they index into occurs_inh, occurs_syn and defaultSynthesizedAttributes. The
 * nested Nonterminalton exposes the nonterminal's full name and inherited-attribute names for
 * runtime type information.
 */
package silver.compiler.definition.flow.ast;

import common.Decorator;
import common.Lazy;
import common.Node;
import common.RTTIManager;
import common.exceptions.SilverInternalError;

/**
 * Common base for VertexType nodes. Attribute names, decorators and default synthesized values
 * live in shared static tables.
 */
public abstract class NVertexType extends Node {
	
    protected NVertexType() {
        
    }
    
    public final int getNumberOfInhAttrs() { return num_inh_attrs; }
    public final int getNumberOfSynAttrs() { return num_syn_attrs; }
    
    /**
     * index must lie in 0..num_syn_attrs-1; a slot that was never assigned returns null.
     */
    public final Lazy getDefaultSynthesized(final int index) {
      return defaultSynthesizedAttributes[index];
    }
    
    public static final int num_inh_attrs = Init.count_inh__ON__VertexType;
    public static final int num_syn_attrs = Init.count_syn__ON__VertexType;
    /**
     * Both arrays are sized once from the counts and start with null entries until names are
     * assigned by index; getNameOfInhAttr and getNameOfSynAttr read them back.
     */
    public static final String[] occurs_inh = new String[NVertexType.num_inh_attrs];
    public static final String[] occurs_syn = new String[NVertexType.num_syn_attrs];
    /**
     * Shared by every VertexType node; the list starts empty.
     */
    public static final java.util.LinkedList<Decorator> decorators = new java.util.LinkedList<Decorator>();
    public static final Lazy[] defaultSynthesizedAttributes = new Lazy[NVertexType.num_syn_attrs];
    
    public final String getNameOfInhAttr(final int index) { return occurs_inh[index]; }
    public final String getNameOfSynAttr(final int index) { return occurs_syn[index]; }
    /**
     * VertexType carries no annotations, so the name list is empty and any lookup by name throws.
     */
    public final String[] getAnnoNames() { return new String[]{}; }
    public final Object getAnno(final String name) { throw new SilverInternalError("Invalid annotation " + name); }
    
    public static final RTTIManager.Nonterminalton<NVertexType> nonterminalton = new Nonterminalton();
    public static final class Nonterminalton extends RTTIManager.Nonterminalton<NVertexType> {
      public String getName() { return "silver:compiler:definition:flow:ast:VertexType";}
      public String[] getOccursInh() { return occurs_inh; }
    }
    
}
