/*
 * Wraps one child of any type as an ASTExpr by turning it into reflected AST form on demand. value
 * passes the unforced child to reflect and returns the AST it produces; pp decorates that AST and
 * reads its pp attribute. Because the child's type is an unconstrained type variable, getType,
 * reify and Factory.getType each create a fresh VarTypeRep instead of a fixed base type. Prodleton
 * rebuilds nodes from reflected ASTs and Factory builds them from raw arrays; neither keeps origin
 * information.
 */
package silver.rewrite;

public final class PanyASTExpr extends NASTExpr  {
	public static final int i_x= 0;
	 /**
	  * The single entry is null because the child's type is a type variable, not a named
	  * nonterminal.
	  */
	 public static final String[] childTypes= new String[]{
			null			};
	public static final int num_local_attrs= Init.count_local__ON__silver_rewrite_anyASTExpr;
	public static final String[] occurs_local= new String[PanyASTExpr.num_local_attrs];
	
	public static final common.Lazy[] forwardInheritedAttributes = new common.Lazy[NASTExpr.num_inh_attrs];
	public static final common.Lazy[] synthesizedAttributes = new common.Lazy[NASTExpr.num_syn_attrs];
	public static final common.Lazy[][] childInheritedAttributes = new common.Lazy[1][];
	public static final common.Lazy[] localAttributes = new common.Lazy[PanyASTExpr.num_local_attrs];
	public static final common.Lazy[][] localInheritedAttributes = new common.Lazy[PanyASTExpr.num_local_attrs][];
	public static final int[] childInhContextTypeVars = new int[]{
		-1	};
	public static final int[] localInhContextTypeVars = new int[PanyASTExpr.num_local_attrs];
private Object child_x;
	/**
	 * The origin argument is accepted but not stored.
	 */
	public PanyASTExpr(final silver.core.NOriginInfo origin, Object child_x) {
		this.child_x = child_x;
	}
	public PanyASTExpr(Object child_x) {
		this(null, child_x);
	}

	/**
	 * Forces and caches the child; no cast is applied since any type is allowed.
	 */
	public final Object getChild_x() {
		final Object result = common.Util.demand(child_x);
		this.child_x = result;
		return result;
	}
	/**
	 * Only index 0 is valid; anything else gives null.
	 */
	public Object getChild(final int index) {
		switch(index){
		case i_x: return this.getChild_x();
		
		default: return null;
		}
	}
	public Object getChildLazy(final int index) {
		switch(index){
		case i_x: return this.child_x;
		
		default: return null;
		}
	}
	public final int getNumberOfChildren() {
		return 1;
	}

	public common.Lazy getSynthesized(final int index) {
		return PanyASTExpr.synthesizedAttributes[index];
	}

	public common.Lazy[] getLocalInheritedAttributes(final int key) {
		return PanyASTExpr.localInheritedAttributes[key];
	}

	public common.Lazy[] getChildInheritedAttributes(final int key) {
		return PanyASTExpr.childInheritedAttributes[key];
	}

	public boolean hasForward() {
		return false;
	}

	public common.Node evalForward(final common.DecoratedNode context) {
		throw new common.exceptions.SilverInternalError("Production silver:rewrite:anyASTExpr erroneously claimed to forward");
	}

	public common.Lazy getForwardInheritedAttributes(final int index) {
		return PanyASTExpr.forwardInheritedAttributes[index];
	}

	public common.Lazy getLocal(final int key) {
		return PanyASTExpr.localAttributes[key];
	}
	public final int getNumberOfLocalAttrs() {
		return PanyASTExpr.num_local_attrs;
	}
	public final String getNameOfLocalAttr(final int index) {
		return PanyASTExpr.occurs_local[index];
	}

	public String getName() {
		return "silver:rewrite:anyASTExpr";
	}

	/**
	 * Forces the child and binds a fresh variable to its runtime type; the returned type is always
	 * ASTExpr, whatever the child's type.
	 */
	public final common.TypeRep getType() {
		common.VarTypeRep typeVar = new common.VarTypeRep ();
		try{
			if(! common.TypeRep.unify(typeVar, common.Reflection.getType(getChild_x()))){
				throw new common.exceptions.SilverInternalError("Unification failed.");
			}
		}catch(common.exceptions.SilverException e){
			throw new common.exceptions.TraceException("While constructing type of child 'x' of production 'silver:rewrite:anyASTExpr'" , e);
		}
		return new common.BaseTypeRep("silver:rewrite:ASTExpr");
	}
static void initProductionAttributeDefinitions() { { 
// pp reflects the child into an AST, decorates it with no inherited attributes and returns that
// AST's pp attribute from the reflect grammar's attribute table.
PanyASTExpr.synthesizedAttributes[Init.silver_langutil_pp__ON__silver_rewrite_ASTExpr] = new common.Lazy() {
	public final Object eval(final common.DecoratedNode context) {
		final common.OriginContext originCtx = context.originCtx;
		return ((common.Decorable) silver.reflect.util.Preflect.invoke(new common.OriginContext(context.undecorate(), null), context.childAsIsLazy(
		0	))).decorate(context, (common.Lazy[]) null).synthesized(
			silver.langutil.reflect.Init.silver_langutil_pp__ON__silver_core_AST	);
	}
};
// value is the reflected AST itself; the child is passed lazily, so it is evaluated only inside
// reflect.
PanyASTExpr.synthesizedAttributes[Init.silver_rewrite_value__ON__silver_rewrite_ASTExpr] = new common.Lazy() {
	public final Object eval(final common.DecoratedNode context) {
		final common.OriginContext originCtx = context.originCtx;
		return silver.reflect.util.Preflect.invoke(new common.OriginContext(context.undecorate(), null), context.childAsIsLazy(
		0	));
	}
};
}}
  public static final common.RTTIManager.Prodleton<silver.rewrite.PanyASTExpr> prodleton = new Prodleton();
  public static final class Prodleton extends common.RTTIManager.Prodleton<silver.rewrite.PanyASTExpr> {
    @Override
    public PanyASTExpr reify(final silver.core.NAST originAST, final common.ConsCell rules, final common.TypeRep resultType, final silver.core.NAST[] childASTs, final String[] annotationNames, final silver.core.NAST[] annotationASTs) {
      assert annotationNames.length == annotationASTs.length;
      // One fresh type variable serves as the expected type of the child, so a child AST of any
      // type is accepted.
      common.VarTypeRep typeVar = new common.VarTypeRep ();
      final common.TypeRep givenType = new common.BaseTypeRep("silver:rewrite:ASTExpr");
      if (!common.TypeRep.unify(resultType, givenType)) {
        throw new common.exceptions.SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:rewrite:anyASTExpr AST.");
      }
      // Exactly one child and no annotations are allowed; anything else throws SilverError.
      if (childASTs.length != 1) {
        throw new common.exceptions.SilverError("Production silver:rewrite:anyASTExpr expected 1 child(ren), " + "but got " + childASTs.length + ".");
      }
      final String[] expectedAnnotationNames = new String[] {};
      if (!java.util.Arrays.equals(annotationNames, expectedAnnotationNames)) {
        throw new common.exceptions.SilverError("Production silver:rewrite:anyASTExpr expected " + common.Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + common.Util.namesToString(annotationNames, "none") + ".");
      }

      Object child_x = null;
      try {
        // Failure to reify the child is rethrown naming child x, the child count 1 and position 0.
        child_x = common.Reflection.<Object>reify(rules, typeVar, childASTs[0]);
      } catch (common.exceptions.SilverException e) {
        throw new common.exceptions.ChildReifyTraceException("silver:rewrite:anyASTExpr", "x", 1, 0, e);
      }
      return new silver.rewrite.PanyASTExpr(
        child_x);
    }
    @Override
    public PanyASTExpr constructDirect(final Object[] children, final Object[] annos) {
      int counter = 0;
      final Object child_x = children[counter];
      counter++;
      counter = 0;
      return new PanyASTExpr(
        child_x);
    }
    public String getName() { return "silver:rewrite:anyASTExpr"; }
    public common.RTTIManager.Nonterminalton<silver.rewrite.NASTExpr> getNonterminalton() { return silver.rewrite.NASTExpr.nonterminalton; }
    public String getTypeUnparse() { return "top::ASTExpr ::= x::a "; }
    public int getChildCount() { return 1; }
    public int getAnnoCount() { return 0; }
    public String[] getOccursInh() { return PanyASTExpr.occurs_inh; }
	public String[] getChildTypes() { return PanyASTExpr.childTypes; }
	public common.Lazy[][] getChildInheritedAttributes() {return PanyASTExpr.childInheritedAttributes; }
  }
  public common.RTTIManager.Prodleton<silver.rewrite.PanyASTExpr> getProdleton() { return prodleton; }

  public static final common.NodeFactory<silver.rewrite.NASTExpr> factory = new Factory();
  public static final class Factory extends common.NodeFactory<silver.rewrite.NASTExpr> {
    @Override
    public final silver.rewrite.NASTExpr invoke(final common.OriginContext originCtx, final Object[] children, final Object[] annotations) {
      return new silver.rewrite.PanyASTExpr(
        children[0]);
        }
	@Override
    public final common.AppTypeRep getType() {
      // A one-argument function type from a fresh type variable to ASTExpr; a new variable is made
      // on every call.
      common.VarTypeRep typeVar = new common.VarTypeRep ();
      return new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(1, new String[]{}),
        typeVar),
        new common.BaseTypeRep("silver:rewrite:ASTExpr"));
    }
    @Override
    public final String toString() { return "silver:rewrite:anyASTExpr"; }
  }
  }
