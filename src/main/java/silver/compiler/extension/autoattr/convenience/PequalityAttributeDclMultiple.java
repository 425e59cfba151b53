/*
 * A syntax-tree node for the declaration `equality attribute syn with inh occurs on qs ;`, as
 * getTypeUnparse spells it out: a synthesized Name, an inherited QName and a list of QNames. The
 * nine children are stored unevaluated and are forced by the getChild accessors on first access,
 * which cache the forced value back into the field. The node defines only an unparse equation
 * itself. evalForward rewrites it lazily into a single-attribute equality declaration appended to
 * occurs-on declarations built from qs. Static tables shared by every instance hold the attribute
 * equations, and the nested Prodleton and Factory classes build instances from reflected ASTs or
 * from positional child arrays.
 */
package silver.compiler.extension.autoattr.convenience;

import silver.compiler.definition.core.NAGDcl;

public final class PequalityAttributeDclMultiple extends silver.compiler.definition.core.NAGDcl {
	/**
	 * Child indices in constructor order, from 0 for the equality keyword to 8 for the semicolon;
	 * getChild, getChildLazy, evalForward and reify all rely on this numbering, although the
	 * constants are declared with their generated names in descending order.
	 */
	public static final int i__G_8 = 0;
	public static final int i__G_7 = 1;
	public static final int i_syn = 2;
	public static final int i__G_5 = 3;
	public static final int i_inh = 4;
	public static final int i__G_3 = 5;
	public static final int i__G_2 = 6;
	public static final int i_qs = 7;
	public static final int i__G_0 = 8;
	/**
	 * One entry per child: null for the six terminal tokens, and a nonterminal type name at
	 * indices 2, 4 and 7, the same slots that the static block gives inherited-attribute arrays.
	 */
	public static final String[] childTypes = {null, null, "silver:compiler:definition:core:Name", null, "silver:compiler:definition:core:QName", null, null, "silver:compiler:extension:convenience:QNames", null};
	/**
	 * The count comes from the generated Init class and sizes the four local-attribute tables
	 * below, so all of them agree on the range of local keys.
	 */
	public static final int num_local_attrs = Init.count_local__ON__silver_compiler_extension_autoattr_convenience_equalityAttributeDclMultiple;
	public static final String[] occurs_local = new String[num_local_attrs];
	/**
	 * Static, so equations for inherited attributes supplied to the forward are shared by every
	 * instance; it is sized by NAGDcl's inherited-attribute count and read through
	 * getForwardInheritedAttributes.
	 */
	public static final common.Lazy[] forwardInheritedAttributes = new common.Lazy[silver.compiler.definition.core.NAGDcl.num_inh_attrs];
	public static final common.Lazy[] synthesizedAttributes = new common.Lazy[silver.compiler.definition.core.NAGDcl.num_syn_attrs];
	/**
	 * Nine rows, one per child; rows for the terminal children stay null, so
	 * getChildInheritedAttributes returns null for indices 0, 1, 3, 5, 6 and 8.
	 */
	public static final common.Lazy[][] childInheritedAttributes = new common.Lazy[9][];
	public static final common.Lazy[] localAttributes = new common.Lazy[num_local_attrs];
	public static final common.Lazy[][] localInheritedAttributes = new common.Lazy[num_local_attrs][];

	public static final int[] childInhContextTypeVars = {-1, -1, -1, -1, -1, -1, -1, -1, -1};
	public static final int[] localInhContextTypeVars = new int[num_local_attrs];

	static {
		// Each row is sized by its child's own nonterminal, so an equation for an attribute can be
		// stored at that nonterminal's attribute index.
		childInheritedAttributes[2] = new common.Lazy[silver.compiler.definition.core.NName.num_inh_attrs];
		childInheritedAttributes[4] = new common.Lazy[silver.compiler.definition.core.NQName.num_inh_attrs];
		childInheritedAttributes[7] = new common.Lazy[silver.compiler.extension.convenience.NQNames.num_inh_attrs];
	}

	/**
	 * Stores each child exactly as passed, possibly as an unevaluated thunk, without forcing it;
	 * the location annotation goes to the NAGDcl superclass.
	 */
	public PequalityAttributeDclMultiple(final silver.core.NOriginInfo origin, final Object _child_equality, final Object _child_attribute, final Object _child_syn, final Object _child_with, final Object _child_inh, final Object _child_occurs, final Object _child_on, final Object _child_qs, final Object _child_semi, final Object __location) {
		super(__location);this.equality = _child_equality;this.attribute = _child_attribute;this.syn = _child_syn;this.with = _child_with;this.inh = _child_inh;this.occurs = _child_occurs;this.on = _child_on;this.qs = _child_qs;this.semi = _child_semi;
	}

	/**
	 * Delegates with a null origin.
	 */
	public PequalityAttributeDclMultiple(final Object _child_equality, final Object _child_attribute, final Object _child_syn, final Object _child_with, final Object _child_inh, final Object _child_occurs, final Object _child_on, final Object _child_qs, final Object _child_semi, final Object __location) {
		this(null, _child_equality, _child_attribute, _child_syn, _child_with, _child_inh, _child_occurs, _child_on, _child_qs, _child_semi, __location);
	}

	/**
	 * Holds either the unevaluated child or, once getChild__G_8 has run, the forced token; the
	 * same two-state rule applies to every child field below.
	 */
	private Object equality;
	public final silver.compiler.extension.autoattr.TEquality_kwd getChild__G_8() {
		// Util.demand forces the stored value. Writing the result back means later calls skip
		// evaluation, and getChildLazy then returns the forced object instead of the thunk.
		silver.compiler.extension.autoattr.TEquality_kwd undec = (silver.compiler.extension.autoattr.TEquality_kwd)common.Util.demand(equality);
		equality = undec;
		return undec;
	}

	private Object attribute;
	public final silver.compiler.definition.core.TAttribute_kwd getChild__G_7() {
		silver.compiler.definition.core.TAttribute_kwd undec = (silver.compiler.definition.core.TAttribute_kwd)common.Util.demand(attribute);
		attribute = undec;
		return undec;
	}

	private Object syn;
	/**
	 * The Name child; evalForward decorates and then undecorates it to pass it into the
	 * single-attribute declaration, and also into the qualified name used for the occurs
	 * declarations.
	 */
	public final silver.compiler.definition.core.NName getChild_syn() {
		silver.compiler.definition.core.NName undec = (silver.compiler.definition.core.NName)common.Util.demand(syn);
		syn = undec;
		return undec;
	}

	private Object with;
	public final silver.compiler.definition.core.TWith_kwd getChild__G_5() {
		silver.compiler.definition.core.TWith_kwd undec = (silver.compiler.definition.core.TWith_kwd)common.Util.demand(with);
		with = undec;
		return undec;
	}

	private Object inh;
	/**
	 * The inherited QName child, passed on unchanged in structure to the single-attribute
	 * declaration built by evalForward.
	 */
	public final silver.compiler.definition.core.NQName getChild_inh() {
		silver.compiler.definition.core.NQName undec = (silver.compiler.definition.core.NQName)common.Util.demand(inh);
		inh = undec;
		return undec;
	}

	private Object occurs;
	public final silver.compiler.definition.core.TOccurs_kwd getChild__G_3() {
		silver.compiler.definition.core.TOccurs_kwd undec = (silver.compiler.definition.core.TOccurs_kwd)common.Util.demand(occurs);
		occurs = undec;
		return undec;
	}

	private Object on;
	public final silver.compiler.definition.core.TOn_kwd getChild__G_2() {
		silver.compiler.definition.core.TOn_kwd undec = (silver.compiler.definition.core.TOn_kwd)common.Util.demand(on);
		on = undec;
		return undec;
	}

	private Object qs;
	/**
	 * The list of names the attribute occurs on; evalForward reads its qnames synthesized
	 * attribute rather than the node itself.
	 */
	public final silver.compiler.extension.convenience.NQNames getChild_qs() {
		silver.compiler.extension.convenience.NQNames undec = (silver.compiler.extension.convenience.NQNames)common.Util.demand(qs);
		qs = undec;
		return undec;
	}

	private Object semi;
	public final silver.compiler.definition.core.TSemi_t getChild__G_0() {
		silver.compiler.definition.core.TSemi_t undec = (silver.compiler.definition.core.TSemi_t)common.Util.demand(semi);
		semi = undec;
		return undec;
	}

	@Override
	public Object getChild(final int index) {
		switch (index) {
		case 0: return this.getChild__G_8();
		case 1: return this.getChild__G_7();
		case 2: return this.getChild_syn();
		case 3: return this.getChild__G_5();
		case 4: return this.getChild_inh();
		case 5: return this.getChild__G_3();
		case 6: return this.getChild__G_2();
		case 7: return this.getChild_qs();
		case 8: return this.getChild__G_0();
		default: return null;
		}
	}

	@Override
	public Object getChildLazy(final int index) {
		switch (index) {
		case 0: return equality;
		case 1: return attribute;
		case 2: return syn;
		case 3: return with;
		case 4: return inh;
		case 5: return occurs;
		case 6: return on;
		case 7: return qs;
		case 8: return semi;
		default: return null;
		}
	}

	@Override
	public final int getNumberOfChildren() {
		// Must agree with childTypes, the nine rows of childInheritedAttributes, the child-count
		// check in reify and Prodleton.getChildCount.
		return 9;
	}

	@Override
	public common.Lazy getSynthesized(final int index) {
		// Indexed by the AGDcl synthesized-attribute numbering in Init; only the unparse slot is
		// filled, by initProductionAttributeDefinitions, so other indices return null here.
		return synthesizedAttributes[index];
	}

	@Override
	public common.Lazy[] getLocalInheritedAttributes(final int key) {
		// Returns the inherited-attribute equations for the local at this key; the rows are never
		// allocated in the shown code, so they are null.
		return localInheritedAttributes[key];
	}

	@Override
	public common.Lazy[] getChildInheritedAttributes(final int key) {
		// The key is a child index; terminal children have no row, so the result is null for them.
		return childInheritedAttributes[key];
	}

	@Override
	public boolean hasForward() {
		return true;
	}

	/**
	 * The forward is built from thunks, so nothing is evaluated until its parts are demanded. The
	 * first part reuses children 0, 1, syn, 5, inh and 8 but drops occurs, on and qs. The second
	 * part passes the equality keyword's location, a qualified name made from syn, and the qnames
	 * of qs to makeOccursDclsHelp. Locations come from this node or from the syn child via
	 * silver.core new. For `equality attribute eq with i occurs on A;` the forward pairs `equality
	 * attribute eq with i;` with the occurs declarations built for A.
	 */
	@Override
	public common.Node evalForward(final common.DecoratedNode context) {
		// Forwards to the single equality attribute declaration appended to its occurs-on declarations.
		return new silver.compiler.definition.core.PappendAGDcl(
			new common.Thunk(new common.Thunk.Evaluable() { public final Object eval() { return new silver.compiler.extension.autoattr.PequalityAttributeDcl(context.childAsIsLazy(i__G_8), context.childAsIsLazy(i__G_7), common.Thunk.transformUndecorate(context.childDecoratedLazy(i_syn)), context.childAsIsLazy(i__G_5), common.Thunk.transformUndecorate(context.childDecoratedLazy(i_inh)), context.childAsIsLazy(i__G_0), new common.Thunk(new common.Thunk.Evaluable() { public final Object eval() { return ((silver.core.Alocation)common.Util.<silver.core.Alocation>uncheckedCast(silver.core.Pnew.invoke(new common.OriginContext(context.undecorate(), null), context))).getAnno_silver_core_location(); } })); } }),
			new common.Thunk(new common.Thunk.Evaluable() { public final Object eval() { return silver.compiler.extension.convenience.PmakeOccursDclsHelp.invoke(new common.OriginContext(context.undecorate(), null), ((silver.compiler.extension.autoattr.TEquality_kwd)context.childAsIs(i__G_8)).location,
				new common.Thunk(new common.Thunk.Evaluable() { public final Object eval() { return new silver.compiler.extension.convenience.PqNameWithTL(
					new common.Thunk(new common.Thunk.Evaluable() { public final Object eval() { return new silver.compiler.definition.core.PqNameId(common.Thunk.transformUndecorate(context.childDecoratedLazy(i_syn)), new common.Thunk(new common.Thunk.Evaluable() { public final Object eval() { return ((silver.core.Alocation)common.Util.<silver.core.Alocation>uncheckedCast(silver.core.Pnew.invoke(new common.OriginContext(context.undecorate(), null), context.childDecoratedLazy(i_syn)))).getAnno_silver_core_location(); } })); } }),
					new common.Thunk(new common.Thunk.Evaluable() { public final Object eval() { return new silver.compiler.definition.type.syntax.PbotlNone(new common.Thunk(new common.Thunk.Evaluable() { public final Object eval() { return ((silver.core.Alocation)common.Util.<silver.core.Alocation>uncheckedCast(silver.core.Pnew.invoke(new common.OriginContext(context.undecorate(), null), context))).getAnno_silver_core_location(); } })); } })); } }),
				context.childDecoratedSynthesizedLazy(i_qs, silver.compiler.extension.convenience.Init.silver_compiler_extension_convenience_qnames__ON__silver_compiler_extension_convenience_QNames)); } }),
			new common.Thunk(new common.Thunk.Evaluable() { public final Object eval() { return ((silver.core.Alocation)common.Util.<silver.core.Alocation>uncheckedCast(silver.core.Pnew.invoke(new common.OriginContext(context.undecorate(), null), context))).getAnno_silver_core_location(); } }));
	}

	@Override
	public common.Lazy getForwardInheritedAttributes(final int index) {
		// Looks up the shared equation for an inherited attribute given to the forward, indexed by
		// NAGDcl's inherited-attribute numbering.
		return forwardInheritedAttributes[index];
	}

	@Override
	public common.Lazy getLocal(final int key) {
		// Returns the shared equation for the local attribute at this key, or null if none was
		// installed.
		return localAttributes[key];
	}

	@Override
	public final int getNumberOfLocalAttrs() {
		return num_local_attrs;
	}

	@Override
	public final String getNameOfLocalAttr(final int index) {
		// The occurs_local array is allocated empty, so an entry is null until something assigns
		// it.
		return occurs_local[index];
	}

	@Override
	public String getName() {
		// The same full production name appears in Prodleton.getName, Factory.toString and every
		// error and trace message of this class.
		return "silver:compiler:extension:autoattr:convenience:equalityAttributeDclMultiple";
	}

	@Override
	public final common.TypeRep getType() {
		// Forces every child in index order and checks that its runtime type unifies with the
		// declared type. A mismatch raises SilverInternalError, which the catch wraps in a
		// TraceException naming the child, so the first failing child, counting from 0, is the one
		// reported.
		try {if (!common.TypeRep.unify(new common.BaseTypeRep("silver:compiler:extension:autoattr:Equality_kwd"), common.Reflection.getType(this.getChild__G_8()))) { throw new common.exceptions.SilverInternalError("Unification failed."); }} catch (common.exceptions.SilverException e) { throw new common.exceptions.TraceException("While constructing type of child '_G_8' of production 'silver:compiler:extension:autoattr:convenience:equalityAttributeDclMultiple'", e); }
		try {if (!common.TypeRep.unify(new common.BaseTypeRep("silver:compiler:definition:core:Attribute_kwd"), common.Reflection.getType(this.getChild__G_7()))) { throw new common.exceptions.SilverInternalError("Unification failed."); }} catch (common.exceptions.SilverException e) { throw new common.exceptions.TraceException("While constructing type of child '_G_7' of production 'silver:compiler:extension:autoattr:convenience:equalityAttributeDclMultiple'", e); }
		try {if (!common.TypeRep.unify(new common.BaseTypeRep("silver:compiler:definition:core:Name"), common.Reflection.getType(this.getChild_syn()))) { throw new common.exceptions.SilverInternalError("Unification failed."); }} catch (common.exceptions.SilverException e) { throw new common.exceptions.TraceException("While constructing type of child 'syn' of production 'silver:compiler:extension:autoattr:convenience:equalityAttributeDclMultiple'", e); }
		try {if (!common.TypeRep.unify(new common.BaseTypeRep("silver:compiler:definition:core:With_kwd"), common.Reflection.getType(this.getChild__G_5()))) { throw new common.exceptions.SilverInternalError("Unification failed."); }} catch (common.exceptions.SilverException e) { throw new common.exceptions.TraceException("While constructing type of child '_G_5' of production 'silver:compiler:extension:autoattr:convenience:equalityAttributeDclMultiple'", e); }
		try {if (!common.TypeRep.unify(new common.BaseTypeRep("silver:compiler:definition:core:QName"), common.Reflection.getType(this.getChild_inh()))) { throw new common.exceptions.SilverInternalError("Unification failed."); }} catch (common.exceptions.SilverException e) { throw new common.exceptions.TraceException("While constructing type of child 'inh' of production 'silver:compiler:extension:autoattr:convenience:equalityAttributeDclMultiple'", e); }
		try {if (!common.TypeRep.unify(new common.BaseTypeRep("silver:compiler:definition:core:Occurs_kwd"), common.Reflection.getType(this.getChild__G_3()))) { throw new common.exceptions.SilverInternalError("Unification failed."); }} catch (common.exceptions.SilverException e) { throw new common.exceptions.TraceException("While constructing type of child '_G_3' of production 'silver:compiler:extension:autoattr:convenience:equalityAttributeDclMultiple'", e); }
		try {if (!common.TypeRep.unify(new common.BaseTypeRep("silver:compiler:definition:core:On_kwd"), common.Reflection.getType(this.getChild__G_2()))) { throw new common.exceptions.SilverInternalError("Unification failed."); }} catch (common.exceptions.SilverException e) { throw new common.exceptions.TraceException("While constructing type of child '_G_2' of production 'silver:compiler:extension:autoattr:convenience:equalityAttributeDclMultiple'", e); }
		try {if (!common.TypeRep.unify(new common.BaseTypeRep("silver:compiler:extension:convenience:QNames"), common.Reflection.getType(this.getChild_qs()))) { throw new common.exceptions.SilverInternalError("Unification failed."); }} catch (common.exceptions.SilverException e) { throw new common.exceptions.TraceException("While constructing type of child 'qs' of production 'silver:compiler:extension:autoattr:convenience:equalityAttributeDclMultiple'", e); }
		try {if (!common.TypeRep.unify(new common.BaseTypeRep("silver:compiler:definition:core:Semi_t"), common.Reflection.getType(this.getChild__G_0()))) { throw new common.exceptions.SilverInternalError("Unification failed."); }} catch (common.exceptions.SilverException e) { throw new common.exceptions.TraceException("While constructing type of child '_G_0' of production 'silver:compiler:extension:autoattr:convenience:equalityAttributeDclMultiple'", e); }
		// The result type is the fixed AGDcl, with no type variables, so nothing from the child
		// unifications flows into it.
		return new common.BaseTypeRep("silver:compiler:definition:core:AGDcl");
	}

	/**
	 * A single shared Prodleton serves every instance; getProdleton hands it out for
	 * reflection-based construction.
	 */
	public static final common.RTTIManager.Prodleton<PequalityAttributeDclMultiple> prodleton = new Prodleton();
	@Override public common.RTTIManager.Prodleton<PequalityAttributeDclMultiple> getProdleton() { return prodleton; }

	public static final class Prodleton extends common.RTTIManager.Prodleton<PequalityAttributeDclMultiple> {
		@Override
		public PequalityAttributeDclMultiple constructDirect(final Object[] children, final Object[] annotations) {
			// The counter walks the children array in constructor order and is then reset to 0 for
			// the annotations, where location is the only entry. No lengths are checked, so a
			// short array fails with ArrayIndexOutOfBoundsException.
			int counter = 0;

			final Object _equality = children[counter];
			counter++;
			final Object _attribute = children[counter];
			counter++;
			final Object _syn = children[counter];
			counter++;
			final Object _with = children[counter];
			counter++;
			final Object _inh = children[counter];
			counter++;
			final Object _occurs = children[counter];
			counter++;
			final Object _on = children[counter];
			counter++;
			final Object _qs = children[counter];
			counter++;
			final Object _semi = children[counter];
			counter++;

			counter = 0;

			final Object __location = annotations[counter];
			counter++;

			return new PequalityAttributeDclMultiple(_equality, _attribute, _syn, _with, _inh, _occurs, _on, _qs, _semi, __location);
		}

		/**
		 * Builds a node from reflected ASTs. The checks run in this order: result type, then the
		 * child count, then exact annotation names, then each child against its declared type,
		 * then the location. Any reify failure is wrapped with the production name, the child
		 * name, the count 9 and the child's index; for example, eight child ASTs fail with
		 * "expected 9 child(ren), but got 8.".
		 */
		@Override
		public PequalityAttributeDclMultiple reify(final silver.core.NAST origAST, final common.ConsCell rules, final common.TypeRep resultType, final silver.core.NAST[] childASTs, final String[] annoNames, final silver.core.NAST[] annoASTs) {
			// Only checked when assertions are enabled; the Arrays.equals test below enforces the
			// same lengths in every case.
			assert(annoNames.length == annoASTs.length);
			// Index 0 is correct because Arrays.equals below admits exactly one annotation name.
			int ia_silver_core_location = 0;
			// unify requested type against the production's result type
			final common.TypeRep givenType;
			givenType = new common.BaseTypeRep("silver:compiler:definition:core:AGDcl");
			if (!common.TypeRep.unify(resultType, givenType)) {
				throw new common.exceptions.SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:extension:autoattr:convenience:equalityAttributeDclMultiple AST.");
			}

			// validate child count and annotations (ensure present, no extras)
			if (childASTs.length != 9) throw new common.exceptions.SilverError("Production silver:compiler:extension:autoattr:convenience:equalityAttributeDclMultiple expected 9 child(ren), but got " + childASTs.length + ".");
			final String[] expectedAnnotationNames = {"silver:core:location"};
			// Arrays.equals compares both length and order, so a missing annotation or an extra
			// annotation both fail here before any child is reified.
			if (!java.util.Arrays.equals(annoNames, expectedAnnotationNames)) {
				throw new common.exceptions.SilverError("Production silver:compiler:extension:autoattr:convenience:equalityAttributeDclMultiple expected " + common.Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + common.Util.namesToString(annoNames, "none") + ".");
			}

			Object rc_equality = null;
			Object rc_attribute = null;
			Object rc_syn = null;
			Object rc_with = null;
			Object rc_inh = null;
			Object rc_occurs = null;
			Object rc_on = null;
			Object rc_qs = null;
			Object rc_semi = null;
			Object ra_silver_core_location = null;

			// Reify child: equality
			try {
				// The rules are passed through to every child and annotation reification; each
				// child is reified against the same type that getType later checks.
				rc_equality = common.Reflection.reify(rules, new common.BaseTypeRep("silver:compiler:extension:autoattr:Equality_kwd"), childASTs[0]);
			} catch (common.exceptions.SilverException e) {
				throw new common.exceptions.ChildReifyTraceException("silver:compiler:extension:autoattr:convenience:equalityAttributeDclMultiple", "_G_8", 9, 0, e);
			}
			// Reify child: attribute
			try {
				rc_attribute = common.Reflection.reify(rules, new common.BaseTypeRep("silver:compiler:definition:core:Attribute_kwd"), childASTs[1]);
			} catch (common.exceptions.SilverException e) {
				throw new common.exceptions.ChildReifyTraceException("silver:compiler:extension:autoattr:convenience:equalityAttributeDclMultiple", "_G_7", 9, 1, e);
			}
			// Reify child: syn
			try {
				rc_syn = common.Reflection.reify(rules, new common.BaseTypeRep("silver:compiler:definition:core:Name"), childASTs[2]);
			} catch (common.exceptions.SilverException e) {
				throw new common.exceptions.ChildReifyTraceException("silver:compiler:extension:autoattr:convenience:equalityAttributeDclMultiple", "syn", 9, 2, e);
			}
			// Reify child: with
			try {
				rc_with = common.Reflection.reify(rules, new common.BaseTypeRep("silver:compiler:definition:core:With_kwd"), childASTs[3]);
			} catch (common.exceptions.SilverException e) {
				throw new common.exceptions.ChildReifyTraceException("silver:compiler:extension:autoattr:convenience:equalityAttributeDclMultiple", "_G_5", 9, 3, e);
			}
			// Reify child: inh
			try {
				rc_inh = common.Reflection.reify(rules, new common.BaseTypeRep("silver:compiler:definition:core:QName"), childASTs[4]);
			} catch (common.exceptions.SilverException e) {
				throw new common.exceptions.ChildReifyTraceException("silver:compiler:extension:autoattr:convenience:equalityAttributeDclMultiple", "inh", 9, 4, e);
			}
			// Reify child: occurs
			try {
				rc_occurs = common.Reflection.reify(rules, new common.BaseTypeRep("silver:compiler:definition:core:Occurs_kwd"), childASTs[5]);
			} catch (common.exceptions.SilverException e) {
				throw new common.exceptions.ChildReifyTraceException("silver:compiler:extension:autoattr:convenience:equalityAttributeDclMultiple", "_G_3", 9, 5, e);
			}
			// Reify child: on
			try {
				rc_on = common.Reflection.reify(rules, new common.BaseTypeRep("silver:compiler:definition:core:On_kwd"), childASTs[6]);
			} catch (common.exceptions.SilverException e) {
				throw new common.exceptions.ChildReifyTraceException("silver:compiler:extension:autoattr:convenience:equalityAttributeDclMultiple", "_G_2", 9, 6, e);
			}
			// Reify child: qs
			try {
				rc_qs = common.Reflection.reify(rules, new common.BaseTypeRep("silver:compiler:extension:convenience:QNames"), childASTs[7]);
			} catch (common.exceptions.SilverException e) {
				throw new common.exceptions.ChildReifyTraceException("silver:compiler:extension:autoattr:convenience:equalityAttributeDclMultiple", "qs", 9, 7, e);
			}
			// Reify child: semi
			try {
				rc_semi = common.Reflection.reify(rules, new common.BaseTypeRep("silver:compiler:definition:core:Semi_t"), childASTs[8]);
			} catch (common.exceptions.SilverException e) {
				throw new common.exceptions.ChildReifyTraceException("silver:compiler:extension:autoattr:convenience:equalityAttributeDclMultiple", "_G_0", 9, 8, e);
			}

			// Reify annotation: silver:core:location
			try {
				// The location annotation is reified as silver:core:Location, matching the
				// second-to-last parameter in Factory.getType.
				ra_silver_core_location = common.Reflection.reify(rules, new common.BaseTypeRep("silver:core:Location"), annoASTs[ia_silver_core_location]);
			} catch (common.exceptions.SilverException e) {
				throw new common.exceptions.AnnotationReifyTraceException("silver:compiler:extension:autoattr:convenience:equalityAttributeDclMultiple", "silver:core:location", e);
			}

			return new PequalityAttributeDclMultiple(rc_equality, rc_attribute, rc_syn, rc_with, rc_inh, rc_occurs, rc_on, rc_qs, rc_semi, ra_silver_core_location);
		}

		@Override
		public String getName() {
			return "silver:compiler:extension:autoattr:convenience:equalityAttributeDclMultiple";
		}
		@Override
		public int getChildCount() {
			return 9;
		}
		@Override
		public String getTypeUnparse() {
			// Only the children named syn, inh and qs carry names in the signature; the other six
			// are the anonymous tokens whose fields use the _G_n accessors.
			return "top::AGDcl ::= 'equality' 'attribute' syn::Name 'with' inh::QName 'occurs' 'on' qs::QNames ';' ";
		}
		@Override
		public common.Lazy[][] getChildInheritedAttributes() {
			return PequalityAttributeDclMultiple.childInheritedAttributes;
		}
		@Override
		public String[] getChildTypes() {
			return PequalityAttributeDclMultiple.childTypes;
		}
		@Override
		public String[] getOccursInh() {
			return PequalityAttributeDclMultiple.occurs_inh;
		}
		@Override
		public common.RTTIManager.Nonterminalton<NAGDcl> getNonterminalton() {
			return NAGDcl.nonterminalton;
		}
		@Override
		public int getAnnoCount() {
			// Location is the only annotation, matching annotations[0] in Factory and the single
			// name checked in reify.
			return 1;
		}
	}
	public static final common.NodeFactory<silver.compiler.definition.core.NAGDcl> factory = new Factory();

	public static final class Factory extends common.NodeFactory<silver.compiler.definition.core.NAGDcl> {
		@Override
		public final silver.compiler.definition.core.NAGDcl invoke(final common.OriginContext originCtx, final Object[] children, final Object[] annotations) {
			// Passes the positional children 0 to 8 straight to the constructor, with
			// annotations[0] as the location; the array lengths are not checked.
			return new PequalityAttributeDclMultiple(children[0], children[1], children[2], children[3], children[4], children[5], children[6], children[7], children[8], annotations[0]);
		}
		@Override
		public final String toString() {
			return "silver:compiler:extension:autoattr:convenience:equalityAttributeDclMultiple";
		}
		@Override
		public final common.AppTypeRep getType() {
			// A curried type: a nine-parameter function with a named location annotation, applied
			// in turn to the nine child types in constructor order, then Location, then the AGDcl
			// result; the nesting order must track the constructor's parameter order.
			return new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(9, new String[]{"location"}), new common.BaseTypeRep("silver:compiler:extension:autoattr:Equality_kwd")), new common.BaseTypeRep("silver:compiler:definition:core:Attribute_kwd")), new common.BaseTypeRep("silver:compiler:definition:core:Name")), new common.BaseTypeRep("silver:compiler:definition:core:With_kwd")), new common.BaseTypeRep("silver:compiler:definition:core:QName")), new common.BaseTypeRep("silver:compiler:definition:core:Occurs_kwd")), new common.BaseTypeRep("silver:compiler:definition:core:On_kwd")), new common.BaseTypeRep("silver:compiler:extension:convenience:QNames")), new common.BaseTypeRep("silver:compiler:definition:core:Semi_t")), new common.BaseTypeRep("silver:core:Location")), new common.BaseTypeRep("silver:compiler:definition:core:AGDcl"));
		}
	}

	/**
	 * Installs the only synthesized equation this production defines; until it runs,
	 * getSynthesized returns null for the unparse index.
	 */
	static void initProductionAttributeDefinitions() {
		synthesizedAttributes[silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_AGDcl] = new common.Lazy() {
			@Override
			public final Object eval(final common.DecoratedNode context) {
				common.OriginContext originCtx = context.originCtx;
				// Builds the string by right-nested Semigroup String appends, each tail wrapped in
				// a thunk so it is evaluated only when the append needs it. The syn child
				// contributes its name attribute, while inh and qs contribute their unparse. For
				// example, a syn named eq, an inh unparsing to i and a qs unparsing to A give
				// "equality attribute eq with i occurs on A;".
				return new silver.core.Isilver_core_Semigroup_String().getMember_append().invoke(new common.OriginContext(context.undecorate(), null), new Object[]{new common.StringCatter("equality attribute "), new common.Thunk(new common.Thunk.Evaluable() { public final Object eval() {
					return new silver.core.Isilver_core_Semigroup_String().getMember_append().invoke(new common.OriginContext(context.undecorate(), null), new Object[]{context.childDecoratedSynthesizedLazy(PequalityAttributeDclMultiple.i_syn, silver.compiler.definition.core.Init.silver_compiler_definition_core_name__ON__silver_compiler_definition_core_Name), new common.Thunk(new common.Thunk.Evaluable() { public final Object eval() {
						return new silver.core.Isilver_core_Semigroup_String().getMember_append().invoke(new common.OriginContext(context.undecorate(), null), new Object[]{new common.StringCatter(" with "), new common.Thunk(new common.Thunk.Evaluable() { public final Object eval() {
							return new silver.core.Isilver_core_Semigroup_String().getMember_append().invoke(new common.OriginContext(context.undecorate(), null), new Object[]{context.childDecoratedSynthesizedLazy(PequalityAttributeDclMultiple.i_inh, silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_QName), new common.Thunk(new common.Thunk.Evaluable() { public final Object eval() {
								return new silver.core.Isilver_core_Semigroup_String().getMember_append().invoke(new common.OriginContext(context.undecorate(), null), new Object[]{new common.StringCatter(" occurs on "), new common.Thunk(new common.Thunk.Evaluable() { public final Object eval() {
									return new silver.core.Isilver_core_Semigroup_String().getMember_append().invoke(new common.OriginContext(context.undecorate(), null), new Object[]{context.childDecoratedSynthesizedLazy(PequalityAttributeDclMultiple.i_qs, silver.compiler.extension.convenience.Init.silver_langutil_unparse__ON__silver_compiler_extension_convenience_QNames), new common.StringCatter(";")}, null);
								} })}, null);
							} })}, null);
						} })}, null);
					} })}, null);
				} })}, null);
			}
		};
	}
}
