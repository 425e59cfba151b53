/*
 * Describes an InstDclInfo entry that wraps a single existing InstDclInfo child `baseDcl`, with
 * the sourceGrammar and sourceLocation annotations handed to the superclass. The child is stored
 * as given and forced and cached on first access by getChild_baseDcl. The equations installed by
 * initProductionAttributeDefinitions give a constant fullName of "typeable" and take typeScheme
 * from the decorated base declaration. Prodleton and Factory build instances from an AST or from
 * positional arrays, checking child and annotation shape on the AST path.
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
import common.TypeRep;
import common.Util;
import common.exceptions.SilverException;

import silver.core.NAST;
import silver.core.NOriginInfo;

public final class PtypeableSuperDcl extends NInstDclInfo {

	/**
	 * The only child index; childTypes, getChild, getChildLazy and the constructor all use
	 * position 0 for baseDcl.
	 */
	public static final int i_baseDcl = 0;
	public static final String[] childTypes = new String[] { "silver:compiler:definition:env:InstDclInfo" };
  /**
   * These tables are static and shared by every instance; a slot stays null until init code fills
   * it.
   */
  public static final int num_local_attrs = Init.count_local__ON__silver_compiler_definition_env_typeableSuperDcl;
  public static final String occurs_local[] = new String [num_local_attrs];
  public static final Lazy forwardInheritedAttributes[] = new Lazy [num_inh_attrs];
  public static final Lazy synthesizedAttributes[] = new Lazy [num_syn_attrs];
  public static final Lazy[] childInheritedAttributes[] = new Lazy[1][];
  public static final Lazy localAttributes[] = new Lazy [num_local_attrs];
  public static final Lazy localInheritedAttributes[][] = new Lazy[num_local_attrs][];

  public static final int childInhContextTypeVars[] = {-1};
  public static final int localInhContextTypeVars[] = new int[num_local_attrs];

  /**
   * Holds either the unevaluated constructor argument or, after the first getChild_baseDcl call,
   * the forced NInstDclInfo.
   */
  private Object baseDcl;
  public final NInstDclInfo getChild_baseDcl() {
    NInstDclInfo tmpbaseDcl = (NInstDclInfo)Util.demand(baseDcl);
    baseDcl = tmpbaseDcl;
    return tmpbaseDcl;
  }
  
  static {
    // The child's inherited slot array is sized by NInstDclInfo's inherited-attribute count,
    // because the child has the same nonterminal as this node.
    childInheritedAttributes[0] = new Lazy[NInstDclInfo.num_inh_attrs];
  }
  

  /**
   * Stores baseDcl without forcing it; only the two annotations reach the superclass constructor.
   */
  public PtypeableSuperDcl(final NOriginInfo origin, Object baseDcl, Object sourceGrammar, Object sourceLocation) {
    super(sourceGrammar, sourceLocation);
    this.baseDcl = baseDcl;
  }
  
  public PtypeableSuperDcl(Object baseDcl, Object sourceGrammar, Object sourceLocation) {
    // The shorter constructor passes a null origin.
    this(null, baseDcl, sourceGrammar, sourceLocation);
  }
  
  @Override
  public Object getChild(final int i ) {
    // Any index other than 0 yields null.
    switch(i) {
      case 0: return this.getChild_baseDcl();
      default: return null;
    }
  }
  @Override
  public Object getChildLazy(final int i) {
    switch(i) {
      // May return an unevaluated value unless getChild has already forced and cached it.
      case 0: return this.baseDcl;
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
   * No forward exists, so evalForward throws if it is ever called.
   */
  @Override
  public boolean hasForward()
  { return false; }
  
  @Override
  public Node evalForward(DecoratedNode context)
  { throw new common.exceptions.SilverInternalError("Production silver:compiler:definition:env:typeableSuperDcl erroneously claimed to forward"); }
  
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
  { return "silver:compiler:definition:env:typeableSuperDcl"; }

	/**
	 * Forces baseDcl and checks that its runtime type unifies with InstDclInfo, wrapping any
	 * SilverException in a TraceException that names the child. The result is always InstDclInfo.
	 */
	public final TypeRep getType() {
		try {
			if (!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:env:InstDclInfo"), Reflection.getType(getChild_baseDcl())))
				throw new common.exceptions.SilverInternalError("Unification failed.");
		} catch (SilverException e) {
			throw new common.exceptions.TraceException("While constructing type of child 'baseDcl' of production 'silver:compiler:definition:env:typeableSuperDcl'", e);
		}
		return new BaseTypeRep("silver:compiler:definition:env:InstDclInfo");
	}

  
  /**
   * Must run before these synthesized slots are read; until then getSynthesized returns null for
   * them.
   */
  static void initProductionAttributeDefinitions() {
    synthesizedAttributes[Init.silver_compiler_definition_env_fullName__ON__silver_compiler_definition_env_InstDclInfo] = (Lazy) (new common.Lazy () {
      public final Object eval(final DecoratedNode context) {
        common.OriginContext originCtx = context.originCtx;
        // fullName is "typeable" no matter what the wrapped declaration's own fullName is.
        return new StringCatter("typeable");}
    });
    synthesizedAttributes[Init.silver_compiler_definition_env_typeScheme__ON__silver_compiler_definition_env_InstDclInfo] = (Lazy) (new common.Lazy () {
      public final Object eval(final DecoratedNode context) {
        common.OriginContext originCtx = context.originCtx;
        // Decorates child 0 and reads its typeScheme, so this entry reports exactly the type
        // scheme of the wrapped declaration. If baseDcl is itself a typeSigConstraintDcl over some
        // type, the scheme is that monoType.
        return context.childDecorated(0).synthesized(Init.silver_compiler_definition_env_typeScheme__ON__silver_compiler_definition_env_InstDclInfo);}
    });
  }
  
  public static final RTTIManager.Prodleton<PtypeableSuperDcl> prodleton = new Prodleton();
  public static final class Prodleton extends RTTIManager.Prodleton<PtypeableSuperDcl> {
    /**
     * Checks that the result type unifies with InstDclInfo, that there is exactly 1 child, and
     * that the annotation names are exactly sourceGrammar then sourceLocation. The child is
     * reified as InstDclInfo, and each annotation against its own type.
     */
    public PtypeableSuperDcl reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
      assert (annotationNames.length == annotationASTs.length); // internal sanity check
      final int sourceGrammarIndex = 0;
      final int sourceLocationIndex = 1;
      final TypeRep givenType = new BaseTypeRep("silver:compiler:definition:env:InstDclInfo");
      if (!TypeRep.unify(resultType, givenType))
        throw new common.exceptions.SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:definition:env:typeableSuperDcl AST.");
      if(childASTs.length != 1) throw new common.exceptions.SilverError("Production silver:compiler:definition:env:typeableSuperDcl expected 1 child(ren), but got " + childASTs.length + ".");
      final String expectedAnnotationNames[] = new String[] { "silver:compiler:definition:env:sourceGrammar",  "silver:compiler:definition:env:sourceLocation" };
      // The comparison is order-sensitive, so annotations listed in swapped order are rejected.
      if(!java.util.Arrays.equals(annotationNames, expectedAnnotationNames)) throw new common.exceptions.SilverError("Production silver:compiler:definition:env:typeableSuperDcl expected " + common.Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + common.Util.namesToString(annotationNames, "none") + ".");
      Object baseDcl = null;
      Object sourceGrammar = null;
      Object sourceLocation = null;
      try {
        baseDcl = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:env:InstDclInfo"), childASTs[0]);
      }
      catch (SilverException silver_exception) {
        throw new common.exceptions.ChildReifyTraceException("silver:compiler:definition:env:typeableSuperDcl", "baseDcl", 1, 0, silver_exception);
      }
      try {
        sourceGrammar = Reflection.reify(rules, new BaseTypeRep("String"), annotationASTs[0]);
      }
      catch (SilverException silver_exception) {
        throw new common.exceptions.AnnotationReifyTraceException("silver:compiler:definition:env:typeableSuperDcl", "silver:compiler:definition:env:sourceGrammar", silver_exception);
      }
      try {
        sourceLocation = Reflection.reify(rules, new BaseTypeRep("silver:core:Location"), annotationASTs[1]);
      }
      catch (SilverException silver_exception) {
        throw new common.exceptions.AnnotationReifyTraceException("silver:compiler:definition:env:typeableSuperDcl", "silver:compiler:definition:env:sourceLocation", silver_exception);
      }
      return new PtypeableSuperDcl(baseDcl, sourceGrammar, sourceLocation);
    }
    
    /**
     * Reads by position with no length checks; empty arrays throw ArrayIndexOutOfBoundsException,
     * and the counter is reset before the annotations are read from index 0.
     */
    public PtypeableSuperDcl constructDirect(final Object[] children, final Object[] annos) {
      int counter = 0;
      Object baseDcl = children[counter];
      counter++;
      counter = 0;
      Object sourceGrammar = annos[counter];
      counter++;
      Object sourceLocation = annos[counter];
      counter++;
      return new PtypeableSuperDcl(baseDcl,sourceGrammar,sourceLocation);
    }

    public String getName() { return "silver:compiler:definition:env:typeableSuperDcl"; }
    public RTTIManager.Nonterminalton<NInstDclInfo> getNonterminalton() { return NInstDclInfo.nonterminalton; }
    /**
     * Produces "top::InstDclInfo ::= baseDcl::InstDclInfo " with a trailing space.
     */
    public String getTypeUnparse() {
		StringBuilder sb = new StringBuilder();
		sb.append("top::InstDclInfo ::= ");
		
		sb.append("baseDcl::InstDclInfo ");
		
    return sb.toString();
	}
    public int getChildCount() { return 1; }
    public int getAnnoCount() { return 2; }
    public String[] getOccursInh() { return occurs_inh; }
    public String[] getChildTypes() { return childTypes; }
    public Lazy[][] getChildInheritedAttributes() { return childInheritedAttributes; }
  }

  @Override
  public RTTIManager.Prodleton<PtypeableSuperDcl> getProdleton() { return prodleton; }

  public static final NodeFactory<NInstDclInfo> factory = new Factory();
  public static final class Factory extends NodeFactory<NInstDclInfo> {
    public final NInstDclInfo invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
      // Positional: the child at 0, then sourceGrammar and sourceLocation at annotation positions
      // 0 and 1.
      return new PtypeableSuperDcl(children[0], annotations[0], annotations[1]);
    }
    public final AppTypeRep getType() {
      // Curried form: a 1-argument function with named annotations, applied to InstDclInfo, String
      // and Location, and returning InstDclInfo.
      return new AppTypeRep( new AppTypeRep( new AppTypeRep( new AppTypeRep( new FunctionTypeRep(1, new String[] { "sourceGrammar", "sourceLocation" }), new BaseTypeRep("silver:compiler:definition:env:InstDclInfo")), new BaseTypeRep("String")), new BaseTypeRep("silver:core:Location")), new BaseTypeRep("silver:compiler:definition:env:InstDclInfo"));
    }
    public final String toString() { return "silver:compiler:definition:env:typeableSuperDcl"; }
  }
}
