/*
 * Represents the cons cell of a GeneratorComponents list, with a GeneratorComponent head child c1,
 * a GeneratorComponents tail child c2 and a location annotation. Children are stored as plain
 * Objects that may still be unevaluated, and they are forced and cached on first typed access.
 * Attribute equations live in static Lazy tables that every instance shares, and
 * initProductionAttributeDefinitions fills the unparse slot. Factory builds nodes from positional
 * arrays. Prodleton rebuilds nodes from ASTs during reification after checking the result type,
 * child count and annotation names.
 */
package silver.compiler.extension.treegen;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.ConsCell;
import common.DecoratedNode;
import common.FunctionTypeRep;
import common.Lazy;
import common.Node;
import common.NodeFactory;
import common.OriginContext;
import common.RTTIManager;
import common.Reflection;
import common.TypeRep;
import common.Util;
import common.exceptions.AnnotationReifyTraceException;
import common.exceptions.ChildReifyTraceException;
import common.exceptions.SilverError;
import common.exceptions.SilverException;
import common.exceptions.SilverInternalError;
import common.exceptions.TraceException;

import java.util.Arrays;

import silver.core.Isilver_core_Semigroup_String;
import silver.core.NAST;
import silver.core.NOriginInfo;

public final class PconsGeneratorComponent extends NGeneratorComponents {
  /**
   * Child positions used by getChild, getChildLazy, the unparse equation and reify, so c1 is
   * always slot 0 and c2 slot 1.
   */
  public static final int i_c1 = 0;
  public static final int i_c2 = 1;
  public static final String[] childTypes = new String[] { 
    "silver:compiler:extension:treegen:GeneratorComponent",
    "silver:compiler:extension:treegen:GeneratorComponents"

  };
  /**
   * Sizes occurs_local, localAttributes, localInheritedAttributes and localInhContextTypeVars, so
   * all four stay indexed by the same local keys.
   */
  public static final int num_local_attrs = Init.count_local__ON__silver_compiler_extension_treegen_consGeneratorComponent;
  public static final String[] occurs_local = new String[num_local_attrs];
  public static final Lazy[] forwardInheritedAttributes = new Lazy[NGeneratorComponents.num_inh_attrs];
  public static final Lazy[] synthesizedAttributes = new Lazy[NGeneratorComponents.num_syn_attrs];
  /**
   * One row per child, each sized by that child's nonterminal: row 0 uses GeneratorComponent's
   * inherited count and row 1 uses GeneratorComponents' count, because the two children have
   * different nonterminal types.
   */
  public static final Lazy[][] childInheritedAttributes = new Lazy[2][];
  static {
    childInheritedAttributes[0] = new Lazy[NGeneratorComponent.num_inh_attrs];
    childInheritedAttributes[1] = new Lazy[NGeneratorComponents.num_inh_attrs];
  }
  public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
  public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
  public static final int[] childInhContextTypeVars = new int[] {
    -1,
    -1
  };
  public static final int[] localInhContextTypeVars = new int[num_local_attrs];

  /**
   * Holds either a value still to be demanded or the already forced node; the typed getters
   * overwrite it with the forced result.
   */
  private Object child_c1;
  private Object child_c2;

  public PconsGeneratorComponent(final NOriginInfo origin, final Object c_c1, final Object c_c2, final Object a_silver_core_location) {
    super(a_silver_core_location);
    this.child_c1 = c_c1;
    this.child_c2 = c_c2;
  }
  public PconsGeneratorComponent(final Object c_c1, final Object c_c2, final Object a_silver_core_location) {
    this(null, c_c1, c_c2, a_silver_core_location);
  }
  public final NGeneratorComponent getChild_c1() {
    // Util.demand forces the stored value, and writing the result back means later calls skip
    // evaluation; the cast throws ClassCastException if the forced value is not a
    // GeneratorComponent.
    final NGeneratorComponent result = (NGeneratorComponent) Util.demand(this.child_c1);
    this.child_c1 = result;
    return result;
  }
  public final NGeneratorComponents getChild_c2() {
    final NGeneratorComponents result = (NGeneratorComponents) Util.demand(this.child_c2);
    this.child_c2 = result;
    return result;
  }
  public Object getChild(final int index) {
    switch (index) {
      case i_c1: return this.getChild_c1();
      case i_c2: return this.getChild_c2();
      // An index other than 0 or 1 yields null rather than an exception.
      default: return null;
    }
  }
  /**
   * Returns the stored value as is, without forcing it, so callers may receive an unevaluated
   * child.
   */
  public Object getChildLazy(final int index) {
    switch (index) {
      case i_c1: return this.child_c1;
      case i_c2: return this.child_c2;
      default: return null;
    }
  }
  public final int getNumberOfChildren() {
    return 2;
  }
  /**
   * Reads the static table shared by all instances; a slot that initProductionAttributeDefinitions
   * never assigned returns null.
   */
  public Lazy getSynthesized(final int index) {
    return PconsGeneratorComponent.synthesizedAttributes[index];
  }
  public  Lazy[] getLocalInheritedAttributes(final int key) {
    return PconsGeneratorComponent.localInheritedAttributes[key];
  }
  public Lazy[] getChildInheritedAttributes(final int key) {
    return PconsGeneratorComponent.childInheritedAttributes[key];
  }
  /**
   * The production defines its attributes directly, so evalForward below is never expected to run
   * and throws if it is reached.
   */
  @Override
  public boolean hasForward() {
    return false;
  }
  public Node evalForward(final DecoratedNode context) {
    throw new SilverInternalError ("Production silver:compiler:extension:treegen:consGeneratorComponent erroneously claimed to forward");
  }
  public Lazy getForwardInheritedAttributes(final int index) {
    return PconsGeneratorComponent.forwardInheritedAttributes[index];
  }
  public Lazy getLocal(final int key) {
    return PconsGeneratorComponent.localAttributes[key];
  }
  public final int getNumberOfLocalAttrs() {
    return PconsGeneratorComponent.num_local_attrs;
  }
  public final String getNameOfLocalAttr(final int index) {
    return PconsGeneratorComponent.occurs_local[index];
  }
  public String getName() {
    return "silver:compiler:extension:treegen:consGeneratorComponent";
  }
  /**
   * Forces both children and unifies each child's runtime type with its declared base type, so a
   * mismatch surfaces here as a TraceException naming child c1 or c2; the returned type is always
   * GeneratorComponents.
   */
  public final TypeRep getType() {
    try {
      if(!TypeRep.unify(new BaseTypeRep("silver:compiler:extension:treegen:GeneratorComponent"), Reflection.getType(this.getChild_c1()))){
        throw new SilverInternalError("Unification failed.");
      }
    } catch(final SilverException e) {
      throw new TraceException("While constructing type of child 'c1' of production 'silver:compiler:extension:treegen:consGeneratorComponent'", e);
    }
    try {
      if(!TypeRep.unify(new BaseTypeRep("silver:compiler:extension:treegen:GeneratorComponents"), Reflection.getType(this.getChild_c2()))){
        throw new SilverInternalError("Unification failed.");
      }
    } catch(final SilverException e) {
      throw new TraceException("While constructing type of child 'c2' of production 'silver:compiler:extension:treegen:consGeneratorComponent'", e);
    }
    return new BaseTypeRep("silver:compiler:extension:treegen:GeneratorComponents");
  }
  /**
   * Must run before unparse is demanded on any node of this production; until then the unparse
   * slot of synthesizedAttributes stays null.
   */
  static void initProductionAttributeDefinitions() {
    // unparse is the concatenation of both children's unparses
    synthesizedAttributes[Init.silver_langutil_unparse__ON__silver_compiler_extension_treegen_GeneratorComponents] =
      new Lazy() {
        @Override
        public final Object eval(final DecoratedNode context) {
          OriginContext originCtx = context.originCtx;
          // Both child unparses are passed in as lazy values taken from the decorated children, so
          // neither is computed until append needs it; the call's origin context wraps the
          // undecorated node.
          return new Isilver_core_Semigroup_String().getMember_append().invoke(new OriginContext(context.undecorate(), null),
  new Object[] {
  context.childDecoratedSynthesizedLazy(i_c1, silver.compiler.extension.treegen.Init.silver_langutil_unparse__ON__silver_compiler_extension_treegen_GeneratorComponent),
  context.childDecoratedSynthesizedLazy(i_c2, silver.compiler.extension.treegen.Init.silver_langutil_unparse__ON__silver_compiler_extension_treegen_GeneratorComponents)}, null);
        }
      };
  }
  public static final class Factory extends NodeFactory<NGeneratorComponents> {
    public final NGeneratorComponents invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
      // Positional layout is children[0] as head, children[1] as tail and annotations[0] as
      // location; originCtx is not passed on, so the node is built through the constructor that
      // supplies a null origin.
      return new PconsGeneratorComponent(children[0], children[1], annotations[0]);
    }
    @Override
    public final AppTypeRep getType() {
      // Curried type of the production: a two-argument function with a named location parameter,
      // applied in turn to GeneratorComponent, GeneratorComponents and Location, and returning
      // GeneratorComponents.
      return new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(2, new String[] { "location"}), new BaseTypeRep("silver:compiler:extension:treegen:GeneratorComponent")), new BaseTypeRep("silver:compiler:extension:treegen:GeneratorComponents")), new BaseTypeRep("silver:core:Location")), new BaseTypeRep("silver:compiler:extension:treegen:GeneratorComponents"));
    }
    @Override
    public final String toString() {
      return "silver:compiler:extension:treegen:consGeneratorComponent";
    }
  }
  public static final RTTIManager.Prodleton<PconsGeneratorComponent> prodleton = new Prodleton();
  public static final class Prodleton  extends RTTIManager.Prodleton<PconsGeneratorComponent> {
    /**
     * Validates the AST shape before building anything: result type, then child count, then
     * annotation names, then each child and the annotation in order, each wrapped with the failing
     * part's name.
     */
    public PconsGeneratorComponent reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
      assert (annotationNames.length == annotationASTs.length);
      int ia_silver_core_location= 0;
      TypeRep givenType = new BaseTypeRep("silver:compiler:extension:treegen:GeneratorComponents");
      // Unification can bind type variables in resultType, so the check must run before any child
      // is reified.
      if(!TypeRep.unify(resultType, givenType))
        throw new SilverError("reify is constructing " + resultType.toString() + ", but found "+ givenType.toString() +" production silver:compiler:extension:treegen:consGeneratorComponent AST.");
      // An AST with 3 children, for example, fails with "expected 2 child(ren), but got 3.".
      if(childASTs.length != 2)
        throw new SilverError("Production silver:compiler:extension:treegen:consGeneratorComponent expected 2 child(ren), but got " + childASTs.length + ".");
      String[] expectedAnnotationNames = new String[1];
      expectedAnnotationNames[ia_silver_core_location] = "silver:core:location";
      // Arrays.equals demands the same length and order, so the only accepted array is exactly
      // ["silver:core:location"]; an empty array fails and is reported as "none".
      if(!Arrays.equals(annotationNames, expectedAnnotationNames))
        throw new SilverError("Production silver:compiler:extension:treegen:consGeneratorComponent expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
      Object c_c1 = null;
      Object c_c2;
      try {
        // Each child is reified against its declared type from the shared rules; a failure is
        // rethrown naming the child, the total of 2 children and its index.
        c_c1 = Reflection.reify(rules, new BaseTypeRep("silver:compiler:extension:treegen:GeneratorComponent"), childASTs[0]);
        c_c2 = null;
      } catch (final SilverException e) {
        throw new ChildReifyTraceException("silver:compiler:extension:treegen:consGeneratorComponent", "c1", 2, i_c1, e);
      }
      Object a_silver_core_location;
      try {
        c_c2 = Reflection.reify(rules, new BaseTypeRep("silver:compiler:extension:treegen:GeneratorComponents"), childASTs[i_c2]);
        a_silver_core_location = null;
      } catch (final SilverException e) {
        throw new ChildReifyTraceException("silver:compiler:extension:treegen:consGeneratorComponent", "c2", 2, i_c2, e);
      }
      try {
        // The location annotation is reified as silver:core:Location from the slot fixed by
        // ia_silver_core_location, which is 0.
        a_silver_core_location = Reflection.reify(rules, new BaseTypeRep("silver:core:Location"), annotationASTs[ia_silver_core_location]);
      } catch (SilverException se) {
        throw new AnnotationReifyTraceException("silver:compiler:extension:treegen:consGeneratorComponent", "silver:core:location", se);
      }
      return new PconsGeneratorComponent(c_c1, c_c2, a_silver_core_location);
    }
    @Override
    public PconsGeneratorComponent constructDirect(final Object[] children, final Object[] annos) {
      // The counter walks children first and is then reset to 0 because annotations come in a
      // separate array, giving c1=children[0], c2=children[1], location=annos[0].
      int counter = 0;
      Object c_c1 = children[counter];
      counter++;
      Object c_c2 = children[counter];
      counter++;
      counter = 0;
      Object a_silver_core_location = annos[counter];
      counter++;
      return new PconsGeneratorComponent(c_c1, c_c2, a_silver_core_location);
    }
    @Override
    public String getName() {
      return "silver:compiler:extension:treegen:consGeneratorComponent";
    }
    @Override
    public RTTIManager.Nonterminalton<NGeneratorComponents> getNonterminalton() {
      return NGeneratorComponents.nonterminalton;
    }
    @Override
    public String getTypeUnparse() {
      // Human-readable signature of the production; getChildCount and getAnnoCount below must
      // agree with it, at 2 children and 1 annotation.
      return "top::GeneratorComponents ::= c1::GeneratorComponent c2::GeneratorComponents ";
    }
    @Override
    public int getChildCount() {
      return 2;
    }
    @Override
    public int getAnnoCount() {
      return 1;
    }
    @Override
    public String[] getOccursInh() {
      return PconsGeneratorComponent.occurs_inh;
    }
    @Override
    public String[] getChildTypes() {
      return PconsGeneratorComponent.childTypes;
    }
    @Override
    public Lazy[][] getChildInheritedAttributes() {
      return PconsGeneratorComponent.childInheritedAttributes;
    }
  }
  public RTTIManager.Prodleton<PconsGeneratorComponent> getProdleton() {
    return prodleton;
  }
  /**
   * Shared instance through which callers build nodes of this production from positional arrays.
   */
  public static final NodeFactory<NGeneratorComponents> factory = new Factory();
}
