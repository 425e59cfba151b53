/*
 * Abstract base for the PatternVarProjection nonterminal: the attribute counts come from Init, the
 * static name and default-value arrays are sized from them and indexed by attribute number, and a
 * shared decorator list and a singleton Nonterminalton give per-type data to every subclass.
 */
package silver.compiler.definition.flow.ast;

import common.Decorator;
import common.Lazy;
import common.Node;
import common.RTTIManager;
import common.exceptions.SilverInternalError;

public abstract class NPatternVarProjection extends Node {
	
    protected NPatternVarProjection() {
        
    }
    
    public final int getNumberOfInhAttrs() { return num_inh_attrs; }
    public final int getNumberOfSynAttrs() { return num_syn_attrs; }
    
    /**
     * Plain array lookup: an out-of-range index throws ArrayIndexOutOfBoundsException, and a slot
     * never filled returns null.
     */
    public final Lazy getDefaultSynthesized(final int index) {
      return defaultSynthesizedAttributes[index];
    }
    
    /**
     * Both counts must be read before the arrays below are created, which static initialization
     * order gives by declaring them first.
     */
    public static final int num_inh_attrs = Init.count_inh__ON__PatternVarProjection;
    public static final int num_syn_attrs = Init.count_syn__ON__PatternVarProjection;
    public static final String[] occurs_inh = new String[NPatternVarProjection.num_inh_attrs];
    public static final String[] occurs_syn = new String[NPatternVarProjection.num_syn_attrs];
    /**
     * Static and final, so one list is shared across all PatternVarProjection nodes, starting
     * empty.
     */
    public static final java.util.LinkedList<Decorator> decorators = new java.util.LinkedList<Decorator>();
    public static final Lazy[] defaultSynthesizedAttributes = new Lazy[NPatternVarProjection.num_syn_attrs];
    
    public final String getNameOfInhAttr(final int index) { return occurs_inh[index]; }
    public final String getNameOfSynAttr(final int index) { return occurs_syn[index]; }
    public final String[] getAnnoNames() { return new String[]{}; }
    public final Object getAnno(final String name) { throw new SilverInternalError("Invalid annotation " + name); }
    
    /**
     * The only Nonterminalton instance; its getOccursInh returns the occurs_inh array itself, not
     * a copy.
     */
    public static final RTTIManager.Nonterminalton<NPatternVarProjection> nonterminalton = new Nonterminalton();
    public static final class Nonterminalton extends RTTIManager.Nonterminalton<NPatternVarProjection> {
      public String getName() { return "silver:compiler:definition:flow:ast:PatternVarProjection";}
      public String[] getOccursInh() { return occurs_inh; }
    }
    
}
