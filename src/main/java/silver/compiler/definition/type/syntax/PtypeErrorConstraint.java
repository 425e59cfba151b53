/*
 * Defines the `typeError "msg"` form of a constraint as a tree node with a keyword token child, a
 * string-literal child and a location annotation. Each child is stored as it was passed in and
 * resolved to a value the first time it is read. initProductionAttributeDefinitions fills static
 * tables that every instance shares. Unparse joins "typeError " with the literal. The contexts
 * attribute wraps the unquoted, unescaped message in a PtypeErrorContext. The errors attribute
 * reports a problem unless the inherited constraint position is an instance position. Nodes are
 * rebuilt from an AST through Prodleton.reify, and from arrays through constructDirect or
 * Factory.invoke.
 */
package silver.compiler.definition.type.syntax;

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
import common.PatternLazy;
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

import silver.compiler.definition.core.TString_t;
import silver.compiler.definition.type.PtypeErrorContext;
import silver.core.Alocation;
import silver.core.Isilver_core_Length_String;
import silver.core.Isilver_core_Semigroup_String;
import silver.core.NAST;
import silver.core.NOriginInfo;
import silver.core.Pcons;
import silver.core.Perror;
import silver.core.Pnew;
import silver.core.Psubstring;
import silver.core.PunescapeString;
import silver.langutil.CAerrors;
import silver.langutil.Perr;

/**
 * Node for one typeError constraint. It keeps no per-node attribute state beyond its two children,
 * and all attribute definitions live in the static arrays below.
 */
public final class PtypeErrorConstraint extends NConstraint {

	/**
	 * Positions of the keyword and message children. They match the cases in getChild and
	 * getChildLazy and the slots of the children arrays given to the factories.
	 */
	public static final int i__G_1 = 0;
	public static final int i_msg = 1;

	public static final String [] childTypes = {null, null};
	/**
	 * The local-attribute count comes from Init and sizes occurs_local, localAttributes,
	 * localInheritedAttributes and localInhContextTypeVars.
	 */
	public static final int num_local_attrs = Init.count_local__ON__silver_compiler_definition_type_syntax_typeErrorConstraint;
	public static final String [] occurs_local = new String [num_local_attrs];

	/**
	 * These tables are static, so every instance shares them. Slots stay null until
	 * initProductionAttributeDefinitions fills them, and getSynthesized returns that null for
	 * attributes not defined here.
	 */
	public static final Lazy [] forwardInheritedAttributes = new Lazy [NConstraint.num_inh_attrs];
	public static final Lazy [] synthesizedAttributes = new Lazy [NConstraint.num_syn_attrs];
	public static final Lazy [][] childInheritedAttributes = {null, null};
	public static final Lazy [] localAttributes = new Lazy [num_local_attrs];
	public static final Lazy [][] localInheritedAttributes = new Lazy [num_local_attrs][];
	/**
	 * One entry per child, both -1.
	 */
	static public final int[] childInhContextTypeVars = { -1, -1 };
	static public final int[] localInhContextTypeVars = new int[num_local_attrs];


	/**
	 * Each child field holds either the object passed to the constructor or, after the first
	 * getter call, the resolved token.
	 */
	private Object child__G_1;
	private Object child_msg;

	/**
	 * The location annotation goes to NConstraint. The _origin argument is not stored by this
	 * constructor.
	 */
	public PtypeErrorConstraint(final NOriginInfo _origin, Object c__G_1, Object c_msg, Object a_silver_core_location) {
		super(a_silver_core_location);
		this.child__G_1 = c__G_1;
		this.child_msg = c_msg;
	}
	@SuppressWarnings("unchecked")
	public PtypeErrorConstraint(Object c__G_1, Object c_msg, Object a_silver_core_location) {
		this(null, c__G_1, c_msg, a_silver_core_location);

	}

	/**
	 * Util.demand resolves the stored child to a value. Writing it back to the field lets later
	 * calls reuse the token instead of resolving it again. The cast throws if the child is not a
	 * TypeError_kwd token.
	 */
	public final TTypeError_kwd getChild__G_1() {
		TTypeError_kwd result = (TTypeError_kwd)Util.demand(child__G_1);
		child__G_1 = result;
		return result;
	}

	/**
	 * Same resolve-and-cache step as the keyword getter, but for the string literal that holds the
	 * message.
	 */
	public final TString_t getChild_msg() {
		TString_t result = (TString_t)Util.demand(child_msg);
		child_msg = result;
		return result;
	}

	@SuppressWarnings("unchecked")
	public Object getChild(final int index) {
		switch(index) {
			case 0:
				return getChild__G_1();
			case 1:
				return getChild_msg();
			default:
				return null;
		}
	}

	/**
	 * Returns the child as stored, without resolving it, so the result may still be unevaluated.
	 */
	public Object getChildLazy(final int index) {
		switch(index) {
			case 0:
				return child__G_1;
			case 1:
				return child_msg;
			default:
				return null;
		}
	}

	@Override
	public final int getNumberOfChildren() {
		return 2;
	}

	@Override
	public Lazy getSynthesized(final int index) {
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
		return false;
	}

	@Override
	public Node evalForward(final DecoratedNode context) {
		throw new SilverInternalError("Production silver:compiler:definition:type:syntax:typeErrorConstraint erroneously claimed to forward");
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
		return "silver:compiler:definition:type:syntax:typeErrorConstraint";
	}

	@Override
	@SuppressWarnings("unchecked")
	public final TypeRep getType() {
		try {
			if(!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:type:syntax:TypeError_kwd"), Reflection.getType(getChild__G_1())))
				throw new SilverInternalError("Unification failed.");
		} catch (SilverException e) {
			throw new TraceException("While constructing type of child '_G_1' of production 'silver:compiler:definition:type:syntax:typeErrorConstraint'", e);
		}
		try {
			if(!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:String_t"), Reflection.getType(getChild_msg())))
				throw new SilverInternalError("Unification failed.");
		} catch (SilverException e) {
			throw new TraceException("While constructing type of child 'msg' of production 'silver:compiler:definition:type:syntax:typeErrorConstraint'", e);
		}

		return new BaseTypeRep("silver:compiler:definition:type:syntax:Constraint");
	}

	/**
	 * Registers this node's definitions for unparse, contexts and the errors collection in the
	 * shared static tables. It must run before any of these attributes is demanded on a
	 * PtypeErrorConstraint.
	 */
	static void initProductionAttributeDefinitions() {
		// The lexeme keeps its quotes. A message written as "bad" therefore unparses to: typeError
		// "bad".
		synthesizedAttributes[Init.silver_langutil_unparse__ON__silver_compiler_definition_type_syntax_Constraint] = new Lazy() { public final Object eval(final DecoratedNode context) {
			OriginContext originCtx = context.originCtx;
			return new Isilver_core_Semigroup_String().getMember_append().invoke(new OriginContext(context.undecorate(), null), new Object [] {new StringCatter("typeError "), ((TString_t)context.childAsIs(1)).lexeme}, null);
		}};
		// Builds a one-element list whose only item is a PtypeErrorContext. The nested thunks mean
		// the substring and unescape work runs only when the context's message is demanded.
		synthesizedAttributes[Init.silver_compiler_definition_type_contexts__ON__silver_compiler_definition_type_syntax_Constraint] = new Lazy() { public final Object eval(final DecoratedNode context) {
			OriginContext originCtx = context.originCtx;
			// strip the surrounding quotes from the message literal and unescape it
			return Pcons.invoke(new OriginContext(context.undecorate(), null), new Thunk(
					new Thunk.Evaluable<Object>(){ public final Object eval() {
						return new PtypeErrorContext(new Thunk(
								new Thunk.Evaluable<Object>(){ public final Object eval() {
									return PunescapeString.invoke(new OriginContext(context.undecorate(), null), new Thunk(
											new Thunk.Evaluable<Object>(){ public final Object eval() {
												// The message is the substring from index 1 to
												// length minus 1. For a lexeme of "abc" with its
												// quotes, length 5 gives the range 1 to 4, which
												// yields abc. A lexeme of just two quotes yields an
												// empty message.
												return Psubstring.invoke(new OriginContext(context.undecorate(), null), 1, new Thunk(
														new Thunk.Evaluable<Object>(){ public final Object eval() {
															// childAsIs reads the token without decorating it,
															// which is enough because only its lexeme is used.
															return ((Integer)new Isilver_core_Length_String().getMember_length().invoke(new OriginContext(context.undecorate(), null), new Object [] {((TString_t)context.childAsIs(1)).lexeme}, null)).intValue() - 1;
														}}
												), ((TString_t)context.childAsIs(1)).lexeme);
											}}
									));
								}}
						));
					}}
			), ConsCell.nil);
		}};
		// The errors collection is created only if no earlier registration has put one in this
		// slot. addPiece then adds this node's contribution to whatever is already there.
		if (synthesizedAttributes[Init.silver_langutil_errors__ON__silver_compiler_definition_type_syntax_Constraint] == null)
			synthesizedAttributes[Init.silver_langutil_errors__ON__silver_compiler_definition_type_syntax_Constraint] = new CAerrors(Init.silver_langutil_errors__ON__silver_compiler_definition_type_syntax_Constraint);
		((CollectionAttribute)synthesizedAttributes[Init.silver_langutil_errors__ON__silver_compiler_definition_type_syntax_Constraint]).addPiece(new Lazy() { public final Object eval(final DecoratedNode context) {
			OriginContext originCtx = context.originCtx;
			// a typeError constraint is only allowed where the constraint position is an instance
			return new Thunk(
					new Thunk.Evaluable<ConsCell>(){ public final ConsCell eval() {
						// The inherited constraintPos is wrapped in a thunk and read only once the
						// match below runs.
						Thunk<NConstraintPosition> __SV_LOCAL_50931___match_expr_50932 = new Thunk(
							new Thunk.Evaluable<NConstraintPosition>() { public final NConstraintPosition eval() {
								return (NConstraintPosition)context.inherited(Init.silver_compiler_definition_type_syntax_constraintPos__ON__silver_compiler_definition_type_syntax_Constraint);
							}});
						return (ConsCell)new Thunk(
							new Thunk.Evaluable<ConsCell>() { public final ConsCell eval() {
								// Fallback result for a failed match: a list with exactly one
								// error at this node's location.
								Thunk<ConsCell> __SV_LOCAL_50940___match_fail_50941 = new Thunk(
									new Thunk.Evaluable<ConsCell>() { public final ConsCell eval() {
										return (ConsCell)new Thunk(
											new Thunk.Evaluable<ConsCell>() { public final ConsCell eval() {
												new Thunk(
													new Thunk.Evaluable<ConsCell>() { public final ConsCell eval() {
														return (ConsCell)Util.uncheckedCast(Perror.invoke(new OriginContext(context.undecorate(), null), new StringCatter("Error: pattern match failed" + " at " + "silver:compiler:definition:type:syntax Constraint.sv:285:4" + "\n")));
													}});
												return Pcons.invoke(new OriginContext(context.undecorate(), null), new Thunk(
													new Thunk.Evaluable<Object>() { public final Object eval() {
														return new Perr((new OriginContext(context.undecorate(), null)).makeNewConstructionOrigin(true), new Thunk(
																new Thunk.Evaluable<Object>() { public final Object eval() {
																	// The location is taken from the annotation of the
																	// node that Pnew returns for this context.
																	return ((Alocation)Util.<Alocation> uncheckedCast(Pnew.invoke(new OriginContext(context.undecorate(), null), context))).getAnno_silver_core_location();
																}}
														), new StringCatter("typeError constraint is only permitted on instances"));
													}}
												), ConsCell.nil);
											}}).eval();
									}});
								// Loops on the decorated constraint position. Each pass either
								// matches instancePos or moves to the forward, so the loop ends at
								// a match or at a node with no forward.
								return new PatternLazy<DecoratedNode, ConsCell>() {
									@Override
									public final ConsCell eval(final DecoratedNode context, DecoratedNode scrutineeIter) {
										while(true) {
											final DecoratedNode scrutinee = scrutineeIter;
											Node scrutineeNode = scrutinee.undecorate();
											// An instancePos match returns the empty list, so this
											// constraint adds no error. The position's children
											// are not used to decide the result.
											if (scrutineeNode instanceof PinstancePos) {
												new Thunk(
													new Thunk.Evaluable<DecoratedNode>() { public final DecoratedNode eval() {
														return scrutinee.childDecorated(0);
													}});
												new Thunk(
													new Thunk.Evaluable<ConsCell>() { public final ConsCell eval() {
														return (ConsCell)scrutinee.childAsIs(1);
													}});
												return (ConsCell)new Thunk(
													new Thunk.Evaluable<ConsCell>() { public final ConsCell eval() {
														Thunk<ConsCell> __SV_LOCAL_50947___match_fail_50946 = new Thunk(
															new Thunk.Evaluable<ConsCell>() { public final ConsCell eval() {
																return (ConsCell)__SV_LOCAL_50940___match_fail_50941.eval();
															}});
														return (ConsCell)new Thunk(
															new Thunk.Evaluable<ConsCell>() { public final ConsCell eval() {
																new Thunk(
																	new Thunk.Evaluable<ConsCell>() { public final ConsCell eval() {
																		return (ConsCell)__SV_LOCAL_50947___match_fail_50946.eval();
																	}});
																return ConsCell.nil;
															}}).eval();
													}}).eval();
											}
											// try the forward of the scrutinee before giving up
											if (!scrutineeIter.undecorate().hasForward()) {
												// No instancePos was found anywhere along the
												// forward chain, so the single-error list from the
												// fallback is returned.
												return (ConsCell)__SV_LOCAL_50940___match_fail_50941.eval();
											}
											// Retries the same test on the forwarded node.
											scrutineeIter = scrutineeIter.forward();
										}
									}
								}.eval(context, ((NConstraintPosition)__SV_LOCAL_50931___match_expr_50932.eval()).decorate(context, (Lazy[])null));
							}}).eval();
					}}).eval();
		}});
	}

	/**
	 * One shared Prodleton per class, returned by getProdleton. It rebuilds this production from
	 * reflected ASTs.
	 */
	public static final RTTIManager.Prodleton<PtypeErrorConstraint> prodleton = new Prodleton();
	public static final class Prodleton extends RTTIManager.Prodleton<PtypeErrorConstraint> {

		@Override
		@SuppressWarnings("unchecked")
		public PtypeErrorConstraint reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, NAST[] childASTs, String[] annotationNames, NAST[] annotationASTs) {
			assert annotationNames.length == annotationASTs.length;
			int ia_silver_core_location = 0;

			{
					final TypeRep givenType = new BaseTypeRep("silver:compiler:definition:type:syntax:Constraint");
					if(!TypeRep.unify(resultType, givenType)) {
						throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:definition:type:syntax:typeErrorConstraint AST.");
					}
				}
				if(childASTs.length != 2) {
					throw new SilverError("Production silver:compiler:definition:type:syntax:typeErrorConstraint expected " + "2" + " child(ren), but got " + childASTs.length +  ".");
				}
				String [] expectedAnnotationNames = {"silver:core:location"};
				if(!Arrays.equals(annotationNames, expectedAnnotationNames)) {
					throw new SilverError("Production silver:compiler:definition:type:syntax:typeErrorConstraint expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
				}

				Object c__G_1 = null;
				Object c_msg = null;
				Object a_silver_core_location = null;

				try {
					// Each child AST is reified at its declared token type. A failure is wrapped
					// together with the child's name, the child count of 2 and its position.
					c__G_1 = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:type:syntax:TypeError_kwd"), childASTs[0]);
				} catch(SilverException e) {
					throw new ChildReifyTraceException("silver:compiler:definition:type:syntax:typeErrorConstraint", "_G_1", 2, 0, e);
				}
				try {
					c_msg = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:String_t"), childASTs[1]);
				} catch(SilverException e) {
					throw new ChildReifyTraceException("silver:compiler:definition:type:syntax:typeErrorConstraint", "msg", 2, 1, e);
				}

				try {
					// The single annotation is reified as a Location. A failure names the
					// annotation so the trace shows which part failed.
					a_silver_core_location = Reflection.reify(rules, new BaseTypeRep("silver:core:Location"), annotationASTs[0]);
				} catch(SilverException e) {
					throw new AnnotationReifyTraceException("silver:compiler:definition:type:syntax:typeErrorConstraint", "silver:core:location", e);
				}


				// All three values are fully reified here, so the new node's children need no
				// later resolving.
				return new PtypeErrorConstraint(c__G_1, c_msg, a_silver_core_location);
		}

		@Override
		public PtypeErrorConstraint constructDirect(final Object[] _children, final Object[] annotationsForNode) {
			int i = 0;
				Object c__G_1 = _children[i];
				i++;
				Object c_msg = _children[i];
				i++;
			i = 0;
				Object a_silver_core_location = annotationsForNode[i];
				i++;
			return new PtypeErrorConstraint(c__G_1, c_msg, a_silver_core_location);
		}

		@Override
		public String getName() { return "silver:compiler:definition:type:syntax:typeErrorConstraint"; }

		@Override
		public RTTIManager.Nonterminalton<NConstraint> getNonterminalton() { return NConstraint.nonterminalton; }

		/**
		 * Signature text shown for this production: a Constraint built from the typeError keyword
		 * and a String_t named msg.
		 */
		@Override
		public String getTypeUnparse() { return "top::Constraint ::= 'typeError' msg::String_t "; }

		@Override
		public int getChildCount() { return 2; }

		@Override
		public int getAnnoCount() { return 1; }


		@Override
		public String[] getOccursInh() { return occurs_inh; }
		@Override
		public String[] getChildTypes() { return childTypes; }

		@Override
		public Lazy[][] getChildInheritedAttributes() { return childInheritedAttributes; }


	}

	@Override
	public RTTIManager.Prodleton<PtypeErrorConstraint> getProdleton() { return prodleton; }

	/**
	 * Shared factory that builds this production from positional children and annotations.
	 */
	public static final NodeFactory<NConstraint> factory = new Factory();
	public static final class Factory extends NodeFactory<NConstraint> {
		@Override
		public final NConstraint invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
			// The origin context is ignored. children[0] is the keyword, children[1] the message
			// and annotations[0] the location.
			return new PtypeErrorConstraint(children[0], children[1], annotations[0]);
		}

		@Override
		@SuppressWarnings("unchecked")
		public final AppTypeRep getType() {
			return new AppTypeRep(
					new AppTypeRep(
							new AppTypeRep(
									new AppTypeRep(
											new FunctionTypeRep(2, new String[]{"location"}),
											new BaseTypeRep("silver:compiler:definition:type:syntax:TypeError_kwd")
									),
									new BaseTypeRep("silver:compiler:definition:core:String_t")
							),
							new BaseTypeRep("silver:core:Location")
					),
					new BaseTypeRep("silver:compiler:definition:type:syntax:Constraint")
			);
		}

		@Override
		@SuppressWarnings("unchecked")
		public final String toString() {
			// Prints the production's full name, the same string that getName returns.
			return "silver:compiler:definition:type:syntax:typeErrorConstraint";
		}
	}

}
