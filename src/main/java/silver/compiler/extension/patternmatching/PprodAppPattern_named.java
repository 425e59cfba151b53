/*
 * Builds and evaluates the pattern node written as a production name applied to positional
 * patterns and then named patterns, inside parentheses with a comma between the two lists. Each
 * instance holds six children, which may arrive as unevaluated values and are resolved and cached
 * the first time a getter asks for them. The attribute equations live in static tables shared by
 * every instance. These tables start empty, and initProductionAttributeDefinitions fills them;
 * decorated nodes then look up their equations there by index. The nested Prodleton rebuilds nodes
 * from reflected ASTs or raw arrays, while Factory builds them from child and annotation arrays
 * when the production is invoked as a function.
 */
package silver.compiler.extension.patternmatching;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.CollectionAttribute;
import common.ConsCell;
import common.Decorable;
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
import common.exceptions.SilverException;

import java.util.Arrays;

import silver.compiler.definition.core.NQName;
import silver.compiler.definition.core.TComma_t;
import silver.compiler.definition.core.TLParen_t;
import silver.compiler.definition.core.TRParen_t;
import silver.core.Alocation;
import silver.core.Isilver_core_Alt_List;
import silver.core.Isilver_core_ConvertiblePrim_Integer;
import silver.core.Isilver_core_Eq_Integer;
import silver.core.Isilver_core_Length_List_a0;
import silver.core.Isilver_core_Semigroup_String;
import silver.core.Isilver_core_Semigroup_a0_a1;
import silver.core.NAST;
import silver.core.NOriginInfo;
import silver.core.Pcons;
import silver.core.Pnew;
import silver.core.Pnothing;
import silver.core.Pnull;
import silver.langutil.CAerrors;
import silver.langutil.Perr;

  /**
   * Concrete Pattern production with six children: a QName, a left parenthesis, a PatternList, a
   * comma, a NamedPatternList and a right parenthesis.
   */
  public final class PprodAppPattern_named extends NPattern {
    /**
     * Child positions as used by getChild, getChildLazy and the childInheritedAttributes table;
     * positions 1, 3 and 5 are the punctuation terminals.
     */
    public static final int i_prod = 0;
    public static final int i__G_4 = 1;
    public static final int i_ps = 2;
    public static final int i__G_2 = 3;
    public static final int i_nps = 4;
    public static final int i__G_0 = 5;
    
    /**
     * Nonterminal type names per child position, with null at positions 1, 3 and 5 because those
     * children are terminals rather than nonterminals.
     */
    public static final String childTypes[] = new String[] {
      "silver:compiler:definition:core:QName",
      null,
      "silver:compiler:extension:patternmatching:PatternList",
      null,
      "silver:compiler:extension:patternmatching:NamedPatternList",
      null,
    };
    
    /**
     * Local attribute count comes from the shared Init registry, and occurs_local is indexed by
     * the same local keys that getNameOfLocalAttr receives.
     */
    static public final int num_local_attrs = Init.count_local__ON__silver_compiler_extension_patternmatching_prodAppPattern_named;
    static public final String occurs_local[] = new String[num_local_attrs];
    
    /**
     * The equation tables below are static, so one assignment in
     * initProductionAttributeDefinitions applies to every instance of this production.
     */
    public static final Lazy forwardInheritedAttributes[] = new Lazy[NPattern.num_inh_attrs];
    public static final Lazy synthesizedAttributes[] = new Lazy[NPattern.num_syn_attrs];
    /**
     * Outer array has one slot per child; each slot holds that child's inherited-attribute
     * equations indexed by the child's own attribute numbering.
     */
    public static final Lazy[][] childInheritedAttributes = new Lazy[6][];
    public static final Lazy localAttributes[] = new Lazy[num_local_attrs];
    public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
    
    /**
     * A value of -1 is stored for all six children.
     */
    public static final int childInhContextTypeVars[] = new int[]{-1, -1, -1, -1, -1, -1};
    public static final int localInhContextTypeVars[] = new int[num_local_attrs];
    
    static {
      // Only the three nonterminal children get inherited-equation arrays, sized from their own
      // nonterminal's attribute count; slots 1, 3 and 5 stay null.
      childInheritedAttributes[0] = new Lazy[NQName.num_inh_attrs];
      childInheritedAttributes[2] = new Lazy[NPatternList.num_inh_attrs];
      childInheritedAttributes[4] = new Lazy[NNamedPatternList.num_inh_attrs];
    }
    
    /**
     * Children are typed Object so each can hold either an unevaluated value or a resolved node;
     * the getters below overwrite the field with the resolved node.
     */
    private Object child_prod;
    private Object child_lparen;
    private Object child_ps;
    private Object child_comma;
    private Object child_nps;
    private Object child_rparen;
    
    /**
     * The origin argument is not stored; only the location goes to the superclass and the six
     * children go to their fields unevaluated.
     */
    public PprodAppPattern_named(final NOriginInfo origin, final Object c_prod, final Object c_lparen, final Object c_ps, final Object c_comma, final Object c_nps, final Object c_rparen, final Object location) {
      super(location);
      
      this.child_prod = c_prod;
      this.child_lparen = c_lparen;
      this.child_ps = c_ps;
      this.child_comma = c_comma;
      this.child_nps = c_nps;
      this.child_rparen = c_rparen;
    }
    
    /**
     * Convenience form that passes a null origin to the full constructor.
     */
    public PprodAppPattern_named(final Object c_prod, final Object c_lparen, final Object c_ps, final Object c_comma, final Object c_nps, final Object c_rparen, final Object location) {
      this(null, c_prod, c_lparen, c_ps, c_comma, c_nps, c_rparen, location);
    }
    
    
    /**
     * Resolves the stored child with Util.demand, casts it to QName and writes it back, so later
     * calls and getChildLazy see the resolved node instead of re-evaluating.
     */
    public final NQName getChild_prod() {
      final NQName undecChild = (NQName)Util.demand(this.child_prod);
      this.child_prod = undecChild;
      return undecChild;
    }
    /**
     * Same demand-and-cache pattern for the left parenthesis terminal; the other getters below
     * follow it for their own child.
     */
    public final TLParen_t getChild__G_4() {
      final TLParen_t undecChild = (TLParen_t)Util.demand(this.child_lparen);
      this.child_lparen = undecChild;
      return undecChild;
    }
    public final NPatternList getChild_ps() {
      final NPatternList undecChild = (NPatternList)Util.demand(this.child_ps);
      this.child_ps = undecChild;
      return undecChild;
    }
    public final TComma_t getChild__G_2() {
      final TComma_t undecChild = (TComma_t)Util.demand(this.child_comma);
      this.child_comma = undecChild;
      return undecChild;
    }
    public final NNamedPatternList getChild_nps() {
      final NNamedPatternList undecChild = (NNamedPatternList)Util.demand(this.child_nps);
      this.child_nps = undecChild;
      return undecChild;
    }
    public final TRParen_t getChild__G_0() {
      final TRParen_t undecChild = (TRParen_t)Util.demand(this.child_rparen);
      this.child_rparen = undecChild;
      return undecChild;
    }
    
    /**
     * Maps positions 0 to 5 onto the typed getters, which forces the child; any other index
     * returns null rather than throwing.
     */
    public Object getChild(final int i) {
      switch(i) {
        case 0: return this.getChild_prod();
        case 1: return this.getChild__G_4();
        case 2: return this.getChild_ps();
        case 3: return this.getChild__G_2();
        case 4: return this.getChild_nps();
        case 5: return this.getChild__G_0();
        default: return null;
      }
    }
    
    /**
     * Returns the raw field without forcing it, so the result is an unevaluated value or an
     * already resolved node, depending on whether the matching getter has run.
     */
    public Object getChildLazy(final int i) {
      switch(i) {
        case 0: return this.child_prod;
        case 1: return this.child_lparen;
        case 2: return this.child_ps;
        case 3: return this.child_comma;
        case 4: return this.child_nps;
        case 5: return this.child_rparen;
        default: return null;
      }
    }
    
    
    
    public final int getNumberOfChildren() {
      return 6;
    }
    
    /**
     * Looks up this production's shared equation for the attribute index; an index with no
     * equation installed yields null.
     */
    public Lazy getSynthesized(final int index) {
      return PprodAppPattern_named.synthesizedAttributes[index];
    }
    
    public Lazy[] getLocalInheritedAttributes(final int key) {
      return PprodAppPattern_named.localInheritedAttributes[key];
    }
    
    /**
     * For keys 1, 3 and 5 this returns null, since no inherited-equation arrays are created for
     * the terminal children.
     */
    public Lazy[] getChildInheritedAttributes(final int key) {
      return PprodAppPattern_named.childInheritedAttributes[key];
    }
    
    
    // This production does not forward.
    @Override
    public final boolean hasForward() { return false; }
    /**
     * Reaching this would mean a caller ignored hasForward returning false, so it fails with an
     * internal error naming the production.
     */
    @Override
    public final Node evalForward(final DecoratedNode context) { throw new common.exceptions.SilverInternalError("Production " + getName() + " erroneously claimed to forward"); }
    
    public Lazy getForwardInheritedAttributes(final int index) {
      return PprodAppPattern_named.forwardInheritedAttributes[index];
    }
    
    public Lazy getLocal(final int key) {
      return PprodAppPattern_named.localAttributes[key];
    }
    
    public final int getNumberOfLocalAttrs() {
      return num_local_attrs;
    }
    
    public final String getNameOfLocalAttr(final int index) {
      return occurs_local[index];
    }
    
    /**
     * Name comes from the prodleton, so node and reflection metadata report the same string.
     */
    public final String getName() {
      return prodleton.getName();
    }
    
    /**
     * Forces all six children in order and unifies each one's runtime type with its declared base
     * type. The first mismatch or failure is wrapped in a TraceException that names the offending
     * child. Only when all six pass does it return the fixed Pattern type.
     */
    public final TypeRep getType() {
      try {
        if(!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:QName"), Reflection.getType(this.getChild_prod()))) {
          throw new common.exceptions.SilverInternalError("Unification failed.");
        }
      } catch(SilverException e) {
        throw new common.exceptions.TraceException("While constructing type of child 'prod' of production 'silver:compiler:extension:patternmatching:prodAppPattern_named'", e);
      }
      try {
        if(!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:LParen_t"), Reflection.getType(this.getChild__G_4()))) {
          throw new common.exceptions.SilverInternalError("Unification failed.");
        }
      } catch(SilverException e) {
        throw new common.exceptions.TraceException("While constructing type of child '_G_4' of production 'silver:compiler:extension:patternmatching:prodAppPattern_named'", e);
      }
      try {
        if(!TypeRep.unify(new BaseTypeRep("silver:compiler:extension:patternmatching:PatternList"), Reflection.getType(this.getChild_ps()))) {
          throw new common.exceptions.SilverInternalError("Unification failed.");
        }
      } catch(SilverException e) {
        throw new common.exceptions.TraceException("While constructing type of child 'ps' of production 'silver:compiler:extension:patternmatching:prodAppPattern_named'", e);
      }
      try {
        if(!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:Comma_t"), Reflection.getType(this.getChild__G_2()))) {
          throw new common.exceptions.SilverInternalError("Unification failed.");
        }
      } catch(SilverException e) {
        throw new common.exceptions.TraceException("While constructing type of child '_G_2' of production 'silver:compiler:extension:patternmatching:prodAppPattern_named'", e);
      }
      try {
        if(!TypeRep.unify(new BaseTypeRep("silver:compiler:extension:patternmatching:NamedPatternList"), Reflection.getType(this.getChild_nps()))) {
          throw new common.exceptions.SilverInternalError("Unification failed.");
        }
      } catch(SilverException e) {
        throw new common.exceptions.TraceException("While constructing type of child 'nps' of production 'silver:compiler:extension:patternmatching:prodAppPattern_named'", e);
      }
      try {
        if(!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:RParen_t"), Reflection.getType(this.getChild__G_0()))) {
          throw new common.exceptions.SilverInternalError("Unification failed.");
        }
      } catch(SilverException e) {
        throw new common.exceptions.TraceException("While constructing type of child '_G_0' of production 'silver:compiler:extension:patternmatching:prodAppPattern_named'", e);
      }
      return new BaseTypeRep("silver:compiler:extension:patternmatching:Pattern");
    }
    
    /**
     * Installs every equation for this production into the static tables. The errors collection
     * must exist before setBase or addPiece is called on it, which is why each of those calls is
     * preceded by a guarded creation.
     */
    static void initProductionAttributeDefinitions() {
      // Unparse concatenates the QName's unparse, "(", the PatternList's unparse and ")" with
      // string append, nesting thunks so each part is computed only when needed; for example, a
      // name unparsing as "foo" and a list as "x, y" give "foo(x, y)".
      PprodAppPattern_named.synthesizedAttributes[Init.silver_langutil_unparse__ON__silver_compiler_extension_patternmatching_Pattern] = new Lazy() {
          public final Object eval(final DecoratedNode context) {
              
              final OriginContext originCtx = context.originCtx;
              return
                        new Isilver_core_Semigroup_String().getMember_append().invoke(new OriginContext(context.undecorate(), null), new Object [] {context.childDecoratedSynthesizedLazy(0,  (silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_QName)), new Thunk(new Thunk.Evaluable<Object>() { public final Object eval() { return new Isilver_core_Semigroup_String().getMember_append().invoke(new OriginContext(context.undecorate(), null), new Object [] {new StringCatter("("), new Thunk(new Thunk.Evaluable<Object>() { public final Object eval() { return new Isilver_core_Semigroup_String().getMember_append().invoke(new OriginContext(context.undecorate(), null), new Object [] {context.childDecoratedSynthesizedLazy(2,  (Init.silver_langutil_unparse__ON__silver_compiler_extension_patternmatching_PatternList)), new StringCatter(")")}, null); }})}, null); }})}, null);
          }
      };
      
      // Creates the errors collection only if the slot is empty, so an existing collection keeps
      // the pieces already added to it.
      if(PprodAppPattern_named.synthesizedAttributes[Init.silver_langutil_errors__ON__silver_compiler_extension_patternmatching_Pattern] == null) {
        PprodAppPattern_named.synthesizedAttributes[Init.silver_langutil_errors__ON__silver_compiler_extension_patternmatching_Pattern] = new CAerrors(Init.silver_langutil_errors__ON__silver_compiler_extension_patternmatching_Pattern);
      }
      
      ((CollectionAttribute)PprodAppPattern_named.synthesizedAttributes[Init.silver_langutil_errors__ON__silver_compiler_extension_patternmatching_Pattern]).setBase(new Lazy() {
          // Base value of the errors collection is the PatternList's errors followed by the
          // NamedPatternList's errors, joined with the list append instance.
          public final Object eval(final DecoratedNode context) {
              
              final OriginContext originCtx = context.originCtx;
              return
                        ((NodeFactory)Util.uncheckedCast(new Isilver_core_Semigroup_a0_a1(new Isilver_core_Alt_List()).getMember_append())).invoke(new OriginContext(context.undecorate(), null), new Object [] { ((Object)(context.childDecoratedSynthesizedLazy(2,  (Init.silver_langutil_errors__ON__silver_compiler_extension_patternmatching_PatternList)))), ((Object)(context.childDecoratedSynthesizedLazy(4,  (Init.silver_langutil_errors__ON__silver_compiler_extension_patternmatching_NamedPatternList)))) }, null);
          }
      });
      // Local holding the production's arity: the QName's looked-up value supplies a type scheme,
      // which is decorated with this node as parent and no inherited attributes, and its arity
      // attribute is read.
      PprodAppPattern_named.localAttributes[Init.silver_compiler_extension_patternmatching_PatternTypes_sv_75_2_parms__ON__silver_compiler_extension_patternmatching_prodAppPattern_named] = new Lazy() {
          public final Object eval(final DecoratedNode context) {
              
              final OriginContext originCtx = context.originCtx;
              return
                        ((Decorable)((DecoratedNode)((DecoratedNode)context.childDecorated(0).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_lookupValue__ON__silver_compiler_definition_core_QName))).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_env_typeScheme__ON__silver_compiler_definition_core_QNameLookup)).decorate(context, (Lazy[])null).synthesized(silver.compiler.definition.type.Init.silver_compiler_definition_type_arity__ON__silver_compiler_definition_type_PolyType);
          }
      };
      
      // Same guarded creation, so the addPiece below never runs against a null slot whatever the
      // order of the earlier steps.
      if(PprodAppPattern_named.synthesizedAttributes[Init.silver_langutil_errors__ON__silver_compiler_extension_patternmatching_Pattern] == null) {
        PprodAppPattern_named.synthesizedAttributes[Init.silver_langutil_errors__ON__silver_compiler_extension_patternmatching_Pattern] = new CAerrors(Init.silver_langutil_errors__ON__silver_compiler_extension_patternmatching_Pattern);
      }
      
      
      // Reports a mismatch between the production's arity and the number of positional patterns
      ((CollectionAttribute)PprodAppPattern_named.synthesizedAttributes[Init.silver_langutil_errors__ON__silver_compiler_extension_patternmatching_Pattern]).addPiece(new Lazy() {
          // A piece is produced only when the name lookup found at least one declaration and the
          // length of the positional pattern list differs from the arity local; an unresolved name
          // adds no piece here. For arity 3 with two positional patterns, the message reads
          // "<name> has 3 parameters but 2 patterns were provided", placed at the QName child's
          // location. Named patterns are not counted in this comparison.
          public final Object eval(final DecoratedNode context) {
              
              final OriginContext originCtx = context.originCtx;
              return
                        ((!(Pnull.invoke(new OriginContext(context.undecorate(), null), new Thunk(new Thunk.Evaluable<Object>() { public final Object eval() { return ((DecoratedNode)context.childDecorated(0).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_lookupValue__ON__silver_compiler_definition_core_QName)).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_dcls__ON__silver_compiler_definition_core_QNameLookup); }})).booleanValue())) && (!((Boolean)new Isilver_core_Eq_Integer().getMember_eq().invoke(new OriginContext(context.undecorate(), null), new Object [] { new Thunk(new Thunk.Evaluable<Object>() { public final Object eval() { return ((NodeFactory)Util.uncheckedCast(new Isilver_core_Length_List_a0().getMember_length())).invoke(new OriginContext(context.undecorate(), null), new Object [] { ((Object)(context.childDecoratedSynthesizedLazy(2,  (Init.silver_compiler_extension_patternmatching_patternList__ON__silver_compiler_extension_patternmatching_PatternList)))) }, null); }}), ((Object)(context.localAsIsLazy(Init.silver_compiler_extension_patternmatching_PatternTypes_sv_75_2_parms__ON__silver_compiler_extension_patternmatching_prodAppPattern_named))) }, null)).booleanValue())) ?
              
     (Pcons.invoke(new OriginContext(context.undecorate(), null), new Thunk(new Thunk.Evaluable<Object>() { public final Object eval() { return new Perr(new OriginContext(context.undecorate(), null).makeNewConstructionOrigin(true),
         new Thunk(new Thunk.Evaluable<Object>() { public final Object eval() { return ((Alocation)Util.uncheckedCast(Pnew.invoke(new OriginContext(context.undecorate(), null), ((Object)(context.childDecoratedLazy(0)))))).getAnno_silver_core_location(); }}),
         new Thunk(new Thunk.Evaluable<Object>() { public final Object eval() { return new Isilver_core_Semigroup_String().getMember_append().invoke(new OriginContext(context.undecorate(), null), new Object [] {context.childDecoratedSynthesizedLazy(0,  (silver.compiler.definition.core.Init.silver_compiler_definition_core_name__ON__silver_compiler_definition_core_QName)),
           new Thunk(new Thunk.Evaluable<Object>() { public final Object eval() { return new Isilver_core_Semigroup_String().getMember_append().invoke(new OriginContext(context.undecorate(), null), new Object [] {new StringCatter(" has "),
             new Thunk(new Thunk.Evaluable<Object>() { public final Object eval() { return new Isilver_core_Semigroup_String().getMember_append().invoke(new OriginContext(context.undecorate(), null), new Object [] {
               new Thunk(new Thunk.Evaluable<Object>() { public final Object eval() { return new Isilver_core_ConvertiblePrim_Integer().getMember_toString().invoke(new OriginContext(context.undecorate(), null), new Object [] {context.localAsIsLazy(Init.silver_compiler_extension_patternmatching_PatternTypes_sv_75_2_parms__ON__silver_compiler_extension_patternmatching_prodAppPattern_named)}, null); }}),
               new Thunk(new Thunk.Evaluable<Object>() { public final Object eval() { return new Isilver_core_Semigroup_String().getMember_append().invoke(new OriginContext(context.undecorate(), null), new Object [] {new StringCatter(" parameters but "),
                 new Thunk(new Thunk.Evaluable<Object>() { public final Object eval() { return new Isilver_core_Semigroup_String().getMember_append().invoke(new OriginContext(context.undecorate(), null), new Object [] {
                   new Thunk(new Thunk.Evaluable<Object>() { public final Object eval() { return new Isilver_core_ConvertiblePrim_Integer().getMember_toString().invoke(new OriginContext(context.undecorate(), null), new Object [] {new Thunk(new Thunk.Evaluable<Object>() { public final Object eval() { return ((NodeFactory)Util.uncheckedCast(new Isilver_core_Length_List_a0().getMember_length())).invoke(new OriginContext(context.undecorate(), null), new Object [] { ((Object)(context.childDecoratedSynthesizedLazy(2,  (Init.silver_compiler_extension_patternmatching_patternList__ON__silver_compiler_extension_patternmatching_PatternList)))) }, null); }})}, null); }}),
                   new StringCatter(" patterns were provided")}, null); }})}, null); }})}, null); }})}, null); }})}, null); }})); }}), ConsCell.nil)) :
              
              (ConsCell.nil);
          }
      });
      
      // Variables bound by this pattern are those from the positional patterns followed by those
      // from the named patterns.
      PprodAppPattern_named.synthesizedAttributes[Init.silver_compiler_extension_patternmatching_patternVars__ON__silver_compiler_extension_patternmatching_Pattern] = new Lazy() {
          public final Object eval(final DecoratedNode context) {
              
              final OriginContext originCtx = context.originCtx;
              return
                        ((NodeFactory)Util.uncheckedCast(new Isilver_core_Semigroup_a0_a1(new Isilver_core_Alt_List()).getMember_append())).invoke(new OriginContext(context.undecorate(), null), new Object [] { ((Object)(context.childDecoratedSynthesizedLazy(2,  (Init.silver_compiler_extension_patternmatching_patternVars__ON__silver_compiler_extension_patternmatching_PatternList)))), ((Object)(context.childDecoratedSynthesizedLazy(4,  (Init.silver_compiler_extension_patternmatching_patternVars__ON__silver_compiler_extension_patternmatching_NamedPatternList)))) }, null);
          }
      };
      // The positional patterns see the variables bound around this pattern.
      PprodAppPattern_named.childInheritedAttributes[2][Init.silver_compiler_extension_patternmatching_patternVarEnv__ON__silver_compiler_extension_patternmatching_PatternList] = new Lazy() {
          // Passes the enclosing pattern's variable environment through to the positional list
          // unchanged.
          public final Object eval(final DecoratedNode context) {
              return context.inherited(Init.silver_compiler_extension_patternmatching_patternVarEnv__ON__silver_compiler_extension_patternmatching_Pattern);
          }
      };
      // Named patterns see the environment the positional list received, with the positional
      // list's own bound variables appended after it, so variables bound by earlier positional
      // patterns are visible to the named ones.
      PprodAppPattern_named.childInheritedAttributes[4][Init.silver_compiler_extension_patternmatching_patternVarEnv__ON__silver_compiler_extension_patternmatching_NamedPatternList] = new Lazy() {
          public final Object eval(final DecoratedNode context) {
              
              final OriginContext originCtx = context.originCtx;
              return
                        ((NodeFactory)Util.uncheckedCast(new Isilver_core_Semigroup_a0_a1(new Isilver_core_Alt_List()).getMember_append())).invoke(new OriginContext(context.undecorate(), null), new Object [] { ((Object)(new Thunk(new Thunk.Evaluable<Object>() { public final Object eval() { return context.childDecorated(2).inherited(Init.silver_compiler_extension_patternmatching_patternVarEnv__ON__silver_compiler_extension_patternmatching_PatternList); }}))), ((Object)(context.childDecoratedSynthesizedLazy(2,  (Init.silver_compiler_extension_patternmatching_patternVars__ON__silver_compiler_extension_patternmatching_PatternList)))) }, null);
          }
      };
      // A production application is never treated as a bare variable pattern, so this is always
      // false and the variable name below is always nothing.
      PprodAppPattern_named.synthesizedAttributes[Init.silver_compiler_extension_patternmatching_patternIsVariable__ON__silver_compiler_extension_patternmatching_Pattern] = new Lazy() {
          public final Object eval(final DecoratedNode context) {
              
              final OriginContext originCtx = context.originCtx;
              return
                ((Object)(false));
          }
      };
      
      PprodAppPattern_named.synthesizedAttributes[Init.silver_compiler_extension_patternmatching_patternVariableName__ON__silver_compiler_extension_patternmatching_Pattern] = new Lazy() {
          public final Object eval(final DecoratedNode context) {
              
              final OriginContext originCtx = context.originCtx;
              return
                        ((Object)(new Pnothing()));
          }
      };
      
      // Positional sub-patterns are taken straight from the PatternList's patternList attribute.
      PprodAppPattern_named.synthesizedAttributes[Init.silver_compiler_extension_patternmatching_patternSubPatternList__ON__silver_compiler_extension_patternmatching_Pattern] = new Lazy() {
          public final Object eval(final DecoratedNode context) {
              
              final OriginContext originCtx = context.originCtx;
              return
                        ((Object)(context.childDecorated(2).synthesized(Init.silver_compiler_extension_patternmatching_patternList__ON__silver_compiler_extension_patternmatching_PatternList)));
          }
      };
      
      // Named sub-patterns are taken straight from the NamedPatternList's namedPatternList
      // attribute.
      PprodAppPattern_named.synthesizedAttributes[Init.silver_compiler_extension_patternmatching_patternNamedSubPatternList__ON__silver_compiler_extension_patternmatching_Pattern] = new Lazy() {
          public final Object eval(final DecoratedNode context) {
              
              final OriginContext originCtx = context.originCtx;
              return
                        ((Object)(context.childDecorated(4).synthesized(Init.silver_compiler_extension_patternmatching_namedPatternList__ON__silver_compiler_extension_patternmatching_NamedPatternList)));
          }
      };
      
      // Sort key is the full name of the declaration the QName resolves to, so two patterns naming
      // the same production get equal keys.
      PprodAppPattern_named.synthesizedAttributes[Init.silver_compiler_extension_patternmatching_patternSortKey__ON__silver_compiler_extension_patternmatching_Pattern] = new Lazy() {
          public final Object eval(final DecoratedNode context) {
              
              final OriginContext originCtx = context.originCtx;
              return
                        ((Object)(((DecoratedNode)context.childDecorated(0).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_lookupValue__ON__silver_compiler_definition_core_QName)).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_env_fullName__ON__silver_compiler_definition_core_QNameLookup)));
          }
      };
      
      // This production is not a primitive, Bool or list pattern, so each of these three flags is
      // the constant false.
      PprodAppPattern_named.synthesizedAttributes[Init.silver_compiler_extension_patternmatching_isPrimitivePattern__ON__silver_compiler_extension_patternmatching_Pattern] = new Lazy() {
          public final Object eval(final DecoratedNode context) {
              
              final OriginContext originCtx = context.originCtx;
              return
                ((Object)(false));
          }
      };
      
      PprodAppPattern_named.synthesizedAttributes[Init.silver_compiler_extension_patternmatching_isBoolPattern__ON__silver_compiler_extension_patternmatching_Pattern] = new Lazy() {
          public final Object eval(final DecoratedNode context) {
              
              final OriginContext originCtx = context.originCtx;
              return
                ((Object)(false));
          }
      };
      
      PprodAppPattern_named.synthesizedAttributes[Init.silver_compiler_extension_patternmatching_isListPattern__ON__silver_compiler_extension_patternmatching_Pattern] = new Lazy() {
          public final Object eval(final DecoratedNode context) {
              
              final OriginContext originCtx = context.originCtx;
              return
                ((Object)(false));
          }
      };
      
      // Derives the matched type's name in a chain: type scheme from the QName lookup, then its
      // typerep, then that type's output type, then its base type, then typeName. Each
      // intermediate value is decorated with this node as parent and no inherited attributes
      // before the next attribute is read.
      PprodAppPattern_named.synthesizedAttributes[Init.silver_compiler_extension_patternmatching_patternTypeName__ON__silver_compiler_extension_patternmatching_Pattern] = new Lazy() {
          public final Object eval(final DecoratedNode context) {
              
              final OriginContext originCtx = context.originCtx;
              return
                        ((Object)(((Decorable)((Decorable)((Decorable)((Decorable)((DecoratedNode)context.childDecorated(0).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_lookupValue__ON__silver_compiler_definition_core_QName)).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_env_typeScheme__ON__silver_compiler_definition_core_QNameLookup)).decorate(context, (Lazy[])null).synthesized(silver.compiler.definition.type.Init.silver_compiler_definition_type_typerep__ON__silver_compiler_definition_type_PolyType)).decorate(context, (Lazy[])null).synthesized(silver.compiler.definition.type.Init.silver_compiler_definition_type_outputType__ON__silver_compiler_definition_type_Type)).decorate(context, (Lazy[])null).synthesized(silver.compiler.definition.type.Init.silver_compiler_definition_type_baseType__ON__silver_compiler_definition_type_Type)).decorate(context, (Lazy[])null).synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_env_typeName__ON__silver_compiler_definition_type_Type)));
          }
      };
      
    }
    
    
    
    /**
     * Single shared reflection descriptor for this production, also used by getName and
     * getProdleton.
     */
    public static final RTTIManager.Prodleton<PprodAppPattern_named> prodleton = new Prodleton();
    public static final class Prodleton extends RTTIManager.Prodleton<PprodAppPattern_named> {
      public Prodleton() {}
      
      /**
       * Rebuilds a node from an AST. It first checks the requested result type against Pattern,
       * then requires exactly six children and exactly the single location annotation. Each child
       * is then reified against its declared type in order, and a failure is wrapped with the
       * child's name, the total count of 6 and its position.
       */
      public final PprodAppPattern_named reify(final NAST origAST, final common.ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
        assert(annotationNames.length == annotationASTs.length);
        
        // Location is the only annotation, so its AST sits at index 0.
        int locationIndex = 0;
        
        {
          final TypeRep givenType = new BaseTypeRep("silver:compiler:extension:patternmatching:Pattern");
          // Unification can refine resultType, for example a type variable becomes Pattern; a type
          // that cannot be unified raises a SilverError naming both types.
          if (!TypeRep.unify(resultType, givenType)) {
            throw new common.exceptions.SilverError("reify is constructing " + resultType.toString() +
              ", but found " + givenType.toString() + " production silver:compiler:extension:patternmatching:prodAppPattern_named AST.");
          }
        }
        
        if (childASTs.length != 6) {
          throw new common.exceptions.SilverError("Production silver:compiler:extension:patternmatching:prodAppPattern_named expected 6 child(ren), but got " + childASTs.length + ".");
        }
        final String[] expectedAnnotationNames = new String[] {
          "silver:core:location",
        };
        // Arrays.equals compares length and order, so an empty array, a differently named
        // annotation or an extra annotation all fail with an error listing the expected and
        // received names.
        if (!Arrays.equals(annotationNames, expectedAnnotationNames)) {
          throw new common.exceptions.SilverError("Production silver:compiler:extension:patternmatching:prodAppPattern_named expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
        }
        // Declared outside the try blocks so each reified value is still in scope for the
        // constructor call at the end.
        Object c_prod = null;
        Object c_lparen = null;
        Object c_ps = null;
        Object c_comma = null;
        Object c_nps = null;
        Object c_rparen = null;
        Object location = null;
        
        try {
          c_prod = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:QName"), childASTs[0]);
            
        } catch(SilverException e) {
          throw new common.exceptions.ChildReifyTraceException("silver:compiler:extension:patternmatching:prodAppPattern_named", "prod", 6, 0, e);
        }
        try {
          c_lparen = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:LParen_t"), childASTs[1]);
            
        } catch(SilverException e) {
          throw new common.exceptions.ChildReifyTraceException("silver:compiler:extension:patternmatching:prodAppPattern_named", "_G_4", 6, 1, e);
        }
        try {
          c_ps = Reflection.reify(rules, new BaseTypeRep("silver:compiler:extension:patternmatching:PatternList"), childASTs[2]);
            
        } catch(SilverException e) {
          throw new common.exceptions.ChildReifyTraceException("silver:compiler:extension:patternmatching:prodAppPattern_named", "ps", 6, 2, e);
        }
        try {
          c_comma = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:Comma_t"), childASTs[3]);
            
        } catch(SilverException e) {
          throw new common.exceptions.ChildReifyTraceException("silver:compiler:extension:patternmatching:prodAppPattern_named", "_G_2", 6, 3, e);
        }
        try {
          c_nps = Reflection.reify(rules, new BaseTypeRep("silver:compiler:extension:patternmatching:NamedPatternList"), childASTs[4]);
            
        } catch(SilverException e) {
          throw new common.exceptions.ChildReifyTraceException("silver:compiler:extension:patternmatching:prodAppPattern_named", "nps", 6, 4, e);
        }
        try {
          c_rparen = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:RParen_t"), childASTs[5]);
            
        } catch(SilverException e) {
          throw new common.exceptions.ChildReifyTraceException("silver:compiler:extension:patternmatching:prodAppPattern_named", "_G_0", 6, 5, e);
        }
        
        try {
          // Reifies the location annotation as a Location, using the index fixed above.
          location = Reflection.reify(rules, new BaseTypeRep("silver:core:Location"), annotationASTs[locationIndex]);
        } catch(SilverException e) {
          throw new common.exceptions.AnnotationReifyTraceException("silver:compiler:extension:patternmatching:prodAppPattern_named", "silver:core:location", e);
        }
        
        return new PprodAppPattern_named(c_prod, c_lparen, c_ps, c_comma, c_nps, c_rparen, location);
      }
      
      /**
       * Reads six children from ch and one annotation from an without checking lengths, so shorter
       * arrays throw ArrayIndexOutOfBoundsException and extra entries are ignored.
       */
      public final PprodAppPattern_named constructDirect(final Object[] ch, final Object[] an) {
        int index = 0;
        
        final Object c_prod = ch[index];
        index++;
        final Object c_lparen = ch[index];
        index++;
        final Object c_ps = ch[index];
        index++;
        final Object c_comma = ch[index];
        index++;
        final Object c_nps = ch[index];
        index++;
        final Object c_rparen = ch[index];
        index++;
        
        // Reset because annotations are numbered from zero in their own array.
        index = 0;
        
        final Object location = an[index];
        index++;
        
        return new PprodAppPattern_named(c_prod, c_lparen, c_ps, c_comma, c_nps, c_rparen, location);
      }
      
      public final String getName() {
        return "silver:compiler:extension:patternmatching:prodAppPattern_named";
      }
      
      public final RTTIManager.Nonterminalton<NPattern> getNonterminalton() {
        return NPattern.nonterminalton;
      }
      
      /**
       * Human-readable signature of the production, listing the named children and the literal
       * punctuation between them.
       */
      public final String getTypeUnparse() {
        return "top::Pattern ::= prod::QName '(' ps::PatternList ',' nps::NamedPatternList ')' ";
      }
      
      public final int getChildCount() {
        return 6;
      }
      
      /**
       * One annotation, matching the single location entry required by reify and read by
       * constructDirect.
       */
      public final int getAnnoCount() {
        return 1;
      }
      
      /**
       * occurs_inh is not declared in this class, so this name reaches a static field through the
       * class hierarchy.
       */
      public final String[] getOccursInh() {
        return PprodAppPattern_named.occurs_inh;
      }
      
      public final String[] getChildTypes() {
        return PprodAppPattern_named.childTypes;
      }
      
      public final Lazy[][] getChildInheritedAttributes() {
        return PprodAppPattern_named.childInheritedAttributes;
      }
    }
    
    public final RTTIManager.Prodleton<PprodAppPattern_named> getProdleton() {
      return prodleton;
    }
    
    public static final NodeFactory<NPattern> factory = new Factory();
    public static final class Factory extends NodeFactory<NPattern> {
      public Factory() {}
      
      
      /**
       * Uses children 0 to 5 in order and annotations[0] as the location; the origin context
       * argument is not passed to the node.
       */
      public final NPattern invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
        return new PprodAppPattern_named(children[0], children[1], children[2], children[3], children[4], children[5], annotations[0]);
      }
      
      
      /**
       * Curried function type: a six-parameter function with one named annotation "location",
       * applied in turn to the six child types, the Location type, and the Pattern result type.
       */
      public final AppTypeRep getType() {
        return new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(6, new String[] {
      "location",
    }), new BaseTypeRep("silver:compiler:definition:core:QName")), new BaseTypeRep("silver:compiler:definition:core:LParen_t")), new BaseTypeRep("silver:compiler:extension:patternmatching:PatternList")), new BaseTypeRep("silver:compiler:definition:core:Comma_t")), new BaseTypeRep("silver:compiler:extension:patternmatching:NamedPatternList")), new BaseTypeRep("silver:compiler:definition:core:RParen_t")), new BaseTypeRep("silver:core:Location")), new BaseTypeRep("silver:compiler:extension:patternmatching:Pattern"));
      }
      
      /**
       * Returns the production's full name, the same string the prodleton reports.
       */
      public final String toString() {
        return "silver:compiler:extension:patternmatching:prodAppPattern_named";
      }
    }
  }
