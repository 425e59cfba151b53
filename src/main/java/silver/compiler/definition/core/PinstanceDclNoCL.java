/*
 * Represents an instance declaration written without a constraint list as a tree node with six
 * children: the instance keyword, the class name, the type, the two braces and the body. Children
 * are kept as possibly deferred objects, and the typed getters force each one on first access and
 * cache it back into its field. The node itself defines only its unparse attribute; the attributes
 * it does not define are left to the forward built by evalForward, which rebuilds the declaration
 * as PinstanceDcl with an empty constraint. Prodleton and Factory create nodes from reflected ASTs
 * or plain argument arrays, always in the child order of the i_ constants.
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

import java.util.Arrays;

import silver.core.NAST;
import silver.core.NOriginInfo;

/**
 * An instance declaration without constraints:
 * top::AGDcl ::= 'instance' id::QNameType ty::TypeExpr '{' body::InstanceBody '}'
 * It forwards to the full declaration (instanceDcl) with an empty constraint list.
 */
public final class PinstanceDclNoCL extends NAGDcl {
	/**
	 * Child slot indices. The constructor, getChild, getChildLazy and the DecoratedNode child
	 * calls in evalForward all use this order, so reordering these constants alone would send
	 * children to the wrong slots.
	 */
	public static final int i__G_0 = 0;
	public static final int i_id = 1;
	public static final int i_ty = 2;
	public static final int i__G_3 = 3;
	public static final int i_body = 4;
	public static final int i__G_5 = 5;
	/**
	 * Type names by child slot: the terminal slots 0, 3 and 5 hold null, and only the nonterminal
	 * slots carry a name.
	 */
	public static final String[] childTypes = {null,"silver:compiler:definition:core:QNameType","silver:compiler:definition:type:syntax:TypeExpr",null,"silver:compiler:definition:core:InstanceBody",null};
	public static final int num_local_attrs = 0;
	public static final String[] occurs_local = new String[num_local_attrs];
	/**
	 * These static tables are shared by every node of this production and are indexed by attribute
	 * number. An entry stays null unless initProductionAttributeDefinitions fills it, and here
	 * that method fills only the unparse slot.
	 */
	public static final Lazy[] forwardInheritedAttributes = new Lazy[num_inh_attrs];
	public static final Lazy[] synthesizedAttributes = new Lazy[num_syn_attrs];
	/**
	 * One row per child. The static block allocates only rows 1, 2 and 4, so the rows of the three
	 * terminals stay null.
	 */
	public static final Lazy[][] childInheritedAttributes = new Lazy[6][];
	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
	public static final int[] childInhContextTypeVars = {-1,-1,-1,-1,-1,-1};
	public static final int[] localInhContextTypeVars = new int[num_local_attrs];
	/**
	 * Each child field holds either a ready value or a deferred one until its getter forces it.
	 */
	private Object child__G_0;
	private Object child_id;
	private Object child_ty;
	private Object child__G_3;
	private Object child_body;
	private Object child__G_5;

	static {
		// Each row is sized by the child's own nonterminal attribute count, so inherited equations
		// for that child can be indexed by that nonterminal's attribute numbers.
		childInheritedAttributes[1] = new Lazy[silver.compiler.definition.core.NQNameType.num_inh_attrs];
		childInheritedAttributes[2] = new Lazy[silver.compiler.definition.type.syntax.NTypeExpr.num_inh_attrs];
		childInheritedAttributes[4] = new Lazy[silver.compiler.definition.core.NInstanceBody.num_inh_attrs];
	}
	/**
	 * Only the location annotation goes to the superclass; this constructor does not keep the
	 * origin argument.
	 */
	public PinstanceDclNoCL(final NOriginInfo origin, Object c__G_0, Object c_id, Object c_ty, Object c__G_3, Object c_body, Object c__G_5, Object a_silver_core_location) {
		super(a_silver_core_location);
		this.child__G_0 = c__G_0;
		this.child_id = c_id;
		this.child_ty = c_ty;
		this.child__G_3 = c__G_3;
		this.child_body = c_body;
		this.child__G_5 = c__G_5;
	}
	public PinstanceDclNoCL(Object c__G_0, Object c_id, Object c_ty, Object c__G_3, Object c_body, Object c__G_5, Object a_silver_core_location) { this((NOriginInfo)null, c__G_0, c_id, c_ty, c__G_3, c_body, c__G_5, a_silver_core_location); }
	public final silver.compiler.definition.core.TInstance_kwd getChild__G_0() {
		// Util.demand forces a deferred child, and writing the result back means later calls skip
		// the force. A child of the wrong class fails here with a ClassCastException.
		silver.compiler.definition.core.TInstance_kwd result = (silver.compiler.definition.core.TInstance_kwd)Util.demand(child__G_0);
		child__G_0 = result;
		return result;
	}
	public final silver.compiler.definition.core.NQNameType getChild_id() {
		silver.compiler.definition.core.NQNameType result = (silver.compiler.definition.core.NQNameType)Util.demand(child_id);
		child_id = result;
		return result;
	}
	public final silver.compiler.definition.type.syntax.NTypeExpr getChild_ty() {
		silver.compiler.definition.type.syntax.NTypeExpr result = (silver.compiler.definition.type.syntax.NTypeExpr)Util.demand(child_ty);
		child_ty = result;
		return result;
	}
	public final silver.compiler.definition.core.TLCurly_t getChild__G_3() {
		silver.compiler.definition.core.TLCurly_t result = (silver.compiler.definition.core.TLCurly_t)Util.demand(child__G_3);
		child__G_3 = result;
		return result;
	}
	public final silver.compiler.definition.core.NInstanceBody getChild_body() {
		silver.compiler.definition.core.NInstanceBody result = (silver.compiler.definition.core.NInstanceBody)Util.demand(child_body);
		child_body = result;
		return result;
	}
	public final silver.compiler.definition.core.TRCurly_t getChild__G_5() {
		silver.compiler.definition.core.TRCurly_t result = (silver.compiler.definition.core.TRCurly_t)Util.demand(child__G_5);
		child__G_5 = result;
		return result;
	}
	/**
	 * An index outside 0..5 returns null rather than throwing.
	 */
	public Object getChild(final int index) {
		switch(index) {
			case 0: return this.getChild__G_0();
			case 1: return this.getChild_id();
			case 2: return this.getChild_ty();
			case 3: return this.getChild__G_3();
			case 4: return this.getChild_body();
			case 5: return this.getChild__G_5();
			default: return null;
		}
	}
	/**
	 * Returns the stored object without forcing it, so a child that has not yet been demanded
	 * comes back in its deferred form.
	 */
	public Object getChildLazy(final int index) {
		switch(index) {
			case 0: return this.child__G_0;
			case 1: return this.child_id;
			case 2: return this.child_ty;
			case 3: return this.child__G_3;
			case 4: return this.child_body;
			case 5: return this.child__G_5;
			default: return null;
		}
	}
	public final int getNumberOfChildren() { return 6; }
	public Lazy getSynthesized(final int i) { return synthesizedAttributes[i]; }
	public Lazy[] getLocalInheritedAttributes(final int key) { return localInheritedAttributes[key]; }
	public Lazy[] getChildInheritedAttributes(final int key) { return childInheritedAttributes[key]; }
	/**
	 * Paired with evalForward: returning true declares that this node forwards.
	 */
	public boolean hasForward() { return true; }
	/** instanceDcl('instance', nilConstraint(), '=>', id, ty, '{', body, '}') at this declaration's location. */
	public Node evalForward(final DecoratedNode context) {
		// The location comes from the undecorated node. It is reused both for the empty constraint
		// and for the forward node itself.
		final Object location = ((PinstanceDclNoCL)context.undecorate()).getAnno_silver_core_location();
		// No => token appears in this syntax, so one is made here with the text "=>" and a
		// location from PbogusLoc. The id, ty and body children go through
		// Thunk.transformUndecorate over their lazily decorated forms, and the three terminals
		// pass unforced through childAsIsLazy.
		return new PinstanceDcl(context.childAsIsLazy(i__G_0), new silver.compiler.definition.type.syntax.PnilConstraint(location), new TCtxArrow_t(new StringCatter("=>"), silver.core.PbogusLoc.invoke(new OriginContext(context.undecorate(), null))),
			Thunk.<NQNameType>transformUndecorate(context.<NQNameType>childDecoratedLazy(i_id)), Thunk.<silver.compiler.definition.type.syntax.NTypeExpr>transformUndecorate(context.<silver.compiler.definition.type.syntax.NTypeExpr>childDecoratedLazy(i_ty)), context.childAsIsLazy(i__G_3),
			Thunk.<NInstanceBody>transformUndecorate(context.<NInstanceBody>childDecoratedLazy(i_body)), context.childAsIsLazy(i__G_5), location);
	}
	public Lazy getForwardInheritedAttributes(final int i) { return forwardInheritedAttributes[i]; }
	public Lazy getLocal(final int key) { return localAttributes[key]; }
	public final int getNumberOfLocalAttrs() { return num_local_attrs; }
	public final String getNameOfLocalAttr(final int i) { return occurs_local[i]; }
	public String getName() { return "silver:compiler:definition:core:instanceDclNoCL"; }
	/**
	 * Returns the fixed AGDcl type and does not check the types of the children.
	 */
	public final TypeRep getType() { return new BaseTypeRep("silver:compiler:definition:core:AGDcl"); }

	static void initProductionAttributeDefinitions() {
		// Builds the text with Java string concatenation, then wraps it. For example, id "Eq", ty
		// "Integer" and body "x = y;" give "instance Eq Integer\n{\nx = y;\n}".
		synthesizedAttributes[silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_AGDcl] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				return new StringCatter("instance " + context.childDecorated(i_id).synthesized(silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_QNameType) + " " + context.childDecorated(i_ty).synthesized(silver.compiler.definition.type.syntax.Init.silver_langutil_unparse__ON__silver_compiler_definition_type_syntax_TypeExpr) + "\n{\n" + context.childDecorated(i_body).synthesized(silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_InstanceBody) + "\n}");
			}
		};
	}

	public static final class Prodleton extends RTTIManager.Prodleton<PinstanceDclNoCL> {
		/**
		 * Checks run in a fixed order: the result type must unify with AGDcl, there must be
		 * exactly 6 child ASTs, and the annotation names must equal exactly the one-element array
		 * {"silver:core:location"}, with the same length and order. Only after all three pass is
		 * anything reified.
		 */
		public PinstanceDclNoCL reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
			assert(annotationNames.length == annotationASTs.length);
			TypeRep givenType = new BaseTypeRep("silver:compiler:definition:core:AGDcl");
			if(!TypeRep.unify(resultType, givenType))
				throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:definition:core:instanceDclNoCL AST.");
			if (childASTs.length != 6)
				throw new SilverError("Production silver:compiler:definition:core:instanceDclNoCL expected 6 child(ren), but got " + childASTs.length + ".");
			String[] expectedAnnotationNames = {"silver:core:location"};
			if (!Arrays.equals(annotationNames, expectedAnnotationNames))
				throw new SilverError("Production silver:compiler:definition:core:instanceDclNoCL expected "+Util.namesToString(expectedAnnotationNames,"no")+" annotation(s), but got "+Util.namesToString(annotationNames,"none")+".");
			final String[] types = {"silver:compiler:definition:core:Instance_kwd", "silver:compiler:definition:core:QNameType", "silver:compiler:definition:type:syntax:TypeExpr", "silver:compiler:definition:core:LCurly_t", "silver:compiler:definition:core:InstanceBody", "silver:compiler:definition:core:RCurly_t"};
			final String[] names = {"_G_0", "id", "ty", "_G_3", "body", "_G_5"};
			final Object[] c = new Object[6];
			// Children are reified in slot order against the matching entry of types. The first
			// failure is rethrown with the production name, the child name, the count 6 and the
			// index; a bad ty AST, for example, reports "ty" and 2.
			for (int i = 0; i < 6; i++) {
				try {
					c[i] = Reflection.reify(rules, new BaseTypeRep(types[i]), childASTs[i]);
				} catch(SilverException e) {
					throw new ChildReifyTraceException("silver:compiler:definition:core:instanceDclNoCL", names[i], 6, i, e);
				}
			}
			Object a_silver_core_location = null;
			try {
				// The names check above guarantees there is exactly one annotation, so index 0 is
				// the location.
				a_silver_core_location = (Object)Reflection.reify(rules, new BaseTypeRep("silver:core:Location"), annotationASTs[0]);
			} catch(SilverException e) {
				throw new AnnotationReifyTraceException("silver:compiler:definition:core:instanceDclNoCL", "silver:core:location", e);
			}
			return new PinstanceDclNoCL(c[0], c[1], c[2], c[3], c[4], c[5], a_silver_core_location);
		}
		public PinstanceDclNoCL constructDirect(final Object[] children, final Object[] annos) {
			// No length or type checks are made here. Arrays shorter than six children or one
			// annotation throw ArrayIndexOutOfBoundsException, and a child of the wrong kind only
			// shows up when its getter casts it.
			return new PinstanceDclNoCL(children[0], children[1], children[2], children[3], children[4], children[5], annos[0]);
		}
		public String getName() { return "silver:compiler:definition:core:instanceDclNoCL"; }
		public RTTIManager.Nonterminalton<NAGDcl> getNonterminalton() { return NAGDcl.nonterminalton; }
		public String getTypeUnparse() { return "top::AGDcl ::= 'instance' id::QNameType ty::TypeExpr '{' body::InstanceBody '}' ";}
		public int getChildCount() { return 6; }
		public int getAnnoCount() { return 1; }
		public String[] getOccursInh() {return occurs_inh;}
		public String[] getChildTypes() { return childTypes; }
		public Lazy[][] getChildInheritedAttributes() { return childInheritedAttributes; } }
	public static final RTTIManager.Prodleton<PinstanceDclNoCL> prodleton = new Prodleton();
	public RTTIManager.Prodleton<PinstanceDclNoCL> getProdleton() { return prodleton; }
	public static final NodeFactory<NAGDcl> factory = new Factory();
	public static final class Factory extends NodeFactory<NAGDcl> {
		public final NAGDcl invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
			// originCtx is not used, so the node is built without an origin.
			return new PinstanceDclNoCL(children[0], children[1], children[2], children[3], children[4], children[5], annotations[0]);
		}
		public final AppTypeRep getType() {
			// A curried type: a six-child function with the one named annotation location, applied
			// in turn to the six child types, then Location, then the AGDcl result. The nesting
			// must follow the constructor's argument order.
			return new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(6, new String[]{"location"}), new BaseTypeRep("silver:compiler:definition:core:Instance_kwd")), new BaseTypeRep("silver:compiler:definition:core:QNameType")), new BaseTypeRep("silver:compiler:definition:type:syntax:TypeExpr")), new BaseTypeRep("silver:compiler:definition:core:LCurly_t")), new BaseTypeRep("silver:compiler:definition:core:InstanceBody")), new BaseTypeRep("silver:compiler:definition:core:RCurly_t")), new BaseTypeRep("silver:core:Location")), new BaseTypeRep("silver:compiler:definition:core:AGDcl"));
		}
		public final String toString() { return "silver:compiler:definition:core:instanceDclNoCL"; }
	}
}
