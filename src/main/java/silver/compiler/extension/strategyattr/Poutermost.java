/*
 * Represents the abstract StrategyExpr production outermost, which has one StrategyExpr child s
 * and the annotations genName and location, and defines its meaning entirely by forwarding. When
 * evalForward is asked for the forward, it lazily builds a PrepeatS node that wraps a PonceTopDown
 * node over the undecorated child. Each of those nodes gets a name derived from the genName
 * annotation and a fixed location. Every attribute table is a static array shared by all instances
 * and sized from Init counts, and initProductionAttributeDefinitions adds no equations to them.
 * The nested Prodleton rebuilds instances from reflected ASTs or raw arrays, and Factory builds
 * them from child and annotation arrays in declaration order.
 */
package silver.compiler.extension.strategyattr;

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
import common.Thunk;
import common.TypeRep;
import common.Util;

import java.util.Arrays;

import silver.core.Isilver_core_Semigroup_String;
import silver.core.NAST;
import silver.core.NOriginInfo;
import silver.core.Ploc;
import silver.core.Pnew;

public final class Poutermost extends NStrategyExpr  {
	
  /**
   * Index of child s. It is used by getChild and getChildLazy, and it matches slot 0 of
   * childTypes, childInheritedAttributes and childInhContextTypeVars.
   */
  public static final int i_s = 0;

  public static final String[] childTypes = {
    
    "silver:compiler:extension:strategyattr:StrategyExpr"};

  public static final int num_local_attrs;
  static {
    // The local count comes from Init. Static initializers run in textual order, so this block
    // must stay above occurs_local, localAttributes and the other arrays that are sized by
    // num_local_attrs.
    num_local_attrs = Init.count_local__ON__silver_compiler_extension_strategyattr_outermost;
  }

  public static final String[] occurs_local =
    new String[Poutermost.num_local_attrs];

  /**
   * Indexed by the inherited-attribute numbers of StrategyExpr and shared by every instance.
   * getForwardInheritedAttributes returns a slot as it is, which is null if nothing was stored
   * there.
   */
  public static final Lazy[] forwardInheritedAttributes =
    new Lazy[NStrategyExpr.num_inh_attrs];
  /**
   * Indexed by the synthesized-attribute numbers of StrategyExpr.
   * initProductionAttributeDefinitions in this class stores no entries here.
   */
  public static final Lazy[] synthesizedAttributes =
    new Lazy[NStrategyExpr.num_syn_attrs];

  /**
   * One row per child. The static block below allocates row 0 for child s, sized by the
   * inherited-attribute count of StrategyExpr.
   */
  public static final Lazy[][] childInheritedAttributes =
    new Lazy[1][];
  // Initialize all the child-specific inh. attr. maps
  static {
      
    childInheritedAttributes[0] = new Lazy[NStrategyExpr.num_inh_attrs];
  }

  // Initialize all local lookup maps. ordered by positions in the above arrays.
  public static final Lazy[] localAttributes =
    new Lazy[Poutermost.num_local_attrs];

  public static final Lazy[][] localInheritedAttributes =
    new Lazy[Poutermost.num_local_attrs][];

  public static final int[] childInhContextTypeVars = {
    
    -1};

  public static final int[] localInhContextTypeVars =
    new int[Poutermost.num_local_attrs];

  
  // Children
  private Object child_s;

  // Constructor, initializing children and annotations
  public Poutermost(final NOriginInfo origin, Object c_s, Object a_silver_compiler_extension_strategyattr_genName, Object a_silver_core_location) {
    // genName and location are handed to the NStrategyExpr constructor. The child is stored
    // exactly as given, which may be an unevaluated thunk.
    super(a_silver_compiler_extension_strategyattr_genName, a_silver_core_location);
    
    
    
    child_s = c_s;
    
  }

  public Poutermost(Object c_s, Object a_silver_compiler_extension_strategyattr_genName, Object a_silver_core_location) {
    // Delegates to the main constructor with a null origin.
    this(null, c_s, a_silver_compiler_extension_strategyattr_genName, a_silver_core_location);
  }

  // Children access methods
  public final NStrategyExpr getChild_s() {
    // Util.demand forces the child if it is still a thunk, and writing the result back lets later
    // calls skip the forcing. A value that is not an NStrategyExpr fails the cast with a
    // ClassCastException.
    NStrategyExpr result = (NStrategyExpr) Util.demand(child_s);
    // Replace this so we don't do any Util.demand calls next time
    child_s = result;
    return result;
  }

  @Override
  public Object getChild(final int i) {
    switch (i) {
      case Poutermost.i_s: return this.getChild_s();
      // Any index other than 0 yields null instead of throwing.
      default: return null;
    }
  }

  @Override
  public Object getChildLazy(final int i) {
    switch (i) {
      // Returns the stored value unforced. This is a thunk until getChild_s has run once, and the
      // forced node afterwards.
      case Poutermost.i_s: return this.child_s;
      default: return null;
    }
  }

  @Override
  public final int getNumberOfChildren() {
    return 1;
  }

  @Override
  public Lazy getSynthesized(final int i) {
    return synthesizedAttributes[i];
  }

  @Override
  public Lazy[] getLocalInheritedAttributes(int attr) {
    return localInheritedAttributes[attr];
  }

  @Override
  public Lazy[] getChildInheritedAttributes(int index) {
    return childInheritedAttributes[index];
  }

  @Override
  public boolean hasForward() {
    // Pairs with evalForward below, which builds the node this production stands for.
    return true;
  }

  @SuppressWarnings("unchecked")
  @Override
  public Node evalForward(final DecoratedNode context) {
    // The forward is repeatS(onceTopDown(s, ...), ...). Every argument is wrapped in a Thunk, so
    // neither the inner node nor its name is computed until the forward node demands it.
    return new PrepeatS(new Thunk(new Thunk.Evaluable<Object>() {
      @Override
      public final Object eval()  {
        // Inner node. The child comes lazily from decorated child 0 and is undecorated, and its
        // name is genName followed by _repeat_arg. For example, genName "g" gives "g_repeat_arg".
        return new PonceTopDown(
          Thunk.transformUndecorate(context.childDecoratedLazy(0)),
          new Thunk(new Thunk.Evaluable<Object>() {
            @Override
            public final Object eval()  {
              return new Isilver_core_Semigroup_String().getMember_append().invoke(
                new OriginContext(context.undecorate(), null),
                new Object[] {new Thunk(new Thunk.Evaluable<Object>() {
                  @Override
                  public final Object eval()  {
                    // The result of Pnew.invoke on the context is cast to AgenName and its genName
                    // annotation is read. A failing cast surfaces only when this thunk is forced.
                    return ((AgenName)Util.<AgenName>uncheckedCast(Pnew.invoke(new OriginContext(context.undecorate(), null), context))).getAnno_silver_compiler_extension_strategyattr_genName();
                  }
                }), new common.StringCatter("_repeat_arg")}, null
              );
            }
          }),
          new Thunk(new Thunk.Evaluable<Object>() {
            @Override
            public final Object eval()  {
              // Fixed location for the inner node. It is built from constant arguments, not from
              // this node's location annotation.
              return new Ploc(new common.StringCatter("StrategyUtils.sv"), Integer.valueOf(189), Integer.valueOf(13), Integer.valueOf(189), Integer.valueOf(42), Integer.valueOf(5360), Integer.valueOf(5389));
            }
          })
        );
      }
    }), new Thunk(new Thunk.Evaluable<Object>() {
      @Override
      public final Object eval()  {
        // The outer name is genName appended to an empty string. So genName "g" stays "g", which
        // differs from the inner "g_repeat_arg".
        return new Isilver_core_Semigroup_String().getMember_append().invoke(
          new OriginContext(context.undecorate(), null),
          new Object[] {new Thunk(new Thunk.Evaluable<Object>() {
            @Override
            public final Object eval()  {
              return ((AgenName)Util.<AgenName>uncheckedCast(Pnew.invoke(new OriginContext(context.undecorate(), null), context))).getAnno_silver_compiler_extension_strategyattr_genName();
            }
          }), new common.StringCatter("")}, null
        );
      }
    }), new Thunk(new Thunk.Evaluable<Object>() {
      @Override
      public final Object eval()  {
        return new Ploc(new common.StringCatter("StrategyUtils.sv"), Integer.valueOf(189), Integer.valueOf(6), Integer.valueOf(189), Integer.valueOf(43), Integer.valueOf(5353), Integer.valueOf(5390));
      }
    }));
  }

  @Override
  public Lazy getForwardInheritedAttributes(int i) {
    return forwardInheritedAttributes[i];
  }

  @Override
  public Lazy getLocal(int key) {
    return localAttributes[key];
  }

  @Override
  public final int getNumberOfLocalAttrs() {
    return num_local_attrs;
  }

  @Override
  public final String getNameOfLocalAttr(int i) {
    return occurs_local[i];
  }

  // Node metadata
  @Override
  public String getName() {
    return "silver:compiler:extension:strategyattr:outermost";
  }

  @Override
  public final TypeRep getType() {
    // Trivial unification.
    try {
      // Checks the forced child against StrategyExpr. A false unification throws
      // SilverInternalError, and any SilverException caught from this block is rethrown as a
      // TraceException that names child s.
      if (!TypeRep.unify(new BaseTypeRep("silver:compiler:extension:strategyattr:StrategyExpr"), Reflection.getType(this.getChild_s())))
        throw new common.exceptions.SilverInternalError("Unification failed.");
    } catch (common.exceptions.SilverException sv) {
      throw new common.exceptions.TraceException("While constructing type of child 's' of production 'silver:compiler:extension:strategyattr:outermost'", sv);
    }

    // The production's own type is fixed; the check above only guards the child's consistency.
    return new BaseTypeRep("silver:compiler:extension:strategyattr:StrategyExpr");
  }

  /**
   * Adds nothing to synthesizedAttributes or to the local tables.
   */
  static void initProductionAttributeDefinitions() {
    // No synthesized attributes to define
    
  }

  // Production metadata
  public static final class Prodleton extends RTTIManager.Prodleton<Poutermost> {
    public Prodleton() {
      
    }

    @Override
    public Poutermost reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
      // This check runs only when Java assertions are enabled.
      assert annotationNames.length == annotationASTs.length;

      // indices into annotationASTs, etc
      int ia_silver_compiler_extension_strategyattr_genName = 0;
      int ia_silver_core_location = 1;

      final TypeRep givenType = new BaseTypeRep("silver:compiler:extension:strategyattr:StrategyExpr");
      // The requested result type must unify with StrategyExpr; otherwise a SilverError is thrown
      // that names both types.
      if (!TypeRep.unify(resultType, givenType))
        throw new common.exceptions.SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:extension:strategyattr:outermost AST.");

      // Exactly one child AST is accepted.
      if (childASTs.length != 1) { 
        throw new common.exceptions.SilverError("Production silver:compiler:extension:strategyattr:outermost expected 1 child(ren), but got " + childASTs.length + ".");
      }
      final String[] expectedAnnotationNames = {
           "silver:compiler:extension:strategyattr:genName","silver:core:location"
       };
      // Arrays.equals compares in order, so the annotations must be exactly genName then location.
      // That order is what makes the indices 0 and 1 above valid.
      if (!Arrays.equals(annotationNames, expectedAnnotationNames)) { 
        throw new common.exceptions.SilverError("Production silver:compiler:extension:strategyattr:outermost expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
      }

      Object c_s = null;
Object a_silver_compiler_extension_strategyattr_genName = null;
Object a_silver_core_location = null;

      try {
        // Each reify failure is rewrapped with the production name and the child or annotation
        // name, so the error points at the part that failed.
        c_s = Reflection.reify(rules, new BaseTypeRep("silver:compiler:extension:strategyattr:StrategyExpr"), childASTs[0]);
      } catch (common.exceptions.SilverException sv) {
        throw new common.exceptions.ChildReifyTraceException("silver:compiler:extension:strategyattr:outermost", "s", 1, 0, sv);
      }

      try {
        a_silver_compiler_extension_strategyattr_genName = Reflection.reify(rules, new BaseTypeRep("String"), annotationASTs[ia_silver_compiler_extension_strategyattr_genName]);
      } catch (common.exceptions.SilverException sv) {
        throw new common.exceptions.AnnotationReifyTraceException("silver:compiler:extension:strategyattr:outermost", "silver:compiler:extension:strategyattr:genName", sv);
      }
      try {
        a_silver_core_location = Reflection.reify(rules, new BaseTypeRep("silver:core:Location"), annotationASTs[ia_silver_core_location]);
      } catch (common.exceptions.SilverException sv) {
        throw new common.exceptions.AnnotationReifyTraceException("silver:compiler:extension:strategyattr:outermost", "silver:core:location", sv);
      }

      // Uses the constructor without an origin.
      return new Poutermost(c_s,a_silver_compiler_extension_strategyattr_genName,a_silver_core_location);
    }

    @Override
    public Poutermost constructDirect(final Object[] children, final Object[] annos) {
      int counter;

      
      // Node children
      counter = 0;
      // children holds s at index 0. The counter then restarts at 0 for annotations, which are
      // read as genName at 0 and location at 1, the order the constructor takes.
      final Object c_s = children[0 + counter];
      counter++;
      // List children (none right now)
      
      // Reference annotations
      counter = 0;
      final Object a_silver_compiler_extension_strategyattr_genName = annos[0 + counter];
      counter++;
      final Object a_silver_core_location = annos[0 + counter];
      counter++;

      return new Poutermost(c_s,a_silver_compiler_extension_strategyattr_genName,a_silver_core_location);
    }

    @Override
    public String getName() {
      return "silver:compiler:extension:strategyattr:outermost";
    }

    @Override
    public RTTIManager.Nonterminalton<NStrategyExpr> getNonterminalton() {
      return NStrategyExpr.nonterminalton;
    }

    @Override
    public String getTypeUnparse() {
      return "top::StrategyExpr ::= s::StrategyExpr ";
    }

    @Override
    public int getChildCount() {
      return 1;
    }

    @Override
    public int getAnnoCount() {
      return 2;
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

  /**
   * A single shared Prodleton, which getProdleton returns for every instance.
   */
  public static final RTTIManager.Prodleton<Poutermost> prodleton = new Prodleton();

  public RTTIManager.Prodleton<Poutermost> getProdleton() {
    return prodleton;
  }

  // Used for fast by-reference construction
  public static final NodeFactory<NStrategyExpr> factory = new Factory();
  public static final class Factory extends NodeFactory<NStrategyExpr> {
    public Factory() {}

    @Override
    public final NStrategyExpr invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
      // Takes s from children[0], genName from annotations[0] and location from annotations[1].
      return new Poutermost(children[0], annotations[0], annotations[1]);
    }

    @Override
    public final AppTypeRep getType() {
      // Curried type: a function of one child with the annotations genName and location, applied
      // to StrategyExpr, then String, then Location, and ending in StrategyExpr. This follows the
      // order in which invoke reads its arrays.
      return
          new AppTypeRep(
          new AppTypeRep(
          new AppTypeRep(
          new AppTypeRep(
(FunctionTypeRep)new FunctionTypeRep(1, new String[]{"genName", "location"}),      
        new BaseTypeRep("silver:compiler:extension:strategyattr:StrategyExpr")),
        new BaseTypeRep("String")),
        new BaseTypeRep("silver:core:Location")),
        new BaseTypeRep("silver:compiler:extension:strategyattr:StrategyExpr"));
    }

    @Override
    public final String toString() {
      return "silver:compiler:extension:strategyattr:outermost";
    }
  }
}
