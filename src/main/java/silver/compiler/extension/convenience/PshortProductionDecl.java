/*
 * Models a production statement of the form `production a :: te = v ;` (see getTypeUnparse) as a
 * tree node with seven lazily held children and one location annotation. Nodes are built by
 * Prodleton.reify from a reflected AST after type, arity and annotation checks, by constructDirect
 * or Factory.invoke from plain arrays, or by the constructors directly. Each getChild_ accessor
 * forces its stored value once and caches it back into the field. The node computes nothing
 * itself: evalForward rewrites it into an attribute declaration appended to a value equation,
 * reusing the original children. getType checks every child's runtime type against the declared
 * signature.
 */
package silver.compiler.extension.convenience;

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

import silver.compiler.definition.core.NExpr;
import silver.compiler.definition.core.NName;
import silver.compiler.definition.core.NProductionStmt;
import silver.compiler.definition.core.PproductionAttributeDcl;
import silver.compiler.definition.core.PproductionStmtAppend;
import silver.compiler.definition.core.PqNameId;
import silver.compiler.definition.core.PvalueEq;
import silver.compiler.definition.core.TAttribute_kwd;
import silver.compiler.definition.core.TColonColon_t;
import silver.compiler.definition.core.TEqual_t;
import silver.compiler.definition.core.TProduction_kwd;
import silver.compiler.definition.core.TSemi_t;
import silver.compiler.definition.type.syntax.NTypeExpr;
import silver.core.Alocation;
import silver.core.NAST;
import silver.core.NOriginInfo;
import silver.core.PbogusLoc;
import silver.core.Pnew;

public final class PshortProductionDecl extends NProductionStmt {
	/**
	 * Child positions; these indices must match the order used by reify, constructDirect,
	 * Factory.invoke, the getChild switches and the childDecoratedLazy calls in evalForward.
	 */
	public static final int i_pk = 0;
	public static final int i_a = 1;
	public static final int i_ht = 2;
	public static final int i_te = 3;
	public static final int i_eq = 4;
	public static final int i_v = 5;
	public static final int i_sm = 6;
	/**
	 * One entry per child; null marks the terminal children (pk, ht, eq, sm) and a nonterminal
	 * name marks the three decorable children.
	 */
	public static final String[] childTypes = {
			null,
			"silver:compiler:definition:core:Name",
			null,
			"silver:compiler:definition:type:syntax:TypeExpr",
			null,
			"silver:compiler:definition:core:Expr",
			null
	};
	/**
	 * Both the local name table and the local attribute table are sized by this count, so it
	 * bounds every key passed to getLocal and getNameOfLocalAttr.
	 */
	public static final int num_local_attrs = Init.count_local__ON__silver_compiler_extension_convenience_shortProductionDecl;
	public static final String[] occurs_local = new String[num_local_attrs];
	/**
	 * These tables are static, so every instance of this production shares the same attribute
	 * definitions.
	 */
	public static final Lazy[] forwardInheritedAttributes = new Lazy[num_inh_attrs];
	public static final Lazy[] synthesizedAttributes = new Lazy[num_syn_attrs];
	/**
	 * Seven slots, one per child; the static block gives arrays only to slots 1, 3 and 5 (Name,
	 * TypeExpr, Expr), so terminal slots stay null.
	 */
	public static final Lazy[][] childInheritedAttributes = new Lazy[7][];
	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	static {
	childInheritedAttributes[1] = new Lazy[NName.num_inh_attrs];
	childInheritedAttributes[3] = new Lazy[NTypeExpr.num_inh_attrs];
	childInheritedAttributes[5] = new Lazy[NExpr.num_inh_attrs];
	}
	/**
	 * Empty, so this production adds no attribute equations of its own and relies entirely on its
	 * forward.
	 */
	static void initProductionAttributeDefinitions() {
	
	}
	
	public static final RTTIManager.Prodleton<PshortProductionDecl> prodleton = new Prodleton();
	public static final class Prodleton extends RTTIManager.Prodleton<PshortProductionDecl> {
		/**
		 * Checks run before any child is reified: result type, then child count, then annotation
		 * names, so a malformed AST fails fast with a message naming this production.
		 */
		public PshortProductionDecl reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
			assert(annotationNames.length == annotationASTs.length);
			
			int ia_silver_core_location = 0;
			
			// Unification can bind type variables inside resultType; it fails only when resultType
			// cannot be ProductionStmt.
			final TypeRep givenType = new BaseTypeRep("silver:compiler:definition:core:ProductionStmt");
			if(!TypeRep.unify(resultType, givenType)) {
				throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:extension:convenience:shortProductionDecl AST.");
			}
			// Exactly seven children are required; for example an AST with six children fails here
			// with "expected 7 child(ren), but got 6."
			if(childASTs.length != 7) {
				throw new SilverError("Production silver:compiler:extension:convenience:shortProductionDecl expected 7 child(ren), but got " + childASTs.length + ".");
			}
			
			final String[] expectedAnnotationNames = {
					"silver:core:location"
			};
			// Arrays.equals demands the same names in the same order, so the array must be exactly
			// the single location annotation; any missing or extra annotation throws.
			if(!Arrays.equals(annotationNames, expectedAnnotationNames))
				throw new SilverError("Production silver:compiler:extension:convenience:shortProductionDecl expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
			
			
			Object c_pk = null;
			// Each child is reified against its declared type; a failure is rewrapped with the
			// child's name, the child count 7 and its index so the trace shows which child was
			// wrong.
			try { c_pk = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:Production_kwd"), childASTs[0]); } catch(final SilverException e) { throw new ChildReifyTraceException("silver:compiler:extension:convenience:shortProductionDecl", "pk", 7, 0, e); }
			Object c_a = null;
			try { c_a = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:Name"), childASTs[1]); } catch(final SilverException e) { throw new ChildReifyTraceException("silver:compiler:extension:convenience:shortProductionDecl", "a", 7, 1, e); }
			Object c_ht = null;
			try { c_ht = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:ColonColon_t"), childASTs[2]); } catch(final SilverException e) { throw new ChildReifyTraceException("silver:compiler:extension:convenience:shortProductionDecl", "ht", 7, 2, e); }
			Object c_te = null;
			try { c_te = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:type:syntax:TypeExpr"), childASTs[3]); } catch(final SilverException e) { throw new ChildReifyTraceException("silver:compiler:extension:convenience:shortProductionDecl", "te", 7, 3, e); }
			Object c_eq = null;
			try { c_eq = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:Equal_t"), childASTs[4]); } catch(final SilverException e) { throw new ChildReifyTraceException("silver:compiler:extension:convenience:shortProductionDecl", "eq", 7, 4, e); }
			Object c_v = null;
			try { c_v = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:Expr"), childASTs[5]); } catch(final SilverException e) { throw new ChildReifyTraceException("silver:compiler:extension:convenience:shortProductionDecl", "v", 7, 5, e); }
			Object c_sm = null;
			try { c_sm = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:Semi_t"), childASTs[6]); } catch(final SilverException e) { throw new ChildReifyTraceException("silver:compiler:extension:convenience:shortProductionDecl", "sm", 7, 6, e); }
			
			
			Object a_silver_core_location = null;
			// Indexing [0] holds because the name check above guaranteed exactly one annotation.
			try { a_silver_core_location = Reflection.reify(rules, new BaseTypeRep("silver:core:Location"), annotationASTs[0]); } catch(final SilverException e) { throw new AnnotationReifyTraceException("silver:compiler:extension:convenience:shortProductionDecl", "silver:core:location", e); }
			
			return new PshortProductionDecl(c_pk, c_a, c_ht, c_te, c_eq, c_v, c_sm, a_silver_core_location);
		}
		/**
		 * Reads children in declaration order without checking length, so an array shorter than
		 * seven throws ArrayIndexOutOfBoundsException rather than a SilverError.
		 */
		public PshortProductionDecl constructDirect(final Object[] children, final Object[] annos) {
			int counter = 0;
			final Object c_pk = children[counter];
			counter++;
			final Object c_a = children[counter];
			counter++;
			final Object c_ht = children[counter];
			counter++;
			final Object c_te = children[counter];
			counter++;
			final Object c_eq = children[counter];
			counter++;
			final Object c_v = children[counter];
			counter++;
			final Object c_sm = children[counter];
			counter++;
			// The counter is reset because annotations are read from their own array starting at
			// position 0.
			counter = 0;
			final Object a_silver_core_location = annos[counter];
			counter++;
			return new PshortProductionDecl(c_pk, c_a, c_ht, c_te, c_eq, c_v, c_sm, a_silver_core_location);
		}
		public String getName() { return "silver:compiler:extension:convenience:shortProductionDecl"; }
		public RTTIManager.Nonterminalton<NProductionStmt> getNonterminalton() {
			return NProductionStmt.nonterminalton;
		}
		public String getTypeUnparse() {
			return "top::ProductionStmt ::= pk::'production' a::Name ht::'::' te::TypeExpr eq::'=' v::Expr sm::';' ";
		}
		/**
		 * These counts must agree with the constructor arity and with the lengths checked in
		 * reify.
		 */
		public int getChildCount() { return 7; }
		public int getAnnoCount() { return 1; }
		public String[] getOccursInh() {
			return occurs_inh;
		}
		public String[] getChildTypes() {
			return childTypes;
		}
		public Lazy[][] getChildInheritedAttributes() {
			return childInheritedAttributes;
		}
	}
	
	public RTTIManager.Prodleton<PshortProductionDecl> getProdleton() { return prodleton; }
	
	/**
	 * Each field holds either an unevaluated value or its result; the typed getters replace it
	 * with the result on first access.
	 */
	private Object child_pk;
	private Object child_a;
	private Object child_ht;
	private Object child_te;
	private Object child_eq;
	private Object child_v;
	private Object child_sm;
	/**
	 * The location annotation is handed to the superclass; the children are stored unforced.
	 */
	public PshortProductionDecl(final NOriginInfo origin, final Object c_pk, final Object c_a, final Object c_ht, final Object c_te, final Object c_eq, final Object c_v, final Object c_sm, final Object a_silver_core_location) {
		super(a_silver_core_location);
		
		child_pk = c_pk;
		child_a = c_a;
		child_ht = c_ht;
		child_te = c_te;
		child_eq = c_eq;
		child_v = c_v;
		child_sm = c_sm;
	}
	/**
	 * Convenience constructor used by reify, constructDirect and the factory, passing a null
	 * origin.
	 */
	public PshortProductionDecl(final Object c_pk, final Object c_a, final Object c_ht, final Object c_te, final Object c_eq, final Object c_v, final Object c_sm, final Object a_silver_core_location) {
		this(null, c_pk, c_a, c_ht, c_te, c_eq, c_v, c_sm, a_silver_core_location);
	}
	/**
	 * Util.demand forces the stored value, the cast fixes its type, and writing it back means
	 * later calls skip evaluation; a value of the wrong type throws ClassCastException here.
	 */
	public final TProduction_kwd getChild_pk() {
		final TProduction_kwd result = (TProduction_kwd)Util.demand(child_pk);
		child_pk = result;
		return result;
	}
	public final NName getChild_a() {
		final NName result = (NName)Util.demand(child_a);
		child_a = result;
		return result;
	}
	public final TColonColon_t getChild_ht() {
		final TColonColon_t result = (TColonColon_t)Util.demand(child_ht);
		child_ht = result;
		return result;
	}
	public final NTypeExpr getChild_te() {
		final NTypeExpr result = (NTypeExpr)Util.demand(child_te);
		child_te = result;
		return result;
	}
	public final TEqual_t getChild_eq() {
		final TEqual_t result = (TEqual_t)Util.demand(child_eq);
		child_eq = result;
		return result;
	}
	public final NExpr getChild_v() {
		final NExpr result = (NExpr)Util.demand(child_v);
		child_v = result;
		return result;
	}
	public final TSemi_t getChild_sm() {
		final TSemi_t result = (TSemi_t)Util.demand(child_sm);
		child_sm = result;
		return result;
	}
	/**
	 * Forces and caches the requested child; an index outside 0 to 6 returns null instead of
	 * throwing.
	 */
	public Object getChild(final int index) {
		switch(index) {
		case 0: return this.getChild_pk();
		case 1: return this.getChild_a();
		case 2: return this.getChild_ht();
		case 3: return this.getChild_te();
		case 4: return this.getChild_eq();
		case 5: return this.getChild_v();
		case 6: return this.getChild_sm();
		default: return null;
		}
	}
	/**
	 * Returns the stored value without forcing or caching it, so the caller may receive an
	 * unevaluated thunk.
	 */
	public Object getChildLazy(final int index) {
		switch(index) {
		case 0: return child_pk;
		case 1: return child_a;
		case 2: return child_ht;
		case 3: return child_te;
		case 4: return child_eq;
		case 5: return child_v;
		case 6: return child_sm;
		default: return null;
		}
	}
	public final int getNumberOfChildren() {
		return 7;
	}
	/**
	 * Indexes the shared table directly, so an index outside num_syn_attrs throws.
	 */
	public Lazy getSynthesized(final int index) {
		return synthesizedAttributes[index];
	}
	
	
	
	
	/**
	 * Seven entries, one per child, matching the child indices above.
	 */
	public static final int[] childInhContextTypeVars = { -1, -1, -1, -1, -1, -1, -1 };
	public static final int[] localInhContextTypeVars = new int[num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
	public Lazy[] getLocalInheritedAttributes(final int key) {
		return localInheritedAttributes[key];
	}
	public Lazy[] getChildInheritedAttributes(final int key) {
		return childInheritedAttributes[key];
	}
	
	
	/**
	 * Always forwards, so attribute queries this production does not answer go to the tree from
	 * evalForward.
	 */
	public boolean hasForward() {
		return true;
	}
	/**
	 * Builds the forward tree entirely from thunks, so neither the declaration nor the equation is
	 * constructed until something demands it.
	 */
	public Node evalForward(final DecoratedNode context) {
		
		// Forwards to an attribute declaration followed by an equation giving it the value.
		return new PproductionStmtAppend(new Thunk(new Thunk.Evaluable<Object>() {
				@Override
				public final Object eval() {
				// The declaration takes child 0 as-is, a fresh keyword token, the undecorated
				// name, the '::' token, the undecorated type expression, the semicolon, and a
				// location taken from this whole statement.
				return new PproductionAttributeDcl(context.childAsIsLazy(0),  new Thunk(new Thunk.Evaluable<Object>() {
					public final Object eval() {
						// The keyword has no source token to copy, so it is built from the literal
						// text with a location from PbogusLoc.
						return new TAttribute_kwd(new StringCatter("attribute"), PbogusLoc.invoke(new OriginContext(context.undecorate(), null)));
					}
				}) ,  Thunk.<NName>transformUndecorate(context.<NName>childDecoratedLazy(i_a)) , context.childAsIsLazy(i_ht) ,  Thunk.<NTypeExpr>transformUndecorate(context.<NTypeExpr>childDecoratedLazy(i_te)) , context.childAsIsLazy(i_sm) ,  new Thunk(new Thunk.Evaluable<Object>() {
					public final Object eval() {
						// Pnew.invoke applied to the decorated context yields a node whose
						// location annotation is read back; the cast assumes that result carries
						// one.
						return ((Alocation)Util.<Alocation>uncheckedCast(Pnew.invoke(new OriginContext(context.undecorate(), null), context))).getAnno_silver_core_location();
					}
				})); }
		}), new Thunk(new Thunk.Evaluable<Object>() {
				@Override
				public final Object eval() {
				return new PvalueEq(new Thunk(new Thunk.Evaluable<Object>() {
					public final Object eval() {
						// The name child is used a second time, wrapped as a qualified name, so
						// the equation refers to the attribute just declared; its location comes
						// from the name child itself.
						return new PqNameId( Thunk.<NName>transformUndecorate(context.<NName>childDecoratedLazy(i_a)) ,  new Thunk(new Thunk.Evaluable<Object>() {
							public final Object eval() {
								return ((Alocation)Util.<Alocation>uncheckedCast(Pnew.invoke(new OriginContext(context.undecorate(), null), context.<NName>childDecoratedLazy(i_a)))).getAnno_silver_core_location();
							}
						})); 
					}
				}) , context.childAsIsLazy(i_eq) ,  Thunk.<NExpr>transformUndecorate(context.<NExpr>childDecoratedLazy(i_v)) , context.childAsIsLazy(i_sm) ,  new Thunk(new Thunk.Evaluable<Object>() {
					public final Object eval() {
						// The equation's location is taken from the expression v, and the same
						// semicolon child is reused, so it appears in both halves of the forward.
						return ((Alocation)Util.<Alocation>uncheckedCast(Pnew.invoke(new OriginContext(context.undecorate(), null), context.<NExpr>childDecoratedLazy(i_v)))).getAnno_silver_core_location();
					}
				})); }
		}) ,  new Thunk(new Thunk.Evaluable<Object>() {
				@Override
				public final Object eval() {
				// The appended pair carries the location of the original statement.
				return ((Alocation)Util.<Alocation>uncheckedCast(Pnew.invoke(new OriginContext(context.undecorate(), null), context))).getAnno_silver_core_location();
			}
		}));
	}
	
	/**
	 * Shared table indexed by inherited attribute; an out-of-range index throws.
	 */
	public Lazy getForwardInheritedAttributes(final int index) {
		return forwardInheritedAttributes[index];
	}
	public Lazy getLocal(final int key) {
		return localAttributes[key];
	}
	public final int getNumberOfLocalAttrs() {
		return num_local_attrs;
	}
	public final String getNameOfLocalAttr(final int index) {
		return occurs_local[index];
	}
	public String getName() {
		return "silver:compiler:extension:convenience:shortProductionDecl";
	}
	
	/**
	 * Forces every child, so calling this evaluates any lazy children; each child's runtime type
	 * must unify with its declared type or a TraceException names the failing child.
	 */
	public final TypeRep getType() {
		try {
			if( !TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:Production_kwd"), Reflection.getType(getChild_pk()))) {
				throw new SilverInternalError("Unification failed.");
			}
		} catch(final SilverException e) {
			throw new TraceException("While constructing type of child 'pk' of production 'silver:compiler:extension:convenience:shortProductionDecl'", e);
		}
		try {
			if( !TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:Name"), Reflection.getType(getChild_a()))) {
				throw new SilverInternalError("Unification failed.");
			}
		} catch(final SilverException e) {
			throw new TraceException("While constructing type of child 'a' of production 'silver:compiler:extension:convenience:shortProductionDecl'", e);
		}
		try {
			if( !TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:ColonColon_t"), Reflection.getType(getChild_ht()))) {
				throw new SilverInternalError("Unification failed.");
			}
		} catch(final SilverException e) {
			throw new TraceException("While constructing type of child 'ht' of production 'silver:compiler:extension:convenience:shortProductionDecl'", e);
		}
		try {
			if( !TypeRep.unify(new BaseTypeRep("silver:compiler:definition:type:syntax:TypeExpr"), Reflection.getType(getChild_te()))) {
				throw new SilverInternalError("Unification failed.");
			}
		} catch(final SilverException e) {
			throw new TraceException("While constructing type of child 'te' of production 'silver:compiler:extension:convenience:shortProductionDecl'", e);
		}
		try {
			if( !TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:Equal_t"), Reflection.getType(getChild_eq()))) {
				throw new SilverInternalError("Unification failed.");
			}
		} catch(final SilverException e) {
			throw new TraceException("While constructing type of child 'eq' of production 'silver:compiler:extension:convenience:shortProductionDecl'", e);
		}
		try {
			if( !TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:Expr"), Reflection.getType(getChild_v()))) {
				throw new SilverInternalError("Unification failed.");
			}
		} catch(final SilverException e) {
			throw new TraceException("While constructing type of child 'v' of production 'silver:compiler:extension:convenience:shortProductionDecl'", e);
		}
		try {
			if( !TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:Semi_t"), Reflection.getType(getChild_sm()))) {
				throw new SilverInternalError("Unification failed.");
			}
		} catch(final SilverException e) {
			throw new TraceException("While constructing type of child 'sm' of production 'silver:compiler:extension:convenience:shortProductionDecl'", e);
		}
		
		// Reached only when all seven checks pass, and always reports ProductionStmt.
		return new BaseTypeRep("silver:compiler:definition:core:ProductionStmt");
	}
	
	public static final NodeFactory<NProductionStmt> factory = new Factory();
	/**
	 * Builds nodes from positional arrays using the same index constants, taking the location from
	 * annotations[0].
	 */
	public static final class Factory extends NodeFactory<NProductionStmt> {
		public final NProductionStmt invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations)  {
			return new PshortProductionDecl(children[i_pk], children[i_a], children[i_ht], children[i_te], children[i_eq], children[i_v], children[i_sm], annotations[0]);
		}
		public final AppTypeRep getType() {
			// Curried form of the signature: a seven-argument function type with one named
			// annotation, applied to the seven child types in order, then Location, and finally
			// the result type ProductionStmt.
			return new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(7, new String[]{"location"}), new BaseTypeRep("silver:compiler:definition:core:Production_kwd")), new BaseTypeRep("silver:compiler:definition:core:Name")), new BaseTypeRep("silver:compiler:definition:core:ColonColon_t")), new BaseTypeRep("silver:compiler:definition:type:syntax:TypeExpr")), new BaseTypeRep("silver:compiler:definition:core:Equal_t")), new BaseTypeRep("silver:compiler:definition:core:Expr")), new BaseTypeRep("silver:compiler:definition:core:Semi_t")), new BaseTypeRep("silver:core:Location")), new BaseTypeRep("silver:compiler:definition:core:ProductionStmt"));
		}
		public final String toString() {
			return "silver:compiler:extension:convenience:shortProductionDecl";
		}
	}
}
