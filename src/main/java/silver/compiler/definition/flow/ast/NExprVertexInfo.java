/*
 * Abstract base for the ExprVertexInfo nonterminal: its attribute counts are read from Init, and
 * static tables sized by those counts map an attribute index to its name or default synthesized
 * value, shared by every instance and subclass.
 */
package silver.compiler.definition.flow.ast;

import common.Decorator;
import common.Lazy;
import common.Node;
import common.RTTIManager;
import common.exceptions.SilverInternalError;

public abstract class NExprVertexInfo extends Node {
	
    protected NExprVertexInfo() {
        
    }
    
    public final int getNumberOfInhAttrs() { return num_inh_attrs; }
    public final int getNumberOfSynAttrs() { return num_syn_attrs; }
    
    public final Lazy getDefaultSynthesized(final int index) {
      return defaultSynthesizedAttributes[index];
    }
    
    /**
     * The counts are declared above the arrays because static initializers run in textual order
     * and each array is sized from them.
     */
    public static final int num_inh_attrs = Init.count_inh__ON__ExprVertexInfo;
    public static final int num_syn_attrs = Init.count_syn__ON__ExprVertexInfo;
    public static final String[] occurs_inh = new String[NExprVertexInfo.num_inh_attrs];
    public static final String[] occurs_syn = new String[NExprVertexInfo.num_syn_attrs];
    public static final java.util.LinkedList<Decorator> decorators = new java.util.LinkedList<Decorator>();
    /**
     * Indexed by synthesized attribute index; slots stay null until assigned, so
     * getDefaultSynthesized returns null for an attribute with no default.
     */
    public static final Lazy[] defaultSynthesizedAttributes = new Lazy[NExprVertexInfo.num_syn_attrs];
    
    public final String getNameOfInhAttr(final int index) { return occurs_inh[index]; }
    public final String getNameOfSynAttr(final int index) { return occurs_syn[index]; }
    public final String[] getAnnoNames() { return new String[]{}; }
    /**
     * No annotation names are reported, so every lookup throws, whatever name is passed.
     */
    public final Object getAnno(final String name) { throw new SilverInternalError("Invalid annotation " + name); }
    
    public static final RTTIManager.Nonterminalton<NExprVertexInfo> nonterminalton = new Nonterminalton();
    public static final class Nonterminalton extends RTTIManager.Nonterminalton<NExprVertexInfo> {
      /**
       * Gives the fully qualified nonterminal name, its grammar path separated by colons.
       */
      public String getName() { return "silver:compiler:definition:flow:ast:ExprVertexInfo";}
      public String[] getOccursInh() { return occurs_inh; }
    }
    
}
