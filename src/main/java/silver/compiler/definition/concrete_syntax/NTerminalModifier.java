/*
 * Abstract base for every TerminalModifier node: it allocates static attribute-name and default
 * tables sized by the Init counts and keeps the location annotation, which stays lazy until it is
 * first read. The final accessors serve every subclass from those shared tables and accept only
 * the single location annotation.
 */
package silver.compiler.definition.concrete_syntax;

public abstract class NTerminalModifier extends common.Node implements silver.core.Alocation {
 public static final int num_inh_attrs = Init.count_inh__ON__TerminalModifier;
 public static final int num_syn_attrs = Init.count_syn__ON__TerminalModifier;
 public static final String[] occurs_inh = new String [num_inh_attrs];
 public static final String[] occurs_syn = new String [num_syn_attrs];
	/**
	 * Static, so one list serves every TerminalModifier node.
	 */
	public static final java.util.LinkedList<common.Decorator> decorators = new java.util.LinkedList<common.Decorator> ();
 public static final common.Lazy[] defaultSynthesizedAttributes = new common.Lazy[num_syn_attrs];

 /**
  * Either a pending thunk or, after the first read, the demanded NLocation that replaces it.
  */
 protected Object anno_silver_core_location;
 protected NTerminalModifier(final Object location) {
     super();
     this.anno_silver_core_location = location;
 }

 // Demands the annotation once and keeps the demanded value
 @Override
 public final silver.core.NLocation	getAnno_silver_core_location() {
  silver.core.NLocation result = (silver.core.NLocation) common.Util.demand(anno_silver_core_location);
  anno_silver_core_location = result;
  return result;
 }

 public final int	getNumberOfInhAttrs()	{ return NTerminalModifier.num_inh_attrs; }

 public final int	getNumberOfSynAttrs()	{ return NTerminalModifier.num_syn_attrs; }

 /**
  * Reads a slot of the shared default table; an index at or above num_syn_attrs throws.
  */
 public final common.Lazy getDefaultSynthesized(final int index) { return NTerminalModifier.defaultSynthesizedAttributes[index]; }

 public final String	getNameOfInhAttr(final int index)	{ return NTerminalModifier.occurs_inh[index]; }
 public final String	getNameOfSynAttr(final int index)	{ return NTerminalModifier.occurs_syn[index]; }

 /**
  * A new array is returned on each call, listing silver:core:location as the only annotation.
  */
 public final String[] getAnnoNames() { return new String[] { "silver:core:location" }; }
 public final Object getAnno(final String name) {
  // Every other name is rejected with SilverInternalError, because location is the only annotation
  // this nonterminal stores.
  if (name.equals("silver:core:location")) return this.getAnno_silver_core_location();
  throw new common.exceptions.SilverInternalError("Invalid annotation " + name);
 }


 /**
  * Singleton that exposes the qualified nonterminal name and the inherited-attribute names to the
  * runtime type machinery.
  */
 public static final common.RTTIManager.Nonterminalton<NTerminalModifier> nonterminalton = new Nonterminalton();
 public static final class Nonterminalton extends common.RTTIManager.Nonterminalton<NTerminalModifier> {
  public String getName() { return "silver:compiler:definition:concrete_syntax:TerminalModifier"; }
  public String[] getOccursInh() { return NTerminalModifier.occurs_inh; }
 }
}
