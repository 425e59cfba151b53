/*
 * Defines the abstract-syntax production for a foreign type declaration, an AGDcl node with seven
 * children: the type token, a Name, a BracketedOptTypeExprs, the foreign keyword token, the equals
 * token, a string literal and the semicolon, plus a location annotation. Children are stored
 * unforced and are forced and cached by the typed getters. Attribute equations live in static Lazy
 * tables that initProductionAttributeDefinitions fills once; a DecoratedNode looks them up through
 * getSynthesized, getLocal and getChildInheritedAttributes. The equations compute the unparse
 * text, a qualified name, an environment definition and error messages. Prodleton rebuilds nodes
 * from reflected ASTs or argument arrays, and Factory builds them from child and annotation
 * arrays.
 */
package silver.compiler.modification.ffi;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.CollectionAttribute;
import common.ConsCell;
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
import common.exceptions.AnnotationReifyTraceException;
import common.exceptions.ChildReifyTraceException;
import common.exceptions.SilverError;
import common.exceptions.SilverException;
import common.exceptions.SilverInternalError;
import common.exceptions.TraceException;

import java.util.Arrays;

import silver.compiler.definition.core.NAGDcl;
import silver.compiler.definition.core.NName;
import silver.compiler.definition.core.TEqual_t;
import silver.compiler.definition.core.TSemi_t;
import silver.compiler.definition.core.TString_t;
import silver.compiler.definition.core.TType_t;
import silver.compiler.definition.env.CAdefs;
import silver.compiler.definition.env.PgetTypeDclAll;
import silver.compiler.definition.env.PtypeAliasDef;
import silver.compiler.definition.flow.env.CAflowDefs;
import silver.compiler.definition.type.syntax.NBracketedOptTypeExprs;
import silver.core.Alocation;
import silver.core.Isilver_core_Length_List_a0;
import silver.core.Isilver_core_Length_String;
import silver.core.Isilver_core_Monoid_a0_a1;
import silver.core.Isilver_core_Ord_Integer;
import silver.core.Isilver_core_Plus_List;
import silver.core.Isilver_core_Semigroup_String;
import silver.core.NAST;
import silver.core.NOriginInfo;
import silver.core.Pcons;
import silver.core.PisLower;
import silver.core.Pnew;
import silver.core.Psubstring;
import silver.langutil.CAerrors;
import silver.langutil.Perr;

public final class PffiTypeDclUgly extends NAGDcl {
  /**
   * Child index constants. Each value matches the case used for that child in getChild,
   * getChildLazy, reify and constructDirect, so all of these must be renumbered together.
   */
  public static final int i__G_6 = 0;
  public static final int i_id = 1;
  public static final int i_tl = 2;
  public static final int i__G_3 = 3;
  public static final int i__G_2 = 4;
  public static final int i_trans = 5;
  public static final int i__G_0 = 6;
  /**
   * Expected nonterminal type per child index. Only index 1 (Name) and index 2
   * (BracketedOptTypeExprs) are named; the token children at 0 and 3–6 are null.
   */
  public static final String[] childTypes = {null,"silver:compiler:definition:core:Name",
"silver:compiler:definition:type:syntax:BracketedOptTypeExprs", null, null, null, null};

  /**
   * The local attribute count comes from the grammar's Init class and sizes every per-local table
   * below, so all local keys must fall in [0, num_local_attrs).
   */
  public static final int num_local_attrs = Init.count_local__ON__silver_compiler_modification_ffi_ffiTypeDclUgly;
  public static final String[] occurs_local = new String[num_local_attrs];

  @SuppressWarnings("unchecked")
  public static final Lazy[] forwardInheritedAttributes = new Lazy[num_inh_attrs];

  @SuppressWarnings("unchecked")
  public static final Lazy[] synthesizedAttributes = new Lazy[num_syn_attrs];

  @SuppressWarnings("unchecked")
  public static final Lazy[][] childInheritedAttributes = new Lazy[7][];

  @SuppressWarnings("unchecked")
  public static final Lazy[] localAttributes = new Lazy[num_local_attrs];

  @SuppressWarnings("unchecked")
  public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];

  /**
   * Set to -1 for each of the seven children.
   */
  public static final int[] childInhContextTypeVars = {-1, -1, -1, -1, -1, -1, -1};

  public static final int[] localInhContextTypeVars = new int[num_local_attrs];

  static {
    // These rows must exist before initProductionAttributeDefinitions runs, because it stores
    // equations into row 2. Row 1 is allocated but receives no entries from this class.
    childInheritedAttributes[1] = new Lazy[NName.num_inh_attrs];
    childInheritedAttributes[2] = new Lazy[NBracketedOptTypeExprs.num_inh_attrs];
  }

  /**
   * Each child field first holds whatever the constructor was given, which may be a thunk. Its
   * getter overwrites it with the forced value.
   */
  private Object child_kwdType;
  private Object child_id;
  private Object child_tl;
  private Object child_kwdForeign;
  private Object child_eq;
  private Object child_trans;
  private Object child_semi;

  /**
   * Stores the seven children as given, without forcing any of them, and passes the location
   * annotation to the NAGDcl constructor.
   */
  public PffiTypeDclUgly(final NOriginInfo origin, final Object c_kwdType, final Object c_id, final Object c_tl, final Object c_kwdForeign, final Object c_eq, final Object c_trans, final Object c_semi, final Object a_silver_core_location) {
    super(a_silver_core_location);
    this.child_kwdType = c_kwdType;
    this.child_id = c_id;
    this.child_tl = c_tl;
    this.child_kwdForeign = c_kwdForeign;
    this.child_eq = c_eq;
    this.child_trans = c_trans;
    this.child_semi = c_semi;
  }

  /**
   * Convenience constructor that passes a null origin to the full constructor.
   */
  public PffiTypeDclUgly(final Object c_kwdType, final Object c_id, final Object c_tl, final Object c_kwdForeign, final Object c_eq, final Object c_trans, final Object c_semi, final Object a_silver_core_location) {
    this(null, c_kwdType, c_id, c_tl, c_kwdForeign, c_eq, c_trans, c_semi, a_silver_core_location);
  }

  public final TType_t getChild__G_6() {
    // Util.demand forces a thunk. Writing the result back means a second call returns the cached
    // value instead of evaluating again.
    final TType_t result = (TType_t)Util.demand(child_kwdType);
    child_kwdType = result;
    return result;
  }

  public final NName getChild_id() {
    final NName result = (NName)Util.demand(child_id);
    child_id = result;
    return result;
  }

  public final NBracketedOptTypeExprs getChild_tl() {
    final NBracketedOptTypeExprs result = (NBracketedOptTypeExprs)Util.demand(child_tl);
    child_tl = result;
    return result;
  }

  public final TFFI_kwd getChild__G_3() {
    final TFFI_kwd result = (TFFI_kwd)Util.demand(child_kwdForeign);
    child_kwdForeign = result;
    return result;
  }

  public final TEqual_t getChild__G_2() {
    final TEqual_t result = (TEqual_t)Util.demand(child_eq);
    child_eq = result;
    return result;
  }

  public final TString_t getChild_trans() {
    final TString_t result = (TString_t)Util.demand(child_trans);
    child_trans = result;
    return result;
  }

  public final TSemi_t getChild__G_0() {
    final TSemi_t result = (TSemi_t)Util.demand(child_semi);
    child_semi = result;
    return result;
  }

  /**
   * Forces the requested child through its typed getter, so a wrong child type shows up here as a
   * ClassCastException. An index outside 0–6 yields null.
   */
  public Object getChild(final int index) {
    switch (index) {
      case 0: return this.getChild__G_6();
      case 1: return this.getChild_id();
      case 2: return this.getChild_tl();
      case 3: return this.getChild__G_3();
      case 4: return this.getChild__G_2();
      case 5: return this.getChild_trans();
      case 6: return this.getChild__G_0();
      default: return null;
    }
  }

  /**
   * Returns the stored child without forcing it. Before the first getter call this may be the
   * unevaluated thunk given to the constructor.
   */
  public Object getChildLazy(final int index) {
    switch (index) {
      case 0: return child_kwdType;
      case 1: return child_id;
      case 2: return child_tl;
      case 3: return child_kwdForeign;
      case 4: return child_eq;
      case 5: return child_trans;
      case 6: return child_semi;
      default: return null;
    }
  }

  public final int getNumberOfChildren() {
    return 7;
  }

  /**
   * Looks up the equation by synthesized attribute index. The entry is null for any attribute this
   * class never assigns.
   */
  public Lazy getSynthesized(final int index) {
    return synthesizedAttributes[index];
  }

  public Lazy[] getLocalInheritedAttributes(final int key) {
    return localInheritedAttributes[key];
  }

  public Lazy[] getChildInheritedAttributes(final int key) {
    return childInheritedAttributes[key];
  }

  @Override
  public boolean hasForward() {
    // This production defines all its attributes directly, so evalForward must never be reached.
    return false;
  }

  @Override
  public Node evalForward(final DecoratedNode context) {
    // Reached only if a caller ignores hasForward(); it fails immediately instead of returning a
    // node.
    throw new SilverInternalError("Production silver:compiler:modification:ffi:ffiTypeDclUgly erroneously claimed to forward");
  }

  public Lazy getForwardInheritedAttributes(final int index) {
    return forwardInheritedAttributes[index];
  }

  public Lazy getLocal(final int key) {
    return localAttributes[key];
  }

  public final int getNumberOfLocalAttrs() {
    return PffiTypeDclUgly.num_local_attrs;
  }

  public final String getNameOfLocalAttr(final int index) {
    return occurs_local[index];
  }

  public String getName() {
    return "silver:compiler:modification:ffi:ffiTypeDclUgly";
  }

  /**
   * Forces every child and unifies its runtime type with the expected base type, in child order 0
   * to 6. The first mismatch or exception is wrapped with that child's name. When all seven pass,
   * the production's type is AGDcl.
   */
  public final TypeRep getType() {
    try {
      if(!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:Type_t"), Reflection.getType(this.getChild__G_6())))
        throw new SilverInternalError("Unification failed.");
    } catch (final SilverException e) {
        throw new TraceException("While constructing type of child '_G_6' of production 'silver:compiler:modification:ffi:ffiTypeDclUgly'", e);
    }

    try {
      if(!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:Name"), Reflection.getType(this.getChild_id())))
        throw new SilverInternalError("Unification failed.");
    } catch (final SilverException e) {
        throw new TraceException("While constructing type of child 'id' of production 'silver:compiler:modification:ffi:ffiTypeDclUgly'", e);
    }

    try {
      if(!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:type:syntax:BracketedOptTypeExprs"), Reflection.getType(this.getChild_tl())))
        throw new SilverInternalError("Unification failed.");
    } catch (final SilverException e) {
        throw new TraceException("While constructing type of child 'tl' of production 'silver:compiler:modification:ffi:ffiTypeDclUgly'", e);
    }

    try {
      if(!TypeRep.unify(new BaseTypeRep("silver:compiler:modification:ffi:FFI_kwd"), Reflection.getType(this.getChild__G_3())))
        throw new SilverInternalError("Unification failed.");
    } catch (final SilverException e) {
        throw new TraceException("While constructing type of child '_G_3' of production 'silver:compiler:modification:ffi:ffiTypeDclUgly'", e);
    }

    try {
      if(!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:Equal_t"), Reflection.getType(this.getChild__G_2())))
        throw new SilverInternalError("Unification failed.");
    } catch (final SilverException e) {
        throw new TraceException("While constructing type of child '_G_2' of production 'silver:compiler:modification:ffi:ffiTypeDclUgly'", e);
    }

    try {
      if(!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:String_t"), Reflection.getType(this.getChild_trans())))
        throw new SilverInternalError("Unification failed.");
    } catch (final SilverException e) {
        throw new TraceException("While constructing type of child 'trans' of production 'silver:compiler:modification:ffi:ffiTypeDclUgly'", e);
    }

    try {
      if(!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:Semi_t"), Reflection.getType(this.getChild__G_0())))
        throw new SilverInternalError("Unification failed.");
    } catch (final SilverException e) {
        throw new TraceException("While constructing type of child '_G_0' of production 'silver:compiler:modification:ffi:ffiTypeDclUgly'", e);
    }

    return new BaseTypeRep("silver:compiler:definition:core:AGDcl");
  }

  /**
   * Registers this production's equations in the static tables. It must run once before any node
   * of this class is decorated. For collection attributes (defs, errors, flowDefs), each block
   * creates the collection object only if the slot is still null, then sets its base value or adds
   * a piece. Several contributions to errors therefore end up in one shared CAerrors object, and
   * the order of the setBase and addPiece calls is preserved.
   */
  static void initProductionAttributeDefinitions() {
    synthesizedAttributes[silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_AGDcl] =  new Lazy() {
      @Override
      public final Object eval(final DecoratedNode context) {
        final OriginContext originCtx = context.originCtx;
        // Concatenates "foreign type ", the Name's unparse, the type list's unparse, " = ", the
        // raw string-literal lexeme with its quotes kept, and ";". For a Name "Foo", a type list
        // unparse of "<a>" and the lexeme "\"X\"", the result is foreign type Foo<a> = "X";.
        return new StringCatter(new StringCatter("foreign type "), new StringCatter((StringCatter)context.childDecorated(1).synthesized(silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_Name), new StringCatter((StringCatter)context.childDecorated(2).synthesized(silver.compiler.definition.type.syntax.Init.silver_langutil_unparse__ON__silver_compiler_definition_type_syntax_BracketedOptTypeExprs), new StringCatter(new StringCatter(" = "), new StringCatter(((TString_t)context.childAsIs(5)).lexeme, new StringCatter(";"))))));
      }
    };
    // Local fName is the grammarName inherited by the AGDcl, then ":", then the Name's name. For
    // grammar a:b and name Foo this gives "a:b:Foo". The defs and the duplicate-name error both
    // read this value.
    localAttributes[Init.silver_compiler_modification_ffi_fName__ON__silver_compiler_modification_ffi_ffiTypeDclUgly] =  new Lazy() {
      @Override
      public final Object eval(final DecoratedNode context) {
        final OriginContext originCtx = context.originCtx;
        return new Isilver_core_Semigroup_String().getMember_append().invoke(new OriginContext(context.undecorate(), null), new Object[] {context.contextInheritedLazy(silver.compiler.definition.core.Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_AGDcl),  new Thunk(new Thunk.Evaluable<Object>() {
          @Override
          public final Object eval() {
            return new Isilver_core_Semigroup_String().getMember_append().invoke(new OriginContext(context.undecorate(), null), new Object[] {new StringCatter(":"), context.childDecoratedSynthesizedLazy(1, silver.compiler.definition.core.Init.silver_compiler_definition_core_name__ON__silver_compiler_definition_core_Name)}, null);
          }
        })}, null);
      }
    };
    // Local transType drops the first and last characters of the string-literal lexeme, removing
    // its quotes. For the lexeme "java.io.File" (14 characters with quotes), the call is
    // substring(1, 13), giving java.io.File.
    localAttributes[Init.silver_compiler_modification_ffi_TypeDcl_sv_39_2_transType__ON__silver_compiler_modification_ffi_ffiTypeDclUgly] =  new Lazy() {
      @Override
      public final Object eval(final DecoratedNode context) {
        final OriginContext originCtx = context.originCtx;
        return Psubstring.invoke(new OriginContext(context.undecorate(), null), 1,  new Thunk(new Thunk.Evaluable<Object>() {
          @Override
          public final Object eval() {
            // End index is the lexeme length minus one, so the closing quote is excluded.
            return (Integer)new Isilver_core_Length_String().getMember_length().invoke(new OriginContext(context.undecorate(), null), new Object[] {((TString_t)context.childAsIs(5)).lexeme}, null) - 1;
          }
        }), ((TString_t)context.childAsIs(5)).lexeme);
      }
    };
    // The defs base is a one-element list holding a type alias definition. Its arguments are the
    // grammarName, the id's location, fName, an empty list, the type list's freeVariables and a
    // foreign type built from fName, transType and the type list's types.
    if (synthesizedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_env_defs__ON__silver_compiler_definition_core_AGDcl] == null) ((Object[])synthesizedAttributes)[silver.compiler.definition.core.Init.silver_compiler_definition_env_defs__ON__silver_compiler_definition_core_AGDcl] = new CAdefs(silver.compiler.definition.core.Init.silver_compiler_definition_env_defs__ON__silver_compiler_definition_core_AGDcl);
    ((CollectionAttribute)synthesizedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_env_defs__ON__silver_compiler_definition_core_AGDcl]).setBase(new Lazy() {
      @Override
      public final Object eval(final DecoratedNode context) {
        final OriginContext originCtx = context.originCtx;
        return Pcons.invoke(new OriginContext(context.undecorate(), null),  new Thunk(new Thunk.Evaluable<Object>() {
          @Override
          public final Object eval() {
            return PtypeAliasDef.invoke(new OriginContext(context.undecorate(), null), context.contextInheritedLazy(silver.compiler.definition.core.Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_AGDcl),  new Thunk(new Thunk.Evaluable<Object>() {
              @Override
              public final Object eval() {
                // The location is read by applying Pnew to the decorated id child and taking the
                // silver:core:location annotation of the result.
                return ((Alocation)Util.uncheckedCast(Pnew.invoke(new OriginContext(context.undecorate(), null), context.childDecoratedLazy(1)))).getAnno_silver_core_location();
              }
            }), context.localAsIsLazy(Init.silver_compiler_modification_ffi_fName__ON__silver_compiler_modification_ffi_ffiTypeDclUgly), ConsCell.nil, context.childDecoratedSynthesizedLazy(2, silver.compiler.definition.type.syntax.Init.silver_compiler_definition_type_freeVariables__ON__silver_compiler_definition_type_syntax_BracketedOptTypeExprs),  new Thunk(new Thunk.Evaluable<Object>() {
        @Override
        public final Object eval() {
          return new PforeignType(context.localAsIsLazy(Init.silver_compiler_modification_ffi_fName__ON__silver_compiler_modification_ffi_ffiTypeDclUgly), context.localAsIsLazy(Init.silver_compiler_modification_ffi_TypeDcl_sv_39_2_transType__ON__silver_compiler_modification_ffi_ffiTypeDclUgly), context.childDecoratedSynthesizedLazy(2, silver.compiler.definition.type.syntax.Init.silver_compiler_definition_type_syntax_types__ON__silver_compiler_definition_type_syntax_BracketedOptTypeExprs));
        }
      }));
    }
  }), ConsCell.nil);
}
    });
    // The base of the errors collection is the type list's own errors. The later addPiece blocks
    // on this same slot append further errors to it.
    if (synthesizedAttributes[silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_AGDcl] == null) ((Object[])synthesizedAttributes)[silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_AGDcl] = new CAerrors(silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_AGDcl);
    ((CollectionAttribute)synthesizedAttributes[silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_AGDcl]).setBase(new Lazy() {
      @Override
      public final Object eval(final DecoratedNode context) {
        final OriginContext originCtx = context.originCtx;
        return context.childDecorated(2).synthesized(silver.compiler.definition.type.syntax.Init.silver_langutil_errors__ON__silver_compiler_definition_type_syntax_BracketedOptTypeExprs);
      }
    });
    // flowDefs is set to an empty list, taken as mempty of the List monoid, so this declaration
    // adds no flow definitions.
    if (synthesizedAttributes[silver.compiler.definition.flow.env.Init.silver_compiler_definition_flow_env_flowDefs__ON__silver_compiler_definition_core_AGDcl] == null) ((Object[])synthesizedAttributes)[silver.compiler.definition.flow.env.Init.silver_compiler_definition_flow_env_flowDefs__ON__silver_compiler_definition_core_AGDcl] = new CAflowDefs(silver.compiler.definition.flow.env.Init.silver_compiler_definition_flow_env_flowDefs__ON__silver_compiler_definition_core_AGDcl);
    ((CollectionAttribute)synthesizedAttributes[silver.compiler.definition.flow.env.Init.silver_compiler_definition_flow_env_flowDefs__ON__silver_compiler_definition_core_AGDcl]).setBase(new Lazy() {
      @Override
      public final Object eval(final DecoratedNode context) {
        final OriginContext originCtx = context.originCtx;
        return Util.uncheckedCast(new Isilver_core_Monoid_a0_a1(new Isilver_core_Plus_List()).getMember_mempty());
      }
    });
    // Adds the type list's errorsTyVars to the errors collection. The null check means the
    // CAerrors created at the first errors block is reused here.
    if (synthesizedAttributes[silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_AGDcl] == null) ((Object[])synthesizedAttributes)[silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_AGDcl] = new CAerrors(silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_AGDcl);
    ((CollectionAttribute)synthesizedAttributes[silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_AGDcl]).addPiece(new Lazy() {
      @Override
      public final Object eval(final DecoratedNode context) {
        final OriginContext originCtx = context.originCtx;
        return context.childDecorated(2).synthesized(silver.compiler.definition.type.syntax.Init.silver_compiler_definition_type_syntax_errorsTyVars__ON__silver_compiler_definition_type_syntax_BracketedOptTypeExprs);
      }
    });
    // The type list's initialEnv is the env inherited by this AGDcl.
    childInheritedAttributes[2][silver.compiler.definition.type.syntax.Init.silver_compiler_definition_type_syntax_initialEnv__ON__silver_compiler_definition_type_syntax_BracketedOptTypeExprs] =  new Lazy() {
      @Override
      public final Object eval(final DecoratedNode context) {
        final OriginContext originCtx = context.originCtx;
        return context.inherited(silver.compiler.definition.core.Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_core_AGDcl);
      }
    };
    // The type list's env is its own synthesized envBindingTyVars. The child's inherited env is
    // therefore computed from an attribute of that same child.
    childInheritedAttributes[2][silver.compiler.definition.type.syntax.Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_type_syntax_BracketedOptTypeExprs] =  new Lazy() {
      @Override
      public final Object eval(final DecoratedNode context) {
        final OriginContext originCtx = context.originCtx;
        return context.childDecorated(2).synthesized(silver.compiler.definition.type.syntax.Init.silver_compiler_definition_type_syntax_envBindingTyVars__ON__silver_compiler_definition_type_syntax_BracketedOptTypeExprs);
      }
    };
    // Duplicate-name check: getTypeDclAll looks up fName in the inherited env. A single match is
    // accepted. Two or more matches produce one error at the id's location, for example "Type
    // 'a:b:Foo' is already bound." when fName is a:b:Foo. Otherwise this piece adds an empty list.
    if (synthesizedAttributes[silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_AGDcl] == null) ((Object[])synthesizedAttributes)[silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_AGDcl] = new CAerrors(silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_AGDcl);
    ((CollectionAttribute)synthesizedAttributes[silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_AGDcl]).addPiece(new Lazy() {
      @Override
      public final Object eval(final DecoratedNode context) {
        final OriginContext originCtx = context.originCtx;
        return (Boolean)new Isilver_core_Ord_Integer().getMember_gt().invoke(new OriginContext(context.undecorate(), null), new Object[] {new Thunk(new Thunk.Evaluable<Object>() {
          @Override
          public final Object eval() {
            return ((NodeFactory)Util.uncheckedCast(new Isilver_core_Length_List_a0().getMember_length())).invoke(new OriginContext(context.undecorate(), null), new Object[] {new Thunk(new Thunk.Evaluable<Object>() {
              @Override
              public final Object eval() {
                // The lookup is wrapped in a thunk, so the env is only searched when the errors
                // collection is demanded.
                return PgetTypeDclAll.invoke(new OriginContext(context.undecorate(), null), context.localAsIsLazy(Init.silver_compiler_modification_ffi_fName__ON__silver_compiler_modification_ffi_ffiTypeDclUgly), context.contextInheritedLazy(silver.compiler.definition.core.Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_core_AGDcl));
              }
            })}, null);
          }
        }), (Integer)1}, null)? Pcons.invoke(new OriginContext(context.undecorate(), null),  new Thunk(new Thunk.Evaluable<Object>() {
          @Override
          public final Object eval() {
            return new Perr(new OriginContext(context.undecorate(), null).makeNewConstructionOrigin(true),  new Thunk(new Thunk.Evaluable<Object>() {
                @Override
                public final Object eval() {
                  return ((Alocation)Util.uncheckedCast(Pnew.invoke(new OriginContext(context.undecorate(), null), context.childDecoratedLazy(1)))).getAnno_silver_core_location();
                }
              }),  new Thunk(new Thunk.Evaluable<Object>() {
                @Override
                public final Object eval() {
                  return new Isilver_core_Semigroup_String().getMember_append().invoke(new OriginContext(context.undecorate(), null), new Object[] {new StringCatter("Type '"),  new Thunk(new Thunk.Evaluable<Object>() {
                  @Override
                  public final Object eval() {
                    return new Isilver_core_Semigroup_String().getMember_append().invoke(new OriginContext(context.undecorate(), null), new Object[] {context.localAsIsLazy(Init.silver_compiler_modification_ffi_fName__ON__silver_compiler_modification_ffi_ffiTypeDclUgly), new StringCatter("' is already bound.")}, null);
                  }
                })}, null);
                }
              }));
          }
        }), ConsCell.nil): (ConsCell)ConsCell.nil;
      }
    });
    // Capitalization check: takes substring(0, 1) of the Name. If that first character is
    // lowercase, one error is reported at the id's location. For the name foo the message is
    // "Types must be capitalized. Invalid foreign type name foo"; for Foo this piece adds an empty
    // list.
    if (synthesizedAttributes[silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_AGDcl] == null) ((Object[])synthesizedAttributes)[silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_AGDcl] = new CAerrors(silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_AGDcl);
    ((CollectionAttribute)synthesizedAttributes[silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_AGDcl]).addPiece(new Lazy() {
      @Override
      public final Object eval(final DecoratedNode context) {
        final OriginContext originCtx = context.originCtx;
        return PisLower.invoke(new OriginContext(context.undecorate(), null),  new Thunk(new Thunk.Evaluable<Object>() {
          @Override
          public final Object eval() {
            return Psubstring.invoke(new OriginContext(context.undecorate(), null), 0, 1, context.childDecoratedSynthesizedLazy(1, silver.compiler.definition.core.Init.silver_compiler_definition_core_name__ON__silver_compiler_definition_core_Name));
          }
        }))? Pcons.invoke(new OriginContext(context.undecorate(), null),  new Thunk(new Thunk.Evaluable<Object>() {
          @Override
          public final Object eval() {
            return new Perr(new OriginContext(context.undecorate(), null).makeNewConstructionOrigin(true),  new Thunk(new Thunk.Evaluable<Object>() {
                @Override
                public final Object eval() {
                  return ((Alocation)Util.uncheckedCast(Pnew.invoke(new OriginContext(context.undecorate(), null), context.childDecoratedLazy(1)))).getAnno_silver_core_location();
                }
              }),  new Thunk(new Thunk.Evaluable<Object>() {
                @Override
                public final Object eval() {
                  return new Isilver_core_Semigroup_String().getMember_append().invoke(new OriginContext(context.undecorate(), null), new Object[] {new StringCatter("Types must be capitalized. Invalid foreign type name "), context.childDecoratedSynthesizedLazy(1, silver.compiler.definition.core.Init.silver_compiler_definition_core_name__ON__silver_compiler_definition_core_Name)}, null);
                }
              }));
          }
        }), ConsCell.nil): (ConsCell)ConsCell.nil;
      }
    });
  }

  /**
   * Reflection support for this production, used to rebuild nodes from ASTs or from positional
   * argument arrays and to describe the production's shape.
   */
  public static final class Prodleton extends RTTIManager.Prodleton<PffiTypeDclUgly> {
    public Prodleton() {
    }

    @Override
    public PffiTypeDclUgly reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
      // The name and AST arrays are read in parallel, so they must have the same length.
      assert(annotationNames.length == annotationASTs.length);

      // Position of the location annotation in annotationASTs. It is 0 because the name check
      // below allows exactly one annotation.
      int ia_silver_core_location = 0;
      // Unification check 
      final TypeRep givenType = new BaseTypeRep("silver:compiler:definition:core:AGDcl");
      if(!TypeRep.unify(resultType, givenType))
        throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:modification:ffi:ffiTypeDclUgly AST.");

      if(childASTs.length != 7)
        throw new SilverError("Production silver:compiler:modification:ffi:ffiTypeDclUgly expected 7 child(ren), but got " + childASTs.length + ".");

      final String[] expectedAnnotationNames = { "silver:core:location" };
      // Arrays.equals compares order and length, so an extra, missing or differently named
      // annotation is rejected before anything is reified.
      if(!Arrays.equals(annotationNames, expectedAnnotationNames))
        throw new SilverError("Production silver:compiler:modification:ffi:ffiTypeDclUgly expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");

      Object c_kwdType = null;
      try {
        c_kwdType = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:Type_t"), childASTs[0]);
      } catch (final SilverException e) {
        throw new ChildReifyTraceException("silver:compiler:modification:ffi:ffiTypeDclUgly", "_G_6", 7, 0, e);
      }

      Object c_id = null;
      try {
        c_id = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:Name"), childASTs[1]);
      } catch (final SilverException e) {
        throw new ChildReifyTraceException("silver:compiler:modification:ffi:ffiTypeDclUgly", "id", 7, 1, e);
      }

      Object c_tl = null;
      try {
        c_tl = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:type:syntax:BracketedOptTypeExprs"), childASTs[2]);
      } catch (final SilverException e) {
        throw new ChildReifyTraceException("silver:compiler:modification:ffi:ffiTypeDclUgly", "tl", 7, 2, e);
      }

      Object c_kwdForeign = null;
      try {
        c_kwdForeign = Reflection.reify(rules, new BaseTypeRep("silver:compiler:modification:ffi:FFI_kwd"), childASTs[3]);
      } catch (final SilverException e) {
        throw new ChildReifyTraceException("silver:compiler:modification:ffi:ffiTypeDclUgly", "_G_3", 7, 3, e);
      }

      Object c_eq = null;
      try {
        c_eq = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:Equal_t"), childASTs[4]);
      } catch (final SilverException e) {
        throw new ChildReifyTraceException("silver:compiler:modification:ffi:ffiTypeDclUgly", "_G_2", 7, 4, e);
      }

      Object c_trans = null;
      try {
        c_trans = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:String_t"), childASTs[5]);
      } catch (final SilverException e) {
        throw new ChildReifyTraceException("silver:compiler:modification:ffi:ffiTypeDclUgly", "trans", 7, 5, e);
      }

      Object c_semi = null;
      try {
        c_semi = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:Semi_t"), childASTs[6]);
      } catch (final SilverException e) {
        throw new ChildReifyTraceException("silver:compiler:modification:ffi:ffiTypeDclUgly", "_G_0", 7, 6, e);
      }

      Object a_silver_core_location = null;
      try {
        a_silver_core_location = Reflection.reify(rules, new BaseTypeRep("silver:core:Location"), annotationASTs[ia_silver_core_location]);
      } catch (final SilverException e) {
        throw new AnnotationReifyTraceException("silver:compiler:modification:ffi:ffiTypeDclUgly", "silver:core:location", e);
      }

      return new PffiTypeDclUgly(c_kwdType, c_id, c_tl, c_kwdForeign, c_eq, c_trans, c_semi, a_silver_core_location);
    }

    @Override
    public PffiTypeDclUgly constructDirect(final Object[] children, final Object[] annos) {
      // Reads children and annotations by position with no type or count checks. Arrays shorter
      // than 7 children or 1 annotation raise ArrayIndexOutOfBoundsException. The counter is reset
      // to 0 before the annotation array is read.
      int counter = 0;

      Object c_kwdType = children[counter];
      counter += 1;

      Object c_id = children[counter];
      counter += 1;

      Object c_tl = children[counter];
      counter += 1;

      Object c_kwdForeign = children[counter];
      counter += 1;

      Object c_eq = children[counter];
      counter += 1;

      Object c_trans = children[counter];
      counter += 1;

      Object c_semi = children[counter];
      counter += 1;

      counter = 0;

      Object a_silver_core_location = annos[counter];
      counter += 1;

      return new PffiTypeDclUgly(c_kwdType, c_id, c_tl, c_kwdForeign, c_eq, c_trans, c_semi, a_silver_core_location);
    }

    @Override
    public String getName() {
      return "silver:compiler:modification:ffi:ffiTypeDclUgly";
    }

    @Override
    public RTTIManager.Nonterminalton<NAGDcl> getNonterminalton() {
      return NAGDcl.nonterminalton;
    }

    @Override
    public String getTypeUnparse() {
      // Production signature as a readable string, listing the seven children in the same order as
      // the child index constants.
      return "top::AGDcl ::= 'type' id::Name tl::BracketedOptTypeExprs 'foreign' '=' trans::String_t ';' ";
    }

    @Override
    public int getChildCount() {
      // Must agree with getNumberOfChildren, with the length of childTypes and with the child
      // count checked in reify.
      return 7;
    }

    @Override
    public int getAnnoCount() {
      // One annotation, silver:core:location, as required by reify and read at annos[0] by
      // constructDirect.
      return 1;
    }

    public String[] getOccursInh() {
      return PffiTypeDclUgly.occurs_inh;
    }

    public String[] getChildTypes() {
      return childTypes;
    }

    @SuppressWarnings("unchecked")
    public Lazy[][] getChildInheritedAttributes() {
      // Returns the shared static table itself, whose rows 1 and 2 hold this production's child
      // equations.
      return childInheritedAttributes;
    }
  }

  public RTTIManager.Prodleton<PffiTypeDclUgly> getProdleton() {
    return prodleton;
  }

  /**
   * Shared Prodleton instance returned by getProdleton for every node of this class.
   */
  public static final RTTIManager.Prodleton<PffiTypeDclUgly> prodleton = new Prodleton();

  /**
   * Builds nodes from positional arrays: children[0] to children[6] in child-index order, and
   * annotations[0] as the location. The originCtx argument is not used when constructing the node.
   */
  public static final class Factory extends NodeFactory<NAGDcl> {
    public Factory() {}

    @Override
    public final NAGDcl invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
      return new PffiTypeDclUgly(children[0], children[1], children[2], children[3], children[4], children[5], children[6], annotations[0]);
    }

    @Override
    public final AppTypeRep getType() {
      // Nested application type: a FunctionTypeRep with 7 positional parameters and the named
      // parameter location, applied in turn to the seven child types, then Location, then the
      // result type AGDcl.
      return new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(7, new String[]{"location"}), new BaseTypeRep("silver:compiler:definition:core:Type_t")), new BaseTypeRep("silver:compiler:definition:core:Name")), new BaseTypeRep("silver:compiler:definition:type:syntax:BracketedOptTypeExprs")), new BaseTypeRep("silver:compiler:modification:ffi:FFI_kwd")), new BaseTypeRep("silver:compiler:definition:core:Equal_t")), new BaseTypeRep("silver:compiler:definition:core:String_t")), new BaseTypeRep("silver:compiler:definition:core:Semi_t")), new BaseTypeRep("silver:core:Location")), new BaseTypeRep("silver:compiler:definition:core:AGDcl"));
    }

    @Override
    public final String toString() {
      return "silver:compiler:modification:ffi:ffiTypeDclUgly";
    }
  }

  /**
   * Shared factory instance for creating this production from argument arrays.
   */
  public static final NodeFactory<NAGDcl> factory = new Factory();}
