/*
 * Abstract base for every TerminalKeywordModifier node: it sizes its static attribute-name and
 * default tables from the Init counts and stores the location annotation, which may be lazy until
 * first read. Subclasses share those tables through the final accessors here, so any index passed
 * to them must stay below the matching count.
 */
package silver.compiler.definition.concrete_syntax;

public abstract class NTerminalKeywordModifier extends common.Node implements silver.core.Alocation {
 public static final int num_inh_attrs = Init.count_inh__ON__TerminalKeywordModifier;
 public static final int num_syn_attrs = Init.count_syn__ON__TerminalKeywordModifier;
 public static final String[] occurs_inh = new String [num_inh_attrs];
 public static final String[] occurs_syn = new String [num_syn_attrs];
	/**
	 * Shared by every node of this nonterminal, since the list is static.
	 */
	public static final java.util.LinkedList<common.Decorator> decorators = new java.util.LinkedList<common.Decorator> ();
 public static final common.Lazy[] defaultSynthesizedAttributes = new common.Lazy[num_syn_attrs];

 /**
  * Starts as whatever the constructor received, possibly a thunk, and is replaced by the NLocation
  * once getAnno_silver_core_location has demanded it.
  */
 protected Object anno_silver_core_location;
 protected NTerminalKeywordModifier(final Object location) {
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

 public final int	getNumberOfInhAttrs()	{ return NTerminalKeywordModifier.num_inh_attrs; }

 public final int	getNumberOfSynAttrs()	{ return NTerminalKeywordModifier.num_syn_attrs; }

 /**
  * Returns the entry for this synthesized attribute in the shared default table, which is null
  * unless something has filled that slot.
  */
 public final common.Lazy getDefaultSynthesized(final int index) { return NTerminalKeywordModifier.defaultSynthesizedAttributes[index]; }

 public final String	getNameOfInhAttr(final int index)	{ return NTerminalKeywordModifier.occurs_inh[index]; }
 public final String	getNameOfSynAttr(final int index)	{ return NTerminalKeywordModifier.occurs_syn[index]; }

 /**
  * Allocates a fresh one-element array on every call, listing the single annotation that getAnno
  * accepts.
  */
 public final String[] getAnnoNames() { return new String[] { "silver:core:location" }; }
 public final Object getAnno(final String name) {
  // Any name other than silver:core:location falls through to a SilverInternalError carrying that
  // name.
  if (name.equals("silver:core:location")) return this.getAnno_silver_core_location();
  throw new common.exceptions.SilverInternalError("Invalid annotation " + name);
 }


 /**
  * Runtime type-information singleton giving the qualified nonterminal name and the shared
  * inherited-attribute name table.
  */
 public static final common.RTTIManager.Nonterminalton<NTerminalKeywordModifier> nonterminalton = new Nonterminalton();
 public static final class Nonterminalton extends common.RTTIManager.Nonterminalton<NTerminalKeywordModifier> {
  public String getName() { return "silver:compiler:definition:concrete_syntax:TerminalKeywordModifier"; }
  public String[] getOccursInh() { return NTerminalKeywordModifier.occurs_inh; }
 }
}
