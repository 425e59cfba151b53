/*
 * Defines the concrete-syntax production for a regular expression written between two slash
 * terminals, building a RegExpr that carries a location annotation. Each child is stored as a
 * possibly unevaluated value and forced and cached the first time a typed getter reads it. The
 * Prodleton rebuilds instances from a reified AST or from raw child and annotation arrays, and the
 * Factory builds them from arrays. Attribute evaluation forwards to a PregExpr made from the inner
 * Regex's ast attribute. The unparse attribute is installed into the shared static table by
 * initProductionAttributeDefinitions.
 */
package silver.compiler.definition.concrete_syntax;

import common.AppTypeRep;
import common.BaseTypeRep;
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

import silver.compiler.definition.core.TDivide_t;
import silver.core.Alocation;
import silver.core.Isilver_core_Semigroup_String;
import silver.core.NAST;
import silver.core.NOriginInfo;
import silver.core.Pnew;
import silver.regex.concrete_syntax.NRegex;

public final class PregExpr_c extends NRegExpr {
  public static final int i__G_2 = 0;
  public static final int i_r = 1;
  public static final int i__G_0 = 2;
  /**
   * One entry per child, in child order; only the middle child has a recorded nonterminal type
   * name, the two slash terminals have null.
   */
  public static final String[] childTypes = {null, "silver:regex:concrete_syntax:Regex", null};
  public static final int num_local_attrs = Init.count_local__ON__silver_compiler_definition_concrete_syntax_regExpr_c;
  public static final String[] occurs_local = new String[num_local_attrs];
  public static final Lazy[] forwardInheritedAttributes = new Lazy[num_inh_attrs];
  public static final Lazy[] synthesizedAttributes = new Lazy[num_syn_attrs];
  /**
   * Rows are indexed by child position; only row i_r is allocated below, so rows for the two slash
   * terminals stay null.
   */
  public static final Lazy[][] childInheritedAttributes = new Lazy[3][];
  public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
  public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
  public static final int[] childInhContextTypeVars = new int[] {-1, -1, -1};
  public static final int[] localInhContextTypeVars = new int[num_local_attrs];
  private Object child_slashOpen;
  private Object child_r;
  private Object child_slashClose;

  static {
    // Sized by the Regex nonterminal's inherited-attribute count, because inherited attributes
    // supplied to child r are looked up in that nonterminal's index space.
    childInheritedAttributes[i_r] = new Lazy[NRegex.num_inh_attrs];
  }

  /**
   * Shared singleton handed out by getProdleton, so every instance reports the same reflection
   * descriptor.
   */
  public static final RTTIManager.Prodleton<PregExpr_c> prodleton = new Prodleton();

  public static final class Prodleton extends RTTIManager.Prodleton<PregExpr_c> {
    /** Constructor for reify. */
    public Prodleton() {}

    @SuppressWarnings("unchecked")
	@Override
    public PregExpr_c reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
      assert(annotationNames.length == annotationASTs.length);
      
      // Location is the only expected annotation, so once the name check below passes its AST is
      // at index 0.
      int locationIndex = 0;
      
      // Check the LHS type
      final TypeRep givenType = new BaseTypeRep("silver:compiler:definition:concrete_syntax:RegExpr");
      // Unification can fail, for example when the caller expects another nonterminal, and then
      // reify stops before touching any child.
      if (!TypeRep.unify(resultType, givenType))
        throw new SilverError("reify is constructing " + resultType.toString () + ", but found " + givenType.toString() + " production silver:compiler:definition:concrete_syntax:regExpr_c AST.");
      
      // Check children length (equal to the number of non-forwarding, non-annotation children)
      if (childASTs.length != 3)
        throw new SilverError("Production silver:compiler:definition:concrete_syntax:regExpr_c expected 3 child(ren), but got " + childASTs.length + ".");
      
      // Check annotation names list
      final String[] expectedAnnotationNames = new String[] {"silver:core:location"};
      // Both name and order must match exactly: an empty list or an extra annotation throws here
      // instead of failing later on the index lookup.
      if (!Arrays.equals(annotationNames, expectedAnnotationNames))
        throw new SilverError("Production silver:compiler:definition:concrete_syntax:regExpr_c expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
      
      // Get children: Get child
      Object c_slashOpen = null;
      try {
        // Each child is reified against its declared type; a failure is rewrapped with the
        // production name, child name, child count 3 and child index, here 0.
        c_slashOpen = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:Divide_t"), childASTs[0]);
      } catch(SilverException s) {
        throw new ChildReifyTraceException("silver:compiler:definition:concrete_syntax:regExpr_c", "_G_2", 3, 0, s);
      }
      // Get children: Get child
      Object c_r = null;
      try {
        c_r = Reflection.reify(rules, new BaseTypeRep("silver:regex:concrete_syntax:Regex"), childASTs[1]);
      } catch(SilverException s) {
        throw new ChildReifyTraceException("silver:compiler:definition:concrete_syntax:regExpr_c", "r", 3, 1, s);
      }
      // Get children: Get child
      Object c_slashClose = null;
      try {
        c_slashClose = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:Divide_t"), childASTs[2]);
      } catch(SilverException s) {
        throw new ChildReifyTraceException("silver:compiler:definition:concrete_syntax:regExpr_c", "_G_0", 3, 2, s);
      }
      

      // Get annotations: Get annotation
      Object location = null;
      try {
        location = Reflection.reify(rules, new BaseTypeRep("silver:core:Location"), annotationASTs[locationIndex]);
      } catch(SilverException s) {
        throw new AnnotationReifyTraceException("silver:compiler:definition:concrete_syntax:regExpr_c", "silver:core:location", s);
      }
      
      // Built through the rewriting constructor, so the origin passed on is null.
      return new PregExpr_c(c_slashOpen, c_r, c_slashClose, location);
    }

    @Override
    public PregExpr_c constructDirect(Object[] children, Object[] annos) {
      // No length checks happen here: children needs at least 3 entries and annos at least 1, or
      // an ArrayIndexOutOfBoundsException is thrown.
      int counter = 0;
      Object c_slashOpen = children[counter];
      counter++;
      Object c_r = children[counter];
      counter++;
      Object c_slashClose = children[counter];
      counter++;
      // The counter restarts at 0 because annotations come from a separate array.
      counter = 0;
      Object location = annos[counter];
      counter++;
      return new PregExpr_c(c_slashOpen, c_r, c_slashClose, location);
    }

    @Override
    public String getName() {
      return "silver:compiler:definition:concrete_syntax:regExpr_c";
    }

    @Override
    public RTTIManager.Nonterminalton<NRegExpr> getNonterminalton() {
      return NRegExpr.nonterminalton;
    }
    
    // top::RegExpr ::= '/' r::Regex '/' 
    @Override
    public String getTypeUnparse() {
      return "top::RegExpr ::= '/' r::Regex '/' ";
    }
    
    @Override
    public int getChildCount() {
      return 3;
    }
    
    @Override
    public int getAnnoCount() {
      return 1;
    }
    
    @Override
    public String[] getOccursInh() {
      return occurs_inh;
    }
    
    @Override
    public String[] getChildTypes() {
      return childTypes;
    }
    
    @Override
    public Lazy[][] getChildInheritedAttributes() {
      return childInheritedAttributes;
    }
  }

  @Override
  public RTTIManager.Prodleton<PregExpr_c> getProdleton() { return prodleton; }

  /** Constructor for normal use. */
  public PregExpr_c(final NOriginInfo origin, final Object c_slashOpen, final Object c_r, final Object c_slashClose, final Object location) {
    // Only the location is handed to the superclass; the children are kept in this class's own
    // fields.
    super(location);
    this.child_slashOpen = c_slashOpen;
    this.child_r = c_r;
    this.child_slashClose = c_slashClose;
  }

  /** Constructor for rewriting only. */
  public PregExpr_c(final Object c_slashOpen, final Object c_r, final Object c_slashClose, final Object location) {
    this(null, c_slashOpen, c_r, c_slashClose, location);
  }

  @SuppressWarnings("unchecked")
  public final TDivide_t getChild__G_2() {
    // Util.demand forces a thunk if the field still holds one; writing the result back means later
    // calls skip evaluation. A value that is not a TDivide_t fails the cast with
    // ClassCastException.
    final TDivide_t result = (TDivide_t)Util.demand(this.child_slashOpen);
    this.child_slashOpen = result;
    return result;
  }


  @SuppressWarnings("unchecked")
  public final NRegex getChild_r() {
    // Same force-and-cache step as the other getters, typed as the Regex nonterminal.
    final NRegex result = (NRegex)Util.demand(this.child_r);
    this.child_r = result;
    return result;
  }


  @SuppressWarnings("unchecked")
  public final TDivide_t getChild__G_0() {
    final TDivide_t result = (TDivide_t)Util.demand(this.child_slashClose);
    this.child_slashClose = result;
    return result;
  }


  @Override
  public Object getChild(final int index) {
    // Forces the child; any index other than 0, 1 or 2 yields null rather than throwing.
    switch(index) {
      case 0: return getChild__G_2();
      case 1: return getChild_r();
      case 2: return getChild__G_0();
      default: return null;
    }
  }
  @Override
  public Object getChildLazy(final int index) {
    // Returns the stored field without forcing it, so the result may be an unevaluated thunk or a
    // value a getter has already cached.
    switch(index) {
      case 0: return this.child_slashOpen;
      case 1: return this.child_r;
      case 2: return this.child_slashClose;
      default: return null;
    }
  }

  public final int getNumberOfChildren() { return 3; }

  @Override
  public Lazy getSynthesized(final int index) { return synthesizedAttributes[index]; }

  @Override
  public Lazy[] getLocalInheritedAttributes(final int key) { return localInheritedAttributes[key]; }

  /**
   * Returns null for keys 0 and 2 because only the row for r was allocated.
   */
  @Override
  public Lazy[] getChildInheritedAttributes(final int key) { return childInheritedAttributes[key]; }

  @Override
  public boolean hasForward() {
    // True here, so evalForward is used for attributes this production does not define itself.
    return true;
  }

  @Override
  public Node evalForward(final DecoratedNode context) {
    // The forward's first argument is child 1's ast attribute, taken lazily through the decorated
    // context. The location is wrapped in a Thunk, so it is computed only when the forward node
    // reads it.
    return new PregExpr(context.childDecoratedSynthesizedLazy(1, silver.regex.concrete_syntax.Init.silver_langutil_ast__ON__silver_regex_concrete_syntax_Regex), new Thunk(new Thunk.Evaluable<Object>() {
      @Override
      public final Object eval() {
        // the forward reuses this node's location annotation
        return ((Alocation)Util.uncheckedCast(Pnew.invoke(new OriginContext(context.undecorate(), null), context))).getAnno_silver_core_location();
      }
    }));
  }

  @Override
  public Lazy getForwardInheritedAttributes(final int index) { return forwardInheritedAttributes[index]; }

  @Override
  public Lazy getLocal(final int key) { return localAttributes[key]; }

  @Override
  public final int getNumberOfLocalAttrs() { return num_local_attrs; }

  @Override
  public final String getNameOfLocalAttr(final int index) { return occurs_local[index]; }

  @Override
  public String getName() {
    return "silver:compiler:definition:concrete_syntax:regExpr_c";
  }

  @Override
  public final TypeRep getType() {
    try {
      // Forces every child in order and checks each against its declared type; the first mismatch
      // is wrapped in a TraceException naming that child.
      if(!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:Divide_t"), Reflection.getType(getChild__G_2()))) {
        throw new SilverInternalError("Unification failed.");
      }
    } catch (SilverException s) {
      throw new TraceException("While constructing type of child '_G_2' of production 'silver:compiler:definition:concrete_syntax:regExpr_c'", s);
    }
    
    try {
      if(!TypeRep.unify(new BaseTypeRep("silver:regex:concrete_syntax:Regex"), Reflection.getType(getChild_r()))) {
        throw new SilverInternalError("Unification failed.");
      }
    } catch (SilverException s) {
      throw new TraceException("While constructing type of child 'r' of production 'silver:compiler:definition:concrete_syntax:regExpr_c'", s);
    }
    
    try {
      if(!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:Divide_t"), Reflection.getType(getChild__G_0()))) {
        throw new SilverInternalError("Unification failed.");
      }
    } catch (SilverException s) {
      throw new TraceException("While constructing type of child '_G_0' of production 'silver:compiler:definition:concrete_syntax:regExpr_c'", s);
    }
    

    // Every child check must pass before this fixed result type is returned.
    return new BaseTypeRep("silver:compiler:definition:concrete_syntax:RegExpr");

  }
  public static final NodeFactory<NRegExpr> factory = new Factory();

  public static final class Factory extends NodeFactory<NRegExpr> {
    public Factory() { }

    @Override
    public final NRegExpr invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
      return new PregExpr_c(children[0], children[1], children[2], annotations[0]);
    }

    @Override
    public final AppTypeRep getType() {
      // Curried function type with 3 positional children and one named annotation, location,
      // applied in order to Divide_t, Regex, Divide_t and Location, giving RegExpr.
      return new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(3, new String[]{"location"}),new BaseTypeRep("silver:compiler:definition:core:Divide_t")),new BaseTypeRep("silver:regex:concrete_syntax:Regex")),new BaseTypeRep("silver:compiler:definition:core:Divide_t")),new BaseTypeRep("silver:core:Location")),new BaseTypeRep("silver:compiler:definition:concrete_syntax:RegExpr"));
    }

    @Override
    public final String toString() {
      return "silver:compiler:definition:concrete_syntax:regExpr_c";
    }
  }

  static void initProductionAttributeDefinitions() {
    // The entry stays null until this method runs, so getSynthesized returns null for unparse
    // before initialisation.
    synthesizedAttributes[Init.silver_langutil_unparse__ON__silver_compiler_definition_concrete_syntax_RegExpr] = new Lazy() {
      @Override
      public final Object eval(final DecoratedNode context) {

        final OriginContext originCtx = context.originCtx;
    return new Isilver_core_Semigroup_String().getMember_append().invoke(new OriginContext(context.undecorate(), null),new Object[]{(new StringCatter("/")),new Thunk<Object>(new Thunk.Evaluable<Object>() {
      @Override
      public final Object eval() {
        // The inner append, r's unparse followed by "/", sits inside a Thunk, so child r's unparse
        // is evaluated only when this value is demanded.
        return new Isilver_core_Semigroup_String().getMember_append().invoke(new OriginContext(context.undecorate(), null),new Object[]{context.childDecoratedSynthesizedLazy(1, silver.regex.concrete_syntax.Init.silver_langutil_unparse__ON__silver_regex_concrete_syntax_Regex),(new StringCatter("/"))}, null);
      }
    })}, null);
      }
    };

  }
}
