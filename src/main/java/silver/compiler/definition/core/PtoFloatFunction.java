/*
 * Represents toFloat(e) as a node whose typerep is fixed and whose unparse wraps the operand's
 * unparse. Children are stored unforced and forced on first access. Index constants and getters
 * follow child position rather than the digits in their names, so getChild__G_3 reads position 0
 * and getChild__G_0 reads position 3. Attribute definitions live in static tables that
 * initProductionAttributeDefinitions fills and every instance shares. Prodleton delegates to the
 * static reify, which validates an AST before rebuilding the node, while Factory and
 * constructDirect build straight from arrays.
 */
package silver.compiler.definition.core;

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

import silver.core.Isilver_core_Semigroup_String;
import silver.core.NAST;
import silver.core.NOriginInfo;

/**
 * Production node for the expression form toFloat(e); its four children are keyword, left paren,
 * the operand expression and right paren, in that order. It never forwards.
 */
public final class PtoFloatFunction extends NExpr {
  /**
   * These constants index positions for getChild and childDecoratedSynthesizedLazy. i_e is 2 and
   * is the one the unparse definition uses; i__G_3 names position 0 and i__G_0 names position 3.
   */
  public static final int i__G_3 = 0;
  public static final int i__G_2 = 1;
  public static final int i_e = 2;
  public static final int i__G_0 = 3;
  /**
   * Holds Class objects per position. The Prodleton reports childTypeNames instead, which names
   * only the Expr child.
   */
  public static final Class<?>[] childTypes = {
    TToFloat_kwd.class,
    TLParen_t.class,
    NExpr.class,
    TRParen_t.class
  };
  // Local attribute occurrence data
  public static final int num_local_attrs = Init.count_local__ON__silver_compiler_definition_core_toFloatFunction;
  public static final String[] occurs_local = new String[num_local_attrs];
  // Attribute slots arrays
  public static final Lazy[] forwardInheritedAttributes = new Lazy[NExpr.num_inh_attrs];
  /**
   * These arrays are static; initProductionAttributeDefinitions fills the unparse and typerep
   * slots here and the isRoot slot in the operand's row.
   */
  public static final Lazy[] synthesizedAttributes = new Lazy[NExpr.num_syn_attrs];
  // Inherited attribute slot arrays
  public static final Lazy[][] childInheritedAttributes = new Lazy[4][];
  static { childInheritedAttributes[2] = new Lazy[NExpr.num_inh_attrs]; }
  public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
  public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
  // Child storage
  private Object child_toFloatKwd;
  private Object child_lParen;
  private Object child_e;
  private Object child_rParen;
  /**
   * Stores the four children as given, possibly unevaluated, and passes the location to the
   * superclass. Each field is replaced by its forced value the first time its getter runs.
   */
  public PtoFloatFunction(final Object c_toFloatKwd, final Object c_lParen, final Object c_e, final Object c_rParen, final Object a_silver_core_location) {
    super(a_silver_core_location);
    this.child_toFloatKwd = c_toFloatKwd;
    this.child_lParen = c_lParen;
    this.child_e = c_e;
    this.child_rParen = c_rParen;
  }

  /**
   * Builds a node with the same children and location as the public constructor.
   */
  public static PtoFloatFunction rtConstruct(final NOriginInfo originInfo, final Object c_toFloatKwd, final Object c_lParen, final Object c_e, final Object c_rParen, final Object a_silver_core_location) {
    return new PtoFloatFunction(c_toFloatKwd, c_lParen, c_e, c_rParen, a_silver_core_location);
  }

  /**
   * Util.demand forces the stored value and the assignment caches it in the field, so the cast and
   * return see the forced object. The other three getters repeat this pattern.
   */
  public final TToFloat_kwd getChild__G_3() {
    return (TToFloat_kwd) (child_toFloatKwd = Util.demand(child_toFloatKwd));
  }

  public final TLParen_t getChild__G_2() {
    return (TLParen_t) (child_lParen = Util.demand(child_lParen));
  }

  public final NExpr getChild_e() {
    return (NExpr) (child_e = Util.demand(child_e));
  }

  public final TRParen_t getChild__G_0() {
    return (TRParen_t) (child_rParen = Util.demand(child_rParen));
  }

  /**
   * Indices 0 to 3 map to positions in order; any other index falls out of the switch and yields
   * null.
   */
  public Object getChild(final int index) {
    switch (index) {
      case 0: return getChild__G_3();
      case 1: return getChild__G_2();
      case 2: return getChild_e();
      case 3: return getChild__G_0();
    }
    return null;
  }

  /**
   * Returns the fields as stored, which may still be unforced.
   */
  public Object getChildLazy(final int index) {
    switch (index) {
      case 0: return child_toFloatKwd;
      case 1: return child_lParen;
      case 2: return child_e;
      case 3: return child_rParen;
    }
    return null;
  }

  public final int getNumberOfChildren() {
    return 4;
  }

  public Lazy getSynthesized(final int index) {
    return synthesizedAttributes[index];
  }

  public Lazy[] getLocalInheritedAttributes(final int index) {
    return localInheritedAttributes[index];
  }

  public Lazy[] getChildInheritedAttributes(final int index) {
    return childInheritedAttributes[index];
  }

  /**
   * Returns false. evalForward only throws, so a caller that checks this first never reaches it.
   */
  @Override
  public boolean hasForward() {
    return false;
  }

  public Node evalForward(final DecoratedNode dn) {
    throw new SilverInternalError("Production silver:compiler:definition:core:toFloatFunction erroneously claimed to forward");
  }

  public Lazy getForwardInheritedAttributes(final int index) {
    return forwardInheritedAttributes[index];
  }

  public Lazy getLocal(final int index) {
    return localAttributes[index];
  }

  public final int getNumberOfLocalAttrs() { return num_local_attrs; }

  public final String getNameOfLocalAttr(final int i) {
    return occurs_local[i];
  }

  public String getName() { return "silver:compiler:definition:core:toFloatFunction"; }

  /**
   * Unifies each child's runtime type with its declared type in position order, forcing every
   * child. A mismatch becomes a TraceException naming the child. The returned type is Expr
   * regardless of the children.
   */
  public final TypeRep getType() {
    try {
      if (!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:ToFloat_kwd"), Reflection.getType(getChild__G_3()))) { throw new SilverInternalError("Unification failed."); }
    } catch(SilverException e) { throw new TraceException("While constructing type of child '_G_3' of production 'silver:compiler:definition:core:toFloatFunction'", e); }
    try {
      if (!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:LParen_t"), Reflection.getType(getChild__G_2()))) { throw new SilverInternalError("Unification failed."); }
    } catch(SilverException e) { throw new TraceException("While constructing type of child '_G_2' of production 'silver:compiler:definition:core:toFloatFunction'", e); }
    try {
      if (!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:Expr"), Reflection.getType(getChild_e()))) { throw new SilverInternalError("Unification failed."); }
    } catch(SilverException e) { throw new TraceException("While constructing type of child 'e' of production 'silver:compiler:definition:core:toFloatFunction'", e); }
    try {
      if (!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:RParen_t"), Reflection.getType(getChild__G_0()))) { throw new SilverInternalError("Unification failed."); }
    } catch(SilverException e) { throw new TraceException("While constructing type of child '_G_0' of production 'silver:compiler:definition:core:toFloatFunction'", e); }
  return new BaseTypeRep("silver:compiler:definition:core:Expr");
  }

  static void initProductionAttributeDefinitions() {
    synthesizedAttributes[Init.silver_langutil_unparse__ON__silver_compiler_definition_core_Expr] = new Lazy() {
      @Override
      public final Object eval(final DecoratedNode context) {
        OriginContext originCtx = context.originCtx;
        // The unparse is built as "toFloat(" + (e.unparse + ")"). The inner append is wrapped in
        // a Thunk, so the operand's unparse is only computed when the string is demanded. For
        // operand "x" the result is "toFloat(x)".
        return (StringCatter) new Isilver_core_Semigroup_String().getMember_append().invoke(new OriginContext(context.undecorate(), null), new Object[]{new StringCatter("toFloat("),new Thunk<StringCatter>(new Thunk.Evaluable<StringCatter>() {
          @Override
          public final StringCatter eval() {
            // The operand's unparse is read through i_e. Changing i_e away from 2 would make this
            // read a token child instead of the operand.
            return (StringCatter) new Isilver_core_Semigroup_String().getMember_append().invoke(new OriginContext(context.undecorate(), null), new Object[]{context.childDecoratedSynthesizedLazy(i_e,Init.silver_langutil_unparse__ON__silver_compiler_definition_core_Expr),new StringCatter(")")}, null);
          }
        }
        )}, null);
      }
    }
    ;
    synthesizedAttributes[Init.silver_compiler_definition_type_typerep__ON__silver_compiler_definition_core_Expr] = new Lazy() {
      @Override
      public final Object eval(final DecoratedNode context) {
        OriginContext originCtx = context.originCtx;
        // The result type is always Float and does not depend on the operand's typerep.
        return new silver.compiler.definition.type.PfloatType();
      }
    }
    ;
    // Row 2 was allocated in the static block, so this store succeeds. It marks the operand as not
    // being the root expression.
    childInheritedAttributes[2][Init.silver_compiler_definition_core_isRoot__ON__silver_compiler_definition_core_Expr] = new Lazy() {
      @Override
      public final Object eval(final DecoratedNode context) {
        OriginContext originCtx = context.originCtx;
        return false;
      }
    }
    ;
  }

  /**
   * Validation happens before any child is reified. expectedType must unify with Expr, exactly
   * four children are required, and annotationNames must equal the single name
   * silver:core:location in both order and length.
   */
  public static PtoFloatFunction reify(NAST origAST, ConsCell locals, TypeRep expectedType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
    assert annotationNames.length == annotationASTs.length;
    int ia_location = 0;

    // Check expected type matches the definition
    TypeRep t = new BaseTypeRep("silver:compiler:definition:core:Expr");
    if (!TypeRep.unify(expectedType, t)) {
      throw new SilverError("reify is constructing " + expectedType.toString() + ", but found " + t.toString() + " production silver:compiler:definition:core:toFloatFunction AST.");
    }
    // Check correct number of children
    if (childASTs.length != 4) {
      throw new SilverError("Production silver:compiler:definition:core:toFloatFunction expected 4 child(ren), but got " + childASTs.length + ".");
    }
    // Check if the annotations are correct
    String[] expectedAnnotations = {"silver:core:location"};
    if (!Arrays.equals(annotationNames, expectedAnnotations)) {
      throw new SilverError("Production silver:compiler:definition:core:toFloatFunction expected " + Util.namesToString(expectedAnnotations, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
    }
    // Reify each child
    Object c_toFloatKwd = null, c_lParen = null, c_e = null, c_rParen = null;
    // child _G_3
    try {
      // Each child is reified against its declared type in position order. Failures are rethrown
      // with the child's name, the child count and its position.
      c_toFloatKwd = Reflection.reify(locals, new BaseTypeRep("silver:compiler:definition:core:ToFloat_kwd"), childASTs[0]);
    } catch(SilverException e) {
      throw new ChildReifyTraceException("silver:compiler:definition:core:toFloatFunction", "_G_3", childASTs.length, 0, e);
    }
    // child _G_2
    try {
      c_lParen = Reflection.reify(locals, new BaseTypeRep("silver:compiler:definition:core:LParen_t"), childASTs[1]);
    } catch(SilverException e) {
      throw new ChildReifyTraceException("silver:compiler:definition:core:toFloatFunction", "_G_2", childASTs.length, 1, e);
    }
    // child e
    try {
      c_e = Reflection.reify(locals, new BaseTypeRep("silver:compiler:definition:core:Expr"), childASTs[2]);
    } catch(SilverException e) {
      throw new ChildReifyTraceException("silver:compiler:definition:core:toFloatFunction", "e", childASTs.length, 2, e);
    }
    // child _G_0
    try {
      c_rParen = Reflection.reify(locals, new BaseTypeRep("silver:compiler:definition:core:RParen_t"), childASTs[3]);
    } catch(SilverException e) {
      throw new ChildReifyTraceException("silver:compiler:definition:core:toFloatFunction", "_G_0", childASTs.length, 3, e);
    }
    // Reify the location annotation
    Object annotation_silver_core_location = null;
    try {
      // The location annotation is reified last, as a Location. The earlier name check ensures
      // that index 0 holds the location.
      annotation_silver_core_location = Reflection.reify(locals, new BaseTypeRep("silver:core:Location"), annotationASTs[0]);
    } catch(SilverException e) {
      throw new AnnotationReifyTraceException("silver:compiler:definition:core:toFloatFunction", "silver:core:location", e);
    }
    return new PtoFloatFunction(c_toFloatKwd, c_lParen, c_e, c_rParen, annotation_silver_core_location);
  }

  public static final class Factory extends NodeFactory<NExpr> {
    @Override
    public final NExpr invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
      // Takes children 0 to 3 and annotations[0] by position, the same mapping as constructDirect.
      return new PtoFloatFunction(children[0], children[1], children[2], children[3], annotations[0]);
    }

    @Override
    public final AppTypeRep getType() {
      // The curried type is a four-child function with annotation location, applied to the four
      // child types in order, then to Location, then to the Expr result.
      return new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(4, new String[]{"location"}), new BaseTypeRep("silver:compiler:definition:core:ToFloat_kwd")), new BaseTypeRep("silver:compiler:definition:core:LParen_t")), new BaseTypeRep("silver:compiler:definition:core:Expr")), new BaseTypeRep("silver:compiler:definition:core:RParen_t")), new BaseTypeRep("silver:core:Location")), new BaseTypeRep("silver:compiler:definition:core:Expr"));
    }

    @Override
    public final String toString() { return "silver:compiler:definition:core:toFloatFunction"; }
  }

  public static final NodeFactory<NExpr> factory = new Factory();

	/** The child each inherited attribute of Expr is given to: e, at index 2. */
	private static final String[] childTypeNames = { null, null, "silver:compiler:definition:core:Expr", null };
	/**
	 * This single shared instance serves runtime reflection for this production.
	 */
	public static final RTTIManager.Prodleton<PtoFloatFunction> prodleton = new Prodleton();

	public static final class Prodleton extends RTTIManager.Prodleton<PtoFloatFunction> {
		/**
		 * Delegates to the static reify above, so both entry points share one set of checks.
		 */
		public PtoFloatFunction reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annoNames, final NAST[] annoASTs) {
			return PtoFloatFunction.reify(origAST, rules, resultType, childASTs, annoNames, annoASTs);
		}
		/**
		 * Does not check lengths, so arrays that are too short throw
		 * ArrayIndexOutOfBoundsException.
		 */
		public PtoFloatFunction constructDirect(final Object[] children, final Object[] annos) {
			return new PtoFloatFunction(children[0], children[1], children[2], children[3], annos[0]);
		}
		public String getName() {
			return "silver:compiler:definition:core:toFloatFunction";
		}
		public RTTIManager.Nonterminalton<NExpr> getNonterminalton() {
			return NExpr.nonterminalton;
		}
		public String getTypeUnparse() {
			return "top::Expr ::= 'toFloat' '(' e::Expr ')' ";
		}
		/**
		 * Must agree with the four positions and the single annotation that reify and the factory
		 * use.
		 */
		public int getChildCount() {
			return 4;
		}
		public int getAnnoCount() {
			return 1;
		}
		/**
		 * Reports the inherited attribute names of the Expr nonterminal as a whole.
		 */
		public String[] getOccursInh() {
			return NExpr.occurs_inh;
		}
		public String[] getChildTypes() {
			return childTypeNames;
		}
		public Lazy[][] getChildInheritedAttributes() {
			return childInheritedAttributes;
		}
	}
}
