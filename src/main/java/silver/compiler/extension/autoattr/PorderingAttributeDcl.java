/*
 * Defines the attribute-grammar production for `ordering attribute keySyn, syn with inh;`, an
 * AGDcl with eight children: keySyn and syn (Names) and inh (a QName) are nonterminals, and the
 * other five are tokens. The production gets its meaning by forwarding: evalForward rewrites the
 * node into a defsAGDcl that holds two attribute definitions, built by PorderingKeyDcl and
 * PorderingDcl from three local full-name attributes. initProductionAttributeDefinitions fills the
 * static Lazy tables, shared by every instance, with the unparse string, an empty moduleNames
 * base, those locals and two duplicate-binding error checks; until it runs, the tables hold nulls.
 * Children are stored possibly unevaluated and forced on first access, and Factory and Prodleton
 * build instances from child arrays or reflected ASTs.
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
import silver.compiler.definition.core.NQName;
import silver.compiler.definition.core.PdefsAGDcl;
import silver.compiler.definition.core.TAttribute_kwd;
import silver.compiler.definition.core.TComma_t;
import silver.compiler.definition.core.TSemi_t;
import silver.compiler.definition.core.TWith_kwd;
import silver.compiler.definition.env.CAmoduleNames;
import silver.compiler.definition.env.PattrDef;
import silver.compiler.definition.env.PdefaultEnvItem;
import silver.compiler.definition.env.PgetAttrDclAll;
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

@SuppressWarnings({ "unchecked", "cast", "unused" })
public final class PorderingAttributeDcl extends NAGDcl {
	// Child positions in source order, from the 'ordering' keyword at 0 to the ';' at 7. getChild,
	// getChildLazy and the numeric childDecorated calls below use these same indices (2 keySyn, 4
	// syn, 6 inh).
	public static final int i__G_7 = 0;
	public static final int i__G_6 = 1;
	public static final int i_keySyn = 2;
	public static final int i__G_4 = 3;
	public static final int i_syn = 4;
	public static final int i__G_2 = 5;
	public static final int i_inh = 6;
	public static final int i__G_0 = 7;
	// Type names per child index; tokens carry null because only the three nonterminal children
	// are decorated.
	public static final String[] childTypes = {
		null,
		null,
		"silver:compiler:definition:core:Name",
		null,
		"silver:compiler:definition:core:Name",
		null,
		"silver:compiler:definition:core:QName",
		null
	};
	// Size of the local-attribute tables; the local index constants used below (inhFName,
	// keySynFName, synFName) must fall inside this range.
	public static final int num_local_attrs = Init.count_local__ON__silver_compiler_extension_autoattr_orderingAttributeDcl;
	public static final String[] occurs_local = new String[num_local_attrs];
	// Static per-production tables of attribute equations, shared by all instances and filled once
	// by initProductionAttributeDefinitions, not per node.
	public static final Lazy[] forwardInheritedAttributes = new Lazy[NAGDcl.num_inh_attrs];
	public static final Lazy[] synthesizedAttributes = new Lazy[NAGDcl.num_syn_attrs];
	// One slot per child, sized 8 to match getNumberOfChildren; token slots stay null and only the
	// nonterminal slots get arrays in the static block below.
	public static final Lazy[][] childInheritedAttributes = new Lazy[8][];
	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
	// -1 for each of the eight children.
	public static final int[] childInhContextTypeVars = new int[] {-1,-1,-1,-1,-1,-1,-1,-1};
	public static final int[] localInhContextTypeVars = new int[num_local_attrs];
	// Each child field starts as whatever the constructor received, which may be a Thunk, and is
	// replaced by the forced value the first time its getter runs.
	private Object c_ordering;
	private Object c_attribute;
	private Object c_keySyn;
	private Object c_comma;
	private Object c_syn;
	private Object c_with;
	private Object c_inh;
	private Object c_semi;
	// Shared singletons used by reflection (prodleton) and by generic construction through
	// NodeFactory (factory).
	public static final RTTIManager.Prodleton<PorderingAttributeDcl> prodleton = new Prodleton();
	public static final NodeFactory<NAGDcl> factory = new Factory();
	static {
		// Only the nonterminal children (keySyn, syn, inh) carry inherited attributes
		childInheritedAttributes[i_keySyn] = new Lazy[NName.num_inh_attrs];
		childInheritedAttributes[i_syn] = new Lazy[NName.num_inh_attrs];
		childInheritedAttributes[i_inh] = new Lazy[NQName.num_inh_attrs];
	}
	// The location annotation goes to the NAGDcl superclass; the eight children are kept exactly
	// as given, without being forced.
	public PorderingAttributeDcl(final NOriginInfo origin, final Object c_ordering, final Object c_attribute, final Object c_keySyn, final Object c_comma, final Object c_syn, final Object c_with, final Object c_inh, final Object c_semi, final Object anno_silver_core_location) {
		super(anno_silver_core_location);
		this.c_ordering = c_ordering;
		this.c_attribute = c_attribute;
		this.c_keySyn = c_keySyn;
		this.c_comma = c_comma;
		this.c_syn = c_syn;
		this.c_with = c_with;
		this.c_inh = c_inh;
		this.c_semi = c_semi;
	}
	// Convenience form that passes a null origin to the full constructor.
	public PorderingAttributeDcl(final Object c_ordering, final Object c_attribute, final Object c_keySyn, final Object c_comma, final Object c_syn, final Object c_with, final Object c_inh, final Object c_semi, final Object anno_silver_core_location) {
		this(null, c_ordering, c_attribute, c_keySyn, c_comma, c_syn, c_with, c_inh, c_semi, anno_silver_core_location);
	}
	// Util.demand forces the stored child if it is still lazy; writing the result back into the
	// field means later calls skip evaluation and see the same object. A child whose runtime type
	// differs from the cast fails here with ClassCastException.
	public final TOrdering_kwd getChild__G_7() {
		TOrdering_kwd result = (TOrdering_kwd) Util.demand(c_ordering);
		c_ordering = result;
		return result;
	}
	public final TAttribute_kwd getChild__G_6() {
		TAttribute_kwd result = (TAttribute_kwd) Util.demand(c_attribute);
		c_attribute = result;
		return result;
	}
	public final NName getChild_keySyn() {
		NName result = (NName) Util.demand(c_keySyn);
		c_keySyn = result;
		return result;
	}
	public final TComma_t getChild__G_4() {
		TComma_t result = (TComma_t) Util.demand(c_comma);
		c_comma = result;
		return result;
	}
	public final NName getChild_syn() {
		NName result = (NName) Util.demand(c_syn);
		c_syn = result;
		return result;
	}
	public final TWith_kwd getChild__G_2() {
		TWith_kwd result = (TWith_kwd) Util.demand(c_with);
		c_with = result;
		return result;
	}
	public final NQName getChild_inh() {
		NQName result = (NQName) Util.demand(c_inh);
		c_inh = result;
		return result;
	}
	public final TSemi_t getChild__G_0() {
		TSemi_t result = (TSemi_t) Util.demand(c_semi);
		c_semi = result;
		return result;
	}
	// Maps an index to its forcing getter; any index outside 0..7 falls through to null instead of
	// throwing.
	@Override
	public Object getChild(final int i) {
		switch(i) {
		case 0: return this.getChild__G_7();
		case 1: return this.getChild__G_6();
		case 2: return this.getChild_keySyn();
		case 3: return this.getChild__G_4();
		case 4: return this.getChild_syn();
		case 5: return this.getChild__G_2();
		case 6: return this.getChild_inh();
		case 7: return this.getChild__G_0();
		}
		return null;
	}
	// Like getChild but returns the field as it currently stands, so an unevaluated child stays
	// unevaluated; out-of-range indices also give null.
	@Override
	public Object getChildLazy(final int i) {
		switch(i) {
		case 0: return c_ordering;
		case 1: return c_attribute;
		case 2: return c_keySyn;
		case 3: return c_comma;
		case 4: return c_syn;
		case 5: return c_with;
		case 6: return c_inh;
		case 7: return c_semi;
		}
		return null;
	}
	// Fixed at 8, matching childTypes, the child index constants and Prodleton.getChildCount.
	public final int getNumberOfChildren() {
		return 8;
	}
	// Looks up the shared static table; a slot never assigned in
	// initProductionAttributeDefinitions yields null.
	@Override
	public Lazy getSynthesized(final int i) {
		return synthesizedAttributes[i];
	}
	@Override
	public Lazy[] getLocalInheritedAttributes(final int i) {
		return localInheritedAttributes[i];
	}
	@Override
	public Lazy[] getChildInheritedAttributes(final int i) {
		return childInheritedAttributes[i];
	}
	// Always true, so attributes this production does not define are answered by the tree built in
	// evalForward.
	@Override
	public boolean hasForward() {
		return true;
	}
	// Builds a defsAGDcl whose list holds two attrDef entries, first the key attribute and then
	// the ordering attribute. Every part is wrapped in a Thunk, so nothing is looked up or
	// constructed until the forwarded tree demands it. The outer location comes from this node,
	// while both inner declarations take the location of the syn child.
	@Override
	public Node evalForward(final DecoratedNode context) {
		return new PdefsAGDcl(new Thunk(new Thunk.Evaluable<Object>() {
			@Override
			public final Object eval() {
				// Head of the list: the declaration built by PorderingKeyDcl, wrapped by
				// defaultEnvItem under the AttributeDclInfo fullName so it can be entered into the
				// environment by that name.
				return Pcons.invoke(new OriginContext(context.undecorate(), null), new Thunk(new Thunk.Evaluable<Object>() {
					@Override
					public final Object eval() {
						return new PattrDef(new Thunk(new Thunk.Evaluable<Object>() {
							@Override
							public final Object eval() {
								return PdefaultEnvItem.invoke(new OriginContext(context.undecorate(), null), silver.compiler.definition.env.Init.silver_compiler_definition_env_fullName__ON__silver_compiler_definition_env_AttributeDclInfo, new Thunk(new Thunk.Evaluable<Object>() {
									@Override
									public final Object eval() {
										// The key declaration receives the keySynFName local as
										// its full name, this node's inherited grammarName, and
										// the syn child's location.
										return new PorderingKeyDcl(context.localAsIsLazy(Init.silver_compiler_extension_autoattr_keySynFName__ON__silver_compiler_extension_autoattr_orderingAttributeDcl), context.contextInheritedLazy(silver.compiler.definition.core.Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_AGDcl), new Thunk(new Thunk.Evaluable<Object>() {
											@Override
											public final Object eval() {
												// Pnew turns the decorated syn child (index 4) into
												// an undecorated value so its location annotation
												// can be read.
												return ((Alocation) Util.uncheckedCast(Pnew.invoke(new OriginContext(context.undecorate(), null), context.childDecoratedLazy(4)))).getAnno_silver_core_location();
											}
										}));
									}
								}));
							}
						}));
					}
				}), new Thunk(new Thunk.Evaluable<Object>() {
					@Override
					public final Object eval() {
						// Tail of the list: a single-element cons ending in nil, holding the
						// ordering declaration.
						return Pcons.invoke(new OriginContext(context.undecorate(), null), new Thunk(new Thunk.Evaluable<Object>() {
							@Override
							public final Object eval() {
								return new PattrDef(new Thunk(new Thunk.Evaluable<Object>() {
									@Override
									public final Object eval() {
										return PdefaultEnvItem.invoke(new OriginContext(context.undecorate(), null), silver.compiler.definition.env.Init.silver_compiler_definition_env_fullName__ON__silver_compiler_definition_env_AttributeDclInfo, new Thunk(new Thunk.Evaluable<Object>() {
											@Override
											public final Object eval() {
												// PorderingDcl takes the three locals in the order
												// inhFName, keySynFName, synFName, followed by
												// grammarName and the syn child's location;
												// reordering these arguments would swap names inside
												// the declaration.
												return new PorderingDcl(context.localAsIsLazy(Init.silver_compiler_extension_autoattr_inhFName__ON__silver_compiler_extension_autoattr_orderingAttributeDcl), context.localAsIsLazy(Init.silver_compiler_extension_autoattr_keySynFName__ON__silver_compiler_extension_autoattr_orderingAttributeDcl), context.localAsIsLazy(Init.silver_compiler_extension_autoattr_synFName__ON__silver_compiler_extension_autoattr_orderingAttributeDcl), context.contextInheritedLazy(silver.compiler.definition.core.Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_AGDcl), new Thunk(new Thunk.Evaluable<Object>() {
													@Override
													public final Object eval() {
														return ((Alocation) Util.uncheckedCast(Pnew.invoke(new OriginContext(context.undecorate(), null), context.childDecoratedLazy(4)))).getAnno_silver_core_location();
													}
												}));
											}
										}));
									}
								}));
							}
						}), ConsCell.nil);
					}
				}));
			}
		}), new Thunk(new Thunk.Evaluable<Object>() {
			@Override
			public final Object eval() {
				// Location for the whole defsAGDcl, taken from this production node itself rather
				// than from a child.
				return ((Alocation) Util.uncheckedCast(Pnew.invoke(new OriginContext(context.undecorate(), null), context))).getAnno_silver_core_location();
			}
		}));
	}
	@Override
	public Lazy getForwardInheritedAttributes(final int i) {
		return forwardInheritedAttributes[i];
	}
	@Override
	public Lazy getLocal(final int i) {
		return localAttributes[i];
	}
	public final int getNumberOfLocalAttrs() {
		return num_local_attrs;
	}
	public final String getNameOfLocalAttr(final int i) {
		return occurs_local[i];
	}
	@Override
	public String getName() {
		return "silver:compiler:extension:autoattr:orderingAttributeDcl";
	}
	// Checks each forced child against its expected token or nonterminal type, in child order. A
	// failed unification becomes SilverInternalError, and any SilverException from a check is
	// rethrown as a TraceException naming the child. Once all eight pass, the result is the plain
	// AGDcl type.
	public final TypeRep getType() {
		try {
			if(!TypeRep.unify(new BaseTypeRep("silver:compiler:extension:autoattr:Ordering_kwd"), Reflection.getType(getChild__G_7()))) {
				throw new SilverInternalError("Unification failed.");
			}
		} catch(SilverException s) {
			throw new TraceException("While constructing type of child '_G_7' of production 'silver:compiler:extension:autoattr:orderingAttributeDcl'", s);
		}
		try {
			if(!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:Attribute_kwd"), Reflection.getType(getChild__G_6()))) {
				throw new SilverInternalError("Unification failed.");
			}
		} catch(SilverException s) {
			throw new TraceException("While constructing type of child '_G_6' of production 'silver:compiler:extension:autoattr:orderingAttributeDcl'", s);
		}
		try {
			if(!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:Name"), Reflection.getType(getChild_keySyn()))) {
				throw new SilverInternalError("Unification failed.");
			}
		} catch(SilverException s) {
			throw new TraceException("While constructing type of child 'keySyn' of production 'silver:compiler:extension:autoattr:orderingAttributeDcl'", s);
		}
		try {
			if(!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:Comma_t"), Reflection.getType(getChild__G_4()))) {
				throw new SilverInternalError("Unification failed.");
			}
		} catch(SilverException s) {
			throw new TraceException("While constructing type of child '_G_4' of production 'silver:compiler:extension:autoattr:orderingAttributeDcl'", s);
		}
		try {
			if(!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:Name"), Reflection.getType(getChild_syn()))) {
				throw new SilverInternalError("Unification failed.");
			}
		} catch(SilverException s) {
			throw new TraceException("While constructing type of child 'syn' of production 'silver:compiler:extension:autoattr:orderingAttributeDcl'", s);
		}
		try {
			if(!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:With_kwd"), Reflection.getType(getChild__G_2()))) {
				throw new SilverInternalError("Unification failed.");
			}
		} catch(SilverException s) {
			throw new TraceException("While constructing type of child '_G_2' of production 'silver:compiler:extension:autoattr:orderingAttributeDcl'", s);
		}
		try {
			if(!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:QName"), Reflection.getType(getChild_inh()))) {
				throw new SilverInternalError("Unification failed.");
			}
		} catch(SilverException s) {
			throw new TraceException("While constructing type of child 'inh' of production 'silver:compiler:extension:autoattr:orderingAttributeDcl'", s);
		}
		try {
			if(!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:Semi_t"), Reflection.getType(getChild__G_0()))) {
				throw new SilverInternalError("Unification failed.");
			}
		} catch(SilverException s) {
			throw new TraceException("While constructing type of child '_G_0' of production 'silver:compiler:extension:autoattr:orderingAttributeDcl'", s);
		}
		// The production always has type AGDcl; nothing in it is a type variable.
		return new BaseTypeRep("silver:compiler:definition:core:AGDcl");
	}
	// Registers this production's equations into the static tables. It is called once, and the
	// collection slots are created only when still null so that the pieces attach to one shared
	// holder.
	static void initProductionAttributeDefinitions() {
		synthesizedAttributes[silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_AGDcl] = new Lazy() {
			@Override
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				// Concatenates the unparse of the keySyn, syn and inh children around fixed text;
				// for children unparsing as k, s and i it yields "ordering attribute k, s with
				// i;".
				return new StringCatter(new StringCatter("ordering attribute "), new StringCatter((StringCatter) context.childDecorated(2).synthesized(silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_Name), new StringCatter(new StringCatter(", "), new StringCatter((StringCatter) context.childDecorated(4).synthesized(silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_Name), new StringCatter(new StringCatter(" with "), new StringCatter((StringCatter) context.childDecorated(6).synthesized(silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_QName), new StringCatter(";")))))));
			}
		};
		// moduleNames is a collection attribute; this production contributes only an empty base,
		// so its own value is an empty list.
		if(synthesizedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_env_moduleNames__ON__silver_compiler_definition_core_AGDcl] == null) {
			synthesizedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_env_moduleNames__ON__silver_compiler_definition_core_AGDcl] =
				new CAmoduleNames(silver.compiler.definition.core.Init.silver_compiler_definition_env_moduleNames__ON__silver_compiler_definition_core_AGDcl);
		}
		((CollectionAttribute)synthesizedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_env_moduleNames__ON__silver_compiler_definition_core_AGDcl]).setBase(new Lazy() {
			@Override
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				return ConsCell.nil;
			}
		});
		// Full name of the inh attribute as resolved by name lookup on the QName child (index 6),
		// not built from text, so it reflects whatever the environment binds that name to.
		localAttributes[Init.silver_compiler_extension_autoattr_inhFName__ON__silver_compiler_extension_autoattr_orderingAttributeDcl] = new Lazy() {
			@Override
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				return ((DecoratedNode)(context.childDecorated(6).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_lookupAttribute__ON__silver_compiler_definition_core_QName))).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_env_fullName__ON__silver_compiler_definition_core_QNameLookup);
			}
		};
		// Key attribute full name, built as grammarName, then ":", then the keySyn child's name;
		// with grammar "a:b" and name "k" this gives "a:b:k". The inner append is deferred in a
		// Thunk until the outer append needs it.
		localAttributes[Init.silver_compiler_extension_autoattr_keySynFName__ON__silver_compiler_extension_autoattr_orderingAttributeDcl] = new Lazy() {
			@Override
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				return new Isilver_core_Semigroup_String().getMember_append().invoke(new OriginContext(context.undecorate(), null), new Object[] {context.contextInheritedLazy(silver.compiler.definition.core.Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_AGDcl), new Thunk(new Thunk.Evaluable<Object>() {
					@Override
					public final Object eval() {
						return new Isilver_core_Semigroup_String().getMember_append().invoke(new OriginContext(context.undecorate(), null), new Object[] {new StringCatter(":"), context.childDecoratedSynthesizedLazy(2, silver.compiler.definition.core.Init.silver_compiler_definition_core_name__ON__silver_compiler_definition_core_Name)}, null);
					}
				})}, null);
			}
		};
		// Same construction as keySynFName but from the syn child (index 4); with grammar "a:b"
		// and name "s" this gives "a:b:s".
		localAttributes[Init.silver_compiler_extension_autoattr_synFName__ON__silver_compiler_extension_autoattr_orderingAttributeDcl] = new Lazy() {
			@Override
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				return new Isilver_core_Semigroup_String().getMember_append().invoke(new OriginContext(context.undecorate(), null), new Object[] {context.contextInheritedLazy(silver.compiler.definition.core.Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_AGDcl), new Thunk(new Thunk.Evaluable<Object>() {
					@Override
					public final Object eval() {
						return new Isilver_core_Semigroup_String().getMember_append().invoke(new OriginContext(context.undecorate(), null), new Object[] {new StringCatter(":"), context.childDecoratedSynthesizedLazy(4, silver.compiler.definition.core.Init.silver_compiler_definition_core_name__ON__silver_compiler_definition_core_Name)}, null);
					}
				})}, null);
			}
		};
		// First error piece, for the syn name. It counts every attribute declaration that the
		// inherited env holds under synFName and reports an error only when the count is greater
		// than 1, so a count of 0 or 1 contributes nil.
		if(synthesizedAttributes[silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_AGDcl] == null) {
			synthesizedAttributes[silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_AGDcl] =
				new CAerrors(silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_AGDcl);
		}
		((CollectionAttribute)synthesizedAttributes[silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_AGDcl]).addPiece(new Lazy() {
			@Override
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				// Integer comparison: the length of the getAttrDclAll result must exceed 1. For
				// example, two declarations give 2 > 1 and produce one error, while a single one
				// gives no error.
				return ((Boolean) new Isilver_core_Ord_Integer().getMember_gt().invoke(new OriginContext(context.undecorate(), null), new Object[] {new Thunk(new Thunk.Evaluable<Object>() {
					@Override
					public final Object eval() {
						return ((NodeFactory) Util.uncheckedCast(new Isilver_core_Length_List_a0().getMember_length())).invoke(new OriginContext(context.undecorate(), null), new Object[] {new Thunk(new Thunk.Evaluable<Object>() {
							@Override
							public final Object eval() {
								return PgetAttrDclAll.invoke(new OriginContext(context.undecorate(), null), context.localAsIsLazy(Init.silver_compiler_extension_autoattr_synFName__ON__silver_compiler_extension_autoattr_orderingAttributeDcl), context.contextInheritedLazy(silver.compiler.definition.core.Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_core_AGDcl));
							}
						})}, null);
					}
				}), Integer.valueOf((int)1)}, null)).booleanValue() ? Pcons.invoke(new OriginContext(context.undecorate(), null), new Thunk(new Thunk.Evaluable<Object>() {
					@Override
					public final Object eval() {
						// Builds a single error located at the syn child, with a message like
						// "Attribute 'a:b:s' is already bound." using the full name, not the short
						// one.
						return new Perr(new OriginContext(context.undecorate(), null).makeNewConstructionOrigin(true), new Thunk(new Thunk.Evaluable<Object>() {
							@Override
							public final Object eval() {
								return ((Alocation) Util.uncheckedCast(Pnew.invoke(new OriginContext(context.undecorate(), null), context.childDecoratedLazy(4)))).getAnno_silver_core_location();
							}
						}), new Thunk(new Thunk.Evaluable<Object>() {
							@Override
							public final Object eval() {
								return new Isilver_core_Semigroup_String().getMember_append().invoke(new OriginContext(context.undecorate(), null), new Object[] {new StringCatter("Attribute '"), new Thunk(new Thunk.Evaluable<Object>() {
									@Override
									public final Object eval() {
										return new Isilver_core_Semigroup_String().getMember_append().invoke(new OriginContext(context.undecorate(), null), new Object[] {context.localAsIsLazy(Init.silver_compiler_extension_autoattr_synFName__ON__silver_compiler_extension_autoattr_orderingAttributeDcl), new StringCatter("' is already bound.")}, null);
									}
								})}, null);
							}
						}));
					}
				}), ConsCell.nil) : ConsCell.nil;
			}
		});
		// Second error piece, built the same way but for keySynFName; the error is still located
		// at the syn child (index 4), not at keySyn.
		if(synthesizedAttributes[silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_AGDcl] == null) {
			synthesizedAttributes[silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_AGDcl] =
				new CAerrors(silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_AGDcl);
		}
		((CollectionAttribute)synthesizedAttributes[silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_AGDcl]).addPiece(new Lazy() {
			@Override
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				// An error is added only when more than one declaration is found under the key
				// attribute's full name.
				return ((Boolean) new Isilver_core_Ord_Integer().getMember_gt().invoke(new OriginContext(context.undecorate(), null), new Object[] {new Thunk(new Thunk.Evaluable<Object>() {
					@Override
					public final Object eval() {
						return ((NodeFactory) Util.uncheckedCast(new Isilver_core_Length_List_a0().getMember_length())).invoke(new OriginContext(context.undecorate(), null), new Object[] {new Thunk(new Thunk.Evaluable<Object>() {
							@Override
							public final Object eval() {
								return PgetAttrDclAll.invoke(new OriginContext(context.undecorate(), null), context.localAsIsLazy(Init.silver_compiler_extension_autoattr_keySynFName__ON__silver_compiler_extension_autoattr_orderingAttributeDcl), context.contextInheritedLazy(silver.compiler.definition.core.Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_core_AGDcl));
							}
						})}, null);
					}
				}), Integer.valueOf((int)1)}, null)).booleanValue() ? Pcons.invoke(new OriginContext(context.undecorate(), null), new Thunk(new Thunk.Evaluable<Object>() {
					@Override
					public final Object eval() {
						return new Perr(new OriginContext(context.undecorate(), null).makeNewConstructionOrigin(true), new Thunk(new Thunk.Evaluable<Object>() {
							@Override
							public final Object eval() {
								// Location for the key-attribute error, again taken from child 4.
								return ((Alocation) Util.uncheckedCast(Pnew.invoke(new OriginContext(context.undecorate(), null), context.childDecoratedLazy(4)))).getAnno_silver_core_location();
							}
						}), new Thunk(new Thunk.Evaluable<Object>() {
							@Override
							public final Object eval() {
								return new Isilver_core_Semigroup_String().getMember_append().invoke(new OriginContext(context.undecorate(), null), new Object[] {new StringCatter("Attribute '"), new Thunk(new Thunk.Evaluable<Object>() {
									@Override
									public final Object eval() {
										return new Isilver_core_Semigroup_String().getMember_append().invoke(new OriginContext(context.undecorate(), null), new Object[] {context.localAsIsLazy(Init.silver_compiler_extension_autoattr_keySynFName__ON__silver_compiler_extension_autoattr_orderingAttributeDcl), new StringCatter("' is already bound.")}, null);
									}
								})}, null);
							}
						}));
					}
				}), ConsCell.nil) : ConsCell.nil;
			}
		});
	}
	// Generic constructor used through NodeFactory; it expects exactly eight children and the
	// location as the first annotation.
	public static final class Factory extends NodeFactory<NAGDcl> {
		public final NAGDcl invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
			// Positional mapping: children[0..7] follow the index constants, and annotations[0]
			// must be the location; shorter arrays throw ArrayIndexOutOfBoundsException.
			return new PorderingAttributeDcl(children[0], children[1], children[2], children[3], children[4], children[5], children[6], children[7], annotations[0]);
		}
		/**
		 * Curried function type: eight child types and the location annotation applied to an 8-ary
		 * function with one named annotation "location", giving AGDcl.
		 */
		public final AppTypeRep getType() {
			return new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(8, new String[] {"location"}), new BaseTypeRep("silver:compiler:extension:autoattr:Ordering_kwd")), new BaseTypeRep("silver:compiler:definition:core:Attribute_kwd")), new BaseTypeRep("silver:compiler:definition:core:Name")), new BaseTypeRep("silver:compiler:definition:core:Comma_t")), new BaseTypeRep("silver:compiler:definition:core:Name")), new BaseTypeRep("silver:compiler:definition:core:With_kwd")), new BaseTypeRep("silver:compiler:definition:core:QName")), new BaseTypeRep("silver:compiler:definition:core:Semi_t")), new BaseTypeRep("silver:core:Location")), new BaseTypeRep("silver:compiler:definition:core:AGDcl"));
		}
		public final String toString() {
			return "silver:compiler:extension:autoattr:orderingAttributeDcl";
		}
	}
	// Reflection support: rebuilds this production from an AST or from already-evaluated children,
	// and reports its shape (signature, child and annotation counts).
	public static final class Prodleton extends RTTIManager.Prodleton<PorderingAttributeDcl> {
		public Prodleton() {}
		/**
		 * Validates in order: the requested result type must unify with AGDcl, there must be
		 * exactly eight child ASTs, and the annotation names must be exactly
		 * ["silver:core:location"]. Any mismatch throws SilverError before any child is reified.
		 */
		@Override
		public PorderingAttributeDcl reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
			assert(annotationNames.length == annotationASTs.length);
			// Position of the location annotation in annotationASTs; always 0, since only one
			// annotation is allowed.
			int iLocation = 0;
			{
				// Unification may bind type variables in resultType; the error message reports
				// both types if unification fails.
				TypeRep givenType = new BaseTypeRep("silver:compiler:definition:core:AGDcl");
				if(!TypeRep.unify(resultType, givenType)) {
					throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:extension:autoattr:orderingAttributeDcl AST.");
				}
			}
			if(childASTs.length != 8) {
				throw new SilverError("Production silver:compiler:extension:autoattr:orderingAttributeDcl expected 8 child(ren), but got " + childASTs.length + ".");
			}
			// Compares names and order exactly, so extra, missing or misnamed annotations are all
			// rejected.
			if(!Arrays.equals(annotationNames, new String[] {"silver:core:location"})) {
				throw new SilverError("Production silver:compiler:extension:autoattr:orderingAttributeDcl expected " + Util.namesToString(new String[] {"silver:core:location"}, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
			}
			Object c_ordering = null;
			Object c_attribute;
			// Children are reified one by one in source order; a failure wraps the cause in
			// ChildReifyTraceException with the child's name, the total of 8 and its index, so the
			// first bad child stops the rest.
			try {
				c_ordering = Reflection.reify(rules, new BaseTypeRep("silver:compiler:extension:autoattr:Ordering_kwd"), childASTs[0]);
				c_attribute = null;
			} catch(SilverException s) {
				throw new ChildReifyTraceException("silver:compiler:extension:autoattr:orderingAttributeDcl", "_G_7", 8, 0, s);
			}
			Object c_keySyn;
			try {
				c_attribute = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:Attribute_kwd"), childASTs[1]);
				c_keySyn = null;
			} catch(SilverException s) {
				throw new ChildReifyTraceException("silver:compiler:extension:autoattr:orderingAttributeDcl", "_G_6", 8, 1, s);
			}
			Object c_comma;
			try {
				c_keySyn = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:Name"), childASTs[2]);
				c_comma = null;
			} catch(SilverException s) {
				throw new ChildReifyTraceException("silver:compiler:extension:autoattr:orderingAttributeDcl", "keySyn", 8, 2, s);
			}
			Object c_syn;
			try {
				c_comma = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:Comma_t"), childASTs[3]);
				c_syn = null;
			} catch(SilverException s) {
				throw new ChildReifyTraceException("silver:compiler:extension:autoattr:orderingAttributeDcl", "_G_4", 8, 3, s);
			}
			Object c_with;
			try {
				c_syn = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:Name"), childASTs[4]);
				c_with = null;
			} catch(SilverException s) {
				throw new ChildReifyTraceException("silver:compiler:extension:autoattr:orderingAttributeDcl", "syn", 8, 4, s);
			}
			Object c_inh;
			try {
				c_with = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:With_kwd"), childASTs[5]);
				c_inh = null;
			} catch(SilverException s) {
				throw new ChildReifyTraceException("silver:compiler:extension:autoattr:orderingAttributeDcl", "_G_2", 8, 5, s);
			}
			Object c_semi;
			try {
				c_inh = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:QName"), childASTs[6]);
				c_semi = null;
			} catch(SilverException s) {
				throw new ChildReifyTraceException("silver:compiler:extension:autoattr:orderingAttributeDcl", "inh", 8, 6, s);
			}
			Object anno_silver_core_location;
			try {
				c_semi = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:Semi_t"), childASTs[7]);
				anno_silver_core_location = null;
			} catch(SilverException s) {
				throw new ChildReifyTraceException("silver:compiler:extension:autoattr:orderingAttributeDcl", "_G_0", 8, 7, s);
			}
			// The location annotation is reified last, after all children succeed; a failure here
			// is reported as an annotation error instead of a child error.
			try {
				anno_silver_core_location = Reflection.reify(rules, new BaseTypeRep("silver:core:Location"), annotationASTs[0]);
			} catch(SilverException s) {
				throw new AnnotationReifyTraceException("silver:compiler:extension:autoattr:orderingAttributeDcl", "silver:core:location", s);
			}
			// Uses the constructor without an origin, so the rebuilt node is given a null origin.
			return new PorderingAttributeDcl(c_ordering, c_attribute, c_keySyn, c_comma, c_syn, c_with, c_inh, c_semi, anno_silver_core_location);
		}
		/**
		 * Builds directly from already-evaluated arrays without type checks; children must be in
		 * index order 0..7 and annos must hold the location first.
		 */
		@Override
		public PorderingAttributeDcl constructDirect(final Object[] children, final Object[] annos) {
			// The counter walks the children array and is then reset to 0 to index the separate
			// annotations array.
			int counter;
			counter = 0;
			Object c_ordering = children[counter];
			counter++;
			Object c_attribute = children[counter];
			counter++;
			Object c_keySyn = children[counter];
			counter++;
			Object c_comma = children[counter];
			counter++;
			Object c_syn = children[counter];
			counter++;
			Object c_with = children[counter];
			counter++;
			Object c_inh = children[counter];
			counter++;
			Object c_semi = children[counter];
			counter++;
			counter = 0;
			Object anno_silver_core_location = annos[counter];
			counter++;
			return new PorderingAttributeDcl(c_ordering, c_attribute, c_keySyn, c_comma, c_syn, c_with, c_inh, c_semi, anno_silver_core_location);
		}
		public String getName() {
			return "silver:compiler:extension:autoattr:orderingAttributeDcl";
		}
		public RTTIManager.Nonterminalton<NAGDcl> getNonterminalton() {
			return NAGDcl.nonterminalton;
		}
		/**
		 * Human-readable signature; the named children keySyn, syn and inh match i_keySyn, i_syn
		 * and i_inh.
		 */
		public String getTypeUnparse() {
			return "top::AGDcl ::= 'ordering' 'attribute' keySyn::Name ',' syn::Name 'with' inh::QName ';' ";
		}
		public int getChildCount() {
			return 8;
		}
		public int getAnnoCount() {
			return 1;
		}
		/**
		 * occurs_inh is not declared in this class, so the reference resolves to the inherited
		 * NAGDcl table.
		 */
		public String[] getOccursInh() {
			return PorderingAttributeDcl.occurs_inh;
		}
		public String[] getChildTypes() {
			return PorderingAttributeDcl.childTypes;
		}
		public Lazy[][] getChildInheritedAttributes() {
			return PorderingAttributeDcl.childInheritedAttributes;
		}
	}
	// Lets code holding only a node reach the shared reflection singleton for this production.
	public RTTIManager.Prodleton<PorderingAttributeDcl> getProdleton() {
		return prodleton;
	}
}
