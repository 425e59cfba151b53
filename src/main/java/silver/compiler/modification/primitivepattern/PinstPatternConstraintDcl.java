/*
 * PinstPatternConstraintDcl is a Silver node of nonterminal InstDclInfo with three children (fntc
 * and fnProd as strings, ty as a Type) and the annotations sourceGrammar and sourceLocation. It
 * holds each child lazily, and a getter forces and caches it on first use. The attribute equations
 * live in static tables shared by every instance: initProductionAttributeDefinitions fills them,
 * and getSynthesized and related methods look them up by attribute index. The equations give
 * transContext as Java source text that reads a dictionary member off the matched node, fullName
 * as fntc, and typeScheme as ty wrapped in a monoType. Prodleton rebuilds a node from an AST or
 * from plain arrays, and Factory builds one from positional arrays and reports its curried
 * function type.
 */
package silver.compiler.modification.primitivepattern;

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
 * Production {@code silver:compiler:modification:primitivepattern:instPatternConstraintDcl}: an
 * instance of type class fntc for type ty that holds inside a match on the production fnProd,
 * because that production's signature requires it.
 */
public final class PinstPatternConstraintDcl extends silver.compiler.definition.env.NInstDclInfo {
	/**
	 * Child indices: they match the parameter order of the constructors and the cases of getChild
	 * and getChildLazy.
	 */
	public static final int i_fntc = 0;
	public static final int i_ty = 1;
	public static final int i_fnProd = 2;
	/**
	 * A slot is null for each String child; only ty (index 1) names a nonterminal type.
	 */
	public static final String[] childTypes = {null,"silver:compiler:definition:type:Type",null};
	/**
	 * The local-attribute count comes from the grammar's Init and sizes occurs_local,
	 * localAttributes, localInheritedAttributes and localInhContextTypeVars.
	 */
	public static final int num_local_attrs = Init.count_local__ON__silver_compiler_modification_primitivepattern_instPatternConstraintDcl;
	public static final String[] occurs_local = new String[num_local_attrs];
	/**
	 * These tables are static, so every instance shares the equations that
	 * initProductionAttributeDefinitions installs once. Each table is indexed by attribute number.
	 */
	public static final Lazy[] forwardInheritedAttributes = new Lazy[num_inh_attrs];
	public static final Lazy[] synthesizedAttributes = new Lazy[num_syn_attrs];
	/**
	 * There is one row per child, but only row 1 (ty) is allocated by the static block. Rows 0 and
	 * 2 stay null, so getChildInheritedAttributes(0) or (2) returns null.
	 */
	public static final Lazy[][] childInheritedAttributes = new Lazy[3][];
	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
	public static final int[] childInhContextTypeVars = {-1,-1,-1};
	public static final int[] localInhContextTypeVars = new int[num_local_attrs];
	/**
	 * Each child field holds either an unforced thunk or its value; the getters overwrite it with
	 * the value once it is forced.
	 */
	private Object child_fntc;
	private Object child_ty;
	private Object child_fnProd;
	
	static {
		// The ty row is sized to NType's inherited-attribute count, so any inherited attribute of
		// Type can get an equation by its index.
		childInheritedAttributes[1] = new Lazy[silver.compiler.definition.type.NType.num_inh_attrs];
	}
	public PinstPatternConstraintDcl(final NOriginInfo origin, Object c_fntc, Object c_ty, Object c_fnProd, Object a_silver_compiler_definition_env_sourceGrammar, Object a_silver_compiler_definition_env_sourceLocation) {
		// The two annotations go to the InstDclInfo superclass; this class stores only the three
		// children.
		super(a_silver_compiler_definition_env_sourceGrammar, a_silver_compiler_definition_env_sourceLocation);
		this.child_fntc = c_fntc;
		this.child_ty = c_ty;
		this.child_fnProd = c_fnProd;
	}
	/**
	 * This constructor passes a null origin to the full constructor; reify and Prodleton's
	 * constructDirect both use it.
	 */
	public PinstPatternConstraintDcl(Object c_fntc, Object c_ty, Object c_fnProd, Object a_silver_compiler_definition_env_sourceGrammar, Object a_silver_compiler_definition_env_sourceLocation) { this((NOriginInfo)null, c_fntc, c_ty, c_fnProd, a_silver_compiler_definition_env_sourceGrammar, a_silver_compiler_definition_env_sourceLocation); }
	public final common.StringCatter getChild_fntc() {
		// Util.demand forces a thunk if one is stored. Writing the result back means later calls
		// skip the forcing, and the cast throws ClassCastException if the value is not a
		// StringCatter.
		common.StringCatter result = (common.StringCatter)Util.demand(child_fntc);
		child_fntc = result;
		return result;
	}
	public final silver.compiler.definition.type.NType getChild_ty() {
		silver.compiler.definition.type.NType result = (silver.compiler.definition.type.NType)Util.demand(child_ty);
		child_ty = result;
		return result;
	}
	public final common.StringCatter getChild_fnProd() {
		common.StringCatter result = (common.StringCatter)Util.demand(child_fnProd);
		child_fnProd = result;
		return result;
	}
	/**
	 * getChild forces the child; any index other than 0, 1 or 2 gives null rather than an
	 * exception.
	 */
	public Object getChild(final int index) {
		switch(index) {
			case 0: return this.getChild_fntc();
			case 1: return this.getChild_ty();
			case 2: return this.getChild_fnProd();
			default: return null;
		}
	}
	/**
	 * getChildLazy returns the field as stored, which may still be an unforced thunk, so reading
	 * it does not trigger evaluation.
	 */
	public Object getChildLazy(final int index) {
		switch(index) {
			case 0: return this.child_fntc;
			case 1: return this.child_ty;
			case 2: return this.child_fnProd;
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
	 * The node has no forward, so evalForward below only throws and the forward table is never
	 * consulted through it.
	 */
	public boolean hasForward() {
		return false;
	}
	public Node evalForward(final DecoratedNode context) {
		throw new SilverInternalError("Production silver:compiler:modification:primitivepattern:instPatternConstraintDcl erroneously claimed to forward");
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
		return "silver:compiler:modification:primitivepattern:instPatternConstraintDcl";
	}
	/**
	 * Each child is forced and its runtime type is unified with the declared type. A failed
	 * unification becomes a SilverInternalError, wrapped in a TraceException that names the child.
	 * Only when all three pass is InstDclInfo returned.
	 */
	public final TypeRep getType() {
		try {
			if(!TypeRep.unify(new BaseTypeRep("String"), Reflection.getType(this.getChild_fntc())))
				throw new SilverInternalError("Unification failed.");
		} catch (SilverException e) {
			throw new TraceException("While constructing type of child 'fntc' of production 'silver:compiler:modification:primitivepattern:instPatternConstraintDcl'", e);
		}
		try {
			if(!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:type:Type"), Reflection.getType(this.getChild_ty())))
				throw new SilverInternalError("Unification failed.");
		} catch (SilverException e) {
			throw new TraceException("While constructing type of child 'ty' of production 'silver:compiler:modification:primitivepattern:instPatternConstraintDcl'", e);
		}
		try {
			if(!TypeRep.unify(new BaseTypeRep("String"), Reflection.getType(this.getChild_fnProd())))
				throw new SilverInternalError("Unification failed.");
		} catch (SilverException e) {
			throw new TraceException("While constructing type of child 'fnProd' of production 'silver:compiler:modification:primitivepattern:instPatternConstraintDcl'", e);
		}
		return new BaseTypeRep("silver:compiler:definition:env:InstDclInfo");
	}
	static void initProductionAttributeDefinitions() {
		// Inside a match on production fnProd, the dictionary is the member of the matched node, whose class is
		// fnProd's (see prodPatternGadt): ((<P class>)scrutineeNode).<makeConstraintDictName(fntc, ty, [])>
		synthesizedAttributes[silver.compiler.translation.java.type.Init.silver_compiler_translation_java_type_transContext__ON__silver_compiler_definition_env_InstDclInfo] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				// Child 2 is fnProd, a full name with colon-separated parts.
				final String prod = context.childAsIs(2).toString();
				// The last colon splits the grammar path from the short name. For "a:b:foo", colon
				// is 3, so the grammar "a:b" becomes "a.b" and the class is "a.b.Pfoo", giving
				// "((a.b.Pfoo)scrutineeNode)." plus the dictionary name. Math.max stops substring
				// from receiving a negative end index when no colon exists.
				final int colon = prod.lastIndexOf(':');
				return new common.StringCatter("((" + prod.substring(0, Math.max(colon, 0)).replace(":", ".") + ".P" + prod.substring(colon + 1) + ")scrutineeNode)."
					+ silver.compiler.translation.java.type.PmakeConstraintDictName.invoke(context.originCtx, context.childAsIsLazy(0), context.childAsIsLazy(1), common.ConsCell.nil));
			}
		};
		// fullName is the fntc child as stored, without decoration.
		synthesizedAttributes[silver.compiler.definition.env.Init.silver_compiler_definition_env_fullName__ON__silver_compiler_definition_env_InstDclInfo] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				return context.childAsIs(0);
			}
		};
		// ty is decorated lazily as child 1, then transformUndecorate yields a thunk of its
		// undecorated form, which monoType wraps.
		synthesizedAttributes[silver.compiler.definition.env.Init.silver_compiler_definition_env_typeScheme__ON__silver_compiler_definition_env_InstDclInfo] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				return new silver.compiler.definition.type.PmonoType(Thunk.transformUndecorate(context.childDecoratedLazy(1)));
			}
		};
	}
	
	/**
	 * Prodleton carries this production's runtime type information. reify checks the AST shape
	 * before building anything, and constructDirect skips those checks.
	 */
	public static final class Prodleton extends RTTIManager.Prodleton<PinstPatternConstraintDcl> {
		public PinstPatternConstraintDcl reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
			// This check runs only when Java assertions are enabled.
			assert(annotationNames.length == annotationASTs.length);
			TypeRep givenType = new BaseTypeRep("silver:compiler:definition:env:InstDclInfo");
			// The requested type must unify with InstDclInfo, or reify stops with a SilverError
			// before touching any child.
			if(!TypeRep.unify(resultType, givenType))
				throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:modification:primitivepattern:instPatternConstraintDcl AST.");
			// The child count must be exactly 3.
			if (childASTs.length != 3)
				throw new SilverError("Production silver:compiler:modification:primitivepattern:instPatternConstraintDcl expected 3 child(ren), but got " + childASTs.length + ".");
			// Arrays.equals is order-sensitive, so the annotations must come in exactly this
			// order. That order is what lets index 0 be read as sourceGrammar and index 1 as
			// sourceLocation below.
			String[] expectedAnnotationNames = {"silver:compiler:definition:env:sourceGrammar","silver:compiler:definition:env:sourceLocation"};
			if (!Arrays.equals(annotationNames, expectedAnnotationNames))
				throw new SilverError("Production silver:compiler:modification:primitivepattern:instPatternConstraintDcl expected "+Util.namesToString(expectedAnnotationNames,"no")+" annotation(s), but got "+Util.namesToString(annotationNames,"none")+".");
			Object c_fntc = null;
			// Each child is reified against its declared type. A failure is rethrown with the
			// production name, child name, child count 3 and the child's index.
			try {
				c_fntc = (Object)Reflection.reify(rules, new BaseTypeRep("String"), childASTs[0]);
			} catch(SilverException e) {
				throw new ChildReifyTraceException("silver:compiler:modification:primitivepattern:instPatternConstraintDcl", "fntc", 3, 0, e);
			}
			Object c_ty = null;
			try {
				c_ty = (Object)Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:type:Type"), childASTs[1]);
			} catch(SilverException e) {
				throw new ChildReifyTraceException("silver:compiler:modification:primitivepattern:instPatternConstraintDcl", "ty", 3, 1, e);
			}
			Object c_fnProd = null;
			try {
				c_fnProd = (Object)Reflection.reify(rules, new BaseTypeRep("String"), childASTs[2]);
			} catch(SilverException e) {
				throw new ChildReifyTraceException("silver:compiler:modification:primitivepattern:instPatternConstraintDcl", "fnProd", 3, 2, e);
			}
			Object a_silver_compiler_definition_env_sourceGrammar = null;
			try {
				a_silver_compiler_definition_env_sourceGrammar = (Object)Reflection.reify(rules, new BaseTypeRep("String"), annotationASTs[0]);
			} catch(SilverException e) {
				throw new AnnotationReifyTraceException("silver:compiler:modification:primitivepattern:instPatternConstraintDcl", "silver:compiler:definition:env:sourceGrammar", e);
			}
			Object a_silver_compiler_definition_env_sourceLocation = null;
			try {
				a_silver_compiler_definition_env_sourceLocation = (Object)Reflection.reify(rules, new BaseTypeRep("silver:core:Location"), annotationASTs[1]);
			} catch(SilverException e) {
				throw new AnnotationReifyTraceException("silver:compiler:modification:primitivepattern:instPatternConstraintDcl", "silver:compiler:definition:env:sourceLocation", e);
			}
			// The node is built with the no-origin constructor, so a reified node carries a null
			// origin.
			return new PinstPatternConstraintDcl(c_fntc, c_ty, c_fnProd, a_silver_compiler_definition_env_sourceGrammar, a_silver_compiler_definition_env_sourceLocation);
		}
		public PinstPatternConstraintDcl constructDirect(final Object[] children, final Object[] annos) {
			// counter stays 0, so the offsets are plain indexes. The array lengths are not
			// checked, and arrays that are too short throw ArrayIndexOutOfBoundsException.
			int counter = 0;
			Object c_fntc = (Object)children[0+counter];
			Object c_ty = (Object)children[1+counter];
			Object c_fnProd = (Object)children[2+counter];
			counter = 0;
			Object a_silver_compiler_definition_env_sourceGrammar = (Object)annos[0+counter];
			Object a_silver_compiler_definition_env_sourceLocation = (Object)annos[1+counter];
			return new PinstPatternConstraintDcl(c_fntc, c_ty, c_fnProd, a_silver_compiler_definition_env_sourceGrammar, a_silver_compiler_definition_env_sourceLocation);
		}
		public String getName() { return "silver:compiler:modification:primitivepattern:instPatternConstraintDcl"; }
		
		public RTTIManager.Nonterminalton<silver.compiler.definition.env.NInstDclInfo> getNonterminalton() { return silver.compiler.definition.env.NInstDclInfo.nonterminalton; }
		public String getTypeUnparse() { return "top::InstDclInfo ::= fntc::String ty::Type fnProd::String ";}
		public int getChildCount() { return 3; }
		public int getAnnoCount() { return 2; }
		public String[] getOccursInh() {return occurs_inh;}
		public String[] getChildTypes() { return childTypes; }
		public Lazy[][] getChildInheritedAttributes() { return childInheritedAttributes; } }
	/**
	 * One shared Prodleton instance serves every node of this production.
	 */
	public static final RTTIManager.Prodleton<PinstPatternConstraintDcl> prodleton = new Prodleton();
	public RTTIManager.Prodleton<PinstPatternConstraintDcl> getProdleton() { return prodleton; }
	public static final NodeFactory<silver.compiler.definition.env.NInstDclInfo> factory = new Factory();
	public static final class Factory extends NodeFactory<silver.compiler.definition.env.NInstDclInfo> {
		/**
		 * originCtx is not used here; children and annotations are taken by position with no
		 * checks.
		 */
		public final silver.compiler.definition.env.NInstDclInfo invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
			return new PinstPatternConstraintDcl(children[0], children[1], children[2], annotations[0], annotations[1]);
		}
		public final AppTypeRep getType() {
			// The curried type applies, in order, the three children (String, Type, String) and
			// then the two annotations (String, Location) to a function of three positional
			// arguments plus the named sourceGrammar and sourceLocation. The result type is
			// InstDclInfo.
			return new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(3, new String[]{"sourceGrammar","sourceLocation"}), new BaseTypeRep("String")), new BaseTypeRep("silver:compiler:definition:type:Type")), new BaseTypeRep("String")), new BaseTypeRep("String")), new BaseTypeRep("silver:core:Location")), new BaseTypeRep("silver:compiler:definition:env:InstDclInfo"));
		}
		public final String toString() {
			return "silver:compiler:modification:primitivepattern:instPatternConstraintDcl";
		}
	}
}
