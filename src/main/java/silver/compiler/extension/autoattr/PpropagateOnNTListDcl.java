/*
 * Defines a declaration node over two name lists and a production-name list that rewrites itself,
 * by forwarding, into one single-nonterminal declaration for each entry of its second list. The
 * forward matches that list. A cons cell yields an append of a one-nonterminal declaration for the
 * head and a fresh node of this kind for the tail. A one-element list yields just the
 * one-nonterminal declaration, which ends the recursion. Children are held as given and cached
 * once demanded, the static equation tables are shared by all instances and filled by
 * initProductionAttributeDefinitions, and Factory and Prodleton build instances from child arrays
 * or reified ASTs.
 */
package silver.compiler.extension.autoattr;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.ConsCell;
import common.DecoratedNode;
import common.FunctionTypeRep;
import common.Lazy;
import common.Node;
import common.NodeFactory;
import common.OriginContext;
import common.PatternLazy;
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
import silver.compiler.definition.core.NNameList;
import silver.compiler.definition.core.PappendAGDcl;
import silver.compiler.definition.core.PnameListCons;
import silver.compiler.definition.core.PnameListOne;
import silver.compiler.definition.core.TComma_t;
import silver.core.Alocation;
import silver.core.NAST;
import silver.core.NOriginInfo;
import silver.core.Perror;
import silver.core.Pnew;

public final class PpropagateOnNTListDcl extends NAGDcl {

	

	/**
	 * Child positions used with context.childDecorated and childDecoratedLazy; they must agree
	 * with the constructor argument order and with childTypes.
	 */
	public final static int i_attrs = 0;
	public final static int i_nts = 1;
	public final static int i_ps = 2;
	
	/**
	 * Fully qualified nonterminal names of the children, in the same order as the positions above;
	 * Prodleton.getChildTypes returns this array.
	 */
	public final static String[] childTypes = {"silver:compiler:definition:core:NameList",
	                                           "silver:compiler:definition:core:NameList",
	                                           "silver:compiler:extension:autoattr:ProdNameList"};
	/**
	 * Count of locals taken from the Init counter; it sizes occurs_local, localAttributes,
	 * localInheritedAttributes and localInhContextTypeVars alike.
	 */
	public final static int num_local_attrs = Init.count_local__ON__silver_compiler_extension_autoattr_propagateOnNTListDcl;
	public final static String[] occurs_local = new String[num_local_attrs];
	/**
	 * These tables are static, so every instance shares them: they hold equations indexed by
	 * attribute number, not per-node values.
	 */
	public final static Lazy[] forwardInheritedAttributes = new Lazy[num_inh_attrs];
	public final static Lazy[] synthesizedAttributes = new Lazy[num_syn_attrs];
	/**
	 * One equation array per child, each sized by that child's nonterminal: two NameList slots,
	 * then one ProdNameList slot.
	 */
	public final static Lazy[][] childInheritedAttributes = new Lazy[3][];
	static {
		childInheritedAttributes[0] = new Lazy[NNameList.num_inh_attrs];
		childInheritedAttributes[1] = new Lazy[NNameList.num_inh_attrs];
		childInheritedAttributes[2] = new Lazy[NProdNameList.num_inh_attrs];
	}
	public final static Lazy[] localAttributes = new Lazy[num_local_attrs];
	public final static Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
	public final static int[] childInhContextTypeVars = new int[]{-1,-1,-1};
	public final static int[] localInhContextTypeVars = new int[num_local_attrs];

	

	/**
	 * Each child slot holds whatever object was passed in; the typed getters overwrite it with the
	 * demanded value.
	 */
	private Object child_attrs;
	private Object child_nts;
	private Object child_ps;

	/**
	 * Only the location reaches the AGDcl superclass; this constructor body does nothing with the
	 * origin argument.
	 */
	public PpropagateOnNTListDcl(final NOriginInfo origin, final Object c_attrs, final Object c_nts, final Object c_ps, final Object a_silver_core_location) {
		super(a_silver_core_location);

		this.child_attrs = c_attrs;
		this.child_nts = c_nts;
		this.child_ps = c_ps;
	}
	/**
	 * Used by the Factory, the Prodleton and evalForward; it passes a null origin.
	 */
	public PpropagateOnNTListDcl(final Object c_attrs, final Object c_nts, final Object c_ps, final Object a_silver_core_location) {
		this(null, c_attrs, c_nts, c_ps, a_silver_core_location);
	}

	public final NNameList getChild_attrs() {
		// Util.demand yields the child's value, and writing it back into the field lets later
		// calls return the stored value directly; the cast requires a NameList.
		final NNameList undecSavedThunkValue_ = (NNameList)Util.demand(this.child_attrs);
		this.child_attrs = undecSavedThunkValue_;
		return undecSavedThunkValue_;
	}
	public final NNameList getChild_nts() {
		final NNameList undecSavedThunkValue_ = (NNameList)Util.demand(this.child_nts);
		this.child_nts = undecSavedThunkValue_;
		return undecSavedThunkValue_;
	}
	public final NProdNameList getChild_ps() {
		final NProdNameList undecSavedThunkValue_ = (NProdNameList)Util.demand(this.child_ps);
		this.child_ps = undecSavedThunkValue_;
		return undecSavedThunkValue_;
	}
	/**
	 * Returns the demanded child for indices 0 to 2 and null for any other index; getChildLazy
	 * returns the same slots without demanding them.
	 */
	public Object getChild(final int index) {
		switch (index) {
			case 0:
				return this.getChild_attrs();
			case 1:
				return this.getChild_nts();
			case 2:
				return this.getChild_ps();
		}
		return null;
	}
	@Override
	public Object getChildLazy(final int index) {
		switch (index) {
			case 0:
				return this.child_attrs;
			case 1:
				return this.child_nts;
			case 2:
				return this.child_ps;
		}
		return null;
	}
	/**
	 * Fixed at three, in step with childTypes, childInhContextTypeVars and
	 * Prodleton.getChildCount.
	 */
	public final int getNumberOfChildren() {
		return 3;
	}
	public Lazy getSynthesized(final int index) {
		return synthesizedAttributes[index];
	}
	public Lazy[] getLocalInheritedAttributes(final int key) {
	    return localInheritedAttributes[key];
	}
	public Lazy[] getChildInheritedAttributes(final int key) {
	    return childInheritedAttributes[key];
	}
	

	/**
	 * Returning true makes the runtime take this node's meaning from the tree that evalForward
	 * builds.
	 */
	@Override
	public boolean hasForward() {
		return true;
	}
	/**
	 * Builds the forward by matching the decorated nts child. For nts A, B, C the first pass
	 * yields appendAGDcl(oneNT(A), listDcl(B, C)). Decorating that tail repeats the match to give
	 * appendAGDcl(oneNT(B), listDcl(C)), and the one-element list C gives oneNT(C). attrs and ps
	 * are passed unchanged to every generated node.
	 */
	public Node evalForward(final DecoratedNode context) {
		return (Node)new Thunk<NAGDcl>(new Thunk.Evaluable<NAGDcl>() { public final NAGDcl eval() {
		// The scrutinee is child 1 decorated, so the patterns can inspect its production and its
		// decorated children.
		final Thunk<DecoratedNode> matchExpr = new Thunk<DecoratedNode>(new Thunk.Evaluable<DecoratedNode>() { public final DecoratedNode eval() {
		return context.childDecorated(1);
		}});
		return (NAGDcl)new Thunk<NAGDcl>(new Thunk.Evaluable<NAGDcl>() { public final NAGDcl eval() {
		// Fallback when no pattern applies: it evaluates Perror with the pattern's source position
		// text instead of returning a declaration.
		final Thunk<NAGDcl> matchFail = new Thunk<NAGDcl>(new Thunk.Evaluable<NAGDcl>() { public final NAGDcl eval() {
		return (NAGDcl)Util.uncheckedCast(Perror.invoke(new OriginContext(context.undecorate(), null), new StringCatter("Error: pattern match failed at silver:compiler:extension:autoattr Propagate.sv:27:4\n")));
		}});
		// Each pass tests the two NameList productions in turn; when neither matches, the loop
		// steps to the scrutinee's forward and tries again.
		return new PatternLazy<DecoratedNode, NAGDcl>() {
		public final NAGDcl eval(final DecoratedNode context, DecoratedNode scrutineeIter) {
		while(true) {
		final DecoratedNode scrutinee = scrutineeIter;
		final Node scrutineeNode = scrutinee.undecorate();
		if(scrutineeNode instanceof PnameListCons) {
		// Head name and tail list are decorated children 0 and 2; child 1 is the comma terminal,
		// read undecorated and not used afterward.
		final Thunk<DecoratedNode> headNt = new Thunk<DecoratedNode>(new Thunk.Evaluable<DecoratedNode>() { public final DecoratedNode eval() {
		return scrutinee.childDecorated(0);
		}});
		final Thunk<TComma_t> unused0 = new Thunk<TComma_t>(new Thunk.Evaluable<TComma_t>() { public final TComma_t eval() {
		return (TComma_t)scrutinee.childAsIs(1);
		}});
		final Thunk<DecoratedNode> tail = new Thunk<DecoratedNode>(new Thunk.Evaluable<DecoratedNode>() { public final DecoratedNode eval() {
		return scrutinee.childDecorated(2);
		}});
		return (NAGDcl)new Thunk<NAGDcl>(new Thunk.Evaluable<NAGDcl>() { public final NAGDcl eval() {
		// matchFail2 and matchFail3 only pass the request on to matchFail, so every failure path
		// ends at the same error.
		final Thunk<NAGDcl> matchFail2 = new Thunk<NAGDcl>(new Thunk.Evaluable<NAGDcl>() { public final NAGDcl eval() {
		return (NAGDcl)matchFail.eval();
		}});
		return (NAGDcl)new Thunk<NAGDcl>(new Thunk.Evaluable<NAGDcl>() { public final NAGDcl eval() {
		final Thunk<NAGDcl> matchFail3 = new Thunk<NAGDcl>(new Thunk.Evaluable<NAGDcl>() { public final NAGDcl eval() {
		return (NAGDcl)matchFail2.eval();
		}});
		return (NAGDcl)new Thunk<NAGDcl>(new Thunk.Evaluable<NAGDcl>() { public final NAGDcl eval() {
		new Thunk<NAGDcl>(new Thunk.Evaluable<NAGDcl>() { public final NAGDcl eval() {
		return (NAGDcl)matchFail3.eval();
		}});
		return (NAGDcl)new Thunk<NAGDcl>(new Thunk.Evaluable<NAGDcl>() { public final NAGDcl eval() {
		final Thunk<DecoratedNode> rest = new Thunk<DecoratedNode>(new Thunk.Evaluable<DecoratedNode>() { public final DecoratedNode eval() {
		return (DecoratedNode)tail.eval();
		}});
		return (NAGDcl)new Thunk<NAGDcl>(new Thunk.Evaluable<NAGDcl>() { public final NAGDcl eval() {
		final Thunk<DecoratedNode> nt = new Thunk<DecoratedNode>(new Thunk.Evaluable<DecoratedNode>() { public final DecoratedNode eval() {
		return (DecoratedNode)headNt.eval();
		}});
		// Appends a one-nonterminal declaration for the head to a new list declaration over the
		// tail. The head piece gets its location from the value Pnew.invoke returns for nt. The
		// tail piece and the append both get theirs from the value Pnew.invoke returns for this
		// node's context.
		return new PappendAGDcl(new Thunk<Object>(new Thunk.Evaluable<Object>() { public final Object eval() { return new PpropagateOnOneNTDcl(Thunk.transformUndecorate(context.childDecoratedLazy(i_attrs)), Thunk.transformUndecorate(nt), Thunk.transformUndecorate(context.childDecoratedLazy(i_ps)), new Thunk<Object>(new Thunk.Evaluable<Object>() { public final Object eval() { return ((Alocation)Util.uncheckedCast(Pnew.invoke(new OriginContext(context.undecorate(), null), nt))).getAnno_silver_core_location(); }} )); }} ), new Thunk<Object>(new Thunk.Evaluable<Object>() { public final Object eval() { return new PpropagateOnNTListDcl(Thunk.transformUndecorate(context.childDecoratedLazy(i_attrs)), Thunk.transformUndecorate(rest), Thunk.transformUndecorate(context.childDecoratedLazy(i_ps)), new Thunk<Object>(new Thunk.Evaluable<Object>() { public final Object eval() { return ((Alocation)Util.uncheckedCast(Pnew.invoke(new OriginContext(context.undecorate(), null), context))).getAnno_silver_core_location(); }} )); }} ), new Thunk<Object>(new Thunk.Evaluable<Object>() { public final Object eval() { return ((Alocation)Util.uncheckedCast(Pnew.invoke(new OriginContext(context.undecorate(), null), context))).getAnno_silver_core_location(); }} ));
		}}).eval();
		}}).eval();
		}}).eval();
		}}).eval();
		}}).eval();
		}
		// A one-element list ends the recursion with a single declaration and no append node.
		if(scrutineeNode instanceof PnameListOne) {
		final Thunk<DecoratedNode> onlyNt = new Thunk<DecoratedNode>(new Thunk.Evaluable<DecoratedNode>() { public final DecoratedNode eval() {
		return scrutinee.childDecorated(0);
		}});
		return (NAGDcl)new Thunk<NAGDcl>(new Thunk.Evaluable<NAGDcl>() { public final NAGDcl eval() {
		new Thunk<NAGDcl>(new Thunk.Evaluable<NAGDcl>() { public final NAGDcl eval() {
		return (NAGDcl)matchFail.eval();
		}});
		return (NAGDcl)new Thunk<NAGDcl>(new Thunk.Evaluable<NAGDcl>() { public final NAGDcl eval() {
		final Thunk<DecoratedNode> nt = new Thunk<DecoratedNode>(new Thunk.Evaluable<DecoratedNode>() { public final DecoratedNode eval() {
		return (DecoratedNode)onlyNt.eval();
		}});
		// Built the same way as the head piece of the cons case, with its location taken from the
		// only name.
		return new PpropagateOnOneNTDcl(Thunk.transformUndecorate(context.childDecoratedLazy(i_attrs)), Thunk.transformUndecorate(nt), Thunk.transformUndecorate(context.childDecoratedLazy(i_ps)), new Thunk<Object>(new Thunk.Evaluable<Object>() { public final Object eval() { return ((Alocation)Util.uncheckedCast(Pnew.invoke(new OriginContext(context.undecorate(), null), nt))).getAnno_silver_core_location(); }} ));
		}}).eval();
		}}).eval();
		}
		// A production that is neither list form and has no forward ends the match with the error
		// above; otherwise matching continues on its forward.
		if(!scrutineeIter.undecorate().hasForward()) { return (NAGDcl)matchFail.eval(); }
		scrutineeIter = scrutineeIter.forward();
		}}}.eval(context, (DecoratedNode)matchExpr.eval());
		}}).eval();
		}}).eval();
	}
	

	/**
	 * Equations for inherited attributes supplied to the forward tree, indexed by attribute
	 * number.
	 */
	public Lazy getForwardInheritedAttributes(final int index) {
		return forwardInheritedAttributes[index];
	}
	

	/**
	 * Local equations by key from the Init counters; occurs_local gives their names under the same
	 * index.
	 */
	public Lazy getLocal(final int key) {
		return localAttributes[key];
	}
	public final int getNumberOfLocalAttrs() {
		return num_local_attrs;
	}
	public final String getNameOfLocalAttr(final int index) {
		return occurs_local[index];
	}
	public String getName() {
		return "silver:compiler:extension:autoattr:propagateOnNTListDcl";
	}
	/**
	 * Unifies each demanded child's runtime type with its declared nonterminal and wraps any
	 * failure in a TraceException naming that child; only after all three pass does it report
	 * AGDcl.
	 */
	public final TypeRep getType() {
		try {
			if (!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:NameList"), Reflection.getType(this.getChild_attrs()))) {
				// A false result from unify becomes an exception here so that the catch below can
				// attach the child name.
				throw new SilverInternalError("Unification failed.");
			}
		} catch (final SilverException e) {
			throw new TraceException("While constructing type of child 'attrs' of production 'silver:compiler:extension:autoattr:propagateOnNTListDcl'", e);
		}
		try {
			if (!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:NameList"), Reflection.getType(this.getChild_nts()))) {
				throw new SilverInternalError("Unification failed.");
			}
		} catch (final SilverException e) {
			throw new TraceException("While constructing type of child 'nts' of production 'silver:compiler:extension:autoattr:propagateOnNTListDcl'", e);
		}
		try {
			if (!TypeRep.unify(new BaseTypeRep("silver:compiler:extension:autoattr:ProdNameList"), Reflection.getType(this.getChild_ps()))) {
				throw new SilverInternalError("Unification failed.");
			}
		} catch (final SilverException e) {
			throw new TraceException("While constructing type of child 'ps' of production 'silver:compiler:extension:autoattr:propagateOnNTListDcl'", e);
		}
		return new BaseTypeRep("silver:compiler:definition:core:AGDcl");
	}
	/**
	 * Installs the only equation this production defines, the unparse text; until this runs the
	 * array slot stays null.
	 */
	static void initProductionAttributeDefinitions() {
					synthesizedAttributes[silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_AGDcl] = new Lazy() { @Override public final Object eval(final DecoratedNode context) {
		final OriginContext originCtx = context.originCtx;
		// Concatenates the children's unparse strings: if they unparse as A, N and P, the result
		// is propagate A on N excluding P; with the semicolon at the end.
		return new StringCatter(new StringCatter("propagate "), new StringCatter((StringCatter)context.childDecorated(i_attrs).synthesized(silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_NameList), new StringCatter(new StringCatter(" on "), new StringCatter((StringCatter)context.childDecorated(i_nts).synthesized(silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_NameList), new StringCatter(new StringCatter(" excluding "), new StringCatter((StringCatter)context.childDecorated(i_ps).synthesized(Init.silver_langutil_unparse__ON__silver_compiler_extension_autoattr_ProdNameList), new StringCatter(";")))))));
		}};
				}

	/**
	 * Single shared Factory instance.
	 */
	public final static NodeFactory<NAGDcl> factory = new Factory();
	public static final class Factory extends NodeFactory<NAGDcl> {
		@Override
		public final NAGDcl invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
			// Expects children in attrs, nts, ps order and the location as the only annotation.
			return new PpropagateOnNTListDcl(children[0], children[1], children[2], annotations[0]);
		}
		@Override
		public final AppTypeRep getType() {
			// Curried signature: a function of three children plus the location annotation,
			// applied in turn to NameList, NameList, ProdNameList and Location, with AGDcl as
			// result.
			return new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(3, new String[]{"location"}), new BaseTypeRep("silver:compiler:definition:core:NameList")), new BaseTypeRep("silver:compiler:definition:core:NameList")), new BaseTypeRep("silver:compiler:extension:autoattr:ProdNameList")), new BaseTypeRep("silver:core:Location")), new BaseTypeRep("silver:compiler:definition:core:AGDcl"));
		}
		@Override
		public final String toString() {
			return "silver:compiler:extension:autoattr:propagateOnNTListDcl";
		}
	}
	/**
	 * Runtime descriptor through which reflection and reification reach this production.
	 */
	public final static RTTIManager.Prodleton<PpropagateOnNTListDcl> prodleton = new Prodleton();
	public static final class Prodleton extends RTTIManager.Prodleton<PpropagateOnNTListDcl> {
		public String getName() {
			return "silver:compiler:extension:autoattr:propagateOnNTListDcl";
		}
		public String getTypeUnparse() {
			// Source-form signature; its child names attrs, nts and ps match those used in the
			// trace messages.
			return "top::AGDcl ::= attrs::NameList nts::NameList ps::ProdNameList ";
		}
		public RTTIManager.Nonterminalton<NAGDcl> getNonterminalton() {
			return NAGDcl.nonterminalton;
		}
		public int getChildCount() {
			return 3;
		}
		/**
		 * One annotation, the location.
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
		/**
		 * Rebuilds a node from an AST. The result type, the child count and the annotation names
		 * are all checked before any child is reified, so a mismatched AST fails early with a
		 * SilverError.
		 */
		@Override
		public PpropagateOnNTListDcl reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
			assert annotationNames.length == annotationASTs.length;

			// Position of the location AST in annotationASTs; zero because it is the only expected
			// annotation.
			int ia_silver_core_location = 0;
			{
				final TypeRep givenType = new BaseTypeRep("silver:compiler:definition:core:AGDcl");
				if (!TypeRep.unify(resultType, givenType)) {
					throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:extension:autoattr:propagateOnNTListDcl AST.");
				}
			}
			if (childASTs.length != 3) {
				throw new SilverError("Production silver:compiler:extension:autoattr:propagateOnNTListDcl expected 3 child(ren), but got " + childASTs.length + ".");
			}
			{
				final String[] expectedAnnotationNames = new String[] {"silver:core:location" };
				// Arrays.equals requires the exact list, so a missing, extra or differently named
				// annotation is rejected.
				if (!Arrays.equals(annotationNames, expectedAnnotationNames)) {
					throw new SilverError("Production silver:compiler:extension:autoattr:propagateOnNTListDcl expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
				}
			}
			// Each child is reified against its declared type, and a failure is rethrown with the
			// child's name, the child count and its index.
			Object p0;
			try {
				p0 = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:NameList"), childASTs[0]);
			} catch (final SilverException e) {
				throw new ChildReifyTraceException("silver:compiler:extension:autoattr:propagateOnNTListDcl", "attrs", 3, 0, e);
			}
			Object p1;
			try {
				p1 = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:NameList"), childASTs[1]);
			} catch (final SilverException e) {
				throw new ChildReifyTraceException("silver:compiler:extension:autoattr:propagateOnNTListDcl", "nts", 3, 1, e);
			}
			Object p2;
			try {
				p2 = Reflection.reify(rules, new BaseTypeRep("silver:compiler:extension:autoattr:ProdNameList"), childASTs[2]);
			} catch (final SilverException e) {
				throw new ChildReifyTraceException("silver:compiler:extension:autoattr:propagateOnNTListDcl", "ps", 3, 2, e);
			}
			Object p3;
			try {
				p3 = Reflection.reify(rules, new BaseTypeRep("silver:core:Location"), annotationASTs[ia_silver_core_location]);
			} catch (final SilverException e) {
				throw new AnnotationReifyTraceException("silver:compiler:extension:autoattr:propagateOnNTListDcl", "silver:core:location", e);
			}
			// Goes through the four-argument constructor, so the rebuilt node's origin is null.
			return new PpropagateOnNTListDcl(p0, p1, p2, p3);
		}
		@Override
		public PpropagateOnNTListDcl constructDirect(final Object[] children, final Object[] annos) {
			// One counter walks the children, then restarts at zero for the annotations; children
			// needs at least three entries and annos at least one.
			int pn = 0;
			final Object p0 = children[pn++];
			final Object p1 = children[pn++];
			final Object p2 = children[pn++];

			pn = 0;
			final Object p3 = annos[pn++];

			return new PpropagateOnNTListDcl(p0, p1, p2, p3);
		}
	}
	public RTTIManager.Prodleton<PpropagateOnNTListDcl> getProdleton() { return prodleton; }

}
