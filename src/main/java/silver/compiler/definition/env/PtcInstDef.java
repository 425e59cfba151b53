/*
 * Defines the tcInstDef production of the Def nonterminal: a node that wraps exactly one
 * InstDclInfo child named d and never forwards. The child is stored unevaluated and forced on
 * first access by getChild_d, which writes the forced node back into the same field. Attribute
 * equations are kept in static tables shared by every instance and indexed by numbers from Init.
 * initProductionAttributeDefinitions fills the instList slot with a one-element list holding the
 * child, so it must run before that attribute is read. Prodleton rebuilds nodes from an AST or a
 * raw child array, and Factory builds them from a positional argument array.
 */
package silver.compiler.definition.env;

public final class PtcInstDef extends NDef {
    /**
     * Position of child d; getChild, getChildLazy and the instList equation all use it to address
     * the same slot.
     */
    public static final int i_d = 0;
    public static final String[] childTypes = {"silver:compiler:definition:env:InstDclInfo"};
    public static final int num_local_attrs = silver.compiler.definition.env.Init.count_local__ON__silver_compiler_definition_env_tcInstDef;
    public static final String[] occurs_local = new String[num_local_attrs];
    /**
     * These attribute tables are static, so every PtcInstDef shares them; their sizes come from
     * the nonterminal's attribute counts and their slot indexes from Init.
     */
    public static final common.Lazy[] forwardInheritedAttributes = new common.Lazy[NDef.num_inh_attrs];
    public static final common.Lazy[] synthesizedAttributes      = new common.Lazy[NDef.num_syn_attrs];
    public static final common.Lazy[][] childInheritedAttributes = new common.Lazy[1][];
    public static final common.Lazy[] localAttributes = new common.Lazy[num_local_attrs];
    public static final common.Lazy[][] localInheritedAttributes = new common.Lazy[num_local_attrs][];
    /**
     * One entry per child; -1 marks that child d has no inherited-context type variable.
     */
    public static final int[] childInhContextTypeVars = new int[]{-1};
    public static final int[] localInhContextTypeVars = new int[num_local_attrs];
    static {

        // Slot 0 matches child d and is sized to InstDclInfo's inherited attribute count, so
        // equations that supply d's inherited attributes are stored by that attribute's index.
        childInheritedAttributes[0] = new common.Lazy[NInstDclInfo.num_inh_attrs];

    }
    /**
     * Holds either a not-yet-forced value or, once getChild_d has run, the forced InstDclInfo
     * node.
     */
    private Object child_d;


    public PtcInstDef(final silver.core.NOriginInfo origin, final Object c_d) {
        super();
        // The child is stored as given, without forcing, so building a node never evaluates d.
        this.child_d = c_d;
        
        
    }

    public PtcInstDef(final Object c_d) {
        this(null,  c_d);
    }

    public final NInstDclInfo getChild_d() {
        // demand forces a deferred value; writing the result back means a second call returns the
        // same node without evaluating again, and getChildLazy afterwards returns the forced node
        // too.
        final NInstDclInfo result = (NInstDclInfo) common.Util.demand(child_d);
        child_d = result;
        return result;
    }

    @Override
    public Object getChild(final int index) {
        switch(index) {
            case 0:
                return getChild_d();
            // Any index other than 0 yields null rather than an exception, since the production
            // has only one child.
            default: return null;
        }
    }

    @Override
    public Object getChildLazy(final int index) {
        switch(index) {
            case 0:
                // Returns the stored value as is, which may still be unforced if getChild_d has
                // not run.
                return child_d;
            default: return null;
        }
    }

    @Override
    public final int getNumberOfChildren() {
        return 1;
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
        // With no forward, attribute lookup relies only on the equations in the static tables;
        // evalForward is then not expected to be called and throws if it is.
        return false;
    }

    @Override
    public common.Node evalForward(final common.DecoratedNode context) {
        throw new common.exceptions.SilverInternalError("Production silver:compiler:definition:env:tcInstDef erroneously claimed to forward");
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
        return "silver:compiler:definition:env:tcInstDef";
    }

    @Override
    public final common.TypeRep getType() {
        try {
            // Forces child d and unifies its runtime type with InstDclInfo; a failed unification
            // or any Silver exception inside is rethrown as a TraceException naming child d, and
            // on success the node's type is Def.
            if (!common.TypeRep.unify(new common.BaseTypeRep("silver:compiler:definition:env:InstDclInfo"), common.Reflection.getType(getChild_d()))) {
                throw new common.exceptions.SilverInternalError("Unification failed.");
            }
        } catch(common.exceptions.SilverException ex) {
            throw new common.exceptions.TraceException("While constructing type of child 'd' of production 'silver:compiler:definition:env:tcInstDef'", ex);
        }
        return new common.BaseTypeRep("silver:compiler:definition:env:Def");
    }

    static void initProductionAttributeDefinitions() {
        // instList conses child d, taken lazily and undecorated, onto nil, so for any node the
        // result is a list of exactly one InstDclInfo; the new OriginContext records the
        // undecorated node as its origin.
        synthesizedAttributes[silver.compiler.definition.env.Init.silver_compiler_definition_env_instList__ON__silver_compiler_definition_env_Def] = 
        new common.Lazy() {
        
        
            @Override
            public final Object eval(final common.DecoratedNode context) {
                common.OriginContext originCtx = context.originCtx;
                return silver.core.Pcons.invoke(new common.OriginContext(context.undecorate(), null), common.Thunk.<silver.compiler.definition.env.NInstDclInfo>transformUndecorate(context.childDecoratedLazy(PtcInstDef.i_d)), common.ConsCell.nil);
            }
        };

    }

    // Reification
    public static final class Prodleton extends common.RTTIManager.Prodleton<PtcInstDef> {

        public Prodleton() { super(); }

        @Override
        public PtcInstDef reify(final silver.core.NAST origAST, final common.ConsCell rules, final common.TypeRep resultType, final silver.core.NAST[] childASTs, final String[] annotationNames, final silver.core.NAST[] annotationASTs) {
            assert (annotationNames.length == annotationASTs.length);
            
            final common.TypeRep givenType = new common.BaseTypeRep("silver:compiler:definition:env:Def");
            // The requested result type must unify with Def; asking this production for, say, a
            // TypeDclInfo fails here before any child is reified.
            if (!common.TypeRep.unify(resultType, givenType))
                throw new common.exceptions.SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:definition:env:tcInstDef AST.");
            
            // Exactly one child AST is accepted; zero or two children raise a SilverError stating
            // the count received.
            if (childASTs.length != 1)
                throw new common.exceptions.SilverError("Production silver:compiler:definition:env:tcInstDef expected 1 child(ren), but got " + childASTs.length + ".");
            
            // The expected annotation list is empty, so any annotation at all is rejected.
            final String[] expectedAnnotationNames = {};
            if (!java.util.Arrays.equals(annotationNames, expectedAnnotationNames))
                throw new common.exceptions.SilverError("Production silver:compiler:definition:env:tcInstDef expected " + common.Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + common.Util.namesToString(annotationNames, "none") + ".");
            
            // Reify children
            Object c_d = null;
             try {
                // The child is reified against InstDclInfo using the given rules; a failure is
                // wrapped with the production name, child name d, the child count 1 and index 0.
                c_d = common.Reflection.reify(rules, new common.BaseTypeRep("silver:compiler:definition:env:InstDclInfo"), childASTs[0]);
            } catch (common.exceptions.SilverException e) {
                throw new common.exceptions.ChildReifyTraceException("silver:compiler:definition:env:tcInstDef", "d", 1, 0, e);
            }
            
            return new PtcInstDef(c_d);
        }

        @Override
        public PtcInstDef constructDirect(final Object[] children, final Object[] annos) {
            // Only children[0] is read; the counter resets to 0 for the annotation pass, which
            // reads nothing because this production has no annotations.
            int counter = 0;
            Object c_d = children[counter];
            counter++;
            counter = 0;
            return new PtcInstDef(c_d);
        }

        @Override
        public String getName() {
            return "silver:compiler:definition:env:tcInstDef";
        }

        @Override
        public common.RTTIManager.Nonterminalton<NDef> getNonterminalton() {
            return NDef.nonterminalton;
        }

        @Override
        public String getTypeUnparse() {
            return "top::Def ::= d::InstDclInfo ";
        }

        @Override
        public int getChildCount() {
            return 1;
        }

        @Override
        public int getAnnoCount() {
            return 0;
        }

        @Override
        public String[] getOccursInh() {
            return PtcInstDef.occurs_inh;
        }

        @Override
        public String[] getChildTypes() {
            return PtcInstDef.childTypes;
        }

        @Override
        public common.Lazy[][] getChildInheritedAttributes() {
            return PtcInstDef.childInheritedAttributes;
        }
    }

    /**
     * One shared Prodleton instance serves all nodes and is what getProdleton returns.
     */
    public static final common.RTTIManager.Prodleton<PtcInstDef> prodleton = new PtcInstDef.Prodleton();

    @Override
    public common.RTTIManager.Prodleton<PtcInstDef> getProdleton() {
        return prodleton;
    }
    public static final common.NodeFactory<NDef> factory = new Factory();

    // Factory
    public static final class Factory extends common.NodeFactory<NDef> {
        public Factory() {}

        @Override
        public final NDef invoke(final common.OriginContext originCtx, final Object[] children, final Object[] annotations) {
            // Only children[0] is used; originCtx and annotations are ignored.
            return new PtcInstDef(children[0]);
        }

        @Override
        public final common.AppTypeRep getType() {
            // Curried type: a one-argument function with no named annotations, applied to
            // InstDclInfo, giving Def.
            return new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(1, new String[] {}), new common.BaseTypeRep("silver:compiler:definition:env:InstDclInfo")), new common.BaseTypeRep("silver:compiler:definition:env:Def"));
        }

        @Override
        public final String toString() {
            return "silver:compiler:definition:env:tcInstDef";
        }
    }
}
