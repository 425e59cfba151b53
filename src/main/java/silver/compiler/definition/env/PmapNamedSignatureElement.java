/*
 * Maps a type-to-type function over the type of a named signature element, returning a new element
 * with the same name and the transformed type. invoke wraps the function f and the element nse in
 * a node, decorates it, then pattern-matches the decorated nse, following forwards until a
 * PnamedSignatureElement appears. The name and type are pulled out as thunks, and f is only
 * applied when the new element's type child is demanded. Factory exposes the same operation as a
 * two-argument function value for callers that go through NodeFactory.
 */
package silver.compiler.definition.env;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.DecoratedNode;
import common.FunctionNode;
import common.FunctionTypeRep;
import common.Lazy;
import common.Node;
import common.NodeFactory;
import common.OriginContext;
import common.PatternLazy;
import common.StringCatter;
import common.Thunk;
import common.Util;
import common.exceptions.TraceException;

import silver.compiler.definition.type.NType;
import silver.core.Perror;

public final class PmapNamedSignatureElement extends FunctionNode {

/**
 * Child order is f at 0 and nse at 1; childTypes, getChild and Factory.invoke all rely on this
 * order.
 */
public static final int i_f = 0;
public static final int i_nse = i_f + 1;
public static final Class<?> [] childTypes = {NodeFactory.class, NNamedSignatureElement.class};
public static final int num_local_attrs = Init.count_local__ON__silver_compiler_definition_env_mapNamedSignatureElement;
public static final String [] occurs_local = new String [PmapNamedSignatureElement.num_local_attrs];
public static final Lazy [][] childInheritedAttributes = new Lazy [2][];
public static final Lazy [] localAttributes = new Lazy [PmapNamedSignatureElement.num_local_attrs];
public static final Lazy [][] localInheritedAttributes = new Lazy [PmapNamedSignatureElement.num_local_attrs][];
static {
	// Only nse gets an inherited-attribute slot array, so the entry at i_f stays null.
	childInheritedAttributes[i_nse] = new Lazy[NNamedSignatureElement.num_inh_attrs];



}
/**
 * Arguments may be unevaluated thunks and are stored without being forced.
 */
public PmapNamedSignatureElement(final Object  c_f, final Object  c_nse) {
	super();
	this.f = c_f;
	this.nse = c_nse;


}
private Object f;

public final NodeFactory<NType >  getChild_f() {
	// Util.demand forces a lazy child and the result replaces the field, so later calls skip
	// re-evaluation.
	return (NodeFactory<NType > ) (this.f = Util.demand(this.f));
}
private Object nse;

public final NNamedSignatureElement  getChild_nse() {
	return (NNamedSignatureElement) (this.nse = Util.demand(this.nse));
}
public final Object getChild(final int index) {
	switch (index) {
	case i_f: return this.getChild_f();
	case i_nse: return this.getChild_nse();
	default: return null;
	}
}
public final Object getChildLazy(final int index) {
	switch (index) {
	// Returns the stored field as-is, which may still be an unevaluated thunk.
	case i_f: return this.f;
	case i_nse: return this.nse;
	default: return null;
	}
}
public final int getNumberOfChildren() {
	return 2;
}
public final Lazy[] getLocalInheritedAttributes(final int key) {
	return localInheritedAttributes[key];
}
public final Lazy[] getChildInheritedAttributes(final int key) {
	return childInheritedAttributes[key];
}
public final Lazy getLocal(final int key) {
	return localAttributes[key];
}
public final int getNumberOfLocalAttrs() {
	return PmapNamedSignatureElement.num_local_attrs;
}
public final String getNameOfLocalAttr(final int index) {
	return PmapNamedSignatureElement.occurs_local[index];
}
public final String getName() {
	return "silver:compiler:definition:env:mapNamedSignatureElement";
}
public static NNamedSignatureElement  invoke(final OriginContext originCtx, final Object  c_f, final Object  c_nse) {
	try {
	// Decoration is needed so that childDecorated(i_nse) can hand nse its inherited attributes
	// before matching.
	final DecoratedNode context = new PmapNamedSignatureElement(c_f, c_nse).decorate(originCtx);
	return (NNamedSignatureElement) new Thunk<NNamedSignatureElement>(new Thunk.Evaluable<NNamedSignatureElement>() {
		public final NNamedSignatureElement eval() {
		final Thunk<DecoratedNode> currMatch = new Thunk<DecoratedNode>(new Thunk.Evaluable<DecoratedNode>() {
			public final DecoratedNode eval() {
				return context.childDecorated(i_nse);
			}
		});
		return new PatternLazy<DecoratedNode, NNamedSignatureElement>() {
			public final NNamedSignatureElement eval(final DecoratedNode context, DecoratedNode scrutineeIter) {
			// Follow forwards until the scrutinee is a namedSignatureElement
			while (true) {
			final DecoratedNode scrutinee = scrutineeIter;
			final Node scrutineeNode = scrutinee.undecorate();
			if (scrutineeNode instanceof PnamedSignatureElement) {
				final Thunk<StringCatter> patternName = new Thunk<StringCatter>(new Thunk.Evaluable<StringCatter>() {
					public final StringCatter eval() {
						// The name (child 0) is taken undecorated, while the type (child 1) is
						// taken decorated.
						return (StringCatter) scrutinee.childAsIs(0);
					}
				});
				final Thunk<DecoratedNode> patternTy = new Thunk<DecoratedNode>(new Thunk.Evaluable<DecoratedNode>() {
					public final DecoratedNode eval() {
						return scrutinee.childDecorated(1);
					}
				});
				return (NNamedSignatureElement) new Thunk<NNamedSignatureElement>(new Thunk.Evaluable<NNamedSignatureElement>() {
					public final NNamedSignatureElement eval() {
						final Thunk<DecoratedNode> ty = new Thunk<DecoratedNode>(new Thunk.Evaluable<DecoratedNode>() {
							public final DecoratedNode eval() {
									return (DecoratedNode) patternTy.eval();
								}
							});
							return (NNamedSignatureElement) new Thunk<NNamedSignatureElement>(new Thunk.Evaluable<NNamedSignatureElement>() {
								public final NNamedSignatureElement eval() {
									final Thunk<StringCatter> name = new Thunk<StringCatter>(new Thunk.Evaluable<StringCatter>() {
										public final StringCatter eval() {
										return (StringCatter) patternName.eval();
									}
								});
								// The new element reuses the matched name, and its type child is a
								// thunk, so f runs only if that type is demanded.
								return new PnamedSignatureElement(name, new Thunk<Object>(new Thunk.Evaluable<Object>() {
									public final Object eval() {
									// f is read with childAsIs, so it is used as a plain function
									// value, and transformUndecorate strips decoration from the
									// type before it is passed to f.
									return (NType)((NodeFactory)context.childAsIs(i_f)).invoke(originCtx, new Object[]{Thunk.transformUndecorate(ty)}, null);
									}
								}));
							}
						}).eval();
					}
				}).eval();
			}
			// With no production matched and no forward left to follow, matching has failed, and
			// Perror is invoked with a message naming the match location.
			if(!scrutineeIter.undecorate().hasForward()) {
				return (NNamedSignatureElement) Perror.invoke(originCtx, new StringCatter("Error: pattern match failed at " + "silver:compiler:definition:env NamedSignature.sv:115:9" + "\n"));
			}
			scrutineeIter = scrutineeIter.forward();
		}
			}
		}.eval(context, (DecoratedNode)currMatch.eval());
		}
	}).eval();
	} catch (Throwable roar) {
	  // Any failure during evaluation is wrapped with this function's name so it appears in the
	  // error trace.
	  throw new TraceException("Error while evaluating function silver:compiler:definition:env:mapNamedSignatureElement", roar);
}
}
public static final class Factory extends NodeFactory<NNamedSignatureElement> {
	public final NNamedSignatureElement invoke(final OriginContext originCtx, final Object[] children, final Object[] namedNotApplicable) {
		// children must follow the order f, then nse; namedNotApplicable is ignored.
		return PmapNamedSignatureElement.invoke(originCtx, children[0], children[1]);
	}
	public final AppTypeRep getType() {
		// Describes a two-argument function taking a Type-to-Type function and a
		// NamedSignatureElement and returning a NamedSignatureElement.
		return new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(2, new String[0]), new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[0]), new BaseTypeRep("silver:compiler:definition:type:Type")), new BaseTypeRep("silver:compiler:definition:type:Type"))), new BaseTypeRep("silver:compiler:definition:env:NamedSignatureElement")), new BaseTypeRep("silver:compiler:definition:env:NamedSignatureElement"));
	}
	public final String toString() { return "silver:compiler:definition:env:mapNamedSignatureElement"; }
}
/**
 * A single shared Factory instance through which callers can pass this operation around as a
 * value.
 */
public static final NodeFactory<? extends NNamedSignatureElement> factory = new Factory();
}
