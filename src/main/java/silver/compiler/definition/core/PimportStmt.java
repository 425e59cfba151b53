/*
 * Represents one parsed import statement as a tree node with three children (the import keyword
 * token, a module expression, and the semicolon token) plus a location annotation that is handed
 * to the superclass. Children are kept as possibly-unevaluated objects, and the typed getters
 * force them on first use and store the result back. initProductionAttributeDefinitions puts this
 * production's equations into static tables shared by every instance: unparse renders the
 * statement and errors starts from the module expression's errors. The nested Prodleton rebuilds a
 * node from an AST after checking it, and Factory builds one from positional arrays.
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
 * An import of another grammar.
 */
public final class PimportStmt extends NImportStmt {
	/**
	 * Child positions used by getChild, getChildLazy, the reify error traces and the arrays read
	 * by constructDirect and Factory.
	 */
	public static final int i__G_0 = 0;
	public static final int i_m = 1;
	public static final int i__G_2 = 2;
	/**
	 * Only position 1 names a nonterminal type; the two token positions hold null here.
	 */
	public static final String[] childTypes = {null,"silver:compiler:definition:core:ModuleExpr",null};
	public static final int num_local_attrs = Init.count_local__ON__silver_compiler_definition_core_importStmt;
	public static final String[] occurs_local = new String[num_local_attrs];
	public static final Lazy[] forwardInheritedAttributes = new Lazy[num_inh_attrs];
	public static final Lazy[] synthesizedAttributes = new Lazy[num_syn_attrs];
	/**
	 * One row per child, but only row 1 (the module expression) is allocated, in the static block
	 * below, so getChildInheritedAttributes(0) or (2) returns null.
	 */
	public static final Lazy[][] childInheritedAttributes = new Lazy[3][];
	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
	/**
	 * One entry per child, each -1.
	 */
	public static final int[] childInhContextTypeVars = {-1,-1,-1};
	public static final int[] localInhContextTypeVars = new int[num_local_attrs];
	/**
	 * Each child field holds either a plain value or a thunk until its getter forces it; after
	 * that it holds the forced value.
	 */
	private Object child__G_0;
	private Object child_m;
	private Object child__G_2;
	
	static {
		// The row is sized by the number of inherited attributes on ModuleExpr, so it can hold one
		// equation slot for each of them.
		childInheritedAttributes[1] = new Lazy[silver.compiler.definition.core.NModuleExpr.num_inh_attrs];
	}
	/**
	 * The origin argument is accepted but not stored; only the three children and the location are
	 * kept.
	 */
	public PimportStmt(final NOriginInfo origin, Object c__G_0, Object c_m, Object c__G_2, Object a_silver_core_location) {
		super(a_silver_core_location);
		this.child__G_0 = c__G_0;
		this.child_m = c_m;
		this.child__G_2 = c__G_2;
	}
	public PimportStmt(Object c__G_0, Object c_m, Object c__G_2, Object a_silver_core_location) { this((NOriginInfo)null, c__G_0, c_m, c__G_2, a_silver_core_location); }
	public final silver.compiler.definition.core.TImport_kwd getChild__G_0() {
		// Util.demand evaluates a thunk if there is one. Writing the result back means later calls
		// skip evaluation, and getChildLazy then returns the evaluated value.
		silver.compiler.definition.core.TImport_kwd result = (silver.compiler.definition.core.TImport_kwd)Util.demand(child__G_0);
		child__G_0 = result;
		return result;
	}
	public final silver.compiler.definition.core.NModuleExpr getChild_m() {
		silver.compiler.definition.core.NModuleExpr result = (silver.compiler.definition.core.NModuleExpr)Util.demand(child_m);
		child_m = result;
		return result;
	}
	public final silver.compiler.definition.core.TSemi_t getChild__G_2() {
		silver.compiler.definition.core.TSemi_t result = (silver.compiler.definition.core.TSemi_t)Util.demand(child__G_2);
		child__G_2 = result;
		return result;
	}
	/**
	 * Indices outside 0..2 return null rather than throwing.
	 */
	public Object getChild(final int index) {
		switch(index) {
			case 0: return this.getChild__G_0();
			case 1: return this.getChild_m();
			case 2: return this.getChild__G_2();
			default: return null;
		}
	}
	/**
	 * Returns the stored object as it is, which may still be an unevaluated thunk if the typed
	 * getter has not run yet.
	 */
	public Object getChildLazy(final int index) {
		switch(index) {
			case 0: return this.child__G_0;
			case 1: return this.child_m;
			case 2: return this.child__G_2;
			default: return null;
		}
	}
	public final int getNumberOfChildren() {
		return 3;
	}
	public Lazy getSynthesized(final int i) {
		return synthesizedAttributes[i];
	}
	public Lazy[] getLocalInheritedAttributes(final int key) {
		return localInheritedAttributes[key];
	}
	public Lazy[] getChildInheritedAttributes(final int key) {
		return childInheritedAttributes[key];
	}
	public boolean hasForward() {
		return false;
	}
	/**
	 * Unreachable in normal use because hasForward returns false; reaching it means a caller
	 * ignored that answer.
	 */
	public Node evalForward(final DecoratedNode context) {
		throw new SilverInternalError("Production silver:compiler:definition:core:importStmt erroneously claimed to forward");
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
		return "silver:compiler:definition:core:importStmt";
	}
	/**
	 * Forces all three children and unifies each one's runtime type with its declared type. A
	 * SilverException raised during a check is rethrown as a TraceException that names the child,
	 * so a bad token or module expression is reported by position. Only after all three pass does
	 * it return the fixed ImportStmt type.
	 */
	public final TypeRep getType() {
		try {
			if(!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:Import_kwd"), Reflection.getType(this.getChild__G_0())))
				throw new SilverInternalError("Unification failed.");
		} catch (SilverException e) {
			throw new TraceException("While constructing type of child '_G_0' of production 'silver:compiler:definition:core:importStmt'", e);
		}
		try {
			if(!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:ModuleExpr"), Reflection.getType(this.getChild_m())))
				throw new SilverInternalError("Unification failed.");
		} catch (SilverException e) {
			throw new TraceException("While constructing type of child 'm' of production 'silver:compiler:definition:core:importStmt'", e);
		}
		try {
			if(!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:Semi_t"), Reflection.getType(this.getChild__G_2())))
				throw new SilverInternalError("Unification failed.");
		} catch (SilverException e) {
			throw new TraceException("While constructing type of child '_G_2' of production 'silver:compiler:definition:core:importStmt'", e);
		}
		return new BaseTypeRep("silver:compiler:definition:core:ImportStmt");
	}
	static void initProductionAttributeDefinitions() {
		// The unparse is "import " joined to the module expression's unparse followed by ";". For
		// example, a module unparse of a:b gives "import a:b;".
		synthesizedAttributes[silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_ImportStmt] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				return new StringCatter(new StringCatter("import "), new StringCatter((StringCatter)context.childDecorated(1).synthesized(silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_ModuleExpr), new StringCatter(";")));
			}
		};
		// The collection object is created only when the slot is still empty, so an errors
		// collection already placed there is reused rather than replaced.
		if (synthesizedAttributes[silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_ImportStmt] == null) { ((Object[])synthesizedAttributes)[silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_ImportStmt] = new silver.langutil.CAerrors(silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_ImportStmt); }
		((CollectionAttribute) synthesizedAttributes[silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_ImportStmt]).setBase(new Lazy() {
			// The base value of the errors collection is exactly the module expression's errors;
			// the import itself adds none here.
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				return context.childDecorated(1).synthesized(silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_ModuleExpr);
			}
		});
	}
	
	public static final class Prodleton extends RTTIManager.Prodleton<PimportStmt> {
		/**
		 * Checks run in a fixed order: the requested result type must unify with ImportStmt, there
		 * must be exactly 3 child ASTs, and the annotation names must equal
		 * ["silver:core:location"] in both length and order. Each child is then reified against
		 * its declared type, and any failure is wrapped with the child's name, the child count and
		 * its index.
		 */
		public PimportStmt reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
			// Plain Java assert, so it is checked only when assertions are enabled.
			assert(annotationNames.length == annotationASTs.length);
			TypeRep givenType = new BaseTypeRep("silver:compiler:definition:core:ImportStmt");
			if(!TypeRep.unify(resultType, givenType))
				throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:definition:core:importStmt AST.");
			if (childASTs.length != 3)
				throw new SilverError("Production silver:compiler:definition:core:importStmt expected 3 child(ren), but got " + childASTs.length + ".");
			String[] expectedAnnotationNames = {"silver:core:location"};
			if (!Arrays.equals(annotationNames, expectedAnnotationNames))
				throw new SilverError("Production silver:compiler:definition:core:importStmt expected "+Util.namesToString(expectedAnnotationNames,"no")+" annotation(s), but got "+Util.namesToString(annotationNames,"none")+".");
			Object c__G_0 = null;
			try {
				c__G_0 = (Object)Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:Import_kwd"), childASTs[0]);
			} catch(SilverException e) {
				throw new ChildReifyTraceException("silver:compiler:definition:core:importStmt", "_G_0", 3, 0, e);
			}
			Object c_m = null;
			try {
				c_m = (Object)Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:ModuleExpr"), childASTs[1]);
			} catch(SilverException e) {
				throw new ChildReifyTraceException("silver:compiler:definition:core:importStmt", "m", 3, 1, e);
			}
			Object c__G_2 = null;
			try {
				c__G_2 = (Object)Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:Semi_t"), childASTs[2]);
			} catch(SilverException e) {
				throw new ChildReifyTraceException("silver:compiler:definition:core:importStmt", "_G_2", 3, 2, e);
			}
			Object a_silver_core_location = null;
			try {
				// The single annotation is reified as a Location; it is read from index 0 because
				// the name check above guarantees exactly one.
				a_silver_core_location = (Object)Reflection.reify(rules, new BaseTypeRep("silver:core:Location"), annotationASTs[0]);
			} catch(SilverException e) {
				throw new AnnotationReifyTraceException("silver:compiler:definition:core:importStmt", "silver:core:location", e);
			}
			return new PimportStmt(c__G_0, c_m, c__G_2, a_silver_core_location);
		}
		/**
		 * Performs no type or count checks. It reads children[0..2] and annos[0], so shorter
		 * arrays throw ArrayIndexOutOfBoundsException. counter stays 0, so the offsets are just
		 * the positions.
		 */
		public PimportStmt constructDirect(final Object[] children, final Object[] annos) {
			int counter = 0;
			Object c__G_0 = (Object)children[0+counter];
			Object c_m = (Object)children[1+counter];
			Object c__G_2 = (Object)children[2+counter];
			counter = 0;
			Object a_silver_core_location = (Object)annos[0+counter];
			return new PimportStmt(c__G_0, c_m, c__G_2, a_silver_core_location);
		}
		public String getName() { return "silver:compiler:definition:core:importStmt"; }
		
		public RTTIManager.Nonterminalton<NImportStmt> getNonterminalton() { return NImportStmt.nonterminalton; }
		/**
		 * Human-readable signature of this production, with the two tokens shown as literals.
		 */
		public String getTypeUnparse() { return "top::ImportStmt ::= 'import' m::ModuleExpr ';' ";}
		public int getChildCount() { return 3; }
		public int getAnnoCount() { return 1; }
		public String[] getOccursInh() {return occurs_inh;}
		public String[] getChildTypes() { return childTypes; }
		public Lazy[][] getChildInheritedAttributes() { return childInheritedAttributes; } }
	public static final RTTIManager.Prodleton<PimportStmt> prodleton = new Prodleton();
	public RTTIManager.Prodleton<PimportStmt> getProdleton() { return prodleton; }
	public static final NodeFactory<NImportStmt> factory = new Factory();
	public static final class Factory extends NodeFactory<NImportStmt> {
		/**
		 * Maps array positions straight to constructor arguments, with children 0 to 2 in order
		 * and annotation 0 as location, without any type check.
		 */
		public final NImportStmt invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
			return new PimportStmt(children[0], children[1], children[2], annotations[0]);
		}
		public final AppTypeRep getType() {
			// Curried type: a function of 3 positional arguments with one named annotation,
			// applied in turn to Import_kwd, ModuleExpr, Semi_t and Location, with ImportStmt as
			// the result.
			return new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(3, new String[]{"location"}), new BaseTypeRep("silver:compiler:definition:core:Import_kwd")), new BaseTypeRep("silver:compiler:definition:core:ModuleExpr")), new BaseTypeRep("silver:compiler:definition:core:Semi_t")), new BaseTypeRep("silver:core:Location")), new BaseTypeRep("silver:compiler:definition:core:ImportStmt"));
		}
		public final String toString() {
			return "silver:compiler:definition:core:importStmt";
		}
	}
}
