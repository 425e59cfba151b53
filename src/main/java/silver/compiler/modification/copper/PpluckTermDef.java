/*
 * Builds an environment definition for a terminal value from a grammar name, a location and a full
 * name. invoke decorates a node that holds the three arguments and returns a valueDef whose
 * argument is a thunk. That thunk yields a default env item keyed by the fullName attribute,
 * wrapping a pluckTermDcl. The argument order here (sg, sl, fn) differs from the declaration's
 * constructor order (fn, sourceGrammar, sourceLocation), and invoke does the reordering.
 */
package silver.compiler.modification.copper;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.DecoratedNode;
import common.FunctionTypeRep;
import common.Lazy;
import common.NodeFactory;
import common.OriginContext;
import common.StringCatter;
import common.Thunk;
import common.Util;

import silver.compiler.definition.env.NDef;
import silver.compiler.definition.env.PdefaultEnvItem;
import silver.compiler.definition.env.PvalueDef;
import silver.core.NLocation;

public final class PpluckTermDef extends common.FunctionNode {
	public static final int i_sg = 0;
	public static final int i_sl = 1;
	public static final int i_fn = 2;
	public static final int num_local_attrs = Init.count_local__ON__silver_compiler_modification_copper_pluckTermDef;
	public static final String[] occurs_local = new String[PpluckTermDef.num_local_attrs];
	public static final Lazy[][] childInheritedAttributes = new Lazy[3][];
	public static final Lazy[] localAttributes = new Lazy[PpluckTermDef.num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[PpluckTermDef.num_local_attrs][];
	public static final int[] childInhContextTypeVars = new int[] {
		-1, 
		-1, 
		-1};
	public static final int[] localInhContextTypeVars = new int[PpluckTermDef.num_local_attrs];

	/**
	 * Each child holds a thunk or, once its getter has run, the forced value written back in
	 * place.
	 */
	private Object child_sg;
	private Object child_sl;
	private Object child_fn;
	public PpluckTermDef(final Object c_sg, final Object c_sl, final Object c_fn) {
		super();

		this.child_sg = c_sg;
		this.child_sl = c_sl;
		this.child_fn = c_fn;
	}


	public final StringCatter getChild_sg() {
		StringCatter result = (StringCatter) Util.demand(this.child_sg);
		this.child_sg = result;
		return result;
	}

	public final NLocation getChild_sl() {
		NLocation result = (NLocation) Util.demand(this.child_sl);
		this.child_sl = result;
		return result;
	}

	public final StringCatter getChild_fn() {
		StringCatter result = (StringCatter) Util.demand(this.child_fn);
		this.child_fn = result;
		return result;
	}

	public Object getChild(final int index) {
		switch(index) {
		case 0: return this.getChild_sg();
		case 1: return this.getChild_sl();
		case 2: return this.getChild_fn();
		default: return null;
		}
	}
	public Object getChildLazy(final int index) {
		switch(index) {
		case 0: return this.child_sg;
		case 1: return this.child_sl;
		case 2: return this.child_fn;
		default: return null;
		}
	}
	public final int getNumberOfChildren() {
		return 3;
	}

	public Lazy[] getLocalInheritedAttributes(final int key) {
		return localInheritedAttributes[key];
	}
	public Lazy[] getChildInheritedAttributes(final int key) {
		return childInheritedAttributes[key];
	}
	public Lazy getLocal(final int key) {
		return localAttributes[key];
	}

	public final int getNumberOfLocalAttrs() {
		return PpluckTermDef.num_local_attrs;
	}
	public final String getNameOfLocalAttr(final int i) {
		return PpluckTermDef.occurs_local[i];
	}

	public String getName() { return "silver:compiler:modification:copper:pluckTermDef"; }

static {
	// Only child 1, the Location, gets an inherited-attribute row, sized by Location's inherited
	// attribute count, because it is the child that invoke reads decorated.
	childInheritedAttributes[1] = new Lazy[NLocation.num_inh_attrs];
}

	/**
	 * Example: invoke(ctx, "g", loc, "g:T") yields a Def whose declaration has fn "g:T",
	 * sourceGrammar "g" and the undecorated loc. Only the decoration and the outer construction
	 * run inside the try; the thunks run later, so errors raised when they are forced are not
	 * wrapped in this TraceException.
	 */
	public static NDef invoke(final OriginContext originCtx , final Object c_sg, final Object c_sl, final Object c_fn) {
		try {
		final DecoratedNode context = new PpluckTermDef(c_sg, c_sl, c_fn).decorate(originCtx);
		return new PvalueDef(new Thunk(new Thunk.Evaluable<Object>() { public final Object eval() {
		return PdefaultEnvItem.invoke(originCtx, silver.compiler.definition.env.Init.silver_compiler_definition_env_fullName__ON__silver_compiler_definition_env_ValueDclInfo, new Thunk(new Thunk.Evaluable<Object>() { public final Object eval() {
		// childAsIsLazy passes the stored thunks through unforced, and transformUndecorate turns
		// the decorated location back into a plain Location for the annotation.
		return new PpluckTermDcl(context.childAsIsLazy(2), context.childAsIsLazy(0), Thunk.transformUndecorate(context.childDecoratedLazy(1)));
		}}));
		}}));
		} catch(final Throwable t) {
			throw new common.exceptions.TraceException("Error while evaluating function " + "silver:compiler:modification:copper:pluckTermDef", t);
		}
	}

	public static final NodeFactory<NDef> factory = new Factory();

	public static final class Factory extends NodeFactory<NDef> {
		public Factory() {}
		@Override
		public final NDef invoke(final OriginContext originCtx, final Object[] children, final Object[] namedNotApplicable) {
			return PpluckTermDef.invoke(originCtx, children[0], children[1], children[2]);
		}
		@Override
		public final AppTypeRep getType() {
			// A curried type of three positional parameters and no named ones, String, Location
			// and String, returning Def.
			return new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(3, new String[] {  }), new BaseTypeRep("String")), new BaseTypeRep("silver:core:Location")), new BaseTypeRep("String")), new BaseTypeRep("silver:compiler:definition:env:Def"));
		}
		public final String toString() { return "silver:compiler:modification:copper:pluckTermDef"; }
	}
}
