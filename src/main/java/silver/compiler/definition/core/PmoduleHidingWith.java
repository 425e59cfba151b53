/*
 * Represents a module expression with five children (a qualified package name, a hiding keyword, a
 * name list, a with keyword and a with-elements list) plus a location annotation. Children are
 * held as plain objects and forced on first typed access, with the forced value written back.
 * Attribute equations live in static tables shared by every instance and indexed by numbers from
 * Init. initProductionAttributeDefinitions fills those tables, and until it runs, getSynthesized
 * and getLocal return null. The local m builds a Pmodule from the package name, the inherited
 * grammar context, the names in ns and the maps in wc; errors, defs and occursDefs are read from
 * it, and the nested Prodleton and Factory classes build instances from ASTs or arrays.
 */
package silver.compiler.definition.core;

import common.StringCatter;

public final class PmoduleHidingWith extends NModuleExpr {
  /**
   * Child positions shared by getChild, getChildLazy, childTypes, childInheritedAttributes and the
   * Prodleton; the keyword children sit at 1 and 3.
   */
  public static final int i_pkg = 0;
  public static final int i__G_3 = 1;
  public static final int i_ns = 2;
  public static final int i__G_1 = 3;
  public static final int i_wc = 4;
  /**
   * Null at positions 1 and 3, the keyword slots, which also receive no row in
   * childInheritedAttributes below.
   */
  public static final String[] childTypes = {"silver:compiler:definition:core:QName", null, "silver:compiler:definition:core:NameList", null, "silver:compiler:definition:core:WithElems"};
  /**
   * Sizes occurs_local, localAttributes, localInheritedAttributes and localInhContextTypeVars, so
   * every local index from Init must stay below this count.
   */
  public static final int num_local_attrs = Init.count_local__ON__silver_compiler_definition_core_moduleHidingWith;
      public static final String[] occurs_local = new String[num_local_attrs];
    /**
     * These tables are static, so one equation set serves every node of this production; per-node
     * values come from the DecoratedNode passed to each eval.
     */
    public static final common.Lazy[] forwardInheritedAttributes = new common.Lazy[NModuleExpr.num_inh_attrs];
    public static final common.Lazy[] synthesizedAttributes = new common.Lazy[NModuleExpr.num_syn_attrs];
    /**
     * One row per child, five in all; only the rows for children 0, 2 and 4 are created in the
     * static block, so rows 1 and 3 stay null.
     */
    public static final common.Lazy[][] childInheritedAttributes = new common.Lazy[5][];
    public static final common.Lazy[] localAttributes = new common.Lazy[num_local_attrs];
    public static final common.Lazy[][] localInheritedAttributes = new common.Lazy[num_local_attrs][];
  /**
   * One entry per child, each -1.
   */
  public static final int[] childInhContextTypeVars = {-1, -1, -1, -1, -1};
  public static final int[] localInhContextTypeVars = new int[num_local_attrs];
  static {
    // initialize occurs context things
    childInheritedAttributes[i_pkg] = new common.Lazy[silver.compiler.definition.core.NQName.num_inh_attrs];
    // Each row is sized by the inherited-attribute count of that child's nonterminal class, so it
    // can be indexed by that nonterminal's attribute numbers.
    childInheritedAttributes[i_ns] = new common.Lazy[silver.compiler.definition.core.NNameList.num_inh_attrs];
    childInheritedAttributes[i_wc] = new common.Lazy[silver.compiler.definition.core.NWithElems.num_inh_attrs];
  }
  
  /**
   * Children are stored exactly as passed, possibly unevaluated; the location goes to the
   * NModuleExpr constructor.
   */
  public PmoduleHidingWith(final silver.core.NOriginInfo origin, final Object c_pkg, final Object c_hiding, final Object c_ns, final Object c_with, final Object c_wc, final Object a_silver_core_location) {
          super(a_silver_core_location);
    this.child_pkg = c_pkg;
    this.child_hiding = c_hiding;
    this.child_ns = c_ns;
    this.child_with = c_with;
    this.child_wc = c_wc;

  }
  /**
   * Convenience form that passes a null origin.
   */
  public PmoduleHidingWith(final Object c_pkg, final Object c_hiding, final Object c_ns, final Object c_with, final Object c_wc, final Object a_silver_core_location) {
    this(null, c_pkg, c_hiding, c_ns, c_with, c_wc, a_silver_core_location);
  }
  private Object child_pkg;
  /**
   * The value from common.Util.demand is cast to NQName and written back to child_pkg, so later
   * calls and getChildLazy return that value instead of the original argument; a wrong runtime
   * type fails here with ClassCastException.
   */
  public final silver.compiler.definition.core.NQName getChild_pkg() {
    final silver.compiler.definition.core.NQName result = (silver.compiler.definition.core.NQName) common.Util.demand(child_pkg);
    child_pkg = result;
    return result;
  }
  private Object child_hiding;
  /**
   * Same force-and-store pattern; the field is child_hiding while the getter carries the _G_3 name
   * matching index i__G_3.
   */
  public final silver.compiler.definition.core.THiding_kwd getChild__G_3() {
    final silver.compiler.definition.core.THiding_kwd result = (silver.compiler.definition.core.THiding_kwd) common.Util.demand(child_hiding);
    child_hiding = result;
    return result;
  }
  private Object child_ns;
  /**
   * Same pattern for the name list at position 2.
   */
  public final silver.compiler.definition.core.NNameList getChild_ns() {
    final silver.compiler.definition.core.NNameList result = (silver.compiler.definition.core.NNameList) common.Util.demand(child_ns);
    child_ns = result;
    return result;
  }
  private Object child_with;
  /**
   * Same pattern; field child_with backs position 3, named _G_1.
   */
  public final silver.compiler.definition.core.TWith_kwd getChild__G_1() {
    final silver.compiler.definition.core.TWith_kwd result = (silver.compiler.definition.core.TWith_kwd) common.Util.demand(child_with);
    child_with = result;
    return result;
  }
  private Object child_wc;
  /**
   * Same pattern for the with-elements child at position 4.
   */
  public final silver.compiler.definition.core.NWithElems getChild_wc() {
    final silver.compiler.definition.core.NWithElems result = (silver.compiler.definition.core.NWithElems) common.Util.demand(child_wc);
    child_wc = result;
    return result;
  }
  @Override
  public final Object getChild(final int i) {
    // Each case calls the forcing getter, so this may evaluate and store a child; an index outside
    // 0 to 4 returns null instead of throwing.
    switch(i) {
      case 0: return this.getChild_pkg();
      case 1: return this.getChild__G_3();
      case 2: return this.getChild_ns();
      case 3: return this.getChild__G_1();
      case 4: return this.getChild_wc();
      default: return null;
    }
  }
  @Override
  public final Object getChildLazy(final int i) {
    // Returns the stored fields without forcing; after a getter has run, the field holds the
    // forced value.
    switch(i) {
      case 0: return child_pkg;
      case 1: return child_hiding;
      case 2: return child_ns;
      case 3: return child_with;
      case 4: return child_wc;
      default: return null;
    }
  }
  /**
   * Must agree with the five cases above and with getChildCount in the Prodleton.
   */
  public final int getNumberOfChildren() {
    return 5;
  }
  public final common.Lazy getSynthesized(final int i) {
    // Entries are null until initProductionAttributeDefinitions assigns them, and stay null for
    // attributes no equation here sets.
    return synthesizedAttributes[i];
  }
  public final common.Lazy[] getLocalInheritedAttributes(final int i) {
    return localInheritedAttributes[i];
  }
  @Override
  public final common.Lazy[] getChildInheritedAttributes(final int i) {
    // Returns null for positions 1 and 3, since no row was created for them.
    return childInheritedAttributes[i];
  }
  @Override
  public final boolean hasForward() {
    // No forwarding, so every attribute must come from the tables filled in
    // initProductionAttributeDefinitions.
    return false;
  }
  @Override
  public final common.Node evalForward(final common.DecoratedNode context) {
    // Reached only if a caller ignores hasForward returning false.
    throw new common.exceptions.SilverInternalError("Production silver:compiler:definition:core:moduleHidingWith erroneously claimed to forward");
  }
  @Override
  public final common.Lazy getForwardInheritedAttributes(final int i) {
    return forwardInheritedAttributes[i];
  }
  @Override
  public final common.Lazy getLocal(final int i) {
    return localAttributes[i];
  }
  @Override
  public final int getNumberOfLocalAttrs() {
    return num_local_attrs;
  }
  @Override
  public final String getNameOfLocalAttr(final int i) {
    return occurs_local[i];
  }
  @Override
  public final String getName() {
    return "silver:compiler:definition:core:moduleHidingWith";
  }
  @Override
  public final common.TypeRep getType() {
    // Forces every child in order and unifies its runtime type with the declared one; a false
    // result is turned into SilverInternalError, and any SilverException is wrapped in a
    // TraceException naming the child, so the first failing child stops the checks after it.
    try {
      if(!common.TypeRep.unify(new common.BaseTypeRep("silver:compiler:definition:core:QName"), common.Reflection.getType(this.getChild_pkg())))
        throw new common.exceptions.SilverInternalError("Unification failed.");
    } catch(common.exceptions.SilverException e) {
      throw new common.exceptions.TraceException("While constructing type of child 'pkg' of production 'silver:compiler:definition:core:moduleHidingWith'", e);
    }
    try {
      if(!common.TypeRep.unify(new common.BaseTypeRep("silver:compiler:definition:core:Hiding_kwd"), common.Reflection.getType(this.getChild__G_3())))
        throw new common.exceptions.SilverInternalError("Unification failed.");
    } catch(common.exceptions.SilverException e) {
      throw new common.exceptions.TraceException("While constructing type of child '_G_3' of production 'silver:compiler:definition:core:moduleHidingWith'", e);
    }
    try {
      if(!common.TypeRep.unify(new common.BaseTypeRep("silver:compiler:definition:core:NameList"), common.Reflection.getType(this.getChild_ns())))
        throw new common.exceptions.SilverInternalError("Unification failed.");
    } catch(common.exceptions.SilverException e) {
      throw new common.exceptions.TraceException("While constructing type of child 'ns' of production 'silver:compiler:definition:core:moduleHidingWith'", e);
    }
    try {
      if(!common.TypeRep.unify(new common.BaseTypeRep("silver:compiler:definition:core:With_kwd"), common.Reflection.getType(this.getChild__G_1())))
        throw new common.exceptions.SilverInternalError("Unification failed.");
    } catch(common.exceptions.SilverException e) {
      throw new common.exceptions.TraceException("While constructing type of child '_G_1' of production 'silver:compiler:definition:core:moduleHidingWith'", e);
    }
    try {
      if(!common.TypeRep.unify(new common.BaseTypeRep("silver:compiler:definition:core:WithElems"), common.Reflection.getType(this.getChild_wc())))
        throw new common.exceptions.SilverInternalError("Unification failed.");
    } catch(common.exceptions.SilverException e) {
      throw new common.exceptions.TraceException("While constructing type of child 'wc' of production 'silver:compiler:definition:core:moduleHidingWith'", e);
    }
    
    // The result does not depend on the children once all five unify.
    return new common.BaseTypeRep("silver:compiler:definition:core:ModuleExpr");
  }
  /**
   * Runtime description of this production, used to rebuild a node from an AST, construct one from
   * arrays and report its signature and tables.
   */
  public static final class Prodleton extends common.RTTIManager.Prodleton<PmoduleHidingWith> {
    @Override
    public PmoduleHidingWith reify(final silver.core.NAST origAST, final common.ConsCell rules, final common.TypeRep resultType, final silver.core.NAST[] childASTs, final String[] annotationNames, final silver.core.NAST[] annotationASTs) {
      // A plain Java assert, checked only when assertions are enabled; the name check below still
      // enforces the annotation layout.
      assert annotationNames.length == annotationASTs.length;
      // annotations
      int ia_silver_core_location = 0;
        // The requested result type is checked first, so asking for a QName from this AST fails
        // here before any child is reified.
        final common.TypeRep givenType = new common.BaseTypeRep("silver:compiler:definition:core:ModuleExpr");
        if (!common.TypeRep.unify(resultType, givenType)) {
          throw new common.exceptions.SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:definition:core:moduleHidingWith AST.");
        }
       // Exactly five child ASTs are required; Arrays.equals then compares length and each
       // element, so only the single name silver:core:location passes and any missing, extra or
       // differently named annotation is rejected.
       if(childASTs.length != 5) {
        throw new common.exceptions.SilverError("Production silver:compiler:definition:core:moduleHidingWith expected 5 child(ren), but got " + childASTs.length + ".");
      }   if(!java.util.Arrays.equals(annotationNames, new String[] {"silver:core:location"})) {
        throw new common.exceptions.SilverError("Production silver:compiler:definition:core:moduleHidingWith expected " + common.Util.namesToString(new String[] {"silver:core:location"}, "no") + " annotation(s), but got " + common.Util.namesToString(annotationNames, "none") + ".");
      }
      
      // Children are reified in order against their declared types; a failure is wrapped with the
      // production name, child name, child count 5 and position, and the children after it are not
      // tried.
      Object c_pkg = null;
      try {
        c_pkg = common.Reflection.reify(rules, new common.BaseTypeRep("silver:compiler:definition:core:QName"), childASTs[0]);
      } catch(common.exceptions.SilverException e) {
        throw new common.exceptions.ChildReifyTraceException("silver:compiler:definition:core:moduleHidingWith", "pkg", 5, 0, e);
      }
      Object c_hiding = null;
      try {
        c_hiding = common.Reflection.reify(rules, new common.BaseTypeRep("silver:compiler:definition:core:Hiding_kwd"), childASTs[1]);
      } catch(common.exceptions.SilverException e) {
        throw new common.exceptions.ChildReifyTraceException("silver:compiler:definition:core:moduleHidingWith", "_G_3", 5, 1, e);
      }
      Object c_ns = null;
      try {
        c_ns = common.Reflection.reify(rules, new common.BaseTypeRep("silver:compiler:definition:core:NameList"), childASTs[2]);
      } catch(common.exceptions.SilverException e) {
        throw new common.exceptions.ChildReifyTraceException("silver:compiler:definition:core:moduleHidingWith", "ns", 5, 2, e);
      }
      Object c_with = null;
      try {
        c_with = common.Reflection.reify(rules, new common.BaseTypeRep("silver:compiler:definition:core:With_kwd"), childASTs[3]);
      } catch(common.exceptions.SilverException e) {
        throw new common.exceptions.ChildReifyTraceException("silver:compiler:definition:core:moduleHidingWith", "_G_1", 5, 3, e);
      }
      Object c_wc = null;
      try {
        c_wc = common.Reflection.reify(rules, new common.BaseTypeRep("silver:compiler:definition:core:WithElems"), childASTs[4]);
      } catch(common.exceptions.SilverException e) {
        throw new common.exceptions.ChildReifyTraceException("silver:compiler:definition:core:moduleHidingWith", "wc", 5, 4, e);
      }
      Object a_silver_core_location = null;
      try {
        // Index 0 is valid because the name check above allows exactly one annotation.
        a_silver_core_location = common.Reflection.reify(rules, new common.BaseTypeRep("silver:core:Location"), annotationASTs[ia_silver_core_location]);
      } catch(common.exceptions.SilverException e) {
        throw new common.exceptions.AnnotationReifyTraceException("silver:compiler:definition:core:moduleHidingWith", "silver:core:location", e);
      }
      
      // Uses the six-argument constructor, so the node gets a null origin.
      return new PmoduleHidingWith(c_pkg, c_hiding, c_ns, c_with, c_wc, a_silver_core_location);
    }

    @Override
    public PmoduleHidingWith constructDirect(final Object[] directChildren, final Object[] directAnnotations) {
      // Reads children strictly by position 0 to 4, then resets idx for the annotations; there is
      // no length check, so arrays with fewer than five children or no annotation throw
      // ArrayIndexOutOfBoundsException, and extra entries are ignored.
      int idx = 0;
      final Object c_pkg = directChildren[idx];
      ++idx;
      final Object c_hiding = directChildren[idx];
      ++idx;
      final Object c_ns = directChildren[idx];
      ++idx;
      final Object c_with = directChildren[idx];
      ++idx;
      final Object c_wc = directChildren[idx];
      ++idx;

      idx = 0;
      final Object a_silver_core_location = directAnnotations[idx];
      ++idx;

      return new PmoduleHidingWith(c_pkg, c_hiding, c_ns, c_with, c_wc, a_silver_core_location);
    }
    @Override
    public String getName() { return "silver:compiler:definition:core:moduleHidingWith"; }
    @Override
    public common.RTTIManager.Nonterminalton<NModuleExpr> getNonterminalton() { return silver.compiler.definition.core.NModuleExpr.nonterminalton; }
    @Override
    public String getTypeUnparse() { return "top::ModuleExpr ::= pkg::QName \'hiding\' ns::NameList \'with\' wc::WithElems "; }
    @Override
    public int getChildCount() { return 5; }
    @Override
    public int getAnnoCount() { return 1; }
    @Override
    public String[] getOccursInh() { return occurs_inh; }
    @Override
    public String[] getChildTypes() { return childTypes; }
    @Override
    public common.Lazy[][] getChildInheritedAttributes() { return childInheritedAttributes; }
  }

  /**
   * One shared instance, returned by getProdleton for every node.
   */
  public static final common.RTTIManager.Prodleton<PmoduleHidingWith> prodleton = new PmoduleHidingWith.Prodleton();

  @Override
  public final common.RTTIManager.Prodleton<PmoduleHidingWith> getProdleton() {
    return prodleton;
  }
  public static final common.NodeFactory<silver.compiler.definition.core.NModuleExpr> factory = new Factory();

  /**
   * Builds nodes from positional arrays: children[0] to children[4] and annotations[0], through
   * the six-argument constructor.
   */
  public static final class Factory extends common.NodeFactory<silver.compiler.definition.core.NModuleExpr> {
    public Factory() {}
    @Override
    public final silver.compiler.definition.core.NModuleExpr invoke(final common.OriginContext originCtx, final Object[] children, final Object[] annotations) {
      return new PmoduleHidingWith(children[0], children[1], children[2], children[3], children[4], annotations[0]);
    }
    @Override
    public final common.AppTypeRep getType() {
      // Curried type built inside out: a function of five positional parameters and a named
      // location is applied in turn to QName, Hiding_kwd, NameList, With_kwd, WithElems and
      // Location, with ModuleExpr as the outermost result.
      return new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(5, new String[] {"location"}), new common.BaseTypeRep("silver:compiler:definition:core:QName")), new common.BaseTypeRep("silver:compiler:definition:core:Hiding_kwd")), new common.BaseTypeRep("silver:compiler:definition:core:NameList")), new common.BaseTypeRep("silver:compiler:definition:core:With_kwd")), new common.BaseTypeRep("silver:compiler:definition:core:WithElems")), new common.BaseTypeRep("silver:core:Location")), new common.BaseTypeRep("silver:compiler:definition:core:ModuleExpr"));
    }
    @Override
    public final String toString() {
      return "silver:compiler:definition:core:moduleHidingWith";
    }
  }

  /**
   * Fills the static tables for this production. For collection attributes, the null check keeps a
   * collection object already in the slot instead of replacing it, and setBase then sets this
   * production's base value on that object.
   */
  static void initProductionAttributeDefinitions() {
    // Unparse is a right-nested String append, pkg ++ (" hiding " ++ (ns ++ (" with " ++ wc))),
    // with each right part in a Thunk until append demands it; if pkg, ns and wc unparse to "p",
    // "n" and "w", the result is "p hiding n with w".
    synthesizedAttributes[Init.silver_langutil_unparse__ON__silver_compiler_definition_core_ModuleExpr] = new common.Lazy() {
      @Override
      public final Object eval(final common.DecoratedNode context) {
        common.OriginContext originCtx = context.originCtx;
        return new silver.core.Isilver_core_Semigroup_String().getMember_append().invoke(new common.OriginContext(context.undecorate(), null), (new Object[] {context.childDecoratedSynthesizedLazy(i_pkg, Init.silver_langutil_unparse__ON__silver_compiler_definition_core_QName), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
          @Override
          public final Object eval() {
            return new silver.core.Isilver_core_Semigroup_String().getMember_append().invoke(new common.OriginContext(context.undecorate(), null), (new Object[] {new StringCatter(" hiding "), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
              @Override
              public final Object eval() {
                return new silver.core.Isilver_core_Semigroup_String().getMember_append().invoke(new common.OriginContext(context.undecorate(), null), (new Object[] {context.childDecoratedSynthesizedLazy(i_ns, Init.silver_langutil_unparse__ON__silver_compiler_definition_core_NameList), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
                  @Override
                  public final Object eval() {
                    return new silver.core.Isilver_core_Semigroup_String().getMember_append().invoke(new common.OriginContext(context.undecorate(), null), (new Object[] {new StringCatter(" with "), context.childDecoratedSynthesizedLazy(i_wc, Init.silver_langutil_unparse__ON__silver_compiler_definition_core_WithElems)}), null);
                  }
                })}), null);
              }
            })}), null);
          }
        })}), null);
      }
    };

    
    // The moduleNames base is a one-element list holding the name of pkg.
    if(synthesizedAttributes[Init.silver_compiler_definition_env_moduleNames__ON__silver_compiler_definition_core_ModuleExpr] == null) {
      synthesizedAttributes[Init.silver_compiler_definition_env_moduleNames__ON__silver_compiler_definition_core_ModuleExpr] = new silver.compiler.definition.env.CAmoduleNames(Init.silver_compiler_definition_env_moduleNames__ON__silver_compiler_definition_core_ModuleExpr);
    }
    ((common.CollectionAttribute) synthesizedAttributes[Init.silver_compiler_definition_env_moduleNames__ON__silver_compiler_definition_core_ModuleExpr]).setBase(new common.Lazy() {
      @Override
      public final Object eval(final common.DecoratedNode context) {
        common.OriginContext originCtx = context.originCtx;
        return silver.core.Pcons.invoke(new common.OriginContext(context.undecorate(), null), context.childDecoratedSynthesizedLazy(i_pkg, Init.silver_compiler_definition_core_name__ON__silver_compiler_definition_core_QName), common.ConsCell.nil);
      }
    });
  
    // Builds local m as a Pmodule, passing in this order: thunks for the location read through
    // silver.core.Pnew on the decorated pkg, a one-element list of pkg's name, and a one-element
    // list of the inherited grammarName; then the inherited compiledGrammars and
    // grammarDependencies, an empty string, an empty list, the names of ns and the envMaps of wc.
    localAttributes[Init.silver_compiler_definition_core_m__ON__silver_compiler_definition_core_moduleHidingWith] = new common.Lazy() {
      public final Object eval(final common.DecoratedNode context) {
        common.OriginContext originCtx = context.originCtx;
        return new silver.compiler.definition.core.Pmodule(new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
        public final Object eval() {
          return ((silver.core.Alocation) common.Util.uncheckedCast(silver.core.Pnew.invoke(new common.OriginContext(context.undecorate(), null), context.childDecoratedLazy(i_pkg)))).getAnno_silver_core_location();
        }
      }), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
        public final Object eval() {
          return silver.core.Pcons.invoke(new common.OriginContext(context.undecorate(), null), context.childDecoratedSynthesizedLazy(i_pkg, Init.silver_compiler_definition_core_name__ON__silver_compiler_definition_core_QName), common.ConsCell.nil);
        }
      }), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
        public final Object eval() {
          return silver.core.Pcons.invoke(new common.OriginContext(context.undecorate(), null), context.contextInheritedLazy(Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_ModuleExpr), common.ConsCell.nil);
        }
      }), context.contextInheritedLazy(Init.silver_compiler_definition_env_compiledGrammars__ON__silver_compiler_definition_core_ModuleExpr), context.contextInheritedLazy(Init.silver_compiler_definition_core_grammarDependencies__ON__silver_compiler_definition_core_ModuleExpr), new StringCatter(""), common.ConsCell.nil, context.childDecoratedSynthesizedLazy(i_ns, Init.silver_compiler_definition_core_names__ON__silver_compiler_definition_core_NameList), context.childDecoratedSynthesizedLazy(i_wc, Init.silver_compiler_definition_core_envMaps__ON__silver_compiler_definition_core_WithElems));

      }
    };


  
    // The errors base is not computed here but read from the decorated local m, so it reports
    // whatever Module errors Pmodule produces for these inputs.
    if(synthesizedAttributes[Init.silver_langutil_errors__ON__silver_compiler_definition_core_ModuleExpr] == null) {
      synthesizedAttributes[Init.silver_langutil_errors__ON__silver_compiler_definition_core_ModuleExpr] = new silver.langutil.CAerrors(Init.silver_langutil_errors__ON__silver_compiler_definition_core_ModuleExpr);
    }
    ((common.CollectionAttribute) synthesizedAttributes[Init.silver_langutil_errors__ON__silver_compiler_definition_core_ModuleExpr]).setBase(new common.Lazy() {
      @Override
      public final Object eval(final common.DecoratedNode context) {
        common.OriginContext originCtx = context.originCtx;
        // localDecorated gives the decorated form of m built by the equation above; that equation
        // must be in localAttributes before this is evaluated.
        return context.localDecorated(Init.silver_compiler_definition_core_m__ON__silver_compiler_definition_core_moduleHidingWith).synthesized(Init.silver_langutil_errors__ON__silver_compiler_definition_core_Module);
      }
    });
  
    // The defs base is likewise taken from m's defs attribute on Module.
    if(synthesizedAttributes[Init.silver_compiler_definition_env_defs__ON__silver_compiler_definition_core_ModuleExpr] == null) {
      synthesizedAttributes[Init.silver_compiler_definition_env_defs__ON__silver_compiler_definition_core_ModuleExpr] = new silver.compiler.definition.env.CAdefs(Init.silver_compiler_definition_env_defs__ON__silver_compiler_definition_core_ModuleExpr);
    }
    ((common.CollectionAttribute) synthesizedAttributes[Init.silver_compiler_definition_env_defs__ON__silver_compiler_definition_core_ModuleExpr]).setBase(new common.Lazy() {
      @Override
      public final Object eval(final common.DecoratedNode context) {
        common.OriginContext originCtx = context.originCtx;
        return context.localDecorated(Init.silver_compiler_definition_core_m__ON__silver_compiler_definition_core_moduleHidingWith).synthesized(Init.silver_compiler_definition_env_defs__ON__silver_compiler_definition_core_Module);
      }
    });
  
    // The occursDefs base is taken from m's occursDefs on Module, the third value read this way
    // from the same decorated local.
    if(synthesizedAttributes[Init.silver_compiler_definition_env_occursDefs__ON__silver_compiler_definition_core_ModuleExpr] == null) {
      synthesizedAttributes[Init.silver_compiler_definition_env_occursDefs__ON__silver_compiler_definition_core_ModuleExpr] = new silver.compiler.definition.env.CAoccursDefs(Init.silver_compiler_definition_env_occursDefs__ON__silver_compiler_definition_core_ModuleExpr);
    }
    ((common.CollectionAttribute) synthesizedAttributes[Init.silver_compiler_definition_env_occursDefs__ON__silver_compiler_definition_core_ModuleExpr]).setBase(new common.Lazy() {
      @Override
      public final Object eval(final common.DecoratedNode context) {
        common.OriginContext originCtx = context.originCtx;
        return context.localDecorated(Init.silver_compiler_definition_core_m__ON__silver_compiler_definition_core_moduleHidingWith).synthesized(Init.silver_compiler_definition_env_occursDefs__ON__silver_compiler_definition_core_Module);
      }
    });
  }
}
