/*
 * Builds one node kind with four children (a grammar declaration, module statements, import
 * statements and a list of declarations) plus a location annotation. Children are stored as given
 * and are only demanded when a typed getter or getChild asks for them. The getter then caches the
 * result in the field. Attribute equations sit in static Lazy tables that all instances share.
 * initProductionAttributeDefinitions fills these tables, and the get methods look entries up in
 * them by key. The nested Prodleton checks and rebuilds a node from AST values, and Factory builds
 * one straight from arrays.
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
 * The root of one source file: its grammar declaration, module statements, imports and
 * declarations. Its errors are those of all four parts, in order; its definitions are those of its
 * declarations.
 */
public final class Proot extends NRoot {
	/**
	 * Child positions 0 to 3. These same numbers are used by getChild, getChildLazy,
	 * context.childDecorated and the childASTs array in reify, so reordering one means reordering
	 * all of them.
	 */
	public static final int i_gdcl = 0;
	public static final int i_ms = 1;
	public static final int i_ims = 2;
	public static final int i_ags = 3;
	/**
	 * Expected nonterminal names per child, in the same order as the index constants above;
	 * Prodleton.getChildTypes exposes this array.
	 */
	public static final String[] childTypes = {"silver:compiler:definition:core:GrammarDcl","silver:compiler:definition:core:ModuleStmts","silver:compiler:definition:core:ImportStmts","silver:compiler:definition:core:AGDcls"};
	/**
	 * Count of local attributes, taken from Init; occurs_local, localAttributes and the local
	 * tables below are all sized by it.
	 */
	public static final int num_local_attrs = Init.count_local__ON__silver_compiler_definition_core_root;
	public static final String[] occurs_local = new String[num_local_attrs];
	public static final Lazy[] forwardInheritedAttributes = new Lazy[num_inh_attrs];
	/**
	 * Indexed by the attribute keys in Init. Slots not set in initProductionAttributeDefinitions
	 * stay null, so getSynthesized returns null for them.
	 */
	public static final Lazy[] synthesizedAttributes = new Lazy[num_syn_attrs];
	/**
	 * One row per child. The static block sizes each row by that child's nonterminal's
	 * inherited-attribute count.
	 */
	public static final Lazy[][] childInheritedAttributes = new Lazy[4][];
	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
	public static final int[] childInhContextTypeVars = {-1,-1,-1,-1};
	public static final int[] localInhContextTypeVars = new int[num_local_attrs];
	/**
	 * Each child field holds whatever the constructor received. The matching getter replaces it
	 * with the demanded value, so later reads skip the demand.
	 */
	private Object child_gdcl;
	private Object child_ms;
	private Object child_ims;
	private Object child_ags;
	
	static {
		// Row sizes differ per child, e.g. row 0 has NGrammarDcl.num_inh_attrs slots and row 3 has
		// NAGDcls.num_inh_attrs slots.
		childInheritedAttributes[0] = new Lazy[silver.compiler.definition.core.NGrammarDcl.num_inh_attrs];
		childInheritedAttributes[1] = new Lazy[silver.compiler.definition.core.NModuleStmts.num_inh_attrs];
		childInheritedAttributes[2] = new Lazy[silver.compiler.definition.core.NImportStmts.num_inh_attrs];
		childInheritedAttributes[3] = new Lazy[silver.compiler.definition.core.NAGDcls.num_inh_attrs];
	}
	/**
	 * The location goes to the superclass constructor. The children are stored without being
	 * demanded, so building the node evaluates none of them.
	 */
	public Proot(final NOriginInfo origin, Object c_gdcl, Object c_ms, Object c_ims, Object c_ags, Object a_silver_core_location) {
		super(a_silver_core_location);
		this.child_gdcl = c_gdcl;
		this.child_ms = c_ms;
		this.child_ims = c_ims;
		this.child_ags = c_ags;
	}
	/**
	 * Same as the main constructor with a null origin.
	 */
	public Proot(Object c_gdcl, Object c_ms, Object c_ims, Object c_ags, Object a_silver_core_location) { this((NOriginInfo)null, c_gdcl, c_ms, c_ims, c_ags, a_silver_core_location); }
	/**
	 * Demands the stored value, casts it, and writes it back so later calls return the same
	 * object. A value that is not an NGrammarDcl fails at the cast with ClassCastException.
	 */
	public final silver.compiler.definition.core.NGrammarDcl getChild_gdcl() {
		silver.compiler.definition.core.NGrammarDcl result = (silver.compiler.definition.core.NGrammarDcl)Util.demand(child_gdcl);
		child_gdcl = result;
		return result;
	}
	public final silver.compiler.definition.core.NModuleStmts getChild_ms() {
		silver.compiler.definition.core.NModuleStmts result = (silver.compiler.definition.core.NModuleStmts)Util.demand(child_ms);
		child_ms = result;
		return result;
	}
	public final silver.compiler.definition.core.NImportStmts getChild_ims() {
		silver.compiler.definition.core.NImportStmts result = (silver.compiler.definition.core.NImportStmts)Util.demand(child_ims);
		child_ims = result;
		return result;
	}
	public final silver.compiler.definition.core.NAGDcls getChild_ags() {
		silver.compiler.definition.core.NAGDcls result = (silver.compiler.definition.core.NAGDcls)Util.demand(child_ags);
		child_ags = result;
		return result;
	}
	/**
	 * Forces the requested child through its getter. An index outside 0 to 3 yields null rather
	 * than an exception.
	 */
	public Object getChild(final int index) {
		switch(index) {
			case 0: return this.getChild_gdcl();
			case 1: return this.getChild_ms();
			case 2: return this.getChild_ims();
			case 3: return this.getChild_ags();
			default: return null;
		}
	}
	/**
	 * Returns the stored field without demanding it. The result may be undemanded or already
	 * forced, depending on whether the typed getter has run.
	 */
	public Object getChildLazy(final int index) {
		switch(index) {
			case 0: return this.child_gdcl;
			case 1: return this.child_ms;
			case 2: return this.child_ims;
			case 3: return this.child_ags;
			default: return null;
		}
	}
	public final int getNumberOfChildren() {
		return 4;
	}
	/**
	 * Returns the shared equation for key i, or null when this production defines none for that
	 * key.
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
	 * This production never forwards, so evalForward below only throws and the forward tables are
	 * looked up directly.
	 */
	public boolean hasForward() {
		return false;
	}
	public Node evalForward(final DecoratedNode context) {
		throw new SilverInternalError("Production silver:compiler:definition:core:root erroneously claimed to forward");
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
		return "silver:compiler:definition:core:root";
	}
	/**
	 * Forces each child in the order gdcl, ms, ims, ags and unifies its runtime type with the
	 * expected base type. Any SilverException thrown while doing so is rethrown as a
	 * TraceException that names the child. The result type has no type variables, so it is Root
	 * whatever the children are.
	 */
	public final TypeRep getType() {
		try {
			if(!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:GrammarDcl"), Reflection.getType(this.getChild_gdcl())))
				throw new SilverInternalError("Unification failed.");
		} catch (SilverException e) {
			throw new TraceException("While constructing type of child 'gdcl' of production 'silver:compiler:definition:core:root'", e);
		}
		try {
			if(!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:ModuleStmts"), Reflection.getType(this.getChild_ms())))
				throw new SilverInternalError("Unification failed.");
		} catch (SilverException e) {
			throw new TraceException("While constructing type of child 'ms' of production 'silver:compiler:definition:core:root'", e);
		}
		try {
			if(!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:ImportStmts"), Reflection.getType(this.getChild_ims())))
				throw new SilverInternalError("Unification failed.");
		} catch (SilverException e) {
			throw new TraceException("While constructing type of child 'ims' of production 'silver:compiler:definition:core:root'", e);
		}
		try {
			if(!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:AGDcls"), Reflection.getType(this.getChild_ags())))
				throw new SilverInternalError("Unification failed.");
		} catch (SilverException e) {
			throw new TraceException("While constructing type of child 'ags' of production 'silver:compiler:definition:core:root'", e);
		}
		return new BaseTypeRep("silver:compiler:definition:core:Root");
	}
	/**
	 * Fills the static equation tables shared by every instance. Until it runs, the keys below
	 * have no equation.
	 */
	static void initProductionAttributeDefinitions() {
		// unparse joins the four children's unparses with a newline between each. For example,
		// "grammar a;", "" (no module statements), "import b;" and "x" give "grammar a;\n\nimport
		// b;\nx". An empty middle part still contributes its newline, which leaves a blank line.
		synthesizedAttributes[silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_Root] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				return new StringCatter((StringCatter)context.childDecorated(0).synthesized(silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_GrammarDcl), new StringCatter(new StringCatter("\n"), new StringCatter((StringCatter)context.childDecorated(1).synthesized(silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_ModuleStmts), new StringCatter(new StringCatter("\n"), new StringCatter((StringCatter)context.childDecorated(2).synthesized(silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_ImportStmts), new StringCatter(new StringCatter("\n"), (StringCatter)context.childDecorated(3).synthesized(silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_AGDcls)))))));
			}
		};
		// errors is a collection attribute. A new CAerrors is created only if the slot is empty,
		// so an object already placed there keeps its state and just receives a base from setBase.
		if (synthesizedAttributes[silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_Root] == null) { ((Object[])synthesizedAttributes)[silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_Root] = new silver.langutil.CAerrors(silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_Root); }
		((CollectionAttribute) synthesizedAttributes[silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_Root]).setBase(new Lazy() {
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				// Right-nested appends keep child order: gdcl errors first, then ms, ims, and ags
				// last.
				return common.AppendCell.append((ConsCell)context.childDecorated(0).synthesized(silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_GrammarDcl), (ConsCell)common.AppendCell.append((ConsCell)context.childDecorated(1).synthesized(silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_ModuleStmts), (ConsCell)common.AppendCell.append((ConsCell)context.childDecorated(2).synthesized(silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_ImportStmts), (ConsCell)context.childDecorated(3).synthesized(silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_AGDcls))));
			}
		});
		// defs takes its base only from the declarations child (index 3). The grammar declaration,
		// module and import children add nothing to this base.
		if (synthesizedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_env_defs__ON__silver_compiler_definition_core_Root] == null) { ((Object[])synthesizedAttributes)[silver.compiler.definition.core.Init.silver_compiler_definition_env_defs__ON__silver_compiler_definition_core_Root] = new silver.compiler.definition.env.CAdefs(silver.compiler.definition.core.Init.silver_compiler_definition_env_defs__ON__silver_compiler_definition_core_Root); }
		((CollectionAttribute) synthesizedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_env_defs__ON__silver_compiler_definition_core_Root]).setBase(new Lazy() {
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				return context.childDecorated(3).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_env_defs__ON__silver_compiler_definition_core_AGDcls);
			}
		});
		// occursDefs follows the same pattern as defs: a collection object is created only if
		// absent, and its base comes from child 3 alone.
		if (synthesizedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_env_occursDefs__ON__silver_compiler_definition_core_Root] == null) { ((Object[])synthesizedAttributes)[silver.compiler.definition.core.Init.silver_compiler_definition_env_occursDefs__ON__silver_compiler_definition_core_Root] = new silver.compiler.definition.env.CAoccursDefs(silver.compiler.definition.core.Init.silver_compiler_definition_env_occursDefs__ON__silver_compiler_definition_core_Root); }
		((CollectionAttribute) synthesizedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_env_occursDefs__ON__silver_compiler_definition_core_Root]).setBase(new Lazy() {
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				return context.childDecorated(3).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_env_occursDefs__ON__silver_compiler_definition_core_AGDcls);
			}
		});
	}
	
	/**
	 * Runtime descriptor for this production, used to rebuild nodes from AST values and to report
	 * its shape.
	 */
	public static final class Prodleton extends RTTIManager.Prodleton<Proot> {
		/**
		 * Checks, in order: the requested type unifies with Root; there are exactly 4 child ASTs;
		 * the annotation names are exactly silver:core:location. It then reifies each child with
		 * its expected type. For example, 3 child ASTs fail with "expected 4 child(ren), but got
		 * 3." before any child is reified.
		 */
		public Proot reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
			// Checked only when Java assertions are enabled; otherwise unequal arrays go on to the
			// indexing below.
			assert(annotationNames.length == annotationASTs.length);
			TypeRep givenType = new BaseTypeRep("silver:compiler:definition:core:Root");
			if(!TypeRep.unify(resultType, givenType))
				throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:definition:core:root AST.");
			if (childASTs.length != 4)
				throw new SilverError("Production silver:compiler:definition:core:root expected 4 child(ren), but got " + childASTs.length + ".");
			String[] expectedAnnotationNames = {"silver:core:location"};
			// Arrays.equals needs the same length and order, so both a missing location and any
			// extra annotation are rejected.
			if (!Arrays.equals(annotationNames, expectedAnnotationNames))
				throw new SilverError("Production silver:compiler:definition:core:root expected "+Util.namesToString(expectedAnnotationNames,"no")+" annotation(s), but got "+Util.namesToString(annotationNames,"none")+".");
			Object c_gdcl = null;
			try {
				c_gdcl = (Object)Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:GrammarDcl"), childASTs[0]);
			} catch(SilverException e) {
				// The wrapper records the production, the child name, the child count 4 and the
				// position 0, so a failure deep inside a subtree can be traced to this slot.
				throw new ChildReifyTraceException("silver:compiler:definition:core:root", "gdcl", 4, 0, e);
			}
			Object c_ms = null;
			try {
				c_ms = (Object)Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:ModuleStmts"), childASTs[1]);
			} catch(SilverException e) {
				throw new ChildReifyTraceException("silver:compiler:definition:core:root", "ms", 4, 1, e);
			}
			Object c_ims = null;
			try {
				c_ims = (Object)Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:ImportStmts"), childASTs[2]);
			} catch(SilverException e) {
				throw new ChildReifyTraceException("silver:compiler:definition:core:root", "ims", 4, 2, e);
			}
			Object c_ags = null;
			try {
				c_ags = (Object)Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:AGDcls"), childASTs[3]);
			} catch(SilverException e) {
				throw new ChildReifyTraceException("silver:compiler:definition:core:root", "ags", 4, 3, e);
			}
			Object a_silver_core_location = null;
			try {
				// Index 0 relies on the name check having fixed annotationNames to a single entry,
				// and on annotationASTs having the same length.
				a_silver_core_location = (Object)Reflection.reify(rules, new BaseTypeRep("silver:core:Location"), annotationASTs[0]);
			} catch(SilverException e) {
				throw new AnnotationReifyTraceException("silver:compiler:definition:core:root", "silver:core:location", e);
			}
			return new Proot(c_gdcl, c_ms, c_ims, c_ags, a_silver_core_location);
		}
		/**
		 * Builds without any type or count checks. counter is 0 both times, so children come from
		 * positions 0 to 3 and the location from annos[0].
		 */
		public Proot constructDirect(final Object[] children, final Object[] annos) {
			int counter = 0;
			Object c_gdcl = (Object)children[0+counter];
			Object c_ms = (Object)children[1+counter];
			Object c_ims = (Object)children[2+counter];
			Object c_ags = (Object)children[3+counter];
			counter = 0;
			Object a_silver_core_location = (Object)annos[0+counter];
			return new Proot(c_gdcl, c_ms, c_ims, c_ags, a_silver_core_location);
		}
		public String getName() { return "silver:compiler:definition:core:root"; }
		
		public RTTIManager.Nonterminalton<NRoot> getNonterminalton() { return NRoot.nonterminalton; }
		public String getTypeUnparse() { return "top::Root ::= gdcl::GrammarDcl ms::ModuleStmts ims::ImportStmts ags::AGDcls ";}
		public int getChildCount() { return 4; }
		public int getAnnoCount() { return 1; }
		public String[] getOccursInh() {return occurs_inh;}
		public String[] getChildTypes() { return childTypes; }
		public Lazy[][] getChildInheritedAttributes() { return childInheritedAttributes; } }
	/**
	 * Single descriptor shared by all instances and returned by getProdleton.
	 */
	public static final RTTIManager.Prodleton<Proot> prodleton = new Prodleton();
	public RTTIManager.Prodleton<Proot> getProdleton() { return prodleton; }
	public static final NodeFactory<NRoot> factory = new Factory();
	public static final class Factory extends NodeFactory<NRoot> {
		/**
		 * Takes children in child-index order and the location from annotations[0], with no
		 * checking of types or array lengths.
		 */
		public final NRoot invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
			return new Proot(children[0], children[1], children[2], children[3], annotations[0]);
		}
		public final AppTypeRep getType() {
			// Curried function type: FunctionTypeRep(4, {"location"}) is applied to the four child
			// types, then to Location for the annotation, then to the result Root.
			return new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(4, new String[]{"location"}), new BaseTypeRep("silver:compiler:definition:core:GrammarDcl")), new BaseTypeRep("silver:compiler:definition:core:ModuleStmts")), new BaseTypeRep("silver:compiler:definition:core:ImportStmts")), new BaseTypeRep("silver:compiler:definition:core:AGDcls")), new BaseTypeRep("silver:core:Location")), new BaseTypeRep("silver:compiler:definition:core:Root"));
		}
		public final String toString() {
			return "silver:compiler:definition:core:root";
		}
	}
}
