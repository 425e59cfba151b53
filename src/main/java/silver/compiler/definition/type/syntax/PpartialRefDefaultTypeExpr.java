/*
 * Defines the TypeExpr node for the syntax `PartiallyDecorated t`, holding a keyword token child,
 * a nested TypeExpr child `t` and a location annotation. Nodes are built through the constructors
 * and Factory, or from an AST through the Prodleton's reify, which checks the result type, child
 * count, annotation names and each child before building. Children may arrive as unforced thunks;
 * they are forced on first access and cached. The static synthesizedAttributes table, shared by
 * every instance, stays empty until initProductionAttributeDefinitions installs the unparse,
 * typerep and errors equations that getSynthesized hands out.
 */
package silver.compiler.definition.type.syntax;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.ConsCell;
import common.Decorable;
import common.DecoratedNode;
import common.FunctionTypeRep;
import common.Lazy;
import common.Node;
import common.NodeFactory;
import common.OriginContext;
import common.PatternLazy;
import common.Reflection;
import common.StringCatter;
import common.Thunk;
import common.TypeRep;
import common.Util;
import common.exceptions.SilverException;
import common.exceptions.SilverInternalError;
import common.exceptions.TraceException;

import java.util.Arrays;

import silver.compiler.definition.flow.env.PgetInhsForNtRef;
import silver.compiler.definition.type.NType;
import silver.compiler.definition.type.PinhSetType;
import silver.compiler.definition.type.PnonterminalType;
import silver.compiler.definition.type.PpartiallyDecoratedType;
import silver.compiler.definition.type.PskolemType;
import silver.core.Alocation;
import silver.core.Isilver_core_Monoid_a0_a1;
import silver.core.Isilver_core_Ord_String;
import silver.core.Isilver_core_Plus_List;
import silver.core.Isilver_core_Semigroup_String;
import silver.core.NAST;
import silver.core.NOriginInfo;
import silver.core.Pcons;
import silver.core.Perror;
import silver.core.Pnew;
import silver.core.Psort;
import silver.langutil.CAerrors;
import silver.langutil.Perr;

public final class PpartialRefDefaultTypeExpr extends silver.compiler.definition.type.syntax.NTypeExpr {

	/**
	 * Child positions: 0 is the keyword token and 1 is `t`. They index childTypes,
	 * childInheritedAttributes and the getChild switches, so all of these must stay in the same
	 * order.
	 */
	public static final int i__G_1 = 0;
	public static final int i_t = 1;

	/**
	 * Entry 0 is null because the keyword child is a terminal and has no nonterminal type name;
	 * only `t` lists one.
	 */
	public static final String childTypes[] = {null, "silver:compiler:definition:type:syntax:TypeExpr"};
	public static final int num_local_attrs = Init.count_local__ON__silver_compiler_definition_type_syntax_partialRefDefaultTypeExpr;
	public static final String[] occurs_local = new String[num_local_attrs];
	public static final common.Lazy[] forwardInheritedAttributes = new common.Lazy[silver.compiler.definition.type.syntax.NTypeExpr.num_inh_attrs];
	/**
	 * Indexed by TypeExpr's synthesized-attribute numbers from Init. Slots stay null until
	 * initProductionAttributeDefinitions fills them.
	 */
	public static final common.Lazy[] synthesizedAttributes = new common.Lazy[silver.compiler.definition.type.syntax.NTypeExpr.num_syn_attrs];
	public static final common.Lazy[][] childInheritedAttributes = new common.Lazy[2][];
	public static final common.Lazy[] localAttributes = new common.Lazy[num_local_attrs];
	public static final common.Lazy[][] localInheritedAttributes = new common.Lazy[num_local_attrs][];
	static {
    // The keyword child gets no inherited-attribute array. `t` gets one slot per TypeExpr
    // inherited attribute.
    childInheritedAttributes[i__G_1] = null;
    childInheritedAttributes[i_t] = new common.Lazy[silver.compiler.definition.type.syntax.NTypeExpr.num_inh_attrs];
  }

	public static final int[] childInhContextTypeVars = {-1,-1};
	public static final int[] localInhContextTypeVars = new int[num_local_attrs];


  /**
   * A single shared instance that runtime reflection uses to rebuild and describe this production.
   */
  public static final common.RTTIManager.Prodleton<PpartialRefDefaultTypeExpr> prodleton = new Prodleton();

  public static final class Prodleton extends common.RTTIManager.Prodleton<PpartialRefDefaultTypeExpr> {
  	/**
  	 * Rebuilds a node from an AST. Any mismatch throws a SilverError or a trace exception before a
  	 * node is constructed.
  	 */
  	public PpartialRefDefaultTypeExpr reify(NAST origAST, common.ConsCell rules, TypeRep resultType, NAST[] childASTs, String[] annotationNames, NAST[] annotationASTs) {
  		assert(annotationNames.length == annotationASTs.length);
  		// Only one annotation is expected, so once the name check passes, location sits at index
  		// 0.
  		int locationIndex = 0;
  		
  		TypeRep givenType = new common.BaseTypeRep("silver:compiler:definition:type:syntax:TypeExpr");
  		// Unification fails if the caller asked for a type other than TypeExpr, for example a
  		// request to reify a String from this AST.
  		if (!TypeRep.unify(resultType, givenType)) {
  			throw new common.exceptions.SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString()+ " production silver:compiler:definition:type:syntax:partialRefDefaultTypeExpr AST.");
  		}
  		
  		if (childASTs.length != 2) {
  			throw new common.exceptions.SilverError("Production silver:compiler:definition:type:syntax:partialRefDefaultTypeExpr expected " + 2 + " child(ren), but got " + childASTs.length + ".");
  		}
  		String[] expectedAnnotationNames = new String[] {"silver:core:location"};
  		// Arrays.equals requires exactly this one name. A missing, extra or differently named
  		// annotation fails here.
  		if (!Arrays.equals(annotationNames, expectedAnnotationNames)) {
  			throw new common.exceptions.SilverError("Production silver:compiler:definition:type:syntax:partialRefDefaultTypeExpr expected " + common.Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + common.Util.namesToString(annotationNames, "none") + ".");
  		}
  		
  		Object a_location;
  		// First we reify each of the children, and (above) verify that they're the right ones.
  		Object a_kwd;
  		try {
  			// A failure is rethrown with the child name, the child count 2 and its index, so the
  			// trace shows which child could not be rebuilt.
  			a_kwd = common.Reflection.reify(rules, new common.BaseTypeRep("silver:compiler:definition:type:syntax:PartiallyDecorated_tkwd"), childASTs[i__G_1]);
  		} catch (common.exceptions.SilverException e) {
  			throw new common.exceptions.ChildReifyTraceException("silver:compiler:definition:type:syntax:partialRefDefaultTypeExpr", "_G_1", 2, i__G_1, e);
  		}
  		Object a_t;
  		try {
  			a_t = common.Reflection.reify(rules, new common.BaseTypeRep("silver:compiler:definition:type:syntax:TypeExpr"), childASTs[i_t]);
  		} catch (common.exceptions.SilverException e) {
  			throw new common.exceptions.ChildReifyTraceException("silver:compiler:definition:type:syntax:partialRefDefaultTypeExpr", "t", 2, i_t, e);
  		}
  		
  		// Reify annotations next.
  		try {
  			// The location annotation is reified last, after both children succeeded.
  			a_location = common.Reflection.reify(rules, new common.BaseTypeRep("silver:core:Location"), annotationASTs[locationIndex]);
  		} catch (common.exceptions.SilverException e) {
  			throw new common.exceptions.AnnotationReifyTraceException("silver:compiler:definition:type:syntax:partialRefDefaultTypeExpr", "silver:core:location", e);
  		}
  		// Argument order is keyword, t, location, matching the constructor.
  		return new PpartialRefDefaultTypeExpr(a_kwd, a_t, a_location);
  	}
  	
  	/**
  	 * Expects the keyword then `t` in children, and location at index 0 of annos. Unlike reify, it
  	 * checks no lengths or types here.
  	 */
  	public PpartialRefDefaultTypeExpr constructDirect(Object[] children, Object[] annos) {
  		int i = 0;
  		
  		Object a_kwd = children[i];
  		i++;
  		
  		Object a_t = children[i];
  		i++;
  		
  		// The counter restarts because annotations come from a separate array.
  		i = 0;
  		
  		Object a_location = annos[i];
  		i++;
  		
  		return new PpartialRefDefaultTypeExpr(a_kwd, a_t, a_location);
  	}
  	
  	public String getName() {
  		return "silver:compiler:definition:type:syntax:partialRefDefaultTypeExpr";
  	}
  	public common.RTTIManager.Nonterminalton<silver.compiler.definition.type.syntax.NTypeExpr> getNonterminalton() {
  		return silver.compiler.definition.type.syntax.NTypeExpr.nonterminalton;
  	}
  	public String getTypeUnparse() {
  		return "top::TypeExpr ::= 'PartiallyDecorated' t::TypeExpr ";
  	}
  	public int getChildCount() {
  		return 2;
  	}
  	public int getAnnoCount() {
  		return 1;
  	}
  	public String[] getOccursInh() {
  		return PpartialRefDefaultTypeExpr.occurs_inh;
  	}
  	public String[] getChildTypes() {
  		return PpartialRefDefaultTypeExpr.childTypes;
  	}
  	public common.Lazy[][] getChildInheritedAttributes() {
  		return PpartialRefDefaultTypeExpr.childInheritedAttributes;
  	}
  }
  /**
   * Every instance returns the same shared Prodleton.
   */
  public common.RTTIManager.Prodleton<PpartialRefDefaultTypeExpr> getProdleton() {
    return prodleton;
  }


	public static final class Factory extends common.NodeFactory<NTypeExpr> {
		public final NTypeExpr invoke(final OriginContext originCtx, final Object[] c, final Object[] a) {
			// Positional children come from c in child order, and the single annotation comes from
			// a.
			return new PpartialRefDefaultTypeExpr(c[0], c[1], a[0]);
		}
		public final AppTypeRep getType() {
			// A curried function type: FunctionTypeRep(2, ["location"]) takes two positional
			// arguments plus the named location. It is applied in turn to the keyword type,
			// TypeExpr and Location, and yields TypeExpr.
			return new AppTypeRep(
			new AppTypeRep(
			new AppTypeRep(
			new AppTypeRep(
			new FunctionTypeRep(2, new String[]{"location"}),
			new BaseTypeRep("silver:compiler:definition:type:syntax:PartiallyDecorated_tkwd")),
			new BaseTypeRep("silver:compiler:definition:type:syntax:TypeExpr")),
			new BaseTypeRep("silver:core:Location")),
			new BaseTypeRep("silver:compiler:definition:type:syntax:TypeExpr"));
		}

		public final String toString() {
			return "silver:compiler:definition:type:syntax:partialRefDefaultTypeExpr";
		}
	}
	public static final common.NodeFactory<NTypeExpr> factory = new Factory();

	/**
	 * Forces the child through its typed getter. Any index outside 0..1 yields null rather than
	 * throwing.
	 */
	public Object getChild(final int index) {
  	switch(index) {
  		case i__G_1: return getChild__G_1();
  		case i_t: return getChild_t();
  		default: return null;
  	}
  }

  /**
   * Returns the stored field as it is, which may still be an unforced thunk, unlike getChild.
   */
  public Object getChildLazy(final int index) {
  	switch(index) {
  		case i__G_1: return this.childKwd;
  		case i_t: return this.childT;
  		default: return null;
  	}
  }

  public final int getNumberOfChildren() {
  	return 2;
  }

	public common.Lazy getSynthesized(final int i) {
  	return synthesizedAttributes[i];
  }

	public common.Lazy[] getLocalInheritedAttributes(final int k) {
		return localInheritedAttributes[k];
	}

	public common.Lazy[] getChildInheritedAttributes(final int i) {
		return childInheritedAttributes[i];
	}

	/**
	 * The production defines its own equations and has no forward, so callers that check
	 * hasForward never reach evalForward.
	 */
	public boolean hasForward() {
		return false;
	}

	public common.Node evalForward(final common.DecoratedNode context) {
		throw new common.exceptions.SilverInternalError("Production silver:compiler:definition:type:syntax:partialRefDefaultTypeExpr erroneously claimed to forward");
	}

	public common.Lazy getForwardInheritedAttributes(final int index) {
		return forwardInheritedAttributes[index];
	}

	public common.Lazy getLocal(final int dcl) {
		return localAttributes[dcl];
	}

	public final int getNumberOfLocalAttrs() {
		return num_local_attrs;
	}

	public final String getNameOfLocalAttr(final int dcl) {
		return occurs_local[dcl];
	}

	public String getName() {
		return "silver:compiler:definition:type:syntax:partialRefDefaultTypeExpr";
	}

	/**
	 * Forces both children and checks each runtime type against the keyword type and TypeExpr. A
	 * mismatch, or a failure while computing a type, becomes a TraceException naming the child.
	 * The result is the fixed TypeExpr type.
	 */
	public final TypeRep getType() {
	  try {
	  	if(!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:type:syntax:PartiallyDecorated_tkwd"), Reflection.getType(getChild__G_1()))) {
	  		throw new SilverInternalError("Unification failed.");
	  	}
	  } catch (SilverException e) {
	  	throw new TraceException("While constructing type of child '_G_1' of production 'silver:compiler:definition:type:syntax:partialRefDefaultTypeExpr'", e);
	  }
	
	  try {
	  	if(!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:type:syntax:TypeExpr"), Reflection.getType(getChild_t()))) {
	  		throw new SilverInternalError("Unification failed.");
	  	}
	  } catch (SilverException e) {
	  	throw new TraceException("While constructing type of child 't' of production 'silver:compiler:definition:type:syntax:partialRefDefaultTypeExpr'", e);
	  }
	
	  return new BaseTypeRep("silver:compiler:definition:type:syntax:TypeExpr");
	}

	private Object childKwd;
	public final TPartiallyDecorated_tkwd getChild__G_1() {
		// Util.demand forces childKwd if it is still lazy, and the cast throws if it holds another
		// kind of value. Storing the result back means later calls skip the forcing.
		TPartiallyDecorated_tkwd tmp = (TPartiallyDecorated_tkwd) common.Util.demand(childKwd);
		childKwd = tmp;
		return tmp;
	}

	private Object childT;
	public final NTypeExpr getChild_t() {
		// Same force-and-cache step as the keyword getter, for the `t` child.
		NTypeExpr tmp = (NTypeExpr) common.Util.demand(childT);
		childT = tmp;
		return tmp;
	}

	public PpartialRefDefaultTypeExpr(final NOriginInfo origin, Object c_kwd, Object c_t, Object a_location) {
		// The location annotation is handed to the superclass; only the two children are stored
		// here.
		super(a_location);
		this.childKwd = c_kwd;
		this.childT = c_t;
	}

  public PpartialRefDefaultTypeExpr(Object c_kwd, Object c_t, Object a_location) {
  	// Convenience form that passes a null origin.
  	this(null, c_kwd, c_t, a_location);
  }




	/**
	 * Installs this production's equations into the shared static table. Until it runs,
	 * getSynthesized returns null for these attributes.
	 */
	static void initProductionAttributeDefinitions() {
		// unparse is the string "PartiallyDecorated " followed by t's unparse, joined with String
		// append. For example, a `t` that unparses as "Expr" gives "PartiallyDecorated Expr".
		synthesizedAttributes[Init.silver_langutil_unparse__ON__silver_compiler_definition_type_syntax_TypeExpr] = new common.Lazy() { public Object eval(final common.DecoratedNode context) {
			final OriginContext originCtx = context.originCtx;
			return ((Isilver_core_Semigroup_String)(new Isilver_core_Semigroup_String())).getMember_append().
				invoke(new OriginContext(context.undecorate(), null), new Object[]{new common.StringCatter("PartiallyDecorated "), context.childDecoratedSynthesizedLazy(i_t, Init.silver_langutil_unparse__ON__silver_compiler_definition_type_syntax_TypeExpr)}, null);
		}};

		// typerep wraps t's typerep in a partially-decorated type. Its reference set is an
		// inhSetType built in steps: t's typerep is decorated to read its typeName,
		// getInhsForNtRef looks that name up in the inherited flowEnv, the result goes through
		// list concat, and it is sorted with String ordering. For example, names b and a come out
		// as a, b. Every step sits in a thunk, so flowEnv is read only when the reference set is
		// demanded.
		synthesizedAttributes[Init.silver_compiler_definition_type_typerep__ON__silver_compiler_definition_type_syntax_TypeExpr] = new common.Lazy() { public Object eval(final common.DecoratedNode context) {
			final OriginContext originCtx = context.originCtx;
			return new PpartiallyDecoratedType(
				context.childDecoratedSynthesizedLazy(i_t, Init.silver_compiler_definition_type_typerep__ON__silver_compiler_definition_type_syntax_TypeExpr),
				new Thunk(new Thunk.Evaluable<Object>() { public final Object eval() {return new PinhSetType(
					new Thunk(new Thunk.Evaluable<Object>() { public final Object eval() {return Psort.
						invoke(new OriginContext(context.undecorate(), null), new Isilver_core_Ord_String(), 
						new Thunk(new Thunk.Evaluable<Object>() { public final Object eval() {return ((NodeFactory)Util.uncheckedCast(((Isilver_core_Monoid_a0_a1)(new Isilver_core_Monoid_a0_a1(new Isilver_core_Plus_List()))).getMember_concat())).
							invoke(new OriginContext(context.undecorate(), null), new Object[]{
								new Thunk(new Thunk.Evaluable<Object>() { public final Object eval() {return PgetInhsForNtRef.invoke(new OriginContext(context.undecorate(), null), 
									new Thunk(new Thunk.Evaluable<Object>() { public final Object eval() {return ((Decorable)context.childDecorated(i_t).synthesized(Init.silver_compiler_definition_type_typerep__ON__silver_compiler_definition_type_syntax_TypeExpr)).
										decorate(context, (Lazy[])null).
										synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_env_typeName__ON__silver_compiler_definition_type_Type);}}), 
									context.contextInheritedLazy(Init.silver_compiler_definition_flow_env_flowEnv__ON__silver_compiler_definition_type_syntax_TypeExpr));}})}, null);}}));}}));}}));}};

		// errors is a collection attribute. Whichever code registers first creates the CAerrors
		// container, and this production then adds its own piece rather than replacing pieces from
		// elsewhere.
		if (synthesizedAttributes[Init.silver_langutil_errors__ON__silver_compiler_definition_type_syntax_TypeExpr] == null) {
			synthesizedAttributes[Init.silver_langutil_errors__ON__silver_compiler_definition_type_syntax_TypeExpr] = new CAerrors(Init.silver_langutil_errors__ON__silver_compiler_definition_type_syntax_TypeExpr);
		}
		((common.CollectionAttribute)(synthesizedAttributes[Init.silver_langutil_errors__ON__silver_compiler_definition_type_syntax_TypeExpr])).addPiece(new common.Lazy() { public Object eval(final common.DecoratedNode context) {
			final OriginContext originCtx = context.originCtx;
			return new Thunk(new Thunk.Evaluable<ConsCell>() { public final ConsCell eval() {
				// The match below is on the baseType of t's typerep, obtained by decorating that
				// typerep in this node's context.
				final Thunk<NType> typeMatchExpr = new Thunk(new Thunk.Evaluable<NType>() { public final NType eval() {return (NType)((Decorable)context.childDecorated(i_t).synthesized(Init.silver_compiler_definition_type_typerep__ON__silver_compiler_definition_type_syntax_TypeExpr)).
										decorate(context, (Lazy[])null).
										synthesized(silver.compiler.definition.type.Init.silver_compiler_definition_type_baseType__ON__silver_compiler_definition_type_Type);}});
				return (ConsCell)new Thunk(new Thunk.Evaluable<ConsCell>() { public final ConsCell eval() {
					// Fallback case: the type is not a nonterminal
					final Thunk<ConsCell> matchFailOuter = new Thunk(new Thunk.Evaluable<ConsCell>() { public final ConsCell eval() {return (ConsCell)new Thunk(new Thunk.Evaluable<ConsCell>() { public final ConsCell eval() {
						new Thunk(new Thunk.Evaluable<ConsCell>() { public final ConsCell eval() {return (ConsCell)Util.uncheckedCast(Perror.invoke(new OriginContext(context.undecorate(), null), new StringCatter("Error: pattern match failed at silver:compiler:definition:type:syntax TypeExpr.sv:380:4\n")));}});
						// Pnew turns the decorated `t` back into a plain node, whose location
						// annotation gives the error position.
						return Pcons.invoke(new OriginContext(context.undecorate(), null), new Thunk(new Thunk.Evaluable<Object>() { public final Object eval() {return new Perr(new OriginContext(context.undecorate(), null).makeNewConstructionOrigin(true), new Thunk(new Thunk.Evaluable<Object>() { public final Object eval() {return ((Alocation)Pnew.
							invoke(new OriginContext(context.undecorate(), null), context.childDecoratedLazy(i_t))).getAnno_silver_core_location();}}), new Thunk(new Thunk.Evaluable<Object>() { public final Object eval() {return new Isilver_core_Semigroup_String().getMember_append().
							invoke(new OriginContext(context.undecorate(), null), new Object[]{context.childDecoratedSynthesizedLazy(i_t, Init.silver_langutil_unparse__ON__silver_compiler_definition_type_syntax_TypeExpr), new StringCatter(" is not a nonterminal, and cannot be PartiallyDecorated.")}, null);}}));}}), ConsCell.nil);
					}}).eval();}});

					// Tries each case on the scrutinee. When none matches and the node forwards,
					// the loop retries on the forward, so a type that forwards to a nonterminal or
					// skolem type is matched as that type.
					return new PatternLazy<DecoratedNode, ConsCell>() { public final ConsCell eval(final DecoratedNode context, DecoratedNode scrutineeIter) {
						while (true) {
							final DecoratedNode scrutinee = scrutineeIter;
							final Node scrutineeNode = scrutinee.undecorate();
							// A nonterminal base type is the accepted case and contributes an
							// empty error list.
							if (scrutineeNode instanceof PnonterminalType) {
								new Thunk(new Thunk.Evaluable<StringCatter>() { public final StringCatter eval() {return (StringCatter)scrutinee.childAsIs(0);}});
								new Thunk(new Thunk.Evaluable<ConsCell>() { public final ConsCell eval() {return (ConsCell)scrutinee.childAsIs(1);}});
								new Thunk(new Thunk.Evaluable<Boolean>() { public final Boolean eval() {return (Boolean)scrutinee.childAsIs(2);}});
								return (ConsCell)new Thunk(new Thunk.Evaluable<ConsCell>() { public final ConsCell eval() {
									final Thunk<ConsCell> matchFailInner = new Thunk(new Thunk.Evaluable<ConsCell>() { public final ConsCell eval() {return (ConsCell)matchFailOuter.eval();}});
									return (ConsCell)new Thunk(new Thunk.Evaluable<ConsCell>() { public final ConsCell eval() {
										final Thunk<ConsCell> matchFailInnermost = new Thunk(new Thunk.Evaluable<ConsCell>() { public final ConsCell eval() {return (ConsCell)matchFailInner.eval();}});
										return (ConsCell)new Thunk(new Thunk.Evaluable<ConsCell>() { public final ConsCell eval() {
											new Thunk(new Thunk.Evaluable<ConsCell>() { public final ConsCell eval() {return (ConsCell)matchFailInnermost.eval();}});
											return ConsCell.nil;
										}}).eval();
									}}).eval();
								}}).eval();
							}
							// A skolem base type yields one error at t's location, stating that an
							// explicit reference set must be given.
							if (scrutineeNode instanceof PskolemType) {
								new Thunk(new Thunk.Evaluable<DecoratedNode>() { public final DecoratedNode eval() {return scrutinee.childDecorated(0);}});
								return (ConsCell)new Thunk(new Thunk.Evaluable<ConsCell>() { public final ConsCell eval() {
									new Thunk(new Thunk.Evaluable<ConsCell>() { public final ConsCell eval() {return (ConsCell)matchFailOuter.eval();}});
									return Pcons.invoke(new OriginContext(context.undecorate(), null), new Thunk(new Thunk.Evaluable<Object>() { public final Object eval() {return new Perr(new OriginContext(context.undecorate(), null).makeNewConstructionOrigin(true), new Thunk(new Thunk.Evaluable<Object>() { public final Object eval() {return ((Alocation)Pnew.
										invoke(new OriginContext(context.undecorate(), null), context.childDecoratedLazy(i_t))).getAnno_silver_core_location();}}), new StringCatter("polymorphic PartiallyDecorated types must specify an explicit reference set"));}}), ConsCell.nil);
								}}).eval();
							}
							// no cases matched here; retry on the forward, if any
							if (!scrutineeIter.undecorate().hasForward()) {
								// Nothing matched and there is no further forward, so the
								// not-a-nonterminal error is the result.
								return (ConsCell)matchFailOuter.eval();
							}
							// Moves to the forwarded node and runs the same cases again.
							scrutineeIter = scrutineeIter.forward();
						}
					}}.eval(context, ((NType)typeMatchExpr.eval()).decorate(context, (Lazy[])null));
				}}).eval();
			}}).eval();
		}});
	}

}
