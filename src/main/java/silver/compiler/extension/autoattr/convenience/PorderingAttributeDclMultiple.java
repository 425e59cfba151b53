/*
 * Represents the declaration `ordering attribute keySyn, syn with inh occurs on qs;` as an AGDcl
 * tree node with eleven children, held unevaluated until first read. The node has no meaning of
 * its own beyond an unparse string; everything else comes from evalForward. evalForward rewrites
 * it into an append of a plain orderingAttributeDcl for keySyn, syn and inh, followed by an append
 * of two PmakeOccursDclsHelp results: one for keySyn and one for syn, each over the qnames of qs.
 * Prodleton rebuilds instances from reified ASTs, and Factory builds them from positional arrays,
 * both in the same child order with one location annotation.
 */
package silver.compiler.extension.autoattr.convenience;

import common.AppTypeRep;
import common.DecoratedNode;
import common.FunctionTypeRep;
import common.Lazy;
import common.OriginContext;
import common.StringCatter;
import common.Thunk;
import common.TypeRep;
import common.Util;

import java.util.Arrays;

import silver.compiler.definition.core.NAGDcl;
import silver.compiler.definition.core.NName;
import silver.compiler.definition.core.NQName;
import silver.compiler.definition.core.PappendAGDcl;
import silver.compiler.definition.core.PqNameId;
import silver.compiler.definition.core.TAttribute_kwd;
import silver.compiler.definition.core.TComma_t;
import silver.compiler.definition.core.TOccurs_kwd;
import silver.compiler.definition.core.TOn_kwd;
import silver.compiler.definition.core.TSemi_t;
import silver.compiler.definition.core.TWith_kwd;
import silver.compiler.definition.type.syntax.PbotlNone;
import silver.compiler.extension.autoattr.PorderingAttributeDcl;
import silver.compiler.extension.autoattr.TOrdering_kwd;
import silver.compiler.extension.convenience.NQNames;
import silver.compiler.extension.convenience.PmakeOccursDclsHelp;
import silver.compiler.extension.convenience.PqNameWithTL;
import silver.core.NAST;
import silver.core.NOriginInfo;
import silver.core.Pnew;

/**
 * Production node for the multi-target ordering attribute declaration; the static arrays are
 * shared by all instances, and the instance fields hold only the children.
 */
public final class PorderingAttributeDclMultiple extends NAGDcl {
	/**
	 * Child positions in source order. evalForward, the unparse equation and the reify trace
	 * messages use the raw numbers 0, 2, 4, 6, 9 and 10 rather than these names, so renumbering
	 * here must be matched there.
	 */
	public static final int i__G_10 = 0;
	public static final int i__G_9 = 1;
	public static final int i_keySyn = 2;
	public static final int i__G_7 = 3;
	public static final int i_syn = 4;
	public static final int i__G_5 = 5;
	public static final int i_inh = 6;
	public static final int i__G_3 = 7;
	public static final int i__G_2 = 8;
	public static final int i_qs = 9;
	public static final int i__G_0 = 10;
	/**
	 * One entry per child position. Terminal positions are null and only the four nonterminal
	 * children (2, 4, 6, 9) carry a type name.
	 */
	public static final String[] childTypes = {null,null,"silver:compiler:definition:core:Name",null,"silver:compiler:definition:core:Name",null,"silver:compiler:definition:core:QName",null,null,"silver:compiler:extension:convenience:QNames",null};

	/**
	 * Local-attribute count comes from the Init registry, so occurs_local, localAttributes and
	 * localInheritedAttributes are all sized by it.
	 */
	public static final int num_local_attrs = Init.count_local__ON__silver_compiler_extension_autoattr_convenience_orderingAttributeDclMultiple;
	public static final String[] occurs_local = new String[num_local_attrs];

	/**
	 * Indexed by inherited-attribute number; no slot is filled anywhere in this class, so every
	 * lookup through getForwardInheritedAttributes yields null.
	 */
	public static final Lazy[] forwardInheritedAttributes = new Lazy[num_inh_attrs];

	/**
	 * Indexed by synthesized-attribute number; only the unparse slot is assigned, by
	 * initProductionAttributeDefinitions.
	 */
	public static final Lazy[] synthesizedAttributes = new Lazy[num_syn_attrs];

	/**
	 * One row per child. Rows stay null for terminal children; the static block below allocates
	 * rows only for the four nonterminal children.
	 */
	public static final Lazy[][] childInheritedAttributes = new Lazy[11][];
	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];

	/**
	 * A -1 for each of the eleven children, so no child has a context type variable assigned.
	 */
	public static final int[] childInhContextTypeVars = new int[] { -1,-1,-1,-1,-1,-1,-1,-1,-1,-1,-1 }; //all uninitialized
	public static final int[] localInhContextTypeVars = new int[num_local_attrs]; //uninitialized

	static {
		// Each row is sized by the inherited-attribute count of that child's nonterminal: Name for
		// keySyn and syn, QName for inh, and QNames for qs.
		childInheritedAttributes[2] = new Lazy[NName.num_inh_attrs];
		childInheritedAttributes[4] = new Lazy[NName.num_inh_attrs];

		childInheritedAttributes[6] = new Lazy[NQName.num_inh_attrs];
		childInheritedAttributes[9] = new Lazy[NQNames.num_inh_attrs];
	}

	/**
	 * Each child field first holds whatever the constructor received, possibly a thunk. The
	 * matching accessor replaces it with the forced value on first read.
	 */
	private Object childOrderingKwd;
	private Object childAttributeKwd;
	private Object childKeySyn;
	private Object childComma;
	private Object childSyn;
	private Object childWithKwd;
	private Object childInh;
	private Object childOccursKwd;
	private Object childOnKwd;
	private Object childQs;
	private Object childSemi;

	/**
	 * Stores the children exactly as given, without evaluating any of them. The location
	 * annotation goes to the NAGDcl superclass.
	 */
	public PorderingAttributeDclMultiple(final NOriginInfo origin, final Object elem_orderingKwd, final Object elem_attributeKwd, final Object elem_keySyn, final Object elem_comma, final Object elem_syn, final Object elem_withKwd, final Object elem_inh, final Object elem_occursKwd, final Object elem_onKwd, final Object elem_qs, final Object elem_semi, final Object annotation_silver_core_location) {
		super(annotation_silver_core_location);

		this.childOrderingKwd = elem_orderingKwd;
		this.childAttributeKwd = elem_attributeKwd;
		this.childKeySyn = elem_keySyn;
		this.childComma = elem_comma;
		this.childSyn = elem_syn;
		this.childWithKwd = elem_withKwd;
		this.childInh = elem_inh;
		this.childOccursKwd = elem_occursKwd;
		this.childOnKwd = elem_onKwd;
		this.childQs = elem_qs;
		this.childSemi = elem_semi;

	}

	// constructor without origin information
	public PorderingAttributeDclMultiple(Object elem_orderingKwd, Object elem_attributeKwd, Object elem_keySyn, Object elem_comma, Object elem_syn, Object elem_withKwd, Object elem_inh, Object elem_occursKwd, Object elem_onKwd, Object elem_qs, Object elem_semi, Object annotation_silver_core_location) {
		// Delegates with a null origin, keeping the same child order as the full constructor.
		this(null, elem_orderingKwd, elem_attributeKwd, elem_keySyn, elem_comma, elem_syn, elem_withKwd, elem_inh, elem_occursKwd, elem_onKwd, elem_qs, elem_semi, annotation_silver_core_location);
	}

	/**
	 * Util.demand forces the stored child if it is a thunk. Writing the result back means later
	 * calls skip evaluation, and the cast throws ClassCastException if the child has another type.
	 */
	public final TOrdering_kwd getChild__G_10() {
		TOrdering_kwd tmp = (TOrdering_kwd) Util.demand(this.childOrderingKwd);
		this.childOrderingKwd = tmp;
		return tmp;
	}

	public final TAttribute_kwd getChild__G_9() {
		TAttribute_kwd tmp = (TAttribute_kwd) Util.demand(this.childAttributeKwd);
		this.childAttributeKwd = tmp;
		return tmp;
	}

	/**
	 * keySyn is child 2. evalForward reads it both for the orderingAttributeDcl and for the first
	 * occurs list.
	 */
	public final NName getChild_keySyn() {
		NName tmp = (NName) Util.demand(this.childKeySyn);
		this.childKeySyn = tmp;
		return tmp;
	}

	public final TComma_t getChild__G_7() {
		TComma_t tmp = (TComma_t) Util.demand(this.childComma);
		this.childComma = tmp;
		return tmp;
	}

	/**
	 * syn is child 4. It feeds the orderingAttributeDcl and the second occurs list.
	 */
	public final NName getChild_syn() {
		NName tmp = (NName) Util.demand(this.childSyn);
		this.childSyn = tmp;
		return tmp;
	}

	public final TWith_kwd getChild__G_5() {
		TWith_kwd tmp = (TWith_kwd) Util.demand(this.childWithKwd);
		this.childWithKwd = tmp;
		return tmp;
	}

	public final NQName getChild_inh() {
		NQName tmp = (NQName) Util.demand(this.childInh);
		this.childInh = tmp;
		return tmp;
	}

	public final TOccurs_kwd getChild__G_3() {
		TOccurs_kwd tmp = (TOccurs_kwd) Util.demand(this.childOccursKwd);
		this.childOccursKwd = tmp;
		return tmp;
	}

	public final TOn_kwd getChild__G_2() {
		TOn_kwd tmp = (TOn_kwd) Util.demand(this.childOnKwd);
		this.childOnKwd = tmp;
		return tmp;
	}

	/**
	 * qs is child 9. Only its qnames attribute (in the forward) and its unparse attribute (in the
	 * unparse equation) are read.
	 */
	public final NQNames getChild_qs() {
		NQNames tmp = (NQNames) Util.demand(this.childQs);
		this.childQs = tmp;
		return tmp;
	}

	public final TSemi_t getChild__G_0() {
		TSemi_t tmp = (TSemi_t) Util.demand(this.childSemi);
		this.childSemi = tmp;
		return tmp;
	}

	/**
	 * Forces the requested child through its typed accessor. Any index outside 0..10 yields null
	 * instead of throwing.
	 */
	public Object getChild(final int index) {
		switch(index) {
		case i__G_10:
			return this.getChild__G_10();
		case i__G_9:
			return this.getChild__G_9();
		case i_keySyn:
			return this.getChild_keySyn();
		case i__G_7:
			return this.getChild__G_7();
		case i_syn:
			return this.getChild_syn();
		case i__G_5:
			return this.getChild__G_5();
		case i_inh:
			return this.getChild_inh();
		case i__G_3:
			return this.getChild__G_3();
		case i__G_2:
			return this.getChild__G_2();
		case i_qs:
			return this.getChild_qs();
		case i__G_0:
			return this.getChild__G_0();
		default: return null;
		}
	}

	/**
	 * Returns the raw field without forcing. The result is a thunk or a value depending on whether
	 * the typed accessor has already run.
	 */
	public Object getChildLazy(final int index) {
		switch(index) {
		case i__G_10:
			return this.childOrderingKwd;
		case i__G_9:
			return this.childAttributeKwd;
		case i_keySyn:
			return this.childKeySyn;
		case i__G_7:
			return this.childComma;
		case i_syn:
			return this.childSyn;
		case i__G_5:
			return this.childWithKwd;
		case i_inh:
			return this.childInh;
		case i__G_3:
			return this.childOccursKwd;
		case i__G_2:
			return this.childOnKwd;
		case i_qs:
			return this.childQs;
		case i__G_0:
			return this.childSemi;
		default: return null;
		}
	}

	/**
	 * Must agree with childTypes, the index constants, Prodleton.getChildCount and the reify
	 * length check, all of which use eleven.
	 */
	public final int getNumberOfChildren() {
		return 11;
	}

	/**
	 * Plain array lookup. It returns null for every index except unparse, since no other equation
	 * is defined in this class.
	 */
	public Lazy getSynthesized(final int index) {
		return synthesizedAttributes[index];
	}

	/**
	 * key is a local-attribute index. Rows were never allocated in the shown code, so each lookup
	 * is null.
	 */
	public Lazy[] getLocalInheritedAttributes(final int key) {
		return localInheritedAttributes[key];
	}

	/**
	 * key is a child index. Terminal children (0, 1, 3, 5, 7, 8, 10) return null rows.
	 */
	public Lazy[] getChildInheritedAttributes(final int key) {
		return childInheritedAttributes[key];
	}

	/**
	 * Always forwards, so the runtime can consult evalForward for attributes this node leaves
	 * undefined.
	 */
	public boolean hasForward() {
		return true;
	}
	/**
	 * Builds the forward tree entirely from thunks, so no child is forced until the forward is
	 * examined. For `ordering attribute k, s with i occurs on A, B;` the result is
	 * append(orderingAttributeDcl(k, s, i), append(occursHelp(k, qs.qnames), occursHelp(s,
	 * qs.qnames))), and every append carries this node's own location.
	 */
	public common.Node evalForward(final common.DecoratedNode context) {
		return new PappendAGDcl(new Thunk(new Thunk.Evaluable<Object>() {
			public final Object eval() {
				// Passes children 0 through 6 and 10 to the single-declaration production and
				// skips 7, 8 and 9, the occurs and on keywords and qs. Name and QName children are
				// undecorated copies; terminals are passed as they are.
				return new PorderingAttributeDcl(context.childAsIsLazy(0), context.childAsIsLazy(1), Thunk.transformUndecorate(context.childDecoratedLazy(2)), context.childAsIsLazy(3), Thunk.transformUndecorate(context.childDecoratedLazy(4)), context.childAsIsLazy(5), Thunk.transformUndecorate(context.childDecoratedLazy(6)), context.childAsIsLazy(10), new Thunk(new Thunk.Evaluable<Object>() {
					public final Object eval() {
						// The location is read from Pnew applied to this node's decorated context,
						// that is, from a fresh undecorated copy of this node.
						return ((silver.core.Alocation)Util.uncheckedCast(Pnew.invoke(new OriginContext(context.undecorate(), null), context))).getAnno_silver_core_location();
					}
				}));
			}
		}), new Thunk(new Thunk.Evaluable<Object>() {
			public final Object eval() {
				return new PappendAGDcl(new Thunk(new Thunk.Evaluable<Object>() {
					public final Object eval() {
						// The first occurs list is anchored at the location of the ordering
						// keyword (child 0). The cast to TOrdering_kwd forces that child.
						return PmakeOccursDclsHelp.invoke(new OriginContext(context.undecorate(), null), ((TOrdering_kwd)context.childAsIs(0)).location, new Thunk(new Thunk.Evaluable<Object>() {
							public final Object eval() {
								// Wraps keySyn (child 2) as a QName paired with a PbotlNone, then
								// hands both to PmakeOccursDclsHelp together with the qnames of
								// child 9.
								return new PqNameWithTL(new Thunk(new Thunk.Evaluable<Object>() {
									public final Object eval() {
										return new PqNameId(Thunk.transformUndecorate(context.childDecoratedLazy(2)), new Thunk(new Thunk.Evaluable<Object>() {
											public final Object eval() {
												return ((silver.core.Alocation)Util.uncheckedCast(Pnew.invoke(new OriginContext(context.undecorate(), null), context.childDecoratedLazy(4)))).getAnno_silver_core_location();
											}
										}));
									}
								}), new Thunk(new Thunk.Evaluable<Object>() {
									public final Object eval() {
										// PbotlNone is given this node's location.
										return new PbotlNone(new Thunk(new Thunk.Evaluable<Object>() {
											public final Object eval() {
												return ((silver.core.Alocation)Util.uncheckedCast(Pnew.invoke(new OriginContext(context.undecorate(), null), context))).getAnno_silver_core_location();
											}
										}));
									}
								}));
							}
						}), context.childDecoratedSynthesizedLazy(9, silver.compiler.extension.convenience.Init.silver_compiler_extension_convenience_qnames__ON__silver_compiler_extension_convenience_QNames));
					}
				}), new Thunk(new Thunk.Evaluable<Object>() {
					public final Object eval() {
						// Identical to the keySyn branch above, except that the QName wraps syn
						// (child 4), so both attributes occur on the same qs list.
						return PmakeOccursDclsHelp.invoke(new OriginContext(context.undecorate(), null), ((TOrdering_kwd)context.childAsIs(0)).location, new Thunk(new Thunk.Evaluable<Object>() {
							public final Object eval() {
								return new PqNameWithTL(new Thunk(new Thunk.Evaluable<Object>() {
									public final Object eval() {
										return new PqNameId(Thunk.transformUndecorate(context.childDecoratedLazy(4)), new Thunk(new Thunk.Evaluable<Object>() {
											public final Object eval() {
												return ((silver.core.Alocation)Util.uncheckedCast(Pnew.invoke(new OriginContext(context.undecorate(), null), context.childDecoratedLazy(4)))).getAnno_silver_core_location();
											}
										}));
									}
								}), new Thunk(new Thunk.Evaluable<Object>() {
									public final Object eval() {
										return new PbotlNone(new Thunk(new Thunk.Evaluable<Object>() {
											public final Object eval() {
												return ((silver.core.Alocation)Util.uncheckedCast(Pnew.invoke(new OriginContext(context.undecorate(), null), context))).getAnno_silver_core_location();
											}
										}));
									}
								}));
							}
						}), context.childDecoratedSynthesizedLazy(9, silver.compiler.extension.convenience.Init.silver_compiler_extension_convenience_qnames__ON__silver_compiler_extension_convenience_QNames));
					}
				}), new Thunk(new Thunk.Evaluable<Object>() {
					public final Object eval() {
						// The inner append that joins the two occurs lists uses this node's
						// location.
						return ((silver.core.Alocation)Util.uncheckedCast(Pnew.invoke(new OriginContext(context.undecorate(), null), context))).getAnno_silver_core_location();
					}
				}));
			}
		}), new Thunk(new Thunk.Evaluable<Object>() {
			public final Object eval() {
				// The outermost append also uses this node's location, so errors reported against
				// the forward point at the whole declaration.
				return ((silver.core.Alocation)Util.uncheckedCast(Pnew.invoke(new OriginContext(context.undecorate(), null), context))).getAnno_silver_core_location();
			}
		}));
	}

	/**
	 * index is an inherited-attribute number. Every slot is null, as forwardInheritedAttributes is
	 * never filled.
	 */
	public Lazy getForwardInheritedAttributes(final int index) {
		return forwardInheritedAttributes[index];
	}

	/**
	 * key indexes localAttributes, which no code in this class fills.
	 */
	public Lazy getLocal(final int key) {
		return localAttributes[key];
	}

	public final int getNumberOfLocalAttrs() {
		return num_local_attrs;
	}
	/**
	 * Names come from occurs_local, which is allocated but never populated here, so entries are
	 * null.
	 */
	public final String getNameOfLocalAttr(final int index) {
		return occurs_local[index];
	}

	/**
	 * Fully qualified production name; Prodleton.getName, Factory.toString and every error message
	 * repeat the same string.
	 */
	public String getName() {
		return "silver:compiler:extension:autoattr:convenience:orderingAttributeDclMultiple";
	}
	/**
	 * Forces all eleven children and unifies each child's runtime type with its declared type. A
	 * failed unification throws SilverInternalError, which is then wrapped in a TraceException
	 * naming the child. The result is always the base type AGDcl, since no child type feeds into
	 * it.
	 */
	public final common.TypeRep getType() {
		try {if(TypeRep.unify(new common.BaseTypeRep("silver:compiler:extension:autoattr:Ordering_kwd"), common.Reflection.getType(this.getChild__G_10()))) {} else throw new common.exceptions.SilverInternalError("Unification failed.");} catch(common.exceptions.SilverException e) { throw new common.exceptions.TraceException("While constructing type of child '_G_10' of production 'silver:compiler:extension:autoattr:convenience:orderingAttributeDclMultiple'", e); }
		try {if(TypeRep.unify(new common.BaseTypeRep("silver:compiler:definition:core:Attribute_kwd"), common.Reflection.getType(this.getChild__G_9()))) {} else throw new common.exceptions.SilverInternalError("Unification failed.");} catch(common.exceptions.SilverException e) { throw new common.exceptions.TraceException("While constructing type of child '_G_9' of production 'silver:compiler:extension:autoattr:convenience:orderingAttributeDclMultiple'", e); }
		try {if(TypeRep.unify(new common.BaseTypeRep("silver:compiler:definition:core:Name"), common.Reflection.getType(this.getChild_keySyn()))) {} else throw new common.exceptions.SilverInternalError("Unification failed.");} catch(common.exceptions.SilverException e) { throw new common.exceptions.TraceException("While constructing type of child 'keySyn' of production 'silver:compiler:extension:autoattr:convenience:orderingAttributeDclMultiple'", e); }
		try {if(TypeRep.unify(new common.BaseTypeRep("silver:compiler:definition:core:Comma_t"), common.Reflection.getType(this.getChild__G_7()))) {} else throw new common.exceptions.SilverInternalError("Unification failed.");} catch(common.exceptions.SilverException e) { throw new common.exceptions.TraceException("While constructing type of child '_G_7' of production 'silver:compiler:extension:autoattr:convenience:orderingAttributeDclMultiple'", e); }
		try {if(TypeRep.unify(new common.BaseTypeRep("silver:compiler:definition:core:Name"), common.Reflection.getType(this.getChild_syn()))) {} else throw new common.exceptions.SilverInternalError("Unification failed.");} catch(common.exceptions.SilverException e) { throw new common.exceptions.TraceException("While constructing type of child 'syn' of production 'silver:compiler:extension:autoattr:convenience:orderingAttributeDclMultiple'", e); }
		try {if(TypeRep.unify(new common.BaseTypeRep("silver:compiler:definition:core:With_kwd"), common.Reflection.getType(this.getChild__G_5()))) {} else throw new common.exceptions.SilverInternalError("Unification failed.");} catch(common.exceptions.SilverException e) { throw new common.exceptions.TraceException("While constructing type of child '_G_5' of production 'silver:compiler:extension:autoattr:convenience:orderingAttributeDclMultiple'", e); }
		try {if(TypeRep.unify(new common.BaseTypeRep("silver:compiler:definition:core:QName"), common.Reflection.getType(this.getChild_inh()))) {} else throw new common.exceptions.SilverInternalError("Unification failed.");} catch(common.exceptions.SilverException e) { throw new common.exceptions.TraceException("While constructing type of child 'inh' of production 'silver:compiler:extension:autoattr:convenience:orderingAttributeDclMultiple'", e); }
		try {if(TypeRep.unify(new common.BaseTypeRep("silver:compiler:definition:core:Occurs_kwd"), common.Reflection.getType(this.getChild__G_3()))) {} else throw new common.exceptions.SilverInternalError("Unification failed.");} catch(common.exceptions.SilverException e) { throw new common.exceptions.TraceException("While constructing type of child '_G_3' of production 'silver:compiler:extension:autoattr:convenience:orderingAttributeDclMultiple'", e); }
		try {if(TypeRep.unify(new common.BaseTypeRep("silver:compiler:definition:core:On_kwd"), common.Reflection.getType(this.getChild__G_2()))) {} else throw new common.exceptions.SilverInternalError("Unification failed.");} catch(common.exceptions.SilverException e) { throw new common.exceptions.TraceException("While constructing type of child '_G_2' of production 'silver:compiler:extension:autoattr:convenience:orderingAttributeDclMultiple'", e); }
		try {if(TypeRep.unify(new common.BaseTypeRep("silver:compiler:extension:convenience:QNames"), common.Reflection.getType(this.getChild_qs()))) {} else throw new common.exceptions.SilverInternalError("Unification failed.");} catch(common.exceptions.SilverException e) { throw new common.exceptions.TraceException("While constructing type of child 'qs' of production 'silver:compiler:extension:autoattr:convenience:orderingAttributeDclMultiple'", e); }
		try {if(TypeRep.unify(new common.BaseTypeRep("silver:compiler:definition:core:Semi_t"), common.Reflection.getType(this.getChild__G_0()))) {} else throw new common.exceptions.SilverInternalError("Unification failed.");} catch(common.exceptions.SilverException e) { throw new common.exceptions.TraceException("While constructing type of child '_G_0' of production 'silver:compiler:extension:autoattr:convenience:orderingAttributeDclMultiple'", e); }
		return new common.BaseTypeRep("silver:compiler:definition:core:AGDcl");
	}

	/**
	 * Installs the unparse equation. Because getSynthesized reads this array directly, the unparse
	 * slot stays null until this method has run.
	 */
	static void initProductionAttributeDefinitions() {
		synthesizedAttributes[silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_AGDcl] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				// Concatenation is right-nested and each tail is a thunk. With keySyn name "k",
				// syn name "s", inh unparse "i" and qs unparse Q, the result is "ordering
				// attribute k, s with i occurs on Q;", with the semicolon placed directly after Q.
				return new silver.core.Isilver_core_Semigroup_String().getMember_append().invoke(new OriginContext(context.undecorate(), null), new Object[] {new StringCatter("ordering attribute "), new Thunk(new Thunk.Evaluable<Object>() {
					public final Object eval() {
						// Uses the name attribute of keySyn (child 2), not its unparse.
						return new silver.core.Isilver_core_Semigroup_String().getMember_append().invoke(new OriginContext(context.undecorate(), null), new Object[] {context.childDecoratedSynthesizedLazy(2, silver.compiler.definition.core.Init.silver_compiler_definition_core_name__ON__silver_compiler_definition_core_Name), new Thunk(new Thunk.Evaluable<Object>() {
							public final Object eval() {
								return new silver.core.Isilver_core_Semigroup_String().getMember_append().invoke(new OriginContext(context.undecorate(), null), new Object[] {new StringCatter(", "), new Thunk(new Thunk.Evaluable<Object>() {
									public final Object eval() {
										return new silver.core.Isilver_core_Semigroup_String().getMember_append().invoke(new OriginContext(context.undecorate(), null), new Object[] {context.childDecoratedSynthesizedLazy(4, silver.compiler.definition.core.Init.silver_compiler_definition_core_name__ON__silver_compiler_definition_core_Name), new Thunk(new Thunk.Evaluable<Object>() {
											public final Object eval() {
												return new silver.core.Isilver_core_Semigroup_String().getMember_append().invoke(new OriginContext(context.undecorate(), null), new Object[] {new StringCatter(" with "), new Thunk(new Thunk.Evaluable<Object>() {
													public final Object eval() {
														// Uses the unparse attribute of inh (child 6), so a
														// qualified name keeps its qualifier.
														return new silver.core.Isilver_core_Semigroup_String().getMember_append().invoke(new OriginContext(context.undecorate(), null), new Object[] {context.childDecoratedSynthesizedLazy(6, silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_QName), new Thunk(new Thunk.Evaluable<Object>() {
															public final Object eval() {
																return new silver.core.Isilver_core_Semigroup_String().getMember_append().invoke(new OriginContext(context.undecorate(), null), new Object[] {new StringCatter(" occurs on "), new Thunk(new Thunk.Evaluable<Object>() {
																	public final Object eval() {
																		return new silver.core.Isilver_core_Semigroup_String().getMember_append().invoke(new OriginContext(context.undecorate(), null), new Object[] {context.childDecoratedSynthesizedLazy(9, silver.compiler.extension.convenience.Init.silver_langutil_unparse__ON__silver_compiler_extension_convenience_QNames), new StringCatter(";")}, null);
																	}
																})}, null);
															}
														})}, null);
													}
												})}, null);
											}
										})}, null);
									}
								})}, null);
							}
						})}, null);
					}
				})}, null);
			}
		};
	}

	/**
	 * Runtime reflection entry point for this production, used for reification and generic
	 * construction.
	 */
	public static final class Prodleton extends common.RTTIManager.Prodleton<PorderingAttributeDclMultiple> {
		/**
		 * Checks run in a fixed order, and the first failure throws: result type, then child
		 * count, then annotation names. After that, each child is reified left to right, and the
		 * location annotation is reified last.
		 */
		public PorderingAttributeDclMultiple reify(final NAST origAST, final common.ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
			// This holds only when JVM assertions are enabled; otherwise annotationASTs is indexed
			// on the assumption that its length equals annotationNames.
			assert(annotationNames.length == annotationASTs.length);
			int locationIndex = 0;
			final TypeRep givenType = new common.BaseTypeRep("silver:compiler:definition:core:AGDcl");
			// unify may bind type variables inside resultType. A mismatch reports both the
			// requested type and AGDcl.
			if(TypeRep.unify(resultType, givenType)) {} else throw new common.exceptions.SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production " + "silver:compiler:extension:autoattr:convenience:orderingAttributeDclMultiple" + " AST.");

			// A child list of any length other than eleven is rejected before any child is
			// reified.
			if(childASTs.length != 11) {
				throw new common.exceptions.SilverError("Production " + "silver:compiler:extension:autoattr:convenience:orderingAttributeDclMultiple" + " expected " + 11 + " child(ren), but got " + childASTs.length + ".");
			}

			final String[] expectedAnnotationNames = new String[] { "silver:core:location" };
			// Arrays.equals requires the same length and order, so exactly one annotation named
			// silver:core:location is accepted. Zero annotations, extra annotations or a different
			// name all fail.
			if(!Arrays.equals(annotationNames, expectedAnnotationNames)) {
				throw new common.exceptions.SilverError("Production " + "silver:compiler:extension:autoattr:convenience:orderingAttributeDclMultiple" + " expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
			}

			Object reifiedChild__G_10 = null;
			// A failure is rethrown as ChildReifyTraceException carrying the child name, the total
			// of 11 and the position, so the error names the bad child.
			try {reifiedChild__G_10 = common.Reflection.reify(rules, new common.BaseTypeRep("silver:compiler:extension:autoattr:Ordering_kwd"), childASTs[0]);} catch(common.exceptions.SilverException e) { throw new common.exceptions.ChildReifyTraceException("silver:compiler:extension:autoattr:convenience:orderingAttributeDclMultiple", "_G_10", 11, 0, e); }
			Object reifiedChild__G_9 = null;
			try {reifiedChild__G_9 = common.Reflection.reify(rules, new common.BaseTypeRep("silver:compiler:definition:core:Attribute_kwd"), childASTs[1]);} catch(common.exceptions.SilverException e) { throw new common.exceptions.ChildReifyTraceException("silver:compiler:extension:autoattr:convenience:orderingAttributeDclMultiple", "_G_9", 11, 1, e); }
			Object reifiedChildkeySyn = null;
			try {reifiedChildkeySyn = common.Reflection.reify(rules, new common.BaseTypeRep("silver:compiler:definition:core:Name"), childASTs[2]);} catch(common.exceptions.SilverException e) { throw new common.exceptions.ChildReifyTraceException("silver:compiler:extension:autoattr:convenience:orderingAttributeDclMultiple", "keySyn", 11, 2, e); }
			Object reifiedChild__G_7 = null;
			try {reifiedChild__G_7 = common.Reflection.reify(rules, new common.BaseTypeRep("silver:compiler:definition:core:Comma_t"), childASTs[3]);} catch(common.exceptions.SilverException e) { throw new common.exceptions.ChildReifyTraceException("silver:compiler:extension:autoattr:convenience:orderingAttributeDclMultiple", "_G_7", 11, 3, e); }
			Object reifiedChildsyn = null;
			try {reifiedChildsyn = common.Reflection.reify(rules, new common.BaseTypeRep("silver:compiler:definition:core:Name"), childASTs[4]);} catch(common.exceptions.SilverException e) { throw new common.exceptions.ChildReifyTraceException("silver:compiler:extension:autoattr:convenience:orderingAttributeDclMultiple", "syn", 11, 4, e); }
			Object reifiedChild__G_5 = null;
			try {reifiedChild__G_5 = common.Reflection.reify(rules, new common.BaseTypeRep("silver:compiler:definition:core:With_kwd"), childASTs[5]);} catch(common.exceptions.SilverException e) { throw new common.exceptions.ChildReifyTraceException("silver:compiler:extension:autoattr:convenience:orderingAttributeDclMultiple", "_G_5", 11, 5, e); }
			Object reifiedChildinh = null;
			try {reifiedChildinh = common.Reflection.reify(rules, new common.BaseTypeRep("silver:compiler:definition:core:QName"), childASTs[6]);} catch(common.exceptions.SilverException e) { throw new common.exceptions.ChildReifyTraceException("silver:compiler:extension:autoattr:convenience:orderingAttributeDclMultiple", "inh", 11, 6, e); }
			Object reifiedChild__G_3 = null;
			try {reifiedChild__G_3 = common.Reflection.reify(rules, new common.BaseTypeRep("silver:compiler:definition:core:Occurs_kwd"), childASTs[7]);} catch(common.exceptions.SilverException e) { throw new common.exceptions.ChildReifyTraceException("silver:compiler:extension:autoattr:convenience:orderingAttributeDclMultiple", "_G_3", 11, 7, e); }
			Object reifiedChild__G_2 = null;
			try {reifiedChild__G_2 = common.Reflection.reify(rules, new common.BaseTypeRep("silver:compiler:definition:core:On_kwd"), childASTs[8]);} catch(common.exceptions.SilverException e) { throw new common.exceptions.ChildReifyTraceException("silver:compiler:extension:autoattr:convenience:orderingAttributeDclMultiple", "_G_2", 11, 8, e); }
			Object reifiedChildqs = null;
			try {reifiedChildqs = common.Reflection.reify(rules, new common.BaseTypeRep("silver:compiler:extension:convenience:QNames"), childASTs[9]);} catch(common.exceptions.SilverException e) { throw new common.exceptions.ChildReifyTraceException("silver:compiler:extension:autoattr:convenience:orderingAttributeDclMultiple", "qs", 11, 9, e); }
			Object reifiedChild__G_0 = null;
			try {reifiedChild__G_0 = common.Reflection.reify(rules, new common.BaseTypeRep("silver:compiler:definition:core:Semi_t"), childASTs[10]);} catch(common.exceptions.SilverException e) { throw new common.exceptions.ChildReifyTraceException("silver:compiler:extension:autoattr:convenience:orderingAttributeDclMultiple", "_G_0", 11, 10, e); }

			Object annotation_reifiedsilver_core_location = null;
			// Index 0 is the only annotation position, as the name check above allowed exactly
			// one.
			try {annotation_reifiedsilver_core_location = common.Reflection.reify(rules, new common.BaseTypeRep("silver:core:Location"), annotationASTs[0]);} catch(common.exceptions.SilverException e) { throw new common.exceptions.AnnotationReifyTraceException("silver:compiler:extension:autoattr:convenience:orderingAttributeDclMultiple", "silver:core:location", e); }
			// Uses the constructor without origin information, so the new node has a null origin.
			return new PorderingAttributeDclMultiple(reifiedChild__G_10,reifiedChild__G_9,reifiedChildkeySyn,reifiedChild__G_7,reifiedChildsyn,reifiedChild__G_5,reifiedChildinh,reifiedChild__G_3,reifiedChild__G_2,reifiedChildqs,reifiedChild__G_0, annotation_reifiedsilver_core_location);
		}
		/**
		 * Reads children strictly by position, without checking the length. A shorter array throws
		 * ArrayIndexOutOfBoundsException, and any entries past index 10 are ignored.
		 */
		public PorderingAttributeDclMultiple constructDirect(final Object[] children, final Object[] annotations) {
			int counter = 0;
			final Object elem_orderingKwd = children[counter];
			counter++;
			final Object elem_attributeKwd = children[counter];
			counter++;
			final Object elem_keySyn = children[counter];
			counter++;
			final Object elem_comma = children[counter];
			counter++;
			final Object elem_syn = children[counter];
			counter++;
			final Object elem_withKwd = children[counter];
			counter++;
			final Object elem_inh = children[counter];
			counter++;
			final Object elem_occursKwd = children[counter];
			counter++;
			final Object elem_onKwd = children[counter];
			counter++;
			final Object elem_qs = children[counter];
			counter++;
			final Object elem_semi = children[counter];
			counter++;
			// Resets counter so that annotations are read from index 0 of their own array.
			counter = 0;
			final Object annotation_silver_core_location = annotations[counter];
			counter++;
			return new PorderingAttributeDclMultiple(elem_orderingKwd,elem_attributeKwd,elem_keySyn,elem_comma,elem_syn,elem_withKwd,elem_inh,elem_occursKwd,elem_onKwd,elem_qs,elem_semi, annotation_silver_core_location);
		}
		public String getName() {
			return "silver:compiler:extension:autoattr:convenience:orderingAttributeDclMultiple";
		}
		public common.RTTIManager.Nonterminalton<NAGDcl> getNonterminalton() {
			return NAGDcl.nonterminalton;
		}
		public String getTypeUnparse() {
			// Signature text for display. The order of its eleven symbols matches the child
			// indices above.
			return "top::AGDcl ::= 'ordering' 'attribute' keySyn::Name ',' syn::Name 'with' inh::QName 'occurs' 'on' qs::QNames ';' ";
		}
		/**
		 * Must stay in step with getNumberOfChildren and the reify length check.
		 */
		public int getChildCount() {
			return 11;
		}
		/**
		 * Matches the single location annotation that reify and both factories expect.
		 */
		public int getAnnoCount() {
			return 1;
		}
		public String[] getOccursInh() {
			return occurs_inh;
		}
		public String[] getChildTypes() {
			return childTypes;
		}
		public Lazy[][] getChildInheritedAttributes() {
			return childInheritedAttributes;
		}
	}
	/**
	 * A single shared instance, returned by every node's getProdleton.
	 */
	public static final common.RTTIManager.Prodleton<PorderingAttributeDclMultiple> prodleton = new Prodleton();
	public common.RTTIManager.Prodleton<PorderingAttributeDclMultiple> getProdleton() {
		return prodleton;
	}

	/**
	 * Shared factory that builds this production from positional child and annotation arrays.
	 */
	public static final common.NodeFactory<NAGDcl> factory = new Factory();

	public static final class Factory extends common.NodeFactory<NAGDcl> {
		/**
		 * originCtx is not used, and the node is built without an origin. Children map one-to-one
		 * to positions 0 through 10, and the location annotation is annotations[0].
		 */
		public final NAGDcl invoke(final common.OriginContext originCtx, final Object[] children, final Object[] annotations) {
			return new PorderingAttributeDclMultiple(children[0], children[1], children[2], children[3], children[4], children[5], children[6], children[7], children[8], children[9], children[10], annotations[0]);
		}
		public final AppTypeRep getType() {
			// Curried type: a function of 11 positional arguments plus the named location, applied
			// in turn to each child type, then Location, then the result AGDcl. That gives 13
			// nested AppTypeRep layers, read innermost first.
			return new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(11, new String[] {"location"}),new common.BaseTypeRep("silver:compiler:extension:autoattr:Ordering_kwd")),new common.BaseTypeRep("silver:compiler:definition:core:Attribute_kwd")),new common.BaseTypeRep("silver:compiler:definition:core:Name")),new common.BaseTypeRep("silver:compiler:definition:core:Comma_t")),new common.BaseTypeRep("silver:compiler:definition:core:Name")),new common.BaseTypeRep("silver:compiler:definition:core:With_kwd")),new common.BaseTypeRep("silver:compiler:definition:core:QName")),new common.BaseTypeRep("silver:compiler:definition:core:Occurs_kwd")),new common.BaseTypeRep("silver:compiler:definition:core:On_kwd")),new common.BaseTypeRep("silver:compiler:extension:convenience:QNames")),new common.BaseTypeRep("silver:compiler:definition:core:Semi_t")),new common.BaseTypeRep("silver:core:Location")),new common.BaseTypeRep("silver:compiler:definition:core:AGDcl"));
		}
		/**
		 * Returns the production name, the same string as getName.
		 */
		public final String toString() {
			return "silver:compiler:extension:autoattr:convenience:orderingAttributeDclMultiple";
		}
	}
}
