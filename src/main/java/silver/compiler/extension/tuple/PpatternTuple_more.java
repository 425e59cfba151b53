/*
 * Represents one non-final step of a tuple pattern list: a head pattern, a comma token and the
 * rest of the list, each held as a child that is forced on first access. Its two synthesized
 * attributes live in shared static tables. Those table entries stay null until
 * initProductionAttributeDefinitions has run, and getSynthesized only reads them. The unparse
 * attribute joins the head text and the tail text with ", ". The asTuplePattern attribute rewrites
 * the list as an application of silver:core:pair to the head pattern and the tail's own
 * asTuplePattern. The nested Prodleton rebuilds nodes from an AST after checking them, and Factory
 * builds them from plain argument arrays.
 */
package silver.compiler.extension.tuple;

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

import silver.compiler.definition.core.PnameIdLower;
import silver.compiler.definition.core.PqNameCons;
import silver.compiler.definition.core.PqNameId;
import silver.compiler.definition.core.TColon_t;
import silver.compiler.definition.core.TComma_t;
import silver.compiler.definition.core.TIdLower_t;
import silver.compiler.definition.core.TLParen_t;
import silver.compiler.definition.core.TRParen_t;
import silver.compiler.extension.patternmatching.NPattern;
import silver.compiler.extension.patternmatching.PpatternList_one;
import silver.compiler.extension.patternmatching.PpatternList_snoc;
import silver.compiler.extension.patternmatching.PprodAppPattern;
import silver.core.Isilver_core_Semigroup_String;
import silver.core.NAST;
import silver.core.NOriginInfo;
import silver.core.Ploc;

/**
 * Node for the production top::TuplePatternList ::= fst::Pattern ',' snd::TuplePatternList. Every
 * attribute table below is static, so all instances share one set of attribute definitions and
 * differ only in their children and location.
 */
public final class PpatternTuple_more extends NTuplePatternList {
  /**
   * Child indexes used by getChild, getChildLazy and the attribute definitions. The comma is child
   * 1, so fst and snd sit at 0 and 2.
   */
  public static final int i_fst = 0;
  public static final int i__G_1 = 1;
  public static final int i_snd = 2;

  /**
   * Declared nonterminal type of each child, by index. Entry 1 is null because the comma child is
   * a terminal token, not a nonterminal.
   */
  public static final String[] childTypes = {"silver:compiler:extension:patternmatching:Pattern", null, "silver:compiler:extension:tuple:TuplePatternList"};

  // Attribute numbering

  public static final int num_local_attrs = Init.count_local__ON__silver_compiler_extension_tuple_patternTuple_more;
  /**
   * Names of local attributes, indexed like localAttributes and returned by getNameOfLocalAttr.
   * The array is sized from the shared count but no entries are filled here.
   */
  public static final String[] occurs_local = new String[num_local_attrs];

  /**
   * Per-production attribute tables indexed by attribute number. getForwardInheritedAttributes,
   * getSynthesized and getLocal read them directly, so an index with no definition yields null.
   */
  public static final Lazy[] forwardInheritedAttributes = new Lazy[num_inh_attrs];
  public static final Lazy[] synthesizedAttributes = new Lazy[num_syn_attrs];
  /**
   * One slot per child. Only the slots for fst and snd get arrays in the static block; the comma
   * slot stays null because a terminal takes no inherited attributes.
   */
  public static final Lazy[][] childInheritedAttributes = new Lazy[3][];
  public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
  public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];

  /**
   * Holds -1 for each of the three children, and the array is kept per child in the same order as
   * childTypes.
   */
  public static final int[] childInhContextTypeVars = {-1, -1, -1};
  public static final int[] localInhContextTypeVars = new int[num_local_attrs];
  
  // init

  static {
    // Sizes each child's inherited-attribute table from that child's nonterminal count, so the
    // table for fst follows Pattern and the table for snd follows TuplePatternList.
    childInheritedAttributes[0] = new Lazy[NPattern.num_inh_attrs];
    childInheritedAttributes[2] = new Lazy[NTuplePatternList.num_inh_attrs];
  }

  /**
   * Shared singletons: prodleton serves reflective reify and constructDirect, while factory builds
   * nodes from plain argument arrays.
   */
  public static final RTTIManager.Prodleton<PpatternTuple_more> prodleton = new PpatternTuple_more.Prodleton();
  public static final NodeFactory<NTuplePatternList> factory = new Factory();


  // Constructor

  private Object child_fst;
  private Object child_comma;
  private Object child_snd;

  /**
   * The children may be given either as values or as thunks. They are stored as given and only
   * forced by the typed getters. The origin argument is not kept; the four-argument constructor
   * below passes null for it.
   */
  public PpatternTuple_more(final NOriginInfo origin, Object c_fst, Object c_comma, Object c_snd, Object location) {
    super(location);
    this.child_fst = c_fst;
    this.child_comma = c_comma;
    this.child_snd = c_snd;
  }

  public PpatternTuple_more(Object c_fst, Object c_comma, Object c_snd, Object location) {
    this(null, c_fst, c_comma, c_snd, location);
  }

  // Child access

  public final NPattern getChild_fst() {
    // Util.demand forces the stored child, and the result is written back to the field. Later
    // calls therefore reuse the forced value instead of evaluating a thunk again.
    NPattern result = (NPattern)Util.demand(child_fst);
    child_fst = result;
    return result;
  }

  /**
   * Same force-and-cache pattern as getChild_fst. The cast means the comma slot must hold, or
   * evaluate to, a TComma_t.
   */
  public final TComma_t getChild__G_1() {
    TComma_t result = (TComma_t)Util.demand(child_comma);
    child_comma = result;
    return result;
  }

  public final NTuplePatternList getChild_snd() {
    NTuplePatternList result = (NTuplePatternList)Util.demand(child_snd);
    child_snd = result;
    return result;
  }

  /**
   * Maps an index to the forcing getter. For example, index 2 forces and returns the tail list.
   * Any index other than 0, 1 or 2 returns null rather than throwing.
   */
  public Object getChild(final int index) {
    switch(index) {
    case 0: return getChild_fst();
    case 1: return getChild__G_1();
    case 2: return getChild_snd();
    default: return null;
    }
  }

  /**
   * Returns the raw stored child without forcing it. This can be an unevaluated thunk, or the
   * already forced value if a typed getter ran first.
   */
  public Object getChildLazy(final int index) {
    switch(index) {
    case 0: return child_fst;
    case 1: return child_comma;
    case 2: return child_snd;
    default: return null;
    }
  }

  /**
   * Always three children, which matches the size of childInheritedAttributes and the check in
   * Prodleton.reify.
   */
  public final int getNumberOfChildren() {
    return 3;
  }

  

  

  

  
  /**
   * Reads the shared synthesized table. Before initProductionAttributeDefinitions has filled it,
   * the unparse and asTuplePattern entries are still null.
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
   * The production defines its attributes directly and does not forward, so evalForward is never
   * expected to be reached.
   */
  public boolean hasForward() {
    return false;
  }

  /**
   * Throws unconditionally, because hasForward reports false and no forward tree exists.
   */
  public Node evalForward(final DecoratedNode context) {
    throw new SilverInternalError("Production silver:compiler:extension:tuple:patternTuple_more erroneously claimed to forward");
  }
  
  

  /**
   * Index-based accessors over the shared static tables. They do no bounds checking beyond what
   * Java array access provides.
   */
  public Lazy getForwardInheritedAttributes(final int index) {
    return forwardInheritedAttributes[index];
  }

  public Lazy getLocal(final int index) {
    return localAttributes[index];
  }

  public final int getNumberOfLocalAttrs() {
    return num_local_attrs;
  }

  public final String getNameOfLocalAttr(final int index) {
    return occurs_local[index];
  }

  public String getName() {
    return "silver:compiler:extension:tuple:patternTuple_more";
  }

  /**
   * Computes the node's type by checking each child in turn. Each check forces the child and
   * unifies its runtime type with the declared type. A SilverException thrown during a child's
   * check is wrapped in a TraceException that names that child. The result is always the base type
   * TuplePatternList, because the production has no type parameters.
   */
  public final TypeRep getType() {
  	
    try {
      if (!TypeRep.unify(new BaseTypeRep("silver:compiler:extension:patternmatching:Pattern"), Reflection.getType(this.getChild_fst()))) {
        throw new SilverInternalError("Unification failed.");
      }
    } catch (SilverException e) {
      throw new TraceException("While constructing type of child 'fst' of production 'silver:compiler:extension:tuple:patternTuple_more'", e);
    }
  	
    try {
      // The comma child is checked against Comma_t, the type name used for TComma_t tokens.
      if (!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:Comma_t"), Reflection.getType(this.getChild__G_1()))) {
        throw new SilverInternalError("Unification failed.");
      }
    } catch (SilverException e) {
      throw new TraceException("While constructing type of child '_G_1' of production 'silver:compiler:extension:tuple:patternTuple_more'", e);
    }
  	
    try {
      if (!TypeRep.unify(new BaseTypeRep("silver:compiler:extension:tuple:TuplePatternList"), Reflection.getType(this.getChild_snd()))) {
        throw new SilverInternalError("Unification failed.");
      }
    } catch (SilverException e) {
      throw new TraceException("While constructing type of child 'snd' of production 'silver:compiler:extension:tuple:patternTuple_more'", e);
    }
  	return new BaseTypeRep("silver:compiler:extension:tuple:TuplePatternList");
  }

  /**
   * Fills the shared synthesized-attribute table with the two definitions for this production.
   * Until this runs, getSynthesized returns null for both attributes.
   */
  static void initProductionAttributeDefinitions() {
    // top::TuplePatternList ::= fst::Pattern ',' snd::TuplePatternList 
    synthesizedAttributes[Init.silver_langutil_unparse__ON__silver_compiler_extension_tuple_TuplePatternList] = new Lazy() { // silver:compiler:extension:tuple:patternTuple_more.silver_langutil_unparse__ON__silver_compiler_extension_tuple_TuplePatternList
      public final Object eval(final DecoratedNode context) {
        OriginContext originCtx = context.originCtx;
        return new Isilver_core_Semigroup_String().getMember_append().invoke(
          new OriginContext(context.undecorate(), null), 
          new Object[] {
            context.childDecoratedSynthesizedLazy(i_fst, silver.compiler.extension.patternmatching.Init.silver_langutil_unparse__ON__silver_compiler_extension_patternmatching_Pattern),
            new Thunk(new Thunk.Evaluable<Object>() {
              @Override
              public final Object eval() {
              // Inner append that puts the separator ", " in front of the tail's unparse.
              return new Isilver_core_Semigroup_String().getMember_append().invoke(
                new OriginContext(context.undecorate(), null), 
                new Object[] {
                  new StringCatter(", "),
                  context.childDecoratedSynthesizedLazy(i_snd, Init.silver_langutil_unparse__ON__silver_compiler_extension_tuple_TuplePatternList)
                },
                null);
            }}),
          }, null);
    }};
    // top::TuplePatternList ::= fst::Pattern ',' snd::TuplePatternList 
    synthesizedAttributes[Init.silver_compiler_extension_tuple_asTuplePattern__ON__silver_compiler_extension_tuple_TuplePatternList] = new Lazy() { // silver:compiler:extension:tuple:patternTuple_more.silver_compiler_extension_tuple_asTuplePattern__ON__silver_compiler_extension_tuple_TuplePatternList
      public final Object eval(final DecoratedNode context) {
        OriginContext originCtx = context.originCtx;
        return new PprodAppPattern(
          new Thunk(new Thunk.Evaluable<Object>() {
            @Override
            public final Object eval() {
            // The qualified name is built as nested qNameCons nodes: silver, a colon, then core, a
            // colon, and finally the single name pair. Together they spell silver:core:pair.
            return new PqNameCons(
              new Thunk(new Thunk.Evaluable<Object>() {
                @Override
                public final Object eval() {
                return new PnameIdLower(
                  new Thunk(new Thunk.Evaluable<Object>() {
                    @Override
                    public final Object eval() {
                    // The name token and its location get fixed literal location values, not the
                    // location of this node. Each sibling Ploc below works the same way.
                    return new TIdLower_t(
                      new StringCatter("silver"),
                      new Ploc(
                        new StringCatter("PatternMatching.sv"),
                        Integer.valueOf(33),
                        Integer.valueOf(40),
                        Integer.valueOf(33),
                        Integer.valueOf(46),
                        Integer.valueOf(996),
                        Integer.valueOf(1002)
                      )
                    );
                  }}),
                  new Thunk(new Thunk.Evaluable<Object>() {
                    @Override
                    public final Object eval() {
                    return new Ploc(
                      new StringCatter("PatternMatching.sv"),
                      Integer.valueOf(33),
                      Integer.valueOf(40),
                      Integer.valueOf(33),
                      Integer.valueOf(46),
                      Integer.valueOf(996),
                      Integer.valueOf(1002)
                    );
                  }})
                );
              }}),
              new Thunk(new Thunk.Evaluable<Object>() {
                @Override
                public final Object eval() {
                return new TColon_t(
                  new StringCatter(":"),
                  new Ploc(
                    new StringCatter("PatternMatching.sv"),
                    Integer.valueOf(33),
                    Integer.valueOf(46),
                    Integer.valueOf(33),
                    Integer.valueOf(47),
                    Integer.valueOf(1002),
                    Integer.valueOf(1003)
                  )
                );
              }}),
              new Thunk(new Thunk.Evaluable<Object>() {
                @Override
                public final Object eval() {
                // The inner qNameCons carries core and then the last segment.
                return new PqNameCons(
                  new Thunk(new Thunk.Evaluable<Object>() {
                    @Override
                    public final Object eval() {
                    return new PnameIdLower(
                      new Thunk(new Thunk.Evaluable<Object>() {
                        @Override
                        public final Object eval() {
                        return new TIdLower_t(
                          new StringCatter("core"),
                          new Ploc(
                            new StringCatter("PatternMatching.sv"),
                            Integer.valueOf(33),
                            Integer.valueOf(47),
                            Integer.valueOf(33),
                            Integer.valueOf(51),
                            Integer.valueOf(1003),
                            Integer.valueOf(1007)
                          )
                        );
                      }}),
                      new Thunk(new Thunk.Evaluable<Object>() {
                        @Override
                        public final Object eval() {
                        return new Ploc(
                          new StringCatter("PatternMatching.sv"),
                          Integer.valueOf(33),
                          Integer.valueOf(47),
                          Integer.valueOf(33),
                          Integer.valueOf(51),
                          Integer.valueOf(1003),
                          Integer.valueOf(1007)
                        );
                      }})
                    );
                  }}),
                  new Thunk(new Thunk.Evaluable<Object>() {
                    @Override
                    public final Object eval() {
                    return new TColon_t(
                      new StringCatter(":"),
                      new Ploc(
                        new StringCatter("PatternMatching.sv"),
                        Integer.valueOf(33),
                        Integer.valueOf(51),
                        Integer.valueOf(33),
                        Integer.valueOf(52),
                        Integer.valueOf(1007),
                        Integer.valueOf(1008)
                      )
                    );
                  }}),
                  new Thunk(new Thunk.Evaluable<Object>() {
                    @Override
                    public final Object eval() {
                    // A qNameId ends the qualified name with the lowercase identifier pair.
                    return new PqNameId(
                      new Thunk(new Thunk.Evaluable<Object>() {
                        @Override
                        public final Object eval() {
                        return new PnameIdLower(
                          new Thunk(new Thunk.Evaluable<Object>() {
                            @Override
                            public final Object eval() {
                            return new TIdLower_t(
                              new StringCatter("pair"),
                              new Ploc(
                                new StringCatter("PatternMatching.sv"),
                                Integer.valueOf(33),
                                Integer.valueOf(52),
                                Integer.valueOf(33),
                                Integer.valueOf(56),
                                Integer.valueOf(1008),
                                Integer.valueOf(1012)
                              )
                            );
                          }}),
                          new Thunk(new Thunk.Evaluable<Object>() {
                            @Override
                            public final Object eval() {
                            return new Ploc(
                              new StringCatter("PatternMatching.sv"),
                              Integer.valueOf(33),
                              Integer.valueOf(52),
                              Integer.valueOf(33),
                              Integer.valueOf(56),
                              Integer.valueOf(1008),
                              Integer.valueOf(1012)
                            );
                          }})
                        );
                      }}),
                      new Thunk(new Thunk.Evaluable<Object>() {
                        @Override
                        public final Object eval() {
                        return new Ploc(
                          new StringCatter("PatternMatching.sv"),
                          Integer.valueOf(33),
                          Integer.valueOf(52),
                          Integer.valueOf(33),
                          Integer.valueOf(56),
                          Integer.valueOf(1008),
                          Integer.valueOf(1012)
                        );
                      }})
                    );
                  }}),
                  new Thunk(new Thunk.Evaluable<Object>() {
                    @Override
                    public final Object eval() {
                    return new Ploc(
                      new StringCatter("PatternMatching.sv"),
                      Integer.valueOf(33),
                      Integer.valueOf(47),
                      Integer.valueOf(33),
                      Integer.valueOf(56),
                      Integer.valueOf(1003),
                      Integer.valueOf(1012)
                    );
                  }})
                );
              }}),
              new Thunk(new Thunk.Evaluable<Object>() {
                @Override
                public final Object eval() {
                return new Ploc(
                  new StringCatter("PatternMatching.sv"),
                  Integer.valueOf(33),
                  Integer.valueOf(40),
                  Integer.valueOf(33),
                  Integer.valueOf(56),
                  Integer.valueOf(996),
                  Integer.valueOf(1012)
                );
              }})
            );
          }}),
          new Thunk(new Thunk.Evaluable<Object>() {
            @Override
            public final Object eval() {
            // Opening parenthesis token for the argument list of the constructed application.
            return new TLParen_t(
              new StringCatter("("),
              new Ploc(
                new StringCatter("PatternMatching.sv"),
                Integer.valueOf(33),
                Integer.valueOf(56),
                Integer.valueOf(33),
                Integer.valueOf(57),
                Integer.valueOf(1012),
                Integer.valueOf(1013)
              )
            );
          }}),
          new Thunk(new Thunk.Evaluable<Object>() {
            @Override
            public final Object eval() {
            // The argument list is built with snoc: first a one-element list with the head
            // pattern, then a comma token, then the tail's own asTuplePattern as the appended last
            // element. The pair therefore always gets exactly two arguments: the head, and a
            // pattern for everything after it.
            return new PpatternList_snoc(
              new Thunk(new Thunk.Evaluable<Object>() {
                @Override
                public final Object eval() {
                return new PpatternList_one(
                  Thunk.transformUndecorate(context.childDecoratedLazy(i_fst)),
                  new Thunk(new Thunk.Evaluable<Object>() {
                    @Override
                    public final Object eval() {
                    return new Ploc(
                      new StringCatter("PatternMatching.sv"),
                      Integer.valueOf(33),
                      Integer.valueOf(57),
                      Integer.valueOf(33),
                      Integer.valueOf(70),
                      Integer.valueOf(1013),
                      Integer.valueOf(1026)
                    );
                  }})
                );
              }}),
              new Thunk(new Thunk.Evaluable<Object>() {
                @Override
                public final Object eval() {
                // Comma token placed between the two pair arguments in the constructed pattern
                // list.
                return new TComma_t(
                  new StringCatter(","),
                  new Ploc(
                    new StringCatter("PatternMatching.sv"),
                    Integer.valueOf(33),
                    Integer.valueOf(70),
                    Integer.valueOf(33),
                    Integer.valueOf(71),
                    Integer.valueOf(1026),
                    Integer.valueOf(1027)
                  )
                );
              }}),
              context.childDecoratedSynthesizedLazy(i_snd, Init.silver_compiler_extension_tuple_asTuplePattern__ON__silver_compiler_extension_tuple_TuplePatternList),
              new Thunk(new Thunk.Evaluable<Object>() {
                @Override
                public final Object eval() {
                return new Ploc(
                  new StringCatter("PatternMatching.sv"),
                  Integer.valueOf(33),
                  Integer.valueOf(57),
                  Integer.valueOf(33),
                  Integer.valueOf(100),
                  Integer.valueOf(1013),
                  Integer.valueOf(1056)
                );
              }})
            );
          }}),
          new Thunk(new Thunk.Evaluable<Object>() {
            @Override
            public final Object eval() {
            // Closing parenthesis token that ends the constructed argument list.
            return new TRParen_t(
              new StringCatter(")"),
              new Ploc(
                new StringCatter("PatternMatching.sv"),
                Integer.valueOf(33),
                Integer.valueOf(100),
                Integer.valueOf(33),
                Integer.valueOf(101),
                Integer.valueOf(1056),
                Integer.valueOf(1057)
              )
            );
          }}),
          new Thunk(new Thunk.Evaluable<Object>() {
            @Override
            public final Object eval() {
            // This location spans the whole constructed application, from the start of the
            // qualified name to the closing parenthesis.
            return new Ploc(
              new StringCatter("PatternMatching.sv"),
              Integer.valueOf(33),
              Integer.valueOf(40),
              Integer.valueOf(33),
              Integer.valueOf(101),
              Integer.valueOf(996),
              Integer.valueOf(1057)
            );
          }})
        );
    }};
  }

  /**
   * Reflective constructor used by the runtime type machinery. It checks the shape of an AST
   * before building a node of this production from it.
   */
  public static final class Prodleton extends RTTIManager.Prodleton<PpatternTuple_more> {
    @Override public PpatternTuple_more reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, String[] annotationNames, final NAST[] annotationASTs) {
      // The annotation names and the annotation ASTs are matched by position, so the two arrays
      // must be the same length.
      assert annotationNames.length == annotationASTs.length;
      int locationIndex = 0;
      final TypeRep givenType = new BaseTypeRep("silver:compiler:extension:tuple:TuplePatternList");
      // Fails first if the requested result type cannot unify with TuplePatternList. This stops
      // the AST from being read as any other nonterminal.
      if (!TypeRep.unify(resultType, givenType)) {
        throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:extension:tuple:patternTuple_more AST.");
      }
      // Rejects an AST with anything other than the three children fst, comma and snd. The count
      // is reported in the error message.
      if (childASTs.length != 3) {
        throw new SilverError("Production silver:compiler:extension:tuple:patternTuple_more expected 3 child(ren), but got " + childASTs.length + ".");
      }

      // The annotation names must equal exactly this one-element array, in order. An AST with no
      // annotations or with extra ones is rejected, and the error names both the expected and the
      // received names.
      final String[] expectedAnnotationNames = {"silver:core:location"};
      if (!Arrays.equals(annotationNames, expectedAnnotationNames)) {
        throw new SilverError("Production silver:compiler:extension:tuple:patternTuple_more expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
      }

      final Object fst;
      try {
        // Each child is reified against its declared type. A failure is rethrown as a
        // ChildReifyTraceException naming the child, the child count 3 and the child's index, so
        // the error points to the exact child.
        fst = Reflection.reify(rules, new BaseTypeRep("silver:compiler:extension:patternmatching:Pattern"), childASTs[0]);
      } catch (SilverException s) {
        throw new ChildReifyTraceException("silver:compiler:extension:tuple:patternTuple_more", "fst", 3, 0, s);
      }
      final Object _G_1;
      try {
        _G_1 = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:Comma_t"), childASTs[1]);
      } catch (SilverException s) {
        throw new ChildReifyTraceException("silver:compiler:extension:tuple:patternTuple_more", "_G_1", 3, 1, s);
      }
      final Object snd;
      try {
        snd = Reflection.reify(rules, new BaseTypeRep("silver:compiler:extension:tuple:TuplePatternList"), childASTs[2]);
      } catch (SilverException s) {
        throw new ChildReifyTraceException("silver:compiler:extension:tuple:patternTuple_more", "snd", 3, 2, s);
      }

      final Object location;
      try {
        // The single annotation is read from position 0, which the name check above already
        // confirmed is silver:core:location.
        location = Reflection.reify(rules, new BaseTypeRep("silver:core:Location"), annotationASTs[locationIndex]);
      } catch (SilverException s) {
        throw new AnnotationReifyTraceException("silver:compiler:extension:tuple:patternTuple_more", "silver:core:location", s);
      }

      // The node is built with the reified values, so its children are already evaluated rather
      // than thunks.
      return new PpatternTuple_more(fst, _G_1, snd, location);
    }

    /**
     * Builds a node directly from positional arrays without any type or count checks. children
     * must hold fst, the comma and snd in that order, and annos must hold the location at index 0.
     */
    @Override public PpatternTuple_more constructDirect(final Object[] children, final Object[] annos) {
      int i = 0;
      final Object fst = children[i++];
      final Object _G_1 = children[i++];
      final Object snd = children[i++];

      // The counter is reset because annotations are numbered from zero in their own array.
      i = 0;
      final Object location = annos[i++];
      return new PpatternTuple_more(fst, _G_1, snd, location);
    }

    public String getName() {
      return "silver:compiler:extension:tuple:patternTuple_more";
    }

    /**
     * Ties this production to the TuplePatternList nonterminal for reflective lookup.
     */
    @Override public RTTIManager.Nonterminalton<NTuplePatternList> getNonterminalton() {
      return NTuplePatternList.nonterminalton;
    }

    /**
     * Human-readable signature of the production, with the comma shown as a literal token.
     */
    public String getTypeUnparse() {
      return "top::TuplePatternList ::= fst::Pattern ',' snd::TuplePatternList ";
    }

    /**
     * These counts must agree with the length checks in reify and the positional reads in
     * constructDirect: three children and one annotation.
     */
    @Override public int getChildCount() {
      return 3;
    }

    @Override public int getAnnoCount() {
      return 1;
    }

    /**
     * Exposes the shared static tables to the runtime by reference, not as copies.
     */
    @Override public String[] getOccursInh() {
      return occurs_inh;
    }

    @Override public String[] getChildTypes() {
      return childTypes;
    }

    @Override public Lazy[][] getChildInheritedAttributes() {
      return childInheritedAttributes;
    }
  }

  /**
   * Every instance returns the same shared Prodleton singleton.
   */
  public RTTIManager.Prodleton<PpatternTuple_more> getProdleton() {
    return prodleton;
  }

  public static final class Factory extends NodeFactory<NTuplePatternList> {
    /**
     * Same positional layout as constructDirect: three children followed by the location
     * annotation. The origin context is not used.
     */
    public final NTuplePatternList invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
      return new PpatternTuple_more(children[0], children[1], children[2], annotations[0]);
    }

    public final AppTypeRep getType() {
      // Curried function type built by applying a three-child function type, with the named
      // annotation location, to Pattern, Comma_t, TuplePatternList and Location in turn. The final
      // application gives the result type TuplePatternList.
      return new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(3, new String[]{"location"}), new BaseTypeRep("silver:compiler:extension:patternmatching:Pattern")), new BaseTypeRep("silver:compiler:definition:core:Comma_t")), new BaseTypeRep("silver:compiler:extension:tuple:TuplePatternList")), new BaseTypeRep("silver:core:Location")), new BaseTypeRep("silver:compiler:extension:tuple:TuplePatternList"));
    }

    /**
     * Prints the full production name, matching getName on both the node and the Prodleton.
     */
    public final String toString() {
      return "silver:compiler:extension:tuple:patternTuple_more";
    }
  }
}
