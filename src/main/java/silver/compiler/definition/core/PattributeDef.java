/*
 * Models one attribute equation of the form `dl.attr = e;` as a ProductionStmt node with six
 * children and a location annotation. Three children are subtrees (dl, attr, e) and three are the
 * '.', '=' and ';' tokens. Children are stored as given and forced on first typed access. Static
 * Lazy tables shared by every instance are indexed by attribute numbers from Init and hold the
 * equations: the unparse string, the errors collection, and the inherited values handed down to
 * attr and e. Prodleton rebuilds a node from an AST after checking its shape, and Factory builds
 * one directly from argument arrays.
 */
package silver.compiler.definition.core;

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

import silver.core.NAST;
import silver.core.NOriginInfo;

/**
 * An attribute equation: lhs.attr = e;
 */
public final class PattributeDef extends NProductionStmt {
	/**
	 * Child positions follow the right-hand side order; the odd positions are the three
	 * punctuation tokens, as the typed getters below show.
	 */
	public static final int i_dl = 0;
	public static final int i__G_1 = 1;
	public static final int i_attr = 2;
	public static final int i__G_3 = 3;
	public static final int i_e = 4;
	public static final int i__G_5 = 5;
	/**
	 * Expected nonterminal name per child index; token positions carry null.
	 */
	public static final String[] childTypes = {"silver:compiler:definition:core:DefLHS",null,"silver:compiler:definition:core:QNameAttrOccur",null,"silver:compiler:definition:core:Expr",null};
	public static final int num_local_attrs = Init.count_local__ON__silver_compiler_definition_core_attributeDef;
	/**
	 * Names of local attributes by slot, read by getNameOfLocalAttr; its length always equals
	 * num_local_attrs.
	 */
	public static final String[] occurs_local = new String[num_local_attrs];
	/**
	 * The attribute tables below are static, so every PattributeDef shares one set of equations,
	 * indexed by attribute numbers from Init.
	 */
	public static final Lazy[] forwardInheritedAttributes = new Lazy[num_inh_attrs];
	public static final Lazy[] synthesizedAttributes = new Lazy[num_syn_attrs];
	/**
	 * Six slots, one per child, but the static block allocates inner arrays only for children 0, 2
	 * and 4; the token slots stay null.
	 */
	public static final Lazy[][] childInheritedAttributes = new Lazy[6][];
	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
	/**
	 * All six children use -1 here.
	 */
	public static final int[] childInhContextTypeVars = {-1,-1,-1,-1,-1,-1};
	public static final int[] localInhContextTypeVars = new int[num_local_attrs];
	/**
	 * Each child field holds either an evaluated node or an unevaluated value; the matching getter
	 * replaces it with the demanded result.
	 */
	private Object child_dl;
	private Object child__G_1;
	private Object child_attr;
	private Object child__G_3;
	private Object child_e;
	private Object child__G_5;
	
	static {
		// Each inner array is sized by that child nonterminal's inherited attribute count, so
		// initProductionAttributeDefinitions can store equations at those indices.
		childInheritedAttributes[0] = new Lazy[silver.compiler.definition.core.NDefLHS.num_inh_attrs];
		childInheritedAttributes[2] = new Lazy[silver.compiler.definition.core.NQNameAttrOccur.num_inh_attrs];
		childInheritedAttributes[4] = new Lazy[silver.compiler.definition.core.NExpr.num_inh_attrs];
	}
	/**
	 * Stores the children exactly as passed, without forcing them; the location goes to the
	 * superclass.
	 */
	public PattributeDef(final NOriginInfo origin, Object c_dl, Object c__G_1, Object c_attr, Object c__G_3, Object c_e, Object c__G_5, Object a_silver_core_location) {
		super(a_silver_core_location);
		this.child_dl = c_dl;
		this.child__G_1 = c__G_1;
		this.child_attr = c_attr;
		this.child__G_3 = c__G_3;
		this.child_e = c_e;
		this.child__G_5 = c__G_5;
	}
	/**
	 * Convenience form that supplies a null origin.
	 */
	public PattributeDef(Object c_dl, Object c__G_1, Object c_attr, Object c__G_3, Object c_e, Object c__G_5, Object a_silver_core_location) { this((NOriginInfo)null, c_dl, c__G_1, c_attr, c__G_3, c_e, c__G_5, a_silver_core_location); }
	public final silver.compiler.definition.core.NDefLHS getChild_dl() {
		// Util.demand forces the stored value; writing the result back means later calls skip
		// evaluation, and a child of the wrong class fails at this cast.
		silver.compiler.definition.core.NDefLHS result = (silver.compiler.definition.core.NDefLHS)Util.demand(child_dl);
		child_dl = result;
		return result;
	}
	public final silver.compiler.definition.core.TDot_t getChild__G_1() {
		silver.compiler.definition.core.TDot_t result = (silver.compiler.definition.core.TDot_t)Util.demand(child__G_1);
		child__G_1 = result;
		return result;
	}
	public final silver.compiler.definition.core.NQNameAttrOccur getChild_attr() {
		silver.compiler.definition.core.NQNameAttrOccur result = (silver.compiler.definition.core.NQNameAttrOccur)Util.demand(child_attr);
		child_attr = result;
		return result;
	}
	public final silver.compiler.definition.core.TEqual_t getChild__G_3() {
		silver.compiler.definition.core.TEqual_t result = (silver.compiler.definition.core.TEqual_t)Util.demand(child__G_3);
		child__G_3 = result;
		return result;
	}
	public final silver.compiler.definition.core.NExpr getChild_e() {
		silver.compiler.definition.core.NExpr result = (silver.compiler.definition.core.NExpr)Util.demand(child_e);
		child_e = result;
		return result;
	}
	public final silver.compiler.definition.core.TSemi_t getChild__G_5() {
		silver.compiler.definition.core.TSemi_t result = (silver.compiler.definition.core.TSemi_t)Util.demand(child__G_5);
		child__G_5 = result;
		return result;
	}
	/**
	 * Forces the requested child through its getter; any index outside 0..5 yields null rather
	 * than an exception.
	 */
	public Object getChild(final int index) {
		switch(index) {
			case 0: return this.getChild_dl();
			case 1: return this.getChild__G_1();
			case 2: return this.getChild_attr();
			case 3: return this.getChild__G_3();
			case 4: return this.getChild_e();
			case 5: return this.getChild__G_5();
			default: return null;
		}
	}
	/**
	 * Returns the stored value without forcing it, so before a getter has run it may still be
	 * unevaluated.
	 */
	public Object getChildLazy(final int index) {
		switch(index) {
			case 0: return this.child_dl;
			case 1: return this.child__G_1;
			case 2: return this.child_attr;
			case 3: return this.child__G_3;
			case 4: return this.child_e;
			case 5: return this.child__G_5;
			default: return null;
		}
	}
	public final int getNumberOfChildren() {
		return 6;
	}
	/**
	 * Reads the shared table directly; an attribute with no equation in this production gives
	 * null.
	 */
	public Lazy getSynthesized(final int i) {
		return synthesizedAttributes[i];
	}
	public Lazy[] getLocalInheritedAttributes(final int key) {
		return localInheritedAttributes[key];
	}
	public Lazy[] getChildInheritedAttributes(final int key) {
		return childInheritedAttributes[key];
	}
	/**
	 * This production never forwards, so evalForward is not expected to be reached.
	 */
	public boolean hasForward() {
		return false;
	}
	public Node evalForward(final DecoratedNode context) {
		throw new SilverInternalError("Production silver:compiler:definition:core:attributeDef erroneously claimed to forward");
	}
	public Lazy getForwardInheritedAttributes(final int i) {
		return forwardInheritedAttributes[i];
	}
	public Lazy getLocal(final int key) {
		return localAttributes[key];
	}
	public final int getNumberOfLocalAttrs() {
		return num_local_attrs;
	}
	public final String getNameOfLocalAttr(final int i) {
		return occurs_local[i];
	}
	public String getName() {
		return "silver:compiler:definition:core:attributeDef";
	}
	/**
	 * Forces all six children in order 0..5 and unifies each runtime type with its expected base
	 * type; a SilverException from a child is rethrown as a TraceException naming that child, so
	 * the first mismatching child is the one reported.
	 */
	public final TypeRep getType() {
		try {
			if(!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:DefLHS"), Reflection.getType(this.getChild_dl())))
				throw new SilverInternalError("Unification failed.");
		} catch (SilverException e) {
			throw new TraceException("While constructing type of child 'dl' of production 'silver:compiler:definition:core:attributeDef'", e);
		}
		try {
			if(!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:Dot_t"), Reflection.getType(this.getChild__G_1())))
				throw new SilverInternalError("Unification failed.");
		} catch (SilverException e) {
			throw new TraceException("While constructing type of child '_G_1' of production 'silver:compiler:definition:core:attributeDef'", e);
		}
		try {
			if(!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:QNameAttrOccur"), Reflection.getType(this.getChild_attr())))
				throw new SilverInternalError("Unification failed.");
		} catch (SilverException e) {
			throw new TraceException("While constructing type of child 'attr' of production 'silver:compiler:definition:core:attributeDef'", e);
		}
		try {
			if(!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:Equal_t"), Reflection.getType(this.getChild__G_3())))
				throw new SilverInternalError("Unification failed.");
		} catch (SilverException e) {
			throw new TraceException("While constructing type of child '_G_3' of production 'silver:compiler:definition:core:attributeDef'", e);
		}
		try {
			if(!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:Expr"), Reflection.getType(this.getChild_e())))
				throw new SilverInternalError("Unification failed.");
		} catch (SilverException e) {
			throw new TraceException("While constructing type of child 'e' of production 'silver:compiler:definition:core:attributeDef'", e);
		}
		try {
			if(!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:Semi_t"), Reflection.getType(this.getChild__G_5())))
				throw new SilverInternalError("Unification failed.");
		} catch (SilverException e) {
			throw new TraceException("While constructing type of child '_G_5' of production 'silver:compiler:definition:core:attributeDef'", e);
		}
		return new BaseTypeRep("silver:compiler:definition:core:ProductionStmt");
	}
	/**
	 * Fills the static tables; each Lazy receives the decorated node at evaluation time and
	 * reaches children through childDecorated with the index constants above.
	 */
	static void initProductionAttributeDefinitions() {
		synthesizedAttributes[silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_ProductionStmt] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				// Joins the children's unparse strings with fixed separators, e.g. dl "top", attr
				// "pp", e "x" gives "top.pp = x;"; the token children themselves are not
				// consulted.
				return new StringCatter((StringCatter)context.childDecorated(0).synthesized(silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_DefLHS), new StringCatter(new StringCatter("."), new StringCatter((StringCatter)context.childDecorated(2).synthesized(silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_QNameAttrOccur), new StringCatter(new StringCatter(" = "), new StringCatter((StringCatter)context.childDecorated(4).synthesized(silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_Expr), new StringCatter(";"))))));
			}
		};
		// Installs a CAerrors collection only when the slot is still empty, so an existing
		// collection is reused; setBase and addPiece below both need this entry.
		if (synthesizedAttributes[silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_ProductionStmt] == null) { ((Object[])synthesizedAttributes)[silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_ProductionStmt] = new silver.langutil.CAerrors(silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_ProductionStmt); }
		((CollectionAttribute) synthesizedAttributes[silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_ProductionStmt]).setBase(new Lazy() {
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				// Base value: errors of dl, then attr, then e, appended in that order.
				return common.AppendCell.append((ConsCell)context.childDecorated(0).synthesized(silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_DefLHS), (ConsCell)common.AppendCell.append((ConsCell)context.childDecorated(2).synthesized(silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_QNameAttrOccur), (ConsCell)context.childDecorated(4).synthesized(silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_Expr)));
			}
		});
		// Synthesized attributes are defined on the left-hand side, inherited ones on children and locals.
		((CollectionAttribute) synthesizedAttributes[silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_ProductionStmt]).addPiece(new Lazy() {
			public final Object eval(final DecoratedNode context) {
				// Reports an error when the attribute's kind does not fit what dl names.
				final DecoratedNode dl = context.childDecorated(0);
				final DecoratedNode attr = context.childDecorated(2);
				// Produces no error unless dl is a concrete DefLHS and both lookups set their
				// found flag, because the declaration reads below depend on those lookups.
				if (!(dl.undecorate() instanceof PconcreteDefLHS) || !(Boolean)dl.synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_found__ON__silver_compiler_definition_core_DefLHS) || !(Boolean)attr.synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_found__ON__silver_compiler_definition_core_QNameAttrOccur)) {
					return ConsCell.nil;
				}
				// Takes dl's first child's lookupValue, then its dcl, decorates that with no
				// inherited attributes and undecorates it so its production class can be tested.
				final Object dcl = ((common.Decorable)((DecoratedNode)dl.childDecorated(0).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_lookupValue__ON__silver_compiler_definition_core_QName)).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_env_dcl__ON__silver_compiler_definition_core_QNameLookup)).decorate(context, (Lazy[]) null).undecorate();
				final DecoratedNode attrDcl = ((common.Decorable)attr.synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_attrDcl__ON__silver_compiler_definition_core_QNameAttrOccur)).decorate(context, (Lazy[]) null);
				// Inherited and synthesized flags come from the attribute's own declaration info.
				final boolean inherited = (Boolean)attrDcl.synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_env_isInherited__ON__silver_compiler_definition_env_AttributeDclInfo);
				final boolean synthesized = (Boolean)attrDcl.synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_env_isSynthesized__ON__silver_compiler_definition_env_AttributeDclInfo);
				final String message;
				// Three rejected combinations: inherited on the lhs, synthesized on a child,
				// synthesized on a local; anything else adds nothing. For example a child c with
				// synthesized pp yields "Cannot define synthesized attribute 'pp' on child 'c'".
				if (dcl instanceof silver.compiler.definition.env.PlhsDcl && inherited) {
					message = "Cannot define inherited attribute '" + attr.synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_name__ON__silver_compiler_definition_core_QNameAttrOccur) + "' on the lhs '" + dl.synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_name__ON__silver_compiler_definition_core_DefLHS) + "'";
				} else if (dcl instanceof silver.compiler.definition.env.PchildDcl && synthesized) {
					message = "Cannot define synthesized attribute '" + attr.synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_name__ON__silver_compiler_definition_core_QNameAttrOccur) + "' on child '" + dl.synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_name__ON__silver_compiler_definition_core_DefLHS) + "'";
				} else if (dcl instanceof silver.compiler.definition.env.PlocalDcl && synthesized) {
					message = "Cannot define synthesized attribute '" + attr.synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_name__ON__silver_compiler_definition_core_QNameAttrOccur) + "' on local '" + dl.synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_name__ON__silver_compiler_definition_core_DefLHS) + "'";
				} else {
					return ConsCell.nil;
				}
				// A one-element error list positioned at dl's location annotation.
				return new ConsCell(new silver.langutil.Perr(((silver.core.Alocation)dl.undecorate()).getAnno_silver_core_location(), new StringCatter(message)), ConsCell.nil);
			}
		});
		// An attribute that is declared but does not occur on dl's nonterminal.
		((CollectionAttribute) synthesizedAttributes[silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_ProductionStmt]).addPiece(new Lazy() {
			public final Object eval(final DecoratedNode context) {
				// Delegates to Paccess.occursErrors with the decorated attr child and the env this
				// statement inherits.
				return Paccess.occursErrors(context, context.childDecorated(2), context.inherited(silver.compiler.definition.core.Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_core_ProductionStmt));
			}
		});
		// attr receives dl's typerep as attrFor, so the attribute is resolved against the type
		// being defined on.
		childInheritedAttributes[2][silver.compiler.definition.core.Init.silver_compiler_definition_core_attrFor__ON__silver_compiler_definition_core_QNameAttrOccur] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				return context.childDecorated(0).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_type_typerep__ON__silver_compiler_definition_core_DefLHS);
			}
		};
		// e is always told it is a root expression.
		childInheritedAttributes[4][silver.compiler.definition.core.Init.silver_compiler_definition_core_isRoot__ON__silver_compiler_definition_core_Expr] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				return true;
			}
		};
	}
	
	/**
	 * Rebuilds an attributeDef from a reflected AST, checking shape before reifying any child.
	 */
	public static final class Prodleton extends RTTIManager.Prodleton<PattributeDef> {
		public PattributeDef reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
			// Only checked when Java assertions are enabled.
			assert(annotationNames.length == annotationASTs.length);
			TypeRep givenType = new BaseTypeRep("silver:compiler:definition:core:ProductionStmt");
			// The requested result type must unify with ProductionStmt, otherwise reification
			// stops before any child is read.
			if(!TypeRep.unify(resultType, givenType))
				throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:definition:core:attributeDef AST.");
			// Exactly six child ASTs are required, one per right-hand side position.
			if (childASTs.length != 6)
				throw new SilverError("Production silver:compiler:definition:core:attributeDef expected 6 child(ren), but got " + childASTs.length + ".");
			String[] expectedAnnotationNames = {"silver:core:location"};
			// Arrays.equals compares by position, so the annotation list must be exactly the
			// single silver:core:location entry.
			if (!Arrays.equals(annotationNames, expectedAnnotationNames))
				throw new SilverError("Production silver:compiler:definition:core:attributeDef expected "+Util.namesToString(expectedAnnotationNames,"no")+" annotation(s), but got "+Util.namesToString(annotationNames,"none")+".");
			// Each child is reified against its expected type; a failure is rethrown with the
			// production name, child name, child count and index, so the error points at the bad
			// position.
			Object c_dl = null;
			try {
				c_dl = (Object)Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:DefLHS"), childASTs[0]);
			} catch(SilverException e) {
				throw new ChildReifyTraceException("silver:compiler:definition:core:attributeDef", "dl", 6, 0, e);
			}
			Object c__G_1 = null;
			try {
				c__G_1 = (Object)Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:Dot_t"), childASTs[1]);
			} catch(SilverException e) {
				throw new ChildReifyTraceException("silver:compiler:definition:core:attributeDef", "_G_1", 6, 1, e);
			}
			Object c_attr = null;
			try {
				c_attr = (Object)Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:QNameAttrOccur"), childASTs[2]);
			} catch(SilverException e) {
				throw new ChildReifyTraceException("silver:compiler:definition:core:attributeDef", "attr", 6, 2, e);
			}
			Object c__G_3 = null;
			try {
				c__G_3 = (Object)Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:Equal_t"), childASTs[3]);
			} catch(SilverException e) {
				throw new ChildReifyTraceException("silver:compiler:definition:core:attributeDef", "_G_3", 6, 3, e);
			}
			Object c_e = null;
			try {
				c_e = (Object)Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:Expr"), childASTs[4]);
			} catch(SilverException e) {
				throw new ChildReifyTraceException("silver:compiler:definition:core:attributeDef", "e", 6, 4, e);
			}
			Object c__G_5 = null;
			try {
				c__G_5 = (Object)Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:Semi_t"), childASTs[5]);
			} catch(SilverException e) {
				throw new ChildReifyTraceException("silver:compiler:definition:core:attributeDef", "_G_5", 6, 5, e);
			}
			Object a_silver_core_location = null;
			try {
				// The location annotation is reified from the first annotation AST, matching the
				// name check above.
				a_silver_core_location = (Object)Reflection.reify(rules, new BaseTypeRep("silver:core:Location"), annotationASTs[0]);
			} catch(SilverException e) {
				throw new AnnotationReifyTraceException("silver:compiler:definition:core:attributeDef", "silver:core:location", e);
			}
			// Built with the constructor that sets no origin.
			return new PattributeDef(c_dl, c__G_1, c_attr, c__G_3, c_e, c__G_5, a_silver_core_location);
		}
		/**
		 * Performs no type or count checks; children must have at least six entries and annos at
		 * least one, in production order.
		 */
		public PattributeDef constructDirect(final Object[] children, final Object[] annos) {
			int counter = 0;
			Object c_dl = (Object)children[0+counter];
			Object c__G_1 = (Object)children[1+counter];
			Object c_attr = (Object)children[2+counter];
			Object c__G_3 = (Object)children[3+counter];
			Object c_e = (Object)children[4+counter];
			Object c__G_5 = (Object)children[5+counter];
			counter = 0;
			Object a_silver_core_location = (Object)annos[0+counter];
			return new PattributeDef(c_dl, c__G_1, c_attr, c__G_3, c_e, c__G_5, a_silver_core_location);
		}
		public String getName() { return "silver:compiler:definition:core:attributeDef"; }
		
		public RTTIManager.Nonterminalton<NProductionStmt> getNonterminalton() { return NProductionStmt.nonterminalton; }
		/**
		 * Signature text used when describing this production.
		 */
		public String getTypeUnparse() { return "top::ProductionStmt ::= dl::DefLHS '.' attr::QNameAttrOccur '=' e::Expr ';' ";}
		public int getChildCount() { return 6; }
		public int getAnnoCount() { return 1; }
		public String[] getOccursInh() {return occurs_inh;}
		public String[] getChildTypes() { return childTypes; }
		public Lazy[][] getChildInheritedAttributes() { return childInheritedAttributes; } }
	/**
	 * One shared Prodleton, returned by getProdleton for every instance.
	 */
	public static final RTTIManager.Prodleton<PattributeDef> prodleton = new Prodleton();
	public RTTIManager.Prodleton<PattributeDef> getProdleton() { return prodleton; }
	/**
	 * Shared factory producing nodes from positional argument arrays.
	 */
	public static final NodeFactory<NProductionStmt> factory = new Factory();
	public static final class Factory extends NodeFactory<NProductionStmt> {
		public final NProductionStmt invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
			// originCtx is not passed on; children and the single annotation are taken by
			// position.
			return new PattributeDef(children[0], children[1], children[2], children[3], children[4], children[5], annotations[0]);
		}
		public final AppTypeRep getType() {
			// A curried function type: six positional child types, then the named location
			// argument, then the ProductionStmt result, each applied in turn to FunctionTypeRep(6,
			// {"location"}).
			return new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(6, new String[]{"location"}), new BaseTypeRep("silver:compiler:definition:core:DefLHS")), new BaseTypeRep("silver:compiler:definition:core:Dot_t")), new BaseTypeRep("silver:compiler:definition:core:QNameAttrOccur")), new BaseTypeRep("silver:compiler:definition:core:Equal_t")), new BaseTypeRep("silver:compiler:definition:core:Expr")), new BaseTypeRep("silver:compiler:definition:core:Semi_t")), new BaseTypeRep("silver:core:Location")), new BaseTypeRep("silver:compiler:definition:core:ProductionStmt"));
		}
		/**
		 * Prints as the production's full name.
		 */
		public final String toString() {
			return "silver:compiler:definition:core:attributeDef";
		}
	}
}
