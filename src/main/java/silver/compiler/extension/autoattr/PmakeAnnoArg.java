/*
 * Builds, as a syntax tree, the annotation argument `n = baseName.n` for a named signature element
 * n. The name is n's elementName, and every node is placed at location loc. PmakeAnnoArg instances
 * hold the three arguments lazily with caching getters, but the work is done by the static invoke,
 * which the Factory calls with positional arguments. invoke returns at once with a tree of thunks,
 * and the element name and sub-nodes are computed only when that tree is examined.
 */
package silver.compiler.extension.autoattr;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.FunctionNode;
import common.FunctionTypeRep;
import common.Lazy;
import common.NodeFactory;
import common.OriginContext;
import common.Thunk;
import common.Util;
import common.exceptions.TraceException;

/**
 * Function node for makeAnnoArg, which gives the annotation argument that passes the annotation
 * named by a signature element on from the value called baseName: n = baseName.n.
 */
public final class PmakeAnnoArg extends FunctionNode {

	/**
	 * Stores the arguments unforced; the getters force and cache them.
	 */
	public PmakeAnnoArg(final Object c_loc, final Object c_baseName, final Object c_n) {
		super();
		child_loc = c_loc;
		child_baseName = c_baseName;
		child_n = c_n;
	}

	// Constants for children
	public static final int i_loc = 0;
	public final silver.core.NLocation getChild_loc() {
		// Util.demand forces a thunk if needed, and writing the result back means later calls skip
		// evaluation.
		final silver.core.NLocation result = (silver.core.NLocation) Util.demand(child_loc);
		child_loc = result;
		return result;
	}
	private Object child_loc;
	public static final int i_baseName = 1;
	public final common.StringCatter getChild_baseName() {
		final common.StringCatter result = (common.StringCatter) Util.demand(child_baseName);
		child_baseName = result;
		return result;
	}
	private Object child_baseName;
	public static final int i_n = 2;
	public final silver.compiler.definition.env.NNamedSignatureElement getChild_n() {
		final silver.compiler.definition.env.NNamedSignatureElement result = (silver.compiler.definition.env.NNamedSignatureElement) Util.demand(child_n);
		child_n = result;
		return result;
	}
	private Object child_n;
	public static final int num_local_attrs = silver.compiler.extension.autoattr.Init.count_local__ON__silver_compiler_extension_autoattr_makeAnnoArg;
	public static final String [] occurs_local = new String[num_local_attrs];

	public static final Lazy[][] childInheritedAttributes = new Lazy[3][];
	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];

	public static final int[] childInhContextTypeVars = {-1, -1, -1};
	public static final int[] localInhContextTypeVars = new int[num_local_attrs];

	/**
	 * Forces the requested argument; an index outside 0..2 gives null.
	 */
	public Object getChild(final int index) {
		switch (index) {
		case 0:
			return getChild_loc();
		case 1:
			return getChild_baseName();
		case 2:
			return getChild_n();
		default:
			return null;
		}
	}

	/**
	 * Returns the stored value as it is, which may still be an unforced thunk.
	 */
	public Object getChildLazy(final int index) {
		switch (index) {
		case 0:
			return child_loc;
		case 1:
			return child_baseName;
		case 2:
			return child_n;
		default:
			return null;
		}
	}

	public final int getNumberOfChildren() {
		return 3;
	}

	public Lazy[] getLocalInheritedAttributes(final int index) {
		return localInheritedAttributes[index];
	}

	public Lazy[] getChildInheritedAttributes(final int index) {
		return childInheritedAttributes[index];
	}

	public Lazy getLocal(int localIndex) {
		return localAttributes[localIndex];
	}

	public final int getNumberOfLocalAttrs() {
		return num_local_attrs;
	}

	public final String getNameOfLocalAttr(final int index) {
		return occurs_local[index];
	}

	public String getName() {
		return "silver:compiler:extension:autoattr:makeAnnoArg";
	}

	/**
	 * annoExpr(qName(loc, n.elementName), '=', presentAppExpr(baseName.(n.elementName))), all at loc.
	 */
	public static silver.compiler.definition.core.NAnnoExpr invoke(final common.OriginContext originCtx, final Object c_loc, final Object c_baseName, final Object c_n) {
		// The try covers only the building of the outer PannoExpr. The nested thunks run later,
		// outside it, so their failures are not wrapped with this function's name.
		try {
			final Thunk<Object> annoName = new Thunk<Object>(new Thunk.Evaluable<Object>() {
				public final Object eval() {
					// c_n must demand to a Node. It is decorated through decorate() and then asked
					// for its elementName synthesized attribute.
					return ((common.Node) Util.demand(c_n)).decorate().synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_env_elementName__ON__silver_compiler_definition_env_NamedSignatureElement);
				}
			});
			return new silver.compiler.definition.core.PannoExpr(new Thunk<Object>(new Thunk.Evaluable<Object>() {
				public final Object eval() {
					return silver.compiler.definition.core.PqName.invoke(originCtx, c_loc, annoName);
				}
			}), new Thunk<Object>(new Thunk.Evaluable<Object>() {
				public final Object eval() {
					// The '=' token is placed at loc, which is forced here and must be a Location.
					return new silver.compiler.definition.core.TEqual_t(new common.StringCatter("="), (silver.core.NLocation) Util.demand(c_loc));
				}
			}), new Thunk<Object>(new Thunk.Evaluable<Object>() {
				public final Object eval() {
					return new silver.compiler.definition.core.PpresentAppExpr(new Thunk<Object>(new Thunk.Evaluable<Object>() {
						public final Object eval() {
							// The right side is baseName as a plain name expression, then a '.'
							// token, then annoName as the attribute occurrence, all at loc.
							return new silver.compiler.definition.core.Paccess(new Thunk<Object>(new Thunk.Evaluable<Object>() {
								public final Object eval() {
									return new silver.compiler.definition.core.PbaseExpr(new Thunk<Object>(new Thunk.Evaluable<Object>() {
										public final Object eval() {
											return silver.compiler.definition.core.PqName.invoke(originCtx, c_loc, c_baseName);
										}
									}), c_loc);
								}
							}), new Thunk<Object>(new Thunk.Evaluable<Object>() {
								public final Object eval() {
									return new silver.compiler.definition.core.TDot_t(new common.StringCatter("."), (silver.core.NLocation) Util.demand(c_loc));
								}
							}), new Thunk<Object>(new Thunk.Evaluable<Object>() {
								public final Object eval() {
									return new silver.compiler.definition.core.PqNameAttrOccur(new Thunk<Object>(new Thunk.Evaluable<Object>() {
										public final Object eval() {
											return silver.compiler.definition.core.PqName.invoke(originCtx, c_loc, annoName);
										}
									}), c_loc);
								}
							}), c_loc);
						}
					}), c_loc);
				}
			}), c_loc);
		} catch(Throwable t) {
			throw new TraceException("Error while evaluating function silver:compiler:extension:autoattr:makeAnnoArg", t);
		}
	}
	public static final NodeFactory<silver.compiler.definition.core.NAnnoExpr> factory = new Factory();

	public static final class Factory extends NodeFactory<silver.compiler.definition.core.NAnnoExpr> {
		public Factory() { super(); }
		@Override
		public final silver.compiler.definition.core.NAnnoExpr invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
			// Annotations are ignored, and the children map to loc, baseName and n in that order.
			return PmakeAnnoArg.invoke(originCtx, children[0], children[1], children[2]);
		}
		@Override
		public final AppTypeRep getType() {
			// Location String NamedSignatureElement -> AnnoExpr
			return new AppTypeRep(
				new AppTypeRep(
					new AppTypeRep(
						new AppTypeRep(
							new FunctionTypeRep(3, new String[] {}),
							new BaseTypeRep("silver:core:Location")),
						new BaseTypeRep("String")),
					new BaseTypeRep("silver:compiler:definition:env:NamedSignatureElement")),
				new BaseTypeRep("silver:compiler:definition:core:AnnoExpr")
			);
		}
		@Override
		public final String toString() {
			return "silver:compiler:extension:autoattr:makeAnnoArg";
		}
	}
}
