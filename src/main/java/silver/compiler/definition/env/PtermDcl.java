/*
 * Defines the termDcl production of TypeDclInfo. It carries four children, fn (String), regex
 * (Regex), easyName (Maybe<String>) and genRepeatProb (Maybe<Float>), plus the sourceGrammar and
 * sourceLocation annotations, which the constructor hands straight to the NTypeDclInfo superclass.
 * Children are stored unevaluated, and each getChild_ accessor forces its value and writes the
 * result back into the field. initProductionAttributeDefinitions fills three synthesized slots in
 * static tables shared by all instances: fullName returns fn, isType is true, and typeScheme wraps
 * fn in a terminal type, so it must run before those attributes are read. Prodleton and Factory
 * build nodes from ASTs or positional arrays, both keeping the child order fn, regex, easyName,
 * genRepeatProb and the annotation order sourceGrammar, sourceLocation.
 */
package silver.compiler.definition.env;

import common.StringCatter;

import silver.core.NMaybe;
import silver.regex.NRegex;

public final class PtermDcl extends NTypeDclInfo {
    /**
     * Child positions; these fix the order used by getChild, getChildLazy, the reification checks,
     * constructDirect and Factory.invoke, so all of them must change together.
     */
    public static final int i_fn = 0;
    public static final int i_regex = 1;
    public static final int i_easyName = 2;
    public static final int i_genRepeatProb = 3;
    /**
     * Indexed by child position; only the regex slot names a nonterminal type, and the other three
     * entries are null.
     */
    public static final String[] childTypes = {
        null,
        "silver:regex:Regex",
        null,
        null
    };
    /**
     * The local attribute count comes from Init and sizes occurs_local, localAttributes and
     * localInheritedAttributes, which getNameOfLocalAttr, getLocal and getLocalInheritedAttributes
     * index directly.
     */
    public static final int num_local_attrs = silver.compiler.definition.env.Init.count_local__ON__silver_compiler_definition_env_termDcl;
    public static final String[] occurs_local = new String[num_local_attrs];
    public static final common.Lazy[] forwardInheritedAttributes = new common.Lazy[NTypeDclInfo.num_inh_attrs];
    public static final common.Lazy[] synthesizedAttributes      = new common.Lazy[NTypeDclInfo.num_syn_attrs];
    /**
     * Four slots, one per child; the static block fills slots 1 to 3 and leaves slot 0, for the
     * String child fn, null.
     */
    public static final common.Lazy[][] childInheritedAttributes = new common.Lazy[4][];
    public static final common.Lazy[] localAttributes = new common.Lazy[num_local_attrs];
    public static final common.Lazy[][] localInheritedAttributes = new common.Lazy[num_local_attrs][];
    /**
     * -1 for each of the four children marks that none has an inherited-context type variable.
     */
    public static final int[] childInhContextTypeVars = new int[]{-1, -1, -1, -1};
    public static final int[] localInhContextTypeVars = new int[num_local_attrs];
    static {

        // Each array is sized to that child's nonterminal inherited attribute count so equations
        // for its inherited attributes can be stored by attribute index: Regex for regex, Maybe
        // for easyName and genRepeatProb.
        childInheritedAttributes[1] = new common.Lazy[NRegex.num_inh_attrs];


        childInheritedAttributes[2] = new common.Lazy[NMaybe.num_inh_attrs];



        childInheritedAttributes[3] = new common.Lazy[NMaybe.num_inh_attrs];

    }
    /**
     * Each field holds a possibly unforced value until its getChild_ accessor runs, after which it
     * holds the forced value.
     */
    private Object child_fn;
    private Object child_regex;
    private Object child_easyName;
    private Object child_genRepeatProb;


    public PtermDcl(final silver.core.NOriginInfo origin, final Object c_fn, final Object c_regex, final Object c_easyName, final Object c_genRepeatProb, final Object a_silver_compiler_definition_env_sourceGrammar, final Object a_silver_compiler_definition_env_sourceLocation) {
        // The two annotations go to the superclass constructor; the children are stored as given,
        // so no child is evaluated during construction.
        super(a_silver_compiler_definition_env_sourceGrammar,  a_silver_compiler_definition_env_sourceLocation);
        this.child_fn = c_fn;
        this.child_regex = c_regex;
        this.child_easyName = c_easyName;
        this.child_genRepeatProb = c_genRepeatProb;
        
        
    }

    public PtermDcl(final Object c_fn, final Object c_regex, final Object c_easyName, final Object c_genRepeatProb, final Object a_silver_compiler_definition_env_sourceGrammar, final Object a_silver_compiler_definition_env_sourceLocation) {
        // Delegates with a null origin, keeping the same argument order.
        this(null,  c_fn, c_regex, c_easyName, c_genRepeatProb, a_silver_compiler_definition_env_sourceGrammar, a_silver_compiler_definition_env_sourceLocation);
    }

    public final StringCatter getChild_fn() {
        // Forces fn and writes the String back, so later calls and getChildLazy(0) see the forced
        // value.
        final StringCatter result = (StringCatter) common.Util.demand(child_fn);
        child_fn = result;
        return result;
    }

    public final NRegex getChild_regex() {
        // Same force-and-store pattern for regex; a forced value that is not an NRegex fails the
        // cast with a ClassCastException.
        final NRegex result = (NRegex) common.Util.demand(child_regex);
        child_regex = result;
        return result;
    }

    public final NMaybe getChild_easyName() {
        final NMaybe result = (NMaybe) common.Util.demand(child_easyName);
        child_easyName = result;
        return result;
    }

    public final NMaybe getChild_genRepeatProb() {
        final NMaybe result = (NMaybe) common.Util.demand(child_genRepeatProb);
        child_genRepeatProb = result;
        return result;
    }

    @Override
    public Object getChild(final int index) {
        switch(index) {
            case 0:
                return getChild_fn();
            case 1:
                return getChild_regex();
            case 2:
                return getChild_easyName();
            case 3:
                return getChild_genRepeatProb();
            // Indexes 0 to 3 force the matching child; any other index returns null.
            default: return null;
        }
    }

    @Override
    public Object getChildLazy(final int index) {
        // Returns the raw stored child without forcing it.
        switch(index) {
            case 0:
                return child_fn;
            case 1:
                return child_regex;
            case 2:
                return child_easyName;
            case 3:
                return child_genRepeatProb;
            default: return null;
        }
    }

    @Override
    public final int getNumberOfChildren() {
        return 4;
    }

    @Override
    public common.Lazy getSynthesized(final int index) {
        // Indexes the shared table directly: an index out of range throws
        // ArrayIndexOutOfBoundsException, and a slot no equation filled yields null.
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
        // termDcl never forwards, so evalForward is not expected to be called and throws an
        // internal error if it is.
        return false;
    }

    @Override
    public common.Node evalForward(final common.DecoratedNode context) {
        throw new common.exceptions.SilverInternalError("Production silver:compiler:definition:env:termDcl erroneously claimed to forward");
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
        return "silver:compiler:definition:env:termDcl";
    }

    @Override
    public final common.TypeRep getType() {
        // Checks the four children in order, forcing each and unifying its runtime type with the
        // declared one; the first mismatch stops the check and is rethrown as a TraceException
        // naming that child, so a bad regex is reported even if easyName is also wrong.
        try {
            if (!common.TypeRep.unify(new common.BaseTypeRep("String"), common.Reflection.getType(getChild_fn()))) {
                throw new common.exceptions.SilverInternalError("Unification failed.");
            }
        } catch(common.exceptions.SilverException ex) {
            throw new common.exceptions.TraceException("While constructing type of child 'fn' of production 'silver:compiler:definition:env:termDcl'", ex);
        }
        try {
            if (!common.TypeRep.unify(new common.BaseTypeRep("silver:regex:Regex"), common.Reflection.getType(getChild_regex()))) {
                throw new common.exceptions.SilverInternalError("Unification failed.");
            }
        } catch(common.exceptions.SilverException ex) {
            throw new common.exceptions.TraceException("While constructing type of child 'regex' of production 'silver:compiler:definition:env:termDcl'", ex);
        }
        try {
            // Maybe<String> is represented as Maybe applied to String; a Maybe value holding some
            // other type fails unification here.
            if (!common.TypeRep.unify(new common.AppTypeRep(new common.BaseTypeRep("silver:core:Maybe"), new common.BaseTypeRep("String")), common.Reflection.getType(getChild_easyName()))) {
                throw new common.exceptions.SilverInternalError("Unification failed.");
            }
        } catch(common.exceptions.SilverException ex) {
            throw new common.exceptions.TraceException("While constructing type of child 'easyName' of production 'silver:compiler:definition:env:termDcl'", ex);
        }
        try {
            if (!common.TypeRep.unify(new common.AppTypeRep(new common.BaseTypeRep("silver:core:Maybe"), new common.BaseTypeRep("Float")), common.Reflection.getType(getChild_genRepeatProb()))) {
                throw new common.exceptions.SilverInternalError("Unification failed.");
            }
        } catch(common.exceptions.SilverException ex) {
            throw new common.exceptions.TraceException("While constructing type of child 'genRepeatProb' of production 'silver:compiler:definition:env:termDcl'", ex);
        }
        // When all four children match, the node's type is TypeDclInfo.
        return new common.BaseTypeRep("silver:compiler:definition:env:TypeDclInfo");
    }

    /**
     * Each equation is a Lazy evaluated against the decorated node passed as context; its slot
     * index comes from Init and is shared with the other TypeDclInfo productions.
     */
    static void initProductionAttributeDefinitions() {
        // fullName.silver:compiler:definition:env:TypeDclInfo

        synthesizedAttributes[silver.compiler.definition.env.Init.silver_compiler_definition_env_fullName__ON__silver_compiler_definition_env_TypeDclInfo] = 
        new common.Lazy() {
        
            @Override
            public final Object eval(final common.DecoratedNode context) {
                common.OriginContext originCtx = context.originCtx;
                // fullName is child fn as stored, taken without decoration, so a declaration built
                // with a given name string reports exactly that string as its full name.
                return context.childAsIs(PtermDcl.i_fn);
            }
        };

        // isType.silver:compiler:definition:env:TypeDclInfo
        synthesizedAttributes[silver.compiler.definition.env.Init.silver_compiler_definition_env_isType__ON__silver_compiler_definition_env_TypeDclInfo] = 
        new common.Lazy() {
        
        
            @Override
            public final Object eval(final common.DecoratedNode context) {
                common.OriginContext originCtx = context.originCtx;
                // Every termDcl answers isType with true.
                return true;
            }
        };

        // typeScheme.silver:compiler:definition:env:TypeDclInfo
        synthesizedAttributes[silver.compiler.definition.env.Init.silver_compiler_definition_env_typeScheme__ON__silver_compiler_definition_env_TypeDclInfo] = 
        new common.Lazy() {
        
        
            @Override
            public final Object eval(final common.DecoratedNode context) {
                common.OriginContext originCtx = context.originCtx;
                // typeScheme is a monoType whose argument is a Thunk; the terminalType is built
                // only when that thunk is forced, and it receives fn still lazy through
                // childAsIsLazy, so reading typeScheme alone does not force fn.
                return new silver.compiler.definition.type.PmonoType(new common.Thunk(new common.Thunk.Evaluable<Object>() {
                    @Override
                    public final Object eval() {
                        return new silver.compiler.definition.type.PterminalType(context.childAsIsLazy(PtermDcl.i_fn));
                    }
                }));
            }
        };

    }

    // Reification
    public static final class Prodleton extends common.RTTIManager.Prodleton<PtermDcl> {

        public Prodleton() { super(); }

        @Override
        public PtermDcl reify(final silver.core.NAST origAST, final common.ConsCell rules, final common.TypeRep resultType, final silver.core.NAST[] childASTs, final String[] annotationNames, final silver.core.NAST[] annotationASTs) {
            // Annotation names and ASTs are paired by position, so both arrays must have the same
            // length; this check runs only when Java assertions are enabled.
            assert (annotationNames.length == annotationASTs.length);
            
            // Indexes of the annotations
            int ia_silver_compiler_definition_env_sourceGrammar = 0;
            int ia_silver_compiler_definition_env_sourceLocation = 1;
            
            final common.TypeRep givenType = new common.BaseTypeRep("silver:compiler:definition:env:TypeDclInfo");
            // The requested type must unify with TypeDclInfo; otherwise reification stops before
            // any child is read.
            if (!common.TypeRep.unify(resultType, givenType))
                throw new common.exceptions.SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:definition:env:termDcl AST.");
            
            // Exactly four child ASTs are required.
            if (childASTs.length != 4)
                throw new common.exceptions.SilverError("Production silver:compiler:definition:env:termDcl expected 4 child(ren), but got " + childASTs.length + ".");
            
            final String[] expectedAnnotationNames = {"silver:compiler:definition:env:sourceGrammar", "silver:compiler:definition:env:sourceLocation"};
            // Arrays.equals compares by position, so the annotations must be exactly sourceGrammar
            // then sourceLocation; the reverse order, a missing one or an extra one is rejected.
            if (!java.util.Arrays.equals(annotationNames, expectedAnnotationNames))
                throw new common.exceptions.SilverError("Production silver:compiler:definition:env:termDcl expected " + common.Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + common.Util.namesToString(annotationNames, "none") + ".");
            
            // Reify children
            Object c_fn = null;
             try {
                // Each child is reified against its declared type in turn; a failure is wrapped
                // with the production name, child name, the count 4 and the child's index, so a
                // failing fn reports index 0.
                c_fn = common.Reflection.reify(rules, new common.BaseTypeRep("String"), childASTs[0]);
            } catch (common.exceptions.SilverException e) {
                throw new common.exceptions.ChildReifyTraceException("silver:compiler:definition:env:termDcl", "fn", 4, 0, e);
            }
            Object c_regex = null;
             try {
                c_regex = common.Reflection.reify(rules, new common.BaseTypeRep("silver:regex:Regex"), childASTs[1]);
            } catch (common.exceptions.SilverException e) {
                throw new common.exceptions.ChildReifyTraceException("silver:compiler:definition:env:termDcl", "regex", 4, 1, e);
            }
            Object c_easyName = null;
             try {
                // easyName is reified against Maybe<String> and genRepeatProb below against
                // Maybe<Float>, matching the types checked in getType.
                c_easyName = common.Reflection.reify(rules, new common.AppTypeRep(new common.BaseTypeRep("silver:core:Maybe"), new common.BaseTypeRep("String")), childASTs[2]);
            } catch (common.exceptions.SilverException e) {
                throw new common.exceptions.ChildReifyTraceException("silver:compiler:definition:env:termDcl", "easyName", 4, 2, e);
            }
            Object c_genRepeatProb = null;
             try {
                c_genRepeatProb = common.Reflection.reify(rules, new common.AppTypeRep(new common.BaseTypeRep("silver:core:Maybe"), new common.BaseTypeRep("Float")), childASTs[3]);
            } catch (common.exceptions.SilverException e) {
                throw new common.exceptions.ChildReifyTraceException("silver:compiler:definition:env:termDcl", "genRepeatProb", 4, 3, e);
            }
            
            // Reify annotations
            Object a_silver_compiler_definition_env_sourceGrammar = null;
             try {
                // The name check above fixed the order, so annotationASTs[0] is sourceGrammar,
                // reified as a String, and annotationASTs[1] is sourceLocation, reified as a
                // Location; a failure is wrapped with the annotation's full name.
                a_silver_compiler_definition_env_sourceGrammar = common.Reflection.reify(rules, new common.BaseTypeRep("String"), annotationASTs[0]);
            } catch (common.exceptions.SilverException e) {
                throw new common.exceptions.AnnotationReifyTraceException("silver:compiler:definition:env:termDcl", "silver:compiler:definition:env:sourceGrammar", e);
            }
            Object a_silver_compiler_definition_env_sourceLocation = null;
             try {
                a_silver_compiler_definition_env_sourceLocation = common.Reflection.reify(rules, new common.BaseTypeRep("silver:core:Location"), annotationASTs[1]);
            } catch (common.exceptions.SilverException e) {
                throw new common.exceptions.AnnotationReifyTraceException("silver:compiler:definition:env:termDcl", "silver:compiler:definition:env:sourceLocation", e);
            }
            
            return new PtermDcl(c_fn, c_regex, c_easyName, c_genRepeatProb, a_silver_compiler_definition_env_sourceGrammar, a_silver_compiler_definition_env_sourceLocation);
        }

        @Override
        public PtermDcl constructDirect(final Object[] children, final Object[] annos) {
            // Reads the four children in order, then resets the counter so annos[0] is
            // sourceGrammar and annos[1] is sourceLocation; unlike reify, no type or count check
            // is done here.
            int counter = 0;
            Object c_fn = children[counter];
            counter++;
            Object c_regex = children[counter];
            counter++;
            Object c_easyName = children[counter];
            counter++;
            Object c_genRepeatProb = children[counter];
            counter++;
            counter = 0;
            Object a_silver_compiler_definition_env_sourceGrammar = annos[counter];
            counter++;
            Object a_silver_compiler_definition_env_sourceLocation = annos[counter];
            counter++;
            return new PtermDcl(c_fn, c_regex, c_easyName, c_genRepeatProb, a_silver_compiler_definition_env_sourceGrammar, a_silver_compiler_definition_env_sourceLocation);
        }

        @Override
        public String getName() {
            return "silver:compiler:definition:env:termDcl";
        }

        @Override
        public common.RTTIManager.Nonterminalton<NTypeDclInfo> getNonterminalton() {
            return NTypeDclInfo.nonterminalton;
        }

        @Override
        public String getTypeUnparse() {
            // Signature text listing the four children with their types; the annotations do not
            // appear in it.
            return "top::TypeDclInfo ::= fn::String regex::Regex easyName::Maybe<String> genRepeatProb::Maybe<Float> ";
        }

        @Override
        public int getChildCount() {
            return 4;
        }

        @Override
        public int getAnnoCount() {
            // Two annotations: sourceGrammar and sourceLocation.
            return 2;
        }

        @Override
        public String[] getOccursInh() {
            return PtermDcl.occurs_inh;
        }

        @Override
        public String[] getChildTypes() {
            return PtermDcl.childTypes;
        }

        @Override
        public common.Lazy[][] getChildInheritedAttributes() {
            return PtermDcl.childInheritedAttributes;
        }
    }

    /**
     * One shared Prodleton instance for all nodes, returned by getProdleton.
     */
    public static final common.RTTIManager.Prodleton<PtermDcl> prodleton = new PtermDcl.Prodleton();

    @Override
    public common.RTTIManager.Prodleton<PtermDcl> getProdleton() {
        return prodleton;
    }
    public static final common.NodeFactory<NTypeDclInfo> factory = new Factory();

    // Factory
    public static final class Factory extends common.NodeFactory<NTypeDclInfo> {
        public Factory() {}

        @Override
        public final NTypeDclInfo invoke(final common.OriginContext originCtx, final Object[] children, final Object[] annotations) {
            // Children map by position to fn, regex, easyName and genRepeatProb, and
            // annotations[0] and annotations[1] to sourceGrammar and sourceLocation; originCtx is
            // ignored.
            return new PtermDcl(children[0], children[1], children[2], children[3], annotations[0], annotations[1]);
        }

        @Override
        public final common.AppTypeRep getType() {
            // Curried type: a four-argument function with named annotations sourceGrammar and
            // sourceLocation, applied in turn to String, Regex, Maybe<String> and Maybe<Float>,
            // then to String and Location for the annotations, giving TypeDclInfo.
            return new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(4, new String[] {"sourceGrammar", "sourceLocation"}), new common.BaseTypeRep("String")), new common.BaseTypeRep("silver:regex:Regex")), new common.AppTypeRep(new common.BaseTypeRep("silver:core:Maybe"), new common.BaseTypeRep("String"))), new common.AppTypeRep(new common.BaseTypeRep("silver:core:Maybe"), new common.BaseTypeRep("Float"))), new common.BaseTypeRep("String")), new common.BaseTypeRep("silver:core:Location")), new common.BaseTypeRep("silver:compiler:definition:env:TypeDclInfo"));
        }

        @Override
        public final String toString() {
            return "silver:compiler:definition:env:termDcl";
        }
    }
}
