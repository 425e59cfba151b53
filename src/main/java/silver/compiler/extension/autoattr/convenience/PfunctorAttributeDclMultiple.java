/*
 * Models the AG declaration `functor attribute a occurs on qs;` as a node with seven children
 * (keyword tokens, a Name, a QNames list and a semicolon) plus a location annotation. Children are
 * stored unevaluated, and each getter forces its child and caches the result. Its meaning comes
 * from evalForward, which builds an appendAGDcl joining a defsAGDcl holding one attribute def with
 * the output of makeOccursDclsHelp. Unparse is the only attribute defined directly, registered by
 * initProductionAttributeDefinitions. The nested Prodleton rebuilds the node from an AST after
 * checking the result type, arity and annotation names, and Factory builds it from plain arrays.
 */
package silver.compiler.extension.autoattr.convenience;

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
 * A functor attribute declared on several nonterminals at once. It forwards to the declaration of
 * a functorDcl under the full name of a, followed by one occurs declaration per nonterminal.
 */
public final class PfunctorAttributeDclMultiple extends silver.compiler.definition.core.NAGDcl {
	/**
	 * Child index constants: they match the case order in getChild and getChildLazy and the
	 * positions in childTypes. Only index 2 (a) and index 5 (qs) hold nonterminals; the rest are
	 * tokens.
	 */
	public static final int i__G_6 = 0;
	public static final int i__G_5 = 1;
	public static final int i_a = 2;
	public static final int i__G_3 = 3;
	public static final int i__G_2 = 4;
	public static final int i_qs = 5;
	public static final int i__G_0 = 6;
	/**
	 * Holds a nonterminal type name only at the two nonterminal positions, 2 and 5; token children
	 * have null here.
	 */
	public static final String[] childTypes = {null,null,"silver:compiler:definition:core:Name",null,null,"silver:compiler:extension:convenience:QNames",null};
	/**
	 * Count of local attributes taken from the grammar's Init; it sizes occurs_local,
	 * localAttributes, localInheritedAttributes and localInhContextTypeVars.
	 */
	public static final int num_local_attrs = Init.count_local__ON__silver_compiler_extension_autoattr_convenience_functorAttributeDclMultiple;
	public static final String[] occurs_local = new String[num_local_attrs];
	public static final Lazy[] forwardInheritedAttributes = new Lazy[num_inh_attrs];
	public static final Lazy[] synthesizedAttributes = new Lazy[num_syn_attrs];
	/**
	 * One row per child. Only rows 2 and 5 are allocated, in the static block below; token rows
	 * stay null because tokens take no inherited attributes.
	 */
	public static final Lazy[][] childInheritedAttributes = new Lazy[7][];
	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
	/**
	 * Set to -1 for every one of the seven children.
	 */
	public static final int[] childInhContextTypeVars = {-1,-1,-1,-1,-1,-1,-1};
	public static final int[] localInhContextTypeVars = new int[num_local_attrs];
	/**
	 * Each child field holds either a pending thunk or the value already forced; the matching
	 * getter replaces a thunk with its value.
	 */
	private Object child__G_6;
	private Object child__G_5;
	private Object child_a;
	private Object child__G_3;
	private Object child__G_2;
	private Object child_qs;
	private Object child__G_0;
	
	static {
		// Sizes the inherited-attribute slots for the Name and QNames children by their
		// nonterminal's inherited attribute count; this must run before anything stores equations
		// into these rows.
		childInheritedAttributes[2] = new Lazy[silver.compiler.definition.core.NName.num_inh_attrs];
		childInheritedAttributes[5] = new Lazy[silver.compiler.extension.convenience.NQNames.num_inh_attrs];
	}
	/**
	 * Passes the location annotation to the NAGDcl superclass and stores each child as given,
	 * without forcing it.
	 */
	public PfunctorAttributeDclMultiple(final NOriginInfo origin, Object c__G_6, Object c__G_5, Object c_a, Object c__G_3, Object c__G_2, Object c_qs, Object c__G_0, Object a_silver_core_location) {
		super(a_silver_core_location);
		this.child__G_6 = c__G_6;
		this.child__G_5 = c__G_5;
		this.child_a = c_a;
		this.child__G_3 = c__G_3;
		this.child__G_2 = c__G_2;
		this.child_qs = c_qs;
		this.child__G_0 = c__G_0;
	}
	/**
	 * Convenience overload that delegates with a null origin.
	 */
	public PfunctorAttributeDclMultiple(Object c__G_6, Object c__G_5, Object c_a, Object c__G_3, Object c__G_2, Object c_qs, Object c__G_0, Object a_silver_core_location) { this((NOriginInfo)null, c__G_6, c__G_5, c_a, c__G_3, c__G_2, c_qs, c__G_0, a_silver_core_location); }
	/**
	 * Util.demand forces the stored child, and writing the result back means later calls skip
	 * evaluation; the cast throws ClassCastException if the forced value is not a Functor_kwd
	 * token.
	 */
	public final silver.compiler.extension.autoattr.TFunctor_kwd getChild__G_6() {
		silver.compiler.extension.autoattr.TFunctor_kwd result = (silver.compiler.extension.autoattr.TFunctor_kwd)Util.demand(child__G_6);
		child__G_6 = result;
		return result;
	}
	public final silver.compiler.definition.core.TAttribute_kwd getChild__G_5() {
		silver.compiler.definition.core.TAttribute_kwd result = (silver.compiler.definition.core.TAttribute_kwd)Util.demand(child__G_5);
		child__G_5 = result;
		return result;
	}
	public final silver.compiler.definition.core.NName getChild_a() {
		silver.compiler.definition.core.NName result = (silver.compiler.definition.core.NName)Util.demand(child_a);
		child_a = result;
		return result;
	}
	public final silver.compiler.definition.core.TOccurs_kwd getChild__G_3() {
		silver.compiler.definition.core.TOccurs_kwd result = (silver.compiler.definition.core.TOccurs_kwd)Util.demand(child__G_3);
		child__G_3 = result;
		return result;
	}
	public final silver.compiler.definition.core.TOn_kwd getChild__G_2() {
		silver.compiler.definition.core.TOn_kwd result = (silver.compiler.definition.core.TOn_kwd)Util.demand(child__G_2);
		child__G_2 = result;
		return result;
	}
	public final silver.compiler.extension.convenience.NQNames getChild_qs() {
		silver.compiler.extension.convenience.NQNames result = (silver.compiler.extension.convenience.NQNames)Util.demand(child_qs);
		child_qs = result;
		return result;
	}
	public final silver.compiler.definition.core.TSemi_t getChild__G_0() {
		silver.compiler.definition.core.TSemi_t result = (silver.compiler.definition.core.TSemi_t)Util.demand(child__G_0);
		child__G_0 = result;
		return result;
	}
	/**
	 * Forces the requested child through its getter; an index outside 0 to 6 returns null instead
	 * of throwing.
	 */
	public Object getChild(final int index) {
		switch(index) {
			case 0: return this.getChild__G_6();
			case 1: return this.getChild__G_5();
			case 2: return this.getChild_a();
			case 3: return this.getChild__G_3();
			case 4: return this.getChild__G_2();
			case 5: return this.getChild_qs();
			case 6: return this.getChild__G_0();
			default: return null;
		}
	}
	/**
	 * Returns the stored object without forcing it, so the result is a thunk or a value depending
	 * on whether the getter has already run.
	 */
	public Object getChildLazy(final int index) {
		switch(index) {
			case 0: return this.child__G_6;
			case 1: return this.child__G_5;
			case 2: return this.child_a;
			case 3: return this.child__G_3;
			case 4: return this.child__G_2;
			case 5: return this.child_qs;
			case 6: return this.child__G_0;
			default: return null;
		}
	}
	public final int getNumberOfChildren() {
		return 7;
	}
	/**
	 * Reads the shared static table; a slot with no equation returns null, and this production
	 * fills only the unparse slot.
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
	 * Returning true makes attributes not defined here come from the tree built by evalForward.
	 */
	public boolean hasForward() {
		return true;
	}
	/**
	 * Builds the forward tree. The functorDcl gets the full name grammarName + ":" + the name of
	 * child 2; for grammar "foo:bar" and name "f" that is "foo:bar:f", and it takes the Name
	 * child's location. The attribute def is wrapped in a one-element list for defsAGDcl, and
	 * everything else uses this declaration's location. The occurs part gets a qNameWithTL made
	 * from the undecorated Name child with botlNone, meaning no type arguments, and the qnames
	 * synthesized from child 5, passed lazily.
	 */
	public Node evalForward(final DecoratedNode context) {
		final OriginContext originCtx = context.originCtx;
		return (Node)(new silver.compiler.definition.core.PappendAGDcl(new silver.compiler.definition.core.PdefsAGDcl(new ConsCell(new silver.compiler.definition.env.PattrDef(silver.compiler.definition.env.PdefaultEnvItem.invoke(originCtx, silver.compiler.definition.env.Init.silver_compiler_definition_env_fullName__ON__silver_compiler_definition_env_AttributeDclInfo, new silver.compiler.extension.autoattr.PfunctorDcl(new StringCatter((StringCatter)context.inherited(silver.compiler.definition.core.Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_AGDcl), new StringCatter(new StringCatter(":"), (StringCatter)context.childDecorated(2).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_name__ON__silver_compiler_definition_core_Name))), context.inherited(silver.compiler.definition.core.Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_AGDcl), ((silver.core.Alocation)context.childDecorated(2).undecorate()).getAnno_silver_core_location()))), ConsCell.nil), ((silver.core.Alocation)context.undecorate()).getAnno_silver_core_location()), silver.compiler.extension.convenience.PmakeOccursDclsHelp.invoke(originCtx, ((silver.core.Alocation)context.undecorate()).getAnno_silver_core_location(), new silver.compiler.extension.convenience.PqNameWithTL(new silver.compiler.definition.core.PqNameId(common.Thunk.transformUndecorate(context.childDecoratedLazy(2)), ((silver.core.Alocation)context.childDecorated(2).undecorate()).getAnno_silver_core_location()), new silver.compiler.definition.type.syntax.PbotlNone(((silver.core.Alocation)context.undecorate()).getAnno_silver_core_location())), context.childDecoratedSynthesizedLazy(5, silver.compiler.extension.convenience.Init.silver_compiler_extension_convenience_qnames__ON__silver_compiler_extension_convenience_QNames)), ((silver.core.Alocation)context.undecorate()).getAnno_silver_core_location()));
	}
	/**
	 * Looks up the equation for inherited attribute i given to the forward tree; an unset slot
	 * returns null.
	 */
	public Lazy getForwardInheritedAttributes(final int i) {
		return forwardInheritedAttributes[i];
	}
	/**
	 * Looks up the equation for a local attribute by its key in the shared static table.
	 */
	public Lazy getLocal(final int key) {
		return localAttributes[key];
	}
	public final int getNumberOfLocalAttrs() {
		return num_local_attrs;
	}
	/**
	 * Gives the name recorded for local attribute i, read from occurs_local.
	 */
	public final String getNameOfLocalAttr(final int i) {
		return occurs_local[i];
	}
	public String getName() {
		return "silver:compiler:extension:autoattr:convenience:functorAttributeDclMultiple";
	}
	/**
	 * Forces every child and unifies its runtime type with the expected token or nonterminal type,
	 * in child order. A failure is rethrown as a TraceException naming the child. The result is
	 * the base type AGDcl.
	 */
	public final TypeRep getType() {
		try {
			if(!TypeRep.unify(new BaseTypeRep("silver:compiler:extension:autoattr:Functor_kwd"), Reflection.getType(this.getChild__G_6())))
				throw new SilverInternalError("Unification failed.");
		} catch (SilverException e) {
			throw new TraceException("While constructing type of child '_G_6' of production 'silver:compiler:extension:autoattr:convenience:functorAttributeDclMultiple'", e);
		}
		try {
			if(!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:Attribute_kwd"), Reflection.getType(this.getChild__G_5())))
				throw new SilverInternalError("Unification failed.");
		} catch (SilverException e) {
			throw new TraceException("While constructing type of child '_G_5' of production 'silver:compiler:extension:autoattr:convenience:functorAttributeDclMultiple'", e);
		}
		try {
			if(!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:Name"), Reflection.getType(this.getChild_a())))
				throw new SilverInternalError("Unification failed.");
		} catch (SilverException e) {
			throw new TraceException("While constructing type of child 'a' of production 'silver:compiler:extension:autoattr:convenience:functorAttributeDclMultiple'", e);
		}
		try {
			if(!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:Occurs_kwd"), Reflection.getType(this.getChild__G_3())))
				throw new SilverInternalError("Unification failed.");
		} catch (SilverException e) {
			throw new TraceException("While constructing type of child '_G_3' of production 'silver:compiler:extension:autoattr:convenience:functorAttributeDclMultiple'", e);
		}
		try {
			if(!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:On_kwd"), Reflection.getType(this.getChild__G_2())))
				throw new SilverInternalError("Unification failed.");
		} catch (SilverException e) {
			throw new TraceException("While constructing type of child '_G_2' of production 'silver:compiler:extension:autoattr:convenience:functorAttributeDclMultiple'", e);
		}
		try {
			if(!TypeRep.unify(new BaseTypeRep("silver:compiler:extension:convenience:QNames"), Reflection.getType(this.getChild_qs())))
				throw new SilverInternalError("Unification failed.");
		} catch (SilverException e) {
			throw new TraceException("While constructing type of child 'qs' of production 'silver:compiler:extension:autoattr:convenience:functorAttributeDclMultiple'", e);
		}
		try {
			if(!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:Semi_t"), Reflection.getType(this.getChild__G_0())))
				throw new SilverInternalError("Unification failed.");
		} catch (SilverException e) {
			throw new TraceException("While constructing type of child '_G_0' of production 'silver:compiler:extension:autoattr:convenience:functorAttributeDclMultiple'", e);
		}
		return new BaseTypeRep("silver:compiler:definition:core:AGDcl");
	}
	/**
	 * Registers the unparse equation in the shared synthesized table; it must be called before any
	 * decorated instance demands unparse, or the lookup returns null.
	 */
	static void initProductionAttributeDefinitions() {
		synthesizedAttributes[silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_AGDcl] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				// Concatenates the fixed keywords around the unparse of the Name and the QNames
				// children; if a unparses as "f" and qs as "A", the result is "functor attribute f
				// occurs on A;".
				return new StringCatter(new StringCatter("functor attribute "), new StringCatter((StringCatter)context.childDecorated(2).synthesized(silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_Name), new StringCatter(new StringCatter(" occurs on "), new StringCatter((StringCatter)context.childDecorated(5).synthesized(silver.compiler.extension.convenience.Init.silver_langutil_unparse__ON__silver_compiler_extension_convenience_QNames), new StringCatter(";")))));
			}
		};
	}
	
	/**
	 * Reflection metadata and reconstruction for this production, used by the runtime type
	 * manager.
	 */
	public static final class Prodleton extends RTTIManager.Prodleton<PfunctorAttributeDclMultiple> {
		/**
		 * Checks run in this order: the requested result type must unify with AGDcl, there must be
		 * exactly 7 child ASTs, and the annotation names must be exactly the location annotation.
		 * Each child is then reified with its expected type, and any failure is wrapped with the
		 * child's name, the count 7 and its index.
		 */
		public PfunctorAttributeDclMultiple reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
			// This check runs only when Java assertions are enabled.
			assert(annotationNames.length == annotationASTs.length);
			TypeRep givenType = new BaseTypeRep("silver:compiler:definition:core:AGDcl");
			if(!TypeRep.unify(resultType, givenType))
				throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:extension:autoattr:convenience:functorAttributeDclMultiple AST.");
			if (childASTs.length != 7)
				throw new SilverError("Production silver:compiler:extension:autoattr:convenience:functorAttributeDclMultiple expected 7 child(ren), but got " + childASTs.length + ".");
			// Arrays.equals is sensitive to both length and order, so a missing or extra
			// annotation is rejected.
			String[] expectedAnnotationNames = {"silver:core:location"};
			if (!Arrays.equals(annotationNames, expectedAnnotationNames))
				throw new SilverError("Production silver:compiler:extension:autoattr:convenience:functorAttributeDclMultiple expected "+Util.namesToString(expectedAnnotationNames,"no")+" annotation(s), but got "+Util.namesToString(annotationNames,"none")+".");
			Object c__G_6 = null;
			try {
				c__G_6 = (Object)Reflection.reify(rules, new BaseTypeRep("silver:compiler:extension:autoattr:Functor_kwd"), childASTs[0]);
			} catch(SilverException e) {
				throw new ChildReifyTraceException("silver:compiler:extension:autoattr:convenience:functorAttributeDclMultiple", "_G_6", 7, 0, e);
			}
			Object c__G_5 = null;
			try {
				c__G_5 = (Object)Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:Attribute_kwd"), childASTs[1]);
			} catch(SilverException e) {
				throw new ChildReifyTraceException("silver:compiler:extension:autoattr:convenience:functorAttributeDclMultiple", "_G_5", 7, 1, e);
			}
			Object c_a = null;
			try {
				c_a = (Object)Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:Name"), childASTs[2]);
			} catch(SilverException e) {
				throw new ChildReifyTraceException("silver:compiler:extension:autoattr:convenience:functorAttributeDclMultiple", "a", 7, 2, e);
			}
			Object c__G_3 = null;
			try {
				c__G_3 = (Object)Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:Occurs_kwd"), childASTs[3]);
			} catch(SilverException e) {
				throw new ChildReifyTraceException("silver:compiler:extension:autoattr:convenience:functorAttributeDclMultiple", "_G_3", 7, 3, e);
			}
			Object c__G_2 = null;
			try {
				c__G_2 = (Object)Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:On_kwd"), childASTs[4]);
			} catch(SilverException e) {
				throw new ChildReifyTraceException("silver:compiler:extension:autoattr:convenience:functorAttributeDclMultiple", "_G_2", 7, 4, e);
			}
			Object c_qs = null;
			try {
				c_qs = (Object)Reflection.reify(rules, new BaseTypeRep("silver:compiler:extension:convenience:QNames"), childASTs[5]);
			} catch(SilverException e) {
				throw new ChildReifyTraceException("silver:compiler:extension:autoattr:convenience:functorAttributeDclMultiple", "qs", 7, 5, e);
			}
			Object c__G_0 = null;
			try {
				c__G_0 = (Object)Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:Semi_t"), childASTs[6]);
			} catch(SilverException e) {
				throw new ChildReifyTraceException("silver:compiler:extension:autoattr:convenience:functorAttributeDclMultiple", "_G_0", 7, 6, e);
			}
			Object a_silver_core_location = null;
			try {
				// Index 0 is the location annotation, since the names check above allowed exactly
				// that one name.
				a_silver_core_location = (Object)Reflection.reify(rules, new BaseTypeRep("silver:core:Location"), annotationASTs[0]);
			} catch(SilverException e) {
				throw new AnnotationReifyTraceException("silver:compiler:extension:autoattr:convenience:functorAttributeDclMultiple", "silver:core:location", e);
			}
			// Builds the node through the overload without an origin.
			return new PfunctorAttributeDclMultiple(c__G_6, c__G_5, c_a, c__G_3, c__G_2, c_qs, c__G_0, a_silver_core_location);
		}
		/**
		 * The counter is zero both times, so children come from indices 0 to 6 and the location
		 * from annotation index 0; the array lengths are not checked, so shorter arrays throw
		 * ArrayIndexOutOfBoundsException.
		 */
		public PfunctorAttributeDclMultiple constructDirect(final Object[] children, final Object[] annos) {
			int counter = 0;
			Object c__G_6 = (Object)children[0+counter];
			Object c__G_5 = (Object)children[1+counter];
			Object c_a = (Object)children[2+counter];
			Object c__G_3 = (Object)children[3+counter];
			Object c__G_2 = (Object)children[4+counter];
			Object c_qs = (Object)children[5+counter];
			Object c__G_0 = (Object)children[6+counter];
			counter = 0;
			Object a_silver_core_location = (Object)annos[0+counter];
			return new PfunctorAttributeDclMultiple(c__G_6, c__G_5, c_a, c__G_3, c__G_2, c_qs, c__G_0, a_silver_core_location);
		}
		public String getName() { return "silver:compiler:extension:autoattr:convenience:functorAttributeDclMultiple"; }
		
		/**
		 * Ties this production to the shared AGDcl nonterminal descriptor.
		 */
		public RTTIManager.Nonterminalton<silver.compiler.definition.core.NAGDcl> getNonterminalton() { return silver.compiler.definition.core.NAGDcl.nonterminalton; }
		/**
		 * The signature as declared in the grammar, with the terminal children shown as quoted
		 * keywords.
		 */
		public String getTypeUnparse() { return "top::AGDcl ::= 'functor' 'attribute' a::Name 'occurs' 'on' qs::QNames ';' ";}
		/**
		 * Must agree with getNumberOfChildren and with the arity checked in reify.
		 */
		public int getChildCount() { return 7; }
		public int getAnnoCount() { return 1; }
		/**
		 * occurs_inh is the inherited-attribute name table from the superclass, shared by all
		 * AGDcl productions.
		 */
		public String[] getOccursInh() {return occurs_inh;}
		public String[] getChildTypes() { return childTypes; }
		public Lazy[][] getChildInheritedAttributes() { return childInheritedAttributes; } }
	/**
	 * A single shared descriptor instance, returned by getProdleton for every node of this
	 * production.
	 */
	public static final RTTIManager.Prodleton<PfunctorAttributeDclMultiple> prodleton = new Prodleton();
	public RTTIManager.Prodleton<PfunctorAttributeDclMultiple> getProdleton() { return prodleton; }
	public static final NodeFactory<silver.compiler.definition.core.NAGDcl> factory = new Factory();
	public static final class Factory extends NodeFactory<silver.compiler.definition.core.NAGDcl> {
		/**
		 * Passes the array elements through unforced, in child order, with annotations[0] as the
		 * location; originCtx is not passed on.
		 */
		public final silver.compiler.definition.core.NAGDcl invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
			return new PfunctorAttributeDclMultiple(children[0], children[1], children[2], children[3], children[4], children[5], children[6], annotations[0]);
		}
		public final AppTypeRep getType() {
			// Builds the curried type by applying a function type with 7 positional parameters and
			// one named "location" parameter to each child type in order, then to Location, then
			// to the result type AGDcl.
			return new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(7, new String[]{"location"}), new BaseTypeRep("silver:compiler:extension:autoattr:Functor_kwd")), new BaseTypeRep("silver:compiler:definition:core:Attribute_kwd")), new BaseTypeRep("silver:compiler:definition:core:Name")), new BaseTypeRep("silver:compiler:definition:core:Occurs_kwd")), new BaseTypeRep("silver:compiler:definition:core:On_kwd")), new BaseTypeRep("silver:compiler:extension:convenience:QNames")), new BaseTypeRep("silver:compiler:definition:core:Semi_t")), new BaseTypeRep("silver:core:Location")), new BaseTypeRep("silver:compiler:definition:core:AGDcl"));
		}
		/**
		 * Returns the production's full name, the same string as getName.
		 */
		public final String toString() {
			return "silver:compiler:extension:autoattr:convenience:functorAttributeDclMultiple";
		}
	}
}
