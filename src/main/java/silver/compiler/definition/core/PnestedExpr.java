/*
 * Builds and evaluates the tree node for a parenthesized expression. The three children are stored
 * as given, possibly as unevaluated thunks, and the typed getters demand them and write the result
 * back into the field. Every attribute table is static and shared by all instances.
 * initProductionAttributeDefinitions fills the single unparse entry, and it must run before
 * unparse is asked of a decorated node. Decoration forwards to the inner expression, while unparse
 * keeps the parentheses. Prodleton rebuilds a node from an AST with type, arity and annotation
 * checks, or directly from arrays, and Factory builds one from arrays and reports its curried
 * type.
 */
package silver.compiler.definition.core;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.ConsCell;
import common.DecoratedNode;
import common.FunctionTypeRep;
import common.Node;
import common.NodeFactory;
import common.RTTIManager;
import common.Reflection;
import common.StringCatter;
import common.TypeRep;
import common.exceptions.SilverError;
import common.exceptions.SilverException;
import common.exceptions.SilverInternalError;

import silver.core.NAST;
import silver.core.NOriginInfo;

/**
 * Node for a parenthesized expression '(' e ')'. It forwards to the inner expression, so any
 * attribute not defined here is answered by e.
 */
public final class PnestedExpr extends NExpr {
  /**
   * Child positions are the left paren at 0, e at 1 and the right paren at 2. They match the
   * getChild switch, the childTypes order and the array order that constructDirect and
   * Factory.invoke read.
   */
  public static final int i__G_2 = 0;
public static final int i_e = 1;
public static final int i__G_0 = 2;
/**
 * The two paren terminals have null child types. Only child 1, the Expr, is a nonterminal.
 */
public static final String childTypes[] = {null, "silver:compiler:definition:core:Expr", null};
/**
 * The local attribute count comes from Init. The local name, value and inherited tables below are
 * all sized by it, so a local key must be below this count.
 */
public static final int num_local_attrs = Init.count_local__ON__silver_compiler_definition_core_nestedExpr;
public static final String[] occurs_local = new String[num_local_attrs];
/**
 * These are sized from NExpr's inherited and synthesized counts, so the Expr attribute indices
 * from Init address these arrays directly.
 */
public static final common.Lazy[] forwardInheritedAttributes = new common.Lazy[num_inh_attrs];
public static final common.Lazy[] synthesizedAttributes = new common.Lazy[num_syn_attrs];
/**
 * There is one row per child. The rows for 0 and 2 stay null, so getChildInheritedAttributes
 * returns null for the paren positions.
 */
public static final common.Lazy[][] childInheritedAttributes = new common.Lazy[3][];
public static final common.Lazy[] localAttributes = new common.Lazy[num_local_attrs];
public static final common.Lazy[][] localInheritedAttributes = new common.Lazy[num_local_attrs][];
public static final int[] childInhContextTypeVars = new int[] {-1, -1, -1};
public static final int[] localInhContextTypeVars = new int[num_local_attrs];

static {
  // Only e, at index 1, gets an inherited-attribute table. The paren tokens are terminals and
  // receive no inherited attributes.
  childInheritedAttributes[1] = new common.Lazy[NExpr.num_inh_attrs];
}

  /**
   * Each child field starts as whatever the constructor got, and its getter overwrites it with the
   * demanded value, so getChildLazy may return either form.
   */
  private Object leftParen;
  private Object e;
  private Object rightParen;

  public PnestedExpr(final NOriginInfo origin, final Object leftParen, final Object e, final Object rightParen, final Object location) {
    super(location);
    this.leftParen = leftParen;
    this.e = e;
    this.rightParen = rightParen;
  }

  /**
   * Delegates with a null origin. Factory.invoke, reify and constructDirect all build nodes
   * through this constructor.
   */
  public PnestedExpr(final Object leftParen, final Object e, final Object rightParen, final Object location) {
    this(null, leftParen, e, rightParen, location);
  }

  /**
   * Casts the demanded value to TLParen_t, so a child of another type fails here with a
   * ClassCastException rather than at construction.
   */
  public final TLParen_t getChild__G_2() {
                                              TLParen_t result = (TLParen_t) common.Util.demand(leftParen);
                        leftParen = result;
                        return result;
  }

  public final NExpr getChild_e() {
                                              // This forces and caches e. The cached value is the
                                              // same object that the forward decorates through
                                              // childDecorated(1).
                                              NExpr result = (NExpr) common.Util.demand(e);
                        e = result;
                        return result;
  }

  public final TRParen_t getChild__G_0() {
                                              TRParen_t result = (TRParen_t) common.Util.demand(rightParen);
                        rightParen = result;
                        return result;
  }

  /**
   * Forces the child through its typed getter. Any index outside 0 to 2 yields null rather than an
   * exception.
   */
  public Object getChild(final int index) {
    switch (index) {
    case 0:
      return this.getChild__G_2();
    case 1:
      return this.getChild_e();
    case 2:
      return this.getChild__G_0();
      default:
    return null;
    }
  }

  /**
   * Returns the stored field without forcing it, so a child whose getter has not run is still in
   * the form the constructor received.
   */
  public Object getChildLazy(final int index) {
    switch (index) {
    case 0:
      return leftParen;
    case 1:
      return e;
    case 2:
      return rightParen;
      default:
    return null;
    }
  }

  public final int getNumberOfChildren() {
    return 3;
  }

  /**
   * Indexes the shared static table. This production assigns only the unparse slot in
   * initProductionAttributeDefinitions, so other keys give null here.
   */
  public common.Lazy getSynthesized(final int index) {
    return synthesizedAttributes[index];
  }

  public common.Lazy[] getLocalInheritedAttributes(final int key) {
    return localInheritedAttributes[key];
  }

  public common.Lazy[] getChildInheritedAttributes(final int key) {
    return childInheritedAttributes[key];
  }

  /**
   * Returning true routes decoration through evalForward, which, unlike the nil productions, does
   * not throw.
   */
  @Override
  public boolean hasForward() {
    return true;
  }

  @Override
  public Node evalForward(final DecoratedNode context) {
    // The forward is the undecorated inner expression, so the parentheses disappear from the
    // forwarded tree. For example, ((e)) forwards twice down to e.
    return (NExpr) context.childDecorated(1).undecorate();
  }

  public common.Lazy getForwardInheritedAttributes(final int index) {
    return forwardInheritedAttributes[index];
  }

  public common.Lazy getLocal(final int key) {
    return localAttributes[key];
  }

  public final int getNumberOfLocalAttrs() {
    return num_local_attrs;
  }

  public final String getNameOfLocalAttr(final int index) {
    return occurs_local[index];
  }

  public String getName() {
    return "silver:compiler:definition:core:nestedExpr";
  }

  /**
   * Forces all three children and checks each against its declared base type in child order, so
   * the first mismatch stops the check. A SilverException from a child's check is wrapped in a
   * TraceException naming that child. On success the result is always Expr, because the production
   * has no type variables.
   */
  @Override
  public final TypeRep getType() {
    try {
    if (!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:LParen_t"), Reflection.getType(getChild__G_2()))) {
	throw new SilverInternalError("Unification failed.");
      }
    } catch (SilverException e) {
      throw new common.exceptions.TraceException("While constructing type of child \'_G_2\' of production \'silver:compiler:definition:core:nestedExpr\'", e);
    }
    try {
    if (!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:Expr"), Reflection.getType(getChild_e()))) {
	throw new SilverInternalError("Unification failed.");
      }
    } catch (SilverException e) {
      throw new common.exceptions.TraceException("While constructing type of child \'e\' of production \'silver:compiler:definition:core:nestedExpr\'", e);
    }
    try {
    if (!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:RParen_t"), Reflection.getType(getChild__G_0()))) {
	throw new SilverInternalError("Unification failed.");
      }
    } catch (SilverException e) {
      throw new common.exceptions.TraceException("While constructing type of child \'_G_0\' of production \'silver:compiler:definition:core:nestedExpr\'", e);
    }
    return new BaseTypeRep("silver:compiler:definition:core:Expr");
  }

  static void initProductionAttributeDefinitions() {
    // Unparse is defined here instead of being forwarded so the parentheses are kept. For example,
    // an inner unparse of "1 + 2" yields "(1 + 2)".
    synthesizedAttributes[Init.silver_langutil_unparse__ON__silver_compiler_definition_core_Expr] = new common.Lazy() {
      // Demands the unparse of the decorated child at index 1. The right operand is itself a
      // StringCatter of that text and ")", so the result is "(" joined with (inner + ")").
      public final Object eval(final common.DecoratedNode context) {
        common.OriginContext originCtx = context.originCtx;
        return new StringCatter(((StringCatter)(new common.StringCatter("(")))
, ((StringCatter)(new StringCatter(((StringCatter)(context.childDecorated(1).synthesized(Init.silver_langutil_unparse__ON__silver_compiler_definition_core_Expr)))
, ((StringCatter)(new common.StringCatter(")"))))))
);
      }
    };


  }

  /**
   * This is the single shared reflection descriptor that getProdleton returns for every instance.
   */
  public static final RTTIManager.Prodleton<PnestedExpr> prodleton = new Prodleton();

  public static final class Prodleton extends RTTIManager.Prodleton<PnestedExpr> {
    public Prodleton() { }
    /**
     * Validates before building. The result type must unify with Expr, there must be three child
     * ASTs, and the annotation names must equal exactly the one location name. Because
     * Arrays.equals is used, missing, extra or differently ordered annotation names all fail.
     */
    public PnestedExpr reify(final NAST origAST, final ConsCell rules,
                                   final TypeRep resultType,
                                   final NAST[] childASTs,
                                   final String[] annotationNames,
                                   final NAST[] annotationASTs) {
      // Precondition: names and ASTs are parallel arrays. After the names check both have length
      // one, and the read of annotationASTs[0] below relies on that.
      assert(annotationNames.length == annotationASTs.length);
    
      int locationIndex = 0;
    
      TypeRep givenType = new BaseTypeRep("silver:compiler:definition:core:Expr");
    
      // The type check comes before the child count, so a wrong expected type is reported even
      // when the count is also wrong.
      if (!TypeRep.unify(resultType, givenType)) {
        throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:definition:core:nestedExpr AST.");
      }
    
      // Exactly three child ASTs are needed: the left paren, the expression, and the right paren.
      if (childASTs.length != 3) {
        throw new SilverError("Production silver:compiler:definition:core:nestedExpr expected 3 child(ren), but got " + childASTs.length + ".");
      }

      final String[] expectedAnnotationNames = {"silver:core:location"};
      if (!java.util.Arrays.equals(annotationNames, expectedAnnotationNames)) {
        throw new SilverError("Production silver:compiler:definition:core:nestedExpr expected " + common.Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + common.Util.namesToString(annotationNames, "none") + ".");
      }
      // Each child is reified against its declared type in order. A failure is wrapped in a
      // ChildReifyTraceException that carries the production, the child name, the child count 3
      // and the failing index, so the first bad child stops the rest.
      Object leftParen = null;
        try {
      leftParen = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:LParen_t"), childASTs[0]);
        } catch (common.exceptions.SilverException e) {
          throw new common.exceptions.ChildReifyTraceException("silver:compiler:definition:core:nestedExpr", "_G_2", 3, 0, e);
        }
      Object expr = null;
        try {
      expr = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:Expr"), childASTs[1]);
        } catch (common.exceptions.SilverException e) {
          throw new common.exceptions.ChildReifyTraceException("silver:compiler:definition:core:nestedExpr", "e", 3, 1, e);
        }
      Object rightParen = null;
        try {
      rightParen = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:RParen_t"), childASTs[2]);
        } catch (common.exceptions.SilverException e) {
          throw new common.exceptions.ChildReifyTraceException("silver:compiler:definition:core:nestedExpr", "_G_0", 3, 2, e);
        }
      Object location = null;
        try {
      // Location is the only annotation, so it is reified from position 0 of annotationASTs.
      location = Reflection.reify(rules, new BaseTypeRep("silver:core:Location"), annotationASTs[0]);
        } catch (common.exceptions.SilverException e) {
          throw new common.exceptions.AnnotationReifyTraceException("silver:compiler:definition:core:nestedExpr", "silver:core:location", e);
        }
      // Uses the four-argument constructor, so reified nodes carry no origin.
      return new PnestedExpr(leftParen, expr, rightParen, location);
    }
	
    /**
     * Reads the children in positional order, then restarts the counter at 0 for the separate
     * annotation array. No counts are checked, so arrays shorter than 3 children or 1 annotation
     * throw ArrayIndexOutOfBoundsException.
     */
    public PnestedExpr constructDirect(final Object[] children, final Object[] annos) {
      int counter = 0;
      Object leftParen = children[counter];
      counter++;
      Object e = children[counter];
      counter++;
      Object rightParen = children[counter];
      counter++;
      counter = 0;
      Object location = annos[counter];
      counter++;
      return new PnestedExpr(leftParen, e, rightParen, location);
    }

    public String getName() {
      return "silver:compiler:definition:core:nestedExpr";
    }      
 
    public RTTIManager.Nonterminalton<NExpr> getNonterminalton() {
      return NExpr.nonterminalton;
    }   
    
    /**
     * The signature, getChildCount and getAnnoCount all describe what reify enforces: three
     * children and one annotation.
     */
    public String getTypeUnparse() {
      return "top::Expr ::= '(' e::Expr ')' ";
    }  
 
    public int getChildCount() {
      return 3;
    }  
 
    public int getAnnoCount() {
      return 1;
    }  
 
    public String[] getOccursInh() {
      return occurs_inh;
    }

    public String[] getChildTypes() {
      return childTypes;
    }

    public common.Lazy[][] getChildInheritedAttributes() {
      return childInheritedAttributes;
    }

  }

  public RTTIManager.Prodleton<PnestedExpr> getProdleton() {
    return prodleton;
  }

  public static final class Factory extends common.NodeFactory<NExpr> {
    public Factory() { }
    /**
     * Reads children 0 to 2 and annotation 0, the same layout as constructDirect, and builds
     * through the constructor with no origin.
     */
    public final NExpr invoke(final common.OriginContext originCtx, final Object[] children, final Object[] annotations) {
      return new PnestedExpr(children[0], children[1], children[2], annotations[0]);
    }

    public final AppTypeRep getType() {
// The curried type is LParen_t -> Expr -> RParen_t -> (location: Location) -> Expr, where
// 3 is the positional arity.
return new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(3, new String[] {"location"})
,new BaseTypeRep("silver:compiler:definition:core:LParen_t"))
,new BaseTypeRep("silver:compiler:definition:core:Expr"))
,new BaseTypeRep("silver:compiler:definition:core:RParen_t"))
,new BaseTypeRep("silver:core:Location"))
,new BaseTypeRep("silver:compiler:definition:core:Expr"));
    }
    public final String toString() {
      return "silver:compiler:definition:core:nestedExpr";
    }
  }

/**
 * This factory instance is shared. Factory has no fields, so one object serves every call.
 */
public static final NodeFactory<NExpr> factory = new Factory();
}
