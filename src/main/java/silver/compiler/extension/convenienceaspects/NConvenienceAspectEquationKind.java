/*
 * Abstract base for tree nodes of a nonterminal that carries one annotation, a source location. As
 * with other nonterminals, attribute counts come from Init and size static tables of names,
 * decorators and default synthesized equations; the final accessors read these tables by index,
 * and every concrete production shares them. The location reaches the constructor possibly
 * unevaluated and is forced on the first call to getAnno_silver_core_location, which then stores
 * the result in place of the original value.
 */
package silver.compiler.extension.convenienceaspects;

public abstract class NConvenienceAspectEquationKind extends common.Node implements silver.core.Alocation {
  public static final int num_inh_attrs = Init.count_inh__ON__ConvenienceAspectEquationKind;
  public static final int num_syn_attrs = Init.count_syn__ON__ConvenienceAspectEquationKind;
  public static final String[] occurs_inh = new String[NConvenienceAspectEquationKind.num_inh_attrs];
  public static final String[] occurs_syn = new String[NConvenienceAspectEquationKind.num_syn_attrs];
  public static final java.util.LinkedList<common.Decorator> decorators = new java.util.LinkedList<common.Decorator>();
  public static final common.Lazy[] defaultSynthesizedAttributes = new common.Lazy[NConvenienceAspectEquationKind.num_syn_attrs];
  

/**
 * Stores the location exactly as given, which may be a pending value or an already built
 * NLocation; nothing is evaluated here.
 */
protected  NConvenienceAspectEquationKind (Object a__silver_core_location) {
  super();
  this.anno_silver_core_location = a__silver_core_location;
}

/**
 * Holds either the pending location or, after the first getter call, the evaluated NLocation.
 */
protected Object anno_silver_core_location;
@Override
public final silver.core.NLocation getAnno_silver_core_location() {
  // demand once and keep the evaluated value
  final silver.core.NLocation result = (silver.core.NLocation) common.Util.demand(anno_silver_core_location);
  // After this write-back, later calls pass the stored NLocation to Util.demand instead of the
  // original value. The cast throws ClassCastException if the demanded value is not an NLocation.
  anno_silver_core_location = result;
  return result;
}

public final int getNumberOfInhAttrs() {
  return NConvenienceAspectEquationKind.num_inh_attrs;
}
public final int getNumberOfSynAttrs() {
  return NConvenienceAspectEquationKind.num_syn_attrs;
}
/**
 * Returns null for a synthesized attribute that has no default; an index outside 0 to
 * num_syn_attrs minus one throws.
 */
public final common.Lazy getDefaultSynthesized(final int index) {
  return NConvenienceAspectEquationKind.defaultSynthesizedAttributes[index];
}
public final String getNameOfInhAttr(final int index) {
  return NConvenienceAspectEquationKind.occurs_inh[index];
}
public final String getNameOfSynAttr(final int index) {
  return NConvenienceAspectEquationKind.occurs_syn[index];
}
public final String[] getAnnoNames() {
  // This name must match the string tested in getAnno; any other name falls through to the
  // SilverInternalError.
  return new String[] {"silver:core:location"};
}
public final Object getAnno(final String name) {
  if (name.equals("silver:core:location")) {
    return getAnno_silver_core_location();
  }
  throw new common.exceptions.SilverInternalError("Invalid annotation " + name);
}
public static final class Nonterminalton extends common.RTTIManager.Nonterminalton<NConvenienceAspectEquationKind> {
  public final String getName() {
    return "silver:compiler:extension:convenienceaspects:ConvenienceAspectEquationKind";
  }
  @Override
  public final String[] getOccursInh() {
    return NConvenienceAspectEquationKind.occurs_inh;
  }
}
/**
 * Shared type descriptor; its getOccursInh exposes the same occurs_inh array.
 */
public static final common.RTTIManager.Nonterminalton<NConvenienceAspectEquationKind> nonterminalton = new Nonterminalton();
}
