/*
 * Represents a production declaration that is preceded by a no-doc comment token, as a Silver tree
 * node of nonterminal AGDcl. The six children are stored as possibly-unevaluated objects and are
 * forced on first access. The node forwards to a plain PproductionDcl that reuses the undecorated
 * name, signature and body but gets freshly built keyword tokens, so the noDoc child does not
 * reach the forward. The static attribute tables are shared by every instance:
 * initProductionAttributeDefinitions fills the docs and docDcls slots, and reify or Factory
 * construct instances from an AST or from argument arrays.
 */
package silver.compiler.extension.doc.core;

import silver.compiler.definition.core.NAGDcl;
import silver.compiler.definition.core.NName;
import silver.compiler.definition.core.NProductionBody;
import silver.compiler.definition.core.NProductionSignature;
import silver.compiler.definition.core.PproductionDcl;
import silver.compiler.definition.core.TAbstract_kwd;
import silver.compiler.definition.core.TProduction_kwd;
import silver.core.NAST;
import silver.core.NOriginInfo;

/**
 * Extends NAGDcl, so evaluation sees this production as an AGDcl, the same result type that
 * getType and reify check against.
 */
public final class PnoDocProductionDecl extends NAGDcl {

    /**
     * Child slot indices; they must match the order of childTypes, the constructor parameters, the
     * getChild switches and the childASTs positions read in reify.
     */
    public static final int i_noDoc = 0;
    /**
     * Slot of the abstract keyword token; the odd name is kept as it stands and is echoed in
     * getType and reify error messages.
     */
    public static final int i__G_4 = 1;
    /**
     * Slot of the production keyword token.
     */
    public static final int i__G_3 = 2;
    public static final int i_id = 3;
    public static final int i_ns = 4;
    public static final int i_body = 5;
    /**
     * Expected Java class of each child, indexed by the i_ constants above; six entries, matching
     * getNumberOfChildren.
     */
    public static final Class<?>[] childTypes = { TNoDclComment_t.class, TAbstract_kwd.class, TProduction_kwd.class, NName.class, NProductionSignature.class, NProductionBody.class };
    /**
     * Local attribute count comes from the shared Init table, so occurs_local, localAttributes and
     * localInheritedAttributes are all sized from it.
     */
    public static final int num_local_attrs = Init.count_local__ON__silver_compiler_extension_doc_core_noDocProductionDecl;
    public static final String[] occurs_local = new String[num_local_attrs];
    /**
     * Static and therefore shared by all instances: per-attribute equations indexed by the
     * attribute numbering of NAGDcl, not of this class.
     */
    public static final common.Lazy[] forwardInheritedAttributes = new common.Lazy[NAGDcl.num_inh_attrs];
    /**
     * Filled in by initProductionAttributeDefinitions; slots left null there have no equation from
     * this production.
     */
    public static final common.Lazy[] synthesizedAttributes = new common.Lazy[NAGDcl.num_syn_attrs];
    /**
     * Outer index is the child slot; only nonterminal children get an inner array in the static
     * block, so the three token slots stay null.
     */
    public static final common.Lazy[][] childInheritedAttributes = new common.Lazy[6][];
    public static final common.Lazy[] localAttributes = new common.Lazy[num_local_attrs];
    /**
     * Inner arrays are left unallocated here; getLocalInheritedAttributes returns whatever sits at
     * the key, null included.
     */
    public static final common.Lazy[][] localInheritedAttributes = new common.Lazy[num_local_attrs][];

    static {
        // Each inner array is sized by the child's own inherited-attribute count, so it is indexed
        // by that nonterminal's attribute numbers.
        childInheritedAttributes[i_id] = new common.Lazy[NName.num_inh_attrs];
        childInheritedAttributes[i_ns] = new common.Lazy[NProductionSignature.num_inh_attrs];
        childInheritedAttributes[i_body] = new common.Lazy[NProductionBody.num_inh_attrs];
    }

    /**
     * Arguments may be thunks or already-evaluated values; nothing is forced here, only stored,
     * and the location goes to the NAGDcl superclass.
     */
    public  PnoDocProductionDecl(final Object c_noDoc, final Object c_abstractKwd, final Object c_productionKwd, final Object c_id, final Object c_ns, final Object c_body, final Object a_silver_core_location) {
        super(a_silver_core_location);
        
        this.child_noDoc = c_noDoc;
        this.child_abstractKwd = c_abstractKwd;
        this.child_productionKwd = c_productionKwd;
        this.child_id = c_id;
        this.child_ns = c_ns;
        this.child_body = c_body;
        
    }

    /**
     * The origin argument is accepted but not passed on; the result is the same as calling the
     * constructor directly.
     */
    public static PnoDocProductionDecl rtConstruct(final NOriginInfo origin, final Object c_noDoc, final Object c_abstractKwd, final Object c_productionKwd, final Object c_id, final Object c_ns, final Object c_body, final Object a_silver_core_location) {
        return new PnoDocProductionDecl(c_noDoc, c_abstractKwd, c_productionKwd, c_id, c_ns, c_body, a_silver_core_location);
    }

    /**
     * Holds either a pending computation or the evaluated token; the getter below replaces it with
     * the demanded value.
     */
    private Object child_noDoc;
    /**
     * Forces the stored child and writes the result back into the field, so later calls skip
     * re-evaluation and return the same object; a wrong runtime type fails at the cast.
     */
    public final TNoDclComment_t getChild_noDoc() {
        return (TNoDclComment_t) (child_noDoc = common.Util.demand(child_noDoc));
    }

    private Object child_abstractKwd;
    public final TAbstract_kwd getChild__G_4() {
        return (TAbstract_kwd) (child_abstractKwd = common.Util.demand(child_abstractKwd));
    }

    private Object child_productionKwd;
    public final TProduction_kwd getChild__G_3() {
        return (TProduction_kwd) (child_productionKwd = common.Util.demand(child_productionKwd));
    }

    private Object child_id;
    public final NName getChild_id() {
        return (NName) (child_id = common.Util.demand(child_id));
    }

    private Object child_ns;
    public final NProductionSignature getChild_ns() {
        return (NProductionSignature) (child_ns = common.Util.demand(child_ns));
    }

    private Object child_body;
    public final NProductionBody getChild_body() {
        return (NProductionBody) (child_body = common.Util.demand(child_body));
    }


    /**
     * Forces the child at the given slot; an index outside 0..5 returns null rather than throwing.
     */
    @Override
    public Object getChild(final int index) {
        switch(index) {
            case i_noDoc: return getChild_noDoc();
            case i__G_4: return getChild__G_4();
            case i__G_3: return getChild__G_3();
            case i_id: return getChild_id();
            case i_ns: return getChild_ns();
            case i_body: return getChild_body();
            default: return null;
        }
    }

    /**
     * Unlike getChild, this returns the raw field, which is a thunk until the matching getter or
     * getChild has forced it.
     */
    @Override
    public Object getChildLazy(final int index) {
        switch(index) {
            case i_noDoc: return child_noDoc;
            case i__G_4: return child_abstractKwd;
            case i__G_3: return child_productionKwd;
            case i_id: return child_id;
            case i_ns: return child_ns;
            case i_body: return child_body;
            default: return null;
        }
    }

    /**
     * Fixed at six, matching childTypes, the switch cases and the length that reify insists on.
     */
    @Override
    public final int getNumberOfChildren() {
        return 6;
    }

    /**
     * Reads the shared static table, so the result is the same for every instance and null when no
     * equation was installed.
     */
    @Override
    public final common.Lazy getSynthesized(final int index) {
        return synthesizedAttributes[index];
    }

    @Override
    public final common.Lazy[] getLocalInheritedAttributes(final int key) {
        return localInheritedAttributes[key];
    }

    @Override
    public final common.Lazy[] getChildInheritedAttributes(final int key) {
        return childInheritedAttributes[key];
    }

    /**
     * Always true: attributes without an equation here are looked up on the node returned by
     * evalForward.
     */
    @Override
    public final boolean hasForward() {
        return true;
    }

    /**
     * Builds the forward lazily: every argument is a thunk, so keywords and location are only
     * computed when the PproductionDcl reads them.
     */
    @Override
    public final common.Node evalForward(final common.DecoratedNode context) {
        return new PproductionDcl(
            // abstractKwd
            new common.Thunk(new common.Thunk.Evaluable() {
                // Creates a new abstract keyword token with text "abstract" and a placeholder
                // location from PbogusLoc rather than reusing child slot 1.
                public final Object eval() {
                    return
                        new TAbstract_kwd(
                            new common.StringCatter("abstract"),
                            silver.core.PbogusLoc.invoke(new common.OriginContext(context.undecorate(), null))
                        );
                }
            })
            ,
            // productionKwd
            new common.Thunk(new common.Thunk.Evaluable() {
                // Same as above for the production keyword; child slot 2 is likewise not reused.
                public final Object eval() {
                    return
                        new TProduction_kwd(
                            new common.StringCatter("production"),
                            silver.core.PbogusLoc.invoke(new common.OriginContext(context.undecorate(), null))
                        );
                }
            })
            ,
            // id
            common.Thunk.transformUndecorate(context.childDecoratedLazy(3))
            ,
            // ns
            common.Thunk.transformUndecorate(context.childDecoratedLazy(4))
            ,
            // body
            common.Thunk.transformUndecorate(context.childDecoratedLazy(5))
            ,
            // silver:core:location
            new common.Thunk(new common.Thunk.Evaluable() {
                // The location thunk obtains a node through silver.core.Pnew on the decorated
                // context and reads its location annotation, so the forward carries the location
                // of this declaration.
                public final Object eval() {
                    return ((NAGDcl)silver.core.Pnew.invoke(new common.OriginContext(context.undecorate(), null), context)).getAnno_silver_core_location();
                }
            })
        );
    }
    /**
     * Reads the shared forwardInheritedAttributes table, indexed by NAGDcl inherited-attribute
     * numbers; a null slot means no override for the forward.
     */
    @Override
    public final common.Lazy getForwardInheritedAttributes(final int index) {
        return forwardInheritedAttributes[index];
    }

    /**
     * Key is a local attribute index below num_local_attrs; the array is shared and may hold null.
     */
    @Override
    public final common.Lazy getLocal(final int key) {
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

    /**
     * Fully qualified production name; the same string appears in error messages, the Factory's
     * toString and getType traces.
     */
    @Override
    public final String getName() {
        return "silver:compiler:extension:doc:core:noDocProductionDecl";
    }

    /**
     * Forces every child in order and checks its runtime type against the declared child type, so
     * calling this evaluates all six children.
     */
    @Override
    public final common.TypeRep getType() {
        try {
            // A failed unification raises SilverInternalError, which the catch wraps in a
            // TraceException naming the child; each later check repeats this pattern.
            if(!common.TypeRep.unify(new common.BaseTypeRep("silver:compiler:extension:doc:core:NoDclComment_t"), common.Reflection.getType(this.getChild_noDoc()))) { throw new common.exceptions.SilverInternalError("Unification failed."); }
        } catch(common.exceptions.SilverException e) {
            throw new common.exceptions.TraceException("While constructing type of child 'noDoc' of production 'silver:compiler:extension:doc:core:noDocProductionDecl'", e);
        }
        try {
            if(!common.TypeRep.unify(new common.BaseTypeRep("silver:compiler:definition:core:Abstract_kwd"), common.Reflection.getType(this.getChild__G_4()))) { throw new common.exceptions.SilverInternalError("Unification failed."); }
        } catch(common.exceptions.SilverException e) {
            throw new common.exceptions.TraceException("While constructing type of child '_G_4' of production 'silver:compiler:extension:doc:core:noDocProductionDecl'", e);
        }
        try {
            if(!common.TypeRep.unify(new common.BaseTypeRep("silver:compiler:definition:core:Production_kwd"), common.Reflection.getType(this.getChild__G_3()))) { throw new common.exceptions.SilverInternalError("Unification failed."); }
        } catch(common.exceptions.SilverException e) {
            throw new common.exceptions.TraceException("While constructing type of child '_G_3' of production 'silver:compiler:extension:doc:core:noDocProductionDecl'", e);
        }
        try {
            if(!common.TypeRep.unify(new common.BaseTypeRep("silver:compiler:definition:core:Name"), common.Reflection.getType(this.getChild_id()))) { throw new common.exceptions.SilverInternalError("Unification failed."); }
        } catch(common.exceptions.SilverException e) {
            throw new common.exceptions.TraceException("While constructing type of child 'id' of production 'silver:compiler:extension:doc:core:noDocProductionDecl'", e);
        }
        try {
            if(!common.TypeRep.unify(new common.BaseTypeRep("silver:compiler:definition:core:ProductionSignature"), common.Reflection.getType(this.getChild_ns()))) { throw new common.exceptions.SilverInternalError("Unification failed."); }
        } catch(common.exceptions.SilverException e) {
            throw new common.exceptions.TraceException("While constructing type of child 'ns' of production 'silver:compiler:extension:doc:core:noDocProductionDecl'", e);
        }
        try {
            if(!common.TypeRep.unify(new common.BaseTypeRep("silver:compiler:definition:core:ProductionBody"), common.Reflection.getType(this.getChild_body()))) { throw new common.exceptions.SilverInternalError("Unification failed."); }
        } catch(common.exceptions.SilverException e) {
            throw new common.exceptions.TraceException("While constructing type of child 'body' of production 'silver:compiler:extension:doc:core:noDocProductionDecl'", e);
        }
        // Reached only when all six checks pass; the production's result type is AGDcl.
        return new common.BaseTypeRep("silver:compiler:definition:core:AGDcl");
    }

    /**
     * Installs this production's equations for the docs and docDcls collection attributes into the
     * shared synthesized table.
     */
    static final void initProductionAttributeDefinitions() {
        // The collection object is created only if the slot is empty, so repeated calls keep an
        // existing object and only reset its base.
        if(synthesizedAttributes[Init.silver_compiler_extension_doc_core_docs__ON__silver_compiler_definition_core_AGDcl] == null) {
            synthesizedAttributes[Init.silver_compiler_extension_doc_core_docs__ON__silver_compiler_definition_core_AGDcl] = new CAdocs(Init.silver_compiler_extension_doc_core_docs__ON__silver_compiler_definition_core_AGDcl);
        }
        ((common.CollectionAttribute)synthesizedAttributes[Init.silver_compiler_extension_doc_core_docs__ON__silver_compiler_definition_core_AGDcl]).setBase(
            new common.Lazy() {
                // Base value of the docs collection is the empty list, so this production
                // contributes no documentation entries of its own.
                @Override
                public final Object eval(final common.DecoratedNode context) {
                    final common.OriginContext originCtx = context.originCtx;
                    return common.ConsCell.nil;
                }
            }
        );

        // Same create-if-missing step for docDcls, also given an empty-list base below.
        if(synthesizedAttributes[Init.silver_compiler_extension_doc_core_docDcls__ON__silver_compiler_definition_core_AGDcl] == null) {
            synthesizedAttributes[Init.silver_compiler_extension_doc_core_docDcls__ON__silver_compiler_definition_core_AGDcl] = new CAdocDcls(Init.silver_compiler_extension_doc_core_docDcls__ON__silver_compiler_definition_core_AGDcl);
        }
        ((common.CollectionAttribute)synthesizedAttributes[Init.silver_compiler_extension_doc_core_docDcls__ON__silver_compiler_definition_core_AGDcl]).setBase(
            new common.Lazy() {
                @Override
                public final Object eval(final common.DecoratedNode context) {
                    final common.OriginContext originCtx = context.originCtx;
                    return common.ConsCell.nil;
                }
            }
        );
    }

    /**
     * Rebuilds this node from a generic AST: checks the requested result type, the child count and
     * annotation names first, then reifies each child against its declared type.
     */
    public static final PnoDocProductionDecl reify(NAST origAST, common.ConsCell rules, common.TypeRep resultType, NAST[] childASTs, String[] annotationNames, NAST[] annotationASTs) {
        // The names and ASTs arrays are paired by position, so annotationASTs[0] below is the AST
        // for the first name.
        assert(annotationNames.length == annotationASTs.length);

        Object c_noDoc, c_abstractKwd, c_productionKwd, c_id, c_ns, c_body, a_silver_core_location;
        int ia_silver_core_location = 0;

        // A requested resultType that does not unify with AGDcl, for example a String, fails here
        // before any child is touched.
        common.TypeRep givenType = new common.BaseTypeRep("silver:compiler:definition:core:AGDcl");
        if (!common.TypeRep.unify(resultType, givenType)) {
            throw new common.exceptions.SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:extension:doc:core:noDocProductionDecl AST.");
        }

        // Exactly six child ASTs are needed; five or seven fail here with the count in the
        // message.
        if (childASTs.length != 6) {
            throw new common.exceptions.SilverError("Production silver:compiler:extension:doc:core:noDocProductionDecl expected 6 child(ren), but got " + childASTs.length + ".");
        }

        // Arrays.equals demands exactly this one name, in this order: an empty array or any extra
        // annotation is rejected.
        final String[] expectedAnnotationNames = new String[] {"silver:core:location"};
        if (!java.util.Arrays.equals(annotationNames, expectedAnnotationNames)) {
            throw new common.exceptions.SilverError("Production silver:compiler:extension:doc:core:noDocProductionDecl expected " + common.Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + common.Util.namesToString(annotationNames, "none") + ".");
        }

        try {
            c_noDoc = null;
            // Each child is reified against its declared type, and a failure is wrapped with the
            // production name, child name, child count and index 0; the following blocks use
            // indexes 1 to 5.
            c_noDoc = common.Reflection.reify(rules, new common.BaseTypeRep("silver:compiler:extension:doc:core:NoDclComment_t"), childASTs[0]);
        } catch (common.exceptions.SilverException e) {
            throw new common.exceptions.ChildReifyTraceException("silver:compiler:extension:doc:core:noDocProductionDecl", "noDoc", 6, 0, e);
        }

        try {
            c_abstractKwd = null;
            c_abstractKwd = common.Reflection.reify(rules, new common.BaseTypeRep("silver:compiler:definition:core:Abstract_kwd"), childASTs[1]);
        } catch (common.exceptions.SilverException e) {
            throw new common.exceptions.ChildReifyTraceException("silver:compiler:extension:doc:core:noDocProductionDecl", "_G_4", 6, 1, e);
        }

        try {
            c_productionKwd = null;
            c_productionKwd = common.Reflection.reify(rules, new common.BaseTypeRep("silver:compiler:definition:core:Production_kwd"), childASTs[2]);
        } catch (common.exceptions.SilverException e) {
            throw new common.exceptions.ChildReifyTraceException("silver:compiler:extension:doc:core:noDocProductionDecl", "_G_3", 6, 2, e);
        }

        try {
            c_id = null;
            c_id = common.Reflection.reify(rules, new common.BaseTypeRep("silver:compiler:definition:core:Name"), childASTs[3]);
        } catch (common.exceptions.SilverException e) {
            throw new common.exceptions.ChildReifyTraceException("silver:compiler:extension:doc:core:noDocProductionDecl", "id", 6, 3, e);
        }

        try {
            c_ns = null;
            c_ns = common.Reflection.reify(rules, new common.BaseTypeRep("silver:compiler:definition:core:ProductionSignature"), childASTs[4]);
        } catch (common.exceptions.SilverException e) {
            throw new common.exceptions.ChildReifyTraceException("silver:compiler:extension:doc:core:noDocProductionDecl", "ns", 6, 4, e);
        }

        try {
            c_body = null;
            c_body = common.Reflection.reify(rules, new common.BaseTypeRep("silver:compiler:definition:core:ProductionBody"), childASTs[5]);
        } catch (common.exceptions.SilverException e) {
            throw new common.exceptions.ChildReifyTraceException("silver:compiler:extension:doc:core:noDocProductionDecl", "body", 6, 5, e);
        }

        try {
            a_silver_core_location = null;
            // Safe to read index 0 because the name check above guarantees one annotation, and the
            // assert ties the arrays' lengths.
            a_silver_core_location = common.Reflection.reify(rules, new common.BaseTypeRep("silver:core:Location"), annotationASTs[0]);
        } catch (common.exceptions.SilverException e) {
            throw new common.exceptions.AnnotationReifyTraceException("silver:compiler:extension:doc:core:noDocProductionDecl", "silver:core:location", e);
        }

        // The children are already evaluated values here, so the constructor's getters will not
        // need to force anything.
        return new PnoDocProductionDecl(c_noDoc, c_abstractKwd, c_productionKwd, c_id, c_ns, c_body, a_silver_core_location);
    }

    /**
     * Generic constructor handle used when the production is applied through a NodeFactory rather
     * than by direct construction.
     */
    public static final class Factory extends common.NodeFactory<NAGDcl> {
        public Factory() {}

        @Override
        public final NAGDcl invoke(final common.OriginContext originCtx, final Object[] children, final Object[] annotations) {
            // Positional: children must be in slot order 0..5 and annotations[0] must be the
            // location; the origin context is ignored.
            return new PnoDocProductionDecl(children[0], children[1], children[2], children[3], children[4], children[5], annotations[0]);
        }

        /**
         * Curried function type: six positional parameters plus one named location annotation,
         * applied in turn to each child type, then Location, giving AGDcl.
         */
        @Override
        public final common.AppTypeRep getType() {
            return new common.AppTypeRep(
                new common.AppTypeRep(
                    new common.AppTypeRep(
                        new common.AppTypeRep(
                            new common.AppTypeRep(
                                new common.AppTypeRep(
                                    new common.AppTypeRep(
                                        new common.AppTypeRep(
                                            new common.FunctionTypeRep(6, new String[] {"location"}),
                                            new common.BaseTypeRep("silver:compiler:extension:doc:core:NoDclComment_t")
                                        ),
                                        new common.BaseTypeRep("silver:compiler:definition:core:Abstract_kwd")
                                    ),
                                    new common.BaseTypeRep("silver:compiler:definition:core:Production_kwd")
                                ),
                                new common.BaseTypeRep("silver:compiler:definition:core:Name")
                            ),
                            new common.BaseTypeRep("silver:compiler:definition:core:ProductionSignature")
                        ),
                        new common.BaseTypeRep("silver:compiler:definition:core:ProductionBody")
                    ),
                    new common.BaseTypeRep("silver:core:Location")
                ),
                new common.BaseTypeRep("silver:compiler:definition:core:AGDcl")
            );
        }

        /**
         * Prints the production name, matching getName of the node.
         */
        @Override
        public final String toString() {
            return "silver:compiler:extension:doc:core:noDocProductionDecl";
        }
    }

    /**
     * Single shared factory instance; Factory keeps no state, so one instance serves every caller.
     */
    public static final common.NodeFactory<NAGDcl> factory = new Factory();
}
