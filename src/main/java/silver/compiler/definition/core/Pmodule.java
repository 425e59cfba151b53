/*
 * Computes, for one module statement, its errors and the two lists of environment definitions it
 * contributes. Each of the three synthesized attributes set up in
 * initProductionAttributeDefinitions looks up every name in the need list (child 1) in the
 * compiledGrammars map (child 3) through treemap lookup. errors collects the names with no match,
 * while defs and occursDefs gather the matching RootSpecs' defs and occursDefs in need-list order.
 * defs also passes each def through filter with the only, hiding and with lists (children 6 to 8);
 * occursDefs is passed on unfiltered. The rest is runtime support: lazy child storage, type
 * checking of children, reification from an AST and the factory.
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
 * The declarations a module statement brings in: those of the needed grammars, found among the
 * compiled grammars. A needed grammar that is not compiled is an error at the given location. Its
 * declarations pass the only, hiding and with children (the prefix is carried as it is).
 */
public final class Pmodule extends NModule {
	/**
	 * Child positions shared by getChild, getChildLazy, the reify and constructDirect code, and
	 * the childAsIs calls in the attribute definitions. Those calls use 0, 1, 3, 6, 7 and 8 as
	 * literal numbers, so any reordering must change them too.
	 */
	public static final int i_l = 0;
	public static final int i_need = 1;
	public static final int i_seen = 2;
	public static final int i_compiledGrammars = 3;
	public static final int i_grammarDependencies = 4;
	public static final int i_asPrepend = 5;
	public static final int i_onlyFilter = 6;
	public static final int i_hidingFilter = 7;
	public static final int i_withRenames = 8;
	/**
	 * Only child 0 has a recorded type name; the other eight entries are null.
	 */
	public static final String[] childTypes = {"silver:core:Location",null,null,null,null,null,null,null,null};
	/**
	 * Init supplies the local attribute count, which sizes every local-attribute array below.
	 */
	public static final int num_local_attrs = Init.count_local__ON__silver_compiler_definition_core_module;
	public static final String[] occurs_local = new String[num_local_attrs];
	public static final Lazy[] forwardInheritedAttributes = new Lazy[num_inh_attrs];
	/**
	 * initProductionAttributeDefinitions fills this array at Init's indices for errors, defs and
	 * occursDefs; any other slot stays null.
	 */
	public static final Lazy[] synthesizedAttributes = new Lazy[num_syn_attrs];
	/**
	 * All nine entries stay null, so no child receives inherited-attribute slots from this
	 * production.
	 */
	public static final Lazy[][] childInheritedAttributes = new Lazy[9][];
	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
	public static final int[] childInhContextTypeVars = {-1,-1,-1,-1,-1,-1,-1,-1,-1};
	public static final int[] localInhContextTypeVars = new int[num_local_attrs];
	/**
	 * Each field holds the passed object, a thunk or a value, until its getter forces it and
	 * stores the result.
	 */
	private Object child_l;
	private Object child_need;
	private Object child_seen;
	private Object child_compiledGrammars;
	private Object child_grammarDependencies;
	private Object child_asPrepend;
	private Object child_onlyFilter;
	private Object child_hidingFilter;
	private Object child_withRenames;
	/**
	 * The constructor stores every child as given and forces none of them.
	 */
	public Pmodule(final NOriginInfo origin, Object c_l, Object c_need, Object c_seen, Object c_compiledGrammars, Object c_grammarDependencies, Object c_asPrepend, Object c_onlyFilter, Object c_hidingFilter, Object c_withRenames) {
		super();
		this.child_l = c_l;
		this.child_need = c_need;
		this.child_seen = c_seen;
		this.child_compiledGrammars = c_compiledGrammars;
		this.child_grammarDependencies = c_grammarDependencies;
		this.child_asPrepend = c_asPrepend;
		this.child_onlyFilter = c_onlyFilter;
		this.child_hidingFilter = c_hidingFilter;
		this.child_withRenames = c_withRenames;
	}
	/**
	 * This constructor passes a null origin and the same nine children to the first constructor.
	 */
	public Pmodule(Object c_l, Object c_need, Object c_seen, Object c_compiledGrammars, Object c_grammarDependencies, Object c_asPrepend, Object c_onlyFilter, Object c_hidingFilter, Object c_withRenames) { this((NOriginInfo)null, c_l, c_need, c_seen, c_compiledGrammars, c_grammarDependencies, c_asPrepend, c_onlyFilter, c_hidingFilter, c_withRenames); }
	public final silver.core.NLocation getChild_l() {
		silver.core.NLocation result = (silver.core.NLocation)Util.demand(child_l);
		child_l = result;
		return result;
	}
	/**
	 * Demands the need list once and caches it; each getter here follows the same pattern, with a
	 * cast to the declared child type.
	 */
	public final common.ConsCell getChild_need() {
		common.ConsCell result = (common.ConsCell)Util.demand(child_need);
		child_need = result;
		return result;
	}
	public final common.ConsCell getChild_seen() {
		common.ConsCell result = (common.ConsCell)Util.demand(child_seen);
		child_seen = result;
		return result;
	}
	/**
	 * compiledGrammars has the type variable a, so it is kept as a plain Object with no cast
	 * beyond Object.
	 */
	public final Object getChild_compiledGrammars() {
		Object result = (Object)Util.demand(child_compiledGrammars);
		child_compiledGrammars = result;
		return result;
	}
	public final common.ConsCell getChild_grammarDependencies() {
		common.ConsCell result = (common.ConsCell)Util.demand(child_grammarDependencies);
		child_grammarDependencies = result;
		return result;
	}
	public final common.StringCatter getChild_asPrepend() {
		common.StringCatter result = (common.StringCatter)Util.demand(child_asPrepend);
		child_asPrepend = result;
		return result;
	}
	public final common.ConsCell getChild_onlyFilter() {
		common.ConsCell result = (common.ConsCell)Util.demand(child_onlyFilter);
		child_onlyFilter = result;
		return result;
	}
	public final common.ConsCell getChild_hidingFilter() {
		common.ConsCell result = (common.ConsCell)Util.demand(child_hidingFilter);
		child_hidingFilter = result;
		return result;
	}
	public final common.ConsCell getChild_withRenames() {
		common.ConsCell result = (common.ConsCell)Util.demand(child_withRenames);
		child_withRenames = result;
		return result;
	}
	/**
	 * Forced children by position 0 to 8; any other index gives null.
	 */
	public Object getChild(final int index) {
		switch(index) {
			case 0: return this.getChild_l();
			case 1: return this.getChild_need();
			case 2: return this.getChild_seen();
			case 3: return this.getChild_compiledGrammars();
			case 4: return this.getChild_grammarDependencies();
			case 5: return this.getChild_asPrepend();
			case 6: return this.getChild_onlyFilter();
			case 7: return this.getChild_hidingFilter();
			case 8: return this.getChild_withRenames();
			default: return null;
		}
	}
	/**
	 * The stored children without forcing, as the attribute code reads them through childAsIsLazy.
	 */
	public Object getChildLazy(final int index) {
		switch(index) {
			case 0: return this.child_l;
			case 1: return this.child_need;
			case 2: return this.child_seen;
			case 3: return this.child_compiledGrammars;
			case 4: return this.child_grammarDependencies;
			case 5: return this.child_asPrepend;
			case 6: return this.child_onlyFilter;
			case 7: return this.child_hidingFilter;
			case 8: return this.child_withRenames;
			default: return null;
		}
	}
	public final int getNumberOfChildren() {
		return 9;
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
	/**
	 * This production does not forward, so evalForward throws SilverInternalError if it is ever
	 * called.
	 */
	public boolean hasForward() {
		return false;
	}
	public Node evalForward(final DecoratedNode context) {
		throw new SilverInternalError("Production silver:compiler:definition:core:module erroneously claimed to forward");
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
		return "silver:compiler:definition:core:module";
	}
	/**
	 * Forces each child and unifies its runtime type with the declared one, and each failure is
	 * wrapped with the child's name. compiledGrammars is only matched against a fresh type
	 * variable, and withRenames only has to be a list.
	 */
	public final TypeRep getType() {
		try {
			if(!TypeRep.unify(new BaseTypeRep("silver:core:Location"), Reflection.getType(this.getChild_l())))
				throw new SilverInternalError("Unification failed.");
		} catch (SilverException e) {
			throw new TraceException("While constructing type of child 'l' of production 'silver:compiler:definition:core:module'", e);
		}
		try {
			if(!TypeRep.unify(new AppTypeRep(new BaseTypeRep("[]"), new BaseTypeRep("String")), Reflection.getType(this.getChild_need())))
				throw new SilverInternalError("Unification failed.");
		} catch (SilverException e) {
			throw new TraceException("While constructing type of child 'need' of production 'silver:compiler:definition:core:module'", e);
		}
		try {
			if(!TypeRep.unify(new AppTypeRep(new BaseTypeRep("[]"), new BaseTypeRep("String")), Reflection.getType(this.getChild_seen())))
				throw new SilverInternalError("Unification failed.");
		} catch (SilverException e) {
			throw new TraceException("While constructing type of child 'seen' of production 'silver:compiler:definition:core:module'", e);
		}
		try {
			if(!TypeRep.unify(new common.VarTypeRep(), Reflection.getType(this.getChild_compiledGrammars())))
				throw new SilverInternalError("Unification failed.");
		} catch (SilverException e) {
			throw new TraceException("While constructing type of child 'compiledGrammars' of production 'silver:compiler:definition:core:module'", e);
		}
		try {
			if(!TypeRep.unify(new AppTypeRep(new BaseTypeRep("[]"), new BaseTypeRep("String")), Reflection.getType(this.getChild_grammarDependencies())))
				throw new SilverInternalError("Unification failed.");
		} catch (SilverException e) {
			throw new TraceException("While constructing type of child 'grammarDependencies' of production 'silver:compiler:definition:core:module'", e);
		}
		try {
			if(!TypeRep.unify(new BaseTypeRep("String"), Reflection.getType(this.getChild_asPrepend())))
				throw new SilverInternalError("Unification failed.");
		} catch (SilverException e) {
			throw new TraceException("While constructing type of child 'asPrepend' of production 'silver:compiler:definition:core:module'", e);
		}
		try {
			if(!TypeRep.unify(new AppTypeRep(new BaseTypeRep("[]"), new BaseTypeRep("String")), Reflection.getType(this.getChild_onlyFilter())))
				throw new SilverInternalError("Unification failed.");
		} catch (SilverException e) {
			throw new TraceException("While constructing type of child 'onlyFilter' of production 'silver:compiler:definition:core:module'", e);
		}
		try {
			if(!TypeRep.unify(new AppTypeRep(new BaseTypeRep("[]"), new BaseTypeRep("String")), Reflection.getType(this.getChild_hidingFilter())))
				throw new SilverInternalError("Unification failed.");
		} catch (SilverException e) {
			throw new TraceException("While constructing type of child 'hidingFilter' of production 'silver:compiler:definition:core:module'", e);
		}
		try {
			if(!TypeRep.unify(new AppTypeRep(new BaseTypeRep("[]"), new common.VarTypeRep()), Reflection.getType(this.getChild_withRenames())))
				throw new SilverInternalError("Unification failed.");
		} catch (SilverException e) {
			throw new TraceException("While constructing type of child 'withRenames' of production 'silver:compiler:definition:core:module'", e);
		}
		return new BaseTypeRep("silver:compiler:definition:core:Module");
	}
	/**
	 * Fills the static synthesizedAttributes table. The table is empty until this runs, so it has
	 * to run before any module node's errors, defs or occursDefs are demanded.
	 */
	static void initProductionAttributeDefinitions() {
		synthesizedAttributes[silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_Module] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				return new Object() { ConsCell get(final DecoratedNode context, final OriginContext originCtx) {
				ConsCell result = ConsCell.nil;
				// Names are buffered so that walking them backward while prepending keeps the
				// error list in need-list order.
				final java.util.ArrayList<Object> missing = new java.util.ArrayList<Object>();
				for (ConsCell g = (ConsCell)context.childAsIs(1); !g.nil(); g = g.tail()) {
					// An empty lookup result means the grammar is not among the compiled ones.
					// Example: with need [a, b] and only a compiled, missing becomes [b].
					if (silver.util.treemap.Plookup.invoke(originCtx, g.head(), context.childAsIsLazy(3)).nil()) {
						missing.add(g.head());
					}
				}
				for (int i = missing.size() - 1; i >= 0; i--) {
					// Each error sits at location l, child 0, and reads "Grammar 'b' cannot be
					// found."; the element is cast to StringCatter to build the text.
					result = new ConsCell(new silver.langutil.Perr(new OriginContext(context.undecorate(), null).makeNewConstructionOrigin(true), context.childAsIsLazy(0), new StringCatter(new StringCatter("Grammar '"), new StringCatter((StringCatter)missing.get(i), new StringCatter("' cannot be found.")))), result);
				}
				return result;
			} }.get(context, originCtx);
			}
		};
		// The inner object at the argument position runs first and collects the RootSpec nodes;
		// this object then flattens their defs and filters them.
		synthesizedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_env_defs__ON__silver_compiler_definition_core_Module] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				return new Object() { ConsCell get(final java.util.ArrayList<DecoratedNode> specs) {
				final java.util.ArrayList<Object> all = new java.util.ArrayList<Object>();
				for (final DecoratedNode spec : specs) {
					// Each spec's defs list is appended in order, so all keeps the order of specs
					// and, within each spec, of its defs.
					for (ConsCell d = (ConsCell)spec.synthesized(silver.compiler.driver.util.Init.silver_compiler_definition_env_defs__ON__silver_compiler_driver_util_RootSpec); !d.nil(); d = d.tail()) {
						all.add(d.head());
					}
				}
				ConsCell result = ConsCell.nil;
				for (int i = all.size() - 1; i >= 0; i--) {
					// Walking backward and prepending keeps the order of all; defs that filter
					// returns as null are left out.
					final Object d = filter(all.get(i), (ConsCell)context.childAsIs(6), (ConsCell)context.childAsIs(7), (ConsCell)context.childAsIs(8));
					if (d != null) result = new ConsCell(d, result);
				}
				return result;
			} }.get(new Object() { java.util.ArrayList<DecoratedNode> get(final DecoratedNode context, final OriginContext originCtx) {
				final java.util.ArrayList<DecoratedNode> out = new java.util.ArrayList<DecoratedNode>();
				for (ConsCell g = (ConsCell)context.childAsIs(1); !g.nil(); g = g.tail()) {
					for (ConsCell r = silver.util.treemap.Plookup.invoke(originCtx, g.head(), context.childAsIsLazy(3)); !r.nil(); r = r.tail()) {
						// The map values are cast to DecoratedNode and used as decorated
						// RootSpecs.
						out.add((DecoratedNode)r.head());
					}
				}
				return out;
			} }.get(context, originCtx));
			}
		};
		// occursDefs is gathered the same way as defs but is not filtered by the only, hiding or
		// with lists.
		synthesizedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_env_occursDefs__ON__silver_compiler_definition_core_Module] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				return new Object() { ConsCell get(final java.util.ArrayList<DecoratedNode> specs) {
				final java.util.ArrayList<Object> all = new java.util.ArrayList<Object>();
				for (final DecoratedNode spec : specs) {
					for (ConsCell d = (ConsCell)spec.synthesized(silver.compiler.driver.util.Init.silver_compiler_definition_env_occursDefs__ON__silver_compiler_driver_util_RootSpec); !d.nil(); d = d.tail()) {
						all.add(d.head());
					}
				}
				ConsCell result = ConsCell.nil;
				for (int i = all.size() - 1; i >= 0; i--) {
					// This is a plain copy into a ConsCell in the original order.
					result = new ConsCell(all.get(i), result);
				}
				return result;
			} }.get(new Object() { java.util.ArrayList<DecoratedNode> get(final DecoratedNode context, final OriginContext originCtx) {
				final java.util.ArrayList<DecoratedNode> out = new java.util.ArrayList<DecoratedNode>();
				for (ConsCell g = (ConsCell)context.childAsIs(1); !g.nil(); g = g.tail()) {
					for (ConsCell r = silver.util.treemap.Plookup.invoke(originCtx, g.head(), context.childAsIsLazy(3)); !r.nil(); r = r.tail()) {
						out.add((DecoratedNode)r.head());
					}
				}
				return out;
			} }.get(context, originCtx));
			}
		};
	}
	
	/**
	 * A def as the module statement lets it through: null when one of its items is hidden, or when
	 * an only list leaves out all of them; items the with list renames are found under their new name only.
	 */
	static Object filter(final Object def, final ConsCell only, final ConsCell hiding, final ConsCell renames) {
		// The def is forced and read as a Node so its children can be inspected and copied.
		final Node n = (Node)Util.demand(def);
		// The copied children are needed only when a rename forces a rebuild.
		final Object[] children = new Object[n.getNumberOfChildren()];
		// kept starts true when the only list is empty, meaning nothing is restricted; renamed
		// records whether the node must be rebuilt.
		boolean kept = only.nil(), renamed = false;
		for (int c = 0; c < children.length; c++) {
			children[c] = n.getChild(c);
			// Only EnvItem children are tested; any other child is copied unchanged.
			if (!(children[c] instanceof silver.compiler.definition.env.NEnvItem)) continue;
			// The item is decorated at the top with no inherited attributes, only to read its
			// itemName.
			final DecoratedNode item = ((Node)children[c]).decorate(common.TopNode.singleton, (Lazy[])null);
			final String full = item.synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_env_itemName__ON__silver_compiler_definition_env_EnvItem).toString();
			// The short name is the part after the last colon, so "a:b:len" gives "len". With no
			// colon, lastIndexOf returns -1 and the whole string is used.
			final String name = full.substring(full.lastIndexOf(':') + 1);
			for (ConsCell h = hiding; !h.nil(); h = h.tail()) {
				// A hiding entry matching either the short or the full name drops the whole def at
				// once, even if another item in it would be renamed.
				if (h.head().toString().equals(name) || h.head().toString().equals(full)) return null;
			}
			for (ConsCell o = only; !o.nil(); o = o.tail()) {
				// Any item named in the only list keeps the def.
				if (o.head().toString().equals(name) || o.head().toString().equals(full)) kept = true;
			}
			for (ConsCell r = renames; !r.nil(); r = r.tail()) {
				// Each with element is decorated, and its child 0 is read as the old name and
				// child 1 as the new one.
				final DecoratedNode pair = ((Node)Util.demand(r.head())).decorate(common.TopNode.singleton, (Lazy[])null);
				final String from = pair.childAsIs(0).toString();
				if (from.equals(name) || from.equals(full)) {
					// The item is replaced by a PrenamedEnvItem carrying the new name and the
					// original dcl. If several pairs match the same item, the last one wins
					// because each overwrites children[c].
					children[c] = new silver.compiler.definition.env.PrenamedEnvItem(pair.childAsIs(1), item.synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_env_dcl__ON__silver_compiler_definition_env_EnvItem));
					// A rename also keeps the def, so a renamed item survives an only list that
					// does not name it.
					kept = renamed = true;
				}
			}
		}
		if (!kept) return null;
		// A def with a rename is rebuilt through its own prodleton from the changed children with
		// no annotations; otherwise the original node is returned unchanged.
		return renamed ? n.getProdleton().constructDirect(children, new Object[0]) : n;
	}

	public static final class Prodleton extends RTTIManager.Prodleton<Pmodule> {
		/**
		 * Builds a module node from an AST. It checks the result type, the child count of nine and
		 * the absence of annotations, then reifies each child against its declared type.
		 */
		public Pmodule reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
			assert(annotationNames.length == annotationASTs.length);
			TypeRep givenType = new BaseTypeRep("silver:compiler:definition:core:Module");
			if(!TypeRep.unify(resultType, givenType))
				throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:definition:core:module AST.");
			if (childASTs.length != 9)
				throw new SilverError("Production silver:compiler:definition:core:module expected 9 child(ren), but got " + childASTs.length + ".");
			String[] expectedAnnotationNames = {};
			if (!Arrays.equals(annotationNames, expectedAnnotationNames))
				throw new SilverError("Production silver:compiler:definition:core:module expected "+Util.namesToString(expectedAnnotationNames,"no")+" annotation(s), but got "+Util.namesToString(annotationNames,"none")+".");
			// Each child is reified in turn; a failure is rethrown naming the child, the count of
			// nine and its position.
			Object c_l = null;
			try {
				c_l = (Object)Reflection.reify(rules, new BaseTypeRep("silver:core:Location"), childASTs[0]);
			} catch(SilverException e) {
				throw new ChildReifyTraceException("silver:compiler:definition:core:module", "l", 9, 0, e);
			}
			Object c_need = null;
			try {
				c_need = (Object)Reflection.reify(rules, new AppTypeRep(new BaseTypeRep("[]"), new BaseTypeRep("String")), childASTs[1]);
			} catch(SilverException e) {
				throw new ChildReifyTraceException("silver:compiler:definition:core:module", "need", 9, 1, e);
			}
			Object c_seen = null;
			try {
				c_seen = (Object)Reflection.reify(rules, new AppTypeRep(new BaseTypeRep("[]"), new BaseTypeRep("String")), childASTs[2]);
			} catch(SilverException e) {
				throw new ChildReifyTraceException("silver:compiler:definition:core:module", "seen", 9, 2, e);
			}
			Object c_compiledGrammars = null;
			try {
				// compiledGrammars is reified against a fresh type variable, so any value type is
				// accepted.
				c_compiledGrammars = (Object)Reflection.reify(rules, new common.VarTypeRep(), childASTs[3]);
			} catch(SilverException e) {
				throw new ChildReifyTraceException("silver:compiler:definition:core:module", "compiledGrammars", 9, 3, e);
			}
			Object c_grammarDependencies = null;
			try {
				c_grammarDependencies = (Object)Reflection.reify(rules, new AppTypeRep(new BaseTypeRep("[]"), new BaseTypeRep("String")), childASTs[4]);
			} catch(SilverException e) {
				throw new ChildReifyTraceException("silver:compiler:definition:core:module", "grammarDependencies", 9, 4, e);
			}
			Object c_asPrepend = null;
			try {
				c_asPrepend = (Object)Reflection.reify(rules, new BaseTypeRep("String"), childASTs[5]);
			} catch(SilverException e) {
				throw new ChildReifyTraceException("silver:compiler:definition:core:module", "asPrepend", 9, 5, e);
			}
			Object c_onlyFilter = null;
			try {
				c_onlyFilter = (Object)Reflection.reify(rules, new AppTypeRep(new BaseTypeRep("[]"), new BaseTypeRep("String")), childASTs[6]);
			} catch(SilverException e) {
				throw new ChildReifyTraceException("silver:compiler:definition:core:module", "onlyFilter", 9, 6, e);
			}
			Object c_hidingFilter = null;
			try {
				c_hidingFilter = (Object)Reflection.reify(rules, new AppTypeRep(new BaseTypeRep("[]"), new BaseTypeRep("String")), childASTs[7]);
			} catch(SilverException e) {
				throw new ChildReifyTraceException("silver:compiler:definition:core:module", "hidingFilter", 9, 7, e);
			}
			Object c_withRenames = null;
			try {
				c_withRenames = (Object)Reflection.reify(rules, new AppTypeRep(new BaseTypeRep("[]"), new common.VarTypeRep()), childASTs[8]);
			} catch(SilverException e) {
				throw new ChildReifyTraceException("silver:compiler:definition:core:module", "withRenames", 9, 8, e);
			}
			// The reified node is built with the origin-less constructor.
			return new Pmodule(c_l, c_need, c_seen, c_compiledGrammars, c_grammarDependencies, c_asPrepend, c_onlyFilter, c_hidingFilter, c_withRenames);
		}
		/**
		 * Takes the children by position 0 to 8 and ignores annos; counter stays 0, so the indexes
		 * are used as written.
		 */
		public Pmodule constructDirect(final Object[] children, final Object[] annos) {
			int counter = 0;
			Object c_l = (Object)children[0+counter];
			Object c_need = (Object)children[1+counter];
			Object c_seen = (Object)children[2+counter];
			Object c_compiledGrammars = (Object)children[3+counter];
			Object c_grammarDependencies = (Object)children[4+counter];
			Object c_asPrepend = (Object)children[5+counter];
			Object c_onlyFilter = (Object)children[6+counter];
			Object c_hidingFilter = (Object)children[7+counter];
			Object c_withRenames = (Object)children[8+counter];
			counter = 0;
			return new Pmodule(c_l, c_need, c_seen, c_compiledGrammars, c_grammarDependencies, c_asPrepend, c_onlyFilter, c_hidingFilter, c_withRenames);
		}
		public String getName() { return "silver:compiler:definition:core:module"; }
		
		public RTTIManager.Nonterminalton<NModule> getNonterminalton() { return NModule.nonterminalton; }
		/**
		 * The textual signature of the production, with compiledGrammars typed a and withRenames
		 * typed [a].
		 */
		public String getTypeUnparse() { return "top::Module ::= l::Location need::[String] seen::[String] compiledGrammars::a grammarDependencies::[String] asPrepend::String onlyFilter::[String] hidingFilter::[String] withRenames::[a] ";}
		public int getChildCount() { return 9; }
		public int getAnnoCount() { return 0; }
		public String[] getOccursInh() {return occurs_inh;}
		public String[] getChildTypes() { return childTypes; }
		public Lazy[][] getChildInheritedAttributes() { return childInheritedAttributes; } }
	/**
	 * One shared prodleton instance, which filter also reaches through getProdleton when it
	 * rebuilds a def.
	 */
	public static final RTTIManager.Prodleton<Pmodule> prodleton = new Prodleton();
	public RTTIManager.Prodleton<Pmodule> getProdleton() { return prodleton; }
	public static final NodeFactory<NModule> factory = new Factory();
	public static final class Factory extends NodeFactory<NModule> {
		/**
		 * Builds the node from nine children by position; originCtx and annotations are not used.
		 */
		public final NModule invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
			return new Pmodule(children[0], children[1], children[2], children[3], children[4], children[5], children[6], children[7], children[8]);
		}
		public final AppTypeRep getType() {
			// The curried type of the nine children, from Location to [a], ending in Module, with
			// an arity of nine.
			return new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(9, new String[]{}), new BaseTypeRep("silver:core:Location")), new AppTypeRep(new BaseTypeRep("[]"), new BaseTypeRep("String"))), new AppTypeRep(new BaseTypeRep("[]"), new BaseTypeRep("String"))), new common.VarTypeRep()), new AppTypeRep(new BaseTypeRep("[]"), new BaseTypeRep("String"))), new BaseTypeRep("String")), new AppTypeRep(new BaseTypeRep("[]"), new BaseTypeRep("String"))), new AppTypeRep(new BaseTypeRep("[]"), new BaseTypeRep("String"))), new AppTypeRep(new BaseTypeRep("[]"), new common.VarTypeRep())), new BaseTypeRep("silver:compiler:definition:core:Module"));
		}
		public final String toString() {
			return "silver:compiler:definition:core:module";
		}
	}
}
