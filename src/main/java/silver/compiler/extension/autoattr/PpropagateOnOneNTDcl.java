/*
 * Defines a top-level declaration node that propagates a list of attributes on one nonterminal,
 * except on a list of excluded productions. The node itself supplies its unparse and empty defs,
 * occursDefs and moduleNames. Its forward comes from propagateAspect. That method looks up the
 * nonterminal and checks that each attribute occurs on it. It then uses knownProds to collect the
 * nonterminal's productions from the environment, and builds one aspect per production with
 * aspectOf. Each aspect contains one single-attribute propagate statement per listed name, and the
 * aspects are joined into one declaration. As in the other productions, the Prodleton and Factory
 * build nodes from ASTs or argument arrays.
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
import silver.core.NAST;
import silver.core.NOriginInfo;

/**
 * Propagating attributes on one nonterminal: a default aspect of the nonterminal that propagates
 * each attribute.
 */
public final class PpropagateOnOneNTDcl extends silver.compiler.definition.core.NAGDcl {
	/**
	 * Child indices: attrs is the attribute name list, nt the nonterminal name, ps the excluded
	 * production names.
	 */
	public static final int i_attrs = 0;
	public static final int i_nt = 1;
	public static final int i_ps = 2;
	/**
	 * Nonterminal names of the three children in index order; the same order is used by getChild,
	 * the static block and reify.
	 */
	public static final String[] childTypes = {"silver:compiler:definition:core:NameList","silver:compiler:definition:core:QName","silver:compiler:extension:autoattr:ProdNameList"};
	public static final int num_local_attrs = Init.count_local__ON__silver_compiler_extension_autoattr_propagateOnOneNTDcl;
	public static final String[] occurs_local = new String[num_local_attrs];
	public static final Lazy[] forwardInheritedAttributes = new Lazy[num_inh_attrs];
	public static final Lazy[] synthesizedAttributes = new Lazy[num_syn_attrs];
	/**
	 * One inherited-attribute row per child, sized in the static block.
	 */
	public static final Lazy[][] childInheritedAttributes = new Lazy[3][];
	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
	public static final int[] childInhContextTypeVars = {-1,-1,-1};
	public static final int[] localInhContextTypeVars = new int[num_local_attrs];
	/**
	 * Each child field holds a thunk until its getter first forces it, then the forced value.
	 */
	private Object child_attrs;
	private Object child_nt;
	private Object child_ps;
	
	static {
		// Each row is sized to the inherited attribute count of that child's nonterminal:
		// NameList, QName and ProdNameList.
		childInheritedAttributes[0] = new Lazy[silver.compiler.definition.core.NNameList.num_inh_attrs];
		childInheritedAttributes[1] = new Lazy[silver.compiler.definition.core.NQName.num_inh_attrs];
		childInheritedAttributes[2] = new Lazy[silver.compiler.extension.autoattr.NProdNameList.num_inh_attrs];
	}
	public PpropagateOnOneNTDcl(final NOriginInfo origin, Object c_attrs, Object c_nt, Object c_ps, Object a_silver_core_location) {
		// The location is passed to the superclass; the origin argument is not stored here.
		super(a_silver_core_location);
		this.child_attrs = c_attrs;
		this.child_nt = c_nt;
		this.child_ps = c_ps;
	}
	public PpropagateOnOneNTDcl(Object c_attrs, Object c_nt, Object c_ps, Object a_silver_core_location) { this((NOriginInfo)null, c_attrs, c_nt, c_ps, a_silver_core_location); }
	/**
	 * Forcing caches the node in child_attrs, so later getChild and getChildLazy calls return the
	 * same object.
	 */
	public final silver.compiler.definition.core.NNameList getChild_attrs() {
		silver.compiler.definition.core.NNameList result = (silver.compiler.definition.core.NNameList)Util.demand(child_attrs);
		child_attrs = result;
		return result;
	}
	public final silver.compiler.definition.core.NQName getChild_nt() {
		silver.compiler.definition.core.NQName result = (silver.compiler.definition.core.NQName)Util.demand(child_nt);
		child_nt = result;
		return result;
	}
	public final silver.compiler.extension.autoattr.NProdNameList getChild_ps() {
		silver.compiler.extension.autoattr.NProdNameList result = (silver.compiler.extension.autoattr.NProdNameList)Util.demand(child_ps);
		child_ps = result;
		return result;
	}
	/**
	 * Indices 0 to 2 map to attrs, nt and ps; anything else gives null.
	 */
	public Object getChild(final int index) {
		switch(index) {
			case 0: return this.getChild_attrs();
			case 1: return this.getChild_nt();
			case 2: return this.getChild_ps();
			default: return null;
		}
	}
	/**
	 * Returns the stored field without forcing it, which is a thunk until the matching getter has
	 * run.
	 */
	public Object getChildLazy(final int index) {
		switch(index) {
			case 0: return this.child_attrs;
			case 1: return this.child_nt;
			case 2: return this.child_ps;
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
	/**
	 * Always true, so attributes this production does not define are taken from the declaration
	 * built by propagateAspect.
	 */
	public boolean hasForward() {
		return true;
	}
	/**
	 * The forward is rebuilt from the decorated context, and it needs the inherited env to find
	 * the nonterminal and its productions.
	 */
	public Node evalForward(final DecoratedNode context) {
		final OriginContext originCtx = context.originCtx;
		return (Node)(propagateAspect(context));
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
		return "silver:compiler:extension:autoattr:propagateOnOneNTDcl";
	}
	/**
	 * Checks the three children in order against NameList, QName and ProdNameList; the first
	 * failure stops the checks and is reported with that child's name.
	 */
	public final TypeRep getType() {
		try {
			if(!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:NameList"), Reflection.getType(this.getChild_attrs())))
				throw new SilverInternalError("Unification failed.");
		} catch (SilverException e) {
			throw new TraceException("While constructing type of child 'attrs' of production 'silver:compiler:extension:autoattr:propagateOnOneNTDcl'", e);
		}
		try {
			if(!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:QName"), Reflection.getType(this.getChild_nt())))
				throw new SilverInternalError("Unification failed.");
		} catch (SilverException e) {
			throw new TraceException("While constructing type of child 'nt' of production 'silver:compiler:extension:autoattr:propagateOnOneNTDcl'", e);
		}
		try {
			if(!TypeRep.unify(new BaseTypeRep("silver:compiler:extension:autoattr:ProdNameList"), Reflection.getType(this.getChild_ps())))
				throw new SilverInternalError("Unification failed.");
		} catch (SilverException e) {
			throw new TraceException("While constructing type of child 'ps' of production 'silver:compiler:extension:autoattr:propagateOnOneNTDcl'", e);
		}
		return new BaseTypeRep("silver:compiler:definition:core:AGDcl");
	}
	/**
	 * Unparse follows the shape "propagate A on N excluding P;", where A, N and P are the unparses
	 * of children 0, 1 and 2.
	 */
	static void initProductionAttributeDefinitions() {
		synthesizedAttributes[silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_AGDcl] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				return new StringCatter(new StringCatter("propagate "), new StringCatter((StringCatter)context.childDecorated(0).synthesized(silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_NameList), new StringCatter(new StringCatter(" on "), new StringCatter((StringCatter)context.childDecorated(1).synthesized(silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_QName), new StringCatter(new StringCatter(" excluding "), new StringCatter((StringCatter)context.childDecorated(2).synthesized(Init.silver_langutil_unparse__ON__silver_compiler_extension_autoattr_ProdNameList), new StringCatter(";")))))));
			}
		};
		// The forward reads the environment, so what builds the environment is not taken from it:
		// top.defs := []; top.occursDefs := []; top.moduleNames := [];
		final int[] none = {silver.compiler.definition.core.Init.silver_compiler_definition_env_defs__ON__silver_compiler_definition_core_AGDcl, silver.compiler.definition.core.Init.silver_compiler_definition_env_occursDefs__ON__silver_compiler_definition_core_AGDcl, silver.compiler.definition.core.Init.silver_compiler_definition_env_moduleNames__ON__silver_compiler_definition_core_AGDcl};
		// These three collection attributes are installed on this production's own table, so they
		// are answered here and never reach the forward.
		synthesizedAttributes[none[0]] = new silver.compiler.definition.env.CAdefs(none[0]);
		synthesizedAttributes[none[1]] = new silver.compiler.definition.env.CAoccursDefs(none[1]);
		synthesizedAttributes[none[2]] = new silver.compiler.definition.env.CAmoduleNames(none[2]);
		// Each of the three collections gets a base that yields the empty list whatever the
		// context.
		for (final int a : none) {
			((CollectionAttribute)synthesizedAttributes[a]).setBase(new Lazy() {
				public final Object eval(final DecoratedNode context) {
					return ConsCell.nil;
				}
			});
		}
	}
	
	/**
	 * Rebuilds the node from an AST. The result type must unify with AGDcl, there must be exactly
	 * three child ASTs and exactly the location annotation; the children are then reified as
	 * NameList, QName and ProdNameList, in that order.
	 */
	public static final class Prodleton extends RTTIManager.Prodleton<PpropagateOnOneNTDcl> {
		public PpropagateOnOneNTDcl reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
			assert(annotationNames.length == annotationASTs.length);
			TypeRep givenType = new BaseTypeRep("silver:compiler:definition:core:AGDcl");
			if(!TypeRep.unify(resultType, givenType))
				throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:extension:autoattr:propagateOnOneNTDcl AST.");
			if (childASTs.length != 3)
				throw new SilverError("Production silver:compiler:extension:autoattr:propagateOnOneNTDcl expected 3 child(ren), but got " + childASTs.length + ".");
			String[] expectedAnnotationNames = {"silver:core:location"};
			if (!Arrays.equals(annotationNames, expectedAnnotationNames))
				throw new SilverError("Production silver:compiler:extension:autoattr:propagateOnOneNTDcl expected "+Util.namesToString(expectedAnnotationNames,"no")+" annotation(s), but got "+Util.namesToString(annotationNames,"none")+".");
			Object c_attrs = null;
			try {
				c_attrs = (Object)Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:NameList"), childASTs[0]);
			} catch(SilverException e) {
				// The trace exception records the child's name, the child count 3 and its index,
				// so the failing position can be identified.
				throw new ChildReifyTraceException("silver:compiler:extension:autoattr:propagateOnOneNTDcl", "attrs", 3, 0, e);
			}
			Object c_nt = null;
			try {
				c_nt = (Object)Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:QName"), childASTs[1]);
			} catch(SilverException e) {
				throw new ChildReifyTraceException("silver:compiler:extension:autoattr:propagateOnOneNTDcl", "nt", 3, 1, e);
			}
			Object c_ps = null;
			try {
				c_ps = (Object)Reflection.reify(rules, new BaseTypeRep("silver:compiler:extension:autoattr:ProdNameList"), childASTs[2]);
			} catch(SilverException e) {
				throw new ChildReifyTraceException("silver:compiler:extension:autoattr:propagateOnOneNTDcl", "ps", 3, 2, e);
			}
			Object a_silver_core_location = null;
			try {
				a_silver_core_location = (Object)Reflection.reify(rules, new BaseTypeRep("silver:core:Location"), annotationASTs[0]);
			} catch(SilverException e) {
				throw new AnnotationReifyTraceException("silver:compiler:extension:autoattr:propagateOnOneNTDcl", "silver:core:location", e);
			}
			return new PpropagateOnOneNTDcl(c_attrs, c_nt, c_ps, a_silver_core_location);
		}
		/**
		 * Reads children 0, 1 and 2 by position and annos[0] as the location; counter is never
		 * anything but 0.
		 */
		public PpropagateOnOneNTDcl constructDirect(final Object[] children, final Object[] annos) {
			int counter = 0;
			Object c_attrs = (Object)children[0+counter];
			Object c_nt = (Object)children[1+counter];
			Object c_ps = (Object)children[2+counter];
			counter = 0;
			Object a_silver_core_location = (Object)annos[0+counter];
			return new PpropagateOnOneNTDcl(c_attrs, c_nt, c_ps, a_silver_core_location);
		}
		public String getName() { return "silver:compiler:extension:autoattr:propagateOnOneNTDcl"; }
		
		public RTTIManager.Nonterminalton<silver.compiler.definition.core.NAGDcl> getNonterminalton() { return silver.compiler.definition.core.NAGDcl.nonterminalton; }
		public String getTypeUnparse() { return "top::AGDcl ::= attrs::NameList nt::QName ps::ProdNameList ";}
		public int getChildCount() { return 3; }
		public int getAnnoCount() { return 1; }
		public String[] getOccursInh() {return occurs_inh;}
		public String[] getChildTypes() { return childTypes; }
		public Lazy[][] getChildInheritedAttributes() { return childInheritedAttributes; } }
	/**
	 * One shared Prodleton for all nodes of this production.
	 */
	public static final RTTIManager.Prodleton<PpropagateOnOneNTDcl> prodleton = new Prodleton();
	public RTTIManager.Prodleton<PpropagateOnOneNTDcl> getProdleton() { return prodleton; }
	public static final NodeFactory<silver.compiler.definition.core.NAGDcl> factory = new Factory();
	public static final class Factory extends NodeFactory<silver.compiler.definition.core.NAGDcl> {
		/**
		 * Positional construction: children[0..2] are attrs, nt and ps, and annotations[0] is the
		 * location; the origin context is not used.
		 */
		public final silver.compiler.definition.core.NAGDcl invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
			return new PpropagateOnOneNTDcl(children[0], children[1], children[2], annotations[0]);
		}
		public final AppTypeRep getType() {
			// A function type with three positional parameters and the named location parameter,
			// applied to NameList, QName, ProdNameList and Location, giving AGDcl.
			return new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(3, new String[]{"location"}), new BaseTypeRep("silver:compiler:definition:core:NameList")), new BaseTypeRep("silver:compiler:definition:core:QName")), new BaseTypeRep("silver:compiler:extension:autoattr:ProdNameList")), new BaseTypeRep("silver:core:Location")), new BaseTypeRep("silver:compiler:definition:core:AGDcl"));
		}
		public final String toString() {
			return "silver:compiler:extension:autoattr:propagateOnOneNTDcl";
		}
	}

	/**
	 * One aspect of each production of nt that the environment knows, but the excluded productions ps:
	 * aspect production p top ::= c1 ... cn { propagate a1; ... propagate am; }
	 * joined by appendAGDcl; an undeclared nt gives its lookup's errors.
	 */
	static NAGDcl propagateAspect(final DecoratedNode context) {
		// Every generated node carries this declaration's location.
		final silver.core.NLocation l = ((silver.core.Alocation)context.undecorate()).getAnno_silver_core_location();
		final OriginContext oc = new OriginContext(context.undecorate(), null);
		// The nonterminal is resolved through the QName child's type lookup.
		final DecoratedNode lookup = (DecoratedNode)context.childDecorated(1).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_lookupType__ON__silver_compiler_definition_core_QName);
		// If the name does not resolve, only the lookup's errors are returned and no aspect is
		// generated.
		if (!((Boolean)lookup.synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_found__ON__silver_compiler_definition_core_QNameLookup)).booleanValue()) {
			return new silver.compiler.definition.core.PerrorAGDcl(lookup.synthesized(silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_QNameLookup), l);
		}
		// The resolved full name; knownProds and the occurs checks compare against this exact
		// string.
		final String nt = lookup.synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_env_fullName__ON__silver_compiler_definition_core_QNameLookup).toString();
		final java.util.Set<String> excluded = new java.util.HashSet<String>();
		// Excluded names are kept as strings and later compared with each production's full name,
		// so an entry excludes a production only when it equals that full name exactly.
		for (final Object o : (ConsCell)context.childDecorated(2).synthesized(Init.silver_compiler_definition_core_names__ON__silver_compiler_extension_autoattr_ProdNameList)) {
			excluded.add(Util.demand(o).toString());
		}
		// Each attribute propagated must occur on the nonterminal.
		final Object env = context.inherited(silver.compiler.definition.core.Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_core_AGDcl);
		ConsCell errors = ConsCell.nil;
		// Walks the NameList. On a PnameListCons, child 2 is the tail; any other node ends the
		// walk after its child 0 is read, so both the cons and the last node hold their QName at
		// child 0.
		for (common.Node names = context.childDecorated(0).undecorate(); names != null; names = names instanceof silver.compiler.definition.core.PnameListCons ? (common.Node)Util.demand(names.getChildLazy(2)) : null) {
			final common.Node q = (common.Node)Util.demand(names.getChildLazy(0));
			final Object name = q.decorate(context, (Lazy[])null).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_name__ON__silver_compiler_definition_core_QName);
			// If the name has no attribute declaration, the condition below is false and this loop
			// adds no error for it.
			final ConsCell attrs = silver.compiler.definition.env.PgetAttrDcl.invoke(oc, name, env);
			// Only the first matching attribute declaration is checked; an error is recorded when
			// the environment has no occurs declaration of its full name on nt.
			if (!attrs.nil() && silver.compiler.definition.env.PgetOccursDcl.invoke(oc, dec(context, attrs.head()).synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_env_fullName__ON__silver_compiler_definition_env_AttributeDclInfo), new common.StringCatter(nt), env).nil()) {
				// The error sits at the attribute name's own location. Errors are consed at the
				// front, so they end up in reverse list order.
				errors = new ConsCell(new silver.langutil.Perr(((silver.core.Alocation)q).getAnno_silver_core_location(), new common.StringCatter("Attribute '" + name + "' does not occur on '" + nt + "'")), errors);
			}
		}
		// Any occurs errors are kept in the result alongside the aspects, not instead of them.
		NAGDcl result = errors.nil() ? new silver.compiler.definition.core.PemptyAGDcl(l) : new silver.compiler.definition.core.PerrorAGDcl(errors, l);
		// knownProds iterates in full-name order, and each aspect is put in front of the result
		// built so far. Example: productions a and b, none excluded and no errors, give
		// append(aspect b, append(aspect a, empty)).
		for (final DecoratedNode d : knownProds(context, nt).values()) {
			if (excluded.contains(d.synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_env_fullName__ON__silver_compiler_definition_env_ValueDclInfo).toString())) {
				continue;
			}
			result = new silver.compiler.definition.core.PappendAGDcl(aspectOf(context, oc, d, l), result, l);
		}
		return result;
	}

	/** The productions of nonterminal nt in the environment, by full name. */
	private static java.util.Map<String, DecoratedNode> knownProds(final DecoratedNode context, final String nt) {
		// A TreeMap keyed by full name sorts the productions and keeps one entry per full name; a
		// later declaration with the same name replaces an earlier one.
		final java.util.Map<String, DecoratedNode> prods = new java.util.TreeMap<String, DecoratedNode>();
		final DecoratedNode env = dec(context, context.inherited(silver.compiler.definition.core.Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_core_AGDcl));
		// The value scope of the environment; each of its trees is a map whose values are passed
		// to mapGetDcls to get the declarations.
		final DecoratedNode scope = dec(context, env.synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_env_valueTree__ON__silver_compiler_definition_env_Env));
		for (final Object tree : (ConsCell)scope.synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_env_envTrees__ON__silver_compiler_definition_env_EnvScope)) {
			for (final Object items : ((java.util.TreeMap<?, ?>)Util.demand(tree)).values()) {
				for (final Object o : silver.compiler.definition.env.PmapGetDcls.invoke(context.originCtx, items)) {
					final Object dcl = Util.demand(o);
					// Only production declarations are kept. A decorated declaration is unwrapped
					// first, so the instanceof test sees the underlying production node.
					if (!((dcl instanceof DecoratedNode ? ((DecoratedNode)dcl).undecorate() : dcl) instanceof silver.compiler.definition.env.PprodDcl)) {
						continue;
					}
					final DecoratedNode d = dec(context, dcl);
					final DecoratedNode sig = dec(context, d.synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_env_namedSignature__ON__silver_compiler_definition_env_ValueDclInfo));
					final DecoratedNode out = dec(context, sig.synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_env_outputElement__ON__silver_compiler_definition_env_NamedSignature));
					final DecoratedNode type = dec(context, out.synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_type_typerep__ON__silver_compiler_definition_env_NamedSignatureElement));
					// A production belongs to nt when its output element's type name equals nt's
					// full name.
					if (nt.equals(type.synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_env_typeName__ON__silver_compiler_definition_type_Type).toString())) {
						prods.put(d.synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_env_fullName__ON__silver_compiler_definition_env_ValueDclInfo).toString(), d);
					}
				}
			}
		}
		return prods;
	}

	/** aspect production p top ::= c1 ... cn { propagate a1; ... propagate am; } for production d. */
	private static NAGDcl aspectOf(final DecoratedNode context, final OriginContext oc, final DecoratedNode d, final silver.core.NLocation l) {
		// One propagate statement per listed attribute, appended with Snoc, so the statements
		// follow the order of the NameList.
		Object stmts = new silver.compiler.definition.core.PproductionStmtsNil(l);
		common.Node names = context.childDecorated(0).undecorate();
		while (names != null) {
			// Each statement gets the QName node from the list and this declaration's location.
			stmts = new silver.compiler.definition.core.PproductionStmtsSnoc(stmts, new PpropagateOneAttr(Util.demand(names.getChildLazy(0)), l), l);
			names = names instanceof silver.compiler.definition.core.PnameListCons ? (common.Node)Util.demand(names.getChildLazy(2)) : null;
		}
		final DecoratedNode sig = dec(context, d.synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_env_namedSignature__ON__silver_compiler_definition_env_ValueDclInfo));
		// The aspect's right-hand side names come from the production's declared signature, not
		// from anything the user wrote.
		final java.util.List<Object> inputs = ((ConsCell)sig.synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_env_inputElements__ON__silver_compiler_definition_env_NamedSignature)).toList();
		Object rhs = new silver.compiler.definition.core.PaspectRHSElemNil(l);
		// The reverse loop with cons puts the right-hand side names in signature order.
		for (int i = inputs.size() - 1; i >= 0; i--) {
			final Object c = dec(context, Util.demand(inputs.get(i))).synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_env_elementName__ON__silver_compiler_definition_env_NamedSignatureElement);
			rhs = new silver.compiler.definition.core.PaspectRHSElemCons(new silver.compiler.definition.core.PaspectRHSElemId(silver.compiler.definition.core.Pname.invoke(oc, c, l), l), rhs, l);
		}
		// The left-hand side is always named top; the aspect body refers to no other name.
		final Object ns = new silver.compiler.definition.core.PaspectProductionSignature(new silver.compiler.definition.core.PaspectProductionLHSId(silver.compiler.definition.core.Pname.invoke(oc, new StringCatter("top"), l), l),
			new silver.compiler.definition.core.TCCEQ_t(new StringCatter("::="), l), rhs, l);
		final Object body = new silver.compiler.definition.core.PproductionBody(new silver.compiler.definition.core.TLCurly_t(new StringCatter("{"), l), stmts, new silver.compiler.definition.core.TRCurly_t(new StringCatter("}"), l), l);
		// The aspect is named by the production's full name, so it attaches to exactly the
		// production found in the environment.
		return new silver.compiler.definition.core.PaspectProductionDcl(new silver.compiler.definition.core.TAspect_kwd(new StringCatter("aspect"), l), new silver.compiler.definition.core.TProduction_kwd(new StringCatter("production"), l),
			silver.compiler.definition.core.PqName.invoke(oc, l, d.synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_env_fullName__ON__silver_compiler_definition_env_ValueDclInfo)), ns, body, l);
	}

	/** o decorated: o itself when it is decorated already. */
	private static DecoratedNode dec(final DecoratedNode context, final Object o) {
		// Decorates with no inherited attributes. Any non-decorated argument must be Decorable,
		// otherwise the cast throws.
		return o instanceof DecoratedNode ? (DecoratedNode)o : ((common.Decorable)o).decorate(context, (Lazy[])null);
	}
}
