/*
 * Abstract base for every TerminalModifiers node: it builds static tables of attribute names and
 * defaults whose sizes come from Init, and it stores the location annotation, which may stay a
 * thunk until first demanded. Counts, names and defaults are read from those shared tables, and
 * location is the only annotation it reports.
 */
package silver.compiler.definition.concrete_syntax;

public abstract class NTerminalModifiers extends common.Node implements silver.core.Alocation {
 public static final int num_inh_attrs = Init.count_inh__ON__TerminalModifiers;
 public static final int num_syn_attrs = Init.count_syn__ON__TerminalModifiers;
 public static final String[] occurs_inh = new String [num_inh_attrs];
 public static final String[] occurs_syn = new String [num_syn_attrs];
	/**
	 * One static list shared by every TerminalModifiers node.
	 */
	public static final java.util.LinkedList<common.Decorator> decorators = new java.util.LinkedList<common.Decorator> ();
 public static final common.Lazy[] defaultSynthesizedAttributes = new common.Lazy[num_syn_attrs];

 /**
  * Holds the constructor argument until the getter demands it, then holds the NLocation result.
  */
 protected Object anno_silver_core_location;
 protected NTerminalModifiers(final Object location) {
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

 public final int	getNumberOfInhAttrs()	{ return NTerminalModifiers.num_inh_attrs; }

 public final int	getNumberOfSynAttrs()	{ return NTerminalModifiers.num_syn_attrs; }

 /**
  * Returns a slot of the shared default table, which is null unless it has been filled.
  */
 public final common.Lazy getDefaultSynthesized(final int index) { return NTerminalModifiers.defaultSynthesizedAttributes[index]; }

 public final String	getNameOfInhAttr(final int index)	{ return NTerminalModifiers.occurs_inh[index]; }
 public final String	getNameOfSynAttr(final int index)	{ return NTerminalModifiers.occurs_syn[index]; }

 /**
  * A fresh one-element array on each call.
  */
 public final String[] getAnnoNames() { return new String[] { "silver:core:location" }; }
 public final Object getAnno(final String name) {
  // Any name other than silver:core:location ends here with a SilverInternalError naming it.
  if (name.equals("silver:core:location")) return this.getAnno_silver_core_location();
  throw new common.exceptions.SilverInternalError("Invalid annotation " + name);
 }


 /**
  * Singleton that reports the qualified nonterminal name and the shared inherited-attribute name
  * array for runtime type lookups.
  */
 public static final common.RTTIManager.Nonterminalton<NTerminalModifiers> nonterminalton = new Nonterminalton();
 public static final class Nonterminalton extends common.RTTIManager.Nonterminalton<NTerminalModifiers> {
  public String getName() { return "silver:compiler:definition:concrete_syntax:TerminalModifiers"; }
  public String[] getOccursInh() { return NTerminalModifiers.occurs_inh; }
 }
}
