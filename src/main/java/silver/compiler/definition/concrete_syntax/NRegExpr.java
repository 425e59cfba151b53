/*
 * Abstract base for every RegExpr node: it sizes the attribute-name and default-attribute tables
 * from the counts in Init and keeps the location annotation, which can start as a lazy value.
 * Count, name and default lookups are answered from static arrays that every subclass shares.
 */
package silver.compiler.definition.concrete_syntax;

public abstract class NRegExpr extends common.Node implements silver.core.Alocation {
 public static final int num_inh_attrs = Init.count_inh__ON__RegExpr;
 public static final int num_syn_attrs = Init.count_syn__ON__RegExpr;
 /**
  * Both name arrays start empty, with lengths taken from Init, so getNameOfInhAttr and
  * getNameOfSynAttr need an index below the matching count or the array access throws.
  */
 public static final String[] occurs_inh = new String [num_inh_attrs];
 public static final String[] occurs_syn = new String [num_syn_attrs];
	public static final java.util.LinkedList<common.Decorator> decorators = new java.util.LinkedList<common.Decorator> ();
 public static final common.Lazy[] defaultSynthesizedAttributes = new common.Lazy[num_syn_attrs];

 /**
  * Holds either the unevaluated location thunk passed to the constructor or, after the first
  * getter call, the demanded NLocation.
  */
 protected Object anno_silver_core_location;
 protected NRegExpr(final Object location) {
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

 public final int	getNumberOfInhAttrs()	{ return NRegExpr.num_inh_attrs; }

 public final int	getNumberOfSynAttrs()	{ return NRegExpr.num_syn_attrs; }

 public final common.Lazy getDefaultSynthesized(final int index) { return NRegExpr.defaultSynthesizedAttributes[index]; }

 public final String	getNameOfInhAttr(final int index)	{ return NRegExpr.occurs_inh[index]; }
 public final String	getNameOfSynAttr(final int index)	{ return NRegExpr.occurs_syn[index]; }

 /**
  * A new one-element array is built on each call, so callers may change it without affecting the
  * node.
  */
 public final String[] getAnnoNames() { return new String[] { "silver:core:location" }; }
 public final Object getAnno(final String name) {
  // Only the name silver:core:location is recognised; any other name, including one that differs
  // only in case, throws SilverInternalError.
  if (name.equals("silver:core:location")) return this.getAnno_silver_core_location();
  throw new common.exceptions.SilverInternalError("Invalid annotation " + name);
 }


 /**
  * Singleton that reports the nonterminal's qualified name and its inherited-attribute names for
  * runtime type lookups.
  */
 public static final common.RTTIManager.Nonterminalton<NRegExpr> nonterminalton = new Nonterminalton();
 public static final class Nonterminalton extends common.RTTIManager.Nonterminalton<NRegExpr> {
  public String getName() { return "silver:compiler:definition:concrete_syntax:RegExpr"; }
  public String[] getOccursInh() { return NRegExpr.occurs_inh; }
 }
}
