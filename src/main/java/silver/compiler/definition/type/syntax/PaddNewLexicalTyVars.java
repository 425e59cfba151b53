/*
 * Builds a lazy cons list of type definitions, one for each lexical type-variable name in l. The
 * constructor and child getters only hold the four arguments for the node form. The work is in the
 * static invoke, which Factory also calls with children in the order gn, sl, lk, l. Each cell's
 * head and tail are thunks, so a definition or the rest of the list is built only when forced. The
 * name taken from l is shared by the kind lookup and the definition.
 */
package silver.compiler.definition.type.syntax;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.ConsCell;
import common.FunctionNode;
import common.FunctionTypeRep;
import common.Lazy;
import common.NodeFactory;
import common.OriginContext;
import common.Thunk;
import common.Util;
import common.exceptions.TraceException;

/**
 * Function node for addNewLexicalTyVars, which gives one type definition per name in l: each name
 * stands, in the scope that gets these defs, for a rigid type variable of the kind that lk pairs
 * with the name (kind * when lk has none).
 */
public final class PaddNewLexicalTyVars extends FunctionNode {

	public PaddNewLexicalTyVars(final Object c_gn, final Object c_sl, final Object c_lk, final Object c_l) {
		super();
		// The children are stored as given and may still be unevaluated. The getters below demand
		// them and cache the results.
		child_gn = c_gn;
		child_sl = c_sl;
		child_lk = c_lk;
		child_l = c_l;
	}

	// Constants for children
	public static final int i_gn = 0;
	public final common.StringCatter getChild_gn() {
		// Caches the demanded value in the field. A value of another runtime type throws
		// ClassCastException here.
		final common.StringCatter result = (common.StringCatter) Util.demand(child_gn);
		child_gn = result;
		return result;
	}
	private Object child_gn;
	public static final int i_sl = 1;
	public final silver.core.NLocation getChild_sl() {
		final silver.core.NLocation result = (silver.core.NLocation) Util.demand(child_sl);
		child_sl = result;
		return result;
	}
	private Object child_sl;
	public static final int i_lk = 2;
	public final common.ConsCell getChild_lk() {
		final common.ConsCell result = (common.ConsCell) Util.demand(child_lk);
		child_lk = result;
		return result;
	}
	private Object child_lk;
	public static final int i_l = 3;
	public final common.ConsCell getChild_l() {
		final common.ConsCell result = (common.ConsCell) Util.demand(child_l);
		child_l = result;
		return result;
	}
	private Object child_l;
	public static final int num_local_attrs = silver.compiler.definition.type.syntax.Init.count_local__ON__silver_compiler_definition_type_syntax_addNewLexicalTyVars;
	public static final String [] occurs_local = new String[num_local_attrs];

	public static final Lazy[][] childInheritedAttributes = new Lazy[4][];
	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];

	public static final int[] childInhContextTypeVars = {-1, -1, -1, -1};
	public static final int[] localInhContextTypeVars = new int[num_local_attrs];

	public Object getChild(final int index) {
		switch (index) {
		case 0:
			return getChild_gn();
		case 1:
			return getChild_sl();
		case 2:
			return getChild_lk();
		case 3:
			return getChild_l();
		default:
			// Any index outside 0 to 3 yields null rather than throwing.
			return null;
		}
	}

	public Object getChildLazy(final int index) {
		switch (index) {
		case 0:
			// Unlike getChild, this returns the field as stored, which may still be unevaluated.
			return child_gn;
		case 1:
			return child_sl;
		case 2:
			return child_lk;
		case 3:
			return child_l;
		default:
			return null;
		}
	}

	public final int getNumberOfChildren() {
		return 4;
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
		return "silver:compiler:definition:type:syntax:addNewLexicalTyVars";
	}

	/**
	 * if null(l) then [] else typeAliasDef(gn, sl, head(l), [], [], skolemType(freshTyVarNamed(k, head(l))))
	 *   :: addNewLexicalTyVars(gn, sl, lk, tail(l)),
	 * with k = fromMaybe(starKind(), lookup(head(l), lk)). The list is built lazily, one name at a time.
	 */
	public static common.ConsCell invoke(final common.OriginContext originCtx, final Object c_gn, final Object c_sl, final Object c_lk, final Object c_l) {
		try {
			// Testing l for null is the only eager step. An empty l ends the list, so l = [] gives
			// [] without touching gn, sl or lk.
			if (silver.core.Pnull.invoke(originCtx, c_l).booleanValue()) {
				return ConsCell.nil;
			}
			// One name thunk is passed to the kind lookup, typeAliasDef and freshTyVarNamed, so
			// all three see the same head(l) object.
			final Thunk<Object> name = new Thunk<Object>(new Thunk.Evaluable<Object>() {
				public final Object eval() {
					return silver.core.Phead.invoke(originCtx, c_l);
				}
			});
			final Thunk<Object> kind = new Thunk<Object>(new Thunk.Evaluable<Object>() {
				public final Object eval() {
					return silver.core.PfromMaybe.invoke(originCtx, new Thunk<Object>(new Thunk.Evaluable<Object>() {
						public final Object eval() {
							return new silver.compiler.definition.type.PstarKind();
						}
					}), new Thunk<Object>(new Thunk.Evaluable<Object>() {
						public final Object eval() {
							// Names are compared with the String Eq instance. With lk = [("a",
							// k)], the name "a" gets k, while "b" finds nothing and fromMaybe
							// gives starKind.
							return silver.core.Plookup.invoke(originCtx, new silver.core.Isilver_core_Eq_String(), name, c_lk);
						}
					}));
				}
			});
			return new ConsCell(new Thunk<Object>(new Thunk.Evaluable<Object>() {
				public final Object eval() {
					// The two nil arguments are passed as empty lists. The defined type is a
					// skolemType wrapping a fresh variable built from the kind and name above.
					return silver.compiler.definition.env.PtypeAliasDef.invoke(originCtx, c_gn, c_sl, name, ConsCell.nil, ConsCell.nil, new Thunk<Object>(new Thunk.Evaluable<Object>() {
						public final Object eval() {
							return new silver.compiler.definition.type.PskolemType(new Thunk<Object>(new Thunk.Evaluable<Object>() {
								public final Object eval() {
									return silver.compiler.definition.type.PfreshTyVarNamed.invoke(originCtx, kind, name);
								}
							}));
						}
					}));
				}
			}), new Thunk<Object>(new Thunk.Evaluable<Object>() {
				public final Object eval() {
					// The recursion sits inside a thunk, so invoke returns after building a single
					// cell. For l = ["a", "b"], forcing the tail calls invoke on ["b"], and
					// forcing that cell's tail calls it on [].
					return PaddNewLexicalTyVars.invoke(originCtx, c_gn, c_sl, c_lk, new Thunk<Object>(new Thunk.Evaluable<Object>() {
						public final Object eval() {
							return silver.core.Ptail.invoke(originCtx, c_l);
						}
					}));
				}
			}));
		} catch(Throwable t) {
			// Only failures while building this first cell reach this catch, such as forcing l.
			// Errors inside the thunks surface later, when they are forced, outside this try.
			throw new TraceException("Error while evaluating function silver:compiler:definition:type:syntax:addNewLexicalTyVars", t);
		}
	}
	public static final NodeFactory<common.ConsCell> factory = new Factory();

	public static final class Factory extends NodeFactory<common.ConsCell> {
		public Factory() { super(); }
		@Override
		public final common.ConsCell invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
			// The annotations array is not read. The four children map by position to gn, sl, lk
			// and l.
			return PaddNewLexicalTyVars.invoke(originCtx, children[0], children[1], children[2], children[3]);
		}
		@Override
		public final AppTypeRep getType() {
			// String Location [Pair<String Kind>] [String] -> [Def]
			return new AppTypeRep(
				new AppTypeRep(
					new AppTypeRep(
						new AppTypeRep(
							new AppTypeRep(
								new FunctionTypeRep(4, new String[] {}),
								new BaseTypeRep("String")),
							new BaseTypeRep("silver:core:Location")),
						new AppTypeRep(
							new BaseTypeRep("[]"),
							new AppTypeRep(new AppTypeRep(new BaseTypeRep("silver:core:Pair"), new BaseTypeRep("String")), new BaseTypeRep("silver:compiler:definition:type:Kind")))),
					new AppTypeRep(
						new BaseTypeRep("[]"),
						new BaseTypeRep("String"))),
				new AppTypeRep(
					new BaseTypeRep("[]"),
					new BaseTypeRep("silver:compiler:definition:env:Def"))
			);
		}
		@Override
		public final String toString() {
			return "silver:compiler:definition:type:syntax:addNewLexicalTyVars";
		}
	}
}
