/*
 * Represents a constraint list that holds exactly one constraint child, h, plus a location
 * annotation. The attribute tables are static arrays shared by every instance.
 * initProductionAttributeDefinitions fills the synthesized slots, and each of them reads the
 * matching attribute from the decorated child, so the list's errors, unparse and contexts equal
 * those of its single constraint. The child is stored lazily and forced on first access through
 * getChild_h. Nodes come from the constructors, from Factory.invoke, or from Prodleton.reify,
 * which checks an AST's result type, child count and annotation names before building one.
 */
package silver.compiler.definition.type.syntax;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.ConsCell;
import common.DecoratedNode;
import common.FunctionTypeRep;
import common.Node;
import common.NodeFactory;
import common.RTTIManager;
import common.Reflection;
import common.TypeRep;
import common.exceptions.SilverError;
import common.exceptions.SilverException;
import common.exceptions.SilverInternalError;

import silver.core.NAST;
import silver.core.NOriginInfo;

public final class PoneConstraint extends NConstraintList {
  /**
   * The errors definition reads the child through this constant, while the unparse and contexts
   * definitions use the literal 0, so the two must stay equal.
   */
  public static final int i_h = 0;
public static final String childTypes[] = {"silver:compiler:definition:type:syntax:Constraint"};
public static final int num_local_attrs = Init.count_local__ON__silver_compiler_definition_type_syntax_oneConstraint;
public static final String[] occurs_local = new String[num_local_attrs];
/**
 * num_inh_attrs and num_syn_attrs are not declared in this class, so they come from a supertype;
 * indexes into these arrays are the slot numbers held in Init.
 */
public static final common.Lazy[] forwardInheritedAttributes = new common.Lazy[num_inh_attrs];
public static final common.Lazy[] synthesizedAttributes = new common.Lazy[num_syn_attrs];
public static final common.Lazy[][] childInheritedAttributes = new common.Lazy[1][];
public static final common.Lazy[] localAttributes = new common.Lazy[num_local_attrs];
public static final common.Lazy[][] localInheritedAttributes = new common.Lazy[num_local_attrs][];
public static final int[] childInhContextTypeVars = new int[] {-1};
public static final int[] localInhContextTypeVars = new int[num_local_attrs];

static {
  // Only row 0 exists, matching the single child, and it is sized for the Constraint nonterminal's
  // inherited attributes.
  childInheritedAttributes[0] = new common.Lazy[NConstraint.num_inh_attrs];
}

  /**
   * Holds either an unevaluated thunk or, once getChild_h has run, the forced NConstraint itself.
   */
  private Object h;

  public PoneConstraint(final NOriginInfo origin, final Object h, final Object location) {
    super(location);
    this.h = h;
  }

  public PoneConstraint(final Object h, final Object location) {
    this(null, h, location);
  }

  /**
   * Forces the child through common.Util.demand and writes the result back into h, so later calls
   * pass an already forced value and getChildLazy also returns the forced node.
   */
  public final NConstraint getChild_h() {
                                              NConstraint result = (NConstraint) common.Util.demand(h);
                        h = result;
                        return result;
  }

  /**
   * Index 0 forces the child; any other index yields null rather than throwing.
   */
  public Object getChild(final int index) {
    switch (index) {
    case 0:
      return this.getChild_h();
      default:
    return null;
    }
  }

  /**
   * Returns the stored value without forcing it, so a caller may receive a thunk if getChild_h has
   * not yet run.
   */
  public Object getChildLazy(final int index) {
    switch (index) {
    case 0:
      return h;
      default:
    return null;
    }
  }

  public final int getNumberOfChildren() {
    return 1;
  }

  public common.Lazy getSynthesized(final int index) {
    return synthesizedAttributes[index];
  }

  public common.Lazy[] getLocalInheritedAttributes(final int key) {
    return localInheritedAttributes[key];
  }

  public common.Lazy[] getChildInheritedAttributes(final int key) {
    return childInheritedAttributes[key];
  }

  /**
   * With no forward, attribute lookups depend only on this class's own tables, and evalForward
   * throws if it is ever reached.
   */
  @Override
  public boolean hasForward() {
    return false;
  }

  @Override
  public Node evalForward(final DecoratedNode context) {
    throw new common.exceptions.SilverInternalError("Production silver:compiler:definition:type:syntax:oneConstraint erroneously claimed to forward");
  }

  public common.Lazy getForwardInheritedAttributes(final int index) {
    return forwardInheritedAttributes[index];
  }

  public common.Lazy getLocal(final int key) {
    return localAttributes[key];
  }

  public final int getNumberOfLocalAttrs() {
    return num_local_attrs;
  }

  public final String getNameOfLocalAttr(final int index) {
    return occurs_local[index];
  }

  public String getName() {
    return "silver:compiler:definition:type:syntax:oneConstraint";
  }

  /**
   * Forces the child and unifies its runtime type with Constraint. A mismatch raises
   * SilverInternalError, which is wrapped with the child and production names; on success the
   * result is always ConstraintList.
   */
  @Override
  public final TypeRep getType() {
    try {
    if (!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:type:syntax:Constraint"), Reflection.getType(getChild_h()))) {
	throw new SilverInternalError("Unification failed.");
      }
    } catch (SilverException e) {
      throw new common.exceptions.TraceException("While constructing type of child \'h\' of production \'silver:compiler:definition:type:syntax:oneConstraint\'", e);
    }
    return new BaseTypeRep("silver:compiler:definition:type:syntax:ConstraintList");
  }

  /**
   * Until this runs, the synthesized slots read by getSynthesized stay null.
   */
  static void initProductionAttributeDefinitions() {
    // errors: those of h.
    if (synthesizedAttributes[silver.compiler.definition.type.syntax.Init.silver_langutil_errors__ON__silver_compiler_definition_type_syntax_ConstraintList] == null) { synthesizedAttributes[silver.compiler.definition.type.syntax.Init.silver_langutil_errors__ON__silver_compiler_definition_type_syntax_ConstraintList] = new silver.langutil.CAerrors(silver.compiler.definition.type.syntax.Init.silver_langutil_errors__ON__silver_compiler_definition_type_syntax_ConstraintList); }
    ((common.CollectionAttribute) synthesizedAttributes[silver.compiler.definition.type.syntax.Init.silver_langutil_errors__ON__silver_compiler_definition_type_syntax_ConstraintList]).setBase(new common.Lazy() {
      public final Object eval(final common.DecoratedNode context) {
        return context.childDecorated(i_h).synthesized(silver.compiler.definition.type.syntax.Init.silver_langutil_errors__ON__silver_compiler_definition_type_syntax_Constraint);
      }
    });
    // Unparse passes straight through from the child, so a one-element list prints exactly as its
    // constraint.
    synthesizedAttributes[Init.silver_langutil_unparse__ON__silver_compiler_definition_type_syntax_ConstraintList] = new common.Lazy() {
      public final Object eval(final common.DecoratedNode context) {
        common.OriginContext originCtx = context.originCtx;
        return context.childDecorated(0).synthesized(Init.silver_langutil_unparse__ON__silver_compiler_definition_type_syntax_Constraint);
      }
    };


    synthesizedAttributes[Init.silver_compiler_definition_type_contexts__ON__silver_compiler_definition_type_syntax_ConstraintList] = new common.Lazy() {
      public final Object eval(final common.DecoratedNode context) {
        common.OriginContext originCtx = context.originCtx;
        return context.childDecorated(0).synthesized(Init.silver_compiler_definition_type_contexts__ON__silver_compiler_definition_type_syntax_Constraint);
      }
    };


  }

  public static final RTTIManager.Prodleton<PoneConstraint> prodleton = new Prodleton();

  public static final class Prodleton extends RTTIManager.Prodleton<PoneConstraint> {
    public Prodleton() { }
    /**
     * Rejects a result type that does not unify with ConstraintList, any child count other than
     * one, and any annotation names other than exactly the location name. Only then does it reify
     * the child as Constraint and the annotation as Location.
     */
    public PoneConstraint reify(final NAST origAST, final ConsCell rules,
                                   final TypeRep resultType,
                                   final NAST[] childASTs,
                                   final String[] annotationNames,
                                   final NAST[] annotationASTs) {
      assert(annotationNames.length == annotationASTs.length);
    
      int locationIndex = 0;
    
      TypeRep givenType = new BaseTypeRep("silver:compiler:definition:type:syntax:ConstraintList");
    
      if (!TypeRep.unify(resultType, givenType)) {
        throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:definition:type:syntax:oneConstraint AST.");
      }
    
      if (childASTs.length != 1) {
        throw new SilverError("Production silver:compiler:definition:type:syntax:oneConstraint expected 1 child(ren), but got " + childASTs.length + ".");
      }

      final String[] expectedAnnotationNames = {"silver:core:location"};
      // Arrays.equals compares both length and order, so extra, missing or renamed annotations all
      // fail the check.
      if (!java.util.Arrays.equals(annotationNames, expectedAnnotationNames)) {
        throw new SilverError("Production silver:compiler:definition:type:syntax:oneConstraint expected " + common.Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + common.Util.namesToString(annotationNames, "none") + ".");
      }
      Object h = null;
        try {
      h = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:type:syntax:Constraint"), childASTs[0]);
        } catch (common.exceptions.SilverException e) {
          // The wrapper records the production, the child name h, the child count 1 and the index
          // 0.
          throw new common.exceptions.ChildReifyTraceException("silver:compiler:definition:type:syntax:oneConstraint", "h", 1, 0, e);
        }
      Object location = null;
        try {
      location = Reflection.reify(rules, new BaseTypeRep("silver:core:Location"), annotationASTs[0]);
        } catch (common.exceptions.SilverException e) {
          throw new common.exceptions.AnnotationReifyTraceException("silver:compiler:definition:type:syntax:oneConstraint", "silver:core:location", e);
        }
      // The node gets a null origin because it is built through the two-argument constructor.
      return new PoneConstraint(h, location);
    }
	
    /**
     * Children and annotations are indexed separately, which is why counter returns to zero before
     * annos is read. Array lengths are not checked, so an empty array throws
     * ArrayIndexOutOfBoundsException.
     */
    public PoneConstraint constructDirect(final Object[] children, final Object[] annos) {
      int counter = 0;
      Object h = children[counter];
      counter++;
      counter = 0;
      Object location = annos[counter];
      counter++;
      return new PoneConstraint(h, location);
    }

    public String getName() {
      return "silver:compiler:definition:type:syntax:oneConstraint";
    }      
 
    public RTTIManager.Nonterminalton<NConstraintList> getNonterminalton() {
      return NConstraintList.nonterminalton;
    }   
    
    public String getTypeUnparse() {
      return "top::ConstraintList ::= h::Constraint ";
    }  
 
    public int getChildCount() {
      return 1;
    }  
 
    public int getAnnoCount() {
      return 1;
    }  
 
    public String[] getOccursInh() {
      return occurs_inh;
    }

    public String[] getChildTypes() {
      return childTypes;
    }

    public common.Lazy[][] getChildInheritedAttributes() {
      return childInheritedAttributes;
    }

  }

  public RTTIManager.Prodleton<PoneConstraint> getProdleton() {
    return prodleton;
  }

  public static final class Factory extends common.NodeFactory<NConstraintList> {
    public Factory() { }
    /**
     * Takes children[0] as h and annotations[0] as location, and leaves the origin null.
     */
    public final NConstraintList invoke(final common.OriginContext originCtx, final Object[] children, final Object[] annotations) {
      return new PoneConstraint(children[0], annotations[0]);
    }

    /**
     * The arity-1 function type constructor, with location as its named parameter, is applied in
     * turn to the child type Constraint, the annotation type Location and the result type
     * ConstraintList.
     */
    public final AppTypeRep getType() {
return new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[] {"location"})
,new BaseTypeRep("silver:compiler:definition:type:syntax:Constraint"))
,new BaseTypeRep("silver:core:Location"))
,new BaseTypeRep("silver:compiler:definition:type:syntax:ConstraintList"));
    }
    public final String toString() {
      return "silver:compiler:definition:type:syntax:oneConstraint";
    }
  }

public static final NodeFactory<NConstraintList> factory = new Factory();
}
