/*
 * Represents one parse-tree node of kind AGDcl with eight children (keyword tokens, two QNames and
 * two BracketedOptTypeExprs) plus a location annotation. Children are held as possibly-unevaluated
 * objects and forced on first access by typed getters that cache the result. The node defines no
 * attributes of its own; instead it forwards to a PattributionDcl built from the same children,
 * with a freshly made attribute keyword token in place of its first child. getType checks each
 * child's runtime type against the expected one, while the nested Prodleton rebuilds the node from
 * a generic AST and Factory builds it from positional arrays.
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

import silver.compiler.definition.type.syntax.NBracketedOptTypeExprs;
import silver.core.Alocation;
import silver.core.NAST;
import silver.core.NOriginInfo;
import silver.core.PbogusLoc;
import silver.core.Pnew;

// Production
public final class PannotateDcl extends NAGDcl  {
	/**
	 * Child positions; these indices must agree with the constructor argument order, the getChild
	 * and getChildLazy switches, childTypes and the reify and constructDirect loops.
	 */
	public static final int i__G_7 = 0;
	public static final int i_at = 1;
	public static final int i_attl = 2;
	public static final int i__G_4 = 3;
	public static final int i__G_3 = 4;
	public static final int i_nt = 5;
	public static final int i_nttl = 6;
	public static final int i__G_0 = 7;
	/**
	 * Entries at positions 0, 3, 4 and 7 are null; those children are token types, as their
	 * getters below show, while the other four name nonterminal types.
	 */
	public static final String[] childTypes = new String[]{
		null,"silver:compiler:definition:core:QName","silver:compiler:definition:type:syntax:BracketedOptTypeExprs",null,null,"silver:compiler:definition:core:QName","silver:compiler:definition:type:syntax:BracketedOptTypeExprs",null
	};

	/**
	 * The local-attribute count comes from Init, and occurs_local, localAttributes,
	 * localInheritedAttributes and localInhContextTypeVars are all sized from it.
	 */
	public static final int num_local_attrs = Init.count_local__ON__silver_compiler_definition_core_annotateDcl;
	public static final String[] occurs_local = new String[num_local_attrs];

	// Attribute definition constants
	public static final Lazy[] forwardInheritedAttributes = new Lazy[NAGDcl.num_inh_attrs];
	/**
	 * Shared by every instance of this production because the arrays are static; getSynthesized
	 * and getForwardInheritedAttributes index straight into them with no bounds check, so an
	 * out-of-range index throws.
	 */
	public static final Lazy[] synthesizedAttributes = new Lazy[NAGDcl.num_syn_attrs];
	/**
	 * Only slots 1, 2, 5 and 6 get arrays in the static block below; slots 0, 3, 4 and 7 stay
	 * null, so getChildInheritedAttributes returns null for the token children.
	 */
	public static final Lazy[][] childInheritedAttributes = new Lazy[8][];
	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
	static {
		// Each array is sized to the inherited-attribute count of that child's nonterminal, so an
		// attribute index for a QName child must fall below NQName.num_inh_attrs.
		childInheritedAttributes[1] = new Lazy[silver.compiler.definition.core.NQName.num_inh_attrs];
		childInheritedAttributes[2] = new Lazy[silver.compiler.definition.type.syntax.NBracketedOptTypeExprs.num_inh_attrs];
		childInheritedAttributes[5] = new Lazy[silver.compiler.definition.core.NQName.num_inh_attrs];
		childInheritedAttributes[6] = new Lazy[silver.compiler.definition.type.syntax.NBracketedOptTypeExprs.num_inh_attrs];
	}
	/**
	 * One entry per child, all -1 here.
	 */
	public static final int[] childInhContextTypeVars = new int[]{
		-1,
		-1,
		-1,
		-1,
		-1,
		-1,
		-1,
		-1
	};
	public static final int[] localInhContextTypeVars = new int[num_local_attrs];


	// Decorated access to the AST
	private Object childAnnotationKwd;
	/**
	 * Util.demand yields the evaluated value, which is then written back into the field, so later
	 * calls skip evaluation; the cast throws ClassCastException if the stored child is not a
	 * TAnnotation_kwd. The seven getters below repeat this pattern for their own child.
	 */
	public final TAnnotation_kwd getChild__G_7() {
		TAnnotation_kwd result = (TAnnotation_kwd)Util.demand(childAnnotationKwd);
		childAnnotationKwd = result;
		return result;
	}
	private Object childAt;
	public final NQName getChild_at() {
		NQName result = (NQName)Util.demand(childAt);
		childAt = result;
		return result;
	}
	private Object childAttl;
	public final NBracketedOptTypeExprs getChild_attl() {
		NBracketedOptTypeExprs result = (NBracketedOptTypeExprs)Util.demand(childAttl);
		childAttl = result;
		return result;
	}
	private Object childOccursKwd;
	public final TOccurs_kwd getChild__G_4() {
		TOccurs_kwd result = (TOccurs_kwd)Util.demand(childOccursKwd);
		childOccursKwd = result;
		return result;
	}
	private Object childOnKwd;
	public final TOn_kwd getChild__G_3() {
		TOn_kwd result = (TOn_kwd)Util.demand(childOnKwd);
		childOnKwd = result;
		return result;
	}
	private Object childNt;
	public final NQName getChild_nt() {
		NQName result = (NQName)Util.demand(childNt);
		childNt = result;
		return result;
	}
	private Object childNttl;
	public final NBracketedOptTypeExprs getChild_nttl() {
		NBracketedOptTypeExprs result = (NBracketedOptTypeExprs)Util.demand(childNttl);
		childNttl = result;
		return result;
	}
	private Object childSemi;
	public final TSemi_t getChild__G_0() {
		TSemi_t result = (TSemi_t)Util.demand(childSemi);
		childSemi = result;
		return result;
	}

	/**
	 * Forces the child through its typed getter, so the cached value is filled in as a side
	 * effect; any index outside 0 to 7 yields null rather than throwing.
	 */
	public Object getChild(final int index) {
		switch(index) {
			case 0:
				return getChild__G_7();
			case 1:
				return getChild_at();
			case 2:
				return getChild_attl();
			case 3:
				return getChild__G_4();
			case 4:
				return getChild__G_3();
			case 5:
				return getChild_nt();
			case 6:
				return getChild_nttl();
			case 7:
				return getChild__G_0();
			default:
				return null;
		}
	}
	/**
	 * Returns the raw field without forcing it, so the result is whatever was passed to the
	 * constructor or, once a getter has run, the cached evaluated value.
	 */
	public Object getChildLazy(final int index) {
		switch(index) {
			case 0:
				return this.childAnnotationKwd;
			case 1:
				return this.childAt;
			case 2:
				return this.childAttl;
			case 3:
				return this.childOccursKwd;
			case 4:
				return this.childOnKwd;
			case 5:
				return this.childNt;
			case 6:
				return this.childNttl;
			case 7:
				return this.childSemi;
			default:
				return null;
		}
	}

	/**
	 * Must stay equal to the length of childTypes, the childInheritedAttributes outer array and
	 * the childASTs check in reify.
	 */
	public final int getNumberOfChildren() {
		return 8;
	}
	/**
	 * The location annotation goes to the NAGDcl constructor; the eight children are stored as
	 * given, whether thunks or evaluated values.
	 */
	public PannotateDcl(final NOriginInfo origin, final Object c__G_7, final Object c_at, final Object c_attl, final Object c__G_4, final Object c__G_3, final Object c_nt, final Object c_nttl, final Object c__G_0, final Object a_silver_core_location) {
		super(a_silver_core_location);
		this.childAnnotationKwd = c__G_7;
		this.childAt = c_at;
		this.childAttl = c_attl;
		this.childOccursKwd = c__G_4;
		this.childOnKwd = c__G_3;
		this.childNt = c_nt;
		this.childNttl = c_nttl;
		this.childSemi = c__G_0;
	}
	/**
	 * Same as the constructor above with a null origin.
	 */
	public PannotateDcl(final Object c__G_7, final Object c_at, final Object c_attl, final Object c__G_4, final Object c__G_3, final Object c_nt, final Object c_nttl, final Object c__G_0, final Object a_silver_core_location) {
		this(null, c__G_7, c_at, c_attl, c__G_4, c__G_3, c_nt, c_nttl, c__G_0, a_silver_core_location);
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
	 * Returning true tells the evaluator that attributes this node does not define are to be
	 * looked up on the tree evalForward builds.
	 */
	@Override
	public boolean hasForward() {
		return true;
	}
	/**
	 * Every argument is lazy, so nothing here is evaluated until the forward tree's children are
	 * demanded. Child 0 becomes a new TAttribute_kwd whose text is "attribute" and whose location
	 * comes from PbogusLoc. The nonterminal children 1, 2, 5 and 6 are taken decorated from
	 * context and then undecorated, the token children 3, 4 and 7 pass through unchanged, and the
	 * location is read from the annotation of the node Pnew produces from context.
	 */
	public Node evalForward(final DecoratedNode context____) {
		return new PattributionDcl(new Thunk(new Thunk.Evaluable<Object>() { public final Object eval() { return 
				new TAttribute_kwd(new StringCatter("attribute"), PbogusLoc.invoke(new OriginContext(context____.undecorate(), null))); }}),
				Thunk.transformUndecorate(context____.childDecoratedLazy(1)),
				Thunk.transformUndecorate(context____.childDecoratedLazy(2)),
				context____.childAsIsLazy(3),
				context____.childAsIsLazy(4),
				Thunk.transformUndecorate(context____.childDecoratedLazy(5)),
				Thunk.transformUndecorate(context____.childDecoratedLazy(6)),
				context____.childAsIsLazy(7),
				new Thunk(new Thunk.Evaluable<Object>() { public final Object eval() { return 
				((Alocation) Util.uncheckedCast(Pnew.invoke(new OriginContext(context____.undecorate(), null), context____))).getAnno_silver_core_location(); }}));
	}
	/**
	 * Indexes the static forwardInheritedAttributes array, which is the same for all instances of
	 * this production.
	 */
	public Lazy getForwardInheritedAttributes(final int index) {
		return forwardInheritedAttributes[index];
	}

	public Lazy getLocal(final int key) {
		return localAttributes[key];
	} 

	public final int getNumberOfLocalAttrs() {
		return num_local_attrs;
	}
	/**
	 * Index must be below num_local_attrs, the length of occurs_local.
	 */
	public final String getNameOfLocalAttr(final int index) {
		return occurs_local[index];
	}
	public String getName() {
		return "silver:compiler:definition:core:annotateDcl";
	}
	static void initProductionAttributeDefinitions() { }

	/**
	 * Forces all eight children, then unifies each one's runtime type with its declared type in
	 * order; the first mismatch throws SilverInternalError, which is wrapped in a TraceException
	 * naming that child. Only when all eight pass is AGDcl returned.
	 */
	public final TypeRep getType() {
		try {
			if(!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:Annotation_kwd"), Reflection.getType(this.getChild__G_7()))) { throw new SilverInternalError("Unification failed."); }
		} catch (SilverException s) { throw new TraceException("While constructing type of child '_G_7' of production 'silver:compiler:definition:core:annotateDcl'", s); }
		try {
			if(!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:QName"), Reflection.getType(this.getChild_at()))) { throw new SilverInternalError("Unification failed."); }
		} catch (SilverException s) { throw new TraceException("While constructing type of child 'at' of production 'silver:compiler:definition:core:annotateDcl'", s); }
		try {
			if(!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:type:syntax:BracketedOptTypeExprs"), Reflection.getType(this.getChild_attl()))) { throw new SilverInternalError("Unification failed."); }
		} catch (SilverException s) { throw new TraceException("While constructing type of child 'attl' of production 'silver:compiler:definition:core:annotateDcl'", s); }
		try {
			if(!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:Occurs_kwd"), Reflection.getType(this.getChild__G_4()))) { throw new SilverInternalError("Unification failed."); }
		} catch (SilverException s) { throw new TraceException("While constructing type of child '_G_4' of production 'silver:compiler:definition:core:annotateDcl'", s); }
		try {
			if(!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:On_kwd"), Reflection.getType(this.getChild__G_3()))) { throw new SilverInternalError("Unification failed."); }
		} catch (SilverException s) { throw new TraceException("While constructing type of child '_G_3' of production 'silver:compiler:definition:core:annotateDcl'", s); }
		try {
			if(!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:QName"), Reflection.getType(this.getChild_nt()))) { throw new SilverInternalError("Unification failed."); }
		} catch (SilverException s) { throw new TraceException("While constructing type of child 'nt' of production 'silver:compiler:definition:core:annotateDcl'", s); }
		try {
			if(!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:type:syntax:BracketedOptTypeExprs"), Reflection.getType(this.getChild_nttl()))) { throw new SilverInternalError("Unification failed."); }
		} catch (SilverException s) { throw new TraceException("While constructing type of child 'nttl' of production 'silver:compiler:definition:core:annotateDcl'", s); }
		try {
			if(!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:Semi_t"), Reflection.getType(this.getChild__G_0()))) { throw new SilverInternalError("Unification failed."); }
		} catch (SilverException s) { throw new TraceException("While constructing type of child '_G_0' of production 'silver:compiler:definition:core:annotateDcl'", s); }
		return new BaseTypeRep("silver:compiler:definition:core:AGDcl");
	}

	/**
	 * Lets the runtime type system rebuild this production from a generic AST, and reports its
	 * name, arity, annotation count and child types.
	 */
	public static final class Prodleton extends RTTIManager.Prodleton<PannotateDcl> { 
		@Override
		public PannotateDcl reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
			 // Only checked when assertions are enabled; the name check below is what rejects a
			 // wrong annotation count at run time.
			 assert annotationNames.length == annotationASTs.length;

			int ia_silver_core_location = 0;
			// Get the RHS type, and make sure it matches the LHS
			final TypeRep rhs = new BaseTypeRep("silver:compiler:definition:core:AGDcl");
			// For example, asking to reify an Expr from an annotateDcl AST fails to unify with
			// AGDcl and raises this SilverError before any child is touched.
			if(!TypeRep.unify(resultType, rhs))
				throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + rhs.toString() + " production silver:compiler:definition:core:annotateDcl AST.");

			// Ensure each AST has the right number of children
			if(childASTs.length != 8)
				throw new SilverError("Production silver:compiler:definition:core:annotateDcl expected 8 child(ren), but got " + childASTs.length + ".");
			// Ensure the right annotations are present
			final String[] expectedAnnotationNames = new String[] { "silver:core:location" };
			// Requires exactly the single name "silver:core:location" in that order; an AST with
			// no annotations produces a message ending "but got none".
			if (!Arrays.equals(annotationNames, expectedAnnotationNames))
				throw new SilverError("Production silver:compiler:definition:core:annotateDcl expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");

			Object c__G_7 = null;
			// Each child is reified against its declared type in position order; a failure is
			// wrapped with the production name, child name, child count 8 and the failing index,
			// so the first bad child stops the whole reify.
			try { c__G_7 = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:Annotation_kwd"), childASTs[0]); } catch(SilverException s) { throw new ChildReifyTraceException("silver:compiler:definition:core:annotateDcl", "_G_7", 8, 0, s); }

			Object c_at = null;
			try { c_at = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:QName"), childASTs[1]); } catch(SilverException s) { throw new ChildReifyTraceException("silver:compiler:definition:core:annotateDcl", "at", 8, 1, s); }

			Object c_attl = null;
			try { c_attl = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:type:syntax:BracketedOptTypeExprs"), childASTs[2]); } catch(SilverException s) { throw new ChildReifyTraceException("silver:compiler:definition:core:annotateDcl", "attl", 8, 2, s); }

			Object c__G_4 = null;
			try { c__G_4 = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:Occurs_kwd"), childASTs[3]); } catch(SilverException s) { throw new ChildReifyTraceException("silver:compiler:definition:core:annotateDcl", "_G_4", 8, 3, s); }

			Object c__G_3 = null;
			try { c__G_3 = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:On_kwd"), childASTs[4]); } catch(SilverException s) { throw new ChildReifyTraceException("silver:compiler:definition:core:annotateDcl", "_G_3", 8, 4, s); }

			Object c_nt = null;
			try { c_nt = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:QName"), childASTs[5]); } catch(SilverException s) { throw new ChildReifyTraceException("silver:compiler:definition:core:annotateDcl", "nt", 8, 5, s); }

			Object c_nttl = null;
			try { c_nttl = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:type:syntax:BracketedOptTypeExprs"), childASTs[6]); } catch(SilverException s) { throw new ChildReifyTraceException("silver:compiler:definition:core:annotateDcl", "nttl", 8, 6, s); }

			Object c__G_0 = null;
			try { c__G_0 = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:Semi_t"), childASTs[7]); } catch(SilverException s) { throw new ChildReifyTraceException("silver:compiler:definition:core:annotateDcl", "_G_0", 8, 7, s); }

			Object a_silver_core_location = null;
			// Index 0 exists because the name check above admits exactly one annotation name.
			try { a_silver_core_location = Reflection.reify(rules, new BaseTypeRep("silver:core:Location"), annotationASTs[0]); } catch(SilverException s) { throw new AnnotationReifyTraceException("silver:compiler:definition:core:annotateDcl", "silver:core:location", s); }

			return new PannotateDcl(c__G_7, c_at, c_attl, c__G_4, c__G_3, c_nt, c_nttl, c__G_0, a_silver_core_location);
		} 
	 
		@Override
		public PannotateDcl constructDirect(final Object[] children, final Object[] annos) {
			// Reads children[0] through children[7] in constructor order, then resets counter to 0
			// to read annotations from the start of annos.
			int counter = 0;
			final Object c__G_7 = children[counter];
			counter++;
			final Object c_at = children[counter];
			counter++;
			final Object c_attl = children[counter];
			counter++;
			final Object c__G_4 = children[counter];
			counter++;
			final Object c__G_3 = children[counter];
			counter++;
			final Object c_nt = children[counter];
			counter++;
			final Object c_nttl = children[counter];
			counter++;
			final Object c__G_0 = children[counter];
			counter++;
			counter = 0;

			final Object a_silver_core_location = annos[counter];
			counter++;
			return new PannotateDcl(c__G_7, c_at, c_attl, c__G_4, c__G_3, c_nt, c_nttl, c__G_0, a_silver_core_location);
		} 
		public String getName() { return "silver:compiler:definition:core:annotateDcl"; }
		public RTTIManager.Nonterminalton<NAGDcl> getNonterminalton() { return NAGDcl.nonterminalton; }
		/**
		 * Shows the production signature: keyword 'annotation', at, attl, 'occurs', 'on', nt, nttl
		 * and ';', building an AGDcl.
		 */
		public String getTypeUnparse() { return "top::AGDcl ::= 'annotation' at::QName attl::BracketedOptTypeExprs 'occurs' 'on' nt::QName nttl::BracketedOptTypeExprs ';' "; }
		public int getChildCount() { return 8; } 
		public int getAnnoCount() { return 1; } 
		public String[] getOccursInh() { return occurs_inh; } 
		public String[] getChildTypes() { return childTypes; } 
		public Lazy[][] getChildInheritedAttributes() { return childInheritedAttributes; }
	}

	/**
	 * One shared Prodleton instance; getProdleton returns it for every node of this production.
	 */
	public static final RTTIManager.Prodleton<PannotateDcl> prodleton = new Prodleton();
	public RTTIManager.Prodleton<PannotateDcl> getProdleton() { return prodleton; }

	/**
	 * Shared factory used to build this production from positional child and annotation arrays.
	 */
	public static final NodeFactory<NAGDcl> factory = new Factory();

	public static final class Factory extends NodeFactory<NAGDcl> {
		@Override
		public final NAGDcl invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
			// Children are taken positionally from indices 0 to 7 and the location from
			// annotations[0], so callers must pass exactly this order; originCtx is not passed on
			// to the node.
			return new PannotateDcl(children[0], children[1], children[2], children[3], children[4], children[5], children[6], children[7], annotations[0]);
		}
		@Override
		public final AppTypeRep getType() {
			// A curried function type built inside out: the innermost FunctionTypeRep has arity 8
			// with one named annotation, then is applied in turn to the eight child types, then
			// Location, and the outermost application gives the AGDcl result; this order mirrors
			// the constructor's arguments.
			return new AppTypeRep(
				new AppTypeRep(
					new AppTypeRep(
						new AppTypeRep(
							new AppTypeRep(
								new AppTypeRep(
									new AppTypeRep(
										new AppTypeRep(
											new AppTypeRep(
												new AppTypeRep(
													new FunctionTypeRep(8, new String[]{ "location" }),
													new BaseTypeRep("silver:compiler:definition:core:Annotation_kwd")
												),
												new BaseTypeRep("silver:compiler:definition:core:QName")
											),
											new BaseTypeRep("silver:compiler:definition:type:syntax:BracketedOptTypeExprs")
										),
										new BaseTypeRep("silver:compiler:definition:core:Occurs_kwd")
									),
									new BaseTypeRep("silver:compiler:definition:core:On_kwd")
								),
								new BaseTypeRep("silver:compiler:definition:core:QName")
							),
							new BaseTypeRep("silver:compiler:definition:type:syntax:BracketedOptTypeExprs")
						),
						new BaseTypeRep("silver:compiler:definition:core:Semi_t")
					),
					new BaseTypeRep("silver:core:Location")
				),
				new BaseTypeRep("silver:compiler:definition:core:AGDcl")
			);
		} 
		/**
		 * Returns the same production name as getName.
		 */
		@Override
		public final String toString() { return "silver:compiler:definition:core:annotateDcl"; } 
	}

}
