/*
 * Represents the expression form `traverse n(anns)` as a node with five children (the traverse
 * keyword, a qualified name, an opening parenthesis, annotation arguments and a closing
 * parenthesis) plus a location annotation. Children are held as plain objects that may still be
 * unevaluated, and each getter forces its child on first access and caches the result back in the
 * field. The node computes nothing itself. evalForward rebuilds it as a traverseProdExprAnno node,
 * adding an empty AppExprs list and a synthetic comma before the annotation arguments. The nested
 * Prodleton and Factory classes let the runtime build this node from an AST, from child and
 * annotation arrays, or through a generic invocation, and all of them use the same child order.
 */
package silver.compiler.extension.rewriting;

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

import silver.compiler.definition.core.NAnnoAppExprs;
import silver.compiler.definition.core.NExpr;
import silver.compiler.definition.core.NQName;
import silver.compiler.definition.core.PemptyAppExprs;
import silver.compiler.definition.core.TComma_t;
import silver.compiler.definition.core.TLParen_t;
import silver.compiler.definition.core.TRParen_t;
import silver.core.Alocation;
import silver.core.NAST;
import silver.core.NOriginInfo;
import silver.core.PbogusLoc;
import silver.core.Pnew;

public final class PtraverseProdAnno extends NExpr  {
  
  
  /**
   * Index constants give each child's slot in the order used by getChild, getChildLazy and
   * childInheritedAttributes: 0 is the traverse token, 1 is n, 2 is the left parenthesis, 3 is
   * anns and 4 is the right parenthesis.
   */
  public static final int i__G_4 = 0;
  public static final int i_n = 1;
  public static final int i__G_2 = 2;
  public static final int i_anns = 3;
  public static final int i__G_0 = 4;
  /**
   * Entries are null for the three token slots and hold nonterminal names only for slots 1 and 3.
   */
  public static final String[] childTypes = {null,"silver:compiler:definition:core:QName",null,"silver:compiler:definition:core:AnnoAppExprs",null};
  /**
   * Init supplies the local attribute count, and occurs_local and both local tables are sized to
   * it.
   */
  public static final int num_local_attrs = Init.count_local__ON__silver_compiler_extension_rewriting_traverseProdAnno;
  public static final String[] occurs_local = new String[num_local_attrs];
  public static final Lazy[] forwardInheritedAttributes = new Lazy[num_inh_attrs];
  public static final Lazy[] synthesizedAttributes = new Lazy[num_syn_attrs];
  /**
   * One row per child. The static block allocates only rows 1 and 3, sized to the inherited
   * attribute counts of QName and AnnoAppExprs, so the token rows 0, 2 and 4 stay null.
   */
  public static final Lazy[][] childInheritedAttributes = new Lazy[5][];
  static {
    
    childInheritedAttributes[1] = new Lazy[NQName.num_inh_attrs];
    childInheritedAttributes[3] = new Lazy[NAnnoAppExprs.num_inh_attrs];
  }
  public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
  public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
  public static final int[] childInhContextTypeVars = new int[]{-1,-1,-1,-1,-1};
  public static final int[] localInhContextTypeVars = new int[num_local_attrs];
  
  /**
   * Stores each child exactly as given, whether thunk or value, without forcing it; super receives
   * the location annotation.
   */
  public PtraverseProdAnno(final NOriginInfo origin, final Object $c_traverse, final Object $c_n, final Object $c_lparen, final Object $c_anns, final Object $c_rparen, final Object $location) {
    super($location);
    this.child_traverse = $c_traverse;
    this.child_n = $c_n;
    this.child_lparen = $c_lparen;
    this.child_anns = $c_anns;
    this.child_rparen = $c_rparen;
  }
  
  /**
   * Delegates with a null origin.
   */
  public PtraverseProdAnno(final Object $c_traverse, final Object $c_n, final Object $c_lparen, final Object $c_anns, final Object $c_rparen, final Object $location) {
    this(null, $c_traverse, $c_n, $c_lparen, $c_anns, $c_rparen, $location);
  }

  private Object child_traverse;
  /**
   * Util.demand forces the stored child and the result is written back, so later calls return the
   * cached token without evaluating it again. A value of another type fails the cast with
   * ClassCastException.
   */
  public final TTraverse_t getChild__G_4() {
    final TTraverse_t o = (TTraverse_t) Util.demand(this.child_traverse);
    this.child_traverse = o;
    return o;
  }

  private Object child_n;
  /**
   * Uses the same force-and-cache pattern for the QName child in slot 1.
   */
  public final NQName getChild_n() {
    final NQName o = (NQName) Util.demand(this.child_n);
    this.child_n = o;
    return o;
  }

  private Object child_lparen;
  public final TLParen_t getChild__G_2() {
    final TLParen_t o = (TLParen_t) Util.demand(this.child_lparen);
    this.child_lparen = o;
    return o;
  }

  private Object child_anns;
  public final NAnnoAppExprs getChild_anns() {
    final NAnnoAppExprs o = (NAnnoAppExprs) Util.demand(this.child_anns);
    this.child_anns = o;
    return o;
  }

  private Object child_rparen;
  public final TRParen_t getChild__G_0() {
    final TRParen_t o = (TRParen_t) Util.demand(this.child_rparen);
    this.child_rparen = o;
    return o;
  }

  /**
   * Indices follow the i_ constants. Each call forces its child, and any index outside 0 to 4
   * returns null rather than throwing.
   */
  public Object getChild(final int i) {
    switch (i) {
      case 0: return this.getChild__G_4();
      case 1: return this.getChild_n();
      case 2: return this.getChild__G_2();
      case 3: return this.getChild_anns();
      case 4: return this.getChild__G_0();
      default: return null;
    }
  }

  /**
   * Returns the raw field without forcing it. The result is still an unevaluated thunk unless the
   * matching getter has already run and cached the value.
   */
  @Override public Object getChildLazy(final int i) {
    switch (i) {
      case 0: return this.child_traverse;
      case 1: return this.child_n;
      case 2: return this.child_lparen;
      case 3: return this.child_anns;
      case 4: return this.child_rparen;
      default: return null;
    }
  }

  @Override public final int getNumberOfChildren() { return 5; }

  /**
   * Reads the shared static table with no bounds check, so an index out of range throws
   * ArrayIndexOutOfBoundsException.
   */
  @Override public Lazy getSynthesized(final int i) {
    return synthesizedAttributes[i];
  }

  @Override
  public Lazy[] getLocalInheritedAttributes(final int key) {
    return localInheritedAttributes[key];
  }
  @Override
  public Lazy[] getChildInheritedAttributes(final int key) {
    return childInheritedAttributes[key];
  }

  /**
   * Always true, so every decorated node of this production has a forward built by evalForward.
   */
  @Override public boolean hasForward() { return true; }

  /**
   * Builds the forward lazily. The traverse token (slot 0), left parenthesis (slot 2) and right
   * parenthesis (slot 4) pass through as-is, while n (slot 1) and anns (slot 3) are decorated and
   * then undecorated. Two new children sit between the left parenthesis and anns: an empty
   * AppExprs list and a ',' comma token. Each new part is wrapped in a Thunk, so nothing is built
   * until the forward node demands it.
   */
  @Override public Node evalForward(final DecoratedNode context) {
    return new PtraverseProdExprAnno(context.childAsIsLazy(0), Thunk.transformUndecorate(context.childDecoratedLazy(1)), context.childAsIsLazy(2), new Thunk(new Thunk.Evaluable<Object>() { public final Object eval() {
      // Forces child 2 and casts it to TLParen_t only to reuse its location for the empty list.
      return (new PemptyAppExprs(((TLParen_t) context.childAsIs(2)).location));
    }}), new Thunk(new Thunk.Evaluable<Object>() { public final Object eval() {
      // The comma gets a bogus location, built with an OriginContext holding the undecorated node.
      return (new TComma_t(new StringCatter(","), PbogusLoc.invoke(new OriginContext(context.undecorate(), null))));
    }}), Thunk.transformUndecorate(context.childDecoratedLazy(3)), context.childAsIsLazy(4), new Thunk(new Thunk.Evaluable<Object>() { public final Object eval() {
      // The forward node's location is the location annotation of the value Pnew.invoke returns
      // for this context, cast to Alocation.
      return (((Alocation) Util.uncheckedCast(Pnew.invoke(new OriginContext(context.undecorate(), null), context))).getAnno_silver_core_location());
    }}));
  }

  public Lazy getForwardInheritedAttributes(final int i) {
    return forwardInheritedAttributes[i];
  }

  @Override public Lazy getLocal(final int key) {
    return localAttributes[key];
  }

  public final int getNumberOfLocalAttrs() { return num_local_attrs; }

  public final String getNameOfLocalAttr(final int i) { return occurs_local[i]; }

  @Override
  public String getName() {
    return "silver:compiler:extension:rewriting:traverseProdAnno";
  }

  @Override
  public final TypeRep getType() {
    // Checks each child's runtime type against its declared type in slot order, forcing every
    // child on the way. A SilverException from a failed check is rethrown as a TraceException
    // naming the child and the production.
    try { if(!TypeRep.unify(new BaseTypeRep("silver:compiler:extension:rewriting:Traverse_t"), Reflection.getType((getChild__G_4())))) { throw new SilverInternalError("Unification failed."); } } catch(final SilverException ex) { throw new TraceException("While constructing type of child '_G_4' of production 'silver:compiler:extension:rewriting:traverseProdAnno'", ex); } 
    try { if(!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:QName"), Reflection.getType((getChild_n())))) { throw new SilverInternalError("Unification failed."); } } catch(final SilverException ex) { throw new TraceException("While constructing type of child 'n' of production 'silver:compiler:extension:rewriting:traverseProdAnno'", ex); } 
    try { if(!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:LParen_t"), Reflection.getType((getChild__G_2())))) { throw new SilverInternalError("Unification failed."); } } catch(final SilverException ex) { throw new TraceException("While constructing type of child '_G_2' of production 'silver:compiler:extension:rewriting:traverseProdAnno'", ex); } 
    try { if(!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:AnnoAppExprs"), Reflection.getType((getChild_anns())))) { throw new SilverInternalError("Unification failed."); } } catch(final SilverException ex) { throw new TraceException("While constructing type of child 'anns' of production 'silver:compiler:extension:rewriting:traverseProdAnno'", ex); } 
    try { if(!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:RParen_t"), Reflection.getType((getChild__G_0())))) { throw new SilverInternalError("Unification failed."); } } catch(final SilverException ex) { throw new TraceException("While constructing type of child '_G_0' of production 'silver:compiler:extension:rewriting:traverseProdAnno'", ex); } 
  
    // Once all five checks pass, the result is always Expr.
    return ((new BaseTypeRep("silver:compiler:definition:core:Expr")));
  }

  /**
   * Adds no attribute equations for this production.
   */
  static void initProductionAttributeDefinitions() {
    
  }

  /**
   * One shared Prodleton instance serves every node of this production.
   */
  public static final RTTIManager.Prodleton<PtraverseProdAnno> prodleton = new Prodleton();
  public static final class Prodleton extends RTTIManager.Prodleton<PtraverseProdAnno> {

  	@Override
  	public PtraverseProdAnno reify(final NAST origAST, final ConsCell rules, final TypeRep $resultType, final NAST[] $reifiedASTs, final String[] annotationNames, final NAST[] annotationASTs) {
  		assert(annotationNames.length == annotationASTs.length);
  		int $ia_silver_core_location = 0;
  
  		final TypeRep $givenType = (new BaseTypeRep("silver:compiler:definition:core:Expr"));
  		if (!TypeRep.unify($resultType, $givenType)) {
  			throw new SilverError("reify is constructing " + $resultType.toString() + ", but found " + $givenType.toString() + " production silver:compiler:extension:rewriting:traverseProdAnno AST.");
  		}
  		// For example, four child ASTs throw "expected 5 child(ren), but got 4."
  		if ($reifiedASTs.length != 5) {
  			throw new SilverError("Production silver:compiler:extension:rewriting:traverseProdAnno expected 5 child(ren), but got " + $reifiedASTs.length + ".");
  		}
  
  		final String[] expectedAnnotationNames = {"silver:core:location"};
  		if (!Arrays.equals(annotationNames, expectedAnnotationNames)) {
  			throw new SilverError("Production silver:compiler:extension:rewriting:traverseProdAnno expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
  		}
  		// Children are reified in slot order from 0 to 4. A failure is rethrown with the
  		// production name, child name, child count 5 and slot index, so the first failing child
  		// stops the rest.
  		Object $reified_traverse = null;
  		try {
  			$reified_traverse = Reflection.reify(rules, new BaseTypeRep("silver:compiler:extension:rewriting:Traverse_t"), $reifiedASTs[0]);
  		} catch (final SilverException ex) {
  			throw new ChildReifyTraceException("silver:compiler:extension:rewriting:traverseProdAnno", "_G_4", 5, 0, ex);
  		}
  		Object $reified_n = null;
  		try {
  			$reified_n = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:QName"), $reifiedASTs[1]);
  		} catch (final SilverException ex) {
  			throw new ChildReifyTraceException("silver:compiler:extension:rewriting:traverseProdAnno", "n", 5, 1, ex);
  		}
  		Object $reified_lparen = null;
  		try {
  			$reified_lparen = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:LParen_t"), $reifiedASTs[2]);
  		} catch (final SilverException ex) {
  			throw new ChildReifyTraceException("silver:compiler:extension:rewriting:traverseProdAnno", "_G_2", 5, 2, ex);
  		}
  		Object $reified_anns = null;
  		try {
  			$reified_anns = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:AnnoAppExprs"), $reifiedASTs[3]);
  		} catch (final SilverException ex) {
  			throw new ChildReifyTraceException("silver:compiler:extension:rewriting:traverseProdAnno", "anns", 5, 3, ex);
  		}
  		Object $reified_rparen = null;
  		try {
  			$reified_rparen = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:RParen_t"), $reifiedASTs[4]);
  		} catch (final SilverException ex) {
  			throw new ChildReifyTraceException("silver:compiler:extension:rewriting:traverseProdAnno", "_G_0", 5, 4, ex);
  		}
  
  		Object $reified_silver_core_location = null;
  		try {
  			// The earlier name check guarantees that annotationASTs[0] is the location.
  			$reified_silver_core_location = Reflection.reify(rules, new BaseTypeRep("silver:core:Location"), annotationASTs[0]);
  		} catch(final SilverException ex) {
  			throw new AnnotationReifyTraceException("silver:compiler:extension:rewriting:traverseProdAnno", "silver:core:location", ex);
  		}
  
  		// The reified location is passed as the final argument.
  		return new PtraverseProdAnno($reified_traverse, $reified_n, $reified_lparen, $reified_anns, $reified_rparen, $reified_silver_core_location);
  	}
  
  	@Override
  	public PtraverseProdAnno constructDirect(final Object[] children, final Object[] annos) {
  		int $counter = 0;
  		final Object $c_traverse = children[$counter];
  		$counter++;
  		final Object $c_n = children[$counter];
  		$counter++;
  		final Object $c_lparen = children[$counter];
  		$counter++;
  		final Object $c_anns = children[$counter];
  		$counter++;
  		final Object $c_rparen = children[$counter];
  		$counter++;
  
  		// The counter restarts for the annotation array, whose only entry is the location.
  		$counter = 0;
  		final Object $location = annos[$counter];
  		$counter++;
  		return new PtraverseProdAnno($c_traverse, $c_n, $c_lparen, $c_anns, $c_rparen, $location);
  	}
  
  
  	@Override
  	public String getName() {
  		return "silver:compiler:extension:rewriting:traverseProdAnno";
  	}
  
  	@Override
  	public RTTIManager.Nonterminalton<NExpr> getNonterminalton() {
  		return NExpr.nonterminalton;
  	}
  
  	@Override
  	public String getTypeUnparse() {
  		// The quoted items in this signature are the three token children at slots 0, 2 and 4.
  		return "top::Expr ::= 'traverse' n::QName '(' anns::AnnoAppExprs ')' ";
  	}
  
  	@Override
  	public int getChildCount() { return 5; }
  	@Override
  	public int getAnnoCount() { return 1; }
  
  	@Override
  	public String[] getOccursInh() { return PtraverseProdAnno.occurs_inh; }
  	
  	@Override
  	public String[] getChildTypes() { return PtraverseProdAnno.childTypes; }
  	@Override
  	public Lazy[][] getChildInheritedAttributes() { return PtraverseProdAnno.childInheritedAttributes; }
  };
  @Override
  public final RTTIManager.Prodleton<PtraverseProdAnno> getProdleton() {
    return prodleton;
  }

  public static final NodeFactory<NExpr> factory = new Factory();
  public static final class Factory extends NodeFactory<NExpr> {
    @Override
    public final NExpr invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
      return new PtraverseProdAnno(children[0], children[1], children[2], children[3], children[4], annotations[0]);
    }
  
    @Override
    public final AppTypeRep getType() {
      // Builds the curried type from the inside out. A five-child function with one named
      // annotation, location, is applied in turn to Traverse_t, QName, LParen_t, AnnoAppExprs and
      // RParen_t, then to Location, and the last application gives Expr as the result.
      return new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(5, new String[]{"location"}), new BaseTypeRep("silver:compiler:extension:rewriting:Traverse_t")), new BaseTypeRep("silver:compiler:definition:core:QName")), new BaseTypeRep("silver:compiler:definition:core:LParen_t")), new BaseTypeRep("silver:compiler:definition:core:AnnoAppExprs")), new BaseTypeRep("silver:compiler:definition:core:RParen_t")), new BaseTypeRep("silver:core:Location")), new BaseTypeRep("silver:compiler:definition:core:Expr")); 
    }
  
    @Override
    public final String toString() {
      // The factory prints as the full production name, the same one that getName returns.
      return "silver:compiler:extension:rewriting:traverseProdAnno";
    }
  }
}
