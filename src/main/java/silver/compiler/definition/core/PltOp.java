/*
 * Defines the syntax-tree node for a less-than expression with children e1, a '<' token and e2,
 * plus one location annotation. Instances hold children as possibly unevaluated values that the
 * typed getters force and cache. All attribute tables are static arrays shared by every instance
 * and indexed by numbers taken from Init. The node forwards to an application of silver:core:lt to
 * e1 and e2, and the only equation it installs itself is the unparse text. The nested Prodleton
 * rebuilds nodes from reflective ASTs after shape checks, while Factory builds them from
 * positional arrays.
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

import silver.core.Alocation;
import silver.core.Isilver_core_Semigroup_String;
import silver.core.NAST;
import silver.core.NOriginInfo;
import silver.core.PbogusLoc;
import silver.core.Pnew;

/**
 * Represents the AST for the production 'ltOp'.
 * 
 * top::Expr ::= e1::Expr '<' e2::Expr 
 * 
 */
public final class PltOp extends silver.compiler.definition.core.NExpr {
    /**
     * Child positions that getChild, getChildLazy, reify and constructDirect all follow; position
     * 1 is the '<' terminal.
     */
    public static final int i_e1 = 0;
    public static final int i__G_1 = 1;
    public static final int i_e2 = 2;
    /**
     * Declared type per child position; the terminal slot is null, and only positions 0 and 2 get
     * inherited-attribute rows in the static block below.
     */
    public static final String[] childTypes = {"silver:compiler:definition:core:Expr", null, "silver:compiler:definition:core:Expr", };
    public static final int num_local_attrs = Init.count_local__ON__silver_compiler_definition_core_ltOp;
    /**
     * Local attribute names read by getNameOfLocalAttr, sized by the count from Init, so any index
     * outside 0 to num_local_attrs-1 throws.
     */
    public static final String[] occurs_local = new String[num_local_attrs];
    /**
     * Equation tables shared by every PltOp instance and indexed by Expr attribute numbers; slots
     * that are never assigned stay null.
     */
    public static final Lazy[] forwardInheritedAttributes = new Lazy[silver.compiler.definition.core.NExpr.num_inh_attrs];
    public static final Lazy[] synthesizedAttributes = new Lazy[silver.compiler.definition.core.NExpr.num_syn_attrs];
    /**
     * One row per child; the static block allocates rows only for e1 and e2, so row 1 for the
     * terminal stays null.
     */
    public static final Lazy[][] childInheritedAttributes = new Lazy[3][];
    public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
    public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
    public static final int[] childInhContextTypeVars = {-1, -1, -1, };
    public static final int[] localInhContextTypeVars = new int[num_local_attrs];
    /**
     * Each child field first holds whatever the constructor received, possibly a Thunk, and is
     * replaced by the forced value the first time its getter runs.
     */
    private Object child_e1;
    private Object child__G_1;
    private Object child_e2;
    /**
     * Singletons shared by all instances: prodleton serves reflection, and factory serves
     * positional construction.
     */
    public static final RTTIManager.Prodleton<PltOp> prodleton = new Prodleton();
    public static final NodeFactory<NExpr> factory = new Factory();

    static {
      childInheritedAttributes[0] = new Lazy[silver.compiler.definition.core.NExpr.num_inh_attrs];
      childInheritedAttributes[2] = new Lazy[silver.compiler.definition.core.NExpr.num_inh_attrs];
    }

    /**
     * Constructs a new PltOp node.
     * 
     * @param c_e1 The value for the 'e1' child.
     * @param c__G_1 The value for the '_G_1' child.
     * @param c_e2 The value for the 'e2' child.
     */
    public PltOp(final Object c_e1, final Object c__G_1, final Object c_e2, Object a_silver_core_location) {
        // Delegates with a null origin.
        this(null, c_e1, c__G_1, c_e2, a_silver_core_location);
    }

    /**
     * Constructs a new PltOp node.
     * 
     * @param origin The origin of this node.
     * @param c_e1 The value for the 'e1' child.
     * @param c__G_1 The value for the '_G_1' child.
     * @param c_e2 The value for the 'e2' child.
     */
    public PltOp(final NOriginInfo origin, final Object c_e1, final Object c__G_1, final Object c_e2, Object a_silver_core_location) {
        // The location annotation goes to the Expr superclass, and children are stored without
        // being forced.
        super(a_silver_core_location);
        this.child_e1 = c_e1;
        this.child__G_1 = c__G_1;
        this.child_e2 = c_e2;
    }

    /**
     * Retrieves the 'e1' child of the PltOp production.
     * 
     * Occurs on: Expr
     * 
     * @return The value of the 'e1' child.
     */
    public final silver.compiler.definition.core.NExpr getChild_e1() {
      // Util.demand forces a lazy child, and writing the result back means later calls skip
      // evaluation and getChildLazy then returns the forced value instead of the thunk.
      silver.compiler.definition.core.NExpr result = (silver.compiler.definition.core.NExpr) Util.demand(child_e1);
      child_e1 = result;
      return result;
    }

    /**
     * Retrieves the '_G_1' child of the PltOp production.
     * 
     * Occurs on: LT_t
     * 
     * @return The value of the '_G_1' child.
     */
    public final TLT_t getChild__G_1() {
      // Same force-and-cache pattern, cast to the LT_t terminal type.
      TLT_t result = (TLT_t) Util.demand(child__G_1);
      child__G_1 = result;
      return result;
    }

    /**
     * Retrieves the 'e2' child of the PltOp production.
     * 
     * Occurs on: Expr
     * 
     * @return The value of the 'e2' child.
     */
    public final silver.compiler.definition.core.NExpr getChild_e2() {
      silver.compiler.definition.core.NExpr result = (silver.compiler.definition.core.NExpr) Util.demand(child_e2);
      child_e2 = result;
      return result;
    }

    /**
     * Retrieves the child at {@code index}.
     * 
     * @return The value of the child at {@code index}.
     */
    public Object getChild(final int index) {
        // Forces the selected child through its getter; an index other than 0, 1 or 2 yields null
        // rather than an exception.
        switch (index) {
            case 0:
                return getChild_e1();
            case 1:
                return getChild__G_1();
            case 2:
                return getChild_e2();
            default:
                return null;
        }
    }

    /**
     * Retrieves the lazy child at {@code index}.
     * 
     * @return The lazy value of the child at {@code index}.
     */
    public Object getChildLazy(final int index) {
        // Returns the raw field without forcing it, so the result is a thunk or a cached value
        // depending on whether the matching getter has already run.
        switch (index) {
            case 0:
                return child_e1;
            case 1:
                return child__G_1;
            case 2:
                return child_e2;
            default:
                return null;
        }
    }

    /**
     * Retrieves the number of children of the PltOp production.
     * 
     * @return The number of children of the PltOp production.
     */
    public final int getNumberOfChildren() {
        return 3;
    }

    public Lazy getSynthesized(final int index) {
        // Reads the shared static table; the index must be below NExpr.num_syn_attrs or the array
        // access throws.
        return synthesizedAttributes[index];
    }

    public Lazy[] getLocalInheritedAttributes(final int key) {
        return localInheritedAttributes[key];
    }

    public Lazy[] getChildInheritedAttributes(final int key) {
        // For key 1, the terminal child, this returns null because that row is never allocated.
        return childInheritedAttributes[key];
    }

    @Override
    public boolean hasForward() {
        // Reports that this production forwards, so evalForward supplies its replacement tree.
        return true;
    }

    /**
     * Lazily builds the call silver:core:lt(e1, e2): the function is a base expression naming
     * silver:core:lt, the arguments sit between '(' and ')' tokens, and the argument list is a
     * one-element list holding e1 with e2 appended after a comma. Each piece is a Thunk, so
     * nothing is built until that part of the forward tree is demanded.
     */
    public Node evalForward(final DecoratedNode context) {
        return new PapplicationExpr(
        new Thunk(new Thunk.Evaluable<Object>() {

            public final Object eval() {
                return new silver.compiler.definition.core.PbaseExpr(
                new Thunk(new Thunk.Evaluable<Object>() {

                    public final Object eval() {
                        // Names the comparison function by its full name, placed at this node's
                        // location.
                        return PqName.invoke(new OriginContext(context.undecorate(), null), new Thunk(new Thunk.Evaluable<Object>() {

                            public final Object eval() {
                                // The location is recomputed inside each thunk by calling Pnew on
                                // the decorated context and reading its location annotation; every
                                // location below repeats this pattern.
                                return ((Alocation)Util.<Alocation>uncheckedCast(Pnew.<Alocation>invoke(new OriginContext(context.undecorate(), null), context))).getAnno_silver_core_location();
                            }
                        }), new StringCatter("silver:core:lt"));
                    }
                }),
                new Thunk(new Thunk.Evaluable<Object>() {

                    public final Object eval() {
                        return ((Alocation)Util.<Alocation>uncheckedCast(Pnew.<Alocation>invoke(new OriginContext(context.undecorate(), null), context))).getAnno_silver_core_location();
                    }
                }));
            }
        }),
        new Thunk(new Thunk.Evaluable<Object>() {

            public final Object eval() {
                // Generated punctuation has no source text, so tokens get PbogusLoc instead of
                // this node's location.
                return new TLParen_t(
                new StringCatter("("),
                PbogusLoc.invoke(new OriginContext(context.undecorate(), null)));
            }
        }),
        new Thunk(new Thunk.Evaluable<Object>() {

            public final Object eval() {
                return new PsnocAppExprs(
                new Thunk(new Thunk.Evaluable<Object>() {

                    public final Object eval() {
                        return new PoneAppExprs(
                        new Thunk(new Thunk.Evaluable<Object>() {

                            public final Object eval() {
                                // transformUndecorate on the lazily decorated child 0 passes e1's
                                // existing tree as the first argument instead of copying it.
                                return new silver.compiler.definition.core.PpresentAppExpr(
                                Thunk.<DecoratedNode>transformUndecorate(context.childDecoratedLazy(0)),
                                new Thunk(new Thunk.Evaluable<Object>() {

                                    public final Object eval() {
                                        return ((Alocation)Util.<Alocation>uncheckedCast(Pnew.<Alocation>invoke(new OriginContext(context.undecorate(), null), context))).getAnno_silver_core_location();
                                    }
                                }));
                            }
                        }),
                        new Thunk(new Thunk.Evaluable<Object>() {

                            public final Object eval() {
                                return ((Alocation)Util.<Alocation>uncheckedCast(Pnew.<Alocation>invoke(new OriginContext(context.undecorate(), null), context))).getAnno_silver_core_location();
                            }
                        }));
                    }
                }),
                new Thunk(new Thunk.Evaluable<Object>() {

                    public final Object eval() {
                        // The comma separating the two arguments is also given a bogus location.
                        return new TComma_t(
                        new StringCatter(","),
                        PbogusLoc.invoke(new OriginContext(context.undecorate(), null)));
                    }
                }),
                new Thunk(new Thunk.Evaluable<Object>() {

                    public final Object eval() {
                        // Child 2, e2, is reused the same way as the appended second argument.
                        return new silver.compiler.definition.core.PpresentAppExpr(
                        Thunk.<DecoratedNode>transformUndecorate(context.childDecoratedLazy(2)),
                        new Thunk(new Thunk.Evaluable<Object>() {

                            public final Object eval() {
                                return ((Alocation)Util.<Alocation>uncheckedCast(Pnew.<Alocation>invoke(new OriginContext(context.undecorate(), null), context))).getAnno_silver_core_location();
                            }
                        }));
                    }
                }),
                new Thunk(new Thunk.Evaluable<Object>() {

                    public final Object eval() {
                        return ((Alocation)Util.<Alocation>uncheckedCast(Pnew.<Alocation>invoke(new OriginContext(context.undecorate(), null), context))).getAnno_silver_core_location();
                    }
                }));
            }
        }),
        new Thunk(new Thunk.Evaluable<Object>() {

            public final Object eval() {
                // The closing parenthesis mirrors the opening one.
                return new TRParen_t(
                new StringCatter(")"),
                PbogusLoc.invoke(new OriginContext(context.undecorate(), null)));
            }
        }),
        new Thunk(new Thunk.Evaluable<Object>() {

            public final Object eval() {
                return ((Alocation)Util.<Alocation>uncheckedCast(Pnew.<Alocation>invoke(new OriginContext(context.undecorate(), null), context))).getAnno_silver_core_location();
            }
        }));
    }

    public Lazy getForwardInheritedAttributes(final int index) {
        // Index must be an Expr inherited-attribute number below NExpr.num_inh_attrs.
        return forwardInheritedAttributes[index];
    }

    public Lazy getLocal(final int key) {
        // Key must be below num_local_attrs.
        return localAttributes[key];
    }

    /**
     * Retrieves the number of local attributes this PltOp node possesses.
     * 
     * @return The number of local attributes this PltOp node possesses.
     */
    public final int getNumberOfLocalAttrs() {
        return num_local_attrs;
    }

    /**
     * Retrieves the name of the local attribute at the specified index.
     * 
     * @param index The index of the local attribute.
     * @return The name of the local attribute at the specified index.
     */
    public final String getNameOfLocalAttr(final int index) {
        return occurs_local[index];
    }

    /**
     * Retrieves the name of the PltOp production.
     * 
     * @return The name of the PltOp production.
     */
    public String getName() {
        return "silver:compiler:definition:core:ltOp";
    }

    /**
     * Provides the type of this production's signature.
     *
     * @return type (:: Expr e1 _G_1 e2)
     */
    public final TypeRep getType() {
        {
          // The result type is fixed to Expr, and the checks below only verify the children
          // without changing it.
          TypeRep t = new BaseTypeRep("silver:compiler:definition:core:Expr");
          try {
            // Forces e1 and unifies its runtime type with Expr; a SilverException raised while
            // forcing or unifying is wrapped in a TraceException that names child 'e1'.
            if (!TypeRep.unify(
                new BaseTypeRep("silver:compiler:definition:core:Expr"),
                Reflection.getType(getChild_e1())
            )) {
              throw new SilverInternalError(
                    "Unification failed.");
            }
          } catch (SilverException e) {
            throw new TraceException(
                    "While constructing type of child 'e1' of production 'silver:compiler:definition:core:ltOp'",
                  e);
          }
          try {
            // The terminal child is checked against LT_t in the same way, with 'e1' replaced by
            // '_G_1' in the trace.
            if (!TypeRep.unify(
                new BaseTypeRep("silver:compiler:definition:core:LT_t"),
                Reflection.getType(getChild__G_1())
            )) {
              throw new SilverInternalError(
                    "Unification failed.");
            }
          } catch (SilverException e) {
            throw new TraceException(
                    "While constructing type of child '_G_1' of production 'silver:compiler:definition:core:ltOp'",
                  e);
          }
          try {
            // e2 is checked against Expr last, so a failing e1 is reported before any problem in
            // e2.
            if (!TypeRep.unify(
                new BaseTypeRep("silver:compiler:definition:core:Expr"),
                Reflection.getType(getChild_e2())
            )) {
              throw new SilverInternalError(
                    "Unification failed.");
            }
          } catch (SilverException e) {
            throw new TraceException(
                    "While constructing type of child 'e2' of production 'silver:compiler:definition:core:ltOp'",
                  e);
          }
          return t;
        }
    }


/**
 * Installs this production's equations into the shared synthesizedAttributes table, and until it
 * runs the unparse slot holds null.
 */
static void initProductionAttributeDefinitions() {
    // Unparse joins e1's unparse, " < " and e2's unparse with the String semigroup append, nested
    // to the right; for children that unparse to "a" and "b" the result is "a < b".
    synthesizedAttributes[Init.silver_langutil_unparse__ON__silver_compiler_definition_core_Expr] = new Lazy() {

      @Override
      public final Object eval(DecoratedNode context) {
        OriginContext originCtx = context.originCtx;
        // e1's unparse is passed as a lazy reference to child 0's synthesized attribute rather
        // than an evaluated string.
        return new Isilver_core_Semigroup_String().getMember_append().invoke(new OriginContext(context.undecorate(), null), 
          new Object[] {
            context.childDecoratedSynthesizedLazy(0, Init.silver_langutil_unparse__ON__silver_compiler_definition_core_Expr),
            new Thunk(new Thunk.Evaluable<Object>() {

              // The right half is a Thunk, so it is built only when the outer append demands its
              // second argument.
              public final Object eval() {
                return new Isilver_core_Semigroup_String().getMember_append().invoke(new OriginContext(context.undecorate(), null), 
                  new Object[] {
                    new StringCatter(" < "),
                    context.childDecoratedSynthesizedLazy(2, Init.silver_langutil_unparse__ON__silver_compiler_definition_core_Expr)
                  }, null);
              }
            })
          }, null);
      }
    };
}
    /**
     * Constructs a PltOp node.
     */
    public static final class Prodleton extends RTTIManager.Prodleton<PltOp> {

        /**
         * Checks the shape before building anything: the result type must unify with Expr, there
         * must be exactly three child ASTs, and the annotation names must be exactly
         * silver:core:location. Each mismatch throws a SilverError whose message states what was
         * expected and what was found.
         */
        public PltOp reify(final NAST origAST,
                final ConsCell rules, final TypeRep resultType,
                final NAST[] childASTs, final String[] annotationNames,
                final NAST[] annotationASTs) {
            assert (annotationNames.length == annotationASTs.length);
            // Position of the location annotation in annotationASTs; it is 0 because the name
            // check allows only that single name.
            int ia_silver_core_location = 0;
            TypeRep givenType = new BaseTypeRep(
            "silver:compiler:definition:core:Expr");
            // For example, a requested result type of Expr unifies and passes, while any unrelated
            // nonterminal type makes this throw.
            if (!TypeRep.unify(resultType, givenType)) {
                throw new SilverError(
                        "reify is constructing " + resultType.toString()
                                + ", but found "
                                + givenType.toString() + " production "
                                + "silver:compiler:definition:core:ltOp" + " AST.");
            }
            if (childASTs.length != 3) {
                throw new SilverError(
                "Production silver:compiler:definition:core:ltOp expected 3 child(ren), but got " +
                childASTs.length + ".");
            }
            String[] expectedAnnotationNames =
            { "silver:core:location" };
            // Arrays.equals compares both length and order, so an extra, missing or renamed
            // annotation is rejected.
            if (!Arrays.equals(annotationNames,
                    expectedAnnotationNames)) {
                throw new SilverError("Production " + "silver:compiler:definition:core:ltOp" + " expected " +
                Util.namesToString(expectedAnnotationNames, "no")
                        + " annotation(s), but got " +
                        Util.namesToString(annotationNames, "none") +
                        ".");
            }
            Object c_e1 = null;
            Object c__G_1;
            try {
                // Each child is reified against its declared type, and a failure is rethrown as
                // ChildReifyTraceException with the production, child name, child count 3 and
                // index, here 0.
                c_e1 = Reflection.reify(rules,
                new BaseTypeRep(
                "silver:compiler:definition:core:Expr"), childASTs[0]);
                c__G_1 = null;
            }
            catch (SilverException e) {
                throw new ChildReifyTraceException(
                        "silver:compiler:definition:core:ltOp", "e1", 3, 0,
                        e);
            }
            Object c_e2;
            try {
                // The terminal child is reified as LT_t at index 1.
                c__G_1 = Reflection.reify(rules,
                new BaseTypeRep(
                "silver:compiler:definition:core:LT_t"), childASTs[1]);
                c_e2 = null;
            }
            catch (SilverException e) {
                throw new ChildReifyTraceException(
                        "silver:compiler:definition:core:ltOp", "_G_1", 3, 1,
                        e);
            }
            Object a_silver_core_location;
            try {
                // e2 at index 2 is reified as Expr.
                c_e2 = Reflection.reify(rules,
                new BaseTypeRep(
                "silver:compiler:definition:core:Expr"), childASTs[2]);
                a_silver_core_location = null;
            }
            catch (SilverException e) {
                throw new ChildReifyTraceException(
                        "silver:compiler:definition:core:ltOp", "e2", 3, 2,
                        e);
            }
            try {
                // The annotation is reified as a Location, and a failure is reported with the
                // annotation name instead of a child index.
                a_silver_core_location = Reflection.reify(
                        rules,
                        new BaseTypeRep(
                                "silver:core:Location"),
                        annotationASTs[ia_silver_core_location]);
            } catch (SilverException e) {
                throw new AnnotationReifyTraceException(
                        "silver:compiler:definition:core:ltOp", "silver:core:location", e);
            }
            // Built through the origin-less constructor, so the node gets a null origin.
            return new PltOp(c_e1,c__G_1,c_e2, a_silver_core_location);
        }
        
        public PltOp constructDirect(final Object[] children, final Object[] annos) {
        	// counter walks the children in the order e1, _G_1, e2, then resets to 0 to read the
        	// single annotation. children needs at least three entries and annos at least one, and
        	// any further entries are ignored.
        	int counter = 0;
        	Object c_e1 = children[counter++];
                Object c__G_1 = children[counter++];
                Object c_e2 = children[counter++];
        	counter = 0;
                Object a_silver_core_location = annos[counter++];
                
        	return new PltOp(c_e1,c__G_1,c_e2,a_silver_core_location);
        }
        
        public String getName() {
            return "silver:compiler:definition:core:ltOp";
        }
        
        public RTTIManager.Nonterminalton<NExpr> getNonterminalton() {
            return NExpr.nonterminalton;
        }
        
        public String getTypeUnparse() {
            // Human-readable signature, the same grammar rule as in the class header.
            return "top::Expr ::= e1::Expr '<' e2::Expr ";
        }
        
        public int getChildCount() {
            // Matches the three-child check in reify.
            return 3;
        }
        
        public int getAnnoCount() {
            // Matches the single expected annotation name.
            return 1;
        }
        
        public String[] getOccursInh() {
            return NExpr.occurs_inh;
        }
        
        public String[] getChildTypes() {
            return childTypes;
        }
        
        public Lazy[][] getChildInheritedAttributes() {
            return childInheritedAttributes;
        }
        
    }
    public RTTIManager.Prodleton<PltOp> getProdleton() {
        return prodleton;
    }
    public static final class Factory extends NodeFactory<NExpr> {
        public final NExpr invoke(final OriginContext originCtx,
                final Object[] children, final Object[] annotations) {
            // Takes children[0] to children[2] in order and annotations[0] as the location.
            return new PltOp(children[0], children[1], children[2], annotations[0]);
        }
        public final AppTypeRep getType() {
            // Curried signature: a function with three positional parameters and one named
            // location parameter, applied in turn to Expr, LT_t, Expr and Location, then to the
            // result type Expr.
            return new AppTypeRep(
              new AppTypeRep(
                new AppTypeRep(
                  new AppTypeRep(
                    new AppTypeRep(
                      new FunctionTypeRep(
                        3,
                        new String[] {
                          "location"
                        }
                      ), 
                      new BaseTypeRep("silver:compiler:definition:core:Expr")
                    ),
                    new BaseTypeRep("silver:compiler:definition:core:LT_t")
                  ),
                  new BaseTypeRep("silver:compiler:definition:core:Expr")
                ),
                new BaseTypeRep("silver:core:Location")
              ),
              new BaseTypeRep("silver:compiler:definition:core:Expr")
            );
        }
        public final String toString() {
            // Prints the full production name, the same string as getName.
            return "silver:compiler:definition:core:ltOp";
        }
    }
}
