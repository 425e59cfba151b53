/*
 * Models the Expr syntax `'toInt' '(' e ')'` as a node with four lazily demanded children
 * (keyword, open paren, e, close paren) and a location. Evaluation forwards to a toInteger node:
 * it gets fresh `toInteger`, `(` and `)` tokens with a bogus location, and child e is reused
 * undecorated, so attributes not defined here come from that forward.
 * initProductionAttributeDefinitions fills static tables shared by all instances with two things:
 * an unparse that rebuilds `toInt(...)`, and a deprecation warning appended to the errors
 * collection. reify, Factory and Prodleton are further ways to build the node, from an AST or from
 * arrays of children and annotations.
 */
package silver.compiler.definition.core;

import common.Lazy;
import common.RTTIManager;
import common.AppTypeRep;
import common.BaseTypeRep;
import common.ConsCell;
import common.FunctionTypeRep;
import common.Node;
import common.NodeFactory;
import common.OriginContext;
import common.Reflection;
import common.StringCatter;
import common.TypeRep;
import common.Util;
import common.exceptions.SilverException;
import common.exceptions.SilverInternalError;
import common.exceptions.TraceException;

import silver.core.Isilver_core_Semigroup_String;
import silver.core.NAST;
import silver.core.NOriginInfo;
import silver.core.PbogusLoc;
import silver.core.Pcons;
import silver.core.Pnew;
import silver.langutil.CAerrors;
import silver.langutil.Pwrn;

public final class PtoIntFunction extends NExpr {
/**
 * Child positions, matching the cases of getChild and getChildLazy: keyword 0, open paren 1, e 2,
 * close paren 3.
 */
public static final int i__G_3 = 0;
public static final int i__G_2 = 1;
public static final int i_e = 2;
public static final int i__G_0 = 3;
  /**
   * Order must match the constructor's child arguments and the indices used by getChild.
   */
  public static final Class<?>[] childTypes = {TToInt_kwd.class,TLParen_t.class,NExpr.class,TRParen_t.class};
public static final int num_local_attrs = Init.count_local__ON__silver_compiler_definition_core_toIntFunction;
  /**
   * Sized by the local-attribute count; getNameOfLocalAttr reads it by index.
   */
  public static final String[] occurs_local = new String [PtoIntFunction.num_local_attrs];

  /**
   * These attribute tables are static, so one table serves every instance and is indexed by the
   * attribute numbers held in Init.
   */
  public static final common.Lazy[] forwardInheritedAttributes = new common.Lazy[NExpr.num_inh_attrs];
  public static final common.Lazy[] synthesizedAttributes = new common.Lazy[NExpr.num_syn_attrs];
  /**
   * One row per child, but only row 2 is allocated below, so getChildInheritedAttributes returns
   * null for keys 0, 1 and 3.
   */
  public static final common.Lazy[][] childInheritedAttributes = new common.Lazy[4][];
  public static final common.Lazy[] localAttributes = new common.Lazy[PtoIntFunction.num_local_attrs];
  public static final common.Lazy[][] localInheritedAttributes = new common.Lazy[PtoIntFunction.num_local_attrs][];

  static {
    // Only child e is a nonterminal, so it is the only child that receives inherited attributes.
    PtoIntFunction.childInheritedAttributes[2] = new common.Lazy[NExpr.num_inh_attrs];
  }


  /**
   * Each child field holds either a thunk or an already evaluated value until a getter demands it.
   */
  private Object child_tToInt;
  private Object child_lParen;
  private Object child_e;
  private Object child_rParen;


  /**
   * The location annotation is passed to the superclass; the four children are stored as given,
   * unevaluated.
   */
  public PtoIntFunction(final Object tToInt, final Object lParen, final Object e, final Object rParen, final Object location) {
    super(location);
    this.child_tToInt = tToInt;
    this.child_lParen = lParen;
    this.child_e = e;
    this.child_rParen = rParen;
  }

  /**
   * The origin argument is not used; the result is the same as calling the constructor directly.
   */
  public static PtoIntFunction rtConstruct(final NOriginInfo origin, final Object tToInt, final Object lParen, final Object e, final Object rParen, final Object location) {
    PtoIntFunction result = new PtoIntFunction(tToInt, lParen, e, rParen, location);
    return result;
  }

  // demanded children replace their thunks
  public final TToInt_kwd getChild__G_3() {
    // Writing the demanded value back means the thunk runs at most once per getter; the cast
    // throws if the child has the wrong type.
    return (TToInt_kwd)(child_tToInt = Util.demand(child_tToInt));
  }

  public final TLParen_t getChild__G_2() {
    return (TLParen_t)(child_lParen = Util.demand(child_lParen));
  }

  public final NExpr getChild_e() {
    return (NExpr)(child_e = Util.demand(child_e));
  }

  public final TRParen_t getChild__G_0() {
    return (TRParen_t)(child_rParen = Util.demand(child_rParen));
  }

  /**
   * Forces the requested child; any index outside 0 to 3 yields null rather than throwing.
   */
  public Object getChild(final int index) {
    switch (index) {
      case 0: return this.getChild__G_3();
      case 1: return this.getChild__G_2();
      case 2: return this.getChild_e();
      case 3: return this.getChild__G_0();
      default: return null;
    }
  }

  /**
   * Returns the stored field as is, which may still be an unevaluated thunk, so calling this does
   * not trigger evaluation.
   */
  public Object getChildLazy(final int index) {
    switch (index) {
      case 0: return this.child_tToInt;
      case 1: return this.child_lParen;
      case 2: return this.child_e;
      case 3: return this.child_rParen;
      default: return null;
    }
  }

  public final int getNumberOfChildren() {
    return 4;
  }

  /**
   * Yields null for any attribute that has no equation set in the shared table.
   */
  public common.Lazy getSynthesized(final int index) {
    return PtoIntFunction.synthesizedAttributes[index];
  }
  public common.Lazy[] getLocalInheritedAttributes(final int key) {
    return PtoIntFunction.localInheritedAttributes[key];
  }
  public common.Lazy[] getChildInheritedAttributes(final int key) {
    return PtoIntFunction.childInheritedAttributes[key];
  }
  @Override
  public boolean hasForward() {
    // Returning true makes evalForward the source of any attribute this production does not define
    // itself.
    return true;
  }

  /**
   * Each argument is a thunk, so nothing is built until the forward tree demands it. The new
   * tokens carry a bogus location, and child 2 is passed in undecorated form through
   * transformUndecorate. The location is taken from the location annotation of Pnew applied to
   * this decorated node.
   */
  public Node evalForward(final common.DecoratedNode context) {
    return new PtoIntegerFunction(new common.Thunk<Object>(new common.Thunk.Evaluable<Object>(){public final Object eval(){return new TToInteger_kwd(new StringCatter("toInteger"), PbogusLoc.invoke(new OriginContext(context.undecorate(), null)));}}), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>(){public final Object eval(){return new TLParen_t(new StringCatter("("), PbogusLoc.invoke(new OriginContext(context.undecorate(), null)));}}), common.Thunk.<Object, Object>transformUndecorate(context.childDecoratedLazy(2)), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>(){public final Object eval(){return new TRParen_t(new StringCatter(")"), PbogusLoc.invoke(new OriginContext(context.undecorate(), null)));}}), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>(){public final Object eval(){return ((NExpr)Pnew.invoke(new OriginContext(context.undecorate(), null), context)).getAnno_silver_core_location();}}));
  }
  /**
   * Indexed by Expr inherited-attribute number.
   */
  public common.Lazy getForwardInheritedAttributes(final int index) {
    return PtoIntFunction.forwardInheritedAttributes[index];
  }

  public common.Lazy getLocal(final int key) {
    return PtoIntFunction.localAttributes[key];
  }
  public final int getNumberOfLocalAttrs() {
    return PtoIntFunction.num_local_attrs;
  }
  public final String getNameOfLocalAttr(final int index) {
    return PtoIntFunction.occurs_local[index];
  }

  public String getName() {
    return "silver:compiler:definition:core:toIntFunction";
  }

  /**
   * Forces all four children and unifies each one with its declared base type. A failure on, say,
   * e raises a TraceException naming child 'e', and only if every check passes is the Expr type
   * returned.
   */
  public final TypeRep getType() {
    try {
      if (!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:ToInt_kwd"), Reflection.getType(this.getChild__G_3()))) {throw new SilverInternalError("Unification failed.");}
    } catch (SilverException e) {
      throw new TraceException("While constructing type of child '_G_3' of production 'silver:compiler:definition:core:toIntFunction'", e);
    }
    try {
      if (!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:LParen_t"), Reflection.getType(this.getChild__G_2()))) {throw new SilverInternalError("Unification failed.");}
    } catch (SilverException e) {
      throw new TraceException("While constructing type of child '_G_2' of production 'silver:compiler:definition:core:toIntFunction'", e);
    }
    try {
      if (!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:Expr"), Reflection.getType(this.getChild_e()))) {throw new SilverInternalError("Unification failed.");}
    } catch (SilverException e) {
      throw new TraceException("While constructing type of child 'e' of production 'silver:compiler:definition:core:toIntFunction'", e);
    }
    try {
      if (!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:RParen_t"), Reflection.getType(this.getChild__G_0()))) {throw new SilverInternalError("Unification failed.");}
    } catch (SilverException e) {
      throw new TraceException("While constructing type of child '_G_0' of production 'silver:compiler:definition:core:toIntFunction'", e);
    }
    return new BaseTypeRep("silver:compiler:definition:core:Expr");
  }
  static void initProductionAttributeDefinitions() {
    // Unparse joins "toInt(" with a thunk that appends ")" to e's unparse, so if e unparses to "x
    // + 1" the result is "toInt(x + 1)".
    PtoIntFunction.synthesizedAttributes[Init.silver_langutil_unparse__ON__silver_compiler_definition_core_Expr] = new common.Lazy() { public final Object eval(final common.DecoratedNode context) {final OriginContext originCtx = context.originCtx; return (StringCatter)new Isilver_core_Semigroup_String().getMember_append().invoke(new OriginContext(context.undecorate(), null), new Object[] {new StringCatter("toInt("), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>(){public final Object eval(){return (StringCatter)new Isilver_core_Semigroup_String().getMember_append().invoke(new OriginContext(context.undecorate(), null), new Object[] {context.childDecoratedSynthesizedLazy(2, Init.silver_langutil_unparse__ON__silver_compiler_definition_core_Expr), new StringCatter(")")}, null);}})}, null);} };
    // The errors collection is created only when the slot is empty, so this production's piece is
    // added to an existing CAerrors rather than replacing it. The piece is a one-element list
    // holding a warning located at the keyword child's location.
    if (PtoIntFunction.synthesizedAttributes[Init.silver_langutil_errors__ON__silver_compiler_definition_core_Expr] == null) {
      ((Object[])PtoIntFunction.synthesizedAttributes)[Init.silver_langutil_errors__ON__silver_compiler_definition_core_Expr] = new CAerrors(Init.silver_langutil_errors__ON__silver_compiler_definition_core_Expr);
    }
    ((common.CollectionAttribute)PtoIntFunction.synthesizedAttributes[Init.silver_langutil_errors__ON__silver_compiler_definition_core_Expr]).addPiece(new common.Lazy() { public final Object eval(final common.DecoratedNode context) {final OriginContext originCtx = context.originCtx; return Pcons.invoke(new OriginContext(context.undecorate(), null), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>(){public final Object eval(){return new Pwrn(new OriginContext(context.undecorate(), null).makeNewConstructionOrigin(true), ((TToInt_kwd)context.childAsIs(0)).location, new StringCatter("'toInt' is deprecated syntax, please use 'toInteger' instead."));}}), ConsCell.nil);} });
  }

  /**
   * Rebuilds the node from an AST. It first checks the result type, the child count and the
   * annotation names, then reifies each child in order, and any failure is rethrown with the
   * production name, child name, child count and index.
   */
  public static PtoIntFunction reify(final NAST origAST, final common.ConsCell rules, final common.TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
    assert annotationNames.length == annotationASTs.length;
    // Index 0 is correct because the name check below admits only the single location annotation.
    int locationIndex = 0;
    // verify the AST's root type is the correct class type.
    common.TypeRep givenType = new BaseTypeRep("silver:compiler:definition:core:Expr");
    // Fails if the requested result type cannot unify with Expr, for example when a caller expects
    // a different nonterminal.
    if (!common.TypeRep.unify(resultType, givenType)) {throw new common.exceptions.SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:definition:core:toIntFunction AST.");};
    // Exactly four child ASTs are required; three or five both raise an error.
    if (childASTs.length != 4) { throw new common.exceptions.SilverError("Production silver:compiler:definition:core:toIntFunction expected 4 child(ren), but got " + childASTs.length + "."); };
    {
      String[] expectedNames = {"silver:core:location"};
      // Arrays.equals demands exactly one name, "silver:core:location", so a missing annotation or
      // an extra one is rejected.
      if (!java.util.Arrays.equals(annotationNames, expectedNames)) {
        throw new common.exceptions.SilverError("Production silver:compiler:definition:core:toIntFunction expected " + common.Util.namesToString(expectedNames, "no") + " annotation(s), but got " + common.Util.namesToString(annotationNames, "none") + ".");
      }
    }
    // reify each child and the annotation from the incoming AST
    Object tToInt = null;
    try {
      // The keyword child must reify as ToInt_kwd; an error here is reported as index 0 of 4.
      tToInt = common.Reflection.reify(rules, new common.BaseTypeRep("silver:compiler:definition:core:ToInt_kwd"), childASTs[0]);
    } catch (common.exceptions.SilverException s) {
      throw new common.exceptions.ChildReifyTraceException("silver:compiler:definition:core:toIntFunction", "_G_3", 4, 0, s);
    }
    Object lParen = null;
    try {
      lParen = common.Reflection.reify(rules, new common.BaseTypeRep("silver:compiler:definition:core:LParen_t"), childASTs[1]);
    } catch (common.exceptions.SilverException s) {
      throw new common.exceptions.ChildReifyTraceException("silver:compiler:definition:core:toIntFunction", "_G_2", 4, 1, s);
    }
    Object e = null;
    try {
      // Child e must reify as an Expr; a failure is reported under the name "e" at index 2.
      e = common.Reflection.reify(rules, new common.BaseTypeRep("silver:compiler:definition:core:Expr"), childASTs[2]);
    } catch (common.exceptions.SilverException s) {
      throw new common.exceptions.ChildReifyTraceException("silver:compiler:definition:core:toIntFunction", "e", 4, 2, s);
    }
    Object rParen = null;
    try {
      rParen = common.Reflection.reify(rules, new common.BaseTypeRep("silver:compiler:definition:core:RParen_t"), childASTs[3]);
    } catch (common.exceptions.SilverException s) {
      throw new common.exceptions.ChildReifyTraceException("silver:compiler:definition:core:toIntFunction", "_G_0", 4, 3, s);
    }
    Object location = null;
    try {
      // The annotation is reified as a Location from its AST at locationIndex.
      location = common.Reflection.reify(rules, new common.BaseTypeRep("silver:core:Location"), annotationASTs[locationIndex]);
    } catch (common.exceptions.SilverException s) {
      throw new common.exceptions.AnnotationReifyTraceException("silver:compiler:definition:core:toIntFunction", "silver:core:location", s);
    }
    // Here the children are already reified values, not thunks, so the getters return them without
    // further evaluation.
    PtoIntFunction result = new PtoIntFunction(tToInt, lParen, e, rParen, location);
    return result;
  }

  public static final NodeFactory<NExpr> factory = new Factory();

  public static final class Factory extends common.NodeFactory<NExpr> {
    public Factory() {}
    /**
     * The origin context is ignored; children must hold at least four entries in declaration order
     * and annotations at least one, or the array access throws.
     */
    public final NExpr invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
      return new PtoIntFunction(children[0], children[1], children[2], children[3], annotations[0]);
    }
    public final AppTypeRep getType() {
      // Curried constructor type: a function of four children with the named annotation
      // "location", applied in turn to the four child types and Location, with result Expr.
      return new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(4, new String[]{"location"}), new BaseTypeRep("silver:compiler:definition:core:ToInt_kwd")), new BaseTypeRep("silver:compiler:definition:core:LParen_t")), new BaseTypeRep("silver:compiler:definition:core:Expr")), new BaseTypeRep("silver:compiler:definition:core:RParen_t")), new BaseTypeRep("silver:core:Location")), new BaseTypeRep("silver:compiler:definition:core:Expr"));
    }
    public final String toString() {
      return "silver:compiler:definition:core:toIntFunction";
    }
  }

	/** The child each inherited attribute of Expr is given to: e, at index 2. */
	private static final String[] childTypeNames = { null, null, "silver:compiler:definition:core:Expr", null };
	/**
	 * Shared runtime descriptor that exposes reification, direct construction and metadata for
	 * this production.
	 */
	public static final RTTIManager.Prodleton<PtoIntFunction> prodleton = new Prodleton();

	public static final class Prodleton extends RTTIManager.Prodleton<PtoIntFunction> {
		/**
		 * Delegates to the static reify, so both paths perform the same checks.
		 */
		public PtoIntFunction reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annoNames, final NAST[] annoASTs) {
			return PtoIntFunction.reify(origAST, rules, resultType, childASTs, annoNames, annoASTs);
		}
		public PtoIntFunction constructDirect(final Object[] children, final Object[] annos) {
			// Builds the node the same way as Factory.invoke, without any type or count checks.
			return new PtoIntFunction(children[0], children[1], children[2], children[3], annos[0]);
		}
		public String getName() {
			return "silver:compiler:definition:core:toIntFunction";
		}
		public RTTIManager.Nonterminalton<NExpr> getNonterminalton() {
			return NExpr.nonterminalton;
		}
		public String getTypeUnparse() {
			// Readable signature of the production, with child e as the only named child.
			return "top::Expr ::= 'toInt' '(' e::Expr ')' ";
		}
		public int getChildCount() {
			return 4;
		}
		public int getAnnoCount() {
			// Agrees with reify's check, which accepts only the location annotation.
			return 1;
		}
		public String[] getOccursInh() {
			return NExpr.occurs_inh;
		}
		public String[] getChildTypes() {
			// Only index 2 is non-null, matching e as the only nonterminal child.
			return childTypeNames;
		}
		public Lazy[][] getChildInheritedAttributes() {
			// Returns the shared static table itself, in which only row 2 is allocated.
			return childInheritedAttributes;
		}
	}
}
