/*
 * Represents a `propagate attr;` production statement for an inherited attribute, with one QName
 * child and a location annotation. It forwards to ordinary equations that copy the attribute from
 * the production's output to each qualifying input. The local attrFullName resolves the QName to
 * the attribute's full name. The local inputsWithAttr uses that name and the env to filter the
 * enclosing signature's inputs. evalForward then maps each remaining input to an attributeDef
 * statement and folds the results into one statement. Equations live in static arrays shared by
 * every instance and stay null until initProductionAttributeDefinitions fills them; Prodleton and
 * Factory are the two ways nodes are rebuilt or constructed.
 */
package silver.compiler.extension.autoattr;

import silver.compiler.definition.core.NProductionStmt;

/**
 * Per-node state is only the attr field plus the location passed to super; every attribute
 * equation is static and indexed by attribute number, so all instances share them.
 */
public final class PpropagateInh extends silver.compiler.definition.core.NProductionStmt {
  /**
   * Position of the QName child; evalForward and the equations reach it as childDecorated(0) or
   * childDecoratedLazy(0).
   */
  public static final int i_attr = 0;
  public static final String[] childTypes = {null};
  /**
   * Sizes every per-local array below; the local indices used later, such as attrFullName and
   * inputsWithAttr, are positions within this count.
   */
  public static final int num_local_attrs = Init.count_local__ON__silver_compiler_extension_autoattr_propagateInh;
  public static final String[] occurs_local = new String [PpropagateInh.num_local_attrs];
  public static final common.Lazy[] forwardInheritedAttributes = new common.Lazy[NProductionStmt.num_inh_attrs];
  /**
   * initProductionAttributeDefinitions fills only the unparse slot; every other slot stays null.
   */
  public static final common.Lazy[] synthesizedAttributes = new common.Lazy[NProductionStmt.num_syn_attrs];
  /**
   * One row per child; the static block sizes row 0 for QName's inherited attributes.
   */
  public static final common.Lazy[][] childInheritedAttributes = new common.Lazy[1][];
  public static final common.Lazy[] localAttributes = new common.Lazy[PpropagateInh.num_local_attrs];
  public static final common.Lazy[][] localInheritedAttributes = new common.Lazy[PpropagateInh.num_local_attrs][];

  static {
    // The row length must follow the child's nonterminal (QName), because its entries are indexed
    // by QName inherited-attribute numbers.
    childInheritedAttributes[0] = new common.Lazy[silver.compiler.definition.core.NQName.num_inh_attrs];
  }

  public static final int[] childInhContextTypeVars = {-1};
  public static final int[] localInhContextTypeVars = new int[PpropagateInh.num_local_attrs];
  /**
   * Holds the unevaluated child thunk until getChild_attr runs, and the DecoratedNode it produced
   * afterwards.
   */
  private Object attr;
  /**
   * Singleton through which RTTIManager reflection reifies or directly constructs this production.
   */
  public static final common.RTTIManager.Prodleton<PpropagateInh> prodleton = new Prodleton();

  public static final common.NodeFactory<NProductionStmt> factory = new Factory();

	/**
	 * origin is accepted but not stored, so both constructors leave the node in the same state.
	 */
	public PpropagateInh(final silver.core.NOriginInfo origin, final Object attr__a, final Object location__a) {
		super(location__a);
		this.attr = attr__a;
	}

	public PpropagateInh(final Object attr__a, final Object location__a) {
		this(null, attr__a, location__a);
	}

  /**
   * Forces the child once and writes the result back into attr, so later calls return the same
   * DecoratedNode without re-evaluating; the cast relies on the child being a decorated QName.
   */
  public final common.DecoratedNode getChild_attr() {
    final common.DecoratedNode result = (common.DecoratedNode)common.Util.demand(attr);
    attr = result;
    return result;
  }
  
  @Override
  public Object getChild(final int i) {
    // Index 0 is the only child; any other index yields null rather than throwing.
    switch(i) {
    case 0: return this.getChild_attr();
    default: return null;
    }
  }

  @Override
  public Object getChildLazy(final int i) {
    // Returns the raw field: a thunk before getChild_attr has run, the cached DecoratedNode after.
    switch(i) {
    case 0: return this.attr;
    default: return null;
    }
  }

  @Override
  public final int getNumberOfChildren() {
    return 1;
  }


	/**
	 * Always true, since this statement's meaning is entirely its forward.
	 */
	@Override
	public boolean hasForward() {
		return true;
	}

	// Forwards to one attribute equation per decorable input that has the attribute, joined by productionStmtAppend
	public common.Node evalForward(final common.DecoratedNode context) {
	// foldr(append, seed, list) nests from the right: with inputsWithAttr = [a, c] the result is
	// append(a's equation, append(c's equation, seed)), and with an empty list the forward is the
	// seed alone.
	return (common.Node)common.Util.uncheckedCast(

silver.core.Pfoldr.invoke(new common.OriginContext(context.undecorate (), null), 

new common.Thunk(new common.Thunk.Evaluable<Object>() {
  // Fold step: productionStmtAppend with only its named location argument (named slot 0) filled
  // and no positional arguments, so foldr supplies the two statements.
  public final Object eval() {return
silver.compiler.definition.core.PproductionStmtAppend.factory
.invokeNamedPartial(null, new int[]{0}, new Object[]{

new common.Thunk(new common.Thunk.Evaluable<Object>() {
  // new() on the undecorated node recovers the location annotation, so each generated append
  // carries the source position of the propagate statement.
  public final Object eval() {return

((silver.core.Alocation)common.Util.uncheckedCast(

silver.core.Pnew.invoke(new common.OriginContext(context.undecorate (), null), context)
)).getAnno_silver_core_location();}})
});}})
, 

new common.Thunk(new common.Thunk.Evaluable<Object>() {
  // Fold seed: an error statement with an empty message list, so it adds no errors of its own.
  public final Object eval() {return
new silver.compiler.definition.core.PerrorProductionStmt(common.ConsCell.nil, 

new common.Thunk(new common.Thunk.Evaluable<Object>() {
  public final Object eval() {return

((silver.core.Alocation)common.Util.uncheckedCast(

silver.core.Pnew.invoke(new common.OriginContext(context.undecorate (), null), context)
)).getAnno_silver_core_location();}})
);}})
, 

new common.Thunk(new common.Thunk.Evaluable<Object>() {
  // Maps the lambda below over the list read as-is from this node's inputsWithAttr local,
  // producing one statement per qualifying input.
  public final Object eval() {return

new silver.core.Isilver_core_Functor_List().getMember_map().invoke(new common.OriginContext(context.undecorate (), null), new Object[]{

(new common.NodeFactory<NProductionStmt>() {
  // Takes one NamedSignatureElement in args[0] and builds an attributeDef equivalent to
  // `input.attr = output.attr;`, with the propagate's location on tree nodes and bogus locations
  // on literal tokens.
  public final NProductionStmt invoke (final common.OriginContext originCtx, final Object[] args, final Object[] namedArgs) {return 
new silver.compiler.definition.core.PattributeDef(

new common.Thunk(new common.Thunk.Evaluable<Object>() {
  public final Object eval() {return


new silver.compiler.definition.core.PconcreteDefLHS(

new common.Thunk(new common.Thunk.Evaluable<Object>() {
  public final Object eval() {return

silver.compiler.definition.core.PqName.invoke(originCtx, 

new common.Thunk(new common.Thunk.Evaluable<Object>() {
  public final Object eval() {return

((silver.core.Alocation)common.Util.uncheckedCast(

silver.core.Pnew.invoke(originCtx, context)
)).getAnno_silver_core_location();}})
, 

new common.Thunk(new common.Thunk.Evaluable<Object>() {
  // The left-hand side names the input by decorating the element and reading its elementName.
  public final Object eval() {return

((common.Decorable)common.Util.demandIndex(args, 0)).decorate(context, (common.Lazy[])null).synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_env_elementName__ON__silver_compiler_definition_env_NamedSignatureElement);}})
);}})
, 

new common.Thunk(new common.Thunk.Evaluable<Object>() {
  public final Object eval() {return

((silver.core.Alocation)common.Util.uncheckedCast(

silver.core.Pnew.invoke(originCtx, context)
)).getAnno_silver_core_location();}})
);}})
, 

new common.Thunk(new common.Thunk.Evaluable<Object>() {
  public final Object eval() {return


new silver.compiler.definition.core.TDot_t(new common.StringCatter("."), silver.core.PbogusLoc.invoke(originCtx));}})
, 

new common.Thunk(new common.Thunk.Evaluable<Object>() {
  public final Object eval() {return


new silver.compiler.definition.core.PqNameAttrOccur(

new common.Thunk(new common.Thunk.Evaluable<Object>() {
  // new() on the decorated child gives each generated equation its own undecorated copy of the
  // attribute's QName to decorate.
  public final Object eval() {return

common.Util.uncheckedCast(silver.core.Pnew.invoke(originCtx, context.childDecoratedLazy(0)));}})
, 

new common.Thunk(new common.Thunk.Evaluable<Object>() {
  public final Object eval() {return

((silver.core.Alocation)common.Util.uncheckedCast(

silver.core.Pnew.invoke(originCtx, context)
)).getAnno_silver_core_location();}})
);}})
, 

new common.Thunk(new common.Thunk.Evaluable<Object>() {
  public final Object eval() {return


new silver.compiler.definition.core.TEqual_t(new common.StringCatter("="), silver.core.PbogusLoc.invoke(originCtx));}})
, 

new common.Thunk(new common.Thunk.Evaluable<Object>() {
  public final Object eval() {return 
new silver.compiler.definition.core.Paccess(

new common.Thunk(new common.Thunk.Evaluable<Object>() {
  public final Object eval() {return

new silver.compiler.definition.core.PbaseExpr(

new common.Thunk(new common.Thunk.Evaluable<Object>() {
  public final Object eval() {return

silver.compiler.definition.core.PqName.invoke(originCtx, 

new common.Thunk(new common.Thunk.Evaluable<Object>() {
  public final Object eval() {return 
((silver.core.Alocation)common.Util.uncheckedCast(

silver.core.Pnew.invoke(originCtx, context)
)).getAnno_silver_core_location();}})
, 

new common.Thunk(new common.Thunk.Evaluable<Object>() {
  // Walks frame, then signature, then outputElement, then elementName to get the name the
  // enclosing production gives its left-hand side, such as `top`.
  public final Object eval() {return


((common.Decorable)((common.Decorable)((common.Decorable)
  context.inherited(silver.compiler.definition.core.Init.silver_compiler_definition_core_frame__ON__silver_compiler_definition_core_ProductionStmt)
).decorate(context, (common.Lazy[])null).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_signature__ON__silver_compiler_definition_core_BlockContext)).decorate(context, (common.Lazy[])null).synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_env_outputElement__ON__silver_compiler_definition_env_NamedSignature)).decorate(context, (common.Lazy[])null).synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_env_elementName__ON__silver_compiler_definition_env_NamedSignatureElement);}})
);}})
, 

new common.Thunk(new common.Thunk.Evaluable<Object>() {
  public final Object eval() {return 
((silver.core.Alocation)common.Util.uncheckedCast(

silver.core.Pnew.invoke(originCtx, context)
)).getAnno_silver_core_location();}})
);}})
, 

new common.Thunk(new common.Thunk.Evaluable<Object>() {
  public final Object eval() {return


new silver.compiler.definition.core.TDot_t(new common.StringCatter("."), silver.core.PbogusLoc.invoke(originCtx));}})
, 

new common.Thunk(new common.Thunk.Evaluable<Object>() {
  public final Object eval() {return


new silver.compiler.definition.core.PqNameAttrOccur(

new common.Thunk(new common.Thunk.Evaluable<Object>() {
  // The right-hand access uses a second fresh copy of the same attribute name.
  public final Object eval() {return

common.Util.uncheckedCast(silver.core.Pnew.invoke(originCtx, context.childDecoratedLazy(0)));}})
, 

new common.Thunk(new common.Thunk.Evaluable<Object>() {
  public final Object eval() {return

((silver.core.Alocation)common.Util.uncheckedCast(

silver.core.Pnew.invoke(originCtx, context)
)).getAnno_silver_core_location();}})
);}})
, 

new common.Thunk(new common.Thunk.Evaluable<Object>() {
  public final Object eval() {return 
((silver.core.Alocation)common.Util.uncheckedCast(

silver.core.Pnew.invoke(originCtx, context)
)).getAnno_silver_core_location();}})
);}})
, 

new common.Thunk(new common.Thunk.Evaluable<Object>() {
  // The literal `;` token closes the generated equation.
  public final Object eval() {return


new silver.compiler.definition.core.TSemi_t(new common.StringCatter(";"), silver.core.PbogusLoc.invoke(originCtx));}})
, 

new common.Thunk(new common.Thunk.Evaluable<Object>() {
  public final Object eval() {return 
((silver.core.Alocation)common.Util.uncheckedCast(

silver.core.Pnew.invoke(originCtx, context)
)).getAnno_silver_core_location();}})
);}
	
					// The lambda's reported type is NamedSignatureElement -> ProductionStmt.
					@Override
					public final common.TypeRep getType() {
					return new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(1, new String[] {}), new common.BaseTypeRep("silver:compiler:definition:env:NamedSignatureElement")), new common.BaseTypeRep("silver:compiler:definition:core:ProductionStmt"));
					}
					
					@Override
					public final String toString() {
					return "lambda at silver:compiler:extension:autoattr:Inherited.sv:21:8";
					}

                  }

)
, 

context.localAsIsLazy(Init.silver_compiler_extension_autoattr_Inherited_sv_9_2_inputsWithAttr__ON__silver_compiler_extension_autoattr_propagateInh)
}, null);}})
));
	}

	/**
	 * Each accessor indexes a static array directly, so an index outside the array's size throws
	 * ArrayIndexOutOfBoundsException.
	 */
	public common.Lazy getForwardInheritedAttributes(final int i) {
		return forwardInheritedAttributes[i];
	}

	public common.Lazy getSynthesized(final int i) {
		return synthesizedAttributes[i];
	}

	public common.Lazy getLocal(final int i) {
		return localAttributes[i];
	}

	public final int getNumberOfLocalAttrs() {
		return num_local_attrs;
	}

	public final String getNameOfLocalAttr(final int i) {
		return occurs_local[i];
	}

	public common.Lazy[] getLocalInheritedAttributes(final int i) {
		return localInheritedAttributes[i];
	}

	public common.Lazy[] getChildInheritedAttributes(final int i) {
		return childInheritedAttributes[i];
	}

	public String getName() {
		return "silver:compiler:extension:autoattr:propagateInh";
	}

	/**
	 * Forces the child and checks that it unifies with Decorated QName; any SilverException raised
	 * in the try is rethrown wrapped with the child and production names.
	 */
	public final common.TypeRep getType() {
    try {
    if(!common.TypeRep.unify(new common.DecoratedTypeRep(new common.BaseTypeRep("silver:compiler:definition:core:QName")),
      common.Reflection.getType(getChild_attr())))
      throw new common.exceptions.SilverInternalError("Unification failed.");
    } catch(common.exceptions.SilverException e) {
      throw new common.exceptions.TraceException("While constructing type of child 'attr' of production 'silver:compiler:extension:autoattr:propagateInh'", e);
    }
    return new common.BaseTypeRep("silver:compiler:definition:core:ProductionStmt");
  }

  static void initProductionAttributeDefinitions() {
// Unparse rebuilds the surface syntax: a child that unparses as `env` yields `propagate env;`.
synthesizedAttributes[silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_ProductionStmt] = new common.Lazy() { 
					@Override
					public final Object eval(final common.DecoratedNode context)  {
					final common.OriginContext originCtx = context.originCtx;
return 

new common.StringCatter(new common.StringCatter("propagate "), new common.StringCatter(((common.StringCatter)(context.childDecorated(0)).synthesized(silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_QName)), new common.StringCatter(";")));
					}
				};
// Looks up the QName as an attribute, decorates that declaration and reads its full name;
// inputsWithAttr uses the result as the key for getOccursDcl.
localAttributes[Init.silver_compiler_extension_autoattr_Inherited_sv_8_2_attrFullName__ON__silver_compiler_extension_autoattr_propagateInh] = new common.Lazy() { 
					@Override
					public final Object eval(final common.DecoratedNode context)  {
					final common.OriginContext originCtx = context.originCtx;
return 

(((common.Decorable)((common.DecoratedNode)(context.childDecorated(0)).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_lookupAttribute__ON__silver_compiler_definition_core_QName)).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_env_dcl__ON__silver_compiler_definition_core_QNameLookup)).decorate(context, (common.Lazy[])null)).synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_env_fullName__ON__silver_compiler_definition_env_AttributeDclInfo);
					}
				};
// Inputs of decorable, not partially decorated type on which the attribute occurs
localAttributes[Init.silver_compiler_extension_autoattr_Inherited_sv_9_2_inputsWithAttr__ON__silver_compiler_extension_autoattr_propagateInh] = new common.Lazy() { 
					@Override
					public final Object eval(final common.DecoratedNode context) {
					final common.OriginContext originCtx = context.originCtx;
return 

silver.core.Pfilter.invoke(new common.OriginContext(context.undecorate (), null), (new common.NodeFactory<Boolean>() {
  // The three conditions are joined with &&, so the partially-decorated check only runs on
  // decorable types, and getOccursDcl only runs on decorable types that are not partially
  // decorated.
  public final Boolean invoke (final common.OriginContext originCtx, final Object[] args, final Object[] namedArgs) {return 
silver.compiler.definition.env.PisDecorable.invoke(originCtx, 

new common.Thunk(new common.Thunk.Evaluable<Object>() {
  // isDecorable judges the element's type against the env inherited by this statement.
  public final Object eval() {return

((common.Decorable)common.Util.demandIndex(args, 0)).decorate(context, (common.Lazy[])null).synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_type_typerep__ON__silver_compiler_definition_env_NamedSignatureElement);}})
, 

context.contextInheritedLazy(silver.compiler.definition.core.Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_core_ProductionStmt)
) && !(((Boolean)((common.Decorable)((common.Decorable)common.Util.demandIndex(args, 0)).decorate(context, (common.Lazy[])null).synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_type_typerep__ON__silver_compiler_definition_env_NamedSignatureElement)).decorate(context, (common.Lazy[])null).synthesized(silver.compiler.definition.type.Init.silver_compiler_definition_type_isPartiallyDecorated__ON__silver_compiler_definition_type_Type)).booleanValue()) && !silver.core.Pnull.invoke(originCtx, 

new common.Thunk(new common.Thunk.Evaluable<Object>() {
  // Looks up occurrences of attrFullName on the element type's name; a nonempty result keeps the
  // input.
  public final Object eval() {return


silver.compiler.definition.env.PgetOccursDcl.invoke(originCtx, context.localAsIsLazy(Init.silver_compiler_extension_autoattr_Inherited_sv_8_2_attrFullName__ON__silver_compiler_extension_autoattr_propagateInh), 

new common.Thunk(new common.Thunk.Evaluable<Object>() {
  public final Object eval() {return

((common.Decorable)((common.Decorable)common.Util.demandIndex(args, 0)).decorate(context, (common.Lazy[])null).synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_type_typerep__ON__silver_compiler_definition_env_NamedSignatureElement)).decorate(context, (common.Lazy[])null).synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_env_typeName__ON__silver_compiler_definition_type_Type);}})
, 

context.contextInheritedLazy(silver.compiler.definition.core.Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_core_ProductionStmt)
);}})
);
					}
					
					// The filter predicate's reported type is NamedSignatureElement -> Boolean.
					@Override
					public final common.TypeRep getType() {
					return new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(1, new String[] {}), new common.BaseTypeRep("silver:compiler:definition:env:NamedSignatureElement")), new common.BaseTypeRep("Boolean"));
					}
					
					@Override
					public final String toString() {
					return "lambda at silver:compiler:extension:autoattr:Inherited.sv:11:6";
					}

                  }

), 

new common.Thunk(new common.Thunk.Evaluable<Object>() {
  // The list being filtered: the enclosing production's input elements, reached through frame and
  // signature.
  public final Object eval() {return

((common.Decorable)((common.Decorable)
  context.inherited(silver.compiler.definition.core.Init.silver_compiler_definition_core_frame__ON__silver_compiler_definition_core_ProductionStmt)
).decorate(context, (common.Lazy[])null).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_signature__ON__silver_compiler_definition_core_BlockContext)).decorate(context, (common.Lazy[])null).synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_env_inputElements__ON__silver_compiler_definition_env_NamedSignature);}})
);
					}
				};
  }

	public final static class Prodleton extends common.RTTIManager.Prodleton<PpropagateInh> {
		
		/**
		 * Rebuilds a node from reflected ASTs after checking the result type, the child count and
		 * the annotation names, in that order, so a mismatch fails before any child is reified.
		 */
		@Override
		public final PpropagateInh reify(final silver.core.NAST origAST, final common.ConsCell rules, final common.TypeRep resultType, final silver.core.NAST[] childASTs, final String[] annotationNames, final silver.core.NAST[] annotationASTs) {
    
    assert annotationNames.length == annotationASTs.length;
    
    
    int counter = 0;
    
    final common.TypeRep _typerep = new common.BaseTypeRep("silver:compiler:definition:core:ProductionStmt");
    // Unification can bind type variables in resultType, so this both checks and refines the
    // requested type.
    if(!common.TypeRep.unify(resultType, _typerep))
      throw new common.exceptions.SilverError("reify is constructing " + resultType.toString() + ", but found " + _typerep.toString() + " production silver:compiler:extension:autoattr:propagateInh AST.");
    
    if(childASTs.length != 1)
			throw new common.exceptions.SilverError("Production silver:compiler:extension:autoattr:propagateInh expected 1 child(ren), but got " + childASTs.length + ".");
    
    final String[] _annoSpecNames = {"silver:core:location"};
    // Arrays.equals demands exactly one annotation, named silver:core:location; a missing, extra
    // or differently named annotation is rejected.
    if(!java.util.Arrays.equals(annotationNames, _annoSpecNames))
      throw new common.exceptions.SilverError("Production silver:compiler:extension:autoattr:propagateInh expected " + common.Util.namesToString(_annoSpecNames, "no") + " annotation(s), but got " + common.Util.namesToString(annotationNames, "none") + ".");
    
    Object attr__a = null;
    Object location__a = null;
    
    try {

      // The child is reified at the declared Decorated QName type; failures are rethrown tagged
      // with the child name, its position and the child count.
      attr__a = common.Reflection.reify(rules, new common.DecoratedTypeRep(new common.BaseTypeRep("silver:compiler:definition:core:QName")), childASTs[counter]);

    } catch(final common.exceptions.SilverException e) { throw new common.exceptions.ChildReifyTraceException("silver:compiler:extension:autoattr:propagateInh", "attr", 1, 0, e); }
    // counter tracks the next child AST; with one child it only moves from 0 to 1.
    counter++;
    
    try {

      // annotationASTs[0] is safe here because the name check above fixed the array at exactly one
      // entry.
      location__a = common.Reflection.reify(rules, new common.BaseTypeRep("silver:core:Location"), annotationASTs[0]);

    } catch(final common.exceptions.SilverException e) { throw new common.exceptions.AnnotationReifyTraceException("silver:compiler:extension:autoattr:propagateInh", "silver:core:location", e); }
    return new PpropagateInh(attr__a, location__a);
  }
		
		@Override
		public final PpropagateInh constructDirect(Object[] children, Object[] annos) {
    // Children and annotations are separate arrays, so counter restarts at 0 before the annotation
    // is read; no lengths are checked.
    int counter = 0;
    final Object attr__a = children[counter++];
    counter = 0;
    final Object location__a = annos[counter++];
    return new PpropagateInh(attr__a, location__a);
		}

		public String getName() { return "silver:compiler:extension:autoattr:propagateInh"; }

		public common.RTTIManager.Nonterminalton<NProductionStmt> getNonterminalton() { return NProductionStmt.nonterminalton; }

		/**
		 * Unparsed signature shown by reflection; it declares the child as PartiallyDecorated
		 * QName while the checks above use Decorated QName.
		 */
		public String getTypeUnparse() { return "top::ProductionStmt ::= attr::PartiallyDecorated QName "; }

		/**
		 * Must agree with childTypes and getNumberOfChildren, which both describe one child.
		 */
		public int getChildCount() { return 1; }

		public int getAnnoCount() { return 1; }

		public String[] getOccursInh() { return PpropagateInh.occurs_inh; }

		public String[] getChildTypes() { return PpropagateInh.childTypes; }

		/**
		 * Exposes the same static rows that node decoration uses.
		 */
		public common.Lazy[][] getChildInheritedAttributes() { return PpropagateInh.childInheritedAttributes; }

	}

	public common.RTTIManager.Prodleton<PpropagateInh> getProdleton() { return prodleton; }

	public final static class Factory extends common.NodeFactory<NProductionStmt> {
		/**
		 * originCtx is ignored; children[0] is the QName and annotations[0] the location, matching
		 * the order in getType below.
		 */
		@Override
		public final NProductionStmt invoke(final common.OriginContext originCtx, final Object[] children, final Object[] annotations) {
      {return new PpropagateInh(children[0], annotations[0]);
		}
	}

		@Override
		public final common.AppTypeRep getType() {
    // Curried type: one positional Decorated QName, one named location of type Location, returning
    // ProductionStmt.
    return new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(1, new String[] {"location"}), new common.DecoratedTypeRep(new common.BaseTypeRep("silver:compiler:definition:core:QName"))), new common.BaseTypeRep("silver:core:Location")), new common.BaseTypeRep("silver:compiler:definition:core:ProductionStmt"));
  }

		@Override
		public final String toString() {
    return "silver:compiler:extension:autoattr:propagateInh";
  }

	}
}
