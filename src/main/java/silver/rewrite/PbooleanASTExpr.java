/*
 * A single Boolean is wrapped as an ASTExpr node. The child is stored unevaluated and is forced
 * and cached on first typed access. initProductionAttributeDefinitions fills the shared static
 * table with two equations: pp prints the Boolean as a text document, and value wraps the same
 * child, still lazy, in a core booleanAST. Prodleton rebuilds a node from a reflected AST after it
 * checks the type, the child count and the annotations. Factory builds a node straight from a
 * children array.
 */
package silver.rewrite;

import silver.core.NOriginInfo;

public final class PbooleanASTExpr extends NASTExpr {
	/**
	 * This is the index of the only child. getChild, getChildLazy and the attribute equations,
	 * through childAsIsLazy, all use it to reach b.
	 */
	public static final int i_b = 0; // Boolean
	public static final String[] childTypes = {null};
	public static final int num_local_attrs = Init.count_local__ON__silver_rewrite_booleanASTExpr; 
	public static final String [] occurs_local = new String[num_local_attrs];
	public static final common.Lazy[] forwardInheritedAttributes = new common.Lazy[NASTExpr.num_inh_attrs];
	public static final common.Lazy[] synthesizedAttributes = new common.Lazy[NASTExpr.num_syn_attrs];
	public static final common.Lazy[][] childInheritedAttributes = new common.Lazy[1][];	
	public static final common.Lazy[] localAttributes = new common.Lazy[num_local_attrs];
	public static final common.Lazy[][] localInheritedAttributes = new common.Lazy[num_local_attrs][];
	public static final int[] childInhContextTypeVars = new int[] {-1,};
	public static final int[] localInhContextTypeVars = new int[num_local_attrs];
  /**
   * b holds whatever the caller passed, which may be unevaluated. After getChild_b runs it holds
   * the forced Boolean instead.
   */
  private Object b;
  /**
   * The origin argument is not stored. Only the child is kept, so both constructors build the same
   * node.
   */
  public PbooleanASTExpr(final NOriginInfo __origin, final Object b) {
	this.b = b;
  }

  public PbooleanASTExpr(final Object b) {
	this(null, b);
  }

  /**
   * The child is forced through common.Util.demand and the result is written back into b. Later
   * calls, and getChildLazy, then see the evaluated Boolean instead of evaluating it again. A
   * non-Boolean value fails at the cast.
   */
  public final Boolean getChild_b() {
    final Boolean tmp = (Boolean) common.Util.demand(b);
    b = tmp;
    return tmp;
  }
  /**
   * Index 0 returns the forced child. Any other index returns null instead of throwing.
   */
  public Object getChild(final int i) {
     switch(i) { 
      case i_b: return this.getChild_b();
     default: return null;
     } 
  }
  /**
   * This returns the stored object as it is, without forcing it, so it may still be unevaluated.
   */
  public Object getChildLazy(final int i) {
      switch(i) {
      case i_b: return this.b;
      default: return null;
      }
  }
  public final int getNumberOfChildren() {
    return 1;
  }
  /**
   * index is a synthesized-attribute slot numbered by Init. Slots never assigned in
   * initProductionAttributeDefinitions stay null.
   */
  public common.Lazy getSynthesized(final int index) {
    return synthesizedAttributes[index];
  }
  public common.Lazy[] getLocalInheritedAttributes(final int key) { return localInheritedAttributes[key]; }
  public common.Lazy[] getChildInheritedAttributes(final int key) { return childInheritedAttributes[key]; }
  /**
   * This is false, so decoration must never reach evalForward, which only throws.
   */
  public boolean hasForward() {
    return false;
  }
  public common.Node evalForward(final common.DecoratedNode context) {
  	throw new common.exceptions.SilverInternalError("Production silver:rewrite:booleanASTExpr erroneously claimed to forward");
  }
  public common.Lazy getForwardInheritedAttributes(final int index) {
    return forwardInheritedAttributes[index];
  }
  public common.Lazy getLocal(final int key) { return localAttributes[key]; }
  public final int getNumberOfLocalAttrs() { 
    return num_local_attrs; 
  }
  public final String getNameOfLocalAttr(final int index) {
    return occurs_local[index];
  }
  public String getName() {
      return "silver:rewrite:booleanASTExpr";
  }
  /**
   * The child is forced and checked to unify with Boolean. Any SilverException raised while
   * checking is rewrapped with the child and production names. The returned type is always
   * ASTExpr.
   */
  public final common.TypeRep getType() {
    try {
    		if (!common.TypeRep.unify(
    			new common.BaseTypeRep("Boolean"), 
    			common.Reflection.getType(this.getChild_b())
    		)) {
    			throw new common.exceptions.SilverInternalError("Unification failed.");
    		}
    }catch(final common.exceptions.SilverException e) {
    		throw new common.exceptions.TraceException("While constructing type of child 'b' of production 'silver:rewrite:booleanASTExpr'", e);
    }
    return new common.BaseTypeRep("silver:rewrite:ASTExpr");
  }
  /**
   * This fills the static table shared by every node of this production. Until it runs,
   * getSynthesized returns null for the pp and value slots.
   */
  static void initProductionAttributeDefinitions() {
  synthesizedAttributes[Init.silver_langutil_pp__ON__silver_rewrite_ASTExpr] = 
  new common.Lazy() {
  public final Object eval(final common.DecoratedNode context) {
        final common.OriginContext _ORIGINS = context.originCtx;
        // pp is evaluated lazily in three layers. The child goes unforced to Boolean's toString,
        // the string becomes a text document, and that document goes through Show Document's pp. A
        // true child therefore prints as the Boolean's string form.
        return new silver.langutil.pp.Isilver_langutil_pp_Show_silver_langutil_pp_Document().getMember_pp().invoke(new common.OriginContext(context.undecorate(), null),new Object[] {
           new common.Thunk(new common.Thunk.Evaluable<Object>() {
           public final Object eval() {
                 return new silver.langutil.pp.Ptext(new common.Thunk(new common.Thunk.Evaluable<Object>() {
                 public final Object eval() {
                       return new silver.core.Isilver_core_ConvertiblePrim_Boolean().getMember_toString().invoke(new common.OriginContext(context.undecorate(), null),new Object[] {
                           context.childAsIsLazy(i_b)
                       }, null);
                 }
                 }));
           }
           })
        }, null);
  }
  };
  synthesizedAttributes[Init.silver_rewrite_value__ON__silver_rewrite_ASTExpr] = 
  new common.Lazy() {
  public final Object eval(final common.DecoratedNode context) {
        final common.OriginContext _ORIGINS = context.originCtx;
        // value builds a core booleanAST with a fresh construction origin. The child is passed as
        // the lazy object, so it is not forced here.
        return new silver.core.PbooleanAST(new common.OriginContext(context.undecorate(), null).makeNewConstructionOrigin(true), 
           context.childAsIsLazy(i_b)
        );
  }
  };
    }
  
	/**
	 * This is a single shared instance, and getProdleton returns it for every node.
	 */
	public static final common.RTTIManager.Prodleton<PbooleanASTExpr> prodleton = new Prodleton();

	public static final class Prodleton extends common.RTTIManager.Prodleton<PbooleanASTExpr> {
		/**
		 * Three checks come before the child is reified. resultType must unify with ASTExpr, there
		 * must be exactly one child AST, and there must be no annotation names. For example, two
		 * child ASTs raise "expected 1 child(ren), but got 2."
		 */
		public final PbooleanASTExpr reify(
			final silver.core.NAST origAST,
			final common.ConsCell rules,
			final common.TypeRep resultType, 
			final silver.core.NAST[] childASTs,
    		final String[] annotationNames,
    		final silver.core.NAST[] annotationASTs
		) {
			assert(annotationNames.length == annotationASTs.length);
			final common.TypeRep givenType = new common.BaseTypeRep("silver:rewrite:ASTExpr");
			if (!common.TypeRep.unify(resultType, givenType))
				throw new common.exceptions.SilverError("reify is constructing " + resultType.toString()
					+ ", but found " + givenType.toString() + " production silver:rewrite:booleanASTExpr AST.");
			if (childASTs.length != 1)
				throw new common.exceptions.SilverError("Production silver:rewrite:booleanASTExpr expected " + 1 + " child(ren), but got " + childASTs.length + ".");
			// The expected array is empty, so any annotation name makes Arrays.equals false and
			// raises the error.
			final String[] expectedAnnotationNames = new String[0];
			if (!java.util.Arrays.equals(annotationNames, expectedAnnotationNames)) {
				throw new common.exceptions.SilverError("Production silver:rewrite:booleanASTExpr expected " +
					common.Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " +
					common.Util.namesToString(annotationNames, "none") + ".");  
			}
			Object b = null;
			try {
				// The child AST is reified as Boolean. A failure is rewrapped with the production
				// name, the child name "b", the child count 1 and the index 0.
				b = common.Reflection.reify(rules, new common.BaseTypeRep("Boolean"), childASTs[0]);
			} catch (common.exceptions.SilverException e) {
				throw new common.exceptions.ChildReifyTraceException("silver:rewrite:booleanASTExpr", "b", 1, 0, e);
			}
			return new PbooleanASTExpr(b);
		}
		/**
		 * Only children[0] is read. annos is ignored because the production declares no
		 * annotations.
		 */
		public final PbooleanASTExpr constructDirect(final Object[] children, final Object[] annos) { int counter = 0;
			final Object b = children[counter];
			counter++;
			counter = 0;
			return new PbooleanASTExpr(b);
		}
		public final String getName() {
			return "silver:rewrite:booleanASTExpr";
		}
		public final common.RTTIManager.Nonterminalton<NASTExpr> getNonterminalton() {
			return NASTExpr.nonterminalton;
		}
		public final String getTypeUnparse() {
			return "top::ASTExpr ::= b::Boolean ";
		}
		public final int getChildCount() {
			return 1;
		}
		public final int getAnnoCount() {
			return 0;
		}
		public final String[] getOccursInh() {
			return occurs_inh;
		}
		public final String[] getChildTypes() {
			return childTypes;
		}
		public final common.Lazy[][] getChildInheritedAttributes() {
			return childInheritedAttributes;
		}
	}
	public common.RTTIManager.Prodleton<PbooleanASTExpr> getProdleton() {
		return prodleton;
	}
	public static final common.NodeFactory<NASTExpr> factory = new Factory();

	/**
	 * This lets the production be called as a function. The origin context and the annotations are
	 * ignored, and only children[0] is used.
	 */
	public static final class Factory extends common.NodeFactory<NASTExpr> {
		public final NASTExpr invoke(final common.OriginContext _context, final Object[] children, final Object[] annotations) {
			return new PbooleanASTExpr(children[0]);
		}
		public final common.AppTypeRep getType() {
			// The type is a one-argument function taking Boolean and returning ASTExpr, with no
			// named parameters.
			return new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(1, new String[0]), new common.BaseTypeRep("Boolean")), new common.BaseTypeRep("silver:rewrite:ASTExpr"));
		}
		public final String toString() {
			return "silver:rewrite:booleanASTExpr";
		}
	}

}
