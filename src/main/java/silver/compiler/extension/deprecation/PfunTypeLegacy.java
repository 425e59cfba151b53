/*
 * Represents a type expression written as a keyword, '(', a signature and ')', and stands in for
 * it by forwarding to a PfunTypeExpr node. The four children are stored as unevaluated values and
 * forced on demand by the typed getters, which cache the forced value back into the field.
 * evalForward builds the replacement node from the parentheses and the undecorated signature,
 * leaving the keyword child out, and computes the location lazily from the decorated context.
 * initProductionAttributeDefinitions, which must run before decoration, adds a warning to the
 * shared errors collection attribute. The Prodleton rebuilds instances from an AST with shape
 * checks, and the Factory builds them from positional arrays.
 */
package silver.compiler.extension.deprecation;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.CollectionAttribute;
import common.ConsCell;
import common.DecoratedNode;
import common.FunctionTypeRep;
import common.Lazy;
import common.Node;
import common.NodeFactory;
import common.OriginContext;
import common.RTTIManager;
import common.Reflection;
import common.StringCatter;
import common.Thunk;
import common.TypeRep;
import common.Util;
import common.exceptions.AnnotationReifyTraceException;
import common.exceptions.ChildReifyTraceException;
import common.exceptions.SilverError;
import common.exceptions.SilverException;
import common.exceptions.SilverInternalError;
import common.exceptions.TraceException;

import java.util.Arrays;

import silver.compiler.definition.core.TLParen_t;
import silver.compiler.definition.core.TRParen_t;
import silver.compiler.definition.type.syntax.NSignature;
import silver.compiler.definition.type.syntax.NTypeExpr;
import silver.compiler.definition.type.syntax.PfunTypeExpr;
import silver.core.Alocation;
import silver.core.NAST;
import silver.core.NOriginInfo;
import silver.core.Pcons;
import silver.core.Pnew;
import silver.langutil.CAerrors;
import silver.langutil.Pwrn;

/**
 * <p>This production inhabits the {@link NTypeExpr nonterminal}
 * {@code silver:compiler:definition:type:syntax:TypeExpr}.</p>
 *
 * <p>Forwards to {@link PfunTypeExpr funTypeExpr}.</p>
 */
@SuppressWarnings("all")
public final class PfunTypeLegacy extends silver.compiler.definition.type.syntax.NTypeExpr {

  /**
   * <p>Child <code>_G_3 :: {@link TFunction_tkwd}</code></p>
   */
  public static final int i__G_3 = 0;

  /**
   * <p>Child <code>_G_2 :: {@link TLParen_t}</code></p>
   */
  public static final int i__G_2 = 1;

  /**
   * <p>Child <code>sig :: {@link NSignature}</code></p>
   */
  public static final int i_sig = 2;

  /**
   * <p>Child <code>_G_0 :: {@link TRParen_t}</code></p>
   */
  public static final int i__G_0 = 3;

  /**
   * Child types array for this production.
   */
  public static final String[] childTypes = {
    null,
    null,
    "silver:compiler:definition:type:syntax:Signature",
    null
  };

  /**Number of local attributes on this production.*/
  public static final int num_local_attrs = silver.compiler.extension.deprecation.Init.count_local__ON__silver_compiler_extension_deprecation_funTypeLegacy;

  /**
   * Names of local attributes, indexed like localAttributes; getNameOfLocalAttr reads from this
   * array by position.
   */
  public static final String[] occurs_local = new String[PfunTypeLegacy.num_local_attrs];

  /**
   * Static table shared by every instance, indexed by the TypeExpr inherited-attribute index;
   * getForwardInheritedAttributes returns an entry, or null where none was set.
   */
  public static final Lazy[] forwardInheritedAttributes = new Lazy[NTypeExpr.num_inh_attrs];

  /**
   * Static equation table shared by all instances, indexed by TypeExpr synthesized-attribute
   * index; initProductionAttributeDefinitions fills the errors slot, and unset slots stay null.
   */
  public static final Lazy[] synthesizedAttributes = new Lazy[NTypeExpr.num_syn_attrs];

  /**
   * One slot per child (four); only the sig slot gets an inner array here, so
   * getChildInheritedAttributes returns null for the other three indices.
   */
  public static final Lazy[][] childInheritedAttributes = new Lazy[4][];
  static { childInheritedAttributes[i_sig] = new Lazy[NSignature.num_inh_attrs]; }

  public static final Lazy[] localAttributes = new Lazy[PfunTypeLegacy.num_local_attrs];

  public static final Lazy[][] localInheritedAttributes = new Lazy[PfunTypeLegacy.num_local_attrs][];

  /**
   * Holds -1 for each of the four children, in child-index order.
   */
  public static final int[] childInhContextTypeVars = new int[]{-1, -1, -1, -1};
  public static final int[] localInhContextTypeVars = new int[PfunTypeLegacy.num_local_attrs];

  /**
   * Each child field holds either a not-yet-evaluated value or the forced result; the getters
   * below overwrite it with the forced result.
   */
  private Object childFunctionKeyword;
  private Object childLeftParen;
  private Object childSig;
  private Object childRightParen;

/**
 * Constructs a new {@link PfunTypeLegacy funTypeLegacy} production.
 *
 * @param childFunctionKeyword Child <code>_G_3</code> (silver:compiler:extension:deprecation:Function_tkwd)
 * @param childLeftParen Child <code>_G_2</code> (silver:compiler:definition:core:LParen_t)
 * @param childSig Child <code>sig</code> (silver:compiler:definition:type:syntax:Signature)
 * @param childRightParen Child <code>_G_0</code> (silver:compiler:definition:core:RParen_t)
 * @param aSilverCoreLocation Annotation <code>silver:core:location</code> (silver:core:Location)
 */
  public PfunTypeLegacy(final NOriginInfo origin, final Object childFunctionKeyword, final Object childLeftParen, final Object childSig, final Object childRightParen, final Object aSilverCoreLocation) {
    // The location annotation is handed to the TypeExpr superclass rather than stored in this
    // class.
    super(aSilverCoreLocation);

    this.childFunctionKeyword = childFunctionKeyword;
    this.childLeftParen = childLeftParen;
    this.childSig = childSig;
    this.childRightParen = childRightParen;
  }

/**
 * Constructs a new {@link PfunTypeLegacy funTypeLegacy} production.
 *
 * @param childFunctionKeyword Child <code>_G_3</code> (silver:compiler:extension:deprecation:Function_tkwd)
 * @param childLeftParen Child <code>_G_2</code> (silver:compiler:definition:core:LParen_t)
 * @param childSig Child <code>sig</code> (silver:compiler:definition:type:syntax:Signature)
 * @param childRightParen Child <code>_G_0</code> (silver:compiler:definition:core:RParen_t)
 * @param aSilverCoreLocation Annotation <code>silver:core:location</code> (silver:core:Location)
 */
  public PfunTypeLegacy(final Object childFunctionKeyword, final Object childLeftParen, final Object childSig, final Object childRightParen, final Object aSilverCoreLocation) {
    // Delegates with a null origin, so nodes built through this constructor, the Prodleton and the
    // Factory carry no origin information.
    this(null, childFunctionKeyword, childLeftParen, childSig, childRightParen, aSilverCoreLocation);
  }

  /**
   * Util.demand yields the child's value, and writing it back into the field means later calls
   * return the stored object directly; a child of another class fails the cast with
   * ClassCastException.
   */
  @SuppressWarnings("unchecked")
  public final TFunction_tkwd getChild__G_3() {
    final TFunction_tkwd result = (TFunction_tkwd) Util.demand(childFunctionKeyword);
    childFunctionKeyword = result;
    return result;
  }

  @SuppressWarnings("unchecked")
  public final TLParen_t getChild__G_2() {
    final TLParen_t result = (TLParen_t) Util.demand(childLeftParen);
    childLeftParen = result;
    return result;
  }

  @SuppressWarnings("unchecked")
  public final NSignature getChild_sig() {
    final NSignature result = (NSignature) Util.demand(childSig);
    childSig = result;
    return result;
  }

  @SuppressWarnings("unchecked")
  public final TRParen_t getChild__G_0() {
    final TRParen_t result = (TRParen_t) Util.demand(childRightParen);
    childRightParen = result;
    return result;
  }

  /**
   * Maps a child index to the forced child value; any index outside 0 to 3 returns null rather
   * than throwing.
   */
  public Object getChild(final int index) {
    switch (index) {
    case i__G_3: return this.getChild__G_3();
    case i__G_2: return this.getChild__G_2();
    case i_sig: return this.getChild_sig();
    case i__G_0: return this.getChild__G_0();
    default: return null;
    }
  }

  /**
   * Returns the stored object without forcing it, so the result is a pending value before the
   * matching getter has run and the forced value after.
   */
  public Object getChildLazy(final int index) {
    switch (index) {
    case i__G_3: return childFunctionKeyword;
    case i__G_2: return childLeftParen;
    case i_sig: return childSig;
    case i__G_0: return childRightParen;
    default: return null;
    }
  }

  public final int getNumberOfChildren() {
    return 4;
  }

  /**
   * Plain array lookup: an index beyond num_syn_attrs throws ArrayIndexOutOfBoundsException, and
   * an index with no equation returns null.
   */
  public Lazy getSynthesized(final int index) {
    return synthesizedAttributes[index];
  }

  public Lazy[] getLocalInheritedAttributes(final int key) {
    return localInheritedAttributes[key];
  }

  public Lazy[] getChildInheritedAttributes(final int key) {
    return childInheritedAttributes[key];
  }

  /**
   * Always true, so attributes not defined by this production are taken from the tree built in
   * evalForward.
   */
  @Override
  public boolean hasForward() {
    return true;
  }

  /**
   * The forward node receives children 1, 2 and 3 only, so the keyword child is dropped; sig is
   * passed as its decorated child turned back into an undecorated thunk, and the location is a
   * thunk that applies Pnew to this context and reads the location annotation of the result when
   * first demanded.
   */
  public Node evalForward(final DecoratedNode context) {
    return new PfunTypeExpr(context.childAsIsLazy(i__G_2), Thunk.transformUndecorate(context.childDecoratedLazy(i_sig)), context.childAsIsLazy(i__G_0), new Thunk(new Thunk.Evaluable<Object>() {@Override public final Object eval() {return ((Alocation) Util.uncheckedCast(Pnew.invoke(new OriginContext(context.undecorate(), null), context))).getAnno_silver_core_location();}})
);
  }

  public Lazy getForwardInheritedAttributes(final int index) {
    return forwardInheritedAttributes[index];
  }

  public Lazy getLocal(final int key) {
    return localAttributes[key];
  }

  public final int getNumberOfLocalAttrs() {
    return PfunTypeLegacy.num_local_attrs;
  }

  /**
   * No bounds check: i must be below num_local_attrs.
   */
  public final String getNameOfLocalAttr(final int i) {
    return occurs_local[i];
  }

  public String getName() {
    return "silver:compiler:extension:deprecation:funTypeLegacy";
  }

  /**
   * Forces all four children and unifies each one's runtime type with its declared base type, in
   * child order; the first mismatch or SilverException is rethrown as a TraceException naming that
   * child, so later children are not checked.
   */
  public final TypeRep getType() {
    try { if(!TypeRep.unify(new BaseTypeRep("silver:compiler:extension:deprecation:Function_tkwd"), Reflection.getType(getChild__G_3())))
  throw new SilverInternalError("Unification failed.");
      } catch(SilverException ex) {
        throw new TraceException("While constructing type of child '_G_3' of production 'silver:compiler:extension:deprecation:funTypeLegacy'", ex);
      }
try { if(!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:LParen_t"), Reflection.getType(getChild__G_2())))
  throw new SilverInternalError("Unification failed.");
      } catch(SilverException ex) {
        throw new TraceException("While constructing type of child '_G_2' of production 'silver:compiler:extension:deprecation:funTypeLegacy'", ex);
      }
try { if(!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:type:syntax:Signature"), Reflection.getType(getChild_sig())))
  throw new SilverInternalError("Unification failed.");
      } catch(SilverException ex) {
        throw new TraceException("While constructing type of child 'sig' of production 'silver:compiler:extension:deprecation:funTypeLegacy'", ex);
      }
try { if(!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:RParen_t"), Reflection.getType(getChild__G_0())))
  throw new SilverInternalError("Unification failed.");
      } catch(SilverException ex) {
        throw new TraceException("While constructing type of child '_G_0' of production 'silver:compiler:extension:deprecation:funTypeLegacy'", ex);
      }
// Reached only when all four children unify; the production's result type is always TypeExpr.
return new BaseTypeRep("silver:compiler:definition:type:syntax:TypeExpr");
  }

  /**
   * Static setup for the table shared by every instance: the errors slot of the TypeExpr
   * synthesized table is created as a CAerrors collection only if empty, so a collection already
   * placed there keeps its existing pieces and this production's piece is appended to it.
   */
  static void initProductionAttributeDefinitions() {
    if(synthesizedAttributes[silver.compiler.definition.type.syntax.Init.silver_langutil_errors__ON__silver_compiler_definition_type_syntax_TypeExpr] == null) { synthesizedAttributes[silver.compiler.definition.type.syntax.Init.silver_langutil_errors__ON__silver_compiler_definition_type_syntax_TypeExpr] = new CAerrors(silver.compiler.definition.type.syntax.Init.silver_langutil_errors__ON__silver_compiler_definition_type_syntax_TypeExpr); }
    ((CollectionAttribute)synthesizedAttributes[silver.compiler.definition.type.syntax.Init.silver_langutil_errors__ON__silver_compiler_definition_type_syntax_TypeExpr]).addPiece(new Lazy() {
      @Override
      public final Object eval(final DecoratedNode context) {
        OriginContext originCtx = context.originCtx;
        // The contributed piece is a one-element list built with Pcons over nil: a wrn value whose
        // location comes from the same Pnew path used in evalForward and whose message asks the
        // user to remove the 'Function' keyword.
        return Pcons.invoke(new OriginContext(context.undecorate(), null), new Thunk(new Thunk.Evaluable<Object>() {@Override public final Object eval() {return new Pwrn(new OriginContext(context.undecorate(), null).makeNewConstructionOrigin(true), new Thunk(new Thunk.Evaluable<Object>() {@Override public final Object eval() {return ((Alocation) Util.uncheckedCast(Pnew.invoke(new OriginContext(context.undecorate(), null), context))).getAnno_silver_core_location();}})
, new StringCatter("'Function' keyword in types is no longer necessary. Remove it.")
);}})
, ConsCell.nil);}
});
  }

  /**
   * Runtime type manager entry for this production; reify turns a generic AST back into a node and
   * constructDirect builds one from already-evaluated arrays.
   */
  public static final class Prodleton extends RTTIManager.Prodleton<PfunTypeLegacy> {
    @Override
    public PfunTypeLegacy reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
      // Only enforced when Java assertions are enabled; the later Arrays.equals check rejects
      // mismatched annotation names in any case.
      assert annotationNames.length == annotationASTs.length;
      int ia_silver_core_location = 0;
      TypeRep givenType = new BaseTypeRep("silver:compiler:definition:type:syntax:TypeExpr");
      // The requested result type must unify with TypeExpr, so asking this production for, say, a
      // Signature fails with a SilverError naming both types.
      if (!TypeRep.unify(resultType, givenType)) {
        throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:extension:deprecation:funTypeLegacy AST.");
      }
      // Exactly four child ASTs are accepted; three or five raise a SilverError quoting the count
      // received.
      if (childASTs.length != 4) {
        throw new SilverError("Production silver:compiler:extension:deprecation:funTypeLegacy expected 4 child(ren), but got " + childASTs.length + ".");
      }
      // Arrays.equals compares length and order, so the annotation names must be exactly the
      // single location name, with no extras and no omission.
      String[] expectedAnnotationNames = {"silver:core:location"};
      if (!Arrays.equals(annotationNames, expectedAnnotationNames)) {
        throw new SilverError("Production silver:compiler:extension:deprecation:funTypeLegacy expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
      }

      // Each child is reified against its expected type in child order; a failure is wrapped in a
      // ChildReifyTraceException carrying the child name, the total of four and its index, and
      // stops the remaining children.
      Object childFunctionKeyword;
      try {
        childFunctionKeyword = Reflection.reify(rules, new BaseTypeRep("silver:compiler:extension:deprecation:Function_tkwd"), childASTs[i__G_3]);
      } catch (SilverException e) {
        throw new ChildReifyTraceException("silver:compiler:extension:deprecation:funTypeLegacy", "_G_3", 4, i__G_3, e);
      }
      Object childLeftParen;
      try {
        childLeftParen = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:LParen_t"), childASTs[i__G_2]);
      } catch (SilverException e) {
        throw new ChildReifyTraceException("silver:compiler:extension:deprecation:funTypeLegacy", "_G_2", 4, i__G_2, e);
      }
      Object childSig;
      try {
        childSig = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:type:syntax:Signature"), childASTs[i_sig]);
      } catch (SilverException e) {
        throw new ChildReifyTraceException("silver:compiler:extension:deprecation:funTypeLegacy", "sig", 4, i_sig, e);
      }
      Object childRightParen;
      try {
        childRightParen = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:RParen_t"), childASTs[i__G_0]);
      } catch (SilverException e) {
        throw new ChildReifyTraceException("silver:compiler:extension:deprecation:funTypeLegacy", "_G_0", 4, i__G_0, e);
      }
      Object aSilverCoreLocation;
      try {
        // Index 0 is used because the name check above guarantees that location is the only
        // annotation.
        aSilverCoreLocation = Reflection.reify(rules, new BaseTypeRep("silver:core:Location"), annotationASTs[0]);
      } catch (SilverException e) {
        throw new AnnotationReifyTraceException("silver:compiler:extension:deprecation:funTypeLegacy", "silver:core:location", e);
      }

      // Goes through the five-argument constructor, so the rebuilt node has a null origin.
      return new PfunTypeLegacy(childFunctionKeyword, childLeftParen, childSig, childRightParen, aSilverCoreLocation);
    }

    @Override
    public PfunTypeLegacy constructDirect(final Object[] children, final Object[] annos) {
      // Children are read positionally in the same order as the i_ constants, then the counter
      // restarts at 0 for the annotations array; arrays shorter than four children or one
      // annotation throw ArrayIndexOutOfBoundsException.
      int counter = 0;
      Object childFunctionKeyword = children[counter];
      counter++;
      Object childLeftParen = children[counter];
      counter++;
      Object childSig = children[counter];
      counter++;
      Object childRightParen = children[counter];
      counter++;
      counter = 0;
      Object aSilverCoreLocation = annos[counter];
      counter++;
      return new PfunTypeLegacy(childFunctionKeyword, childLeftParen, childSig, childRightParen, aSilverCoreLocation);
    }

    public String getName() { return "silver:compiler:extension:deprecation:funTypeLegacy"; }

    public RTTIManager.Nonterminalton<NTypeExpr> getNonterminalton() { return NTypeExpr.nonterminalton; }

    /**
     * Human-readable signature of the production, showing the quoted keyword and parentheses
     * around a Signature child.
     */
    public String getTypeUnparse() { return "top::TypeExpr ::= 'Function' '(' sig::Signature ')' "; }

    /**
     * Matches the four child indices and the length check in reify.
     */
    public int getChildCount() { return 4; }

    public int getAnnoCount() { return 1; }

    public String[] getOccursInh(){ return PfunTypeLegacy.occurs_inh; }

    public String[] getChildTypes() { return PfunTypeLegacy.childTypes; }

    public Lazy[][] getChildInheritedAttributes() {
      return PfunTypeLegacy.childInheritedAttributes;
    }
  }

  public RTTIManager.Prodleton<PfunTypeLegacy> getProdleton() {
    return prodleton;
  }

  /**
   * Single shared instance returned by getProdleton for every node of this production.
   */
  public static final RTTIManager.Prodleton<PfunTypeLegacy> prodleton = new Prodleton();

  public static final NodeFactory<NTypeExpr> factory = new Factory();

  public static final class Factory extends NodeFactory<NTypeExpr> {
    @Override
    public final NTypeExpr invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
      return new PfunTypeLegacy(children[0], children[1], children[2], children[3], annotations[0]);
    }

    @Override
    public final AppTypeRep getType() {
      // Curried type built from a FunctionTypeRep with 4 positional parameters and one named
      // parameter, location: it is applied in turn to the keyword, LParen, Signature and RParen
      // types, then to Location for the named slot, and finally to the TypeExpr result, giving six
      // nested applications in total.
      return new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(4, new String[]{"location"}), new BaseTypeRep("silver:compiler:extension:deprecation:Function_tkwd")), new BaseTypeRep("silver:compiler:definition:core:LParen_t")), new BaseTypeRep("silver:compiler:definition:type:syntax:Signature")), new BaseTypeRep("silver:compiler:definition:core:RParen_t")), new BaseTypeRep("silver:core:Location")), new BaseTypeRep("silver:compiler:definition:type:syntax:TypeExpr"));
    }

    @Override
    public final String toString() {
      return "silver:compiler:extension:deprecation:funTypeLegacy";
    }
  }

}
