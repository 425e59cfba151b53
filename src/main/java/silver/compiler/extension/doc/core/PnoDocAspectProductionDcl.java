/*
 * Defines a syntax-tree node with six children (a no-doc comment token, two keyword terminals, a
 * name, a signature and a body) that produces no documentation and otherwise behaves as a
 * PaspectProductionDcl. It does this by forwarding to one built from the same name, signature and
 * body children. Per-production attribute equations live in static tables shared by every
 * instance. Children are held lazily and forced on first access. Static `reify` and the `Factory`
 * build instances from an AST or a children array in the same six-child order.
 */
package silver.compiler.extension.doc.core;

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
import silver.compiler.definition.core.NAspectProductionSignature;
import silver.compiler.definition.core.NProductionBody;
import silver.compiler.definition.core.NQName;
import silver.compiler.definition.core.PaspectProductionDcl;
import silver.compiler.definition.core.TAspect_kwd;
import silver.compiler.definition.core.TProduction_kwd;
import silver.core.NAST;
import silver.core.NOriginInfo;
import silver.core.PbogusLoc;
import silver.core.Pnew;

/**
 * Each instance holds only its own six children and location; all attribute equations are looked
 * up in the static tables below, so changing an equation changes it for every node of this
 * production.
 */
public final class PnoDocAspectProductionDcl extends silver.compiler.definition.core.NAGDcl {

	/**
	 * Child indices 0 to 5 must stay in constructor order, since `getChild`, `getChildLazy`,
	 * `childInheritedAttributes`, the forward's `childDecoratedLazy(3..5)` and `reify`'s
	 * `childASTs` all rely on it.
	 */
	public static final int i_noDoc = 0;
	public static final int i__G_4 = 1;
	public static final int i__G_3 = 2;
	public static final int i_id = 3;
	public static final int i_ns = 4;
	public static final int i_body = 5;
	/**
	 * Listed in the same index order as the `i_` constants, so `childTypes[i_id]` is
	 * `NQName.class`.
	 */
	public static final Class<?>[] childTypes = {
			TNoDclComment_t.class,
			TAspect_kwd.class,
			TProduction_kwd.class,
			NQName.class,
			NAspectProductionSignature.class,
			NProductionBody.class
	};
	/**
	 * Local attributes are sized by a count kept in `Init`; `occurs_local` and the two local
	 * tables use this same length, so `getNumberOfLocalAttrs` and `getNameOfLocalAttr` agree.
	 */
	public static final int num_local_attrs = Init.count_local__ON__silver_compiler_extension_doc_core_noDocAspectProductionDcl;
	public static final String[] occurs_local = new String[num_local_attrs];
	/**
	 * Sized by `NAGDcl`'s inherited and synthesized attribute counts, because these tables are
	 * indexed with the same attribute indices as any other `NAGDcl` node.
	 */
	public static final common.Lazy[] forwardInheritedAttributes = new common.Lazy[silver.compiler.definition.core.NAGDcl.num_inh_attrs];
	public static final common.Lazy[] synthesizedAttributes = new common.Lazy[silver.compiler.definition.core.NAGDcl.num_syn_attrs];
	/**
	 * There is one slot per child, but only the three nonterminal children get an array in the
	 * static block below. `getChildInheritedAttributes` therefore returns null for indices 0, 1
	 * and 2.
	 */
	public static final common.Lazy[][] childInheritedAttributes = new common.Lazy[6][];
	public static final common.Lazy[] localAttributes = new common.Lazy[num_local_attrs];
	public static final common.Lazy[][] localInheritedAttributes = new common.Lazy[num_local_attrs][];
	static {
	// Each array's length is that child's own nonterminal inherited-attribute count, not this
	// node's.
	childInheritedAttributes[i_id] = new common.Lazy[silver.compiler.definition.core.NQName.num_inh_attrs];
	childInheritedAttributes[i_ns] = new common.Lazy[silver.compiler.definition.core.NAspectProductionSignature.num_inh_attrs];
	childInheritedAttributes[i_body] = new common.Lazy[silver.compiler.definition.core.NProductionBody.num_inh_attrs];
	}

	/**
	 * Children are stored exactly as passed, which may be unevaluated values; nothing is demanded
	 * here. The location goes to the superclass.
	 */
	public PnoDocAspectProductionDcl(final Object c_noDoc, final Object c_aspectKwd, final Object c_productionKwd, final Object c_id, final Object c_ns, final Object c_body, final Object _location) {
		super(_location);
		this.child_noDoc = c_noDoc;
		this.child_aspectKwd = c_aspectKwd;
		this.child_productionKwd = c_productionKwd;
		this.child_id = c_id;
		this.child_ns = c_ns;
		this.child_body = c_body;
	}
	/**
	 * The origin argument is accepted but not passed on, so a node built here carries no origin
	 * beyond what the superclass records.
	 */
	public static PnoDocAspectProductionDcl rtConstruct(final NOriginInfo _origin, final Object c_noDoc, final Object c_aspectKwd, final Object c_productionKwd, final Object c_id, final Object c_ns, final Object c_body, final Object _location) {
		return new PnoDocAspectProductionDcl(c_noDoc, c_aspectKwd, c_productionKwd, c_id, c_ns, c_body, _location);
	}

	public final TNoDclComment_t getChild_noDoc() {
		// The field is overwritten with whatever `Util.demand` returns, so after the first call
		// the field and `getChildLazy(0)` hold that result rather than the value originally passed
		// in.
		return (TNoDclComment_t)(this.child_noDoc = Util.demand(this.child_noDoc));
	}
	private Object child_noDoc;

	/**
	 * `_G_4` is the getter for the `aspectKwd` field, at index 1.
	 */
	public final TAspect_kwd getChild__G_4() {
		return (TAspect_kwd)(this.child_aspectKwd = Util.demand(this.child_aspectKwd));
	}
	private Object child_aspectKwd;

	/**
	 * `_G_3` is the getter for the `productionKwd` field, at index 2.
	 */
	public final TProduction_kwd getChild__G_3() {
		return (TProduction_kwd)(this.child_productionKwd = Util.demand(this.child_productionKwd));
	}
	private Object child_productionKwd;

	public final NQName getChild_id() {
		return (NQName)(this.child_id = Util.demand(this.child_id));
	}
	private Object child_id;

	public final NAspectProductionSignature getChild_ns() {
		return (NAspectProductionSignature)(this.child_ns = Util.demand(this.child_ns));
	}
	private Object child_ns;

	public final NProductionBody getChild_body() {
		return (NProductionBody)(this.child_body = Util.demand(this.child_body));
	}
	private Object child_body;

	@Override
	public Object getChild(final int index) {
		switch(index) {
			case 0: return this.getChild_noDoc();
			case 1: return this.getChild__G_4();
			case 2: return this.getChild__G_3();
			case 3: return this.getChild_id();
			case 4: return this.getChild_ns();
			case 5: return this.getChild_body();
			default: return null;
		}
	}

	@Override
	public Object getChildLazy(final int childIndex) {
		switch(childIndex) {
			case 0: return this.child_noDoc;
			case 1: return this.child_aspectKwd;
			case 2: return this.child_productionKwd;
			case 3: return this.child_id;
			case 4: return this.child_ns;
			case 5: return this.child_body;
			default: return null;
		}
	}

	@Override
	public final int getNumberOfChildren() {
		return 6;
	}

	@Override
	public common.Lazy getSynthesized(final int i) {
		return synthesizedAttributes[i];
	}

	@Override
	public common.Lazy[] getLocalInheritedAttributes(final int i) {
		return localInheritedAttributes[i];
	}

	@Override
	public common.Lazy[] getChildInheritedAttributes(final int i) {
		return childInheritedAttributes[i];
	}

	@Override
	public boolean hasForward() {
		return true;
	}

	@Override
	public Node evalForward(final common.DecoratedNode context) {
		return new PaspectProductionDcl(new Thunk(new Thunk.Evaluable() { public final Object eval() { return new TAspect_kwd(new StringCatter("aspect"), PbogusLoc.invoke(new OriginContext(context.undecorate(), null))); }}), new Thunk(new Thunk.Evaluable() { public final Object eval() { return new TProduction_kwd(new StringCatter("production"), PbogusLoc.invoke(new OriginContext(context.undecorate(), null))); }}), Thunk.transformUndecorate(context.childDecoratedLazy(3)), Thunk.transformUndecorate(context.childDecoratedLazy(4)), Thunk.transformUndecorate(context.childDecoratedLazy(5)), new Thunk(new Thunk.Evaluable() { public final Object eval() { return ((NAGDcl)(Pnew.invoke(new OriginContext(context.undecorate(), null), context))).getAnno_silver_core_location(); }}));
	}

	@Override
	public common.Lazy getForwardInheritedAttributes(final int index) {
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
		return "silver:compiler:extension:doc:core:noDocAspectProductionDcl";
	}

	@Override
	public final TypeRep getType() {
		try {
			if(!TypeRep.unify(new BaseTypeRep("silver:compiler:extension:doc:core:NoDclComment_t"), Reflection.getType(this.getChild_noDoc())))
				throw new SilverInternalError("Unification failed.");
		} catch (SilverException se) {
			throw new TraceException("While constructing type of child 'noDoc' of production 'silver:compiler:extension:doc:core:noDocAspectProductionDcl'", se);
		}
		try {
			if(!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:Aspect_kwd"), Reflection.getType(this.getChild__G_4())))
				throw new SilverInternalError("Unification failed.");
		} catch (SilverException se) {
			throw new TraceException("While constructing type of child '_G_4' of production 'silver:compiler:extension:doc:core:noDocAspectProductionDcl'", se);
		}
		try {
			if(!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:Production_kwd"), Reflection.getType(this.getChild__G_3())))
				throw new SilverInternalError("Unification failed.");
		} catch (SilverException se) {
			throw new TraceException("While constructing type of child '_G_3' of production 'silver:compiler:extension:doc:core:noDocAspectProductionDcl'", se);
		}
		try {
			if(!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:QName"), Reflection.getType(this.getChild_id())))
				throw new SilverInternalError("Unification failed.");
		} catch (SilverException se) {
			throw new TraceException("While constructing type of child 'id' of production 'silver:compiler:extension:doc:core:noDocAspectProductionDcl'", se);
		}
		try {
			if(!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:AspectProductionSignature"), Reflection.getType(this.getChild_ns())))
				throw new SilverInternalError("Unification failed.");
		} catch (SilverException se) {
			throw new TraceException("While constructing type of child 'ns' of production 'silver:compiler:extension:doc:core:noDocAspectProductionDcl'", se);
		}
		try {
			if(!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:ProductionBody"), Reflection.getType(this.getChild_body())))
				throw new SilverInternalError("Unification failed.");
		} catch (SilverException se) {
			throw new TraceException("While constructing type of child 'body' of production 'silver:compiler:extension:doc:core:noDocAspectProductionDcl'", se);
		}
		return new BaseTypeRep("silver:compiler:definition:core:AGDcl");
	}

// Start of production attribute definition equations
	static void initProductionAttributeDefinitions() {
		// The `docs` slot is created only when empty, so an existing `CAdocs` object is kept and
		// only its base is reset below.
		if(synthesizedAttributes[Init.silver_compiler_extension_doc_core_docs__ON__silver_compiler_definition_core_AGDcl] == null) {
			synthesizedAttributes[Init.silver_compiler_extension_doc_core_docs__ON__silver_compiler_definition_core_AGDcl] = new CAdocs(Init.silver_compiler_extension_doc_core_docs__ON__silver_compiler_definition_core_AGDcl);
		}
		((CollectionAttribute)synthesizedAttributes[Init.silver_compiler_extension_doc_core_docs__ON__silver_compiler_definition_core_AGDcl]).setBase(new common.Lazy() { public final Object eval(final DecoratedNode dn) {
		OriginContext originCtx = dn.originCtx;
		return common.ConsCell.nil;
		}});
	}

// Start of reification code
	public static PnoDocAspectProductionDcl reify(final NAST origAST, final ConsCell rules, final common.TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
		// Names and ASTs are paired by position, so both arrays must have the same length.
		assert annotationNames.length == annotationASTs.length;

		// `location` is the only expected annotation, at position 0 of `annotationASTs`.
		int ia_location = 0;

		// Verify resultType
		final common.TypeRep givenType = new BaseTypeRep("silver:compiler:definition:core:AGDcl");
		// The requested result type must unify with `AGDcl`, otherwise the AST describes a node of
		// the wrong type.
		if(!TypeRep.unify(resultType, givenType))
			throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + (givenType.toString()) + " production silver:compiler:extension:doc:core:noDocAspectProductionDcl AST.");

		// Verify number of children of production noDocAspectProductionDcl matches origAST.
		if(childASTs.length != 6)
			throw new SilverError("Production silver:compiler:extension:doc:core:noDocAspectProductionDcl expected 6 child(ren), but got " + childASTs.length + ".");

		// Verify annotations of production noDocAspectProductionDcl matches origAST.
		final String[] expectedAnnotationNames = new String[]{"silver:core:location"};
		// `Arrays.equals` compares in order, so only the single name "silver:core:location" is
		// accepted; an empty or extra annotation list is rejected.
		if(!Arrays.equals(annotationNames, expectedAnnotationNames))
			throw new SilverError("Production silver:compiler:extension:doc:core:noDocAspectProductionDcl expected " + (common.Util.namesToString(expectedAnnotationNames, "no")) + " annotation(s), but got " + (common.Util.namesToString(annotationNames, "none")) + ".");

		// Reify children types and reflective analysis attributes.
		final Object child_noDoc;
		// Each child is reified against its expected type in index order. A failure is rethrown
		// with the child's name, the total of 6 and its index, so the first bad child stops
		// reification.
		try {
			final Object child_tmp_noDoc;
			child_tmp_noDoc = Reflection.reify(rules, new BaseTypeRep("silver:compiler:extension:doc:core:NoDclComment_t"), childASTs[0]);
			child_noDoc = child_tmp_noDoc;
		} catch(final SilverException se) {
			throw new ChildReifyTraceException("silver:compiler:extension:doc:core:noDocAspectProductionDcl", "noDoc", 6, 0, se);
		}
		final Object child_aspectKwd;
		try {
			final Object child_tmp_aspectKwd;
			child_tmp_aspectKwd = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:Aspect_kwd"), childASTs[1]);
			child_aspectKwd = child_tmp_aspectKwd;
		} catch(final SilverException se) {
			throw new ChildReifyTraceException("silver:compiler:extension:doc:core:noDocAspectProductionDcl", "_G_4", 6, 1, se);
		}
		final Object child_productionKwd;
		try {
			final Object child_tmp_productionKwd;
			child_tmp_productionKwd = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:Production_kwd"), childASTs[2]);
			child_productionKwd = child_tmp_productionKwd;
		} catch(final SilverException se) {
			throw new ChildReifyTraceException("silver:compiler:extension:doc:core:noDocAspectProductionDcl", "_G_3", 6, 2, se);
		}
		final Object child_id;
		try {
			final Object child_tmp_id;
			child_tmp_id = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:QName"), childASTs[3]);
			child_id = child_tmp_id;
		} catch(final SilverException se) {
			throw new ChildReifyTraceException("silver:compiler:extension:doc:core:noDocAspectProductionDcl", "id", 6, 3, se);
		}
		final Object child_ns;
		try {
			final Object child_tmp_ns;
			child_tmp_ns = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:AspectProductionSignature"), childASTs[4]);
			child_ns = child_tmp_ns;
		} catch(final SilverException se) {
			throw new ChildReifyTraceException("silver:compiler:extension:doc:core:noDocAspectProductionDcl", "ns", 6, 4, se);
		}
		final Object child_body;
		try {
			final Object child_tmp_body;
			child_tmp_body = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:ProductionBody"), childASTs[5]);
			child_body = child_tmp_body;
		} catch(final SilverException se) {
			throw new ChildReifyTraceException("silver:compiler:extension:doc:core:noDocAspectProductionDcl", "body", 6, 5, se);
		}

		// Reify annotations
		final Object anno_silver_core_location;
		try {
			final Object anno_tmp_silver_core_location;
			// The location AST is reified as a `Location`; failure is reported under the
			// annotation's full name rather than as a child.
			anno_tmp_silver_core_location = Reflection.reify(rules, new BaseTypeRep("silver:core:Location"), annotationASTs[ia_location]);
			anno_silver_core_location = anno_tmp_silver_core_location;
		} catch(final SilverException se) {
			throw new AnnotationReifyTraceException("silver:compiler:extension:doc:core:noDocAspectProductionDcl", "silver:core:location", se);
		}
		// Arguments follow the constructor's child order, with the reified location last.
		return new PnoDocAspectProductionDcl(child_noDoc, child_aspectKwd, child_productionKwd, child_id, child_ns, child_body, anno_silver_core_location);
	}

	/**
	 * A single shared factory instance for building this production generically from arrays.
	 */
	public static final NodeFactory<NAGDcl> factory = new Factory();

	public static final class Factory extends NodeFactory<NAGDcl> {

		public Factory() {}

		@Override
		public final NAGDcl invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
			// `children` must hold six entries in index order and `annotations[0]` must be the
			// location; shorter arrays throw `ArrayIndexOutOfBoundsException`.
			return new PnoDocAspectProductionDcl(children[0], children[1], children[2], children[3], children[4], children[5], annotations[0]);
		}

		@Override
		public final AppTypeRep getType() {
			// This is a curried type. The innermost function takes 6 positional arguments plus the
			// named "location" and is applied in turn to the six child types, then `Location`,
			// then `AGDcl`, giving 8 nested `AppTypeRep` layers in all.
			return
				new AppTypeRep(
					new AppTypeRep(
						new AppTypeRep(
							new AppTypeRep(
								new AppTypeRep(
									new AppTypeRep(
										new AppTypeRep(
											new AppTypeRep(
												new FunctionTypeRep(
													6,
													new String[] {"location"}
												),
												new BaseTypeRep("silver:compiler:extension:doc:core:NoDclComment_t")
											),
											new BaseTypeRep("silver:compiler:definition:core:Aspect_kwd")
										),
										new BaseTypeRep("silver:compiler:definition:core:Production_kwd")
									),
									new BaseTypeRep("silver:compiler:definition:core:QName")
								),
								new BaseTypeRep("silver:compiler:definition:core:AspectProductionSignature")
							),
							new BaseTypeRep("silver:compiler:definition:core:ProductionBody")
						),
						new BaseTypeRep("silver:core:Location")
					),
					new BaseTypeRep("silver:compiler:definition:core:AGDcl")
				)
			;
		}

		/**
		 * This returns the same full production name as `getName` on instances.
		 */
		public final String toString() {
			return "silver:compiler:extension:doc:core:noDocAspectProductionDcl";
		}
	}
}
