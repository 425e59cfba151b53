/*
 * Defines the AGDcl production unificationInhAttributionDcl, which holds a decorated QName 'at', a
 * BracketedOptTypeExprs 'attl', a QName 'nt', a BracketedOptTypeExprs 'nttl' and a location
 * annotation. Its meaning comes from forwarding to defaultAttributionDcl. When 'attl' lists no
 * types, the forward supplies a one-element type list built from 'nt' and 'nttl'. Attribute
 * equations are stored in static arrays that initProductionAttributeDefinitions fills once and
 * that every instance reads by index. Prodleton and Factory rebuild instances from reflected ASTs
 * or from positional child arrays, always with the same child order and the single location
 * annotation.
 */
package silver.compiler.extension.autoattr;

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
import common.StringCatter;
import common.TypeRep;
import common.Util;
import common.exceptions.SilverError;

import java.util.Arrays;

import silver.compiler.definition.core.NAGDcl;
import silver.compiler.definition.core.PdefaultAttributionDcl;
import silver.compiler.definition.core.TGT_t;
import silver.compiler.definition.core.TLT_t;
import silver.compiler.definition.env.CAmoduleNames;
import silver.compiler.definition.type.syntax.NBracketedOptTypeExprs;
import silver.compiler.definition.type.syntax.NTypeExpr;
import silver.compiler.definition.type.syntax.PappTypeExpr;
import silver.compiler.definition.type.syntax.PbTypeList;
import silver.compiler.definition.type.syntax.PbotlNone;
import silver.compiler.definition.type.syntax.PbotlSome;
import silver.compiler.definition.type.syntax.PnominalTypeExpr;
import silver.compiler.definition.type.syntax.PtypeListSingle;
import silver.core.Alocation;
import silver.core.Isilver_core_Length_List_a0;
import silver.core.Isilver_core_Ord_Integer;
import silver.core.Isilver_core_Semigroup_String;
import silver.core.NAST;
import silver.core.NOriginInfo;
import silver.core.PbogusLoc;
import silver.core.Perror;
import silver.core.Pnew;

/**
 * Instances hold only their four children, which may be unevaluated thunks; the equations, forward
 * and local attributes are shared per production through the static tables below.
 */
public final class PunificationInhAttributionDcl extends silver.compiler.definition.core.NAGDcl {

	/**
	 * Child positions used by getChild, getChildLazy, the decorated-node accessors and
	 * childInheritedAttributes; reify, constructDirect and Factory.invoke must pass children in
	 * this same 0..3 order.
	 */
	public static final int i_at = 0;
	public static final int i_attl = 1;
	public static final int i_nt = 2;
	public static final int i_nttl = 3;

	/**
	 * Each child field starts as whatever the caller passed, possibly an unevaluated thunk, and is
	 * replaced by its forced value on first access through the matching getter.
	 */
	private Object child_at;
	private Object child_attl;
	private Object child_nt;
	private Object child_nttl;
	
	/**
	 * The origin argument is accepted but not stored; only the location annotation goes to the
	 * superclass.
	 */
	public PunificationInhAttributionDcl(final NOriginInfo origin, Object c_at, Object c_attl, Object c_nt, Object c_nttl, Object a_silver_core_location) {
		super(a_silver_core_location);
		this.child_at = c_at;
		this.child_attl = c_attl;
		this.child_nt = c_nt;
		this.child_nttl = c_nttl;
	}

	/**
	 * Convenience constructor with a null origin, used by reify, constructDirect and Factory.
	 */
	public PunificationInhAttributionDcl(Object c_at, Object c_attl, Object c_nt, Object c_nttl, Object a_silver_core_location) {
		this(null, c_at, c_attl, c_nt, c_nttl, a_silver_core_location);
	}

	/**
	 * Util.demand forces the stored value, and writing it back into the field means later calls
	 * return the cached node without evaluating again; the cast throws ClassCastException if the
	 * child is not a DecoratedNode.
	 */
	public final DecoratedNode getChild_at() {
		DecoratedNode result = (DecoratedNode) common.Util.demand(child_at);
		child_at = result;
		return result;
	}
	
	/**
	 * Same force-and-cache pattern as getChild_at, cast to the child's nonterminal type.
	 */
	public final silver.compiler.definition.type.syntax.NBracketedOptTypeExprs getChild_attl() {
		silver.compiler.definition.type.syntax.NBracketedOptTypeExprs result = (silver.compiler.definition.type.syntax.NBracketedOptTypeExprs) common.Util.demand(child_attl);
		child_attl = result;
		return result;
	}
	
	public final silver.compiler.definition.core.NQName getChild_nt() {
		silver.compiler.definition.core.NQName result = (silver.compiler.definition.core.NQName) common.Util.demand(child_nt);
		child_nt = result;
		return result;
	}
	
	public final silver.compiler.definition.type.syntax.NBracketedOptTypeExprs getChild_nttl() {
		silver.compiler.definition.type.syntax.NBracketedOptTypeExprs result = (silver.compiler.definition.type.syntax.NBracketedOptTypeExprs) common.Util.demand(child_nttl);
		child_nttl = result;
		return result;
	}
	

	/**
	 * Forces the requested child; an index outside 0..3 yields null instead of an exception.
	 */
	public Object getChild(final int childIndex) {
		switch (childIndex) {
		case i_at:
			return this.getChild_at();
		case i_attl:
			return this.getChild_attl();
		case i_nt:
			return this.getChild_nt();
		case i_nttl:
			return this.getChild_nttl();
		default:
			return null;
		}
	}
	/**
	 * Returns the raw field without forcing, so the result is either a pending thunk or a value
	 * already cached by a getter.
	 */
	public Object getChildLazy(final int childIndex) {
		switch (childIndex) {
		case i_at:
			return this.child_at;
		case i_attl:
			return this.child_attl;
		case i_nt:
			return this.child_nt;
		case i_nttl:
			return this.child_nttl;
		default:
			return null;
		}
	}
	public final int getNumberOfChildren() { return 4; }

	/**
	 * Looks up the shared equation table; a slot with no equation for this production holds null.
	 */
	public common.Lazy getSynthesized (final int index) {
		return synthesizedAttributes[index];
	}

	@SuppressWarnings({"rawtypes"})
	public common.Lazy[] getLocalInheritedAttributes(final int key) {
		return localInheritedAttributes[key];
	}
	@SuppressWarnings({"rawtypes"})
	public common.Lazy[] getChildInheritedAttributes(final int childIndex) {
		return childInheritedAttributes[childIndex];
	}

	/**
	 * Always forwards, so any attribute without an equation here is answered by the tree
	 * evalForward builds.
	 */
	public boolean hasForward() { return true; }
	/**
	 * Builds defaultAttributionDcl(at, attl', nt, nttl), where attl' is 'attl' unchanged if its
	 * types list is non-empty, and otherwise a list of one type built from 'nt' and 'nttl'. For
	 * example, with no 'attl' types and 'nttl' being botlNone for 'nt' = Expr, attl' becomes
	 * <Expr>. If 'nttl' holds the list L, attl' becomes a single application of Expr's nominal
	 * type to L.
	 */
	public Node evalForward(final common.DecoratedNode context) {
		// The 'at' child is passed on lazily as the decorated node, while 'nt' and 'nttl' are
		// passed undecorated further down.
		return new PdefaultAttributionDcl(context.childDecoratedLazy(i_at), new common.Thunk(new common.Thunk.Evaluable<Object>() { public final Object eval() {
		// Compares length(attl.types) > 0 through the Integer Ord instance; a length of 0 takes
		// the false branch and builds a new bracketed list.
		return ((Boolean)new Isilver_core_Ord_Integer() .getMember_gt().invoke(new OriginContext(context.undecorate(),null), new Object[] {new common.Thunk(new common.Thunk.Evaluable<Object>() { public final Object eval() {
		// Reads the synthesized 'types' attribute of 'attl' lazily and feeds it to the list length
		// function.
		return ((NodeFactory) Util.uncheckedCast(new Isilver_core_Length_List_a0() .getMember_length())).invoke(new OriginContext(context.undecorate(),null), new Object[] {context.childDecoratedSynthesizedLazy(i_attl, silver.compiler.definition.type.syntax.Init.silver_compiler_definition_type_syntax_types__ON__silver_compiler_definition_type_syntax_BracketedOptTypeExprs), }, null);
	} }), Integer.valueOf(0), }, null)) .booleanValue() ? 
	//true
	(NBracketedOptTypeExprs) context.childDecorated(i_attl).undecorate()
	//false
	 : new PbotlSome(new common.Thunk(new common.Thunk.Evaluable<Object>() { public final Object eval() {
	// The new list is botlSome of a bracketed type list made of a "<" token, a single type, and a
	// ">" token.
	return new PbTypeList(new common.Thunk(new common.Thunk.Evaluable<Object>() { public final Object eval() {
	// The angle-bracket tokens get a bogus location, while the built tree nodes get this node's
	// own location.
	return new TLT_t(new StringCatter("<"), PbogusLoc.invoke(new OriginContext(context.undecorate(), null)));
	} }), new common.Thunk(new common.Thunk.Evaluable<Object>() { public final Object eval() {
	// The single type is chosen by matching on the decorated 'nttl' child.
	return new PtypeListSingle(new common.Thunk(new common.Thunk.Evaluable<NTypeExpr>() { public final NTypeExpr eval() {
	// Wrapping the scrutinee in a thunk delays decorating 'nttl' until the match actually runs.
	final common.Thunk<common.DecoratedNode> matchExpr = new common.Thunk(new common.Thunk.Evaluable<common.DecoratedNode>() { public final common.DecoratedNode eval() {
	return context.childDecorated(i_nttl);
	} });
	// The outer match tries botlSome first; matchFail holds the second attempt, for botlNone, and
	// runs only if the first finds no botlSome.
	return (NTypeExpr) new common.Thunk(new common.Thunk.Evaluable<NTypeExpr>() { public final NTypeExpr eval() {
	// If 'nttl' is botlNone, the type is the nominal type of 'nt' alone, with no arguments.
	final common.Thunk<NTypeExpr> matchFail = new common.Thunk(new common.Thunk.Evaluable<NTypeExpr>() { public final NTypeExpr eval() {
	return (NTypeExpr) new common.Thunk(new common.Thunk.Evaluable<NTypeExpr>() { public final NTypeExpr eval() {
	final common.Thunk<NTypeExpr> matchFailInner = new common.Thunk(new common.Thunk.Evaluable<NTypeExpr>() { public final NTypeExpr eval() {
	// Reached when 'nttl', after following all its forwards, is neither botlSome nor botlNone;
	// Perror aborts evaluation with this message.
	return (NTypeExpr) Util.uncheckedCast(Perror.invoke(new OriginContext(context.undecorate(), null), new StringCatter("Error: pattern match failed at silver:compiler:extension:autoattr Unification.sv:48:14\n")));
	} });
	// The loop tests the undecorated node's production; on a mismatch it steps to the node's
	// forward and tests again, and it gives up only when no forward is left. Thus an extension
	// production that forwards to botlNone still matches here.
	return new common.PatternLazy<common.DecoratedNode,NTypeExpr>() { public NTypeExpr eval(common.DecoratedNode context, common.DecoratedNode scrutineeIter) { while (true) { final common.DecoratedNode scrutinee = scrutineeIter; final common.Node scrutineeNode = scrutinee.undecorate(); if (scrutineeNode instanceof PbotlNone) {return new PnominalTypeExpr(context.childDecoratedSynthesizedLazy(i_nt, silver.compiler.definition.core.Init.silver_compiler_definition_core_qNameType__ON__silver_compiler_definition_core_QName), new common.Thunk(new common.Thunk.Evaluable<Object>() { public final Object eval() {
	// The location comes from new(top), so the built type node carries this declaration's own
	// location annotation.
	return ((Alocation) Util.uncheckedCast(Pnew.invoke(new OriginContext(context.undecorate(), null), context))).getAnno_silver_core_location();
	} }));
	}  else { if (!scrutineeIter.undecorate().hasForward()) { return matchFailInner.eval(); } else { scrutineeIter = scrutineeIter.forward(); continue; } } } } }.eval(context, matchExpr.eval());
	} }).eval();
	} }); return new common.PatternLazy<common.DecoratedNode,NTypeExpr>() { public NTypeExpr eval(common.DecoratedNode context, common.DecoratedNode scrutineeIter) { while (true) { final common.DecoratedNode scrutinee = scrutineeIter; final common.Node scrutineeNode = scrutinee.undecorate(); if (scrutineeNode instanceof PbotlSome) { final common.Thunk<common.DecoratedNode> pvTl = new common.Thunk(new common.Thunk.Evaluable<common.DecoratedNode>() { public final common.DecoratedNode eval() {
	// Child 0 of botlSome is the inner type list, bound lazily so it is decorated only when the
	// application node needs it.
	return scrutinee.childDecorated(0);
	} });
	// Produces appTypeExpr(nominal 'nt', inner list); with 'nt' = Pair and 'nttl' listing a and b,
	// the single type is Pair applied to a and b.
	return (NTypeExpr) new common.Thunk(new common.Thunk.Evaluable<NTypeExpr>() { public final NTypeExpr eval() {
	new common.Thunk(new common.Thunk.Evaluable<NTypeExpr>() { public final NTypeExpr eval() {
	return (NTypeExpr) matchFail.eval();
	} });
	return (NTypeExpr) new common.Thunk(new common.Thunk.Evaluable<NTypeExpr>() { public final NTypeExpr eval() {
	// Alias for the bound inner list; transformUndecorate below passes its undecorated tree as the
	// argument list.
	final common.Thunk<common.DecoratedNode> tail = new common.Thunk(new common.Thunk.Evaluable<common.DecoratedNode>() { public final common.DecoratedNode eval() {
	return (common.DecoratedNode) pvTl.eval();
	} });
	// The function part of the application is the same nominal 'nt' type used in the botlNone
	// case.
	return new PappTypeExpr(new common.Thunk(new common.Thunk.Evaluable<Object>() { public final Object eval() {
	return new PnominalTypeExpr(context.childDecoratedSynthesizedLazy(i_nt, silver.compiler.definition.core.Init.silver_compiler_definition_core_qNameType__ON__silver_compiler_definition_core_QName), new common.Thunk(new common.Thunk.Evaluable<Object>() { public final Object eval() {
	return ((Alocation) Util.uncheckedCast(Pnew.invoke(new OriginContext(context.undecorate(), null), context))).getAnno_silver_core_location();
	} }));
	} }), common.Thunk.transformUndecorate(tail), new common.Thunk(new common.Thunk.Evaluable<Object>() { public final Object eval() {
	return ((Alocation) Util.uncheckedCast(Pnew.invoke(new OriginContext(context.undecorate(), null), context))).getAnno_silver_core_location();
	} }));
	} }).eval();
	} }).eval();
	}  else { if (!scrutineeIter.undecorate().hasForward()) { return matchFail.eval(); } else { scrutineeIter = scrutineeIter.forward(); continue; } } } } }.eval(context, matchExpr.eval());
	} }).eval();
	} }), new common.Thunk(new common.Thunk.Evaluable<Object>() { public final Object eval() {
	// Location annotation for the one-element type list node.
	return ((Alocation) Util.uncheckedCast(Pnew.invoke(new OriginContext(context.undecorate(), null), context))).getAnno_silver_core_location();
	} }));
	} }), new common.Thunk(new common.Thunk.Evaluable<Object>() { public final Object eval() {
	// Closing token for the bracketed list, paired with the "<" token above.
	return new TGT_t(new StringCatter(">"), PbogusLoc.invoke(new OriginContext(context.undecorate(), null)));
	} }), new common.Thunk(new common.Thunk.Evaluable<Object>() { public final Object eval() {
	// Location annotation for the bracketed type list node.
	return ((Alocation) Util.uncheckedCast(Pnew.invoke(new OriginContext(context.undecorate(), null), context))).getAnno_silver_core_location();
	} }));
	} }), new common.Thunk(new common.Thunk.Evaluable<Object>() { public final Object eval() {
	// Location annotation for the botlSome wrapper.
	return ((Alocation) Util.uncheckedCast(Pnew.invoke(new OriginContext(context.undecorate(), null), context))).getAnno_silver_core_location();
	} }));
	} }), common.Thunk.transformUndecorate(context.childDecoratedLazy(i_nt)), common.Thunk.transformUndecorate(context.childDecoratedLazy(i_nttl)), new common.Thunk(new common.Thunk.Evaluable<Object>() { public final Object eval() {
	// Location annotation for the forwarded defaultAttributionDcl, again taken from this node.
	return ((Alocation) Util.uncheckedCast(Pnew.invoke(new OriginContext(context.undecorate(), null), context))).getAnno_silver_core_location();
	} }));
	}

	/**
	 * Inherited attributes the forward tree receives from this production, indexed by
	 * inherited-attribute number; an empty slot holds null.
	 */
	public common.Lazy getForwardInheritedAttributes(final int childIndex) {
		return forwardInheritedAttributes[childIndex];
	}

	/**
	 * Local and production attribute equations are shared per production and indexed by the keys
	 * counted in num_local_attrs.
	 */
	public common.Lazy getLocal (final int key) {
		return localAttributes[key];
	}
	public final int getNumberOfLocalAttrs() { return num_local_attrs; }

	public final String getNameOfLocalAttr(final int index) {
		return occurs_local[index];
	}

	/**
	 * Full name used at runtime; getName in Prodleton and Factory.toString return the same string.
	 */
	public String getName() { return "silver:compiler:extension:autoattr:unificationInhAttributionDcl"; }

	/**
	 * Checks each forced child's runtime type against the declared one and returns AGDcl. Only
	 * 'at' must unify with a decorated QName; the others must unify with the plain nonterminal
	 * types.
	 */
	public final common.TypeRep getType() {
		try {
			// A failed unification becomes a SilverInternalError, and the catch wraps it or any
			// other SilverException in a TraceException naming the offending child.
			if (!common.TypeRep.unify(new DecoratedTypeRep(new BaseTypeRep("silver:compiler:definition:core:QName")), common.Reflection.getType(getChild_at())))
				throw new common.exceptions.SilverInternalError("Unification failed.");
		} catch (common.exceptions.SilverException s) {
			throw new common.exceptions.TraceException("While constructing type of child 'at' of production 'silver:compiler:extension:autoattr:unificationInhAttributionDcl'", s);
		}
		try {
			if (!common.TypeRep.unify(new BaseTypeRep("silver:compiler:definition:type:syntax:BracketedOptTypeExprs"), common.Reflection.getType(getChild_attl())))
				throw new common.exceptions.SilverInternalError("Unification failed.");
		} catch (common.exceptions.SilverException s) {
			throw new common.exceptions.TraceException("While constructing type of child 'attl' of production 'silver:compiler:extension:autoattr:unificationInhAttributionDcl'", s);
		}
		try {
			if (!common.TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:QName"), common.Reflection.getType(getChild_nt())))
				throw new common.exceptions.SilverInternalError("Unification failed.");
		} catch (common.exceptions.SilverException s) {
			throw new common.exceptions.TraceException("While constructing type of child 'nt' of production 'silver:compiler:extension:autoattr:unificationInhAttributionDcl'", s);
		}
		try {
			if (!common.TypeRep.unify(new BaseTypeRep("silver:compiler:definition:type:syntax:BracketedOptTypeExprs"), common.Reflection.getType(getChild_nttl())))
				throw new common.exceptions.SilverInternalError("Unification failed.");
		} catch (common.exceptions.SilverException s) {
			throw new common.exceptions.TraceException("While constructing type of child 'nttl' of production 'silver:compiler:extension:autoattr:unificationInhAttributionDcl'", s);
		}
		// Reached only when all four child checks pass.
		return new BaseTypeRep("silver:compiler:definition:core:AGDcl");
	}

	/**
	 * Installs this production's equations in the shared tables; must run before any instance is
	 * asked for unparse or moduleNames.
	 */
	static void initProductionAttributeDefinitions() {
		// Specifically define the attribute equations bearing on this production.
		synthesizedAttributes[silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_AGDcl] = new common.Lazy() { public final Object eval(final common.DecoratedNode context) {{
												final common.OriginContext originCtx = context.originCtx;
									// unparse is "attribute " ++ at.unparse ++ attl.unparse ++ "
									// occurs on " ++ nt.unparse ++ nttl.unparse ++ ";", built as
									// right-nested String appends whose tails stay lazy until
									// needed.
									return new Isilver_core_Semigroup_String() .getMember_append().invoke(new OriginContext(context.undecorate(),null), new Object[] {new StringCatter("attribute "), new common.Thunk(new common.Thunk.Evaluable<Object>() { public final Object eval() {
	return new Isilver_core_Semigroup_String() .getMember_append().invoke(new OriginContext(context.undecorate(),null), new Object[] {context.childDecoratedSynthesizedLazy(i_at, silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_QName), new common.Thunk(new common.Thunk.Evaluable<Object>() { public final Object eval() {
	return new Isilver_core_Semigroup_String() .getMember_append().invoke(new OriginContext(context.undecorate(),null), new Object[] {context.childDecoratedSynthesizedLazy(i_attl, silver.compiler.definition.type.syntax.Init.silver_langutil_unparse__ON__silver_compiler_definition_type_syntax_BracketedOptTypeExprs), new common.Thunk(new common.Thunk.Evaluable<Object>() { public final Object eval() {
	return new Isilver_core_Semigroup_String() .getMember_append().invoke(new OriginContext(context.undecorate(),null), new Object[] {new StringCatter(" occurs on "), new common.Thunk(new common.Thunk.Evaluable<Object>() { public final Object eval() {
	return new Isilver_core_Semigroup_String() .getMember_append().invoke(new OriginContext(context.undecorate(),null), new Object[] {context.childDecoratedSynthesizedLazy(i_nt, silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_QName), new common.Thunk(new common.Thunk.Evaluable<Object>() { public final Object eval() {
	// Innermost append puts the terminating ";" after the unparse of 'nttl'.
	return new Isilver_core_Semigroup_String() .getMember_append().invoke(new OriginContext(context.undecorate(),null), new Object[] {context.childDecoratedSynthesizedLazy(i_nttl, silver.compiler.definition.type.syntax.Init.silver_langutil_unparse__ON__silver_compiler_definition_type_syntax_BracketedOptTypeExprs), new StringCatter(";"), }, null);
	} }), }, null);
	} }), }, null);
	} }), }, null);
	} }), }, null);
	} }), }, null);
	}} }; if (synthesizedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_env_moduleNames__ON__silver_compiler_definition_core_AGDcl] == null) { synthesizedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_env_moduleNames__ON__silver_compiler_definition_core_AGDcl] = new CAmoduleNames(silver.compiler.definition.core.Init.silver_compiler_definition_env_moduleNames__ON__silver_compiler_definition_core_AGDcl); } ((CollectionAttribute)synthesizedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_env_moduleNames__ON__silver_compiler_definition_core_AGDcl]).setBase(
				new common.Lazy() { public final Object eval(final common.DecoratedNode context) {{
								// moduleNames is a collection attribute; the null check reuses a
								// collection object already in that slot rather than replacing it,
								// and this production sets its base value to the empty list.
								final common.OriginContext originCtx = context.originCtx;
						return common.ConsCell.nil;
					}}});
		
	}
	


	/**
	 * Runtime-type support used to rebuild this production from AST values and to describe its
	 * signature.
	 */
	public static final class Prodleton extends common.RTTIManager.Prodleton<PunificationInhAttributionDcl> {
		/**
		 * Validates the AST against this production before rebuilding it: the requested result
		 * type must unify with AGDcl, there must be exactly 4 children, and the annotation names
		 * must be exactly ["silver:core:location"]. Any mismatch throws SilverError.
		 */
		public PunificationInhAttributionDcl reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, NAST[] childASTs, String[] annotationNames, NAST[] annotationASTs) {
			assert annotationNames.length == annotationASTs.length;
			final int ia_silver_core_location = 0;
			TypeRep givenType = new BaseTypeRep("silver:compiler:definition:core:AGDcl");
			// Unification may bind type variables in resultType, so the check also informs the
			// caller's expected type.
			if (!TypeRep.unify(resultType, givenType)) {
				throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:extension:autoattr:unificationInhAttributionDcl AST.");
			}
			if (childASTs.length != 4)
				throw new SilverError("Production silver:compiler:extension:autoattr:unificationInhAttributionDcl expected 4 child(ren), but got " + childASTs.length + ".");
			String[] expectedAnnotationNames = {"silver:core:location"};
			// Arrays.equals is order-sensitive and exact, so a missing, extra or renamed
			// annotation is rejected.
			if (!Arrays.equals(annotationNames, expectedAnnotationNames))
				throw new SilverError("Production silver:compiler:extension:autoattr:unificationInhAttributionDcl expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
			Object c_at = null;
			// Each child is reified against its declared type, and 'at' against a decorated QName.
			// A failure is rethrown with the child's name and position so the trace shows which of
			// the 4 children broke.
			try { c_at = common.Reflection.reify(rules, new DecoratedTypeRep(new BaseTypeRep("silver:compiler:definition:core:QName")), childASTs[0]); } catch(common.exceptions.SilverException _exc) { throw new common.exceptions.ChildReifyTraceException("silver:compiler:extension:autoattr:unificationInhAttributionDcl", "at", 4, 0, _exc);}
			Object c_attl = null;
			try { c_attl = common.Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:type:syntax:BracketedOptTypeExprs"), childASTs[1]); } catch(common.exceptions.SilverException _exc) { throw new common.exceptions.ChildReifyTraceException("silver:compiler:extension:autoattr:unificationInhAttributionDcl", "attl", 4, 1, _exc);}
			Object c_nt = null;
			try { c_nt = common.Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:QName"), childASTs[2]); } catch(common.exceptions.SilverException _exc) { throw new common.exceptions.ChildReifyTraceException("silver:compiler:extension:autoattr:unificationInhAttributionDcl", "nt", 4, 2, _exc);}
			Object c_nttl = null;
			try { c_nttl = common.Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:type:syntax:BracketedOptTypeExprs"), childASTs[3]); } catch(common.exceptions.SilverException _exc) { throw new common.exceptions.ChildReifyTraceException("silver:compiler:extension:autoattr:unificationInhAttributionDcl", "nttl", 4, 3, _exc);}
			Object a_silver_core_location = null;
			// The location annotation is reified as silver:core:Location from annotationASTs[0],
			// whose name the earlier check guarantees.
			try { a_silver_core_location = common.Reflection.reify(rules, new BaseTypeRep("silver:core:Location"), annotationASTs[0]); } catch(common.exceptions.SilverException _exc) { throw new common.exceptions.AnnotationReifyTraceException("silver:compiler:extension:autoattr:unificationInhAttributionDcl", "silver:core:location", _exc); }
			return new PunificationInhAttributionDcl(c_at, c_attl, c_nt, c_nttl, a_silver_core_location);
		}
		/**
		 * Takes children positionally in the i_at..i_nttl order and the only annotation from
		 * annos[0]; no types or lengths are checked here.
		 */
		public PunificationInhAttributionDcl constructDirect(Object[] children, Object[] annos) {
			int counter = 0;
			final Object c_at = children[counter];
			counter++;
			final Object c_attl = children[counter];
			counter++;
			final Object c_nt = children[counter];
			counter++;
			final Object c_nttl = children[counter];
			counter++;
			// The counter restarts at 0 because annotations are indexed separately from children.
			counter = 0;
			final Object a_silver_core_location = annos[counter];
			counter++;
			return new PunificationInhAttributionDcl(c_at, c_attl, c_nt, c_nttl, a_silver_core_location);
		}
		public String getName() { return "silver:compiler:extension:autoattr:unificationInhAttributionDcl"; }
		/**
		 * Signature text for diagnostics; the 'at' child appears as PartiallyDecorated QName,
		 * matching the decorated type used in getType and reify.
		 */
		public String getTypeUnparse() {
			return "top::AGDcl ::= at::PartiallyDecorated QName attl::BracketedOptTypeExprs nt::QName nttl::BracketedOptTypeExprs ";
		}

		public common.RTTIManager.Nonterminalton<NAGDcl> getNonterminalton() { return nonterminalton; }

		public int getChildCount() {
			return 4;
		}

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
	public RTTIManager.Prodleton<PunificationInhAttributionDcl> getProdleton() { return prodleton; }
	public static final RTTIManager.Prodleton<PunificationInhAttributionDcl> prodleton = new Prodleton();

	/**
	 * Declared child type names in child order; the entry for 'at' is null, while the others name
	 * their nonterminals.
	 */
	public static final String[] childTypes = { null, "silver:compiler:definition:type:syntax:BracketedOptTypeExprs", "silver:compiler:definition:core:QName", "silver:compiler:definition:type:syntax:BracketedOptTypeExprs" };

	/**
	 * Number of local attribute slots for this production, which sizes every local table below.
	 */
	public static final int num_local_attrs = Init.count_local__ON__silver_compiler_extension_autoattr_unificationInhAttributionDcl;
	public static final String[] occurs_local = new String[num_local_attrs];
	public static final common.Lazy[] forwardInheritedAttributes = new common.Lazy[num_inh_attrs];
	public static final common.Lazy[] synthesizedAttributes = new common.Lazy[num_syn_attrs];
	/**
	 * One inherited-attribute equation array per child, filled by the static block.
	 */
	public static final common.Lazy[][] childInheritedAttributes = new common.Lazy[4][];
	public static final common.Lazy[] localAttributes = new common.Lazy[num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
	/**
	 * One entry per child in i_at..i_nttl order, each set to -1.
	 */
	public static final int[] childInhContextTypeVars = new int[] { -1,-1,-1,-1
	};
	public static final int[] localInhContextTypeVars = new int[num_local_attrs];
	static {
		// Each child's array is sized by its own nonterminal's inherited-attribute count, so an
		// attribute's index within that nonterminal addresses its slot directly.
		childInheritedAttributes[i_at] = new common.Lazy[silver.compiler.definition.core.NQName.num_inh_attrs];
		childInheritedAttributes[i_attl] = new common.Lazy[silver.compiler.definition.type.syntax.NBracketedOptTypeExprs.num_inh_attrs];
		childInheritedAttributes[i_nt] = new common.Lazy[silver.compiler.definition.core.NQName.num_inh_attrs];
		childInheritedAttributes[i_nttl] = new common.Lazy[silver.compiler.definition.type.syntax.NBracketedOptTypeExprs.num_inh_attrs];
	}
	/**
	 * Function-value form of the production: invoke builds an instance from positional arrays.
	 */
	public static final class Factory extends NodeFactory<NAGDcl> {
		public final NAGDcl invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
			// originCtx is ignored; children[0..3] must follow the i_at..i_nttl order, and
			// annotations[0] is the location.
			return new PunificationInhAttributionDcl(children[0], children[1], children[2], children[3], annotations[0]);
		}
		public final AppTypeRep getType() {
			// Curried type: the four child types in order, then the Location annotation, yielding
			// AGDcl. FunctionTypeRep records 4 parameters and the one annotation name "location".
			return new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(4, new String[] {"location"}), new DecoratedTypeRep(new BaseTypeRep("silver:compiler:definition:core:QName"))), new BaseTypeRep("silver:compiler:definition:type:syntax:BracketedOptTypeExprs")), new BaseTypeRep("silver:compiler:definition:core:QName")), new BaseTypeRep("silver:compiler:definition:type:syntax:BracketedOptTypeExprs")), new BaseTypeRep("silver:core:Location")), new BaseTypeRep("silver:compiler:definition:core:AGDcl"));
		}

		@Override
		public final String toString() {
			return "silver:compiler:extension:autoattr:unificationInhAttributionDcl";
		}
	}
	/**
	 * Shared stateless factory instance for callers that need the production as a function value.
	 */
	public static final NodeFactory<NAGDcl> factory = new Factory();
}
