/*
 * Builds an expression node that reads a named item through a decorated expression child e, with a
 * decorated QNameAttrOccur child q naming it. Both children are held unforced and are replaced by
 * their DecoratedNode once demanded. Attribute equations live in static tables shared by every
 * instance and are only present after initProductionAttributeDefinitions fills them. Unparse joins
 * e, "." and q; type and errors come from q; free variables come from e; a local index searches
 * q's name in annotationsForNonterminal. Prodleton rebuilds nodes from ASTs with checks, while
 * Factory and constructDirect build them from arrays by position.
 */
package silver.compiler.definition.core;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.CollectionAttribute;
import common.ConsCell;
import common.DecoratedNode;
import common.DecoratedTypeRep;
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

import silver.compiler.definition.env.PannotationsForNonterminal;
import silver.compiler.definition.env.PfindNamedSigElem;
import silver.core.Isilver_core_Semigroup_String;
import silver.core.NAST;
import silver.core.NOriginInfo;
import silver.langutil.CAerrors;

public final class PannoAccessHandler extends NExpr {
  public static final int i_e = 0;
  public static final int i_q = 1;
  /**
   * One null entry per child, in child-index order e then q.
   */
  public static final String[] childTypes;
  static {
    childTypes = new String[]{null, null};
  }
  /**
   * This count sizes all four per-local arrays below, so their indices come from the same Init
   * numbering.
   */
  public static final int num_local_attrs = Init.count_local__ON__silver_compiler_definition_core_annoAccessHandler;
  public static final String[] occurs_local = new String[num_local_attrs];
  /**
   * These tables are static and indexed by attribute numbers from Init, so every node of this
   * production shares one set of equations.
   */
  public static final Lazy[] forwardInheritedAttributes = new Lazy[num_inh_attrs];
  public static final Lazy[] synthesizedAttributes = new Lazy[num_syn_attrs];
  public static final Lazy[][] childInheritedAttributes;
  static {
    // Outer index is the child index; e's row uses num_inh_attrs as seen here, while q's row uses
    // the QNameAttrOccur count because q has a different nonterminal.
    childInheritedAttributes = new Lazy[2][];
    childInheritedAttributes[i_e] = new Lazy[num_inh_attrs];
    childInheritedAttributes[i_q] = new Lazy[NQNameAttrOccur.num_inh_attrs];
  }
  public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
  public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
  /**
   * -1 for both children, one slot per child index.
   */
  public static final int[] childInhContextTypeVars= new int[]{-1, -1};
  public static final int[] localInhContextTypeVars = new int[num_local_attrs];

  /**
   * Holds either an unforced value or, after getChild_e has run, the DecoratedNode it produced.
   */
  private Object childE;
  private Object childQ;
  public PannoAccessHandler(final NOriginInfo origin, Object c_e, Object c_q, Object location) {
    super(location);
    this.childE = c_e;
    this.childQ = c_q;
  }
  public PannoAccessHandler(Object c_e, Object c_q, Object location) {
    this(null, c_e, c_q, location);
  }

  /**
   * Util.demand forces the stored value and the result is written back, so later calls return the
   * cached node without evaluating again; a non-DecoratedNode value fails the cast.
   */
  public final DecoratedNode getChild_e() {
    DecoratedNode undecChild = (DecoratedNode)Util.demand(childE);
    childE = undecChild;
    return undecChild;
  }
  public final DecoratedNode getChild_q() {
    DecoratedNode undecChild = (DecoratedNode)Util.demand(childQ);
    childQ = undecChild;
    return undecChild;
  }
  /**
   * Index 0 gives e and 1 gives q, both forced; any other index yields null rather than an
   * exception.
   */
  public Object getChild(final int index) {
    switch(index) {
      case i_e: return getChild_e();
      case i_q: return getChild_q();
      default: return null;
    }
  }
  @Override
  public Object getChildLazy(final int index) {
    switch(index) {
      case i_e: return childE;
      case i_q: return childQ;
      default: return null;
    }
  }
  @Override
  public final int getNumberOfChildren() {
    return 2;
  }

  public Lazy getSynthesized(final int index) {
    return synthesizedAttributes[index];
  }
  public Lazy[] getLocalInheritedAttributes(final int key) {
    return localInheritedAttributes[key];
  }
  public Lazy[] getChildInheritedAttributes(final int key) {
    return childInheritedAttributes[key];
  }
  @Override
  public boolean hasForward() {
    return false;
  }
  @Override
  public Node evalForward(final DecoratedNode context) {
    throw new SilverInternalError("Production silver:compiler:definition:core:annoAccessHandler erroneously claimed to forward");
  }
  @Override
  public Lazy getForwardInheritedAttributes(final int index) {
    return forwardInheritedAttributes[index];
  }
  public Lazy getLocal(final int key) {
    return localAttributes[key];
  }
  public final int getNumberOfLocalAttrs() {
    return num_local_attrs;
  }
  public final String getNameOfLocalAttr(final int index) {
    return occurs_local[index];
  }
  @Override
  public String getName() {
    return "silver:compiler:definition:core:annoAccessHandler";
  }
  /**
   * Forces both children and unifies each one's runtime type with its declared decorated type; a
   * failed unify, or any SilverException inside, is rethrown as a TraceException that names the
   * child.
   */
  public final TypeRep getType() {
    try {
      if(!TypeRep.unify(new DecoratedTypeRep(new BaseTypeRep("silver:compiler:definition:core:Expr")), Reflection.getType(this.getChild_e()))) {
        throw new SilverInternalError("Unification failed.");
      }
    } catch (SilverException e) {
      throw new TraceException("While constructing type of child 'e' of production 'silver:compiler:definition:core:annoAccessHandler'", e);
    }
    try {
      if(!TypeRep.unify(new DecoratedTypeRep(new BaseTypeRep("silver:compiler:definition:core:QNameAttrOccur")), Reflection.getType(this.getChild_q()))) {
        throw new SilverInternalError("Unification failed.");
      }
    } catch (SilverException e) {
      throw new TraceException("While constructing type of child 'q' of production 'silver:compiler:definition:core:annoAccessHandler'", e);
    }
    return new BaseTypeRep("silver:compiler:definition:core:Expr");
  }
  /**
   * Populates the shared static tables; a node decorated before this runs finds no equations for
   * these attributes.
   */
  static void initProductionAttributeDefinitions() {
    {
      // unparse is append(e.unparse, append(".", q.unparse)), with the inner append in a Thunk so
      // it runs only when demanded; e.g. e unparsing as "x" and q as "loc" gives "x.loc".
      synthesizedAttributes[Init.silver_langutil_unparse__ON__silver_compiler_definition_core_Expr] = new Lazy() {
        public final Object eval(final DecoratedNode context) {
          final OriginContext originCtx = context.originCtx;
          return (new Isilver_core_Semigroup_String()).getMember_append().invoke(new OriginContext(context.undecorate(), null), new Object[] {context.childDecoratedSynthesizedLazy(i_e, Init.silver_langutil_unparse__ON__silver_compiler_definition_core_Expr), new Thunk(new Thunk.Evaluable() {public final Object eval() {
            return (new Isilver_core_Semigroup_String()).getMember_append().invoke(new OriginContext(context.undecorate(), null), new Object[] {new StringCatter("."), context.childDecoratedSynthesizedLazy(i_q, Init.silver_langutil_unparse__ON__silver_compiler_definition_core_QNameAttrOccur)}, null);
          }})}, null);
        }
      };
    }

    {
      // The null check keeps any collection object already in the slot, so pieces added elsewhere
      // are not dropped; setBase then makes e's freeVars the base value.
      if (synthesizedAttributes[Init.silver_compiler_definition_core_freeVars__ON__silver_compiler_definition_core_Expr] == null) {
        synthesizedAttributes[Init.silver_compiler_definition_core_freeVars__ON__silver_compiler_definition_core_Expr] = new CAfreeVars(Init.silver_compiler_definition_core_freeVars__ON__silver_compiler_definition_core_Expr);}

      ((CollectionAttribute)synthesizedAttributes[Init.silver_compiler_definition_core_freeVars__ON__silver_compiler_definition_core_Expr]).setBase(new Lazy() {
        public final Object eval(final DecoratedNode context) {
          final OriginContext originCtx = context.originCtx;
          return context.childDecorated(i_e).synthesized(Init.silver_compiler_definition_core_freeVars__ON__silver_compiler_definition_core_Expr);
        }
      });
    }

    {
      // The local index is findNamedSigElem applied to q's name, to the list
      // annotationsForNonterminal builds from q's inherited attrFor and this node's env, and to 0;
      // both lists are wrapped in Thunks so they are computed only when the search needs them.
      localAttributes[Init.silver_compiler_definition_core_index__ON__silver_compiler_definition_core_annoAccessHandler] = new Lazy() {
        public final Object eval(final DecoratedNode context) {
          final OriginContext originCtx = context.originCtx;
          return (PfindNamedSigElem.invoke(new OriginContext(context.undecorate(), null), context.childDecoratedSynthesizedLazy(i_q, Init.silver_compiler_definition_core_name__ON__silver_compiler_definition_core_QNameAttrOccur), new Thunk(new Thunk.Evaluable() {public final Object eval() {
            return PannotationsForNonterminal.invoke(new OriginContext(context.undecorate(), null), new Thunk(new Thunk.Evaluable() {public final Object eval() {
              return context.childDecorated(i_q).inherited(Init.silver_compiler_definition_core_attrFor__ON__silver_compiler_definition_core_QNameAttrOccur);
            }}), context.contextInheritedLazy(Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_core_Expr));
          }}), 0));
        }
      };
    }

    {
      // The expression's typerep is taken straight from q, so e's type does not enter this
      // equation.
      synthesizedAttributes[Init.silver_compiler_definition_type_typerep__ON__silver_compiler_definition_core_Expr] = new Lazy() {
        public final Object eval(final DecoratedNode context) {
          final OriginContext originCtx = context.originCtx;
          return context.childDecorated(i_q).synthesized(Init.silver_compiler_definition_type_typerep__ON__silver_compiler_definition_core_QNameAttrOccur);
        }
      };
    }

    {
      // Only a piece is added here, q's errors; no base is set, and errors on e are not
      // contributed by this block.
      if (synthesizedAttributes[Init.silver_langutil_errors__ON__silver_compiler_definition_core_Expr] == null) {
        synthesizedAttributes[Init.silver_langutil_errors__ON__silver_compiler_definition_core_Expr] = new CAerrors(Init.silver_langutil_errors__ON__silver_compiler_definition_core_Expr);}

      ((CollectionAttribute)synthesizedAttributes[Init.silver_langutil_errors__ON__silver_compiler_definition_core_Expr]).addPiece(new Lazy() {
        public final Object eval(final DecoratedNode context) {
          final OriginContext originCtx = context.originCtx;
          return context.childDecorated(i_q).synthesized(Init.silver_langutil_errors__ON__silver_compiler_definition_core_QNameAttrOccur);
        }
      });
    }

  }
  public static final class Prodleton extends RTTIManager.Prodleton<PannoAccessHandler> {
    /**
     * Checks the result type, then the child count, then the exact annotation list, before
     * reifying e, q and location in that order; each failure raises an error naming this
     * production.
     */
    public PannoAccessHandler reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
      assert(annotationNames.length == annotationASTs.length);
      final Object c_e;
      final Object c_q;
      final Object location;
      int locationIndex = 0;
      final TypeRep givenType;
      givenType = new BaseTypeRep("silver:compiler:definition:core:Expr");
      // Unify may bind type variables in resultType; if it fails, the message reports both types.
      if(!TypeRep.unify(resultType, givenType)) {
        throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:definition:core:annoAccessHandler AST.");
      }
      if(childASTs.length != 2) {
        throw new SilverError("Production silver:compiler:definition:core:annoAccessHandler expected 2 child(ren), but got " + childASTs.length + ".");
      }
      // Arrays.equals needs the same length and order, so an AST with no annotations or with an
      // extra one is rejected.
      final String[] expectedAnnotationNames = {"silver:core:location"};
      if(!Arrays.equals(annotationNames, expectedAnnotationNames)) {
        throw new SilverError("Production silver:compiler:definition:core:annoAccessHandler expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
      }
      try {
        // Children are reified as decorated types to match the declared signature; a failure is
        // wrapped with the child name, total count 2 and its index.
        c_e = (Object)Reflection.reify(rules, new DecoratedTypeRep(new BaseTypeRep("silver:compiler:definition:core:Expr")), childASTs[0]);
      } catch(SilverException e) {
        throw new ChildReifyTraceException("silver:compiler:definition:core:annoAccessHandler", "e", 2, 0, e);
      }
      try {
        c_q = (Object)Reflection.reify(rules, new DecoratedTypeRep(new BaseTypeRep("silver:compiler:definition:core:QNameAttrOccur")), childASTs[1]);
      } catch(SilverException e) {
        throw new ChildReifyTraceException("silver:compiler:definition:core:annoAccessHandler", "q", 2, 1, e);
      }
      try {
      // annotationASTs[0] is safe to index here because the name check above has proved exactly
      // one annotation.
      location = Reflection.reify(rules, new BaseTypeRep("silver:core:Location"), annotationASTs[0]);
      } catch(SilverException e) {
        throw new AnnotationReifyTraceException("silver:compiler:definition:core:annoAccessHandler", "silver:core:location", e);
      }
      return new PannoAccessHandler(c_e, c_q, location);
    }
    @Override
    public PannoAccessHandler constructDirect(final Object[] c, final Object[] a) {
      // Children are read from c at positions 0 then 1; counter is reset so the single annotation,
      // location, is read from a[0].
      int counter = 0;
      final Object c_e = c[counter];
      counter++;
      final Object c_q = c[counter];
      counter++;
      counter = 0;
      final Object location = a[counter];
      counter++;
      return new PannoAccessHandler(c_e, c_q, location);
    }
    @Override
    public String getName() {
      return "silver:compiler:definition:core:annoAccessHandler";
    }
    @Override
    public RTTIManager.Nonterminalton<NExpr> getNonterminalton() {
      return NExpr.nonterminalton;
    }
    @Override
    public String getTypeUnparse() {
      // e and q are both shown as PartiallyDecorated, matching the decorated child types used in
      // reify and getType.
      return "top::Expr ::= e::PartiallyDecorated Expr q::PartiallyDecorated QNameAttrOccur ";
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
      return occurs_inh;
    }
    @Override
    public String[] getChildTypes() {
      return childTypes;
    }
    @Override
    public Lazy[][] getChildInheritedAttributes() {
      return childInheritedAttributes;
    }
  }
  /**
   * One shared Prodleton instance, returned by getProdleton for every node.
   */
  public static final RTTIManager.Prodleton<PannoAccessHandler> prodleton = new Prodleton();
  @Override
  public RTTIManager.Prodleton<PannoAccessHandler> getProdleton() {
    return prodleton;
  }
  public static final NodeFactory<NExpr> factory = new Factory();

  public static final class Factory extends NodeFactory<NExpr> {
    /**
     * Positional construction: children[0] is e, children[1] is q and annotations[0] is location;
     * originCtx is not passed along, so the node is built by the constructor that has no origin.
     */
    public final NExpr invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
      return new PannoAccessHandler(children[0], children[1], annotations[0]);
    }
    public final AppTypeRep getType() {
      // Curried function type: a decorated Expr, then a decorated QNameAttrOccur, then the named
      // location annotation of type Location, producing an Expr.
      return new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(2, new String[]{"location"}), new DecoratedTypeRep(new BaseTypeRep("silver:compiler:definition:core:Expr"))), new DecoratedTypeRep(new BaseTypeRep("silver:compiler:definition:core:QNameAttrOccur"))), new BaseTypeRep("silver:core:Location")), new BaseTypeRep("silver:compiler:definition:core:Expr"));
    }
    public final String toString() {
      return "silver:compiler:definition:core:annoAccessHandler";
    }
  }
}
