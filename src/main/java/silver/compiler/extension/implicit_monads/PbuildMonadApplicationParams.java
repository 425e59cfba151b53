/*
 * Builds a production right-hand side that declares one parameter for each type in a list,
 * followed by a final parameter typed by a function type. Each type in realtys becomes a parameter
 * named "a" plus a running number that starts at currentLoc, and the end of the list adds the
 * parameter "f" typed by funType. invoke decorates a fresh node so the four children can be read
 * lazily, then either ends the list or adds one element and calls itself on the tail with the
 * counter raised by one. For example, realtys [Integer, String] with currentLoc 1 gives
 * a1::Integer a2::String f::funType. Factory exposes invoke for generic application, with its type
 * signature.
 */
package silver.compiler.extension.implicit_monads;

import common.DecoratedNode;
import common.FunctionNode;
import common.NodeFactory;
import common.OriginContext;

import silver.compiler.definition.core.NProductionRHS;
import silver.compiler.definition.core.PproductionRHSCons;
import silver.compiler.definition.core.TColonColon_t;

public final class PbuildMonadApplicationParams extends FunctionNode {
    /**
     * Child indices: the order used by getChild, getChildLazy, the constructor and the Factory's
     * children array.
     */
    public static final int i_realtys = 0;
    public static final int i_currentLoc = 1;
    public static final int i_funType = 2;
    public static final int i_loc = 3;

    /**
     * The local-attribute count comes from Init, and every per-local array below is sized by it.
     */
    public static final int num_local_attrs = Init.count_local__ON__silver_compiler_extension_implicit_monads_buildMonadApplicationParams;
    public static final String[] occurs_local = new String[num_local_attrs];
    /**
     * Outer index is the child index; only funType (2) and loc (3) get inherited-attribute slots,
     * because they are the node-typed children.
     */
    public static final common.Lazy[][] childInheritedAttributes = new common.Lazy[4][];
    public static final common.Lazy[] localAttributes = new common.Lazy[num_local_attrs];
    public static final common.Lazy[][] localInheritedAttributes =
            new common.Lazy[num_local_attrs][];
    /**
     * One entry per child, each -1.
     */
    public static final int[] childInhContextTypeVars = new int[] { -1, -1, -1, -1 } ;
    public static final int[] localInhContextTypeVars =
            new int[num_local_attrs];
    static {
        // Sized by NType's inherited-attribute count so decorating funType has a slot for each
        // inherited attribute.
        childInheritedAttributes[2] = new common.Lazy [silver.compiler.definition.type.NType.num_inh_attrs];  
        childInheritedAttributes[3] = new common.Lazy [silver.core.NLocation.num_inh_attrs];  
    }

    private Object child_realtys;
    /**
     * The field starts as whatever the constructor received, possibly a thunk; demand forces it
     * and the result overwrites the field, so later calls skip evaluation.
     */
    public final common.ConsCell getChild_realtys() {
        common.ConsCell o = (common.ConsCell) common.Util.demand(child_realtys);
        child_realtys = o;
        return o;
    }
    private Object child_currentLoc;
    public final java.lang.Integer getChild_currentLoc() {
        java.lang.Integer o = (java.lang.Integer) common.Util.demand(child_currentLoc);
        child_currentLoc = o;
        return o;
    }
    private Object child_funType;
    public final silver.compiler.definition.type.NType getChild_funType() {
        silver.compiler.definition.type.NType o = (silver.compiler.definition.type.NType) common.Util.demand(child_funType);
        child_funType = o;
        return o;
    }
    private Object child_loc;
    public final silver.core.NLocation getChild_loc() {
        silver.core.NLocation o = (silver.core.NLocation) common.Util.demand(child_loc);
        child_loc = o;
        return o;
    }
    /**
     * Returns forced child values, while getChildLazy returns the stored object unforced; any
     * index outside 0 to 3 gives null.
     */
    public Object getChild(final int index) {
        switch (index) {
        case 0: return getChild_realtys();
        case 1: return getChild_currentLoc();
        case 2: return getChild_funType();
        case 3: return getChild_loc();
        default: return null;
        }
    }
    public Object getChildLazy (final int index) {
        switch (index) {
        case 0: return child_realtys;
        case 1: return child_currentLoc;
        case 2: return child_funType;
        case 3: return child_loc;
        default: return null;
        }
    }
    public final int getNumberOfChildren() {
        return 4;
    }
    public common.Lazy[] getLocalInheritedAttributes(final int key) {
        return localInheritedAttributes[key] ;
    }
    public common.Lazy[] getChildInheritedAttributes(final int key) {
        return childInheritedAttributes[key] ;
    }
    public common.Lazy getLocal(final int key) {
        return localAttributes[key] ;
    }
    public final int getNumberOfLocalAttrs() {
        return num_local_attrs;
    }
    public final String getNameOfLocalAttr(final int index) {
        return occurs_local[index];
    }
    public String getName() {
        return "silver:compiler:extension:implicit_monads:buildMonadApplicationParams";
    }

    /**
     * Stores children as given without evaluating them, so unused arguments are never forced.
     */
    public PbuildMonadApplicationParams(Object c_realtys, Object c_currentLoc, Object c_funType, Object c_loc) {
        this.child_realtys = c_realtys;
        this.child_currentLoc = c_currentLoc;
        this.child_funType = c_funType;
        this.child_loc = c_loc;
    }

    // With no types left, emits the trailing parameter "f" of the function type;
    // otherwise emits "a<currentLoc>" for the head type and recurses on the tail.
    public static NProductionRHS invoke(final OriginContext originCtx, Object c_realtys, Object c_currentLoc, Object c_funType, Object c_loc) {
        try {
                
            // Decoration is needed so the children can be read through childAsIsLazy and
            // childDecoratedLazy in the thunks below.
            final DecoratedNode context = new PbuildMonadApplicationParams(c_realtys, c_currentLoc, c_funType, c_loc).decorate(originCtx);
            // An empty realtys selects the terminating case, and a nonempty list selects the
            // recursive case. Phead and Ptail are only reached in the nonempty branch.
            return (silver.core.Pnull.invoke(originCtx, context.childAsIsLazy(0)) ? new PproductionRHSCons(new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
                    @Override
                    public final Object eval() {
                        return new silver.compiler.definition.core.PproductionRHSElem(new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
                            @Override
                            public final Object eval() {
                                // The final parameter is always named "f" and positioned at loc,
                                // whatever the counter has reached.
                                return silver.compiler.definition.core.Pname.invoke(originCtx, new common.StringCatter("f"), common.Thunk.transformUndecorate(context.childDecoratedLazy(3)));
                            }
                        }), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
                            @Override
                            public final Object eval() {
                                // The "::" terminal gets a bogus location, while the element, name
                                // and type expression use loc.
                                return new TColonColon_t(new common.StringCatter("::"), silver.core.PbogusLoc.invoke(originCtx));
                            }
                        }), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
                            @Override
                            public final Object eval() {
                                // The type of "f" is funType itself, undecorated, turned into a
                                // type expression at loc.
                                return new silver.compiler.definition.type.syntax.PtyperepTypeExpr(common.Thunk.transformUndecorate(context.childDecoratedLazy(2)), common.Thunk.transformUndecorate(context.childDecoratedLazy(3)));
                            }
                        }), common.Thunk.transformUndecorate(context.childDecoratedLazy(3)));
                    }
                }), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
                    @Override
                    public final Object eval() {
                        // Nil ends the right-hand side right after "f", so "f" is always the last
                        // element.
                        return new silver.compiler.definition.core.PproductionRHSNil(common.Thunk.transformUndecorate(context.childDecoratedLazy(3)));
                    }
                }), common.Thunk.transformUndecorate(context.childDecoratedLazy(3))) : new PproductionRHSCons(new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
                    @Override
                    public final Object eval() {
                        return new silver.compiler.definition.core.PproductionRHSElem(new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
                            @Override
                            public final Object eval() {
                                return silver.compiler.definition.core.Pname.invoke(originCtx, new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
                                    @Override
                                    public final Object eval() {
                                        // The name is "a" appended to the counter's string form,
                                        // so currentLoc 3 gives "a3". The counter is forced only
                                        // when the name is needed.
                                        return new silver.core.Isilver_core_Semigroup_String().getMember_append().invoke(originCtx, new Object[] {new common.StringCatter("a"), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
                                            @Override
                                            public final Object eval() {
                                                return new silver.core.Isilver_core_ConvertiblePrim_Integer().getMember_toString().invoke(originCtx, new Object[] {context.childAsIsLazy(1)}, null);
                                            }
                                        })}, null);
                                    }
                                }), common.Thunk.transformUndecorate(context.childDecoratedLazy(3)));
                            }
                        }), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
                            @Override
                            public final Object eval() {
                                return new TColonColon_t(new common.StringCatter("::"), silver.core.PbogusLoc.invoke(originCtx));
                            }
                        }), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
                            @Override
                            public final Object eval() {
                                return new silver.compiler.definition.type.syntax.PtyperepTypeExpr(new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
                                    @Override
                                    public final Object eval() {
                                        // The head type of realtys is passed through dropDecorated
                                        // before it becomes this parameter's type expression.
                                        return PdropDecorated.invoke(originCtx, new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
                                            @Override
                                            public final Object eval() {
                                                return (Object) common.Util.<Object>uncheckedCast(silver.core.Phead.invoke(originCtx, context.childAsIsLazy(0)));
                                            }
                                        }));
                                    }
                                }), common.Thunk.transformUndecorate(context.childDecoratedLazy(3)));
                            }
                        }), common.Thunk.transformUndecorate(context.childDecoratedLazy(3)));
                    }
                }), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
                    @Override
                    public final Object eval() {
                        // The recursive call gets the tail of realtys and currentLoc plus one,
                        // with funType and loc unchanged. Each list element therefore gets the
                        // next number, and "f" appears only once, at the end.
                        return PbuildMonadApplicationParams.invoke(originCtx, new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
                            @Override
                            public final Object eval() {
                                return (Object) silver.core.Ptail.invoke(originCtx, context.childAsIsLazy(0));
                            }
                        }), ((common.Thunk<java.lang.Integer>)(new common.Thunk<java.lang.Integer>(new common.Thunk.Evaluable<java.lang.Integer>() {
                            @Override
                            public final java.lang.Integer eval() {
                                // childAsIs forces the current counter so this thunk can add one
                                // to it. For example, 1 becomes 2 for the second element.
                                return ((java.lang.Integer) context.childAsIs(1)).intValue() + 1;
                            }
                        }))), common.Thunk.transformUndecorate(context.childDecoratedLazy(2)), common.Thunk.transformUndecorate(context.childDecoratedLazy(3)));
                    }
                }), common.Thunk.transformUndecorate(context.childDecoratedLazy(3))));
    
                } catch (Throwable t) {
                    // Any failure during evaluation is rethrown wrapped with this function's name,
                    // which adds one trace entry for each recursion level.
                    throw new common.exceptions.TraceException("Error while evaluating function silver:compiler:extension:implicit_monads:buildMonadApplicationParams", t);
                }
    }

    public static final class Factory extends common.NodeFactory<NProductionRHS> {
        /**
         * Expects children in index order (realtys, currentLoc, funType, loc) and ignores the
         * annotations.
         */
        public final NProductionRHS invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) { return PbuildMonadApplicationParams.invoke(originCtx, children[0], children[1], children[2], children[3]); }
        /**
         * Encodes the signature [Type] -> Integer -> Type -> Location -> ProductionRHS as nested
         * applications over a four-argument function type.
         */
        public final common.AppTypeRep getType() { return new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(4, new String[] {}), new common.AppTypeRep(new common.BaseTypeRep("[]"), new common.BaseTypeRep("silver:compiler:definition:type:Type"))), new common.BaseTypeRep("Integer")), new common.BaseTypeRep("silver:compiler:definition:type:Type")), new common.BaseTypeRep("silver:core:Location")), new common.BaseTypeRep("silver:compiler:definition:core:ProductionRHS")); }
        public final String toString() { return "silver:compiler:extension:implicit_monads:buildMonadApplicationParams"; }
    }
    /**
     * A single shared Factory instance, with no per-call state.
     */
    public static final NodeFactory<NProductionRHS> factory = new Factory();
}
