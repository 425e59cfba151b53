/*
 * Represents a ConstraintPosition node for a class member, built from a String className and a
 * list of TyVar tvs, with no annotations and no forwarding. Its synthesized attributes fall into
 * two groups. Four build instance-constraint declaration attributes by partially applying a
 * factory with tvs in a fixed argument slot. Two wrap className in just, one directly and one
 * inside an instance context whose type is an error type. Children are passed on unforced via
 * childAsIsLazy, so neither className nor tvs is evaluated just to build these values. Prodleton
 * reifies nodes from AST form with checks, and Factory constructs them positionally.
 */
package silver.compiler.definition.type.syntax;

import silver.core.NAST;
import silver.core.NOriginInfo;

public final class PclassMemberPos extends NConstraintPosition {
	public static final int i_className = 0;
	public static final int i_tvs = 1;
	/**
	 * Both entries are null. The children are a String and a list of TyVar, where PbotlSome names
	 * a nonterminal for its child.
	 */
	public static final String[] childTypes = {null, null};
	public static final int num_local_attrs = silver.compiler.definition.type.syntax.Init.count_local__ON__silver_compiler_definition_type_syntax_classMemberPos;
	public static final String[] occurs_local = new String[num_local_attrs];
	public static final common.Lazy[] forwardInheritedAttributes = new common.Lazy[NConstraintPosition.num_inh_attrs];
	public static final  common.Lazy[] synthesizedAttributes = new common.Lazy[NConstraintPosition.num_syn_attrs];
	/**
	 * Outer length 2, one per child. This class allocates no rows, so getChildInheritedAttributes
	 * returns null for both children.
	 */
	public static final  common.Lazy[][] childInheritedAttributes = new common.Lazy[2][];
	public static final  common.Lazy[] localAttributes = new common.Lazy[num_local_attrs];
	public static final  common.Lazy[][] localInheritedAttributes = new common.Lazy[num_local_attrs][];
	public static final int[] childInhContextTypeVars = new int[]{-1, -1};
	public static final int[] localInhContextTypeVars = new int[num_local_attrs];
/**
 * Holds either a thunk or the forced String; getChild_className replaces a thunk with its value.
 */
private Object /*StringCatter*/ className;
private Object /*ConsCell*/ tvs;


	public PclassMemberPos(final NOriginInfo origin, final Object _className, final Object _tvs) {
		// The superclass gets no location, since this production has no annotations.
		super();
		this.className = _className;
		this.tvs = _tvs;
		
	}
	public PclassMemberPos(final Object className, final Object tvs) {
		this(null, className, tvs);
	}
	/**
	 * Forces the stored value once and caches it. A non-StringCatter value fails the cast.
	 */
	public final common.StringCatter getChild_className() {
		final common.StringCatter undecorating = (common.StringCatter) common.Util.demand(this.className);
		this.className = undecorating;
		return undecorating;
	}
	/**
	 * Same force-and-cache pattern as className, producing the TyVar list.
	 */
	public final common.ConsCell getChild_tvs() {
		final common.ConsCell undecorating = (common.ConsCell) common.Util.demand(this.tvs);
		this.tvs = undecorating;
		return undecorating;
	}
	
	@Override
	public Object getChild(final int index) {
		// Indices 0 and 1 force the matching child; anything else gives null.
		switch(index) {
		case i_className: return getChild_className();
		case i_tvs: return getChild_tvs();
		default: return null;
		}
	}
	@Override
	public Object getChildLazy(final int index) {
		// Returns the fields as stored, possibly still unevaluated.
		switch(index) {
		case i_className: return this.className;
		case i_tvs: return this.tvs;
		default: return null;
		}
	}
	@Override
	public final int getNumberOfChildren() {
		return 2;
	}
	@Override
	public common.Lazy getSynthesized(final int index) {
		return synthesizedAttributes[index];
	}
	
	@Override
	public common.Lazy[] getLocalInheritedAttributes(final int key) {
		return localInheritedAttributes[key];
	}
	
	@Override
	public common.Lazy[] getChildInheritedAttributes(final int key) {
		return childInheritedAttributes[key];
	}
	@Override
	public boolean hasForward() {
		return false;
	}
	@Override
	public common.Node evalForward(final common.DecoratedNode context) {
		throw new common.exceptions.SilverInternalError("Production silver:compiler:definition:type:syntax:classMemberPos erroneously claimed to forward");
	}
	@Override
	public common.Lazy getForwardInheritedAttributes(final int index) {
		return forwardInheritedAttributes[index];
	}
	@Override
	public common.Lazy getLocal(final int key) {
		return localAttributes[key];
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
		return "silver:compiler:definition:type:syntax:classMemberPos";
	}
	/**
	 * Each child is checked in its own try block, so a failure names the specific child. className
	 * must unify with String, and tvs with the list type built by applying [] to TyVar. Both
	 * checks force their child.
	 */
	@Override
	public final common.TypeRep getType() {
		try {
			
			if(!common.TypeRep.unify(new common.BaseTypeRep("String"), common.Reflection.getType(getChild_className()))) {
				throw new common.exceptions.SilverInternalError("Unification failed.");
			}
		} catch (common.exceptions.SilverException sc) {
			throw new common.exceptions.TraceException("While constructing type of child 'className' of production 'silver:compiler:definition:type:syntax:classMemberPos'", sc);
		}
		try {
			
			if(!common.TypeRep.unify(new common.AppTypeRep(new common.BaseTypeRep("[]"), new common.BaseTypeRep("silver:compiler:definition:type:TyVar")), common.Reflection.getType(getChild_tvs()))) {
				throw new common.exceptions.SilverInternalError("Unification failed.");
			}
		} catch (common.exceptions.SilverException sc) {
			throw new common.exceptions.TraceException("While constructing type of child 'tvs' of production 'silver:compiler:definition:type:syntax:classMemberPos'", sc);
		}
		return new common.BaseTypeRep("silver:compiler:definition:type:syntax:ConstraintPosition");
	}
	

	

	
	/**
	 * Fills the shared synthesized table. Each Lazy reads its children through the DecoratedNode
	 * passed at evaluation time.
	 */
	static void initProductionAttributeDefinitions() {
synthesizedAttributes[silver.compiler.definition.type.syntax.Init.silver_compiler_definition_type_syntax_classInstDcl__ON__silver_compiler_definition_type_syntax_ConstraintPosition] = new common.Lazy() {
	public final Object eval(final common.DecoratedNode context) {
		final common.OriginContext originCtx = context.originCtx;
		// tvs is bound into argument position 2 of the PinstConstraintDcl factory, and
		// invokeNamedPartial is then applied with indices 0 and 1 and null names and values. The
		// attribute's value is therefore a partial application of the factory rather than a
		// finished declaration.
		return silver.compiler.definition.env.PinstConstraintDcl.factory.invokePartial(new int[]{2}, new Object[]{context.childAsIsLazy(i_tvs)}).invokeNamedPartial(new int[]{0, 1}, null, null);
	}
}
;
synthesizedAttributes[silver.compiler.definition.type.syntax.Init.silver_compiler_definition_type_syntax_occursInstDcl__ON__silver_compiler_definition_type_syntax_ConstraintPosition] = new common.Lazy() {
	public final Object eval(final common.DecoratedNode context) {
		final common.OriginContext originCtx = context.originCtx;
		// Same pattern, but tvs goes into position 3 of PoccursInstConstraintDcl's factory. These
		// positions differ per factory: 2, 3, 1 and 2 for the four declarations here.
		return silver.compiler.definition.env.PoccursInstConstraintDcl.factory.invokePartial(new int[]{3}, new Object[]{context.childAsIsLazy(i_tvs)}).invokeNamedPartial(new int[]{0, 1}, null, null);
	}
}
;
synthesizedAttributes[silver.compiler.definition.type.syntax.Init.silver_compiler_definition_type_syntax_typeableInstDcl__ON__silver_compiler_definition_type_syntax_ConstraintPosition] = new common.Lazy() {
	public final Object eval(final common.DecoratedNode context) {
		final common.OriginContext originCtx = context.originCtx;
		// For PtypeableInstConstraintDcl, tvs fills position 1.
		return silver.compiler.definition.env.PtypeableInstConstraintDcl.factory.invokePartial(new int[]{1}, new Object[]{context.childAsIsLazy(i_tvs)}).invokeNamedPartial(new int[]{0, 1}, null, null);
	}
}
;
synthesizedAttributes[silver.compiler.definition.type.syntax.Init.silver_compiler_definition_type_syntax_inhSubsetInstDcl__ON__silver_compiler_definition_type_syntax_ConstraintPosition] = new common.Lazy() {
	public final Object eval(final common.DecoratedNode context) {
		final common.OriginContext originCtx = context.originCtx;
		// For PinhSubsetInstConstraintDcl, tvs fills position 2, as for PinstConstraintDcl.
		return silver.compiler.definition.env.PinhSubsetInstConstraintDcl.factory.invokePartial(new int[]{2}, new Object[]{context.childAsIsLazy(i_tvs)}).invokeNamedPartial(new int[]{0, 1}, null, null);
	}
}
;
synthesizedAttributes[silver.compiler.definition.type.syntax.Init.silver_compiler_definition_type_syntax_classDefName__ON__silver_compiler_definition_type_syntax_ConstraintPosition] = new common.Lazy() {
	public final Object eval(final common.DecoratedNode context) {
		final common.OriginContext originCtx = context.originCtx;
		// just(className), with className handed over lazily so it is not forced here.
		return new silver.core.Pjust(context.childAsIsLazy(i_className));
	}
}
;
synthesizedAttributes[silver.compiler.definition.type.syntax.Init.silver_compiler_definition_type_syntax_instanceHead__ON__silver_compiler_definition_type_syntax_ConstraintPosition] = new common.Lazy() {
	public final Object eval(final common.DecoratedNode context) {
		final common.OriginContext originCtx = context.originCtx;
		// just of an instance context pairing className with an error type. Both the context and
		// the error type are wrapped in thunks, so neither object is built until someone demands
		// it.
		return new  silver.core.Pjust(
            new common.Thunk<Object>(
              new  common.Thunk.Evaluable<Object>() { public final Object eval() { return new silver.compiler.definition.type.PinstContext(context.childAsIsLazy(i_className), new common.Thunk<Object>(new  common.Thunk.Evaluable<Object>() { public final Object eval() { return new silver.compiler.definition.type.PerrorType()
; }}
))
; }}
))
;
	}
}
;

	}

	public static final class Prodleton extends common.RTTIManager.Prodleton<PclassMemberPos> {
		public Prodleton() {}
		@Override
		public PclassMemberPos reify(final NAST origAST, final common.ConsCell rules, final common.TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
			// No annotation slots are needed, so annotationValues has length 0.
			assert annotationNames.length == annotationASTs.length;
			final Object[] childValues = new Object[2];
			final Object[] annotationValues = new Object[0];
int i = 0;

			// Unify to get type vars resolved.
			final common.TypeRep givenType = new common.BaseTypeRep("silver:compiler:definition:type:syntax:ConstraintPosition");
			// resultType must unify with ConstraintPosition, otherwise a SilverError reports both
			// types.
			if (!common.TypeRep.unify(resultType, givenType)) {
				throw new common.exceptions.SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:definition:type:syntax:classMemberPos AST.");
			}

			// Exactly two child ASTs are required, className then tvs.
			if(childASTs.length != 2) {
				throw new common.exceptions.SilverError("Production silver:compiler:definition:type:syntax:classMemberPos expected " + 2 + " child(ren), but got " + childASTs.length + ".");
			}

			final String[] expectedAnnotationNames = new String[] {
			};
			// The expected list is empty, so any supplied annotation causes a SilverError.
			if(!java.util.Arrays.equals(annotationNames, expectedAnnotationNames)) {
				throw new common.exceptions.SilverError("Production silver:compiler:definition:type:syntax:classMemberPos expected " + common.Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + common.Util.namesToString(annotationNames, "none") + ".");
			}

				i=0;
			try {
				// Child 0 is reified at type String.
				childValues[i] = common.Reflection.reify(rules, new common.BaseTypeRep("String"), childASTs[i]);
			} catch (common.exceptions.SilverException sc) {
				throw new common.exceptions.ChildReifyTraceException("silver:compiler:definition:type:syntax:classMemberPos", "className", 2, i, sc);
			}

				i=1;
			try {
				// Child 1 is reified at the list type built by applying [] to TyVar. A failure
				// reports child name tvs, count 2 and index 1.
				childValues[i] = common.Reflection.reify(rules, new common.AppTypeRep(new common.BaseTypeRep("[]"), new common.BaseTypeRep("silver:compiler:definition:type:TyVar")), childASTs[i]);
			} catch (common.exceptions.SilverException sc) {
				throw new common.exceptions.ChildReifyTraceException("silver:compiler:definition:type:syntax:classMemberPos", "tvs", 2, i, sc);
			}
			return new PclassMemberPos(childValues[i_className], childValues[i_tvs]);

		}
		@Override
		public PclassMemberPos constructDirect(final Object[] children, final Object[] annotations) {

// Positional: children[0] is className and children[1] is tvs. The annotations array is never
// read.
int _ca = 0;
final Object _c_className = children[_ca++];
final Object _c_tvs = children[_ca++];

_ca = 0;

				_ca = 0;
return new PclassMemberPos(_c_className, _c_tvs);
		}
		@Override
		public String getName() {
			return "silver:compiler:definition:type:syntax:classMemberPos";
		}
		@Override
		public common.RTTIManager.Nonterminalton<silver.compiler.definition.type.syntax.NConstraintPosition> getNonterminalton() {
			return NConstraintPosition.nonterminalton;
		}
		@Override
		public String getTypeUnparse() {
			return "top::ConstraintPosition ::= className::String tvs::[TyVar] ";
		}
		@Override
		public int getChildCount() {
			return 2;
		}
		@Override
		public int getAnnoCount() {
			return 0;
		}
		@Override
		public String[] getOccursInh() {
			return occurs_inh;
		}
		@Override
		public String[] getChildTypes() {
			return childTypes;
		}
		@Override
		public common.Lazy[][] getChildInheritedAttributes() {
			return childInheritedAttributes;
		}
	}

	/**
	 * Single shared instance returned by getProdleton for every node.
	 */
	public static final common.RTTIManager.Prodleton<PclassMemberPos> prodleton = new Prodleton();
	@Override
	public common.RTTIManager.Prodleton<PclassMemberPos> getProdleton() {
		return prodleton;
	}

	public static final common.NodeFactory<NConstraintPosition> factory = new Factory();

	public static final class Factory extends common.NodeFactory<NConstraintPosition> {
		public Factory() {}
		@Override
		public final NConstraintPosition invoke(final common.OriginContext originCtx, final Object[] children, final Object[] annotations) {
			// Same order as constructDirect; annotations are ignored.
			return new PclassMemberPos(children[0], children[1]);
		}

		@Override
		public final common.AppTypeRep getType() {
			// A function type with 2 positional and no named arguments is applied to String, then
			// to the TyVar list, yielding ConstraintPosition. This mirrors the argument order of
			// invoke.
			return new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(2, new String[]{}), new common.BaseTypeRep("String")), new common.AppTypeRep(new common.BaseTypeRep("[]"), new common.BaseTypeRep("silver:compiler:definition:type:TyVar"))), new common.BaseTypeRep("silver:compiler:definition:type:syntax:ConstraintPosition"));
		}

		@Override
		public final String toString() { return "silver:compiler:definition:type:syntax:classMemberPos"; }
	}

}
