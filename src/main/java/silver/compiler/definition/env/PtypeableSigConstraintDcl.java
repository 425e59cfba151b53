/*
 * Describes an InstDclInfo entry built from a type child `ty` and a NamedSignature child `ns`,
 * with the sourceGrammar and sourceLocation annotations handed to the superclass. Children are
 * kept as possibly unevaluated values and are forced on first access by their getters, which then
 * cache the forced node in the field. The attribute equations live in static arrays shared by
 * every instance, and initProductionAttributeDefinitions fills them: fullName is the constant
 * "typeable" and typeScheme wraps the undecorated type child in a monoType. Prodleton rebuilds
 * instances from an AST or from raw arrays, and Factory builds them from child and annotation
 * arrays.
 */
package silver.compiler.definition.env;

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
import common.exceptions.SilverException;

import silver.compiler.definition.type.NType;
import silver.compiler.definition.type.PmonoType;
import silver.core.NAST;
import silver.core.NOriginInfo;

public final class PtypeableSigConstraintDcl extends NInstDclInfo {

	/**
	 * Child indices; they must stay in step with the order of childTypes, getChild, getChildLazy
	 * and the constructor arguments.
	 */
	public static final int i_ty = 0;
	public static final int i_ns = 1;
	/**
	 * getNumberOfChildren reports this array's length, so the 2 entries here define how many
	 * children the node has.
	 */
	public static final String[] childTypes = new String[] { "silver:compiler:definition:type:Type", "silver:compiler:definition:env:NamedSignature" };
  /**
   * The arrays below are static, so every instance shares the same equation tables; slots that no
   * init code fills stay null.
   */
  public static final int num_local_attrs = Init.count_local__ON__silver_compiler_definition_env_typeableSigConstraintDcl;
  public static final String occurs_local[] = new String [num_local_attrs];
  public static final Lazy forwardInheritedAttributes[] = new Lazy [num_inh_attrs];
  public static final Lazy synthesizedAttributes[] = new Lazy [num_syn_attrs];
  public static final Lazy[] childInheritedAttributes[] = new Lazy[2][];
  public static final Lazy localAttributes[] = new Lazy [num_local_attrs];
  public static final Lazy localInheritedAttributes[][] = new Lazy[num_local_attrs][];

  public static final int childInhContextTypeVars[] = {-1, -1};
  public static final int localInhContextTypeVars[] = new int[num_local_attrs];

  /**
   * Holds either the value passed to the constructor, which may be unevaluated, or the NType
   * produced by Util.demand after the first getChild_ty call.
   */
  private Object ty;
  public final NType getChild_ty() {
    // Forcing and storing the result back means later calls reuse the forced node instead of
    // demanding the original value again.
    NType tmpty = (NType)Util.demand(ty);
    ty = tmpty;
    return tmpty;
  }  private Object ns;
  public final NNamedSignature getChild_ns() {
    NNamedSignature tmpns = (NNamedSignature)Util.demand(ns);
    ns = tmpns;
    return tmpns;
  }
  
  static {
    // Each child gets a slot array sized by its own nonterminal's inherited-attribute count: index
    // 0 for the Type child, index 1 for the NamedSignature child.
    childInheritedAttributes[0] = new Lazy[NType.num_inh_attrs];
    childInheritedAttributes[1] = new Lazy[NNamedSignature.num_inh_attrs];
  }
  

  /**
   * The children are stored exactly as given and are not forced here; only the two annotations
   * reach the superclass constructor.
   */
  public PtypeableSigConstraintDcl(final NOriginInfo origin, Object ty, Object ns, Object sourceGrammar, Object sourceLocation) {
    super(sourceGrammar, sourceLocation);
    this.ty = ty;
    this.ns = ns;
  }
  
  public PtypeableSigConstraintDcl(Object ty, Object ns, Object sourceGrammar, Object sourceLocation) {
    // The shorter constructor passes a null origin.
    this(null, ty, ns, sourceGrammar, sourceLocation);
  }
  
  @Override
  public Object getChild(final int i ) {
    // An index outside 0 to 1 yields null rather than an exception.
    switch(i) {
      case 0: return this.getChild_ty();
      case 1: return this.getChild_ns();
      default: return null;
    }
  }
  @Override
  public Object getChildLazy(final int i) {
    // Returns the raw field, which may still be unevaluated; if getChild has already run, it is
    // the cached forced node.
    switch(i) {
      case 0: return this.ty;
      case 1: return this.ns;
      default: return null;
    }
  }
  
  @Override
  public final int getNumberOfChildren() { return childTypes.length; }

  @Override
  public Lazy getSynthesized(final int index) {
    return this.synthesizedAttributes[index];
  }
  
  public Lazy[] getLocalInheritedAttributes(final int key) {
    return localInheritedAttributes[key];
  }
  public Lazy[] getChildInheritedAttributes(final int key) {
    return childInheritedAttributes[key];
  }

  /**
   * This production has no forward, so evalForward is not expected to be reached and throws if it
   * is.
   */
  @Override
  public boolean hasForward()
  { return false; }
  
  @Override
  public Node evalForward(DecoratedNode context)
  { throw new common.exceptions.SilverInternalError("Production silver:compiler:definition:env:typeableSigConstraintDcl erroneously claimed to forward"); }
  
  @Override
  public Lazy getForwardInheritedAttributes(final int i)
  { return forwardInheritedAttributes[i]; }

  @Override
  public Lazy getLocal(int key)
  { return localAttributes[key]; }

  public final int getNumberOfLocalAttrs()
  { return num_local_attrs; }

  public final String getNameOfLocalAttr(final int i)
  { return occurs_local[i]; }

  public String getName()
  { return "silver:compiler:definition:env:typeableSigConstraintDcl"; }

	/**
	 * Forces both children and checks that each one's runtime type unifies with its declared child
	 * type. A unify result of false becomes a SilverInternalError, and any SilverException is
	 * wrapped in a TraceException that names the child. The result is always the InstDclInfo base
	 * type.
	 */
	public final TypeRep getType() {
		try {
			if (!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:type:Type"), Reflection.getType(getChild_ty())))
				throw new common.exceptions.SilverInternalError("Unification failed.");
		} catch (SilverException e) {
			throw new common.exceptions.TraceException("While constructing type of child 'ty' of production 'silver:compiler:definition:env:typeableSigConstraintDcl'", e);
		}
		try {
			if (!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:env:NamedSignature"), Reflection.getType(getChild_ns())))
				throw new common.exceptions.SilverInternalError("Unification failed.");
		} catch (SilverException e) {
			throw new common.exceptions.TraceException("While constructing type of child 'ns' of production 'silver:compiler:definition:env:typeableSigConstraintDcl'", e);
		}
		return new BaseTypeRep("silver:compiler:definition:env:InstDclInfo");
	}

  
  static void initProductionAttributeDefinitions() {
    // These equations must be installed before getSynthesized is asked for these indices, because
    // until then the slots hold null.
    synthesizedAttributes[Init.silver_compiler_definition_env_fullName__ON__silver_compiler_definition_env_InstDclInfo] = (Lazy) (new common.Lazy () {
      public final Object eval(final DecoratedNode context) {
        common.OriginContext originCtx = context.originCtx;
        return new StringCatter("typeable");}
    });
    synthesizedAttributes[Init.silver_compiler_definition_env_typeScheme__ON__silver_compiler_definition_env_InstDclInfo] = (Lazy) (new common.Lazy () {
      public final Object eval(final DecoratedNode context) {
        common.OriginContext originCtx = context.originCtx;
        // The ty child is taken lazily from the decorated node and undecorated through
        // Thunk.transformUndecorate before being wrapped in a monoType, so the type is not
        // computed until the typeScheme value is used.
        return new PmonoType /*silver:compiler:definition:type*/(Thunk.transformUndecorate(context.childDecoratedLazy(0)));}
    });
  }
  
  public static final RTTIManager.Prodleton<PtypeableSigConstraintDcl> prodleton = new Prodleton();
  public static final class Prodleton extends RTTIManager.Prodleton<PtypeableSigConstraintDcl> {
    /**
     * Rejects, in order: a result type that does not unify with InstDclInfo, a child count other
     * than 2, and annotation names that differ from the expected list. Then it reifies each child
     * and annotation against its expected type. A failure is rethrown as a trace exception naming
     * the child or the annotation.
     */
    public PtypeableSigConstraintDcl reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
      assert (annotationNames.length == annotationASTs.length); // internal sanity check
      final int sourceGrammarIndex = 0;
      final int sourceLocationIndex = 1;
      final TypeRep givenType = new BaseTypeRep("silver:compiler:definition:env:InstDclInfo");
      if (!TypeRep.unify(resultType, givenType))
        throw new common.exceptions.SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:definition:env:typeableSigConstraintDcl AST.");
      if(childASTs.length != 2) throw new common.exceptions.SilverError("Production silver:compiler:definition:env:typeableSigConstraintDcl expected 2 child(ren), but got " + childASTs.length + ".");
      final String expectedAnnotationNames[] = new String[] { "silver:compiler:definition:env:sourceGrammar",  "silver:compiler:definition:env:sourceLocation" };
      // Arrays.equals compares element by element, so the same two names in reverse order are
      // still rejected.
      if(!java.util.Arrays.equals(annotationNames, expectedAnnotationNames)) throw new common.exceptions.SilverError("Production silver:compiler:definition:env:typeableSigConstraintDcl expected " + common.Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + common.Util.namesToString(annotationNames, "none") + ".");
      Object ty = null;
      Object ns = null;
      Object sourceGrammar = null;
      Object sourceLocation = null;
      try {
        ty = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:type:Type"), childASTs[0]);
      }
      catch (SilverException silver_exception) {
        throw new common.exceptions.ChildReifyTraceException("silver:compiler:definition:env:typeableSigConstraintDcl", "ty", 2, 0, silver_exception);
      }
      try {
        ns = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:env:NamedSignature"), childASTs[1]);
      }
      catch (SilverException silver_exception) {
        throw new common.exceptions.ChildReifyTraceException("silver:compiler:definition:env:typeableSigConstraintDcl", "ns", 2, 1, silver_exception);
      }
      try {
        sourceGrammar = Reflection.reify(rules, new BaseTypeRep("String"), annotationASTs[0]);
      }
      catch (SilverException silver_exception) {
        throw new common.exceptions.AnnotationReifyTraceException("silver:compiler:definition:env:typeableSigConstraintDcl", "silver:compiler:definition:env:sourceGrammar", silver_exception);
      }
      try {
        sourceLocation = Reflection.reify(rules, new BaseTypeRep("silver:core:Location"), annotationASTs[1]);
      }
      catch (SilverException silver_exception) {
        throw new common.exceptions.AnnotationReifyTraceException("silver:compiler:definition:env:typeableSigConstraintDcl", "silver:compiler:definition:env:sourceLocation", silver_exception);
      }
      return new PtypeableSigConstraintDcl(ty, ns, sourceGrammar, sourceLocation);
    }
    
    /**
     * Reads the children and then the annotations by position without checking lengths, so an
     * array shorter than 2 throws ArrayIndexOutOfBoundsException.
     */
    public PtypeableSigConstraintDcl constructDirect(final Object[] children, final Object[] annos) {
      int counter = 0;
      Object ty = children[counter];
      counter++;
      Object ns = children[counter];
      counter++;
      // The counter is reset so that the annotations are read from index 0 of annos.
      counter = 0;
      Object sourceGrammar = annos[counter];
      counter++;
      Object sourceLocation = annos[counter];
      counter++;
      return new PtypeableSigConstraintDcl(ty,ns,sourceGrammar,sourceLocation);
    }

    public String getName() { return "silver:compiler:definition:env:typeableSigConstraintDcl"; }
    public RTTIManager.Nonterminalton<NInstDclInfo> getNonterminalton() { return NInstDclInfo.nonterminalton; }
    /**
     * Produces "top::InstDclInfo ::= ty::Type ns::NamedSignature ", including the trailing space
     * after the last child.
     */
    public String getTypeUnparse() {
		StringBuilder sb = new StringBuilder();
		sb.append("top::InstDclInfo ::= ");
		
		sb.append("ty::Type ");
		
		sb.append("ns::NamedSignature ");
		
    return sb.toString();
	}
    public int getChildCount() { return 2; }
    public int getAnnoCount() { return 2; }
    public String[] getOccursInh() { return occurs_inh; }
    public String[] getChildTypes() { return childTypes; }
    public Lazy[][] getChildInheritedAttributes() { return childInheritedAttributes; }
  }

  @Override
  public RTTIManager.Prodleton<PtypeableSigConstraintDcl> getProdleton() { return prodleton; }

  public static final NodeFactory<NInstDclInfo> factory = new Factory();
  public static final class Factory extends NodeFactory<NInstDclInfo> {
    public final NInstDclInfo invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
      // Children and annotations are taken positionally: ty and ns at 0 and 1, then sourceGrammar
      // and sourceLocation at 0 and 1.
      return new PtypeableSigConstraintDcl(children[0], children[1], annotations[0], annotations[1]);
    }
    public final AppTypeRep getType() {
      // Curried form: a 2-argument function with named annotations sourceGrammar and
      // sourceLocation, applied in turn to Type, NamedSignature, String and Location, and
      // returning InstDclInfo.
      return new AppTypeRep( new AppTypeRep( new AppTypeRep( new AppTypeRep( new AppTypeRep( new FunctionTypeRep(2, new String[] { "sourceGrammar", "sourceLocation" }), new BaseTypeRep("silver:compiler:definition:type:Type")), new BaseTypeRep("silver:compiler:definition:env:NamedSignature")), new BaseTypeRep("String")), new BaseTypeRep("silver:core:Location")), new BaseTypeRep("silver:compiler:definition:env:InstDclInfo"));
    }
    public final String toString() { return "silver:compiler:definition:env:typeableSigConstraintDcl"; }
  }
}
