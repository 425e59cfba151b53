/*
 * Represents an if statement without an else branch inside a production body, `'if' '('
 * condition::Expr ')' th::ProductionStmt`, as a tree node whose five children are stored unforced
 * and evaluated on first access. Its meaning comes mostly from forwarding: evalForward rebuilds
 * the node as a PifElseStmt whose else branch is an empty brace block. The one attribute defined
 * here is unparse. initProductionAttributeDefinitions puts it into the shared static
 * synthesizedAttributes table, and it must run before that slot is read. The nested Prodleton and
 * Factory build instances reflectively or from arrays, in the child order keyword, left paren,
 * condition, right paren, body.
 */
package silver.compiler.modification.copper;

import common.Node;

import silver.core.NAST;
import silver.core.NOriginInfo;
import silver.core.PbogusLoc;
import silver.core.Pnew;

public final class PifStmt extends silver.compiler.definition.core.NProductionStmt {
	/**
	 * Child slot indices used by getChild, getChildLazy and the inherited-attribute tables. They
	 * follow source order, so the if keyword is slot 0 and the body th is slot 4.
	 */
	public static final int i__G_4 = 0;
	public static final int i__G_3 = 1;
	public static final int i_condition = 2;
	public static final int i__G_1 = 3;
	public static final int i_th = 4;
	/**
	 * Declared type names per child slot. The three terminal slots hold null, so only the
	 * nonterminal children at slots 2 and 4 carry a name.
	 */
	public static final String[] childTypes = {
		null,
		null,
		"silver:compiler:definition:core:Expr",
		null,
		"silver:compiler:definition:core:ProductionStmt"};

		/**
		 * The local attribute count comes from Init. The occurs_local, localAttributes,
		 * localInheritedAttributes and localInhContextTypeVars arrays are all sized by it and
		 * indexed by the same key.
		 */
		public static final int num_local_attrs = Init.count_local__ON__silver_compiler_modification_copper_ifStmt;
  public static final String[] occurs_local = new String[num_local_attrs];
	/**
	 * These tables are static, so they hold attribute definitions per production rather than per
	 * node. Static code fills them; the constructor does not.
	 */
	public static final common.Lazy[] forwardInheritedAttributes = new common.Lazy[silver.compiler.definition.core.NProductionStmt.num_inh_attrs];
	public static final common.Lazy[] synthesizedAttributes = new common.Lazy[silver.compiler.definition.core.NProductionStmt.num_syn_attrs];
	/**
	 * One row per child. The static block below allocates rows only for slots 2 and 4, sized by
	 * the inherited-attribute counts of Expr and ProductionStmt, so rows 0, 1 and 3 stay null for
	 * the terminal children.
	 */
	public static final common.Lazy[][] childInheritedAttributes = new common.Lazy[5][];
  public static final common.Lazy[] localAttributes = new common.Lazy[num_local_attrs];
  public static final common.Lazy[][] localInheritedAttributes = new common.Lazy[num_local_attrs][];
  public static final int[] childInhContextTypeVars = new int[] {-1,
-1,
-1,
-1,
-1}; public static final int[] localInhContextTypeVars = new int[num_local_attrs]; static {  childInheritedAttributes[2] = new common.Lazy[silver.compiler.definition.core.NExpr.num_inh_attrs]; childInheritedAttributes[4] = new common.Lazy[silver.compiler.definition.core.NProductionStmt.num_inh_attrs]; }
	/**
	 * Each child field starts as whatever the constructor was given, possibly an unevaluated
	 * thunk. Its getter overwrites it with the forced value, so later reads skip re-evaluation.
	 */
	private Object child_ifKeyword;
	private Object child_lParen;
	private Object child_condition;
	private Object child_rParen;
	private Object child_th;
	

	/**
	 * Children are stored without being forced, so building a node never evaluates its condition
	 * or body. The location annotation is handed to the NProductionStmt superclass.
	 */
	public PifStmt(final NOriginInfo origin, Object c_ifKeyword, Object c_lParen, Object c_condition, Object c_rParen, Object c_th, final Object a_silver_core_location) {
		super (a_silver_core_location);

		child_ifKeyword = c_ifKeyword;
		child_lParen = c_lParen;
		child_condition = c_condition;
		child_rParen = c_rParen;
		child_th = c_th;
		
	}

	/**
	 * Shorter form used by Prodleton and Factory; it passes a null origin to the full constructor.
	 */
	public PifStmt(Object c_ifKeyword, Object c_lParen, Object c_condition, Object c_rParen, Object c_th, final Object a_silver_core_location) {
		this(null, c_ifKeyword, c_lParen, c_condition, c_rParen, c_th, a_silver_core_location);

	}


	/**
	 * Forces the stored keyword through common.Util.demand, caches the result in the field and
	 * then casts it. A child of another type therefore fails here with a ClassCastException, not
	 * at construction.
	 */
	public final silver.compiler.definition.core.TIf_kwd getChild__G_4() {
		Object result = common.Util.demand(child_ifKeyword);
			child_ifKeyword = result;
			return (silver.compiler.definition.core.TIf_kwd) result;
	}


	public final silver.compiler.definition.core.TLParen_t getChild__G_3() {
		Object result = common.Util.demand(child_lParen);
			child_lParen = result;
			return (silver.compiler.definition.core.TLParen_t) result;
	}


	/**
	 * Unlike the terminal getters, this one casts the forced value to common.Node first. A
	 * non-node child therefore fails at that cast before the NExpr cast.
	 */
	public final silver.compiler.definition.core.NExpr getChild_condition() {
		common.Node result = (common.Node)common.Util.demand(child_condition);
			child_condition = result;
			return (silver.compiler.definition.core.NExpr) result;
	}


	public final silver.compiler.definition.core.TRParen_t getChild__G_1() {
		Object result = common.Util.demand(child_rParen);
			child_rParen = result;
			return (silver.compiler.definition.core.TRParen_t) result;
	}


	public final silver.compiler.definition.core.NProductionStmt getChild_th() {
		common.Node result = (common.Node)common.Util.demand(child_th);
			child_th = result;
			return (silver.compiler.definition.core.NProductionStmt) result;
	}

  /**
   * Forces the selected child through its caching getter. Any index outside 0 to 4 returns null
   * instead of throwing.
   */
  @Override
	public Object getChild(int index) {
		switch (index) {
			case i__G_4:
				return getChild__G_4();
			case i__G_3:
				return getChild__G_3();
			case i_condition:
				return getChild_condition();
			case i__G_1:
				return getChild__G_1();
			case i_th:
				return getChild_th();
			default:
				return null;
		}
	}

  /**
   * Returns the raw field without evaluating anything. That is an unforced thunk, or the cached
   * value if the getter has already run.
   */
  @Override
	public Object getChildLazy(int index) {
		switch (index) {
			case i__G_4:
				return child_ifKeyword;
			case i__G_3:
				return child_lParen;
			case i_condition:
				return child_condition;
			case i__G_1:
				return child_rParen;
			case i_th:
				return child_th;
			default:
				return null;
		}
	}

  @Override
	public final int getNumberOfChildren() { return 5; }

  /**
   * Reads the shared per-production table. A slot not filled by initProductionAttributeDefinitions
   * holds null.
   */
  @Override
	public common.Lazy getSynthesized(int index) {
		return synthesizedAttributes[index];
	}

  @Override
	public common.Lazy[] getLocalInheritedAttributes(final int key) {
    return localInheritedAttributes[key];
	}

  @Override
	public common.Lazy[] getChildInheritedAttributes(final int key) {
    return childInheritedAttributes[key];
	}

  /**
   * Always true, so evalForward supplies whatever this production does not define itself.
   */
  @Override public boolean hasForward() { return true; }

  /**
   * Builds the forward tree lazily. The three terminals pass through as-is, and condition and th
   * are undecorated from their decorated forms. The else keyword, the block and the locations are
   * thunks, evaluated only when PifElseStmt reads them. For `if (x) s` the forward is `if (x) s
   * else { }`. The else keyword and both braces get PbogusLoc locations. The empty statement list,
   * the block and the new node take the location obtained through Pnew on this context.
   */
  @Override
  public Node evalForward(final common.DecoratedNode context) {
    return new PifElseStmt(context.childAsIsLazy(i__G_4), context.childAsIsLazy(i__G_3), common.Thunk.transformUndecorate(context.childDecoratedLazy(i_condition)), context.childAsIsLazy(i__G_1), common.Thunk.transformUndecorate(context.childDecoratedLazy(i_th)), new common.Thunk(new common.Thunk.Evaluable<Object>() { public final Object eval() { return new silver.compiler.definition.core.TElse_kwd (new common.StringCatter ("else"), PbogusLoc.invoke(new common.OriginContext(context.undecorate(), null)));} }), new common.Thunk(new common.Thunk.Evaluable<Object>() { public final Object eval() { return new PblockStmt(new common.Thunk(new common.Thunk.Evaluable<Object>() { public final Object eval() { return new silver.compiler.definition.core.TLCurly_t (new common.StringCatter ("{"), PbogusLoc.invoke(new common.OriginContext(context.undecorate(), null)));} }), new common.Thunk(new common.Thunk.Evaluable<Object>() { public final Object eval() { return new silver.compiler.definition.core.PproductionStmtsNil(new common.Thunk(new common.Thunk.Evaluable<Object>() { public final Object eval() { return ((silver.core.Alocation)common.Util.uncheckedCast(Pnew.invoke(new common.OriginContext(context.undecorate(), null), context))).getAnno_silver_core_location();} }));} }), new common.Thunk(new common.Thunk.Evaluable<Object>() { public final Object eval() { return new silver.compiler.definition.core.TRCurly_t (new common.StringCatter ("}"), PbogusLoc.invoke(new common.OriginContext(context.undecorate(), null)));} }), new common.Thunk(new common.Thunk.Evaluable<Object>() { public final Object eval() { return ((silver.core.Alocation)common.Util.uncheckedCast(Pnew.invoke(new common.OriginContext(context.undecorate(), null), context))).getAnno_silver_core_location();} }));} }), new common.Thunk(new common.Thunk.Evaluable<Object>() { public final Object eval() { return ((silver.core.Alocation)common.Util.uncheckedCast(Pnew.invoke(new common.OriginContext(context.undecorate(), null), context))).getAnno_silver_core_location();} }));
  }

  @Override
	public common.Lazy getForwardInheritedAttributes(int index) {
		return forwardInheritedAttributes[index];
	}

  @Override
	public common.Lazy getLocal(final int key) {
		return localAttributes[key];
	}

  @Override
	public final int getNumberOfLocalAttrs() { return num_local_attrs; }
	
	public final String getNameOfLocalAttr(int index) { return occurs_local[index]; }

	public String getName() {
		return "silver:compiler:modification:copper:ifStmt";
	}

  /**
   * Checks each child's runtime type against its declared type, in slot order, by unification,
   * forcing children through the caching getters. A failed unification throws SilverInternalError.
   * That error, or any other SilverException, is rewrapped in a TraceException naming the child
   * being checked.
   */
  @Override
	public final common.TypeRep getType() {
		try {
			if (!common.TypeRep.unify(new common.BaseTypeRep("silver:compiler:definition:core:If_kwd"), common.Reflection.getType(getChild__G_4()))) {
				throw new common.exceptions.SilverInternalError("Unification failed."); }
		} catch (common.exceptions.SilverException e) {
			throw new common.exceptions.TraceException("While constructing type of child '_G_4' of production 'silver:compiler:modification:copper:ifStmt'", e); }
		try {
			if (!common.TypeRep.unify(new common.BaseTypeRep("silver:compiler:definition:core:LParen_t"), common.Reflection.getType(getChild__G_3()))) {
				throw new common.exceptions.SilverInternalError("Unification failed."); }
		} catch (common.exceptions.SilverException e) {
			throw new common.exceptions.TraceException("While constructing type of child '_G_3' of production 'silver:compiler:modification:copper:ifStmt'", e); }
		try {
			if (!common.TypeRep.unify(new common.BaseTypeRep("silver:compiler:definition:core:Expr"), common.Reflection.getType(getChild_condition()))) {
				throw new common.exceptions.SilverInternalError("Unification failed."); }
		} catch (common.exceptions.SilverException e) {
			throw new common.exceptions.TraceException("While constructing type of child 'condition' of production 'silver:compiler:modification:copper:ifStmt'", e); }
		try {
			if (!common.TypeRep.unify(new common.BaseTypeRep("silver:compiler:definition:core:RParen_t"), common.Reflection.getType(getChild__G_1()))) {
				throw new common.exceptions.SilverInternalError("Unification failed."); }
		} catch (common.exceptions.SilverException e) {
			throw new common.exceptions.TraceException("While constructing type of child '_G_1' of production 'silver:compiler:modification:copper:ifStmt'", e); }
		try {
			if (!common.TypeRep.unify(new common.BaseTypeRep("silver:compiler:definition:core:ProductionStmt"), common.Reflection.getType(getChild_th()))) {
				throw new common.exceptions.SilverInternalError("Unification failed."); }
		} catch (common.exceptions.SilverException e) {
			throw new common.exceptions.TraceException("While constructing type of child 'th' of production 'silver:compiler:modification:copper:ifStmt'", e); }
		// The result type does not depend on the children: every ifStmt is a ProductionStmt.
		return new common.BaseTypeRep("silver:compiler:definition:core:ProductionStmt");
	}
  
  /**
   * Stores this production's unparse definition in the shared table. It must run before any node's
   * unparse is demanded, or getSynthesized returns null for that slot.
   */
  static void initProductionAttributeDefinitions() {
    synthesizedAttributes[silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_ProductionStmt] = new common.Lazy() {
      public final Object eval(final common.DecoratedNode context) {
        common.OriginContext originCtx = context.originCtx;
        // Appends nest to the right: tab + ("if (" + (condition.unparse + (") " + th.unparse))),
        // with each inner step in a thunk. For condition unparse `x` and body unparse `s`, the
        // result is a tab followed by `if (x) s`.
        return new silver.core.Isilver_core_Semigroup_String().getMember_append().invoke(new common.OriginContext(context.undecorate(), null), new Object[] {new common.StringCatter ("\t"), new common.Thunk(new common.Thunk.Evaluable<Object>() { public final Object eval() { return new silver.core.Isilver_core_Semigroup_String().getMember_append().invoke(new common.OriginContext(context.undecorate(), null), new Object[] {new common.StringCatter ("if ("), new common.Thunk(new common.Thunk.Evaluable<Object>() { public final Object eval() { return new silver.core.Isilver_core_Semigroup_String().getMember_append().invoke(new common.OriginContext(context.undecorate(), null), new Object[] {context.childDecoratedSynthesizedLazy(i_condition, silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_Expr), new common.Thunk(new common.Thunk.Evaluable<Object>() { public final Object eval() { return new silver.core.Isilver_core_Semigroup_String().getMember_append().invoke(new common.OriginContext(context.undecorate(), null), new Object[] {new common.StringCatter (") "), context.childDecoratedSynthesizedLazy(i_th, silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_ProductionStmt)}, null);} })}, null);} })}, null);} })}, null);
      }
    };
  }
	/**
	 * Runtime type information for this production. It rebuilds a node either from an AST through
	 * reify or from plain arrays through constructDirect.
	 */
	public static final class Prodleton extends common.RTTIManager.Prodleton<PifStmt> {

    /**
     * Validates before building. The requested type must unify with ProductionStmt, there must be
     * exactly five child ASTs, and the annotation names must equal exactly the single name
     * silver:core:location. Extra, missing or differently named annotations are therefore
     * rejected.
     */
    @Override
    public PifStmt reify(final NAST origAST, final common.ConsCell rules, final common.TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
      assert annotationNames.length == annotationASTs.length;
      int ia_silver_core_location = 0;
      final common.TypeRep givenType = new common.BaseTypeRep("silver:compiler:definition:core:ProductionStmt");
          if (!common.TypeRep.unify(resultType, givenType)) {
            throw new common.exceptions.SilverError(
              "reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:modification:copper:ifStmt AST."); }
          if (childASTs.length != 5) {
            throw new common.exceptions.SilverError(
              "Production silver:compiler:modification:copper:ifStmt expected 5 child(ren), but got " + childASTs.length + "."); }
          
          final String[] expectedAnnotationNames = new String[] { "silver:core:location" };
          if (!java.util.Arrays.equals(annotationNames, expectedAnnotationNames)) {
            throw new common.exceptions.SilverError(
              "Production silver:compiler:modification:copper:ifStmt expected " + common.Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + common.Util.namesToString(annotationNames, "none") + "."); }
          
          
		// Each child is reified against its declared type in slot order. A failure is wrapped with
		// the production name, the child name, the child count 5 and the child's index.
		Object c_ifKeyword = null;
		try {
			c_ifKeyword = common.Reflection.reify(rules, new common.BaseTypeRep("silver:compiler:definition:core:If_kwd"), childASTs[0]);
		} catch (common.exceptions.SilverException e) {
			throw new common.exceptions.ChildReifyTraceException("silver:compiler:modification:copper:ifStmt", "_G_4", 5, 0, e); }
		Object c_lParen = null;
		try {
			c_lParen = common.Reflection.reify(rules, new common.BaseTypeRep("silver:compiler:definition:core:LParen_t"), childASTs[1]);
		} catch (common.exceptions.SilverException e) {
			throw new common.exceptions.ChildReifyTraceException("silver:compiler:modification:copper:ifStmt", "_G_3", 5, 1, e); }
		Object c_condition = null;
		try {
			c_condition = common.Reflection.reify(rules, new common.BaseTypeRep("silver:compiler:definition:core:Expr"), childASTs[2]);
		} catch (common.exceptions.SilverException e) {
			throw new common.exceptions.ChildReifyTraceException("silver:compiler:modification:copper:ifStmt", "condition", 5, 2, e); }
		Object c_rParen = null;
		try {
			c_rParen = common.Reflection.reify(rules, new common.BaseTypeRep("silver:compiler:definition:core:RParen_t"), childASTs[3]);
		} catch (common.exceptions.SilverException e) {
			throw new common.exceptions.ChildReifyTraceException("silver:compiler:modification:copper:ifStmt", "_G_1", 5, 3, e); }
		Object c_th = null;
		try {
			c_th = common.Reflection.reify(rules, new common.BaseTypeRep("silver:compiler:definition:core:ProductionStmt"), childASTs[4]);
		} catch (common.exceptions.SilverException e) {
			throw new common.exceptions.ChildReifyTraceException("silver:compiler:modification:copper:ifStmt", "th", 5, 4, e); }

		// Index 0 lines up with the single annotation name required above.
		Object a_silver_core_location = null;
		try {
			a_silver_core_location = common.Reflection.reify(rules,
				new common.BaseTypeRep("silver:core:Location"), annotationASTs[0]);
		} catch (common.exceptions.SilverException e) {
			throw new common.exceptions.AnnotationReifyTraceException("silver:compiler:modification:copper:ifStmt", "silver:core:location", e); }

		return new PifStmt(c_ifKeyword, c_lParen, c_condition, c_rParen, c_th, a_silver_core_location);
    }

    /**
     * Takes the children in slot order and the location as the first annotation, without length or
     * type checks. A short array throws ArrayIndexOutOfBoundsException, and a wrong type shows up
     * only when a getter casts it.
     */
    @Override
    public PifStmt constructDirect(final Object[] children, final Object[] annos) {
      int counter = 0;
      final Object c_ifKeyword = children[counter];
      counter++;
      final Object c_lParen = children[counter];
      counter++;
      final Object c_condition = children[counter];
      counter++;
      final Object c_rParen = children[counter];
      counter++;
      final Object c_th = children[counter];
      counter++;
      
      // The counter restarts at zero because annotations are indexed in their own array.
      counter = 0;
      final Object a_silver_core_location = annos[counter];
      counter++;
      

      return new PifStmt(c_ifKeyword, c_lParen, c_condition, c_rParen, c_th, a_silver_core_location);
    }
    
    public String getName() { return "silver:compiler:modification:copper:ifStmt"; }
    public common.RTTIManager.Nonterminalton<silver.compiler.definition.core.NProductionStmt> getNonterminalton() { return silver.compiler.definition.core.NProductionStmt.nonterminalton; }
    /**
     * Readable signature of the production; its child order matches childTypes and the slot
     * indices.
     */
    public String getTypeUnparse() { return "top::ProductionStmt ::= 'if' '(' condition::Expr ')' th::ProductionStmt "; }
    public int getChildCount() { return 5; }
    public int getAnnoCount() { return 1; }
    public String[] getOccursInh() { return occurs_inh; }
    public String[] getChildTypes() { return childTypes; }
    public common.Lazy[][] getChildInheritedAttributes() { return childInheritedAttributes; }
  }

  public common.RTTIManager.Prodleton<PifStmt> getProdleton() { return prodleton; }
  /**
   * A single shared instance serves every node of this production, and getProdleton returns it.
   */
  public static final common.RTTIManager.Prodleton<PifStmt> prodleton = new Prodleton();

	/**
	 * Builds nodes from positional arrays: children[0] to children[4] in slot order and
	 * annotations[0] as the location.
	 */
	public static final class Factory extends common.NodeFactory<silver.compiler.definition.core.NProductionStmt> {
		
		/**
		 * originCtx is not passed on; the shorter constructor gives the node a null origin.
		 */
		public final silver.compiler.definition.core.NProductionStmt invoke(final common.OriginContext originCtx, final Object[] children, final Object[] annotations) {
			return new PifStmt(children[0], children[1], children[2], children[3], children[4], annotations[0]);
		}

		@Override
		public final common.AppTypeRep getType() {
			// Curried function type: a FunctionTypeRep with five positional parameters and the
			// named parameter location. It is applied in turn to the five child types, then the
			// Location type, and finally the ProductionStmt result.
			return new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(5, new String[] { "location" }), new common.BaseTypeRep("silver:compiler:definition:core:If_kwd")), new common.BaseTypeRep("silver:compiler:definition:core:LParen_t")), new common.BaseTypeRep("silver:compiler:definition:core:Expr")), new common.BaseTypeRep("silver:compiler:definition:core:RParen_t")), new common.BaseTypeRep("silver:compiler:definition:core:ProductionStmt")), new common.BaseTypeRep("silver:core:Location")), new common.BaseTypeRep("silver:compiler:definition:core:ProductionStmt"));
		}

		@Override
		public final String toString() {
			return "silver:compiler:modification:copper:ifStmt";
		}
	}
	/**
	 * Shared factory through which ifStmt nodes are created by application.
	 */
	public static final common.NodeFactory<silver.compiler.definition.core.NProductionStmt> factory = new Factory();
}
