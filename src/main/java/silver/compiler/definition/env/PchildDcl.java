/*
 * Defines the environment declaration node for a child: it holds a name string fn and a Type ty,
 * and passes its sourceGrammar and sourceLocation annotations to the NValueDclInfo constructor.
 * The fields may hold unevaluated values. Each typed getter forces its child with Util.demand and
 * writes the result back, so a child is evaluated at most once per instance. The attribute tables
 * are static and shared by every instance, and only initProductionAttributeDefinitions fills them.
 * There fullName yields fn unchanged and typeScheme wraps the undecorated ty in a PmonoType.
 * Prodleton rebuilds instances from ASTs or from positional arrays, and Factory builds them from
 * the children and annotations arrays.
 */
package silver.compiler.definition.env;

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

import silver.compiler.definition.type.NType;
import silver.compiler.definition.type.PmonoType;
import silver.core.NAST;
import silver.core.NOriginInfo;

// synthesized[silver:compiler:definition:env:fullName] = return child(fn);
// synthesized[silver:compiler:definition:env:typeScheme] = return new PmonoType(undecorated child(ty));
public final class PchildDcl extends NValueDclInfo {

	/**
	 * These child positions index getChild, getChildLazy and the childInheritedAttributes table,
	 * and the attribute equations below pass them to context.childAsIs and childDecoratedLazy.
	 */
	public static final int i_fn = 0;
	public static final int i_ty = 1;
	/**
	 * This array is indexed by the same positions as i_fn and i_ty. The String child fn has a null
	 * entry, while ty carries the name of the Type nonterminal.
	 */
	public static final String[] childTypes = new String[] {/*fn*/null,/*ty*/"silver:compiler:definition:type:Type"};

	public static final int num_local_attrs = Init.count_local__ON__silver_compiler_definition_env_childDcl;
	public static final String[] occurs_local = new String[num_local_attrs];
	public static final Lazy[] forwardInheritedAttributes = new Lazy[NValueDclInfo.num_inh_attrs];
	public static final Lazy[] synthesizedAttributes = new Lazy[NValueDclInfo.num_syn_attrs];
	/**
	 * The outer array has one slot per child. The static block fills only slot 1 (ty), so slot 0
	 * (fn) stays null and getChildInheritedAttributes(0) returns null.
	 */
	public static final Lazy[][] childInheritedAttributes = new Lazy[2][];
	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];

	/**
	 * There is one -1 entry per child, in the same order as i_fn and i_ty.
	 */
	public static final int[] childInhContextTypeVars = new int[] {-1,-1};
	public static final int[] localInhContextTypeVars = new int[num_local_attrs];

	static {
		// The slot for ty is sized by NType's inherited-attribute count. No equation in this class
		// assigns any of its entries, so they stay null here.
		childInheritedAttributes[1] = new Lazy[NType.num_inh_attrs];
	}

	/**
	 * Each field holds either the constructor argument, which may be a deferred value, or its
	 * forced result once a getter has run.
	 */
	private Object child_fn;
	private Object child_ty;
	public PchildDcl(NOriginInfo origin, 	Object c_fn, 	Object c_ty, 	Object a_silver_compiler_definition_env_sourceGrammar, 	Object a_silver_compiler_definition_env_sourceLocation	) {
		super(a_silver_compiler_definition_env_sourceGrammar, a_silver_compiler_definition_env_sourceLocation);
		this.child_fn = c_fn;
		this.child_ty = c_ty;
	}

	/**
	 * This delegates with a null origin. Prodleton and Factory both build instances through this
	 * constructor.
	 */
	public PchildDcl(
			Object c_fn, 	Object c_ty, 	Object a_silver_compiler_definition_env_sourceGrammar, 	Object a_silver_compiler_definition_env_sourceLocation	) {
		this(null, c_fn, c_ty, a_silver_compiler_definition_env_sourceGrammar, a_silver_compiler_definition_env_sourceLocation);
	}

	/**
	 * Util.demand forces a deferred fn, and storing the result back means later calls skip the
	 * evaluation. The cast throws ClassCastException if the forced value is not a StringCatter.
	 */
	public final StringCatter getChild_fn() { StringCatter result = (StringCatter) Util.demand(this.child_fn); this.child_fn = result; return result; }
	public final NType getChild_ty() { NType result = (NType) Util.demand(this.child_ty); this.child_ty = result; return result; }

	/**
	 * This forces the requested child through its typed getter. Any index other than 0 or 1
	 * returns null instead of throwing.
	 */
	public Object getChild(final int i) {
		switch(i) {
		case 0: return this.getChild_fn();
		case 1: return this.getChild_ty();
		default: return null;
		}
	}
	/**
	 * This returns the raw field without forcing it. Before a getter has run the result may still
	 * be a deferred value, and afterwards it is the forced one.
	 */
	public Object getChildLazy(final int i) {
		switch(i) {
		case 0: return this.child_fn;
		case 1: return this.child_ty;
		default: return null;
		}
	}
	public final int getNumberOfChildren() { return 2; }
	/**
	 * The key indexes the shared static table. Attributes that have no equation in
	 * initProductionAttributeDefinitions come back as null, and a key outside the table throws
	 * ArrayIndexOutOfBoundsException.
	 */
	public Lazy getSynthesized(final int key) { return synthesizedAttributes[key]; }

	public Lazy[] getLocalInheritedAttributes(int i) { return localInheritedAttributes[i]; }
	public Lazy[] getChildInheritedAttributes(int i) { return childInheritedAttributes[i]; }
	public boolean hasForward() { return false; }
	/**
	 * Since hasForward is false, this is reached only if a caller ignores that answer, and it
	 * always throws.
	 */
	public Node evalForward(final DecoratedNode context) { throw new SilverInternalError("Production " + this.getName() + " erroneously claimed to forward"); }

	public Lazy getForwardInheritedAttributes(int key) { return forwardInheritedAttributes[key]; }

	public Lazy getLocal(final int key) {
		return localAttributes[key];
	}
	public final int getNumberOfLocalAttrs() { return num_local_attrs; }
	public final String getNameOfLocalAttr(int i) { return occurs_local[i]; }

	public String getName() { return "silver:compiler:definition:env:childDcl"; }

	public static final RTTIManager.Prodleton<PchildDcl> prodleton = new Prodleton();

	public static final class Prodleton extends RTTIManager.Prodleton<PchildDcl> {
		@Override
		public PchildDcl reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
			assert annotationNames.length == annotationASTs.length;
			final int ia_silver_compiler_definition_env_sourceGrammar = 0;
			final int ia_silver_compiler_definition_env_sourceLocation = 1;
			final TypeRep type = new BaseTypeRep("silver:compiler:definition:env:ValueDclInfo");
			// The requested resultType must unify with ValueDclInfo. A request for any other
			// nonterminal fails here, before any child AST is read.
			if(!TypeRep.unify(resultType, type)) {
				throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + type.toString() + " production " + getName() + " AST.");
			}
			if(childASTs.length != 2)
				throw new SilverError("Production " + getName() + " expected 2 child(ren), but got " + childASTs.length + ".");
			String[] expectedAnnotationNames = new String[] { "silver:compiler:definition:env:sourceGrammar", "silver:compiler:definition:env:sourceLocation" };
			// Arrays.equals compares element by element, so the order matters. A call giving
			// sourceLocation before sourceGrammar is rejected even though both names are present.
			if(!Arrays.equals(annotationNames, expectedAnnotationNames))
				throw new SilverError("Production " + getName() + " expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
			Object c_fn = null;
			try {
				c_fn = Reflection.reify(rules, new BaseTypeRep("String"), childASTs[0]);
			} catch(SilverException se) {
				// The wrapper records the production name, the child name, the child count 2 and
				// the failing index 0, so an error inside fn's AST can be traced to its position.
				throw new ChildReifyTraceException(getName(), "fn", childASTs.length, 0, se);
			}
			Object c_ty = null;
			try {
				c_ty = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:type:Type"), childASTs[1]);
			} catch(SilverException se) {
				throw new ChildReifyTraceException(getName(), "ty", childASTs.length, 1, se);
			}
			Object a_silver_compiler_definition_env_sourceGrammar = null;
			try {
				a_silver_compiler_definition_env_sourceGrammar = Reflection.reify(rules, new BaseTypeRep("String"), annotationASTs[0]);
			} catch(SilverException se) {
				throw new AnnotationReifyTraceException(getName(), "silver:compiler:definition:env:sourceGrammar", se);
			}
			Object a_silver_compiler_definition_env_sourceLocation = null;
			try {
				// The index 1 here relies on the order check above, which puts sourceLocation
				// second.
				a_silver_compiler_definition_env_sourceLocation = Reflection.reify(rules, new BaseTypeRep("silver:core:Location"), annotationASTs[1]);
			} catch(SilverException se) {
				throw new AnnotationReifyTraceException(getName(), "silver:compiler:definition:env:sourceLocation", se);
			}
			// This uses the four-argument constructor, so a reified node has a null origin.
			return new PchildDcl(
					c_fn, 
					c_ty, 
					a_silver_compiler_definition_env_sourceGrammar, 
					a_silver_compiler_definition_env_sourceLocation);
		}
		@Override
		public PchildDcl constructDirect(
				final Object[] children, final Object[] annos) {
			// Children and annotations are read positionally: children[0] is fn, children[1] is
			// ty, annos[0] is sourceGrammar and annos[1] is sourceLocation. The counter is reset
			// to 0 between the two arrays, and an array shorter than 2 throws
			// ArrayIndexOutOfBoundsException.
			int counter = 0;
			Object c_fn = children[counter++];
			Object c_ty = children[counter++];
			counter = 0;
			Object a_silver_compiler_definition_env_sourceGrammar = annos[counter++];
			Object a_silver_compiler_definition_env_sourceLocation = annos[counter++];
			return new PchildDcl(
					c_fn, 
					c_ty, 
					a_silver_compiler_definition_env_sourceGrammar, 
					a_silver_compiler_definition_env_sourceLocation);
		}
		public String getName() { return "silver:compiler:definition:env:childDcl"; }
		public RTTIManager.Nonterminalton<NValueDclInfo> getNonterminalton() { return NValueDclInfo.nonterminalton; }
		public String getTypeUnparse() { return "top::ValueDclInfo ::= fn::String ty::Type "; }
		public int getChildCount() { return 2; }
		public int getAnnoCount() { return 2; }
		public String[] getOccursInh() { return occurs_inh; }
		public String[] getChildTypes() { return childTypes; }
		public Lazy[][] getChildInheritedAttributes() { return PchildDcl.childInheritedAttributes; }
	}
	public RTTIManager.Prodleton<PchildDcl> getProdleton() {
		return prodleton;
	}
	public static final NodeFactory<NValueDclInfo> factory = new Factory();
	public static final class Factory extends NodeFactory<NValueDclInfo> {
		/**
		 * This uses the same positional mapping as constructDirect: two children followed by two
		 * annotations.
		 */
		public final NValueDclInfo invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
			return new PchildDcl(children[0], children[1], annotations[0], annotations[1]);
		}
		public final AppTypeRep getType() {
			// The nested applications build a curried type. FunctionTypeRep carries the count 2
			// and the two annotation names, and the type is then applied in turn to String (fn),
			// Type (ty), String (sourceGrammar) and Location (sourceLocation), with ValueDclInfo
			// last as the result.
			return new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(2, new String[]{"sourceGrammar","sourceLocation"}), new BaseTypeRep("String")), new BaseTypeRep("silver:compiler:definition:type:Type")), new BaseTypeRep("String")), new BaseTypeRep("silver:core:Location")), new BaseTypeRep("silver:compiler:definition:env:ValueDclInfo"));
		}
		public final String toString() { return "silver:compiler:definition:env:childDcl"; }
	}
	/**
	 * This must run before any decorated PchildDcl demands fullName or typeScheme; otherwise
	 * getSynthesized returns null for those keys.
	 */
	static void initProductionAttributeDefinitions() {
		synthesizedAttributes[Init.silver_compiler_definition_env_fullName__ON__silver_compiler_definition_env_ValueDclInfo] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				OriginContext originCtx = context.originCtx;
				// fn is returned as stored, without decoration, so fullName is exactly the name
				// string given to the constructor.
				return context.childAsIs(PchildDcl.i_fn);
			}
		};
		synthesizedAttributes[Init.silver_compiler_definition_env_typeScheme__ON__silver_compiler_definition_env_ValueDclInfo] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				OriginContext originCtx = context.originCtx;
				// ty is taken through its decorated lazy slot and converted to an undecorated
				// value, which becomes the only child of the PmonoType.
				return new PmonoType(Thunk.transformUndecorate(context.childDecoratedLazy(PchildDcl.i_ty)));
			}
		};
	}
}
