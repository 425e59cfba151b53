/*
 * Represents a type expression written as a lowercase identifier, whose only child is that
 * IdLower_t token. Its type comes from looking up the token's lexeme in the inherited env, through
 * a lookup node built by the lookup helper, and that lookup also supplies a piece of the errors.
 * The lexeme also seeds the lexical type-variable list and serves as the unparse. The equation
 * tables are static and shared, and initProductionAttributeDefinitions must run before they are
 * read. Within it, the errors piece is added before the base is set, both on the one collection
 * object held in the slot.
 */
package silver.compiler.definition.type.syntax;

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
 * A type variable.
 */
public final class PtypeVariableTypeExpr extends NTypeExpr {
	/**
	 * Position of the token child; lookup and the lexicalTypeVariables equation read it through
	 * childAsIs.
	 */
	public static final int i_tv = 0;
	/**
	 * No nonterminal name is recorded for the token child, so the entry is null.
	 */
	public static final String[] childTypes = {null};
	/**
	 * Sizes every per-local table below, so they all have the same length.
	 */
	public static final int num_local_attrs = Init.count_local__ON__silver_compiler_definition_type_syntax_typeVariableTypeExpr;
	public static final String[] occurs_local = new String[num_local_attrs];
	public static final Lazy[] forwardInheritedAttributes = new Lazy[num_inh_attrs];
	public static final Lazy[] synthesizedAttributes = new Lazy[num_syn_attrs];
	/**
	 * With no static block here, the single row stays null and the token child gets no
	 * inherited-attribute table.
	 */
	public static final Lazy[][] childInheritedAttributes = new Lazy[1][];
	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
	public static final int[] childInhContextTypeVars = {-1};
	public static final int[] localInhContextTypeVars = new int[num_local_attrs];
	/**
	 * Holds the token, or a deferred value for it, until getChild_tv forces it.
	 */
	private Object child_tv;
	/**
	 * The origin argument is not used; only the location goes to the superclass.
	 */
	public PtypeVariableTypeExpr(final NOriginInfo origin, Object c_tv, Object a_silver_core_location) {
		super(a_silver_core_location);
		this.child_tv = c_tv;
	}
	public PtypeVariableTypeExpr(Object c_tv, Object a_silver_core_location) { this((NOriginInfo)null, c_tv, a_silver_core_location); }
	/**
	 * Forces the child and caches it; anything that is not an IdLower_t token fails the cast.
	 */
	public final silver.compiler.definition.core.TIdLower_t getChild_tv() {
		silver.compiler.definition.core.TIdLower_t result = (silver.compiler.definition.core.TIdLower_t)Util.demand(child_tv);
		child_tv = result;
		return result;
	}
	/**
	 * Any index other than 0 yields null.
	 */
	public Object getChild(final int index) {
		switch(index) {
			case 0: return this.getChild_tv();
			default: return null;
		}
	}
	/**
	 * Returns the field unforced.
	 */
	public Object getChildLazy(final int index) {
		switch(index) {
			case 0: return this.child_tv;
			default: return null;
		}
	}
	public final int getNumberOfChildren() {
		return 1;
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
	 * Never forwards; evalForward throws if it is called anyway.
	 */
	public boolean hasForward() {
		return false;
	}
	public Node evalForward(final DecoratedNode context) {
		throw new SilverInternalError("Production silver:compiler:definition:type:syntax:typeVariableTypeExpr erroneously claimed to forward");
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
		return "silver:compiler:definition:type:syntax:typeVariableTypeExpr";
	}
	/**
	 * Checks the forced token's runtime type against IdLower_t by unification, wrapping a failure
	 * with the child's name, and then reports TypeExpr.
	 */
	public final TypeRep getType() {
		try {
			if(!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:IdLower_t"), Reflection.getType(this.getChild_tv())))
				throw new SilverInternalError("Unification failed.");
		} catch (SilverException e) {
			throw new TraceException("While constructing type of child 'tv' of production 'silver:compiler:definition:type:syntax:typeVariableTypeExpr'", e);
		}
		return new BaseTypeRep("silver:compiler:definition:type:syntax:TypeExpr");
	}
	/** The lookup of the variable's name as a type in env, decorated. */
	private static DecoratedNode lookup(final DecoratedNode context) {
		// Reads the token as stored, without decorating it, and takes its lexeme as the name to
		// look up.
		final StringCatter name = ((silver.compiler.definition.core.TIdLower_t) context.childAsIs(i_tv)).lexeme;
		// Builds a lookup node from the fullName and typeScheme attribute slots of TypeDclInfo,
		// the text type, the deferred declaration search, the name and the deferred location, then
		// decorates it under context with null for the inherited equations. Each call builds and
		// decorates a new node, so the typerep and errors equations each do their own lookup.
		return new silver.compiler.definition.core.PcustomLookup(
				silver.compiler.definition.env.Init.silver_compiler_definition_env_fullName__ON__silver_compiler_definition_env_TypeDclInfo,
				silver.compiler.definition.env.Init.silver_compiler_definition_env_typeScheme__ON__silver_compiler_definition_env_TypeDclInfo,
				null,
				new StringCatter("type"),
				new Thunk<Object>(new Thunk.Evaluable<Object>() { public final Object eval() {
					// Deferred: the declarations for the name are searched in the env inherited by
					// this node only when the lookup demands them, and the origin context is built
					// from the undecorated node.
					return silver.compiler.definition.env.PgetTypeDcl.invoke(new OriginContext(context.undecorate(), null), name, context.contextInheritedLazy(silver.compiler.definition.type.syntax.Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_type_syntax_TypeExpr));
				}}),
				name,
				new Thunk<Object>(new Thunk.Evaluable<Object>() { public final Object eval() {
					// Also deferred: this node's own location annotation, read through the
					// Alocation view of the undecorated node.
					return ((silver.core.Alocation) context.undecorate()).getAnno_silver_core_location();
				}})).decorate(context, (Lazy[]) null);
	}

	static void initProductionAttributeDefinitions() {
		// typerep: the type that the variable's name stands for in env (a type variable bound by the
		// enclosing declaration); errors: the lookup's, "Undeclared type ..." where nothing binds it.
		synthesizedAttributes[silver.compiler.definition.type.syntax.Init.silver_compiler_definition_type_typerep__ON__silver_compiler_definition_type_syntax_TypeExpr] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				// Takes the typeScheme found by the lookup, decorates it under this node and
				// returns its monoType, so the result depends on the env that this node inherits.
				return ((common.Decorable) lookup(context).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_env_typeScheme__ON__silver_compiler_definition_core_QNameLookup)).decorate(context, (Lazy[]) null).synthesized(silver.compiler.definition.type.Init.silver_compiler_definition_type_monoType__ON__silver_compiler_definition_type_PolyType);
			}
		};
		// Creates the CAerrors collection only if the slot is empty; the same check at the later
		// base equation then finds this object, so the piece added here is kept.
		if (synthesizedAttributes[silver.compiler.definition.type.syntax.Init.silver_langutil_errors__ON__silver_compiler_definition_type_syntax_TypeExpr] == null) { ((Object[])synthesizedAttributes)[silver.compiler.definition.type.syntax.Init.silver_langutil_errors__ON__silver_compiler_definition_type_syntax_TypeExpr] = new silver.langutil.CAerrors(silver.compiler.definition.type.syntax.Init.silver_langutil_errors__ON__silver_compiler_definition_type_syntax_TypeExpr); }
		((CollectionAttribute) synthesizedAttributes[silver.compiler.definition.type.syntax.Init.silver_langutil_errors__ON__silver_compiler_definition_type_syntax_TypeExpr]).addPiece(new Lazy() {
			public final Object eval(final DecoratedNode context) {
				// The lookup's errors become one piece of this node's errors collection.
				return lookup(context).synthesized(silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_QNameLookup);
			}
		});
		// lexicalTypeVariables is a collection here too: it is created only if the slot is empty,
		// and then given its base.
		if (synthesizedAttributes[silver.compiler.definition.type.syntax.Init.silver_compiler_definition_type_syntax_lexicalTypeVariables__ON__silver_compiler_definition_type_syntax_TypeExpr] == null) { ((Object[])synthesizedAttributes)[silver.compiler.definition.type.syntax.Init.silver_compiler_definition_type_syntax_lexicalTypeVariables__ON__silver_compiler_definition_type_syntax_TypeExpr] = new CAlexicalTypeVariables(silver.compiler.definition.type.syntax.Init.silver_compiler_definition_type_syntax_lexicalTypeVariables__ON__silver_compiler_definition_type_syntax_TypeExpr); }
		((CollectionAttribute) synthesizedAttributes[silver.compiler.definition.type.syntax.Init.silver_compiler_definition_type_syntax_lexicalTypeVariables__ON__silver_compiler_definition_type_syntax_TypeExpr]).setBase(new Lazy() {
			public final Object eval(final DecoratedNode context) {
				// The base is a one-element list of the lexeme; for a token written as a, it is
				// the list [a].
				return new ConsCell(((silver.compiler.definition.core.TIdLower_t) context.childAsIs(i_tv)).lexeme, ConsCell.nil);
			}
		});
		synthesizedAttributes[silver.compiler.definition.type.syntax.Init.silver_langutil_unparse__ON__silver_compiler_definition_type_syntax_TypeExpr] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				// The unparse is the token's lexeme as written, with no lookup.
				return ((silver.compiler.definition.core.TIdLower_t)context.childAsIs(0)).lexeme;
			}
		};
		// This check finds the collection created above, so the existing piece survives and only
		// the base is set.
		if (synthesizedAttributes[silver.compiler.definition.type.syntax.Init.silver_langutil_errors__ON__silver_compiler_definition_type_syntax_TypeExpr] == null) { ((Object[])synthesizedAttributes)[silver.compiler.definition.type.syntax.Init.silver_langutil_errors__ON__silver_compiler_definition_type_syntax_TypeExpr] = new silver.langutil.CAerrors(silver.compiler.definition.type.syntax.Init.silver_langutil_errors__ON__silver_compiler_definition_type_syntax_TypeExpr); }
		((CollectionAttribute) synthesizedAttributes[silver.compiler.definition.type.syntax.Init.silver_langutil_errors__ON__silver_compiler_definition_type_syntax_TypeExpr]).setBase(new Lazy() {
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				// The base errors are empty, so this node's errors come from pieces such as the
				// lookup's.
				return ConsCell.nil;
			}
		});
	}
	
	/**
	 * Reflective rebuild with one token child of type IdLower_t and a location annotation.
	 */
	public static final class Prodleton extends RTTIManager.Prodleton<PtypeVariableTypeExpr> {
		public PtypeVariableTypeExpr reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
			assert(annotationNames.length == annotationASTs.length);
			TypeRep givenType = new BaseTypeRep("silver:compiler:definition:type:syntax:TypeExpr");
			// Rejects the AST unless the requested result type unifies with TypeExpr.
			if(!TypeRep.unify(resultType, givenType))
				throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:definition:type:syntax:typeVariableTypeExpr AST.");
			// Any child count other than one is rejected.
			if (childASTs.length != 1)
				throw new SilverError("Production silver:compiler:definition:type:syntax:typeVariableTypeExpr expected 1 child(ren), but got " + childASTs.length + ".");
			String[] expectedAnnotationNames = {"silver:core:location"};
			// The annotation names must be exactly silver:core:location.
			if (!Arrays.equals(annotationNames, expectedAnnotationNames))
				throw new SilverError("Production silver:compiler:definition:type:syntax:typeVariableTypeExpr expected "+Util.namesToString(expectedAnnotationNames,"no")+" annotation(s), but got "+Util.namesToString(annotationNames,"none")+".");
			Object c_tv = null;
			try {
				// The child is reified as an IdLower_t; a failure is rethrown with the child name,
				// the count 1 and position 0.
				c_tv = (Object)Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:IdLower_t"), childASTs[0]);
			} catch(SilverException e) {
				throw new ChildReifyTraceException("silver:compiler:definition:type:syntax:typeVariableTypeExpr", "tv", 1, 0, e);
			}
			Object a_silver_core_location = null;
			try {
				a_silver_core_location = (Object)Reflection.reify(rules, new BaseTypeRep("silver:core:Location"), annotationASTs[0]);
			} catch(SilverException e) {
				throw new AnnotationReifyTraceException("silver:compiler:definition:type:syntax:typeVariableTypeExpr", "silver:core:location", e);
			}
			// origAST is not used; the constructor supplies a null origin.
			return new PtypeVariableTypeExpr(c_tv, a_silver_core_location);
		}
		/**
		 * Reads children[0] and annos[0] unchecked; extra entries are ignored.
		 */
		public PtypeVariableTypeExpr constructDirect(final Object[] children, final Object[] annos) {
			int counter = 0;
			Object c_tv = (Object)children[0+counter];
			counter = 0;
			Object a_silver_core_location = (Object)annos[0+counter];
			return new PtypeVariableTypeExpr(c_tv, a_silver_core_location);
		}
		public String getName() { return "silver:compiler:definition:type:syntax:typeVariableTypeExpr"; }
		
		public RTTIManager.Nonterminalton<NTypeExpr> getNonterminalton() { return NTypeExpr.nonterminalton; }
		/**
		 * Signature string giving the child name and its token type.
		 */
		public String getTypeUnparse() { return "top::TypeExpr ::= tv::IdLower_t ";}
		public int getChildCount() { return 1; }
		public int getAnnoCount() { return 1; }
		public String[] getOccursInh() {return occurs_inh;}
		public String[] getChildTypes() { return childTypes; }
		public Lazy[][] getChildInheritedAttributes() { return childInheritedAttributes; } }
	public static final RTTIManager.Prodleton<PtypeVariableTypeExpr> prodleton = new Prodleton();
	public RTTIManager.Prodleton<PtypeVariableTypeExpr> getProdleton() { return prodleton; }
	public static final NodeFactory<NTypeExpr> factory = new Factory();
	public static final class Factory extends NodeFactory<NTypeExpr> {
		/**
		 * originCtx is not used; arguments are taken by position.
		 */
		public final NTypeExpr invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
			return new PtypeVariableTypeExpr(children[0], annotations[0]);
		}
		public final AppTypeRep getType() {
			// Describes a function of one IdLower_t argument plus a Location annotation named
			// location, producing TypeExpr.
			return new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[]{"location"}), new BaseTypeRep("silver:compiler:definition:core:IdLower_t")), new BaseTypeRep("silver:core:Location")), new BaseTypeRep("silver:compiler:definition:type:syntax:TypeExpr"));
		}
		public final String toString() {
			return "silver:compiler:definition:type:syntax:typeVariableTypeExpr";
		}
	}
}
