/*
 * Represents a type-class member's value declaration as a ValueDclInfo node with five children:
 * the member name, the bound type variables, the class head context, further contexts, and the
 * member type. Each child is stored as given, possibly unevaluated, and is forced by Util.demand
 * on first access, with the result written back. initProductionAttributeDefinitions fills the
 * shared tables with two synthesized attributes: fullName, which is the name child, and
 * typeScheme, a constraint type whose context list puts the class head in front of the other
 * contexts. The nested Prodleton rebuilds a node from an AST or from arrays, and Factory builds
 * one from positional child and annotation arrays.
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

import silver.compiler.definition.type.NContext;
import silver.compiler.definition.type.NType;
import silver.compiler.definition.type.PconstraintType;
import silver.core.NAST;
import silver.core.NOriginInfo;
import silver.core.Pcons;

public final class PclassMemberDcl extends NValueDclInfo {

	/**
	 * These positions match getChild, getChildLazy, childTypes and the rows of
	 * childInheritedAttributes, and the attribute code uses them with context.childAsIs.
	 */
	public static final int i_fn = 0;
	public static final int i_bound = 1;
	public static final int i_clsHead = 2;
	public static final int i_contexts = 3;
	public static final int i_ty = 4;


	/**
	 * An entry is non-null only for children of decorable nonterminal type (positions 2 and 4).
	 * This matches the static block, which allocates inherited-attribute slots only for those two
	 * children.
	 */
	public static final String[] childTypes = {null, null,"silver:compiler:definition:type:Context", null,"silver:compiler:definition:type:Type"};
		/**
		 * The count comes from Init, and every local table below is sized by it, so getLocal,
		 * getNameOfLocalAttr and getLocalInheritedAttributes take keys from 0 to num_local_attrs -
		 * 1.
		 */
		public static final int num_local_attrs = Init.count_local__ON__silver_compiler_definition_env_classMemberDcl;
		public static final String[] occurs_local = new String[num_local_attrs];
	
	/**
	 * These tables are static, so all instances share the same attribute definitions. They are
	 * indexed by the attribute indices in Init and NValueDclInfo.
	 */
	public static final Lazy[] forwardInheritedAttributes = new Lazy[NValueDclInfo.num_inh_attrs];
	public static final Lazy[] synthesizedAttributes = new Lazy[NValueDclInfo.num_syn_attrs];
	/**
	 * There is one row per child. A row stays null unless the static block allocates it.
	 */
	public static final Lazy[][] childInheritedAttributes = new Lazy[5][];
	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
	public static final int[] childInhContextTypeVars = {-1, -1, -1, -1, -1};
	public static final int[] localInhContextTypeVars = new int[num_local_attrs];
	static {
		// Gives clsHead and ty one slot per inherited attribute that their nonterminals carry. The
		// rows for the String and list children remain null.
		PclassMemberDcl.childInheritedAttributes[2] = new Lazy[NContext.num_inh_attrs];
		PclassMemberDcl.childInheritedAttributes[4] = new Lazy[NType.num_inh_attrs];
	}

	// Construct an instance of a "silver:compiler:definition:env:classMemberDcl" node.
	public PclassMemberDcl(final NOriginInfo _origin, final Object  _fn, final Object  _bound, final Object  _clsHead, final Object  _contexts, final Object  _ty, final Object  _sourceGrammar, final Object  _sourceLocation) {
		// The grammar and location go to the superclass as annotations. The five children are
		// stored without forcing.
		super(_sourceGrammar, _sourceLocation);
		this.fn = _fn;
		this.bound = _bound;
		this.clsHead = _clsHead;
		this.contexts = _contexts;
		this.ty = _ty;
	}

	// Construct an instance of a "silver:compiler:definition:env:classMemberDcl" node.
	public PclassMemberDcl(final Object  _fn, final Object  _bound, final Object  _clsHead, final Object  _contexts, final Object  _ty, final Object  _sourceGrammar, final Object  _sourceLocation) {
		// Delegates with a null origin.
		this((NOriginInfo) null, _fn, _bound, _clsHead, _contexts, _ty, _sourceGrammar, _sourceLocation);
	}






	private Object fn;
	public final StringCatter getChild_fn() {
		// Demanding the value and storing it back means a thunk is evaluated at most once. If the
		// forced value is not a StringCatter, the cast throws ClassCastException.
		StringCatter result = (StringCatter) Util.demand(this.fn);this.fn = result;return result;
		
	}

	private Object bound;
	public final ConsCell getChild_bound() {
		// The bound child is a Silver list, represented as a ConsCell.
		ConsCell result = (ConsCell) Util.demand(this.bound);this.bound = result;return result;
		
	}

	private Object clsHead;
	public final NContext getChild_clsHead() {
		NContext result = (NContext) Util.demand(this.clsHead);this.clsHead = result;return result;
		
	}

	private Object contexts;
	public final ConsCell getChild_contexts() {
		ConsCell result = (ConsCell) Util.demand(this.contexts);this.contexts = result;return result;
		
	}

	private Object ty;
	public final NType getChild_ty() {
		NType result = (NType) Util.demand(this.ty);this.ty = result;return result;
		
	}

	/**
	 * Forces the requested child. An index outside 0–4 yields null rather than an exception.
	 */
	public Object getChild(final int index) {
		switch (index) {
			case 0:return this.getChild_fn();
			case 1:return this.getChild_bound();
			case 2:return this.getChild_clsHead();
			case 3:return this.getChild_contexts();
			case 4:return this.getChild_ty();
			default:return null;
		}
	}

	/**
	 * Returns the stored object without forcing it. This is a thunk or an already-forced value,
	 * depending on whether the matching getter has run.
	 */
	public Object getChildLazy(final int index) {
		switch (index) {
			case 0:return this.fn;
			case 1:return this.bound;
			case 2:return this.clsHead;
			case 3:return this.contexts;
			case 4:return this.ty;
			default:return null;
		}
	}

	public final int getNumberOfChildren() {
		return 5;
	}

	public Lazy getSynthesized(final int index) {return synthesizedAttributes[index];}

	public Lazy[] getLocalInheritedAttributes(final int key) {return localInheritedAttributes[key];}

	public Lazy[] getChildInheritedAttributes(final int key) {return childInheritedAttributes[key];}
	/**
	 * Both attributes are defined directly on this production, so it never forwards. evalForward
	 * throws if it is ever called.
	 */
	public boolean hasForward() {
		return false;
	}
	public Node evalForward(final DecoratedNode context) {
		throw new SilverInternalError("Production silver:compiler:definition:env:classMemberDcl erroneously claimed to forward");
	}

	public Lazy getForwardInheritedAttributes(final int index) {return forwardInheritedAttributes[index];}

	public Lazy getLocal(final int key) {return localAttributes[key];}

	public final int getNumberOfLocalAttrs() {return num_local_attrs;}

	public final String getNameOfLocalAttr(final int index) {return occurs_local[index];}

	public String getName() {
		return "silver:compiler:definition:env:classMemberDcl";
	}

	/**
	 * Forces every child and unifies its runtime type with its declared type. Any SilverException
	 * raised while checking a child is rethrown as a TraceException naming that child. When all
	 * checks pass, the result is always the ValueDclInfo base type.
	 */
	public final TypeRep getType() {
		
		try {
			if(!TypeRep.unify(new BaseTypeRep("String"), Reflection.getType(this.getChild_fn())))
				throw new SilverInternalError("Unification failed.");
		} catch (SilverException e) {
			throw new TraceException("While constructing type of child 'fn' of production 'silver:compiler:definition:env:classMemberDcl'", e);
		}
		
		try {
			// "[]" applied to TyVar means a list of TyVar, so the bound child must be such a list.
			if(!TypeRep.unify(new AppTypeRep(new BaseTypeRep("[]"), new BaseTypeRep("silver:compiler:definition:type:TyVar")), Reflection.getType(this.getChild_bound())))
				throw new SilverInternalError("Unification failed.");
		} catch (SilverException e) {
			throw new TraceException("While constructing type of child 'bound' of production 'silver:compiler:definition:env:classMemberDcl'", e);
		}
		
		try {
			if(!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:type:Context"), Reflection.getType(this.getChild_clsHead())))
				throw new SilverInternalError("Unification failed.");
		} catch (SilverException e) {
			throw new TraceException("While constructing type of child 'clsHead' of production 'silver:compiler:definition:env:classMemberDcl'", e);
		}
		
		try {
			// The contexts child must be a list of Context, which typeScheme later prepends the
			// class head to.
			if(!TypeRep.unify(new AppTypeRep(new BaseTypeRep("[]"), new BaseTypeRep("silver:compiler:definition:type:Context")), Reflection.getType(this.getChild_contexts())))
				throw new SilverInternalError("Unification failed.");
		} catch (SilverException e) {
			throw new TraceException("While constructing type of child 'contexts' of production 'silver:compiler:definition:env:classMemberDcl'", e);
		}
		
		try {
			if(!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:type:Type"), Reflection.getType(this.getChild_ty())))
				throw new SilverInternalError("Unification failed.");
		} catch (SilverException e) {
			throw new TraceException("While constructing type of child 'ty' of production 'silver:compiler:definition:env:classMemberDcl'", e);
		}
		return new BaseTypeRep("silver:compiler:definition:env:ValueDclInfo");
	}

	/**
	 * Writes into the same static array that getSynthesized reads, so this must run before any
	 * instance's fullName or typeScheme is demanded.
	 */
	static void initProductionAttributeDefinitions() {
		// fullName is the fn child taken as-is, with no decoration.
		synthesizedAttributes[Init.silver_compiler_definition_env_fullName__ON__silver_compiler_definition_env_ValueDclInfo] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				//silver:compiler:definition:env:fullName.silver:compiler:definition:env:ValueDclInfo
				return context.childAsIs(PclassMemberDcl.i_fn);
			}
		};
		// Builds the type scheme from the bound variables, a constraint list, and the type. The
		// list is cons(clsHead, contexts), so a class head Eq a with contexts [Show a] gives [Eq
		// a, Show a]. The list is wrapped in a Thunk and is only built when demanded. The
		// decorated clsHead and ty are passed undecorated through transformUndecorate.
		PclassMemberDcl.synthesizedAttributes[Init.silver_compiler_definition_env_typeScheme__ON__silver_compiler_definition_env_ValueDclInfo] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				//silver:compiler:definition:env:typeScheme.silver:compiler:definition:env:ValueDclInfo
				return new PconstraintType(context.childAsIsLazy(PclassMemberDcl.i_bound), new Thunk(new Thunk.Evaluable<Object>() {
					public final Object eval() {
						//silver:core:cons.silver:core:List
						return Pcons.invoke(new OriginContext(context.undecorate(), null), Thunk.transformUndecorate(context.childDecoratedLazy(PclassMemberDcl.i_clsHead)), context.childAsIsLazy(PclassMemberDcl.i_contexts));
					}
				}), Thunk.transformUndecorate(context.childDecoratedLazy(PclassMemberDcl.i_ty)));
			}
		};
	}

	public static final class Prodleton extends RTTIManager.Prodleton<PclassMemberDcl> {
		public Prodleton() {}

		/**
		 * Checks the result type, the child count and the annotation names before reifying
		 * anything. It then reifies each child and annotation against its declared type, in
		 * positional order.
		 */
		public PclassMemberDcl reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
			// This check runs only when Java assertions are enabled. The name check below covers
			// mismatched lengths in any case.
			assert(annotationNames.length == annotationASTs.length);
			final int sourceGrammarIndex = 0;
			final int sourceLocationIndex = 1;
			{
				TypeRep givenType = new BaseTypeRep("silver:compiler:definition:env:ValueDclInfo");
				// The caller's expected type has to unify with ValueDclInfo. Otherwise a
				// SilverError reports both types.
				if(!TypeRep.unify(resultType, givenType)) {
					throw new SilverError("reify is constructing "+ resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:definition:env:classMemberDcl AST.");
				}
			}
	
			// Number of children check
			if(childASTs.length != 5) {
				throw new SilverError("Production silver:compiler:definition:env:classMemberDcl expected 5 child(ren), but got " + childASTs.length + ".");
			} 
	
			// Annotation names check
			{
				final String[] expectedAnnotationNames = {"silver:compiler:definition:env:sourceGrammar","silver:compiler:definition:env:sourceLocation"};
				// Arrays.equals requires the exact order sourceGrammar, then sourceLocation. That
				// order matters because annotationASTs[0] and annotationASTs[1] are read by
				// position below.
				if(!Arrays.equals(annotationNames, expectedAnnotationNames)) {
					throw new SilverError("Production silver:compiler:definition:env:classMemberDcl expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
				}
			}
	
			// Reify children
			Object fn = null;
			Object bound = null;
			Object clsHead = null;
			Object contexts = null;
			Object ty = null;
	
			// Reify annotations
			Object sourceGrammar = null;
			Object sourceLocation = null;
			
			// child fn
			try {
				// Each child's failure is wrapped with the production name, the child name, the
				// child count 5 and the child's index, so the trace shows which child failed.
				fn = Reflection.reify(rules, new BaseTypeRep("String"), childASTs[0]);
			} catch(SilverException e) {
				throw new ChildReifyTraceException("silver:compiler:definition:env:classMemberDcl", "fn", 5, 0, e);
			}
		
			// child bound
			try {
				bound = Reflection.reify(rules, new AppTypeRep(new BaseTypeRep("[]"), new BaseTypeRep("silver:compiler:definition:type:TyVar")), childASTs[1]);
			} catch(SilverException e) {
				throw new ChildReifyTraceException("silver:compiler:definition:env:classMemberDcl", "bound", 5, 1, e);
			}
		
			// child clsHead
			try {
				clsHead = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:type:Context"), childASTs[2]);
			} catch(SilverException e) {
				throw new ChildReifyTraceException("silver:compiler:definition:env:classMemberDcl", "clsHead", 5, 2, e);
			}
		
			// child contexts
			try {
				contexts = Reflection.reify(rules, new AppTypeRep(new BaseTypeRep("[]"), new BaseTypeRep("silver:compiler:definition:type:Context")), childASTs[3]);
			} catch(SilverException e) {
				throw new ChildReifyTraceException("silver:compiler:definition:env:classMemberDcl", "contexts", 5, 3, e);
			}
		
			// child ty
			try {
				ty = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:type:Type"), childASTs[4]);
			} catch(SilverException e) {
				throw new ChildReifyTraceException("silver:compiler:definition:env:classMemberDcl", "ty", 5, 4, e);
			}
			
			// annotation sourceGrammar
			try {
				sourceGrammar = Reflection.reify(rules, new BaseTypeRep("String"), annotationASTs[0]);
			} catch(SilverException e) {
				throw new AnnotationReifyTraceException("silver:compiler:definition:env:classMemberDcl", "silver:compiler:definition:env:sourceGrammar", e);
			}
		
			// annotation sourceLocation
			try {
				// The sourceLocation annotation is reified as a silver:core:Location.
				sourceLocation = Reflection.reify(rules, new BaseTypeRep("silver:core:Location"), annotationASTs[1]);
			} catch(SilverException e) {
				throw new AnnotationReifyTraceException("silver:compiler:definition:env:classMemberDcl", "silver:compiler:definition:env:sourceLocation", e);
			}
		
			// Uses the constructor without origin, so the rebuilt node has a null origin.
			return new PclassMemberDcl(fn, bound, clsHead, contexts, ty, sourceGrammar, sourceLocation);
		}

		/**
		 * Reads children and annotations purely by position, with no length checks. An array
		 * shorter than 5 children or 2 annotations throws ArrayIndexOutOfBoundsException.
		 */
		public PclassMemberDcl constructDirect(final Object[] children, final Object[] annos) {
			// child fn
			int counter = 0;
			Object fn = children[counter];
			counter++;
			// child bound
			Object bound = children[counter];
			counter++;
			// child clsHead
			Object clsHead = children[counter];
			counter++;
			// child contexts
			Object contexts = children[counter];
			counter++;
			// child ty
			Object ty = children[counter];
			counter++;
			// annotation sourceGrammar
			counter = 0;
			Object sourceGrammar = annos[counter];
			counter++;
			// annotation sourceLocation
			Object sourceLocation = annos[counter];
			counter++;
			return new PclassMemberDcl(fn, bound, clsHead, contexts, ty, sourceGrammar, sourceLocation);
		}

		public String getName() {
			return "silver:compiler:definition:env:classMemberDcl";
		}

		public RTTIManager.Nonterminalton<NValueDclInfo> getNonterminalton() {
			return NValueDclInfo.nonterminalton;
		}
		public String getTypeUnparse() {
			// A readable form of the production signature, matching the declared child types in
			// order.
			return "top::ValueDclInfo ::= fn::String bound::[TyVar] clsHead::Context contexts::[Context] ty::Type ";
		}

		public int getChildCount() {
			return 5;
		}

		public int getAnnoCount() {
			return 2;
		}

		public String[] getOccursInh() {
			return NValueDclInfo.occurs_inh;
		}

		public String[] getChildTypes() {
			return PclassMemberDcl.childTypes;
		}

		public Lazy[][] getChildInheritedAttributes() {
			return PclassMemberDcl.childInheritedAttributes;
		}
	}

	public RTTIManager.Prodleton<PclassMemberDcl> getProdleton() {
		return prodleton;
	}

	/**
	 * A single shared Prodleton, which getProdleton returns for every instance.
	 */
	public static final RTTIManager.Prodleton<PclassMemberDcl> prodleton = new Prodleton();
		public static final NodeFactory<NValueDclInfo> factory = new Factory();

	public static final class Factory extends NodeFactory<NValueDclInfo> {
		public Factory() {}

		public final NValueDclInfo invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
			// Expects five children followed by two annotations, grammar then location.
			return new PclassMemberDcl(children[0], children[1], children[2], children[3], children[4], annotations[0], annotations[1]);
		}

		public final AppTypeRep getType() {
			// A curried type: a function of 5 children plus the named annotations sourceGrammar
			// and sourceLocation, applied to each parameter type in order, ending in the result
			// type ValueDclInfo.
			return new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(5, new String[] {"sourceGrammar","sourceLocation"}), new BaseTypeRep("String")), new AppTypeRep(new BaseTypeRep("[]"), new BaseTypeRep("silver:compiler:definition:type:TyVar"))), new BaseTypeRep("silver:compiler:definition:type:Context")), new AppTypeRep(new BaseTypeRep("[]"), new BaseTypeRep("silver:compiler:definition:type:Context"))), new BaseTypeRep("silver:compiler:definition:type:Type")), new BaseTypeRep("String")), new BaseTypeRep("silver:core:Location")), new BaseTypeRep("silver:compiler:definition:env:ValueDclInfo"));
		}

		public final String toString() { return "silver:compiler:definition:env:classMemberDcl"; }
	}

}
