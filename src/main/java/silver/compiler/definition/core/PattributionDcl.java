/*
 * Represents one parsed declaration of the form 'attribute at attl occurs on nt nttl;' as a tree
 * node with eight children, and installs, in static tables shared by every instance, the lazy
 * equations for its unparse text, its errors, its occurrence definitions and the environments of
 * its two type lists. Children are stored possibly unevaluated and forced once by their getters.
 * The errors and occursDefs equations first ask dispatched whether the attribute's declaration
 * turns this node into a different declaration, and if so take that node's value. Otherwise they
 * compute it here through occursDefs, applied and instantiated. Prodleton and Factory build
 * instances from an AST or from positional arrays for runtime reflection.
 */
package silver.compiler.definition.core;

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

import silver.core.NAST;
import silver.core.NOriginInfo;

/**
 * Declares that an attribute occurs on a nonterminal.
 */
public final class PattributionDcl extends NAGDcl {
	/**
	 * Child positions in the production signature. getChild, getChildLazy, childTypes and
	 * childInheritedAttributes all use these same indices; the terminals sit at 0, 3, 4 and 7.
	 */
	public static final int i__G_0 = 0;
	public static final int i_at = 1;
	public static final int i_attl = 2;
	public static final int i__G_3 = 3;
	public static final int i__G_4 = 4;
	public static final int i_nt = 5;
	public static final int i_nttl = 6;
	public static final int i__G_7 = 7;
	/**
	 * Nonterminal type names by child index; the four terminal children have null entries.
	 */
	public static final String[] childTypes = {null,"silver:compiler:definition:core:QName","silver:compiler:definition:type:syntax:BracketedOptTypeExprs",null,null,"silver:compiler:definition:core:QName","silver:compiler:definition:type:syntax:BracketedOptTypeExprs",null};
	/**
	 * occurs_local, localAttributes, localInheritedAttributes and localInhContextTypeVars are all
	 * sized from this count, so local-attribute keys range from 0 to num_local_attrs - 1.
	 */
	public static final int num_local_attrs = Init.count_local__ON__silver_compiler_definition_core_attributionDcl;
	public static final String[] occurs_local = new String[num_local_attrs];
	/**
	 * Equation tables indexed by attribute number. They are static, so every instance shares one
	 * equation per attribute. initProductionAttributeDefinitions fills them and the get* methods
	 * below only read them; slots it never assigns stay null.
	 */
	public static final Lazy[] forwardInheritedAttributes = new Lazy[num_inh_attrs];
	public static final Lazy[] synthesizedAttributes = new Lazy[num_syn_attrs];
	/**
	 * One row per child. Only rows 1, 2, 5 and 6, the nonterminal children, are allocated in the
	 * static block below, so rows for the terminal children stay null.
	 */
	public static final Lazy[][] childInheritedAttributes = new Lazy[8][];
	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
	public static final int[] childInhContextTypeVars = {-1,-1,-1,-1,-1,-1,-1,-1};
	public static final int[] localInhContextTypeVars = new int[num_local_attrs];
	/**
	 * Each child slot holds either the child itself or a value that Util.demand can force. The
	 * getters overwrite the slot with the forced result, so later reads skip evaluation.
	 */
	private Object child__G_0;
	private Object child_at;
	private Object child_attl;
	private Object child__G_3;
	private Object child__G_4;
	private Object child_nt;
	private Object child_nttl;
	private Object child__G_7;
	
	static {
		// Each row is sized by that child nonterminal's inherited-attribute count.
		// initProductionAttributeDefinitions can then index it with that nonterminal's attribute
		// numbers.
		childInheritedAttributes[1] = new Lazy[silver.compiler.definition.core.NQName.num_inh_attrs];
		childInheritedAttributes[2] = new Lazy[silver.compiler.definition.type.syntax.NBracketedOptTypeExprs.num_inh_attrs];
		childInheritedAttributes[5] = new Lazy[silver.compiler.definition.core.NQName.num_inh_attrs];
		childInheritedAttributes[6] = new Lazy[silver.compiler.definition.type.syntax.NBracketedOptTypeExprs.num_inh_attrs];
	}
	/**
	 * Children are stored as given and not forced, so an unevaluated argument runs only when its
	 * getter or an equation first needs it. The location goes to NAGDcl.
	 */
	public PattributionDcl(final NOriginInfo origin, Object c__G_0, Object c_at, Object c_attl, Object c__G_3, Object c__G_4, Object c_nt, Object c_nttl, Object c__G_7, Object a_silver_core_location) {
		super(a_silver_core_location);
		this.child__G_0 = c__G_0;
		this.child_at = c_at;
		this.child_attl = c_attl;
		this.child__G_3 = c__G_3;
		this.child__G_4 = c__G_4;
		this.child_nt = c_nt;
		this.child_nttl = c_nttl;
		this.child__G_7 = c__G_7;
	}
	/**
	 * Same as the main constructor with a null origin; reify, constructDirect and Factory all
	 * build nodes this way.
	 */
	public PattributionDcl(Object c__G_0, Object c_at, Object c_attl, Object c__G_3, Object c__G_4, Object c_nt, Object c_nttl, Object c__G_7, Object a_silver_core_location) { this((NOriginInfo)null, c__G_0, c_at, c_attl, c__G_3, c__G_4, c_nt, c_nttl, c__G_7, a_silver_core_location); }
	/**
	 * Forces the stored child with Util.demand, casts it to the terminal type and writes the
	 * result back into the field, so the next call returns it directly. A stored value of another
	 * type fails here with a ClassCastException. The other seven getters follow the same pattern.
	 */
	public final silver.compiler.definition.core.TAttribute_kwd getChild__G_0() {
		silver.compiler.definition.core.TAttribute_kwd result = (silver.compiler.definition.core.TAttribute_kwd)Util.demand(child__G_0);
		child__G_0 = result;
		return result;
	}
	/**
	 * The attribute name. Its lookupAttribute result drives errors, dispatched and occursDefs.
	 */
	public final silver.compiler.definition.core.NQName getChild_at() {
		silver.compiler.definition.core.NQName result = (silver.compiler.definition.core.NQName)Util.demand(child_at);
		child_at = result;
		return result;
	}
	public final silver.compiler.definition.type.syntax.NBracketedOptTypeExprs getChild_attl() {
		silver.compiler.definition.type.syntax.NBracketedOptTypeExprs result = (silver.compiler.definition.type.syntax.NBracketedOptTypeExprs)Util.demand(child_attl);
		child_attl = result;
		return result;
	}
	public final silver.compiler.definition.core.TOccurs_kwd getChild__G_3() {
		silver.compiler.definition.core.TOccurs_kwd result = (silver.compiler.definition.core.TOccurs_kwd)Util.demand(child__G_3);
		child__G_3 = result;
		return result;
	}
	public final silver.compiler.definition.core.TOn_kwd getChild__G_4() {
		silver.compiler.definition.core.TOn_kwd result = (silver.compiler.definition.core.TOn_kwd)Util.demand(child__G_4);
		child__G_4 = result;
		return result;
	}
	/**
	 * The nonterminal name. Its lookupType result supplies the full name and type scheme in
	 * occursDefs and applied.
	 */
	public final silver.compiler.definition.core.NQName getChild_nt() {
		silver.compiler.definition.core.NQName result = (silver.compiler.definition.core.NQName)Util.demand(child_nt);
		child_nt = result;
		return result;
	}
	public final silver.compiler.definition.type.syntax.NBracketedOptTypeExprs getChild_nttl() {
		silver.compiler.definition.type.syntax.NBracketedOptTypeExprs result = (silver.compiler.definition.type.syntax.NBracketedOptTypeExprs)Util.demand(child_nttl);
		child_nttl = result;
		return result;
	}
	public final silver.compiler.definition.core.TSemi_t getChild__G_7() {
		silver.compiler.definition.core.TSemi_t result = (silver.compiler.definition.core.TSemi_t)Util.demand(child__G_7);
		child__G_7 = result;
		return result;
	}
	/**
	 * Forcing access by child index: each case goes through the caching getter. Indices outside 0
	 * to 7 return null rather than throwing.
	 */
	public Object getChild(final int index) {
		switch(index) {
			case 0: return this.getChild__G_0();
			case 1: return this.getChild_at();
			case 2: return this.getChild_attl();
			case 3: return this.getChild__G_3();
			case 4: return this.getChild__G_4();
			case 5: return this.getChild_nt();
			case 6: return this.getChild_nttl();
			case 7: return this.getChild__G_7();
			default: return null;
		}
	}
	/**
	 * Returns the raw field without forcing. The result can still be unevaluated unless a getter
	 * has already replaced it with the forced child.
	 */
	public Object getChildLazy(final int index) {
		switch(index) {
			case 0: return this.child__G_0;
			case 1: return this.child_at;
			case 2: return this.child_attl;
			case 3: return this.child__G_3;
			case 4: return this.child__G_4;
			case 5: return this.child_nt;
			case 6: return this.child_nttl;
			case 7: return this.child__G_7;
			default: return null;
		}
	}
	public final int getNumberOfChildren() {
		return 8;
	}
	/**
	 * i is an AGDcl synthesized-attribute number. The equation returned is the same for all
	 * instances because the table is static.
	 */
	public Lazy getSynthesized(final int i) {
		return synthesizedAttributes[i];
	}
	public Lazy[] getLocalInheritedAttributes(final int key) {
		return localInheritedAttributes[key];
	}
	public Lazy[] getChildInheritedAttributes(final int key) {
		return childInheritedAttributes[key];
	}
	/**
	 * hasForward reports false. evalForward throws SilverInternalError if it is called regardless.
	 */
	public boolean hasForward() {
		return false;
	}
	public Node evalForward(final DecoratedNode context) {
		throw new SilverInternalError("Production silver:compiler:definition:core:attributionDcl erroneously claimed to forward");
	}
	public Lazy getForwardInheritedAttributes(final int i) {
		return forwardInheritedAttributes[i];
	}
	public Lazy getLocal(final int key) {
		return localAttributes[key];
	}
	public final int getNumberOfLocalAttrs() {
		return num_local_attrs;
	}
	public final String getNameOfLocalAttr(final int i) {
		return occurs_local[i];
	}
	public String getName() {
		return "silver:compiler:definition:core:attributionDcl";
	}
	/**
	 * Checks each of the eight children in order against its declared type by unification, forcing
	 * every child on the way. A SilverException raised while checking a child is rewrapped in a
	 * TraceException naming that child. The result type is fixed at AGDcl whatever the children
	 * are.
	 */
	public final TypeRep getType() {
		try {
			if(!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:Attribute_kwd"), Reflection.getType(this.getChild__G_0())))
				throw new SilverInternalError("Unification failed.");
		} catch (SilverException e) {
			throw new TraceException("While constructing type of child '_G_0' of production 'silver:compiler:definition:core:attributionDcl'", e);
		}
		try {
			if(!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:QName"), Reflection.getType(this.getChild_at())))
				throw new SilverInternalError("Unification failed.");
		} catch (SilverException e) {
			throw new TraceException("While constructing type of child 'at' of production 'silver:compiler:definition:core:attributionDcl'", e);
		}
		try {
			if(!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:type:syntax:BracketedOptTypeExprs"), Reflection.getType(this.getChild_attl())))
				throw new SilverInternalError("Unification failed.");
		} catch (SilverException e) {
			throw new TraceException("While constructing type of child 'attl' of production 'silver:compiler:definition:core:attributionDcl'", e);
		}
		try {
			if(!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:Occurs_kwd"), Reflection.getType(this.getChild__G_3())))
				throw new SilverInternalError("Unification failed.");
		} catch (SilverException e) {
			throw new TraceException("While constructing type of child '_G_3' of production 'silver:compiler:definition:core:attributionDcl'", e);
		}
		try {
			if(!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:On_kwd"), Reflection.getType(this.getChild__G_4())))
				throw new SilverInternalError("Unification failed.");
		} catch (SilverException e) {
			throw new TraceException("While constructing type of child '_G_4' of production 'silver:compiler:definition:core:attributionDcl'", e);
		}
		try {
			if(!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:QName"), Reflection.getType(this.getChild_nt())))
				throw new SilverInternalError("Unification failed.");
		} catch (SilverException e) {
			throw new TraceException("While constructing type of child 'nt' of production 'silver:compiler:definition:core:attributionDcl'", e);
		}
		try {
			if(!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:type:syntax:BracketedOptTypeExprs"), Reflection.getType(this.getChild_nttl())))
				throw new SilverInternalError("Unification failed.");
		} catch (SilverException e) {
			throw new TraceException("While constructing type of child 'nttl' of production 'silver:compiler:definition:core:attributionDcl'", e);
		}
		try {
			if(!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:Semi_t"), Reflection.getType(this.getChild__G_7())))
				throw new SilverInternalError("Unification failed.");
		} catch (SilverException e) {
			throw new TraceException("While constructing type of child '_G_7' of production 'silver:compiler:definition:core:attributionDcl'", e);
		}
		return new BaseTypeRep("silver:compiler:definition:core:AGDcl");
	}
	/**
	 * Fills the static equation tables. Until it runs, getSynthesized and
	 * getChildInheritedAttributes return null for the slots assigned here.
	 */
	static void initProductionAttributeDefinitions() {
		// Concatenates 'attribute ', at, attl, ' occurs on ', nt, nttl and ';' from the children's
		// own unparse values. No space is inserted between a name and its type list. For example,
		// if both type lists unparse to empty strings, at 'x' and nt 'Expr' give 'attribute x
		// occurs on Expr;'.
		synthesizedAttributes[silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_AGDcl] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				return new StringCatter(new StringCatter("attribute "), new StringCatter((StringCatter)context.childDecorated(1).synthesized(silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_QName), new StringCatter((StringCatter)context.childDecorated(2).synthesized(silver.compiler.definition.type.syntax.Init.silver_langutil_unparse__ON__silver_compiler_definition_type_syntax_BracketedOptTypeExprs), new StringCatter(new StringCatter(" occurs on "), new StringCatter((StringCatter)context.childDecorated(5).synthesized(silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_QName), new StringCatter((StringCatter)context.childDecorated(6).synthesized(silver.compiler.definition.type.syntax.Init.silver_langutil_unparse__ON__silver_compiler_definition_type_syntax_BracketedOptTypeExprs), new StringCatter(";")))))));
			}
		};
		// The errors slot may already hold a collection attribute built elsewhere for AGDcl. A
		// CAerrors is created only if the slot is null, and this production then supplies the base
		// value.
		if (synthesizedAttributes[silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_AGDcl] == null) { ((Object[])synthesizedAttributes)[silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_AGDcl] = new silver.langutil.CAerrors(silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_AGDcl); }
		((CollectionAttribute) synthesizedAttributes[silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_AGDcl]).setBase(new Lazy() {
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				// When dispatched yields a node, that node's errors replace this production's own
				// list entirely. None of the lookup errors below are added.
				final DecoratedNode d = dispatched(context);
				if (d != null) {
					return d.synthesized(silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_AGDcl);
				}
				// Otherwise the errors are, in order, the errors of at's attribute lookup, the
				// errors of nt's type lookup, then attl's and nttl's own errors, joined with
				// AppendCell.append.
				return common.AppendCell.append(((ConsCell)((DecoratedNode)context.childDecorated(1).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_lookupAttribute__ON__silver_compiler_definition_core_QName)).synthesized(silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_QNameLookup)), common.AppendCell.append(((ConsCell)((DecoratedNode)context.childDecorated(5).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_lookupType__ON__silver_compiler_definition_core_QName)).synthesized(silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_QNameLookup)), common.AppendCell.append((ConsCell)context.childDecorated(2).synthesized(silver.compiler.definition.type.syntax.Init.silver_langutil_errors__ON__silver_compiler_definition_type_syntax_BracketedOptTypeExprs), (ConsCell)context.childDecorated(6).synthesized(silver.compiler.definition.type.syntax.Init.silver_langutil_errors__ON__silver_compiler_definition_type_syntax_BracketedOptTypeExprs))));
			}
		});
		// nttl binds the occurrence's type variables in a new scope over this declaration's env; attl sees them.
		childInheritedAttributes[i_nttl][silver.compiler.definition.type.syntax.Init.silver_compiler_definition_type_syntax_initialEnv__ON__silver_compiler_definition_type_syntax_BracketedOptTypeExprs] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				// nttl starts from the declaration's inherited env unchanged.
				return context.inherited(silver.compiler.definition.core.Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_core_AGDcl);
			}
		};
		// nttl's env is its own envBindingTyVars, so the variables it binds are visible while its
		// own type expressions are checked.
		childInheritedAttributes[i_nttl][silver.compiler.definition.type.syntax.Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_type_syntax_BracketedOptTypeExprs] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				return context.childDecorated(i_nttl).synthesized(silver.compiler.definition.type.syntax.Init.silver_compiler_definition_type_syntax_envBindingTyVars__ON__silver_compiler_definition_type_syntax_BracketedOptTypeExprs);
			}
		};
		// attl reads its env from child nttl rather than from the declaration, so both type lists
		// are checked in the same environment.
		childInheritedAttributes[i_attl][silver.compiler.definition.type.syntax.Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_type_syntax_BracketedOptTypeExprs] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				return context.childDecorated(i_nttl).synthesized(silver.compiler.definition.type.syntax.Init.silver_compiler_definition_type_syntax_envBindingTyVars__ON__silver_compiler_definition_type_syntax_BracketedOptTypeExprs);
			}
		};
		// top.occursDefs := [occursDcl(nt.lookupType.fullName, at.lookupAttribute.fullName, protontty, protoatty, sourceGrammar=top.grammarName, sourceLocation=at.location)]
		// where the type arguments written (nttl, attl) are put in for the declared type variables; none
		// when either name is undeclared (its lookup reports it).
		if (synthesizedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_env_occursDefs__ON__silver_compiler_definition_core_AGDcl] == null) { ((Object[])synthesizedAttributes)[silver.compiler.definition.core.Init.silver_compiler_definition_env_occursDefs__ON__silver_compiler_definition_core_AGDcl] = new silver.compiler.definition.env.CAoccursDefs(silver.compiler.definition.core.Init.silver_compiler_definition_env_occursDefs__ON__silver_compiler_definition_core_AGDcl); }
		((CollectionAttribute) synthesizedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_env_occursDefs__ON__silver_compiler_definition_core_AGDcl]).setBase(new Lazy() {
			public final Object eval(final DecoratedNode context) {
				// Uses the same dispatch rule as errors: a dispatched declaration's occursDefs are
				// returned in place of this production's.
				final DecoratedNode d = dispatched(context);
				if (d != null) {
					return d.synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_env_occursDefs__ON__silver_compiler_definition_core_AGDcl);
				}
				// The type lists are passed as child indices rather than decorated nodes. applied
				// and instantiated decorate them from context when called.
				return occursDefs(context, context.childDecorated(i_at), i_attl, context.childDecorated(i_nt), i_nttl);
			}
		});
	}

	/**
	 * top.occursDefs := [occursDcl(nt.lookupType.fullName, at.lookupAttribute.fullName, protontty, protoatty, ...)]
	 * of an occurrence declaration whose attribute name is atQ and nonterminal name ntQ, its type lists the
	 * children attl and nttl.
	 */
	static Object occursDefs(final DecoratedNode context, final DecoratedNode atQ, final int attl, final DecoratedNode ntQ, final int nttl) {
		// at and nt are the lookup results, not the names, and their found flags decide whether
		// anything is produced.
		final DecoratedNode at = (DecoratedNode)atQ.synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_lookupAttribute__ON__silver_compiler_definition_core_QName);
		final DecoratedNode nt = (DecoratedNode)ntQ.synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_lookupType__ON__silver_compiler_definition_core_QName);
		// The || stops at the attribute lookup, so nt's found flag is evaluated only when at
		// resolved.
		if (!((Boolean)at.synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_found__ON__silver_compiler_definition_core_QNameLookup)).booleanValue()
			|| !((Boolean)nt.synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_found__ON__silver_compiler_definition_core_QNameLookup)).booleanValue()) {
			return ConsCell.nil;
		}
		// Builds a one-element list. Both types are wrapped in Thunks, so applied and instantiated
		// run only when the occursDcl's types are first demanded. The source location is the at
		// name's location annotation, and the grammar name is the declaration's inherited
		// grammarName.
		return new ConsCell(new silver.compiler.definition.env.PoccursDcl(nt.synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_env_fullName__ON__silver_compiler_definition_core_QNameLookup), at.synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_env_fullName__ON__silver_compiler_definition_core_QNameLookup),
			new Thunk<Object>(() -> applied(context, nt, nttl)), new Thunk<Object>(() -> instantiated(context, at, attl)),
			context.inherited(silver.compiler.definition.core.Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_AGDcl), ((silver.core.Alocation)atQ.undecorate()).getAnno_silver_core_location()), ConsCell.nil);
	}

	/**
	 * What the attribute's declaration makes of this occurrence declaration (its attributionDispatcher), where
	 * that is not the plain occurrence (defaultAttributionDcl), decorated as this node's forward would be: a
	 * strategy attribute's declaration also declares the occurrences of the strategies it lifts out.
	 */
	public static DecoratedNode dispatched(final DecoratedNode context) {
		// If at does not resolve, this returns null, and the errors and occursDefs equations then
		// compute their values locally.
		final DecoratedNode at = (DecoratedNode)context.childDecorated(i_at).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_lookupAttribute__ON__silver_compiler_definition_core_QName);
		if (!((Boolean)at.synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_found__ON__silver_compiler_definition_core_QNameLookup)).booleanValue()) {
			return null;
		}
		// Decorates the found declaration info in this context with no inherited attributes
		// supplied, so its attributionDispatcher, a NodeFactory, can be read.
		final DecoratedNode dcl = ((common.Decorable)at.synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_env_dcl__ON__silver_compiler_definition_core_QNameLookup)).decorate(context, (Lazy[])null);
		final Object dispatcher = dcl.synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_attributionDispatcher__ON__silver_compiler_definition_env_AttributeDclInfo);
		// Calls the dispatcher with what this production holds: at already decorated, attl, nt and
		// nttl as is, and this node's location. The origin context is passed through.
		final Node agdcl = (Node)((common.NodeFactory<?>)dispatcher).invoke(context.originCtx,
			new Object[] {context.childDecorated(i_at), context.childAsIsLazy(i_attl), context.childAsIsLazy(i_nt), context.childAsIsLazy(i_nttl), ((silver.core.Alocation)context.undecorate()).getAnno_silver_core_location()},
			null);
		// A PdefaultAttributionDcl result means no special handling, so null tells the callers to
		// use the local equations.
		if (agdcl instanceof PdefaultAttributionDcl) {
			return null;
		}
		// Wraps the new declaration in a DecoratedNode under the same context. Each call to
		// dispatched rebuilds and redecorates it, so errors and occursDefs each invoke the
		// dispatcher separately.
		return new DecoratedNode(agdcl, context, null, context);
	}

	/** The nonterminal's type (a type constructor) applied to the type arguments written, tl. */
	static Object applied(final DecoratedNode context, final DecoratedNode lookup, final int tl) {
		// Starts from the type scheme's typerep and wraps it once per written type argument in a
		// PappType, in list order, with each argument left unevaluated. For example, arguments [a,
		// b] give appType(appType(T, a), b). With no arguments the bare typerep is returned.
		Object t = ((common.Decorable)lookup.synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_env_typeScheme__ON__silver_compiler_definition_core_QNameLookup)).decorate(context, (Lazy[])null).synthesized(silver.compiler.definition.type.Init.silver_compiler_definition_type_typerep__ON__silver_compiler_definition_type_PolyType);
		for (ConsCell l = (ConsCell)context.childDecorated(tl).synthesized(silver.compiler.definition.type.syntax.Init.silver_compiler_definition_type_syntax_types__ON__silver_compiler_definition_type_syntax_BracketedOptTypeExprs); !l.nil(); l = l.tail()) {
			t = new silver.compiler.definition.type.PappType(t, l.headUnevaluated());
		}
		return t;
	}

	/** performSubstitution(scheme.typerep, zipVarsAndTypesIntoSubstitution(scheme.boundVars, tl.types)) for the type scheme of the lookup */
	static Object instantiated(final DecoratedNode context, final DecoratedNode lookup, final int tl) {
		// Replaces each bound variable of the scheme with the type written at the same position in
		// tl. For example, bound variables [x, y] and types [Integer, String] turn x into Integer
		// and y into String throughout the typerep.
		final DecoratedNode scheme = ((common.Decorable)lookup.synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_env_typeScheme__ON__silver_compiler_definition_core_QNameLookup)).decorate(context, (Lazy[])null);
		return silver.compiler.definition.type.PperformSubstitution.invoke(context.originCtx, scheme.synthesized(silver.compiler.definition.type.Init.silver_compiler_definition_type_typerep__ON__silver_compiler_definition_type_PolyType),
			silver.compiler.definition.type.PzipVarsAndTypesIntoSubstitution.invoke(context.originCtx, scheme.synthesized(silver.compiler.definition.type.Init.silver_compiler_definition_type_boundVars__ON__silver_compiler_definition_type_PolyType), context.childDecorated(tl).synthesized(silver.compiler.definition.type.syntax.Init.silver_compiler_definition_type_syntax_types__ON__silver_compiler_definition_type_syntax_BracketedOptTypeExprs)));
	}
	
	/**
	 * Runtime type information for this production, used to rebuild a node from an AST or from raw
	 * arrays.
	 */
	public static final class Prodleton extends RTTIManager.Prodleton<PattributionDcl> {
		public PattributionDcl reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
			// Checks the result type, the child count and the annotation list, in that order,
			// before any child is reified, so a shape mismatch fails first.
			assert(annotationNames.length == annotationASTs.length);
			TypeRep givenType = new BaseTypeRep("silver:compiler:definition:core:AGDcl");
			if(!TypeRep.unify(resultType, givenType))
				throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:definition:core:attributionDcl AST.");
			if (childASTs.length != 8)
				throw new SilverError("Production silver:compiler:definition:core:attributionDcl expected 8 child(ren), but got " + childASTs.length + ".");
			// Annotation names must match exactly and in order. Here location is both the only one
			// allowed and required.
			String[] expectedAnnotationNames = {"silver:core:location"};
			if (!Arrays.equals(annotationNames, expectedAnnotationNames))
				throw new SilverError("Production silver:compiler:definition:core:attributionDcl expected "+Util.namesToString(expectedAnnotationNames,"no")+" annotation(s), but got "+Util.namesToString(annotationNames,"none")+".");
			// Each child is reified against its declared type. A failure is rewrapped with the
			// production name, the child's name, the child count 8 and the child's index.
			Object c__G_0 = null;
			try {
				c__G_0 = (Object)Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:Attribute_kwd"), childASTs[0]);
			} catch(SilverException e) {
				throw new ChildReifyTraceException("silver:compiler:definition:core:attributionDcl", "_G_0", 8, 0, e);
			}
			Object c_at = null;
			try {
				c_at = (Object)Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:QName"), childASTs[1]);
			} catch(SilverException e) {
				throw new ChildReifyTraceException("silver:compiler:definition:core:attributionDcl", "at", 8, 1, e);
			}
			Object c_attl = null;
			try {
				c_attl = (Object)Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:type:syntax:BracketedOptTypeExprs"), childASTs[2]);
			} catch(SilverException e) {
				throw new ChildReifyTraceException("silver:compiler:definition:core:attributionDcl", "attl", 8, 2, e);
			}
			Object c__G_3 = null;
			try {
				c__G_3 = (Object)Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:Occurs_kwd"), childASTs[3]);
			} catch(SilverException e) {
				throw new ChildReifyTraceException("silver:compiler:definition:core:attributionDcl", "_G_3", 8, 3, e);
			}
			Object c__G_4 = null;
			try {
				c__G_4 = (Object)Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:On_kwd"), childASTs[4]);
			} catch(SilverException e) {
				throw new ChildReifyTraceException("silver:compiler:definition:core:attributionDcl", "_G_4", 8, 4, e);
			}
			Object c_nt = null;
			try {
				c_nt = (Object)Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:QName"), childASTs[5]);
			} catch(SilverException e) {
				throw new ChildReifyTraceException("silver:compiler:definition:core:attributionDcl", "nt", 8, 5, e);
			}
			Object c_nttl = null;
			try {
				c_nttl = (Object)Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:type:syntax:BracketedOptTypeExprs"), childASTs[6]);
			} catch(SilverException e) {
				throw new ChildReifyTraceException("silver:compiler:definition:core:attributionDcl", "nttl", 8, 6, e);
			}
			Object c__G_7 = null;
			try {
				c__G_7 = (Object)Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:Semi_t"), childASTs[7]);
			} catch(SilverException e) {
				throw new ChildReifyTraceException("silver:compiler:definition:core:attributionDcl", "_G_7", 8, 7, e);
			}
			Object a_silver_core_location = null;
			try {
				a_silver_core_location = (Object)Reflection.reify(rules, new BaseTypeRep("silver:core:Location"), annotationASTs[0]);
			} catch(SilverException e) {
				throw new AnnotationReifyTraceException("silver:compiler:definition:core:attributionDcl", "silver:core:location", e);
			}
			// Children are passed as reified values, so the getters' casts are the only further
			// type check.
			return new PattributionDcl(c__G_0, c_at, c_attl, c__G_3, c__G_4, c_nt, c_nttl, c__G_7, a_silver_core_location);
		}
		/**
		 * Takes children and annotations by position with no checks. counter stays 0, so
		 * children[0] to children[7] fill the eight slots and annos[0] is the location.
		 */
		public PattributionDcl constructDirect(final Object[] children, final Object[] annos) {
			int counter = 0;
			Object c__G_0 = (Object)children[0+counter];
			Object c_at = (Object)children[1+counter];
			Object c_attl = (Object)children[2+counter];
			Object c__G_3 = (Object)children[3+counter];
			Object c__G_4 = (Object)children[4+counter];
			Object c_nt = (Object)children[5+counter];
			Object c_nttl = (Object)children[6+counter];
			Object c__G_7 = (Object)children[7+counter];
			counter = 0;
			Object a_silver_core_location = (Object)annos[0+counter];
			return new PattributionDcl(c__G_0, c_at, c_attl, c__G_3, c__G_4, c_nt, c_nttl, c__G_7, a_silver_core_location);
		}
		public String getName() { return "silver:compiler:definition:core:attributionDcl"; }
		
		public RTTIManager.Nonterminalton<NAGDcl> getNonterminalton() { return NAGDcl.nonterminalton; }
		/**
		 * Signature text whose child names match the i_ constants and the getters.
		 */
		public String getTypeUnparse() { return "top::AGDcl ::= 'attribute' at::QName attl::BracketedOptTypeExprs 'occurs' 'on' nt::QName nttl::BracketedOptTypeExprs ';' ";}
		public int getChildCount() { return 8; }
		public int getAnnoCount() { return 1; }
		public String[] getOccursInh() {return occurs_inh;}
		public String[] getChildTypes() { return childTypes; }
		public Lazy[][] getChildInheritedAttributes() { return childInheritedAttributes; } }
	public static final RTTIManager.Prodleton<PattributionDcl> prodleton = new Prodleton();
	public RTTIManager.Prodleton<PattributionDcl> getProdleton() { return prodleton; }
	/**
	 * Shared instance; Factory keeps no state.
	 */
	public static final NodeFactory<NAGDcl> factory = new Factory();
	public static final class Factory extends NodeFactory<NAGDcl> {
		/**
		 * Like constructDirect, this maps array positions directly to the eight children and the
		 * location annotation.
		 */
		public final NAGDcl invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
			return new PattributionDcl(children[0], children[1], children[2], children[3], children[4], children[5], children[6], children[7], annotations[0]);
		}
		/**
		 * Curried type built innermost first: a function of eight children taking the location
		 * annotation, applied to the eight child types in order, then Location, then the result
		 * AGDcl.
		 */
		public final AppTypeRep getType() {
			return new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(8, new String[]{"location"}), new BaseTypeRep("silver:compiler:definition:core:Attribute_kwd")), new BaseTypeRep("silver:compiler:definition:core:QName")), new BaseTypeRep("silver:compiler:definition:type:syntax:BracketedOptTypeExprs")), new BaseTypeRep("silver:compiler:definition:core:Occurs_kwd")), new BaseTypeRep("silver:compiler:definition:core:On_kwd")), new BaseTypeRep("silver:compiler:definition:core:QName")), new BaseTypeRep("silver:compiler:definition:type:syntax:BracketedOptTypeExprs")), new BaseTypeRep("silver:compiler:definition:core:Semi_t")), new BaseTypeRep("silver:core:Location")), new BaseTypeRep("silver:compiler:definition:core:AGDcl"));
		}
		public final String toString() {
			return "silver:compiler:definition:core:attributionDcl";
		}
	}
}
