/*
 * Represents the declaration form "synthesized attribute Name TypeVars :: Type ;" as an AGDcl node
 * with seven children and a location annotation. Children are stored unforced and are forced and
 * cached on first access through their typed getters. Equations in shared static tables, installed
 * by initProductionAttributeDefinitions, do four jobs. They give the type-variable list and the
 * type expression their environments. They export one synthesized-attribute definition under the
 * name grammarName:name. They report errors from the type parts and from duplicate declarations.
 * They unparse the declaration. The Prodleton rebuilds a node from a reflected AST after
 * validating it, and the Factory builds one from arrays.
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
 * Declares a synthesized attribute and its type.
 */
public final class PattributeDclSyn extends NAGDcl {
	/**
	 * Child positions in source order; the equations below use i_a, i_tl and i_te, so these must
	 * stay aligned with the constructor, getChild and childTypes.
	 */
	public static final int i__G_0 = 0;
	public static final int i__G_1 = 1;
	public static final int i_a = 2;
	public static final int i_tl = 3;
	public static final int i__G_4 = 4;
	public static final int i_te = 5;
	public static final int i__G_6 = 6;
	/**
	 * Entries follow child positions: keyword, colon and semicolon children are null, while the
	 * name, type-variable list and type expression carry their nonterminal names.
	 */
	public static final String[] childTypes = {null,null,"silver:compiler:definition:core:Name","silver:compiler:definition:type:syntax:BracketedOptTypeExprs",null,"silver:compiler:definition:type:syntax:TypeExpr",null};
	public static final int num_local_attrs = Init.count_local__ON__silver_compiler_definition_core_attributeDclSyn;
	public static final String[] occurs_local = new String[num_local_attrs];
	public static final Lazy[] forwardInheritedAttributes = new Lazy[num_inh_attrs];
	public static final Lazy[] synthesizedAttributes = new Lazy[num_syn_attrs];
	/**
	 * One row per child; only rows 2, 3 and 5 are allocated, by the static block, and the other
	 * rows stay null.
	 */
	public static final Lazy[][] childInheritedAttributes = new Lazy[7][];
	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
	/**
	 * One entry per child, parallel to childTypes.
	 */
	public static final int[] childInhContextTypeVars = {-1,-1,-1,-1,-1,-1,-1};
	public static final int[] localInhContextTypeVars = new int[num_local_attrs];
	/**
	 * Each child field holds the constructor argument until its getter forces it and stores the
	 * forced value back.
	 */
	private Object child__G_0;
	private Object child__G_1;
	private Object child_a;
	private Object child_tl;
	private Object child__G_4;
	private Object child_te;
	private Object child__G_6;
	
	static {
		// Each row is sized by that child's nonterminal inherited-attribute count, so
		// initProductionAttributeDefinitions can write into rows i_tl and i_te; class
		// initialization runs this block before that static method can be called.
		childInheritedAttributes[2] = new Lazy[silver.compiler.definition.core.NName.num_inh_attrs];
		childInheritedAttributes[3] = new Lazy[silver.compiler.definition.type.syntax.NBracketedOptTypeExprs.num_inh_attrs];
		childInheritedAttributes[5] = new Lazy[silver.compiler.definition.type.syntax.NTypeExpr.num_inh_attrs];
	}
	/**
	 * The origin argument is not stored; only the seven children and the location are kept.
	 */
	public PattributeDclSyn(final NOriginInfo origin, Object c__G_0, Object c__G_1, Object c_a, Object c_tl, Object c__G_4, Object c_te, Object c__G_6, Object a_silver_core_location) {
		super(a_silver_core_location);
		this.child__G_0 = c__G_0;
		this.child__G_1 = c__G_1;
		this.child_a = c_a;
		this.child_tl = c_tl;
		this.child__G_4 = c__G_4;
		this.child_te = c_te;
		this.child__G_6 = c__G_6;
	}
	/**
	 * Convenience constructor that passes a null origin.
	 */
	public PattributeDclSyn(Object c__G_0, Object c__G_1, Object c_a, Object c_tl, Object c__G_4, Object c_te, Object c__G_6, Object a_silver_core_location) { this((NOriginInfo)null, c__G_0, c__G_1, c_a, c_tl, c__G_4, c_te, c__G_6, a_silver_core_location); }
	/**
	 * Util.demand forces the stored child and the cast result replaces it, so each later call
	 * returns the cached value; the same pattern repeats for every child getter below.
	 */
	public final silver.compiler.definition.core.TSynthesized_kwd getChild__G_0() {
		silver.compiler.definition.core.TSynthesized_kwd result = (silver.compiler.definition.core.TSynthesized_kwd)Util.demand(child__G_0);
		child__G_0 = result;
		return result;
	}
	public final silver.compiler.definition.core.TAttribute_kwd getChild__G_1() {
		silver.compiler.definition.core.TAttribute_kwd result = (silver.compiler.definition.core.TAttribute_kwd)Util.demand(child__G_1);
		child__G_1 = result;
		return result;
	}
	public final silver.compiler.definition.core.NName getChild_a() {
		silver.compiler.definition.core.NName result = (silver.compiler.definition.core.NName)Util.demand(child_a);
		child_a = result;
		return result;
	}
	public final silver.compiler.definition.type.syntax.NBracketedOptTypeExprs getChild_tl() {
		silver.compiler.definition.type.syntax.NBracketedOptTypeExprs result = (silver.compiler.definition.type.syntax.NBracketedOptTypeExprs)Util.demand(child_tl);
		child_tl = result;
		return result;
	}
	public final silver.compiler.definition.core.TColonColon_t getChild__G_4() {
		silver.compiler.definition.core.TColonColon_t result = (silver.compiler.definition.core.TColonColon_t)Util.demand(child__G_4);
		child__G_4 = result;
		return result;
	}
	public final silver.compiler.definition.type.syntax.NTypeExpr getChild_te() {
		silver.compiler.definition.type.syntax.NTypeExpr result = (silver.compiler.definition.type.syntax.NTypeExpr)Util.demand(child_te);
		child_te = result;
		return result;
	}
	public final silver.compiler.definition.core.TSemi_t getChild__G_6() {
		silver.compiler.definition.core.TSemi_t result = (silver.compiler.definition.core.TSemi_t)Util.demand(child__G_6);
		child__G_6 = result;
		return result;
	}
	/**
	 * The case numbers equal the i_ constants; an index outside 0 to 6 returns null.
	 */
	public Object getChild(final int index) {
		switch(index) {
			case 0: return this.getChild__G_0();
			case 1: return this.getChild__G_1();
			case 2: return this.getChild_a();
			case 3: return this.getChild_tl();
			case 4: return this.getChild__G_4();
			case 5: return this.getChild_te();
			case 6: return this.getChild__G_6();
			default: return null;
		}
	}
	/**
	 * Returns the stored fields unforced, so the caller controls when each child is evaluated.
	 */
	public Object getChildLazy(final int index) {
		switch(index) {
			case 0: return this.child__G_0;
			case 1: return this.child__G_1;
			case 2: return this.child_a;
			case 3: return this.child_tl;
			case 4: return this.child__G_4;
			case 5: return this.child_te;
			case 6: return this.child__G_6;
			default: return null;
		}
	}
	public final int getNumberOfChildren() {
		return 7;
	}
	/**
	 * Returns the equation installed at index i, or null when this production defines none.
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
	public boolean hasForward() {
		return false;
	}
	/**
	 * hasForward returns false, so this throws only if a caller ignores that answer.
	 */
	public Node evalForward(final DecoratedNode context) {
		throw new SilverInternalError("Production silver:compiler:definition:core:attributeDclSyn erroneously claimed to forward");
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
		return "silver:compiler:definition:core:attributeDclSyn";
	}
	/**
	 * Forces all seven children in order and unifies each runtime type with its expected type; the
	 * first failure stops the check and is reported through a TraceException that names that
	 * child.
	 */
	public final TypeRep getType() {
		try {
			if(!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:Synthesized_kwd"), Reflection.getType(this.getChild__G_0())))
				throw new SilverInternalError("Unification failed.");
		} catch (SilverException e) {
			throw new TraceException("While constructing type of child '_G_0' of production 'silver:compiler:definition:core:attributeDclSyn'", e);
		}
		try {
			if(!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:Attribute_kwd"), Reflection.getType(this.getChild__G_1())))
				throw new SilverInternalError("Unification failed.");
		} catch (SilverException e) {
			throw new TraceException("While constructing type of child '_G_1' of production 'silver:compiler:definition:core:attributeDclSyn'", e);
		}
		try {
			if(!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:Name"), Reflection.getType(this.getChild_a())))
				throw new SilverInternalError("Unification failed.");
		} catch (SilverException e) {
			throw new TraceException("While constructing type of child 'a' of production 'silver:compiler:definition:core:attributeDclSyn'", e);
		}
		try {
			if(!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:type:syntax:BracketedOptTypeExprs"), Reflection.getType(this.getChild_tl())))
				throw new SilverInternalError("Unification failed.");
		} catch (SilverException e) {
			throw new TraceException("While constructing type of child 'tl' of production 'silver:compiler:definition:core:attributeDclSyn'", e);
		}
		try {
			if(!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:ColonColon_t"), Reflection.getType(this.getChild__G_4())))
				throw new SilverInternalError("Unification failed.");
		} catch (SilverException e) {
			throw new TraceException("While constructing type of child '_G_4' of production 'silver:compiler:definition:core:attributeDclSyn'", e);
		}
		try {
			if(!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:type:syntax:TypeExpr"), Reflection.getType(this.getChild_te())))
				throw new SilverInternalError("Unification failed.");
		} catch (SilverException e) {
			throw new TraceException("While constructing type of child 'te' of production 'silver:compiler:definition:core:attributeDclSyn'", e);
		}
		try {
			if(!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:Semi_t"), Reflection.getType(this.getChild__G_6())))
				throw new SilverInternalError("Unification failed.");
		} catch (SilverException e) {
			throw new TraceException("While constructing type of child '_G_6' of production 'silver:compiler:definition:core:attributeDclSyn'", e);
		}
		// The node's own type is AGDcl once every child has passed.
		return new BaseTypeRep("silver:compiler:definition:core:AGDcl");
	}
	/**
	 * Must run before evaluation, because every equation slot starts out null; each write below
	 * indexes a table allocated earlier.
	 */
	static void initProductionAttributeDefinitions() {
		// With X, Y and Z standing for the unparses of a, tl and te, the result is "synthesized
		// attribute " + X + Y + " :: " + Z + ";". No space is inserted between X and Y, so any
		// spacing there must come from tl's unparse.
		synthesizedAttributes[silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_AGDcl] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				return new StringCatter(new StringCatter("synthesized attribute "), new StringCatter((StringCatter)context.childDecorated(2).synthesized(silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_Name), new StringCatter((StringCatter)context.childDecorated(3).synthesized(silver.compiler.definition.type.syntax.Init.silver_langutil_unparse__ON__silver_compiler_definition_type_syntax_BracketedOptTypeExprs), new StringCatter(new StringCatter(" :: "), new StringCatter((StringCatter)context.childDecorated(5).synthesized(silver.compiler.definition.type.syntax.Init.silver_langutil_unparse__ON__silver_compiler_definition_type_syntax_TypeExpr), new StringCatter(";"))))));
			}
		};
		// tl binds the attribute's type variables in a new scope over this declaration's env; te sees them.
		childInheritedAttributes[i_tl][silver.compiler.definition.type.syntax.Init.silver_compiler_definition_type_syntax_initialEnv__ON__silver_compiler_definition_type_syntax_BracketedOptTypeExprs] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				return context.inherited(silver.compiler.definition.core.Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_core_AGDcl);
			}
		};
		// tl's env is read back from tl's own synthesized envBindingTyVars; this is possible only
		// because equations are evaluated lazily on demand.
		childInheritedAttributes[i_tl][silver.compiler.definition.type.syntax.Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_type_syntax_BracketedOptTypeExprs] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				return context.childDecorated(i_tl).synthesized(silver.compiler.definition.type.syntax.Init.silver_compiler_definition_type_syntax_envBindingTyVars__ON__silver_compiler_definition_type_syntax_BracketedOptTypeExprs);
			}
		};
		// te is given the same environment, taken from tl's envBindingTyVars rather than from this
		// node's env.
		childInheritedAttributes[i_te][silver.compiler.definition.type.syntax.Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_type_syntax_TypeExpr] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				return context.childDecorated(i_tl).synthesized(silver.compiler.definition.type.syntax.Init.silver_compiler_definition_type_syntax_envBindingTyVars__ON__silver_compiler_definition_type_syntax_BracketedOptTypeExprs);
			}
		};
		// defs: the attribute, named in the grammar, with its type variables and type.
		if (synthesizedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_env_defs__ON__silver_compiler_definition_core_AGDcl] == null) { ((Object[])synthesizedAttributes)[silver.compiler.definition.core.Init.silver_compiler_definition_env_defs__ON__silver_compiler_definition_core_AGDcl] = new silver.compiler.definition.env.CAdefs(silver.compiler.definition.core.Init.silver_compiler_definition_env_defs__ON__silver_compiler_definition_core_AGDcl); }
		((CollectionAttribute) synthesizedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_env_defs__ON__silver_compiler_definition_core_AGDcl]).setBase(new Lazy() {
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				// The full name is grammarName + ":" + name, so grammar "g" with name "x" gives
				// "g:x". The location is read from a through childAsIs, without decorating it.
				return new ConsCell(silver.compiler.definition.env.PsynDef.invoke(originCtx, context.inherited(silver.compiler.definition.core.Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_AGDcl), ((silver.core.Alocation)context.childAsIs(i_a)).getAnno_silver_core_location(), new StringCatter(new StringCatter((StringCatter)context.inherited(silver.compiler.definition.core.Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_AGDcl), new StringCatter(":")), (StringCatter)context.childDecorated(i_a).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_name__ON__silver_compiler_definition_core_Name)), context.childDecoratedSynthesizedLazy(i_tl, silver.compiler.definition.type.syntax.Init.silver_compiler_definition_type_freeVariables__ON__silver_compiler_definition_type_syntax_BracketedOptTypeExprs), context.childDecoratedSynthesizedLazy(i_te, silver.compiler.definition.type.syntax.Init.silver_compiler_definition_type_typerep__ON__silver_compiler_definition_type_syntax_TypeExpr)), ConsCell.nil);
			}
		});
		// As with defs, the errors collection is created only when the slot is still null.
		if (synthesizedAttributes[silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_AGDcl] == null) { ((Object[])synthesizedAttributes)[silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_AGDcl] = new silver.langutil.CAerrors(silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_AGDcl); }
		((CollectionAttribute) synthesizedAttributes[silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_AGDcl]).setBase(new Lazy() {
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				return common.AppendCell.append((ConsCell)context.childDecorated(3).synthesized(silver.compiler.definition.type.syntax.Init.silver_langutil_errors__ON__silver_compiler_definition_type_syntax_BracketedOptTypeExprs), common.AppendCell.append((ConsCell)context.childDecorated(5).synthesized(silver.compiler.definition.type.syntax.Init.silver_langutil_errors__ON__silver_compiler_definition_type_syntax_TypeExpr), (ConsCell)context.childDecorated(5).synthesized(silver.compiler.definition.type.syntax.Init.silver_compiler_definition_type_syntax_errorsKindStar__ON__silver_compiler_definition_type_syntax_TypeExpr)));
			}
		});
		// A second declaration of the attribute's full name: "Attribute '<fName>' is already bound."
		((CollectionAttribute) synthesizedAttributes[silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_AGDcl]).addPiece(new Lazy() {
			public final Object eval(final DecoratedNode context) {
				// The full name is built exactly as in the defs base; if one construction changes,
				// the other must change with it or the lookup will not match.
				final StringCatter fName = new StringCatter(new StringCatter((StringCatter)context.inherited(silver.compiler.definition.core.Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_AGDcl), new StringCatter(":")), (StringCatter)context.childDecorated(i_a).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_name__ON__silver_compiler_definition_core_Name));
				// Every declaration of the full name is looked up in env, and the error is raised
				// only when more than one is found. With 1 match the piece is empty, and with 2 it
				// contributes a single error placed at a's location.
				return ((ConsCell)silver.compiler.definition.env.PgetAttrDclAll.invoke(context.originCtx, fName, context.inherited(silver.compiler.definition.core.Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_core_AGDcl))).length() > 1
					? new ConsCell(new silver.langutil.Perr(((silver.core.Alocation)context.childAsIs(i_a)).getAnno_silver_core_location(), new StringCatter("Attribute '" + fName + "' is already bound.")), ConsCell.nil) : ConsCell.nil;
			}
		});
	}
	
	public static final class Prodleton extends RTTIManager.Prodleton<PattributeDclSyn> {
		/**
		 * Validation order: result type, then child count of 7, then exact annotation names, then
		 * each child in position order, and the location last.
		 */
		public PattributeDclSyn reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
			assert(annotationNames.length == annotationASTs.length);
			TypeRep givenType = new BaseTypeRep("silver:compiler:definition:core:AGDcl");
			// Fails when the requested type cannot unify with AGDcl.
			if(!TypeRep.unify(resultType, givenType))
				throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:definition:core:attributeDclSyn AST.");
			if (childASTs.length != 7)
				throw new SilverError("Production silver:compiler:definition:core:attributeDclSyn expected 7 child(ren), but got " + childASTs.length + ".");
			String[] expectedAnnotationNames = {"silver:core:location"};
			// Annotation names must equal exactly the single location annotation.
			if (!Arrays.equals(annotationNames, expectedAnnotationNames))
				throw new SilverError("Production silver:compiler:definition:core:attributeDclSyn expected "+Util.namesToString(expectedAnnotationNames,"no")+" annotation(s), but got "+Util.namesToString(annotationNames,"none")+".");
			Object c__G_0 = null;
			try {
				// Each child is reified against its expected type; on failure the wrapper records
				// the child's name, the total of 7 and its index, so the first failing child is
				// reported and no later child is attempted.
				c__G_0 = (Object)Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:Synthesized_kwd"), childASTs[0]);
			} catch(SilverException e) {
				throw new ChildReifyTraceException("silver:compiler:definition:core:attributeDclSyn", "_G_0", 7, 0, e);
			}
			Object c__G_1 = null;
			try {
				c__G_1 = (Object)Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:Attribute_kwd"), childASTs[1]);
			} catch(SilverException e) {
				throw new ChildReifyTraceException("silver:compiler:definition:core:attributeDclSyn", "_G_1", 7, 1, e);
			}
			Object c_a = null;
			try {
				c_a = (Object)Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:Name"), childASTs[2]);
			} catch(SilverException e) {
				throw new ChildReifyTraceException("silver:compiler:definition:core:attributeDclSyn", "a", 7, 2, e);
			}
			Object c_tl = null;
			try {
				c_tl = (Object)Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:type:syntax:BracketedOptTypeExprs"), childASTs[3]);
			} catch(SilverException e) {
				throw new ChildReifyTraceException("silver:compiler:definition:core:attributeDclSyn", "tl", 7, 3, e);
			}
			Object c__G_4 = null;
			try {
				c__G_4 = (Object)Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:ColonColon_t"), childASTs[4]);
			} catch(SilverException e) {
				throw new ChildReifyTraceException("silver:compiler:definition:core:attributeDclSyn", "_G_4", 7, 4, e);
			}
			Object c_te = null;
			try {
				c_te = (Object)Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:type:syntax:TypeExpr"), childASTs[5]);
			} catch(SilverException e) {
				throw new ChildReifyTraceException("silver:compiler:definition:core:attributeDclSyn", "te", 7, 5, e);
			}
			Object c__G_6 = null;
			try {
				c__G_6 = (Object)Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:Semi_t"), childASTs[6]);
			} catch(SilverException e) {
				throw new ChildReifyTraceException("silver:compiler:definition:core:attributeDclSyn", "_G_6", 7, 6, e);
			}
			Object a_silver_core_location = null;
			try {
				// A failure to reify the location is wrapped with the production and annotation
				// names.
				a_silver_core_location = (Object)Reflection.reify(rules, new BaseTypeRep("silver:core:Location"), annotationASTs[0]);
			} catch(SilverException e) {
				throw new AnnotationReifyTraceException("silver:compiler:definition:core:attributeDclSyn", "silver:core:location", e);
			}
			return new PattributeDclSyn(c__G_0, c__G_1, c_a, c_tl, c__G_4, c_te, c__G_6, a_silver_core_location);
		}
		/**
		 * counter is always 0, so children[0] to children[6] map straight onto the seven positions
		 * and annos[0] is the location; array lengths are not checked.
		 */
		public PattributeDclSyn constructDirect(final Object[] children, final Object[] annos) {
			int counter = 0;
			Object c__G_0 = (Object)children[0+counter];
			Object c__G_1 = (Object)children[1+counter];
			Object c_a = (Object)children[2+counter];
			Object c_tl = (Object)children[3+counter];
			Object c__G_4 = (Object)children[4+counter];
			Object c_te = (Object)children[5+counter];
			Object c__G_6 = (Object)children[6+counter];
			counter = 0;
			Object a_silver_core_location = (Object)annos[0+counter];
			return new PattributeDclSyn(c__G_0, c__G_1, c_a, c_tl, c__G_4, c_te, c__G_6, a_silver_core_location);
		}
		public String getName() { return "silver:compiler:definition:core:attributeDclSyn"; }
		
		public RTTIManager.Nonterminalton<NAGDcl> getNonterminalton() { return NAGDcl.nonterminalton; }
		/**
		 * The declared signature text, whose child order matches the i_ constants.
		 */
		public String getTypeUnparse() { return "top::AGDcl ::= 'synthesized' 'attribute' a::Name tl::BracketedOptTypeExprs '::' te::TypeExpr ';' ";}
		public int getChildCount() { return 7; }
		public int getAnnoCount() { return 1; }
		public String[] getOccursInh() {return occurs_inh;}
		public String[] getChildTypes() { return childTypes; }
		public Lazy[][] getChildInheritedAttributes() { return childInheritedAttributes; } }
	/**
	 * A single shared Prodleton, returned by getProdleton for every instance.
	 */
	public static final RTTIManager.Prodleton<PattributeDclSyn> prodleton = new Prodleton();
	public RTTIManager.Prodleton<PattributeDclSyn> getProdleton() { return prodleton; }
	public static final NodeFactory<NAGDcl> factory = new Factory();
	public static final class Factory extends NodeFactory<NAGDcl> {
		public final NAGDcl invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
			// The origin context is ignored; the children are passed positionally and
			// annotations[0] is the location.
			return new PattributeDclSyn(children[0], children[1], children[2], children[3], children[4], children[5], children[6], annotations[0]);
		}
		public final AppTypeRep getType() {
			// Curried description: a function with 7 positional parameters and a named location
			// annotation, applied in turn to the seven child types in source order and then to
			// Location, yielding AGDcl.
			return new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(7, new String[]{"location"}), new BaseTypeRep("silver:compiler:definition:core:Synthesized_kwd")), new BaseTypeRep("silver:compiler:definition:core:Attribute_kwd")), new BaseTypeRep("silver:compiler:definition:core:Name")), new BaseTypeRep("silver:compiler:definition:type:syntax:BracketedOptTypeExprs")), new BaseTypeRep("silver:compiler:definition:core:ColonColon_t")), new BaseTypeRep("silver:compiler:definition:type:syntax:TypeExpr")), new BaseTypeRep("silver:compiler:definition:core:Semi_t")), new BaseTypeRep("silver:core:Location")), new BaseTypeRep("silver:compiler:definition:core:AGDcl"));
		}
		public final String toString() {
			return "silver:compiler:definition:core:attributeDclSyn";
		}
	}
}
