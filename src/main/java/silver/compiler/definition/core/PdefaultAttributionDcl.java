/*
 * Builds and evaluates a four-child AGDcl node stating that an attribute, with the type list attl,
 * occurs on the nonterminal nt, with the type list nttl. The constructor stores children that may
 * still be unevaluated, and the getters force and cache them. initProductionAttributeDefinitions
 * fills static Lazy tables, shared by every node of this production, which the runtime reads
 * through getSynthesized and getChildInheritedAttributes. The attribute-name child may arrive
 * already decorated, so the equations that read it go through atName. nttl scopes the type
 * variables and attl shares that scope, while the declared occurrence is built by
 * PattributionDcl.occursDefs. Prodleton rebuilds a node from reflected ASTs after checking their
 * shape, and Factory builds one straight from arrays.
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
 * The occurrence declaration chosen by an attribute's dispatcher when no special one applies.
 */
public final class PdefaultAttributionDcl extends NAGDcl {
	/**
	 * Child positions, used as indexes into childInheritedAttributes and as childDecorated
	 * arguments; they match the argument order of the constructors, reify, constructDirect and
	 * Factory.
	 */
	public static final int i_at = 0;
	public static final int i_attl = 1;
	public static final int i_nt = 2;
	public static final int i_nttl = 3;
	/**
	 * Names of the children's types in position order, handed to reflection through
	 * Prodleton.getChildTypes.
	 */
	public static final String[] childTypes = {"silver:compiler:definition:core:QName","silver:compiler:definition:type:syntax:BracketedOptTypeExprs","silver:compiler:definition:core:QName","silver:compiler:definition:type:syntax:BracketedOptTypeExprs"};
	/**
	 * Local-attribute count and names come from the grammar's Init counts; because every table
	 * here is static, all nodes of this production share one set of equations and only their
	 * children differ.
	 */
	public static final int num_local_attrs = Init.count_local__ON__silver_compiler_definition_core_defaultAttributionDcl;
	public static final String[] occurs_local = new String[num_local_attrs];
	public static final Lazy[] forwardInheritedAttributes = new Lazy[num_inh_attrs];
	public static final Lazy[] synthesizedAttributes = new Lazy[num_syn_attrs];
	/**
	 * One inner table per child, allocated in the static block below and sized by that child's own
	 * inherited-attribute count.
	 */
	public static final Lazy[][] childInheritedAttributes = new Lazy[4][];
	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
	public static final int[] childInhContextTypeVars = {-1,-1,-1,-1};
	public static final int[] localInhContextTypeVars = new int[num_local_attrs];
	/**
	 * Each slot holds either the child value or something Util.demand can evaluate; a getter
	 * writes the demanded result back, so later reads skip the evaluation.
	 */
	private Object child_at;
	private Object child_attl;
	private Object child_nt;
	private Object child_nttl;
	
	static {
		// Runs when the class loads, which must happen before the static
		// initProductionAttributeDefinitions can run, so the inner arrays that method writes into
		// already exist.
		childInheritedAttributes[0] = new Lazy[silver.compiler.definition.core.NQName.num_inh_attrs];
		childInheritedAttributes[1] = new Lazy[silver.compiler.definition.type.syntax.NBracketedOptTypeExprs.num_inh_attrs];
		childInheritedAttributes[2] = new Lazy[silver.compiler.definition.core.NQName.num_inh_attrs];
		childInheritedAttributes[3] = new Lazy[silver.compiler.definition.type.syntax.NBracketedOptTypeExprs.num_inh_attrs];
	}
	/**
	 * origin is accepted but not kept here; only the location annotation is passed up to the
	 * superclass.
	 */
	public PdefaultAttributionDcl(final NOriginInfo origin, Object c_at, Object c_attl, Object c_nt, Object c_nttl, Object a_silver_core_location) {
		super(a_silver_core_location);
		this.child_at = c_at;
		this.child_attl = c_attl;
		this.child_nt = c_nt;
		this.child_nttl = c_nttl;
	}
	/**
	 * Null-origin form; reify, constructDirect and Factory all build nodes through it.
	 */
	public PdefaultAttributionDcl(Object c_at, Object c_attl, Object c_nt, Object c_nttl, Object a_silver_core_location) { this((NOriginInfo)null, c_at, c_attl, c_nt, c_nttl, a_silver_core_location); }
	/** The attribute's name, decorated (as attributionDcl passes it) or a name made for it (see atName). */
	public final Object getChild_at() {
		Object result = Util.demand(child_at);
		child_at = result;
		return result;
	}
	public final silver.compiler.definition.type.syntax.NBracketedOptTypeExprs getChild_attl() {
		silver.compiler.definition.type.syntax.NBracketedOptTypeExprs result = (silver.compiler.definition.type.syntax.NBracketedOptTypeExprs)Util.demand(child_attl);
		child_attl = result;
		return result;
	}
	public final NQName getChild_nt() {
		NQName result = (NQName)Util.demand(child_nt);
		child_nt = result;
		return result;
	}
	public final silver.compiler.definition.type.syntax.NBracketedOptTypeExprs getChild_nttl() {
		silver.compiler.definition.type.syntax.NBracketedOptTypeExprs result = (silver.compiler.definition.type.syntax.NBracketedOptTypeExprs)Util.demand(child_nttl);
		child_nttl = result;
		return result;
	}
	/**
	 * Returns children forced and cached through their getters; an index outside 0..3 yields null
	 * rather than an exception.
	 */
	public Object getChild(final int index) {
		switch(index) {
			case 0: return this.getChild_at();
			case 1: return this.getChild_attl();
			case 2: return this.getChild_nt();
			case 3: return this.getChild_nttl();
			default: return null;
		}
	}
	/**
	 * Returns the raw slot without forcing it, so the caller may get an unevaluated value or, once
	 * a getter has run, the cached result.
	 */
	public Object getChildLazy(final int index) {
		switch(index) {
			case 0: return this.child_at;
			case 1: return this.child_attl;
			case 2: return this.child_nt;
			case 3: return this.child_nttl;
			default: return null;
		}
	}
	public final int getNumberOfChildren() {
		return 4;
	}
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
	 * No forward is defined, so evalForward only throws and callers have to check this first.
	 */
	public boolean hasForward() {
		return false;
	}
	public Node evalForward(final DecoratedNode context) {
		throw new SilverInternalError("Production silver:compiler:definition:core:defaultAttributionDcl erroneously claimed to forward");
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
		return "silver:compiler:definition:core:defaultAttributionDcl";
	}
	/**
	 * Forces each child and unifies its runtime type with the declared one, in the order at, attl,
	 * nt, nttl; the first mismatch aborts with a TraceException naming that child. at must be a
	 * decorated QName and the others undecorated; on success the result is AGDcl.
	 */
	public final TypeRep getType() {
		try {
			if(!TypeRep.unify(new common.DecoratedTypeRep(new BaseTypeRep("silver:compiler:definition:core:QName")), Reflection.getType(this.getChild_at())))
				throw new SilverInternalError("Unification failed.");
		} catch (SilverException e) {
			throw new TraceException("While constructing type of child 'at' of production 'silver:compiler:definition:core:defaultAttributionDcl'", e);
		}
		try {
			if(!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:type:syntax:BracketedOptTypeExprs"), Reflection.getType(this.getChild_attl())))
				throw new SilverInternalError("Unification failed.");
		} catch (SilverException e) {
			throw new TraceException("While constructing type of child 'attl' of production 'silver:compiler:definition:core:defaultAttributionDcl'", e);
		}
		try {
			if(!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:QName"), Reflection.getType(this.getChild_nt())))
				throw new SilverInternalError("Unification failed.");
		} catch (SilverException e) {
			throw new TraceException("While constructing type of child 'nt' of production 'silver:compiler:definition:core:defaultAttributionDcl'", e);
		}
		try {
			if(!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:type:syntax:BracketedOptTypeExprs"), Reflection.getType(this.getChild_nttl())))
				throw new SilverInternalError("Unification failed.");
		} catch (SilverException e) {
			throw new TraceException("While constructing type of child 'nttl' of production 'silver:compiler:definition:core:defaultAttributionDcl'", e);
		}
		return new BaseTypeRep("silver:compiler:definition:core:AGDcl");
	}
	static void initProductionAttributeDefinitions() {
		// Concatenates 'attribute ', the attribute name, attl, ' occurs on ', nt, nttl and ';'
		// with no space between a name and its type list; if attl and nttl unparse to empty text,
		// at 'x' and nt 'Expr' give 'attribute x occurs on Expr;'.
		synthesizedAttributes[silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_AGDcl] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				return new StringCatter(new StringCatter("attribute "), new StringCatter((StringCatter)(atName(context)).synthesized(silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_QName), new StringCatter((StringCatter)context.childDecorated(1).synthesized(silver.compiler.definition.type.syntax.Init.silver_langutil_unparse__ON__silver_compiler_definition_type_syntax_BracketedOptTypeExprs), new StringCatter(new StringCatter(" occurs on "), new StringCatter((StringCatter)context.childDecorated(2).synthesized(silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_QName), new StringCatter((StringCatter)context.childDecorated(3).synthesized(silver.compiler.definition.type.syntax.Init.silver_langutil_unparse__ON__silver_compiler_definition_type_syntax_BracketedOptTypeExprs), new StringCatter(";")))))));
			}
		};
		// The errors collection is created only when the slot is empty, so one already placed
		// there is kept; the base is then set on whichever collection is present.
		if (synthesizedAttributes[silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_AGDcl] == null) { ((Object[])synthesizedAttributes)[silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_AGDcl] = new silver.langutil.CAerrors(silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_AGDcl); }
		((CollectionAttribute) synthesizedAttributes[silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_AGDcl]).setBase(new Lazy() {
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				// Only the two type lists contribute, attl's errors before nttl's; neither name
				// adds any in this equation.
				return common.AppendCell.append((ConsCell)context.childDecorated(1).synthesized(silver.compiler.definition.type.syntax.Init.silver_langutil_errors__ON__silver_compiler_definition_type_syntax_BracketedOptTypeExprs), (ConsCell)context.childDecorated(3).synthesized(silver.compiler.definition.type.syntax.Init.silver_langutil_errors__ON__silver_compiler_definition_type_syntax_BracketedOptTypeExprs));
			}
		});
		// nttl binds the occurrence's type variables in a new scope over this declaration's env; attl sees them.
		childInheritedAttributes[i_nttl][silver.compiler.definition.type.syntax.Init.silver_compiler_definition_type_syntax_initialEnv__ON__silver_compiler_definition_type_syntax_BracketedOptTypeExprs] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				return context.inherited(silver.compiler.definition.core.Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_core_AGDcl);
			}
		};
		// nttl's env is read from its own envBindingTyVars, which terminates only if computing
		// that value does not itself demand nttl's env.
		childInheritedAttributes[i_nttl][silver.compiler.definition.type.syntax.Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_type_syntax_BracketedOptTypeExprs] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				return context.childDecorated(i_nttl).synthesized(silver.compiler.definition.type.syntax.Init.silver_compiler_definition_type_syntax_envBindingTyVars__ON__silver_compiler_definition_type_syntax_BracketedOptTypeExprs);
			}
		};
		// attl receives exactly the same value, so type variables named in nttl are in scope for
		// attl.
		childInheritedAttributes[i_attl][silver.compiler.definition.type.syntax.Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_type_syntax_BracketedOptTypeExprs] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				return context.childDecorated(i_nttl).synthesized(silver.compiler.definition.type.syntax.Init.silver_compiler_definition_type_syntax_envBindingTyVars__ON__silver_compiler_definition_type_syntax_BracketedOptTypeExprs);
			}
		};
		// The occurrence it declares, as attributionDcl does.
		if (synthesizedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_env_occursDefs__ON__silver_compiler_definition_core_AGDcl] == null) { ((Object[])synthesizedAttributes)[silver.compiler.definition.core.Init.silver_compiler_definition_env_occursDefs__ON__silver_compiler_definition_core_AGDcl] = new silver.compiler.definition.env.CAoccursDefs(silver.compiler.definition.core.Init.silver_compiler_definition_env_occursDefs__ON__silver_compiler_definition_core_AGDcl); }
		((CollectionAttribute) synthesizedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_env_occursDefs__ON__silver_compiler_definition_core_AGDcl]).setBase(new Lazy() {
			public final Object eval(final DecoratedNode context) {
				// The attribute is passed as atName's decorated node and nt as an already
				// decorated child, while attl and nttl are passed as child indexes.
				return PattributionDcl.occursDefs(context, atName(context), i_attl, context.childDecorated(i_nt), i_nttl);
			}
		});
	}
	
	/** The attribute's name: given decorated (as attributionDcl has it) or not (a name made up for it), then decorated here. */
	public static DecoratedNode atName(final DecoratedNode context) {
		// childAsIs returns the slot without decorating it; an already decorated name is reused as
		// is, and otherwise it is decorated here as child i_at.
		final Object at = context.childAsIs(i_at);
		return at instanceof DecoratedNode ? (DecoratedNode)at : context.childDecorated(i_at);
	}

	/**
	 * Reflection support for this production: reify checks an AST against its shape before
	 * building, and the remaining methods describe that shape.
	 */
	public static final class Prodleton extends RTTIManager.Prodleton<PdefaultAttributionDcl> {
		/**
		 * Checks, in order, that the requested type unifies with AGDcl, that there are exactly
		 * four children and that the annotations are exactly [silver:core:location]; it then
		 * reifies each child with its declared type (at as a decorated QName) and the location,
		 * wrapping any failure with the child's name, the count 4 and its index.
		 */
		public PdefaultAttributionDcl reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
			assert(annotationNames.length == annotationASTs.length);
			TypeRep givenType = new BaseTypeRep("silver:compiler:definition:core:AGDcl");
			if(!TypeRep.unify(resultType, givenType))
				throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:definition:core:defaultAttributionDcl AST.");
			if (childASTs.length != 4)
				throw new SilverError("Production silver:compiler:definition:core:defaultAttributionDcl expected 4 child(ren), but got " + childASTs.length + ".");
			String[] expectedAnnotationNames = {"silver:core:location"};
			if (!Arrays.equals(annotationNames, expectedAnnotationNames))
				throw new SilverError("Production silver:compiler:definition:core:defaultAttributionDcl expected "+Util.namesToString(expectedAnnotationNames,"no")+" annotation(s), but got "+Util.namesToString(annotationNames,"none")+".");
			Object c_at = null;
			try {
				c_at = (Object)Reflection.reify(rules, new common.DecoratedTypeRep(new BaseTypeRep("silver:compiler:definition:core:QName")), childASTs[0]);
			} catch(SilverException e) {
				throw new ChildReifyTraceException("silver:compiler:definition:core:defaultAttributionDcl", "at", 4, 0, e);
			}
			Object c_attl = null;
			try {
				c_attl = (Object)Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:type:syntax:BracketedOptTypeExprs"), childASTs[1]);
			} catch(SilverException e) {
				throw new ChildReifyTraceException("silver:compiler:definition:core:defaultAttributionDcl", "attl", 4, 1, e);
			}
			Object c_nt = null;
			try {
				c_nt = (Object)Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:QName"), childASTs[2]);
			} catch(SilverException e) {
				throw new ChildReifyTraceException("silver:compiler:definition:core:defaultAttributionDcl", "nt", 4, 2, e);
			}
			Object c_nttl = null;
			try {
				c_nttl = (Object)Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:type:syntax:BracketedOptTypeExprs"), childASTs[3]);
			} catch(SilverException e) {
				throw new ChildReifyTraceException("silver:compiler:definition:core:defaultAttributionDcl", "nttl", 4, 3, e);
			}
			Object a_silver_core_location = null;
			try {
				a_silver_core_location = (Object)Reflection.reify(rules, new BaseTypeRep("silver:core:Location"), annotationASTs[0]);
			} catch(SilverException e) {
				throw new AnnotationReifyTraceException("silver:compiler:definition:core:defaultAttributionDcl", "silver:core:location", e);
			}
			return new PdefaultAttributionDcl(c_at, c_attl, c_nt, c_nttl, a_silver_core_location);
		}
		/**
		 * Positional with no checks: counter stays 0, so children[0..3] become at, attl, nt, nttl
		 * and annos[0] becomes the location.
		 */
		public PdefaultAttributionDcl constructDirect(final Object[] children, final Object[] annos) {
			int counter = 0;
			Object c_at = (Object)children[0+counter];
			Object c_attl = (Object)children[1+counter];
			Object c_nt = (Object)children[2+counter];
			Object c_nttl = (Object)children[3+counter];
			counter = 0;
			Object a_silver_core_location = (Object)annos[0+counter];
			return new PdefaultAttributionDcl(c_at, c_attl, c_nt, c_nttl, a_silver_core_location);
		}
		public String getName() { return "silver:compiler:definition:core:defaultAttributionDcl"; }
		
		public RTTIManager.Nonterminalton<NAGDcl> getNonterminalton() { return NAGDcl.nonterminalton; }
		public String getTypeUnparse() { return "top::AGDcl ::= at::PartiallyDecorated QName attl::PartiallyDecorated BracketedOptTypeExprs nt::PartiallyDecorated QName nttl::PartiallyDecorated BracketedOptTypeExprs ";}
		public int getChildCount() { return 4; }
		public int getAnnoCount() { return 1; }
		public String[] getOccursInh() {return occurs_inh;}
		public String[] getChildTypes() { return childTypes; }
		public Lazy[][] getChildInheritedAttributes() { return childInheritedAttributes; } }
	public static final RTTIManager.Prodleton<PdefaultAttributionDcl> prodleton = new Prodleton();
	public RTTIManager.Prodleton<PdefaultAttributionDcl> getProdleton() { return prodleton; }
	public static final NodeFactory<NAGDcl> factory = new Factory();
	public static final class Factory extends NodeFactory<NAGDcl> {
		/**
		 * originCtx is not used; the four children and the annotation go in by position.
		 */
		public final NAGDcl invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
			return new PdefaultAttributionDcl(children[0], children[1], children[2], children[3], annotations[0]);
		}
		public final AppTypeRep getType() {
			// Curried type built from the inside out: a function of four children plus the
			// location annotation, applied in order to decorated QName, BracketedOptTypeExprs,
			// QName, BracketedOptTypeExprs and Location, and yielding AGDcl.
			return new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(4, new String[]{"location"}), new common.DecoratedTypeRep(new BaseTypeRep("silver:compiler:definition:core:QName"))), new BaseTypeRep("silver:compiler:definition:type:syntax:BracketedOptTypeExprs")), new BaseTypeRep("silver:compiler:definition:core:QName")), new BaseTypeRep("silver:compiler:definition:type:syntax:BracketedOptTypeExprs")), new BaseTypeRep("silver:core:Location")), new BaseTypeRep("silver:compiler:definition:core:AGDcl"));
		}
		public final String toString() {
			return "silver:compiler:definition:core:defaultAttributionDcl";
		}
	}
}
