/*
 * Represents one named parameter, written as a name, a '::' token and a type, as a node of the
 * ProductionRHSElem nonterminal. Children are stored as given and resolved on first access through
 * the typed getters, which write the resolved value back into the field. Attribute equations are
 * installed once into static per-production tables by initProductionAttributeDefinitions.
 * Instances then look them up by index through getSynthesized, getLocal and the related accessors,
 * so those tables must be filled before any node is evaluated. The nested Prodleton rebuilds a
 * node from reflected ASTs with arity and type checks, while Factory builds one positionally from
 * plain arrays.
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
 * A named parameter and its type.
 */
public final class PproductionRHSElem extends NProductionRHSElem {
	public static final int i_id = 0;
	public static final int i__G_1 = 1;
	public static final int i_t = 2;
	/**
	 * Entry order follows the child indices above. The '::' token child has null here because no
	 * nonterminal type name is recorded for it.
	 */
	public static final String[] childTypes = {"silver:compiler:definition:core:Name",null,"silver:compiler:definition:type:syntax:TypeExpr"};
	public static final int num_local_attrs = Init.count_local__ON__silver_compiler_definition_core_productionRHSElem;
	public static final String[] occurs_local = new String[num_local_attrs];
	public static final Lazy[] forwardInheritedAttributes = new Lazy[num_inh_attrs];
	public static final Lazy[] synthesizedAttributes = new Lazy[num_syn_attrs];
	/**
	 * One slot per child, indexed like childTypes. The static block allocates arrays only for the
	 * id and t children, so slot 1 stays null.
	 */
	public static final Lazy[][] childInheritedAttributes = new Lazy[3][];
	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
	public static final int[] childInhContextTypeVars = {-1,-1,-1};
	public static final int[] localInhContextTypeVars = new int[num_local_attrs];
	/**
	 * Each child field holds whatever was passed to the constructor until its getter replaces it
	 * with the demanded value.
	 */
	private Object child_id;
	private Object child__G_1;
	private Object child_t;
	
	static {
		// Each array is sized by the child nonterminal's own count of inherited attributes, so
		// indices used for that child's attribute equations must stay below that count.
		childInheritedAttributes[0] = new Lazy[silver.compiler.definition.core.NName.num_inh_attrs];
		childInheritedAttributes[2] = new Lazy[silver.compiler.definition.type.syntax.NTypeExpr.num_inh_attrs];
	}
	/**
	 * The origin argument is accepted but not stored; only the location annotation goes to the
	 * superclass.
	 */
	public PproductionRHSElem(final NOriginInfo origin, Object c_id, Object c__G_1, Object c_t, Object a_silver_core_location) {
		super(a_silver_core_location);
		this.child_id = c_id;
		this.child__G_1 = c__G_1;
		this.child_t = c_t;
	}
	/**
	 * Convenience form that passes a null origin.
	 */
	public PproductionRHSElem(Object c_id, Object c__G_1, Object c_t, Object a_silver_core_location) { this((NOriginInfo)null, c_id, c__G_1, c_t, a_silver_core_location); }
	/**
	 * Demands the stored child and caches the cast result in the field, so later calls return the
	 * same object without demanding again. A value of another type fails here with
	 * ClassCastException.
	 */
	public final silver.compiler.definition.core.NName getChild_id() {
		silver.compiler.definition.core.NName result = (silver.compiler.definition.core.NName)Util.demand(child_id);
		child_id = result;
		return result;
	}
	public final silver.compiler.definition.core.TColonColon_t getChild__G_1() {
		silver.compiler.definition.core.TColonColon_t result = (silver.compiler.definition.core.TColonColon_t)Util.demand(child__G_1);
		child__G_1 = result;
		return result;
	}
	public final silver.compiler.definition.type.syntax.NTypeExpr getChild_t() {
		silver.compiler.definition.type.syntax.NTypeExpr result = (silver.compiler.definition.type.syntax.NTypeExpr)Util.demand(child_t);
		child_t = result;
		return result;
	}
	/**
	 * Strict access by index, forcing the child through its getter. Any index other than 0, 1 or 2
	 * yields null rather than an exception.
	 */
	public Object getChild(final int index) {
		switch(index) {
			case 0: return this.getChild_id();
			case 1: return this.getChild__G_1();
			case 2: return this.getChild_t();
			default: return null;
		}
	}
	/**
	 * Returns the stored child without demanding it, so it may still be unevaluated if its getter
	 * has not run yet.
	 */
	public Object getChildLazy(final int index) {
		switch(index) {
			case 0: return this.child_id;
			case 1: return this.child__G_1;
			case 2: return this.child_t;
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
	public boolean hasForward() {
		return false;
	}
	/**
	 * Not reached in normal use, since hasForward returns false; calling it signals an internal
	 * inconsistency.
	 */
	public Node evalForward(final DecoratedNode context) {
		throw new SilverInternalError("Production silver:compiler:definition:core:productionRHSElem erroneously claimed to forward");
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
		return "silver:compiler:definition:core:productionRHSElem";
	}
	/**
	 * Demands each child in the order id, '::', t and unifies its runtime type with the declared
	 * one. The first mismatch or failure is rethrown as a TraceException naming that child. Only
	 * when all three pass is the fixed ProductionRHSElem type returned.
	 */
	public final TypeRep getType() {
		try {
			if(!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:Name"), Reflection.getType(this.getChild_id())))
				throw new SilverInternalError("Unification failed.");
		} catch (SilverException e) {
			throw new TraceException("While constructing type of child 'id' of production 'silver:compiler:definition:core:productionRHSElem'", e);
		}
		try {
			if(!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:ColonColon_t"), Reflection.getType(this.getChild__G_1())))
				throw new SilverInternalError("Unification failed.");
		} catch (SilverException e) {
			throw new TraceException("While constructing type of child '_G_1' of production 'silver:compiler:definition:core:productionRHSElem'", e);
		}
		try {
			if(!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:type:syntax:TypeExpr"), Reflection.getType(this.getChild_t())))
				throw new SilverInternalError("Unification failed.");
		} catch (SilverException e) {
			throw new TraceException("While constructing type of child 't' of production 'silver:compiler:definition:core:productionRHSElem'", e);
		}
		return new BaseTypeRep("silver:compiler:definition:core:ProductionRHSElem");
	}
	/**
	 * Fills the static synthesizedAttributes table shared by every instance. It must run before
	 * any node of this production is asked for unparse, errors, defs or inputElements.
	 */
	static void initProductionAttributeDefinitions() {
		synthesizedAttributes[silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_ProductionRHSElem] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				// Concatenates the name's unparse, the literal "::" and the type's unparse. For a
				// name x and type Integer, the result is "x::Integer" with no spaces.
				return new StringCatter((StringCatter)context.childDecorated(0).synthesized(silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_Name), new StringCatter(new StringCatter("::"), (StringCatter)context.childDecorated(2).synthesized(silver.compiler.definition.type.syntax.Init.silver_langutil_unparse__ON__silver_compiler_definition_type_syntax_TypeExpr)));
			}
		};
		// The errors slot holds a collection attribute object. It is created only when the slot is
		// still empty, so that an object already placed there is kept; the next statement then
		// sets its base value.
		if (synthesizedAttributes[silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_ProductionRHSElem] == null) { ((Object[])synthesizedAttributes)[silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_ProductionRHSElem] = new silver.langutil.CAerrors(silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_ProductionRHSElem); }
		((CollectionAttribute) synthesizedAttributes[silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_ProductionRHSElem]).setBase(new Lazy() {
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				// The base contribution is simply the type child's errors; the name child
				// contributes none here.
				return context.childDecorated(2).synthesized(silver.compiler.definition.type.syntax.Init.silver_langutil_errors__ON__silver_compiler_definition_type_syntax_TypeExpr);
			}
		});
		// defs = [childDef(top.grammarName, top.location, id.name, t.typerep)];
		synthesizedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_env_defs__ON__silver_compiler_definition_core_ProductionRHSElem] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				// Returns a one-element list whose element is a Thunk. The childDef call, and with
				// it the inherited grammarName and the type's typerep, is evaluated only when the
				// list element is demanded. The location comes from this node's own annotation.
				return new ConsCell(new Thunk<Object>(new Thunk.Evaluable<Object>() { public final Object eval() { return silver.compiler.definition.env.PchildDef.invoke(originCtx, context.contextInheritedLazy(silver.compiler.definition.core.Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_ProductionRHSElem), ((silver.core.Alocation)context.undecorate()).getAnno_silver_core_location(), context.childDecoratedSynthesizedLazy(0, silver.compiler.definition.core.Init.silver_compiler_definition_core_name__ON__silver_compiler_definition_core_Name), context.childDecoratedSynthesizedLazy(2, silver.compiler.definition.type.syntax.Init.silver_compiler_definition_type_typerep__ON__silver_compiler_definition_type_syntax_TypeExpr)); } }), ConsCell.nil);
			}
		};
		synthesizedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_core_inputElements__ON__silver_compiler_definition_core_ProductionRHSElem] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				// Unlike defs, this builds the namedSignatureElement eagerly from the name child's
				// name and the type child's typerep, then wraps it in a one-element list.
				return new ConsCell(new silver.compiler.definition.env.PnamedSignatureElement(context.childDecorated(0).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_name__ON__silver_compiler_definition_core_Name), context.childDecorated(2).synthesized(silver.compiler.definition.type.syntax.Init.silver_compiler_definition_type_typerep__ON__silver_compiler_definition_type_syntax_TypeExpr)), ConsCell.nil);
			}
		};
	}
	
	/**
	 * Runtime reflection support: reify rebuilds a node from an AST, and constructDirect builds
	 * one from arrays already in constructor order.
	 */
	public static final class Prodleton extends RTTIManager.Prodleton<PproductionRHSElem> {
		public PproductionRHSElem reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
			assert(annotationNames.length == annotationASTs.length);
			TypeRep givenType = new BaseTypeRep("silver:compiler:definition:core:ProductionRHSElem");
			// Rejects the AST when the requested result type does not unify with
			// ProductionRHSElem, before any child is examined.
			if(!TypeRep.unify(resultType, givenType))
				throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:definition:core:productionRHSElem AST.");
			// The AST must carry exactly three children. For example, a two-child AST fails with
			// "expected 3 child(ren), but got 2."
			if (childASTs.length != 3)
				throw new SilverError("Production silver:compiler:definition:core:productionRHSElem expected 3 child(ren), but got " + childASTs.length + ".");
			String[] expectedAnnotationNames = {"silver:core:location"};
			// Annotation names must match exactly in count and order, so an AST with no
			// annotations or an extra one is rejected.
			if (!Arrays.equals(annotationNames, expectedAnnotationNames))
				throw new SilverError("Production silver:compiler:definition:core:productionRHSElem expected "+Util.namesToString(expectedAnnotationNames,"no")+" annotation(s), but got "+Util.namesToString(annotationNames,"none")+".");
			Object c_id = null;
			// Children are reified one at a time in index order against their declared types. A
			// failure is wrapped in a ChildReifyTraceException carrying the child name, the child
			// count 3 and the failing index, so the first bad child stops the rest.
			try {
				c_id = (Object)Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:Name"), childASTs[0]);
			} catch(SilverException e) {
				throw new ChildReifyTraceException("silver:compiler:definition:core:productionRHSElem", "id", 3, 0, e);
			}
			Object c__G_1 = null;
			try {
				c__G_1 = (Object)Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:ColonColon_t"), childASTs[1]);
			} catch(SilverException e) {
				throw new ChildReifyTraceException("silver:compiler:definition:core:productionRHSElem", "_G_1", 3, 1, e);
			}
			Object c_t = null;
			try {
				c_t = (Object)Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:type:syntax:TypeExpr"), childASTs[2]);
			} catch(SilverException e) {
				throw new ChildReifyTraceException("silver:compiler:definition:core:productionRHSElem", "t", 3, 2, e);
			}
			Object a_silver_core_location = null;
			try {
				// Index 0 refers to the location annotation because the name check above accepted
				// exactly that one name.
				a_silver_core_location = (Object)Reflection.reify(rules, new BaseTypeRep("silver:core:Location"), annotationASTs[0]);
			} catch(SilverException e) {
				throw new AnnotationReifyTraceException("silver:compiler:definition:core:productionRHSElem", "silver:core:location", e);
			}
			return new PproductionRHSElem(c_id, c__G_1, c_t, a_silver_core_location);
		}
		/**
		 * Takes children and annotations positionally, with no count or type checks. Arrays
		 * shorter than three children or one annotation raise ArrayIndexOutOfBoundsException; the
		 * counter offset stays 0 throughout.
		 */
		public PproductionRHSElem constructDirect(final Object[] children, final Object[] annos) {
			int counter = 0;
			Object c_id = (Object)children[0+counter];
			Object c__G_1 = (Object)children[1+counter];
			Object c_t = (Object)children[2+counter];
			counter = 0;
			Object a_silver_core_location = (Object)annos[0+counter];
			return new PproductionRHSElem(c_id, c__G_1, c_t, a_silver_core_location);
		}
		public String getName() { return "silver:compiler:definition:core:productionRHSElem"; }
		
		public RTTIManager.Nonterminalton<NProductionRHSElem> getNonterminalton() { return NProductionRHSElem.nonterminalton; }
		public String getTypeUnparse() { return "top::ProductionRHSElem ::= id::Name '::' t::TypeExpr ";}
		public int getChildCount() { return 3; }
		public int getAnnoCount() { return 1; }
		public String[] getOccursInh() {return occurs_inh;}
		public String[] getChildTypes() { return childTypes; }
		public Lazy[][] getChildInheritedAttributes() { return childInheritedAttributes; } }
	/**
	 * Single shared instance, returned by getProdleton for every node of this production.
	 */
	public static final RTTIManager.Prodleton<PproductionRHSElem> prodleton = new Prodleton();
	public RTTIManager.Prodleton<PproductionRHSElem> getProdleton() { return prodleton; }
	public static final NodeFactory<NProductionRHSElem> factory = new Factory();
	public static final class Factory extends NodeFactory<NProductionRHSElem> {
		public final NProductionRHSElem invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
			// Same positional mapping as constructDirect; originCtx is not used.
			return new PproductionRHSElem(children[0], children[1], children[2], annotations[0]);
		}
		public final AppTypeRep getType() {
			// Builds the curried constructor type: a three-argument function with one named
			// location parameter, applied in turn to Name, ColonColon_t, TypeExpr and Location,
			// and finally to the result type ProductionRHSElem.
			return new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(3, new String[]{"location"}), new BaseTypeRep("silver:compiler:definition:core:Name")), new BaseTypeRep("silver:compiler:definition:core:ColonColon_t")), new BaseTypeRep("silver:compiler:definition:type:syntax:TypeExpr")), new BaseTypeRep("silver:core:Location")), new BaseTypeRep("silver:compiler:definition:core:ProductionRHSElem"));
		}
		public final String toString() {
			return "silver:compiler:definition:core:productionRHSElem";
		}
	}
}
