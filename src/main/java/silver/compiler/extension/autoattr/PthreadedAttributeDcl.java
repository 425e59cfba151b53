/*
 * Represents the declaration form `threaded attribute inh, syn tl :: te;` as an AGDcl tree node
 * with nine children, and gives it meaning by forwarding to a defsAGDcl. That defsAGDcl holds two
 * attribute definitions, one built with PthreadedInhDcl and one with PthreadedSynDcl. Two local
 * attributes, inhFName and synFName, build the full names from the grammar name and the two
 * declared names. The forward reads those locals and the decorated children tl and te, and the
 * errors pieces read the same locals to report names that are already bound. Static tables of
 * equations, shared by every instance, are filled by initProductionAttributeDefinitions; Prodleton
 * and Factory build nodes from reflected ASTs or plain child arrays.
 */
package silver.compiler.extension.autoattr;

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

import silver.compiler.definition.core.NAGDcl;
import silver.compiler.definition.core.NName;
import silver.compiler.definition.core.PdefsAGDcl;
import silver.compiler.definition.core.TAttribute_kwd;
import silver.compiler.definition.core.TColonColon_t;
import silver.compiler.definition.core.TComma_t;
import silver.compiler.definition.core.TSemi_t;
import silver.compiler.definition.env.CAmoduleNames;
import silver.compiler.definition.env.PattrDef;
import silver.compiler.definition.env.PdefaultEnvItem;
import silver.compiler.definition.env.PgetAttrDclAll;
import silver.compiler.definition.type.syntax.NBracketedOptTypeExprs;
import silver.compiler.definition.type.syntax.NTypeExpr;
import silver.core.Alocation;
import silver.core.Isilver_core_Length_List_a0;
import silver.core.Isilver_core_Ord_Integer;
import silver.core.Isilver_core_Semigroup_String;
import silver.core.NAST;
import silver.core.NOriginInfo;
import silver.core.Pcons;
import silver.core.Pnew;
import silver.langutil.CAerrors;
import silver.langutil.Perr;

public final class PthreadedAttributeDcl extends NAGDcl {
	/**
	 * Child positions, in source order from 0 to 8, that getChild, getChildLazy and the reify
	 * checks all use; the `_G_` names are the terminals and the others are the named nonterminal
	 * children.
	 */
	public static final int i__G_8 = 0;
	public static final int i__G_7 = 1;
	public static final int i_inh = 2;
	public static final int i__G_5 = 3;
	public static final int i_syn = 4;
	public static final int i_tl = 5;
	public static final int i__G_2 = 6;
	public static final int i_te = 7;
	public static final int i__G_0 = 8;
	/**
	 * Nonterminal type names indexed by child position; terminal positions (0, 1, 3, 6 and 8) hold
	 * null.
	 */
	public static final String[] childTypes = { null, null, "silver:compiler:definition:core:Name", null, "silver:compiler:definition:core:Name", "silver:compiler:definition:type:syntax:BracketedOptTypeExprs", null, "silver:compiler:definition:type:syntax:TypeExpr", null } ;
	
	/**
	 * The number of local attributes sizes every per-local table below, so an index taken from
	 * Init must be below this count.
	 */
	public static final int num_local_attrs = Init.count_local__ON__silver_compiler_extension_autoattr_threadedAttributeDcl;
	public static final String[] occurs_local = new String[num_local_attrs];
	/**
	 * Indexed by inherited-attribute index of AGDcl; no method in this class writes into it, so
	 * getForwardInheritedAttributes returns whatever an outside initializer put there, or null.
	 */
	public static final Lazy[] forwardInheritedAttributes = new Lazy[num_inh_attrs];
	/**
	 * Indexed by synthesized-attribute index of AGDcl; it is filled by
	 * initProductionAttributeDefinitions, and any index left without an equation stays null.
	 */
	public static final Lazy[] synthesizedAttributes = new Lazy[num_syn_attrs];
	/**
	 * One row per child, nine in all; only the rows for nonterminal children are allocated in the
	 * static block below, so the rows for the terminal positions stay null.
	 */
	public static final Lazy[][] childInheritedAttributes = new Lazy[9][];
	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	/**
	 * Rows for inherited attributes passed to local attributes; none are allocated in this class,
	 * so every row reads as null.
	 */
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
	/**
	 * Each of the nine children carries -1, so none of them takes its inherited attributes from a
	 * context type variable.
	 */
	public static final int[] childInhContextTypeVars = { -1, -1, -1, -1, -1, -1, -1, -1, -1 } ;
	public static final int[] localInhContextTypeVars = new int[num_local_attrs];
	
	
	static {
		// Rows are sized by the child nonterminal's own inherited count: Name for children 2 and
		// 4, BracketedOptTypeExprs for child 5 and TypeExpr for child 7, which later code indexes
		// with that nonterminal's attribute indices.
		childInheritedAttributes[2] = new Lazy[NName.num_inh_attrs]; 
		childInheritedAttributes[4] = new Lazy[NName.num_inh_attrs]; 
		childInheritedAttributes[5] = new Lazy[NBracketedOptTypeExprs.num_inh_attrs]; 
		childInheritedAttributes[7] = new Lazy[NTypeExpr.num_inh_attrs]; 
	}
	
	
	/**
	 * Each child field first holds whatever the caller passed, often an unforced thunk; the
	 * matching getter replaces it with the forced value the first time it is read.
	 */
	private Object child_threaded;
	private Object child_attribute;
	private Object child_inh;
	private Object child_comma;
	private Object child_syn;
	private Object child_tl;
	private Object child_colonColon;
	private Object child_te;
	private Object child_semi;
	
	/**
	 * Stores the nine children exactly as given and does not force any of them; location goes to
	 * the NAGDcl constructor. The origin argument is accepted but not stored here.
	 */
	public PthreadedAttributeDcl(final NOriginInfo origin, Object c_threaded, Object c_attribute, Object c_inh, Object c_comma, Object c_syn, Object c_tl, Object c_colonColon, Object c_te, Object c_semi, Object location) {
		super(location);
		this.child_threaded = c_threaded;
		this.child_attribute = c_attribute;
		this.child_inh = c_inh;
		this.child_comma = c_comma;
		this.child_syn = c_syn;
		this.child_tl = c_tl;
		this.child_colonColon = c_colonColon;
		this.child_te = c_te;
		this.child_semi = c_semi;
		
	}
	
	/**
	 * Convenience constructor that passes a null origin on to the main constructor.
	 */
	public PthreadedAttributeDcl(Object c_threaded, Object c_attribute, Object c_inh, Object c_comma, Object c_syn, Object c_tl, Object c_colonColon, Object c_te, Object c_semi, Object location) {
		this(null, c_threaded, c_attribute, c_inh, c_comma, c_syn, c_tl, c_colonColon, c_te, c_semi, location);
	}
	
	/**
	 * Util.demand forces a thunk or returns a value that is already there; writing the result back
	 * into the field means later calls skip the force and return the same object. The cast throws
	 * ClassCastException if the child is not a Threaded_kwd.
	 */
	public final TThreaded_kwd getChild__G_8() {
		TThreaded_kwd result = (TThreaded_kwd)Util.demand(child_threaded);
		child_threaded = result;
		return result;
	}
	
	public final TAttribute_kwd getChild__G_7() {
		TAttribute_kwd result = (TAttribute_kwd)Util.demand(child_attribute);
		child_attribute = result;
		return result;
	}
	
	public final NName getChild_inh() {
		NName result = (NName)Util.demand(child_inh);
		child_inh = result;
		return result;
	}
	
	public final TComma_t getChild__G_5() {
		TComma_t result = (TComma_t)Util.demand(child_comma);
		child_comma = result;
		return result;
	}
	
	public final NName getChild_syn() {
		NName result = (NName)Util.demand(child_syn);
		child_syn = result;
		return result;
	}
	
	public final NBracketedOptTypeExprs getChild_tl() {
		NBracketedOptTypeExprs result = (NBracketedOptTypeExprs)Util.demand(child_tl);
		child_tl = result;
		return result;
	}
	
	public final TColonColon_t getChild__G_2() {
		TColonColon_t result = (TColonColon_t)Util.demand(child_colonColon);
		child_colonColon = result;
		return result;
	}
	
	public final NTypeExpr getChild_te() {
		NTypeExpr result = (NTypeExpr)Util.demand(child_te);
		child_te = result;
		return result;
	}
	
	public final TSemi_t getChild__G_0() {
		TSemi_t result = (TSemi_t)Util.demand(child_semi);
		child_semi = result;
		return result;
	}
	
	/**
	 * Maps a position to its caching getter, so reading a child by index forces it; an index
	 * outside 0..8 gives null instead of throwing.
	 */
	public Object getChild(final int i) {
		switch(i) {
			case 0: return this.getChild__G_8();
			case 1: return this.getChild__G_7();
			case 2: return this.getChild_inh();
			case 3: return this.getChild__G_5();
			case 4: return this.getChild_syn();
			case 5: return this.getChild_tl();
			case 6: return this.getChild__G_2();
			case 7: return this.getChild_te();
			case 8: return this.getChild__G_0();
			default: return null;
		}
	}
	
	/**
	 * Unlike getChild, this returns the raw field, which is either a thunk that has not been
	 * forced or the value cached by an earlier getter call.
	 */
	public Object getChildLazy(final int i) {
		switch(i) {
			case 0: return child_threaded;
			case 1: return child_attribute;
			case 2: return child_inh;
			case 3: return child_comma;
			case 4: return child_syn;
			case 5: return child_tl;
			case 6: return child_colonColon;
			case 7: return child_te;
			case 8: return child_semi;
			default: return null;
		}
	}
	
	/**
	 * Fixed at 9, matching childInheritedAttributes, childInhContextTypeVars and the nine cases
	 * above.
	 */
	public final int getNumberOfChildren() {
		return 9;
	}
	
	/**
	 * Reads the shared static table, so every instance of this production uses the same equations;
	 * the result is null where no equation was installed.
	 */
	public Lazy getSynthesized(final int index) {
		return synthesizedAttributes[index]; 
	}
	
	public Lazy[] getLocalInheritedAttributes(final int index) { 
		return localInheritedAttributes[index]; 
	}
	
	/**
	 * The result is null for the terminal positions 0, 1, 3, 6 and 8, because the static block
	 * only allocates rows 2, 4, 5 and 7.
	 */
	public Lazy[] getChildInheritedAttributes(final int index) { 
		return childInheritedAttributes[index]; 
	}
	
	/**
	 * Always true, so any attribute this production has no equation for is answered from the tree
	 * built by evalForward.
	 */
	public boolean hasForward() {
		return true;
	}
	
	
	/**
	 * Builds `defsAGDcl([attrDef(inh item), attrDef(syn item)], location)` entirely out of thunks,
	 * so nothing is computed until the forward tree is itself demanded. The list is built as
	 * cons(first, cons(second, nil)), so the inherited-side definition always comes before the
	 * synthesized-side one.
	 */
	public Node evalForward(final DecoratedNode context) {
		return 	new PdefsAGDcl(
			new Thunk(new Thunk.Evaluable<Object>() {
				public final Object eval() {
					return 	Pcons.invoke(new OriginContext(context.undecorate(), null),
						new Thunk(new Thunk.Evaluable<Object>() {
							public final Object eval() {
								return 	new PattrDef(
									new Thunk(new Thunk.Evaluable<Object>() {
										public final Object eval() {
											// Wraps the declaration in a default environment item,
											// keyed by the AttributeDclInfo fullName attribute, so
											// the environment can look the item up by that full
											// name.
											return 	PdefaultEnvItem.invoke(new OriginContext(context.undecorate(), null),
												silver.compiler.definition.env.Init.silver_compiler_definition_env_fullName__ON__silver_compiler_definition_env_AttributeDclInfo,
												new Thunk(new Thunk.Evaluable<Object>() {
													public final Object eval() {
														// The six arguments, in order, are the inh full
														// name, the syn full name, tl's freeVariables, te's
														// typerep, the grammarName inherited by this AGDcl,
														// and a location. PthreadedSynDcl below receives the
														// same first five, so the two declarations share one
														// type and one pair of names.
														return 	new PthreadedInhDcl(
															context.localAsIsLazy(Init.silver_compiler_extension_autoattr_inhFName__ON__silver_compiler_extension_autoattr_threadedAttributeDcl),
															context.localAsIsLazy(Init.silver_compiler_extension_autoattr_synFName__ON__silver_compiler_extension_autoattr_threadedAttributeDcl),
															context.childDecoratedSynthesizedLazy(5, silver.compiler.definition.type.syntax.Init.silver_compiler_definition_type_freeVariables__ON__silver_compiler_definition_type_syntax_BracketedOptTypeExprs),
															context.childDecoratedSynthesizedLazy(7, silver.compiler.definition.type.syntax.Init.silver_compiler_definition_type_typerep__ON__silver_compiler_definition_type_syntax_TypeExpr),
															context.contextInheritedLazy(silver.compiler.definition.core.Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_AGDcl),
															new Thunk(new Thunk.Evaluable<Object>() {
																public final Object eval() {
																	// The location comes from the inh Name, child 2:
																	// Pnew takes the decorated child lazily and this
																	// reads the location annotation of the copy it
																	// returns, so an error on this item points at the
																	// inh name.
																	return ((Alocation)Util.uncheckedCast(
																			Pnew.invoke(new OriginContext(context.undecorate(), null),
																			context.childDecoratedLazy(2)))).getAnno_silver_core_location();
																}
															})
														);
														
													}
												})
											);
											
										}
									})
								);
								
							}
						}),
						new Thunk(new Thunk.Evaluable<Object>() {
							public final Object eval() {
								return 	Pcons.invoke(new OriginContext(context.undecorate(), null),
									new Thunk(new Thunk.Evaluable<Object>() {
										public final Object eval() {
											return 	new PattrDef(
												new Thunk(new Thunk.Evaluable<Object>() {
													public final Object eval() {
														return 	PdefaultEnvItem.invoke(new OriginContext(context.undecorate(), null),
															silver.compiler.definition.env.Init.silver_compiler_definition_env_fullName__ON__silver_compiler_definition_env_AttributeDclInfo,
															new Thunk(new Thunk.Evaluable<Object>() {
																public final Object eval() {
																	// Same argument list as the inherited-side item
																	// above, with one change: its location is read from
																	// child 4, the syn Name, rather than from child 2.
																	return new PthreadedSynDcl(
																		context.localAsIsLazy(Init.silver_compiler_extension_autoattr_inhFName__ON__silver_compiler_extension_autoattr_threadedAttributeDcl),
																		context.localAsIsLazy(Init.silver_compiler_extension_autoattr_synFName__ON__silver_compiler_extension_autoattr_threadedAttributeDcl),
																		context.childDecoratedSynthesizedLazy(5, silver.compiler.definition.type.syntax.Init.silver_compiler_definition_type_freeVariables__ON__silver_compiler_definition_type_syntax_BracketedOptTypeExprs),
																		context.childDecoratedSynthesizedLazy(7, silver.compiler.definition.type.syntax.Init.silver_compiler_definition_type_typerep__ON__silver_compiler_definition_type_syntax_TypeExpr),
																		context.contextInheritedLazy(silver.compiler.definition.core.Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_AGDcl),
																		new Thunk(new Thunk.Evaluable<Object>() {
																			public final Object eval() {
																				return ((Alocation)Util.uncheckedCast(
																						Pnew.invoke(new OriginContext(context.undecorate(), null),
																						context.childDecoratedLazy(4)))).getAnno_silver_core_location();
																			}
																		})
																	);
																	
																}
															})
														);
														
													}
												})
											);
											
										}
									}),
									ConsCell.nil
								);
								
							}
						})
					);
					
				}
			}),
			new Thunk(new Thunk.Evaluable<Object>() {
				public final Object eval() {
					// The location of the whole forward is taken from this node itself: Pnew is
					// applied to the decorated context and the location annotation is read from
					// the result.
					return ((Alocation)Util.uncheckedCast(
							Pnew.invoke(new OriginContext(context.undecorate(), null),
							context))).getAnno_silver_core_location();
				}
			})
		);
		 
	}
	
	/**
	 * Index by AGDcl inherited-attribute index; returns null when no forward equation is stored at
	 * that slot.
	 */
	public Lazy getForwardInheritedAttributes(final int index) {
		return forwardInheritedAttributes[index]; 
	}
	
	
	/**
	 * Index i must be below num_local_attrs; a slot with no equation gives null.
	 */
	public Lazy getLocal(final int i) {
		return localAttributes[i];
	}
	
	public final int getNumberOfLocalAttrs() {
		return num_local_attrs;
	}
	
	public final String getNameOfLocalAttr(final int i) {
		return occurs_local[i];
	}
	/**
	 * The full production name; Prodleton.getName and Factory.toString return the same string.
	 */
	public String getName() {
		return "silver:compiler:extension:autoattr:threadedAttributeDcl";
	}
	
	/**
	 * Forces every child and unifies each with its declared type in position order, so the first
	 * mismatch stops the check. A failed unification throws SilverInternalError, and the catch
	 * wraps that or any other SilverException in a TraceException naming the child. When all nine
	 * unify, the production's result type AGDcl is returned.
	 */
	public final TypeRep getType() {
		try {
			if (!TypeRep.unify(new BaseTypeRep("silver:compiler:extension:autoattr:Threaded_kwd"), Reflection.getType(this.getChild__G_8()))) { throw new SilverInternalError("Unification failed."); } 
		} catch (SilverException e) {
			throw new TraceException("While constructing type of child '_G_8' of production 'silver:compiler:extension:autoattr:threadedAttributeDcl'", e);
		}
		try {
			if (!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:Attribute_kwd"), Reflection.getType(this.getChild__G_7()))) { throw new SilverInternalError("Unification failed."); } 
		} catch (SilverException e) {
			throw new TraceException("While constructing type of child '_G_7' of production 'silver:compiler:extension:autoattr:threadedAttributeDcl'", e);
		}
		try {
			if (!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:Name"), Reflection.getType(this.getChild_inh()))) { throw new SilverInternalError("Unification failed."); } 
		} catch (SilverException e) {
			throw new TraceException("While constructing type of child 'inh' of production 'silver:compiler:extension:autoattr:threadedAttributeDcl'", e);
		}
		try {
			if (!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:Comma_t"), Reflection.getType(this.getChild__G_5()))) { throw new SilverInternalError("Unification failed."); } 
		} catch (SilverException e) {
			throw new TraceException("While constructing type of child '_G_5' of production 'silver:compiler:extension:autoattr:threadedAttributeDcl'", e);
		}
		try {
			if (!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:Name"), Reflection.getType(this.getChild_syn()))) { throw new SilverInternalError("Unification failed."); } 
		} catch (SilverException e) {
			throw new TraceException("While constructing type of child 'syn' of production 'silver:compiler:extension:autoattr:threadedAttributeDcl'", e);
		}
		try {
			if (!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:type:syntax:BracketedOptTypeExprs"), Reflection.getType(this.getChild_tl()))) { throw new SilverInternalError("Unification failed."); } 
		} catch (SilverException e) {
			throw new TraceException("While constructing type of child 'tl' of production 'silver:compiler:extension:autoattr:threadedAttributeDcl'", e);
		}
		try {
			if (!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:ColonColon_t"), Reflection.getType(this.getChild__G_2()))) { throw new SilverInternalError("Unification failed."); } 
		} catch (SilverException e) {
			throw new TraceException("While constructing type of child '_G_2' of production 'silver:compiler:extension:autoattr:threadedAttributeDcl'", e);
		}
		try {
			if (!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:type:syntax:TypeExpr"), Reflection.getType(this.getChild_te()))) { throw new SilverInternalError("Unification failed."); } 
		} catch (SilverException e) {
			throw new TraceException("While constructing type of child 'te' of production 'silver:compiler:extension:autoattr:threadedAttributeDcl'", e);
		}
		try {
			if (!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:Semi_t"), Reflection.getType(this.getChild__G_0()))) { throw new SilverInternalError("Unification failed."); } 
		} catch (SilverException e) {
			throw new TraceException("While constructing type of child '_G_0' of production 'silver:compiler:extension:autoattr:threadedAttributeDcl'", e);
		}
		return new BaseTypeRep("silver:compiler:definition:core:AGDcl");
	}
	
	/**
	 * Installs the equations into the shared static tables and must run before any node of this
	 * production is decorated, or the lookups above return null. The collection attributes are
	 * created only when absent and then extended, so other definitions of the same collections,
	 * before or after, are kept.
	 */
	static void initProductionAttributeDefinitions() {
		
		
		
		// Unparse concatenates the pieces `threaded attribute `, inh, `, `, syn, ` `, tl, ` :: `,
		// te and `;`. For example, Name unparses `a` and `b`, a tl unparse `<x>` and a te unparse
		// `Integer` give `threaded attribute a, b <x> :: Integer;`.
		synthesizedAttributes[silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_AGDcl] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				OriginContext originCtx = context.originCtx;
				return 	new StringCatter(
					new StringCatter("threaded attribute "),
					new StringCatter(
						(StringCatter)context.childDecorated(2).synthesized(silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_Name),
						new StringCatter(
							new StringCatter(", "),
							new StringCatter(
								(StringCatter)context.childDecorated(4).synthesized(silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_Name),
								new StringCatter(
									new StringCatter(" "),
									new StringCatter(
										(StringCatter)context.childDecorated(5).synthesized(silver.compiler.definition.type.syntax.Init.silver_langutil_unparse__ON__silver_compiler_definition_type_syntax_BracketedOptTypeExprs),
										new StringCatter(
											new StringCatter(" :: "),
											new StringCatter(
												(StringCatter)context.childDecorated(7).synthesized(silver.compiler.definition.type.syntax.Init.silver_langutil_unparse__ON__silver_compiler_definition_type_syntax_TypeExpr),
												new StringCatter(
													";"
												)
											)
										)
									)
								)
							)
						)
					)
				);
				
			}
		};
		// moduleNames is a collection attribute; this check lets whichever definition runs first
		// create the CAmoduleNames, so setBase below adds to it instead of replacing it.
		if(synthesizedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_env_moduleNames__ON__silver_compiler_definition_core_AGDcl] == null) {
			synthesizedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_env_moduleNames__ON__silver_compiler_definition_core_AGDcl] = new CAmoduleNames(silver.compiler.definition.core.Init.silver_compiler_definition_env_moduleNames__ON__silver_compiler_definition_core_AGDcl);
		}
		((CollectionAttribute)synthesizedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_env_moduleNames__ON__silver_compiler_definition_core_AGDcl]).setBase(new Lazy() {
			public final Object eval(final DecoratedNode context) {
				OriginContext originCtx = context.originCtx;
				return ConsCell.nil;
				
			}
		});
		
		// inhFName appends grammarName to `:` followed by the name of child 2. For example,
		// grammar `a:b` and inh name `x` give `a:b:x`. The forward, the duplicate check and the
		// error message all read this one local, so they agree on the name.
		localAttributes[Init.silver_compiler_extension_autoattr_inhFName__ON__silver_compiler_extension_autoattr_threadedAttributeDcl] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				OriginContext originCtx = context.originCtx;
				// The inner append is in a thunk, so child 2's name is only demanded if the outer
				// append needs its second argument.
				return 	new Isilver_core_Semigroup_String().getMember_append().
						invoke(new OriginContext(context.undecorate(), null), new Object[]{
									context.contextInheritedLazy(silver.compiler.definition.core.Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_AGDcl),
									new Thunk(new Thunk.Evaluable<Object>() {
										public final Object eval() {
											return new Isilver_core_Semigroup_String().getMember_append().
													invoke(new OriginContext(context.undecorate(), null), new Object[]{
																new StringCatter(":"),
																context.childDecoratedSynthesizedLazy(2, silver.compiler.definition.core.Init.silver_compiler_definition_core_name__ON__silver_compiler_definition_core_Name)
																}, null);
											
										}
									})
									}, null);
				
			}
		};
		
		// Computed like inhFName but from child 4, the syn Name; with grammar `a:b` and syn name
		// `y` it gives `a:b:y`.
		localAttributes[Init.silver_compiler_extension_autoattr_synFName__ON__silver_compiler_extension_autoattr_threadedAttributeDcl] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				OriginContext originCtx = context.originCtx;
				return 	new Isilver_core_Semigroup_String().getMember_append().
						invoke(new OriginContext(context.undecorate(), null), new Object[]{
									context.contextInheritedLazy(silver.compiler.definition.core.Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_AGDcl),
									new Thunk(new Thunk.Evaluable<Object>() {
										public final Object eval() {
											return new Isilver_core_Semigroup_String().getMember_append().
													invoke(new OriginContext(context.undecorate(), null), new Object[]{
																new StringCatter(":"),
																context.childDecoratedSynthesizedLazy(4, silver.compiler.definition.core.Init.silver_compiler_definition_core_name__ON__silver_compiler_definition_core_Name)
																}, null);
											
										}
									})
									}, null);
				
			}
		};
		
		
		// tl starts from this declaration's env as its initialEnv.
		childInheritedAttributes[5][silver.compiler.definition.type.syntax.Init.silver_compiler_definition_type_syntax_initialEnv__ON__silver_compiler_definition_type_syntax_BracketedOptTypeExprs] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				OriginContext originCtx = context.originCtx;
				return context.inherited(silver.compiler.definition.core.Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_core_AGDcl);
			}
		};
		// tl's env is tl's own envBindingTyVars, a synthesized attribute of the same child, so tl
		// is checked in an environment that includes its own bindings.
		childInheritedAttributes[5][silver.compiler.definition.type.syntax.Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_type_syntax_BracketedOptTypeExprs] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				OriginContext originCtx = context.originCtx;
				return context.childDecorated(5).synthesized(silver.compiler.definition.type.syntax.Init.silver_compiler_definition_type_syntax_envBindingTyVars__ON__silver_compiler_definition_type_syntax_BracketedOptTypeExprs);
			}
		};
		
		// te is checked in tl's envBindingTyVars, not in this declaration's env directly; that is
		// how type variables listed in tl become visible inside te.
		childInheritedAttributes[7][silver.compiler.definition.type.syntax.Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_type_syntax_TypeExpr] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				OriginContext originCtx = context.originCtx;
				return context.childDecorated(5).synthesized(silver.compiler.definition.type.syntax.Init.silver_compiler_definition_type_syntax_envBindingTyVars__ON__silver_compiler_definition_type_syntax_BracketedOptTypeExprs);
			}
		};
		
		
		// Same create-if-absent rule as for moduleNames: the first definition creates the CAerrors
		// collection and every later one only adds pieces.
		if(synthesizedAttributes[silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_AGDcl] == null) {
			synthesizedAttributes[silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_AGDcl] = new CAerrors(silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_AGDcl);
		}
		((CollectionAttribute)synthesizedAttributes[silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_AGDcl]).addPiece(new Lazy() {
			public final Object eval(final DecoratedNode context) {
				OriginContext originCtx = context.originCtx;
				// The comparison uses the Integer Ord instance's gt with a literal 1: a length of
				// 2 gives true and produces one error, while a length of 1 gives false and
				// produces the empty list.
				return 	(((Boolean)new Isilver_core_Ord_Integer().getMember_gt().invoke(new OriginContext(context.undecorate(), null), new Object[]{
							new Thunk(new Thunk.Evaluable<Object>() {
								public final Object eval() {
									return ((NodeFactory)Util.uncheckedCast(new Isilver_core_Length_List_a0().getMember_length())).invoke(new OriginContext(context.undecorate(), null), new Object[]{
												new Thunk(new Thunk.Evaluable<Object>() {
													public final Object eval() {
														// Both arguments are passed lazily, so env is only
														// demanded when the length is actually needed.
														return PgetAttrDclAll.invoke(new OriginContext(context.undecorate(), null),
																	context.localAsIsLazy(Init.silver_compiler_extension_autoattr_inhFName__ON__silver_compiler_extension_autoattr_threadedAttributeDcl),
																	context.contextInheritedLazy(silver.compiler.definition.core.Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_core_AGDcl)
																	);
														
													}
												})
												}, null);
									
								}
							}),
								Integer.valueOf(1)
							}, null))).booleanValue() ?
				Pcons.invoke(new OriginContext(context.undecorate(), null),
				new Thunk(new Thunk.Evaluable<Object>() {
					public final Object eval() {
						// The error points at the inh Name (child 2), read through Pnew like the
						// forward's first item, and its message is `Attribute '` + inhFName + `'
						// is already bound.`; for example, `a:b:x` gives `Attribute 'a:b:x' is
						// already bound.`.
						return new Perr(
							new OriginContext(context.undecorate(), null).makeNewConstructionOrigin(true),
							new Thunk(new Thunk.Evaluable<Object>() {
								public final Object eval() {
									return ((Alocation)Util.uncheckedCast(
											Pnew.invoke(new OriginContext(context.undecorate(), null),
											context.childDecoratedLazy(2)))).getAnno_silver_core_location();
								}
							}),
							new Thunk(new Thunk.Evaluable<Object>() {
								public final Object eval() {
									return 	new Isilver_core_Semigroup_String().getMember_append().
											invoke(new OriginContext(context.undecorate(), null), new Object[]{
														new StringCatter("Attribute '"),
														new Thunk(new Thunk.Evaluable<Object>() {
															public final Object eval() {
																return 	new Isilver_core_Semigroup_String().getMember_append().
																		invoke(new OriginContext(context.undecorate(), null), new Object[]{
																					context.localAsIsLazy(Init.silver_compiler_extension_autoattr_inhFName__ON__silver_compiler_extension_autoattr_threadedAttributeDcl),
																					new StringCatter("' is already bound.")
																					}, null);
																
															}
														})
														}, null);
									
								}
							})
						);
						
					}
				}), ConsCell.nil) :
				ConsCell.nil;
			}
		});
		if(synthesizedAttributes[silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_AGDcl] == null) {
			synthesizedAttributes[silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_AGDcl] = new CAerrors(silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_AGDcl);
		}
		((CollectionAttribute)synthesizedAttributes[silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_AGDcl]).addPiece(new Lazy() {
			public final Object eval(final DecoratedNode context) {
				OriginContext originCtx = context.originCtx;
				// Like the first piece, this compares the length of the getAttrDclAll lookup
				// against 1; with `a:b:y` bound twice it adds one error and otherwise it adds the
				// empty list.
				return 	(((Boolean)new Isilver_core_Ord_Integer().getMember_gt().invoke(new OriginContext(context.undecorate(), null), new Object[]{
							new Thunk(new Thunk.Evaluable<Object>() {
								public final Object eval() {
									return ((NodeFactory)Util.uncheckedCast(new Isilver_core_Length_List_a0().getMember_length())).invoke(new OriginContext(context.undecorate(), null), new Object[]{
												new Thunk(new Thunk.Evaluable<Object>() {
													public final Object eval() {
														return PgetAttrDclAll.invoke(new OriginContext(context.undecorate(), null),
																	context.localAsIsLazy(Init.silver_compiler_extension_autoattr_synFName__ON__silver_compiler_extension_autoattr_threadedAttributeDcl),
																	context.contextInheritedLazy(silver.compiler.definition.core.Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_core_AGDcl)
																	);
														
													}
												})
												}, null);
									
								}
							}),
								Integer.valueOf(1)
							}, null))).booleanValue() ?
				Pcons.invoke(new OriginContext(context.undecorate(), null),
				new Thunk(new Thunk.Evaluable<Object>() {
					public final Object eval() {
						return new Perr(
							new OriginContext(context.undecorate(), null).makeNewConstructionOrigin(true),
							new Thunk(new Thunk.Evaluable<Object>() {
								public final Object eval() {
									return ((Alocation)Util.uncheckedCast(
											Pnew.invoke(new OriginContext(context.undecorate(), null),
											context.childDecoratedLazy(4)))).getAnno_silver_core_location();
								}
							}),
							new Thunk(new Thunk.Evaluable<Object>() {
								public final Object eval() {
									return 	new Isilver_core_Semigroup_String().getMember_append().
											invoke(new OriginContext(context.undecorate(), null), new Object[]{
														new StringCatter("Attribute '"),
														new Thunk(new Thunk.Evaluable<Object>() {
															public final Object eval() {
																return 	new Isilver_core_Semigroup_String().getMember_append().
																		invoke(new OriginContext(context.undecorate(), null), new Object[]{
																					context.localAsIsLazy(Init.silver_compiler_extension_autoattr_synFName__ON__silver_compiler_extension_autoattr_threadedAttributeDcl),
																					new StringCatter("' is already bound.")
																					}, null);
																
															}
														})
														}, null);
									
								}
							})
						);
						
					}
				}), ConsCell.nil) :
				ConsCell.nil;
			}
		});
		
		
	}
	
	/**
	 * Single shared instance returned by getProdleton; the runtime uses it to reflect on this
	 * production and to rebuild nodes from ASTs.
	 */
	public static final RTTIManager.Prodleton<PthreadedAttributeDcl> prodleton = new Prodleton();
	public static final class Prodleton extends RTTIManager.Prodleton<PthreadedAttributeDcl> {
		public Prodleton() { }
		
		/**
		 * Rebuilds a node from an AST. First the result type must unify with AGDcl, there must be
		 * exactly 9 child ASTs, and the annotation names must be exactly the single
		 * `silver:core:location`; any failure here throws SilverError before any child is reified.
		 */
		public PthreadedAttributeDcl reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
			// This assert only runs when Java assertions are enabled; the names-versus-ASTs length
			// check below does not depend on it.
			assert annotationNames.length == annotationASTs.length;
			
			// Index of the location annotation inside annotationASTs, which is 0 because the
			// annotation-name check allows only one name.
			int ia_silver_core_location = 0;
			
			{ TypeRep givenType = new BaseTypeRep("silver:compiler:definition:core:AGDcl"); if (!TypeRep.unify(resultType, givenType)) { throw new SilverError("reify is constructing "  + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:extension:autoattr:threadedAttributeDcl AST."); } }
			// The count is checked before the index reads below, so a short array gives a
			// SilverError rather than an ArrayIndexOutOfBoundsException.
			if (childASTs.length != 9) { throw new SilverError("Production silver:compiler:extension:autoattr:threadedAttributeDcl expected 9 child(ren), but got " + childASTs.length + "."); }
			{ String[] expectedAnnotationNames = new String[] {"silver:core:location" }; if (!Arrays.equals(annotationNames, expectedAnnotationNames)) { throw new SilverError("Production silver:compiler:extension:autoattr:threadedAttributeDcl expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + "."); } }
			
			// Each child is reified against its declared type in position order; the first failure
			// is wrapped in a ChildReifyTraceException that carries the child's name, the child
			// count 9 and the failing index.
			Object c_threaded, c_attribute, c_inh, c_comma, c_syn, c_tl, c_colonColon, c_te, c_semi, location;
			try { c_threaded = null; c_threaded = Reflection.reify(rules, new BaseTypeRep("silver:compiler:extension:autoattr:Threaded_kwd"), childASTs[0]); } catch (SilverException e) { throw new ChildReifyTraceException("silver:compiler:extension:autoattr:threadedAttributeDcl", "_G_8", 9, 0, e); }
			try { c_attribute = null; c_attribute = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:Attribute_kwd"), childASTs[1]); } catch (SilverException e) { throw new ChildReifyTraceException("silver:compiler:extension:autoattr:threadedAttributeDcl", "_G_7", 9, 1, e); }
			try { c_inh = null; c_inh = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:Name"), childASTs[2]); } catch (SilverException e) { throw new ChildReifyTraceException("silver:compiler:extension:autoattr:threadedAttributeDcl", "inh", 9, 2, e); }
			try { c_comma = null; c_comma = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:Comma_t"), childASTs[3]); } catch (SilverException e) { throw new ChildReifyTraceException("silver:compiler:extension:autoattr:threadedAttributeDcl", "_G_5", 9, 3, e); }
			try { c_syn = null; c_syn = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:Name"), childASTs[4]); } catch (SilverException e) { throw new ChildReifyTraceException("silver:compiler:extension:autoattr:threadedAttributeDcl", "syn", 9, 4, e); }
			try { c_tl = null; c_tl = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:type:syntax:BracketedOptTypeExprs"), childASTs[5]); } catch (SilverException e) { throw new ChildReifyTraceException("silver:compiler:extension:autoattr:threadedAttributeDcl", "tl", 9, 5, e); }
			try { c_colonColon = null; c_colonColon = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:ColonColon_t"), childASTs[6]); } catch (SilverException e) { throw new ChildReifyTraceException("silver:compiler:extension:autoattr:threadedAttributeDcl", "_G_2", 9, 6, e); }
			try { c_te = null; c_te = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:type:syntax:TypeExpr"), childASTs[7]); } catch (SilverException e) { throw new ChildReifyTraceException("silver:compiler:extension:autoattr:threadedAttributeDcl", "te", 9, 7, e); }
			try { c_semi = null; c_semi = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:Semi_t"), childASTs[8]); } catch (SilverException e) { throw new ChildReifyTraceException("silver:compiler:extension:autoattr:threadedAttributeDcl", "_G_0", 9, 8, e); }
			
			// The location is reified as silver:core:Location, and a failure here is wrapped in an
			// AnnotationReifyTraceException that names the annotation rather than a child.
			try { location = null; location = Reflection.reify(rules, new BaseTypeRep("silver:core:Location"), annotationASTs[ia_silver_core_location]); } catch (SilverException e) { throw new AnnotationReifyTraceException("silver:compiler:extension:autoattr:threadedAttributeDcl", "silver:core:location", e); }
			
			return new PthreadedAttributeDcl(c_threaded, c_attribute, c_inh, c_comma, c_syn, c_tl, c_colonColon, c_te, c_semi, location);
		}
		
		/**
		 * Builds a node positionally without any type, count or annotation checks; children must
		 * hold the nine children in position order and annotations must hold the location first.
		 * Shorter arrays throw ArrayIndexOutOfBoundsException.
		 */
		public PthreadedAttributeDcl constructDirect(final Object[] children, final Object[] annotations) {
			// The counter c walks the children from 0 to 8, then restarts at 0 for annotations.
			int c = 0; Object c_threaded = children[c]; c++; Object c_attribute = children[c]; c++; Object c_inh = children[c]; c++; Object c_comma = children[c]; c++; Object c_syn = children[c]; c++; Object c_tl = children[c]; c++; Object c_colonColon = children[c]; c++; Object c_te = children[c]; c++; Object c_semi = children[c]; c++; 
			c = 0; Object location = annotations[c]; c++; 
			return new PthreadedAttributeDcl(c_threaded, c_attribute, c_inh, c_comma, c_syn, c_tl, c_colonColon, c_te, c_semi, location);
		}
		
		public java.lang.String getName() { return "silver:compiler:extension:autoattr:threadedAttributeDcl"; }
		public RTTIManager.Nonterminalton<NAGDcl> getNonterminalton() { return NAGDcl.nonterminalton; }
		/**
		 * The production's signature as text, with the child names inh, syn, tl and te that
		 * getType's trace messages also use.
		 */
		public java.lang.String getTypeUnparse() { return "top::AGDcl ::= 'threaded' 'attribute' inh::Name ',' syn::Name tl::BracketedOptTypeExprs '::' te::TypeExpr ';' "; }
		public int getChildCount() { return 9; }
		public int getAnnoCount() { return 1; }
		/**
		 * occurs_inh is not declared here and comes from the inherited NAGDcl side.
		 */
		public String[] getOccursInh() { return occurs_inh; }
		public java.lang.String[] getChildTypes() { return childTypes; }
		public Lazy[][] getChildInheritedAttributes() { return childInheritedAttributes; }
		
	}
	
	public RTTIManager.Prodleton<PthreadedAttributeDcl> getProdleton() { return prodleton; }
	
	/**
	 * Shared factory that builds this production from plain child and annotation arrays; like
	 * constructDirect it performs no checks.
	 */
	public static final NodeFactory<NAGDcl> factory = new Factory();
	public final static class Factory extends NodeFactory<NAGDcl> {
		public Factory() {}
		/**
		 * It reads children[0] through children[8] and annotations[0], so both arrays must be at
		 * least that long. originCtx is not passed to the node, which is built with a null origin.
		 */
		public final NAGDcl invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
			return new PthreadedAttributeDcl(children[0], children[1], children[2], children[3], children[4], children[5], children[6], children[7], children[8], annotations[0]);
		}
		/**
		 * Curried function type: a FunctionTypeRep with 9 positional parameters and the named
		 * parameter `location` is applied in turn to the nine child types, then Location, then the
		 * result AGDcl, which is 11 applications in all.
		 */
		public final AppTypeRep getType() {
			return new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(9, new String[]{"location"}), new BaseTypeRep("silver:compiler:extension:autoattr:Threaded_kwd")), new BaseTypeRep("silver:compiler:definition:core:Attribute_kwd")), new BaseTypeRep("silver:compiler:definition:core:Name")), new BaseTypeRep("silver:compiler:definition:core:Comma_t")), new BaseTypeRep("silver:compiler:definition:core:Name")), new BaseTypeRep("silver:compiler:definition:type:syntax:BracketedOptTypeExprs")), new BaseTypeRep("silver:compiler:definition:core:ColonColon_t")), new BaseTypeRep("silver:compiler:definition:type:syntax:TypeExpr")), new BaseTypeRep("silver:compiler:definition:core:Semi_t")), new BaseTypeRep("silver:core:Location")), new BaseTypeRep("silver:compiler:definition:core:AGDcl"));
		}
		/**
		 * Prints the production's full name, the same string as getName.
		 */
		public final String toString() { return "silver:compiler:extension:autoattr:threadedAttributeDcl"; }
	}
	
}
