/*
 * Represents one parsed `global id :: t = e;` declaration that has no constraint list. It stores
 * its seven children (four terminal tokens and the Name, TypeExpr and Expr subtrees) plus a
 * location annotation. The nested Prodleton rebuilds the node from a reflected AST, and Factory
 * builds it from plain argument arrays. The static attribute tables are shared by every instance
 * and filled by initProductionAttributeDefinitions, which is where the unparse equation is
 * registered. Most other behaviour comes from evalForward, which rewrites the node into a
 * PglobalValueDclConcrete whose constraint list is empty.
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

import silver.compiler.definition.type.syntax.NTypeExpr;
import silver.compiler.definition.type.syntax.PnilConstraint;
import silver.core.Alocation;
import silver.core.Isilver_core_Semigroup_String;
import silver.core.NAST;
import silver.core.NOriginInfo;
import silver.core.PbogusLoc;
import silver.core.Pnew;

/**
 * Child values may arrive as unevaluated thunks, and each typed getter forces them on first use.
 * The Lazy tables below are static, so equations are per production, not per node.
 */
public final class PglobalValueDclConcreteNoCL extends NAGDcl {

	/**
	 * Child positions follow the concrete syntax; the _G_ names are the unnamed terminal children
	 * at the even positions 0, 2, 4 and 6.
	 */
	public static final int i__G_6 = 0;
	public static final int i_id = 1;
	public static final int i__G_4 = 2;
	public static final int i_t = 3;
	public static final int i__G_2 = 4;
	public static final int i_e = 5;
	public static final int i__G_0 = 6;
	/**
	 * Entries for terminal positions are null, and only the three nonterminal children carry a
	 * type name.
	 */
	public static final String[] childTypes = {  null,
	"silver:compiler:definition:core:Name",
	null,
	"silver:compiler:definition:type:syntax:TypeExpr",
	null,
	"silver:compiler:definition:core:Expr",
	null };

	/**
	 * Local attribute count comes from the package's Init, so the two local tables below are sized
	 * to match it.
	 */
	public static final int num_local_attrs = Init.count_local__ON__silver_compiler_definition_core_globalValueDclConcreteNoCL;
	public static final String[] occurs_local = new String[num_local_attrs];
	/**
	 * Each of these tables is indexed by the attribute index defined on the owning nonterminal,
	 * and a slot stays null until some equation is stored in it.
	 */
	public static final Lazy[] forwardInheritedAttributes = new Lazy[NAGDcl.num_inh_attrs];
	public static final Lazy[] synthesizedAttributes = new Lazy[NAGDcl.num_syn_attrs];
	/**
	 * One slot per child; the static block allocates inner arrays only for children 1, 3 and 5, so
	 * terminal positions stay null.
	 */
	public static final Lazy[][] childInheritedAttributes = new Lazy[7][];
	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
	public static final int[] childInhContextTypeVars = new int[7];
	public static final int[] localInhContextTypeVars = new int[num_local_attrs];

	static {
		// Every child entry starts at -1 instead of Java's default of 0.
		Arrays.fill(childInhContextTypeVars, -1);
		// Inner arrays are sized by each child's own nonterminal, because inherited attribute
		// indices are numbered per nonterminal.
		childInheritedAttributes[1] = new Lazy[NName.num_inh_attrs];
		childInheritedAttributes[3] = new Lazy[NTypeExpr.num_inh_attrs];
		childInheritedAttributes[5] = new Lazy[NExpr.num_inh_attrs];
	}

	public static final RTTIManager.Prodleton<PglobalValueDclConcreteNoCL> prodleton = new Prodleton();
	public static final class Prodleton extends RTTIManager.Prodleton<PglobalValueDclConcreteNoCL> {
		public Prodleton() {}
		@Override
		public PglobalValueDclConcreteNoCL reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
			// The name and value arrays must pair up one to one, because the location value is
			// read by position.
			assert(annotationNames.length == annotationASTs.length);
			// Position of silver:core:location in annotationASTs; it is the only expected
			// annotation, so the position is 0.
			final int ia_silver_core_location = 0;
			final TypeRep givenType = new BaseTypeRep("silver:compiler:definition:core:AGDcl");
			// Unification lets a requested type that is still a variable bind to AGDcl; any other
			// fixed nonterminal fails here.
			if (!TypeRep.unify(resultType, givenType)) {
				throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:definition:core:globalValueDclConcreteNoCL AST.");
			}
			if (childASTs.length != 7) {
				throw new SilverError("Production silver:compiler:definition:core:globalValueDclConcreteNoCL expected 7 child(ren), but got " + childASTs.length + ".");
			}
			final String[] expectedAnnotationNames = { "silver:core:location" };
			// Arrays.equals is exact and order-sensitive, so missing, extra or differently named
			// annotations are all rejected.
			if (!Arrays.equals(annotationNames, expectedAnnotationNames)) {
				throw new SilverError("Production silver:compiler:definition:core:globalValueDclConcreteNoCL expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
			}

			Object globalKwd, id, colonColon, t, equal, expr, semi, location;
			globalKwd = null;
			// Each child is reified in its own try block, so a failure names the child and its
			// position out of 7 (for example "t" at position 3) before rethrowing.
			try {
				globalKwd = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:Global_kwd"), childASTs[0]);
				id = null;
			} catch(SilverException e) {
				throw new ChildReifyTraceException("silver:compiler:definition:core:globalValueDclConcreteNoCL", "_G_6", 7, 0, e);
			}
			try {
				id = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:Name"), childASTs[1]);
				colonColon = null;
			} catch(SilverException e) {
				throw new ChildReifyTraceException("silver:compiler:definition:core:globalValueDclConcreteNoCL", "id", 7, 1, e);
			}
			try {
				colonColon = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:ColonColon_t"), childASTs[2]);
				t = null;
			} catch(SilverException e) {
				throw new ChildReifyTraceException("silver:compiler:definition:core:globalValueDclConcreteNoCL", "_G_4", 7, 2, e);
			}
			try {
				t = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:type:syntax:TypeExpr"), childASTs[3]);
				equal = null;
			} catch(SilverException e) {
				throw new ChildReifyTraceException("silver:compiler:definition:core:globalValueDclConcreteNoCL", "t", 7, 3, e);
			}
			try {
				equal = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:Equal_t"), childASTs[4]);
				expr = null;
			} catch(SilverException e) {
				throw new ChildReifyTraceException("silver:compiler:definition:core:globalValueDclConcreteNoCL", "_G_2", 7, 4, e);
			}
			try {
				expr = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:Expr"), childASTs[5]);
				semi = null;
			} catch(SilverException e) {
				throw new ChildReifyTraceException("silver:compiler:definition:core:globalValueDclConcreteNoCL", "e", 7, 5, e);
			}
			try {
				semi = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:Semi_t"), childASTs[6]);
				location = null;
			} catch(SilverException e) {
				throw new ChildReifyTraceException("silver:compiler:definition:core:globalValueDclConcreteNoCL", "_G_0", 7, 6, e);
			}
			// The annotation is reified last, and only after all seven children have succeeded.
			try {
				location = Reflection.reify(rules, new BaseTypeRep("silver:core:Location"), annotationASTs[ia_silver_core_location]);
			} catch(SilverException e) {
				throw new AnnotationReifyTraceException("silver:compiler:definition:core:globalValueDclConcreteNoCL", "silver:core:location", e);
			}
			return new PglobalValueDclConcreteNoCL(globalKwd, id, colonColon, t, equal, expr, semi, location);
		}
		@Override
		public PglobalValueDclConcreteNoCL constructDirect(final Object[] children, final Object[] annos) {
			int counter = 0;
			Object globalKwd = children[counter];
			counter++;
			Object id = children[counter];
			counter++;
			Object colonColon = children[counter];
			counter++;
			Object t = children[counter];
			counter++;
			Object equal = children[counter];
			counter++;
			Object e = children[counter];
			counter++;
			Object semi = children[counter];
			counter++;
			// The counter is reset because annotations are indexed separately from children.
			counter = 0;
			Object location = annos[counter];
			counter++;
			return new PglobalValueDclConcreteNoCL(globalKwd, id, colonColon, t, equal, e, semi, location);
		}
		@Override
		public String getName() {
	 		return "silver:compiler:definition:core:globalValueDclConcreteNoCL";
		}
		@Override
		public RTTIManager.Nonterminalton<NAGDcl> getNonterminalton() {
			return NAGDcl.nonterminalton;
		}
		@Override
		public String getTypeUnparse() {
			return "top::AGDcl ::= 'global' id::Name '::' t::TypeExpr '=' e::Expr ';' ";
		}
		@Override
		public int getChildCount() {
			return 7;
		}
		@Override
		public int getAnnoCount() {
			return 1;
		}
		@Override
		public String[] getOccursInh() {
			return PglobalValueDclConcreteNoCL.occurs_inh;
		}
		@Override
		public String[] getChildTypes() {
			return childTypes;
		}
		@Override
		public Lazy[][] getChildInheritedAttributes() {
			return childInheritedAttributes;
		}
	}

	public RTTIManager.Prodleton<PglobalValueDclConcreteNoCL> getProdleton() {
		return prodleton;
	}

	public static final NodeFactory<NAGDcl> factory = new Factory();
	public static final class Factory extends common.NodeFactory<NAGDcl> {
		public Factory() {}
		@Override
		public final NAGDcl invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
			return new PglobalValueDclConcreteNoCL(children[0], children[1], children[2], children[3], children[4], children[5], children[6], annotations[0]);
		}
		@Override
		public final AppTypeRep getType() {
			// Curried production type: a seven-argument function type with the named parameter
			// location, applied in turn to the seven child types, then Location, then the AGDcl
			// result, giving nine applications in all.
			return new AppTypeRep( new AppTypeRep( new AppTypeRep( new AppTypeRep( new AppTypeRep( new AppTypeRep( new AppTypeRep( new AppTypeRep( new AppTypeRep( new FunctionTypeRep(7, new String[]{"location"}), new BaseTypeRep("silver:compiler:definition:core:Global_kwd")), new BaseTypeRep("silver:compiler:definition:core:Name")), new BaseTypeRep("silver:compiler:definition:core:ColonColon_t")), new BaseTypeRep("silver:compiler:definition:type:syntax:TypeExpr")), new BaseTypeRep("silver:compiler:definition:core:Equal_t")), new BaseTypeRep("silver:compiler:definition:core:Expr")), new BaseTypeRep("silver:compiler:definition:core:Semi_t")), new BaseTypeRep("silver:core:Location")), new BaseTypeRep("silver:compiler:definition:core:AGDcl"));
		}
		@Override
		public final String toString() {
			return "silver:compiler:definition:core:globalValueDclConcreteNoCL";
		}
	}

	/**
	 * Util.demand forces a possible thunk, and the result is written back into the field so later
	 * calls skip the forcing; a value of another type fails at the cast.
	 */
	public final TGlobal_kwd getChild__G_6() {
		final TGlobal_kwd undecned_globalKwd = (TGlobal_kwd) Util.demand(child_globalKwd);
		child_globalKwd = undecned_globalKwd;
		return undecned_globalKwd;
	}
	private Object child_globalKwd;

	/**
	 * Same force-and-cache pattern as the keyword getter, here for the Name child.
	 */
	public final NName getChild_id() {
		final NName undecned_id = (NName) Util.demand(child_id);
		child_id = undecned_id;
		return undecned_id;
	}
	private Object child_id;

	public final TColonColon_t getChild__G_4() {
		final TColonColon_t undecned_colonColon = (TColonColon_t) Util.demand(child_colonColon);
		child_colonColon = undecned_colonColon;
		return undecned_colonColon;
	}
	private Object child_colonColon;

	/**
	 * Same force-and-cache pattern, here for the TypeExpr child.
	 */
	public final NTypeExpr getChild_t() {
		final NTypeExpr undecned_t = (NTypeExpr) Util.demand(child_t);
		child_t = undecned_t;
		return undecned_t;
	}
	private Object child_t;

	public final TEqual_t getChild__G_2() {
		final TEqual_t undecned_equal = (TEqual_t) Util.demand(child_equal);
		child_equal = undecned_equal;
		return undecned_equal;
	}
	private Object child_equal;

	/**
	 * Same force-and-cache pattern, here for the Expr child.
	 */
	public final NExpr getChild_e() {
		final NExpr undecned_e = (NExpr) Util.demand(child_e);
		child_e = undecned_e;
		return undecned_e;
	}
	private Object child_e;

	public final TSemi_t getChild__G_0() {
		final TSemi_t undecned_semi = (TSemi_t) Util.demand(child_semi);
		child_semi = undecned_semi;
		return undecned_semi;
	}
	private Object child_semi;

	/**
	 * Children are stored exactly as given, thunks included, and nothing is forced here.
	 */
	public PglobalValueDclConcreteNoCL(final NOriginInfo origin, final Object child_globalKwd, final Object child_id, final Object child_colonColon, final Object child_t, final Object child_equal, final Object child_e, final Object child_semi, final Object anno_silver_core_location) {
		// Only the location annotation goes to the superclass, which keeps the annotation value.
		super(anno_silver_core_location);
		this.child_globalKwd = child_globalKwd;
		this.child_id = child_id;
		this.child_colonColon = child_colonColon;
		this.child_t = child_t;
		this.child_equal = child_equal;
		this.child_e = child_e;
		this.child_semi = child_semi;
	}
	/**
	 * Convenience form that passes null for the origin.
	 */
	public PglobalValueDclConcreteNoCL(final Object child_globalKwd, final Object child_id, final Object child_colonColon, final Object child_t, final Object child_equal, final Object child_e, final Object child_semi, final Object anno_silver_core_location) {
		this(null, child_globalKwd, child_id, child_colonColon, child_t, child_equal, child_e, child_semi, anno_silver_core_location);
	}

	@Override
	public Object getChild(final int i) {
		// Forces the child through its typed getter; an index outside 0 to 6 gives null rather
		// than an exception.
		switch (i) {
			case 0: return getChild__G_6();
			case 1: return getChild_id();
			case 2: return getChild__G_4();
			case 3: return getChild_t();
			case 4: return getChild__G_2();
			case 5: return getChild_e();
			case 6: return getChild__G_0();
			default: return null;
		}
	}
	@Override
	public Object getChildLazy(final int i) {
		// Returns the stored value without forcing it, so the result may still be a thunk, or the
		// forced value once a getter has run.
		switch (i) {
			case 0: return child_globalKwd;
			case 1: return child_id;
			case 2: return child_colonColon;
			case 3: return child_t;
			case 4: return child_equal;
			case 5: return child_e;
			case 6: return child_semi;
			default: return null;
		}
	}
	@Override
	public final int getNumberOfChildren() {
		return 7;
	}

	@Override
	public Lazy getSynthesized(final int index) {
		// Returns whatever equation is stored for that index, which is null when none was
		// registered.
		return synthesizedAttributes[index];
	}

	@Override
	public Lazy[] getLocalInheritedAttributes(final int index) {
		return localInheritedAttributes[index];
	}

	@Override
	public Lazy[] getChildInheritedAttributes(final int index) {
		return childInheritedAttributes[index];
	}

	@Override
	public boolean hasForward() {
		// Always true, so the runtime can obtain a forward tree from evalForward.
		return true;
	}

	// Forwards to the full declaration with an empty constraint list.
	@Override
	public Node evalForward(final DecoratedNode context) {
		// Terminal children 0, 2, 4 and 6 pass through as stored, while children 1, 3 and 5 are
		// taken decorated and undecorated lazily, so nothing is computed until the new production
		// demands it.
		return new PglobalValueDclConcrete(context.childAsIsLazy(0),
		Thunk.transformUndecorate(context.childDecoratedLazy(1)),
		context.childAsIsLazy(2),
		new Thunk(new Thunk.Evaluable<Object>() { public final Object eval()
		{
		// The empty constraint list still needs a location, and it gets this declaration's own
		// location, read from the result of Pnew applied to this node.
		return new PnilConstraint(new Thunk(new Thunk.Evaluable<Object>() { public final Object eval()
		{
		return ((Alocation)Util.uncheckedCast(Pnew.invoke(new OriginContext(context.undecorate(), null), context))).getAnno_silver_core_location();
		}})); }
		}),
		new Thunk(new Thunk.Evaluable<Object>() { public final Object eval()
		{
		// The constraint arrow has no source text here, so it is built with the literal "=>" and
		// the bogus location from PbogusLoc.
		return new TCtxArrow_t(new StringCatter("=>"), PbogusLoc.invoke(new OriginContext(context.undecorate(), null))); }
		}),
		Thunk.transformUndecorate(context.childDecoratedLazy(3)),
		context.childAsIsLazy(4),
		Thunk.transformUndecorate(context.childDecoratedLazy(5)),
		context.childAsIsLazy(6),
		new Thunk(new Thunk.Evaluable<Object>() { public final Object eval()
		{
		// The forward's own location is read the same way, so the forwarded declaration reports
		// the same location as this one.
		return ((Alocation)Util.uncheckedCast(Pnew.invoke(new OriginContext(context.undecorate(), null), context))).getAnno_silver_core_location();
		}})); }

	@Override
	public Lazy getForwardInheritedAttributes(final int index) {
		return forwardInheritedAttributes[index];
	}
	@Override
	public Lazy getLocal(final int index) {
		return localAttributes[index];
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
		return "silver:compiler:definition:core:globalValueDclConcreteNoCL";
	}
	@Override
	public final TypeRep getType() {
		// Forces each child and unifies its runtime type with the declared child type, stopping at
		// the first mismatch.
		try {
			if (!TypeRep.unify(
							new BaseTypeRep("silver:compiler:definition:core:Global_kwd"),
							Reflection.getType(getChild__G_6()))) {
				throw new SilverInternalError("Unification failed.");
			}
		} catch(SilverException e) {
			throw new TraceException("While constructing type of child '_G_6' of production 'silver:compiler:definition:core:globalValueDclConcreteNoCL'", e);
		}
		try {
			if (!TypeRep.unify(
							new BaseTypeRep("silver:compiler:definition:core:Name"),
							Reflection.getType(getChild_id()))) {
				throw new SilverInternalError("Unification failed.");
			}
		} catch(SilverException e) {
			throw new TraceException("While constructing type of child 'id' of production 'silver:compiler:definition:core:globalValueDclConcreteNoCL'", e);
		}
		try {
			if (!TypeRep.unify(
							new BaseTypeRep("silver:compiler:definition:core:ColonColon_t"),
							Reflection.getType(getChild__G_4()))) {
				throw new SilverInternalError("Unification failed.");
			}
		} catch(SilverException e) {
			throw new TraceException("While constructing type of child '_G_4' of production 'silver:compiler:definition:core:globalValueDclConcreteNoCL'", e);
		}
		try {
			if (!TypeRep.unify(
							new BaseTypeRep("silver:compiler:definition:type:syntax:TypeExpr"),
							Reflection.getType(getChild_t()))) {
				throw new SilverInternalError("Unification failed.");
			}
		} catch(SilverException e) {
			throw new TraceException("While constructing type of child 't' of production 'silver:compiler:definition:core:globalValueDclConcreteNoCL'", e);
		}
		try {
			if (!TypeRep.unify(
							new BaseTypeRep("silver:compiler:definition:core:Equal_t"),
							Reflection.getType(getChild__G_2()))) {
				throw new SilverInternalError("Unification failed.");
			}
		} catch(SilverException e) {
			throw new TraceException("While constructing type of child '_G_2' of production 'silver:compiler:definition:core:globalValueDclConcreteNoCL'", e);
		}
		try {
			if (!TypeRep.unify(
							new BaseTypeRep("silver:compiler:definition:core:Expr"),
							Reflection.getType(getChild_e()))) {
				throw new SilverInternalError("Unification failed.");
			}
		} catch(SilverException e) {
			throw new TraceException("While constructing type of child 'e' of production 'silver:compiler:definition:core:globalValueDclConcreteNoCL'", e);
		}
		try {
			if (!TypeRep.unify(
							new BaseTypeRep("silver:compiler:definition:core:Semi_t"),
							Reflection.getType(getChild__G_0()))) {
				throw new SilverInternalError("Unification failed.");
			}
		} catch(SilverException e) {
			throw new TraceException("While constructing type of child '_G_0' of production 'silver:compiler:definition:core:globalValueDclConcreteNoCL'", e);
		}
		// The production type itself takes no parameters, so once every child checks out the
		// result is the plain AGDcl type.
		return new BaseTypeRep("silver:compiler:definition:core:AGDcl");
	}

	static void initProductionAttributeDefinitions() {
		// The unparse equation concatenates "global ", the Name's unparse, " :: ", the TypeExpr's
		// unparse, " = ", the Expr's unparse and ";\n". For id x, type Integer and expression 1
		// this gives "global x :: Integer = 1;\n". Each append takes the rest of the string as a
		// Thunk, so a child's unparse is only demanded when the append forces that operand.
		synthesizedAttributes[Init.silver_langutil_unparse__ON__silver_compiler_definition_core_AGDcl] = new Lazy() { public final Object eval(final DecoratedNode context) {
			OriginContext originCtx = context.originCtx;
			return new Isilver_core_Semigroup_String().getMember_append().invoke(new OriginContext(context.undecorate(), null), new Object[] {new StringCatter("global "), 
			new Thunk(new Thunk.Evaluable<Object>() { public final Object eval()
			{
			return new Isilver_core_Semigroup_String().getMember_append().invoke(new OriginContext(context.undecorate(), null), new Object[] {context.childDecoratedSynthesizedLazy(1, Init.silver_langutil_unparse__ON__silver_compiler_definition_core_Name), 
			new Thunk(new Thunk.Evaluable<Object>() { public final Object eval()
			{
			return new Isilver_core_Semigroup_String().getMember_append().invoke(new OriginContext(context.undecorate(), null), new Object[] {new StringCatter(" :: "), 
			new Thunk(new Thunk.Evaluable<Object>() { public final Object eval()
			{
			return new Isilver_core_Semigroup_String().getMember_append().invoke(new OriginContext(context.undecorate(), null), new Object[] {context.childDecoratedSynthesizedLazy(3, silver.compiler.definition.type.syntax.Init.silver_langutil_unparse__ON__silver_compiler_definition_type_syntax_TypeExpr), 
			new Thunk(new Thunk.Evaluable<Object>() { public final Object eval()
			{
			return new Isilver_core_Semigroup_String().getMember_append().invoke(new OriginContext(context.undecorate(), null), new Object[] {new StringCatter(" = "), 
			new Thunk(new Thunk.Evaluable<Object>() { public final Object eval()
			{
			return new Isilver_core_Semigroup_String().getMember_append().invoke(new OriginContext(context.undecorate(), null), new Object[] {context.childDecoratedSynthesizedLazy(5, Init.silver_langutil_unparse__ON__silver_compiler_definition_core_Expr), 
			new StringCatter(";\n"),
			}, null); }
			}),
			}, null); }
			}),
			}, null); }
			}),
			}, null); }
			}),
			}, null); }
			}),
			}, null); }
		};
	}

}
