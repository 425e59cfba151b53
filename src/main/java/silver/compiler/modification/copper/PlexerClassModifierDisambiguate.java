/*
 * Represents the `disambiguate` lexer-class modifier as a tree node with two children: the keyword
 * terminal and an action-code block. The static attribute tables are filled once by
 * initProductionAttributeDefinitions and give every instance the same equations. These cover the
 * unparse string, one lexer-class disambiguation entry for the lexerClassModifiers collection, and
 * the environment and frame in which the action code is checked. The frame carries a flow graph
 * built from the current grammar's flow types and production flow graphs, found by searching the
 * compiled grammars for grammarName. pluckTermDefs walks the inherited environment's type tree to
 * give the action code one definition per distinct terminal name, and the Prodleton and Factory
 * build instances from a reflected AST or from plain child and annotation arrays.
 */
package silver.compiler.modification.copper;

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

import silver.compiler.definition.concrete_syntax.ast.PlexerClassDisambiguate;
import silver.core.Alocation;
import silver.core.Isilver_core_Alt_List;
import silver.core.Isilver_core_Semigroup_String;
import silver.core.Isilver_core_Semigroup_a0_a1;
import silver.core.NAST;
import silver.core.NOriginInfo;

public final class PlexerClassModifierDisambiguate extends NLexerClassModifier {

  /**
   * Child indexes used by getChild, getChildLazy and the childInheritedAttributes table: 0 is the
   * keyword terminal, 1 is the action code.
   */
  public static final int i__G_1 = 0;
  public static final int i_acode = 1;
  /**
   * Declared type per child index; the keyword slot is null, so acode is the only child given a
   * nonterminal type here.
   */
  public static final String[] childTypes = {null,"silver:compiler:modification:copper:ActionCode_c"};

  /**
   * The local count comes from Init and sizes occurs_local, localAttributes,
   * localInheritedAttributes and localInhContextTypeVars, so any local index taken from Init fits
   * all of them.
   */
  public static final int num_local_attrs = Init.count_local__ON__silver_compiler_modification_copper_lexerClassModifierDisambiguate;
  public static final String[] occurs_local = new String[num_local_attrs];
  /**
   * These tables are static, so every instance of this production shares one set of equations and
   * a node supplies only its children and location.
   */
  public static final Lazy[] forwardInheritedAttributes = new Lazy[NLexerClassModifier.num_inh_attrs];
  public static final Lazy[] synthesizedAttributes = new Lazy[NLexerClassModifier.num_syn_attrs];
  /**
   * One row per child; only row 1 gets an array in the static block, so row 0 (the terminal) stays
   * null and carries no inherited equations.
   */
  public static final Lazy[][] childInheritedAttributes = new Lazy[2][];
  public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
  public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
  static {
    childInheritedAttributes[1] = new Lazy[NActionCode_c.num_inh_attrs];
  }
  public static final int[] childInhContextTypeVars = {-1,-1};
  public static final int[] localInhContextTypeVars = new int[num_local_attrs];

  
  /**
   * Each field holds either an unevaluated thunk or, once the matching getter has run, the forced
   * value.
   */
  private Object disambiguationKwd;
  private Object child_acode;


  /**
   * origin is accepted but not stored by this class; location is handed to the superclass.
   */
  public PlexerClassModifierDisambiguate(final NOriginInfo origin, Object _childParams_disambiguationKwd, Object _child_acode, Object location) {
    super(location);
    
	    this.disambiguationKwd = _childParams_disambiguationKwd;
	child_acode = _child_acode;
  }
  
  /**
   * Construct for use in factory methods.
   */
  public PlexerClassModifierDisambiguate(Object _childParams_disambiguationKwd, Object _child_acode, Object location) {
	// Delegates with a null origin.
	this(null, _childParams_disambiguationKwd, _child_acode, location);
  }

  @SuppressWarnings("unchecked")
  public final TDisambiguation_kwd getChild__G_1() {
	TDisambiguation_kwd result;
    // Util.demand forces whatever is stored, and writing the result back means later calls skip
    // re-evaluation.
    result = (TDisambiguation_kwd) Util.demand(disambiguationKwd);
    disambiguationKwd = result;
	return result;
  }

  @SuppressWarnings("unchecked")
  public final NActionCode_c getChild_acode() {
	NActionCode_c result;
    // Same force-and-cache step as getChild__G_1, applied to the action-code child.
    result = (NActionCode_c) Util.demand(child_acode);
    child_acode = result;
	return result;
  }


  @Override
  public Object getChild(final int index) {
    // Indexes 0 and 1 force the child; any other index yields null rather than throwing.
    switch (index) {
      case 0: return getChild__G_1();
      case 1: return getChild_acode();
      default: return null;
    }
  }

  @Override
  public Object getChildLazy(final int index) {
    // Unlike getChild, returns the stored field unforced, which may be a thunk or a value already
    // demanded.
    switch (index) {
      case 0: return this.disambiguationKwd;
      case 1: return this.child_acode;
      default: return null;
    }
  }

  @Override
  public final int getNumberOfChildren() {
    return 2;
  }

  @Override
  public Lazy getSynthesized(final int index) {
    // Reads the shared static table; an index outside num_syn_attrs throws
    // ArrayIndexOutOfBoundsException.
    return synthesizedAttributes[index];
  }

  @Override
  public Lazy[] getLocalInheritedAttributes(final int key) {
    return localInheritedAttributes[key];
  }

  @Override
  public Lazy[] getChildInheritedAttributes(final int key) {
    return childInheritedAttributes[key];
  }

  @Override
  public boolean hasForward() {
    // Every attribute is defined by this production itself, so evalForward must never be reached.
    return false;
  }

  @Override
  public Node evalForward(final DecoratedNode context) {
    throw new SilverInternalError("Production silver:compiler:modification:copper:lexerClassModifierDisambiguate erroneously claimed to forward");
  }

  @Override
  public Lazy getForwardInheritedAttributes(final int index) {
    return forwardInheritedAttributes[index];
  }

  @Override
  public Lazy getLocal(final int key) {
    return localAttributes[key];
  }

  @Override
  public final int getNumberOfLocalAttrs() {
    return num_local_attrs;
  }

  @Override
  public final String getNameOfLocalAttr(final int index) {
    return occurs_local[index];
  }

  @Override
  public String getName() {
    return "silver:compiler:modification:copper:lexerClassModifierDisambiguate";
  }

  @Override
  public final TypeRep getType() {
    // Each child is forced and its runtime type unified with the declared one; a failed
    // unification becomes a SilverInternalError, and any SilverException is wrapped with the
    // child's name.
    try {
      if (!TypeRep.unify((new BaseTypeRep("silver:compiler:modification:copper:Disambiguation_kwd")), Reflection.getType(this.getChild__G_1()))) {
        throw new SilverInternalError("Unification failed.");
      }
    } catch (SilverException e) {
      throw new TraceException ("While constructing type of child '_G_1' of production 'silver:compiler:modification:copper:lexerClassModifierDisambiguate'", e);
    }
    try {
      if (!TypeRep.unify((new BaseTypeRep("silver:compiler:modification:copper:ActionCode_c")), Reflection.getType(this.getChild_acode()))) {
        throw new SilverInternalError("Unification failed.");
      }
    } catch (SilverException e) {
      throw new TraceException ("While constructing type of child 'acode' of production 'silver:compiler:modification:copper:lexerClassModifierDisambiguate'", e);
    }
    // The result does not depend on the unifications above; they only make a badly typed child
    // fail here.
    return (new BaseTypeRep("silver:compiler:modification:copper:LexerClassModifier"));
  }

static void initProductionAttributeDefinitions() {
    // unparse appends the literal "disambiguate " to the action code's unparse through the String
    // semigroup; an action-code unparse of "{ x }" gives "disambiguate { x }".
    synthesizedAttributes[Init.silver_langutil_unparse__ON__silver_compiler_modification_copper_LexerClassModifier] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        final OriginContext originCtx = context.originCtx;
        return new Isilver_core_Semigroup_String().getMember_append().invoke(new OriginContext(context.undecorate(), null), new Object[]{new StringCatter("disambiguate "),context.childDecoratedSynthesizedLazy(1, Init.silver_langutil_unparse__ON__silver_compiler_modification_copper_ActionCode_c)}, null);
      }
    };
  // The collection is created only when the slot is still empty, so contributions already
  // registered in it are kept; setBase then supplies this production's base value.
  if (synthesizedAttributes[Init.silver_compiler_modification_copper_lexerClassModifiers__ON__silver_compiler_modification_copper_LexerClassModifier] == null) synthesizedAttributes[Init.silver_compiler_modification_copper_lexerClassModifiers__ON__silver_compiler_modification_copper_LexerClassModifier] = new CAlexerClassModifiers(Init.silver_compiler_modification_copper_lexerClassModifiers__ON__silver_compiler_modification_copper_LexerClassModifier);
 ((CollectionAttribute)synthesizedAttributes[Init.silver_compiler_modification_copper_lexerClassModifiers__ON__silver_compiler_modification_copper_LexerClassModifier]).setBase(new Lazy() {
      public final Object eval(final DecoratedNode context) {
        final OriginContext originCtx = context.originCtx;
        // The base is a one-element list holding a lexerClassDisambiguate built from the action
        // code's actionCode attribute, the inherited grammarName and this node's location.
        return silver.core.Pcons.invoke(new OriginContext(context.undecorate(), null), new Thunk(new Thunk.Evaluable() {
          public final Object eval() {
            return new PlexerClassDisambiguate(context.childDecoratedSynthesizedLazy(1, Init.silver_compiler_modification_copper_actionCode__ON__silver_compiler_modification_copper_ActionCode_c), context.contextInheritedLazy(Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_modification_copper_LexerClassModifier), new Thunk(new Thunk.Evaluable() {
              public final Object eval() {
                // Pnew yields the undecorated node, whose location annotation is read only when
                // this thunk is demanded.
                return ((Alocation)Util.uncheckedCast(silver.core.Pnew.invoke(new OriginContext(context.undecorate(), null), context))).getAnno_silver_core_location();
              }
            }));
          }
        }), ConsCell.nil);
      }
    });
    // myFlow and myProds search the compiled grammars for the current grammarName and take the
    // head of the result, so that grammar has to be found there; from the found RootSpec they read
    // grammarFlowTypes and productionFlowGraphs respectively.
    localAttributes[Init.silver_compiler_modification_copper_LexerClass_sv_102_2_myFlow__ON__silver_compiler_modification_copper_lexerClassModifierDisambiguate] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        final OriginContext originCtx = context.originCtx;
        return Util.<DecoratedNode>uncheckedCast(silver.core.Phead.invoke(new OriginContext(context.undecorate(), null), new Thunk(new Thunk.Evaluable() {
          public final Object eval() {
            return silver.compiler.definition.env.PsearchEnvTree.invoke(new OriginContext(context.undecorate(), null), context.contextInheritedLazy(Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_modification_copper_LexerClassModifier), context.contextInheritedLazy(Init.silver_compiler_definition_env_compiledGrammars__ON__silver_compiler_modification_copper_LexerClassModifier));
          }
        }))).inherited(silver.compiler.driver.util.Init.silver_compiler_definition_env_grammarFlowTypes__ON__silver_compiler_driver_util_RootSpec);
      }
    };
    // Same search as myFlow; only the attribute read from the found RootSpec differs.
    localAttributes[Init.silver_compiler_modification_copper_LexerClass_sv_103_2_myProds__ON__silver_compiler_modification_copper_lexerClassModifierDisambiguate] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        final OriginContext originCtx = context.originCtx;
        return Util.<DecoratedNode>uncheckedCast(silver.core.Phead.invoke(new OriginContext(context.undecorate(), null), new Thunk(new Thunk.Evaluable() {
          public final Object eval() {
            return silver.compiler.definition.env.PsearchEnvTree.invoke(new OriginContext(context.undecorate(), null), context.contextInheritedLazy(Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_modification_copper_LexerClassModifier), context.contextInheritedLazy(Init.silver_compiler_definition_env_compiledGrammars__ON__silver_compiler_modification_copper_LexerClassModifier));
          }
        }))).inherited(silver.compiler.driver.util.Init.silver_compiler_definition_env_productionFlowGraphs__ON__silver_compiler_driver_util_RootSpec);
      }
    };
    // Builds a flow graph for the action code alone from its flowDefs, the inherited env, and the
    // two locals above, which are passed as-is without decoration.
    localAttributes[Init.silver_compiler_modification_copper_LexerClass_sv_105_2_myFlowGraph__ON__silver_compiler_modification_copper_lexerClassModifierDisambiguate] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        final OriginContext originCtx = context.originCtx;
        return silver.compiler.definition.flow.driver.PconstructAnonymousGraph.invoke(new OriginContext(context.undecorate(), null), context.childDecoratedSynthesizedLazy(1, Init.silver_compiler_definition_flow_env_flowDefs__ON__silver_compiler_modification_copper_ActionCode_c), context.contextInheritedLazy(Init.silver_compiler_definition_env_env__ON__silver_compiler_modification_copper_LexerClassModifier), context.localAsIsLazy(Init.silver_compiler_modification_copper_LexerClass_sv_103_2_myProds__ON__silver_compiler_modification_copper_lexerClassModifierDisambiguate), context.localAsIsLazy(Init.silver_compiler_modification_copper_LexerClass_sv_102_2_myFlow__ON__silver_compiler_modification_copper_lexerClassModifierDisambiguate));
      }
    };
    // The action code gets a fresh scope over the inherited env; the scope's contents sit in a
    // Thunk, so pluckTermDefs walks the env only when that thunk is demanded.
    childInheritedAttributes[1][Init.silver_compiler_definition_env_env__ON__silver_compiler_modification_copper_ActionCode_c] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        final OriginContext originCtx = context.originCtx;
        return silver.compiler.definition.env.PnewScopeEnv.invoke(new OriginContext(context.undecorate(), null), new Thunk(new Thunk.Evaluable() {
          public final Object eval() {
            // The action code sees global_disambiguationClassActionVars first and then its own
            // defs. All of them sit in a new scope layered on top of the inherited env.
            // and a terminal named there is the terminal it plucks (pluckTermDef).
            return ((NodeFactory)Util.<NodeFactory>uncheckedCast(new Isilver_core_Semigroup_a0_a1((new Isilver_core_Alt_List())).getMember_append())).invoke(new OriginContext(context.undecorate(), null), new Object[]{Init.global_disambiguationClassActionVars, silver.core.PappendList.invoke(originCtx, pluckTermDefs(context), context.childDecoratedSynthesizedLazy(1, Init.silver_compiler_definition_env_defs__ON__silver_compiler_modification_copper_ActionCode_c))}, null);
          }
        }), context.contextInheritedLazy(Init.silver_compiler_definition_env_env__ON__silver_compiler_modification_copper_LexerClassModifier));
      }
    };
    // The frame passes the undecorated myFlowGraph plus grammarName to disambiguationContext, so
    // the action code is checked against the flow graph built above.
    childInheritedAttributes[1][Init.silver_compiler_definition_core_frame__ON__silver_compiler_modification_copper_ActionCode_c] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        final OriginContext originCtx = context.originCtx;
        return new PdisambiguationContext(Thunk.transformUndecorate(context.localDecoratedLazy(Init.silver_compiler_modification_copper_LexerClass_sv_105_2_myFlowGraph__ON__silver_compiler_modification_copper_lexerClassModifierDisambiguate)), context.contextInheritedLazy(Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_modification_copper_LexerClassModifier));
      }
    };
  }


  /** pluckTermDef for each terminal the environment holds. */
  static ConsCell pluckTermDefs(final DecoratedNode context) {
    // The LinkedHashSet drops repeated names, so a terminal declared in several scopes yields one
    // definition, and it keeps first-seen order.
    final java.util.Set<String> names = new java.util.LinkedHashSet<>();
    // An explicit stack of scopes still to visit, seeded with the type tree of the inherited env,
    // so nested scope trees are walked without recursion.
    final java.util.ArrayDeque<Object> scopes = new java.util.ArrayDeque<>();
    scopes.push(((DecoratedNode)context.inherited(Init.silver_compiler_definition_env_env__ON__silver_compiler_modification_copper_LexerClassModifier)).synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_env_typeTree__ON__silver_compiler_definition_env_Env));
    while (!scopes.isEmpty()) {
      // A popped entry may still be a thunk, so it is forced before its kind is tested.
      final Object s = Util.demand(scopes.pop());
      // A consEnvScope pushes both halves; r is pushed last, so it is popped and visited first.
      if (s instanceof silver.compiler.definition.env.PconsEnvScope) {
        scopes.push(((silver.compiler.definition.env.PconsEnvScope)s).getChild_l());
        scopes.push(((silver.compiler.definition.env.PconsEnvScope)s).getChild_r());
      } else if (s instanceof silver.compiler.definition.env.PenvScope) {
        // An envScope pushes each of its trees in list order, so later trees are popped first.
        for (ConsCell t = ((silver.compiler.definition.env.PenvScope)s).getChild_trees(); !t.nil(); t = t.tail()) {
          scopes.push(t.head());
        }
      } else if (s instanceof java.util.Map) {
        for (final Object dcls : ((java.util.Map<?, ?>)s).values()) {
          // Each map value is forced and walked as a cons list; an item that is not a Node, or has
          // no children, gives a null dcl and is ignored.
          for (ConsCell d = (ConsCell)Util.demand(dcls); !d.nil(); d = d.tail()) {
            // An env item holds its declaration as its first child.
            final Object dcl = Util.demand(d.head()) instanceof Node && ((Node)Util.demand(d.head())).getNumberOfChildren() > 0 ? Util.demand(((Node)Util.demand(d.head())).getChild(0)) : null;
            // Only terminal declarations count, and the stringified fn child becomes the key in
            // the name set.
            if (dcl instanceof silver.compiler.definition.env.PtermDcl) {
              names.add(((silver.compiler.definition.env.PtermDcl)dcl).getChild_fn().toString());
            }
          }
        }
      }
    }
    // Prepending reverses the set's order, so names found as A then B give [pluckTermDef B,
    // pluckTermDef A]; with no terminals found the result is nil.
    ConsCell result = ConsCell.nil;
    for (final String n : names) {
      // Every definition gets this node's grammarName and location; only the name differs between
      // entries.
      result = new ConsCell(PpluckTermDef.invoke(context.originCtx, context.inherited(Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_modification_copper_LexerClassModifier), ((Alocation)context.undecorate()).getAnno_silver_core_location(), new StringCatter(n)), result);
    }
    return result;
  }

  /**
   * Runtime-type hooks that rebuild this production from a reflected AST or from raw argument
   * arrays.
   */
  public static final class Prodleton extends RTTIManager.Prodleton<PlexerClassModifierDisambiguate> {
	@Override
    public PlexerClassModifierDisambiguate reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
      // Annotation names and ASTs must pair up; this check runs only when Java assertions are
      // enabled.
      assert(annotationNames.length == annotationASTs.length);
      int ia_location = 0;
       final TypeRep givenType = new BaseTypeRep("silver:compiler:modification:copper:LexerClassModifier");
       // reify fails when the requested result type cannot unify with LexerClassModifier.
       if (!TypeRep.unify(resultType, givenType)) throw new SilverError ("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() +
         " production silver:compiler:modification:copper:lexerClassModifierDisambiguate AST.");

      // Exactly two children and exactly the location annotation are accepted; anything else
      // throws SilverError before any child is reified.
      if (childASTs.length != 2) throw new SilverError("Production silver:compiler:modification:copper:lexerClassModifierDisambiguate expected 2 child(ren), but got " + childASTs.length + ".");
      final String[] expectedAnnotationNames = {"silver:core:location"};
      if (!Arrays.equals(annotationNames, expectedAnnotationNames)) {
        throw new SilverError("Production silver:compiler:modification:copper:lexerClassModifierDisambiguate expected " + Util.namesToString(expectedAnnotationNames,"no") + " annotation(s), but got " + Util.namesToString(annotationNames,"none") + ".");
      }
      Object _childParams_disambiguationKwd = null;
        Object _child_acode;
      try {
                // Children are reified in order, each in its own try, so a failure reports the
                // child's name and its index out of 2.
                _childParams_disambiguationKwd = Reflection.reify(rules, new BaseTypeRep("silver:compiler:modification:copper:Disambiguation_kwd"), childASTs[0]);
        _child_acode = null;
      } catch (SilverException e) {
        throw new ChildReifyTraceException("silver:compiler:modification:copper:lexerClassModifierDisambiguate", "_G_1", 2, 0, e);
      }
      Object location;
      try {
        _child_acode = Reflection.reify(rules, new BaseTypeRep("silver:compiler:modification:copper:ActionCode_c"), childASTs[1]);
        location = null;
      } catch (SilverException e) {
        throw new ChildReifyTraceException("silver:compiler:modification:copper:lexerClassModifierDisambiguate", "acode", 2, 1, e);
      }
      try {
        // ia_location stays 0 because location is the only annotation.
        location = Reflection.reify(rules, new BaseTypeRep("silver:core:Location"), annotationASTs[ia_location]);
      } catch (SilverException e) {
        throw new AnnotationReifyTraceException("silver:compiler:modification:copper:lexerClassModifierDisambiguate", "silver:core:location", e);
      }
      // Uses the three-argument constructor, so the rebuilt node has a null origin.
      return new PlexerClassModifierDisambiguate(_childParams_disambiguationKwd,_child_acode,location);
    }

	@Override
    public PlexerClassModifierDisambiguate constructDirect(final Object[] children, final Object[] annos) {
      // Reads children[0], children[1] and annos[0] by position, resetting counter before the
      // annotation array; shorter arrays throw ArrayIndexOutOfBoundsException.
      int counter = 0;
      Object _childParams_disambiguationKwd = children[counter];
      counter += 1;
      Object _child_acode = children[counter];
      counter += 1;
      counter = 0;
      Object location = annos[counter];
      counter += 1;
      return new PlexerClassModifierDisambiguate(_childParams_disambiguationKwd,_child_acode,location);
    }

	@Override
    public String getName() {
      return "silver:compiler:modification:copper:lexerClassModifierDisambiguate";
    }

	@Override
    public RTTIManager.Nonterminalton<NLexerClassModifier> getNonterminalton() {
      return NLexerClassModifier.nonterminalton;
    }

	@Override
    public String getTypeUnparse() {
      return "top::LexerClassModifier ::= \'disambiguate\' acode::ActionCode_c ";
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
      return PlexerClassModifierDisambiguate.occurs_inh;
    }

	@Override
	public String[] getChildTypes() {
      return PlexerClassModifierDisambiguate.childTypes;
    }

	@Override
	public Lazy[][] getChildInheritedAttributes() {
      return PlexerClassModifierDisambiguate.childInheritedAttributes;
    } 
  }

  public static final RTTIManager.Prodleton<PlexerClassModifierDisambiguate> prodleton = new Prodleton();

  @Override
  public RTTIManager.Prodleton<PlexerClassModifierDisambiguate> getProdleton() {
    return prodleton;
  }

  /**
   * A shared factory instance for applying the production as a function value.
   */
  public static final NodeFactory<NLexerClassModifier> factory = new Factory();

  public static final class Factory extends NodeFactory<NLexerClassModifier> {
	@Override
    public final NLexerClassModifier invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
      // Children and the annotation are passed through without forcing and without any count or
      // type checks.
      return new PlexerClassModifierDisambiguate(children[0], children[1], annotations[0]);
    }
	
	@Override
	public final AppTypeRep getType() {
	  TypeRep rhs;
	  // Builds the curried type (Disambiguation_kwd, ActionCode_c; location::Location) ->
	  // LexerClassModifier by applying a two-parameter function type with one named annotation to
	  // each argument type in turn, then to the result type.
	  rhs = new AppTypeRep(new FunctionTypeRep(2, new String[]{"location"}), new BaseTypeRep("silver:compiler:modification:copper:Disambiguation_kwd"));
	  rhs= new AppTypeRep(rhs, new BaseTypeRep("silver:compiler:modification:copper:ActionCode_c"));
	  rhs= new AppTypeRep(rhs, new BaseTypeRep("silver:core:Location"));
	  rhs = new AppTypeRep(rhs, new BaseTypeRep("silver:compiler:modification:copper:LexerClassModifier"));
	  return (AppTypeRep) rhs;
    }

	@Override
    public final String toString() {
      return "silver:compiler:modification:copper:lexerClassModifierDisambiguate";
    }
  }

}
