/*
 * Represents a configuration value written as a keyword token in the doc-comment language, as a
 * tree node holding one child, the keyword token, which may be stored unevaluated. The static
 * tables below are shared by every instance, and initProductionAttributeDefinitions fills the
 * synthesized table that getSynthesized hands back by Init index. asBool compares the token's
 * lexeme against three keywords, while asString and asInteger always yield nothing. The nested
 * Prodleton rebuilds a node from an AST after checking its type, child count and annotation names,
 * and Factory builds one directly from argument arrays.
 */
package silver.compiler.extension.doc.core.doclang;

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

import silver.core.Isilver_core_Eq_String;
import silver.core.NAST;
import silver.core.NOriginInfo;
import silver.core.Pjust;
import silver.core.Pnothing;

/**
 * A ConfigValue variant that never forwards and has no local attributes, so all of its behaviour
 * comes from the synthesized table.
 */
public final class PkwdValue extends NConfigValue {
	public static final int i_v = 0;
	// Internal lookup table for children
	public static final String[] childTypes = {null};
	/**
	 * Sizes occurs_local, localAttributes and localInheritedAttributes, so all three have the same
	 * length.
	 */
	public static final int num_local_attrs = Init.count_local__ON__silver_compiler_extension_doc_core_doclang_kwdValue;
	public static final String[] occurs_local = new String[PkwdValue.num_local_attrs];
	public static final Lazy[] forwardInheritedAttributes =  new Lazy[NConfigValue.num_inh_attrs];
	public static final Lazy[] synthesizedAttributes =       new Lazy[NConfigValue.num_syn_attrs];
	/**
	 * One row per child, and row 0 is never assigned in this class, so child 0 gets no inherited
	 * attribute definitions from here.
	 */
	public static final Lazy[][] childInheritedAttributes =  new Lazy[1][];
	public static final Lazy[] localAttributes =             new Lazy[PkwdValue.num_local_attrs];
	public static final Lazy[][] localInheritedAttributes =  new Lazy[PkwdValue.num_local_attrs][];
	public static final int[] childInhContextTypeVars = {-1};
	public static final int[] localInhContextTypeVars = new int[PkwdValue.num_local_attrs];


	// Children
	private Object child_v;

	/**
	 * Keeps c_v exactly as passed, possibly still a thunk, and hands the location annotation to
	 * NConfigValue; origin is not stored.
	 */
	public PkwdValue(final NOriginInfo origin, final Object c_v, final Object a_silver_core_location) {
		super(a_silver_core_location);

		child_v = c_v;
	}

	/**
	 * Delegates with a null origin.
	 */
	public PkwdValue(final Object c_v, final Object a_silver_core_location) {
		this(null, c_v, a_silver_core_location);
	}

	/**
	 * Forces the stored child and writes the forced value back, so later calls skip evaluation; a
	 * child that is not a keyword token fails the cast here.
	 */
	public final TConfigValueKeyword_t getChild_v() {
		final TConfigValueKeyword_t result = (TConfigValueKeyword_t)Util.demand(child_v);
		child_v = result;
		return result;
	}

	/**
	 * Index 0 forces the child, and any other index returns null rather than throwing.
	 */
	public Object getChild(final int index) {
		switch(index) {
			case 0: return getChild_v();
			default: return null;
		}
	}

	/**
	 * Returns the child unforced: a thunk before getChild_v has run, the token after.
	 */
	public Object getChildLazy(final int index) {
		switch(index) {
			case 0: return child_v;
			default: return null;
		}
	}

	public final int getNumberOfChildren() {
		return 1;
	}

	/**
	 * index is an Init attribute number; the slot stays null until
	 * initProductionAttributeDefinitions has run.
	 */
	public Lazy getSynthesized(final int index){
		return synthesizedAttributes[index];
	}

	public Lazy[] getLocalInheritedAttributes(final int key){
		return localInheritedAttributes[key];
	}

	public Lazy[] getChildInheritedAttributes(final int key){
		return childInheritedAttributes[key];
	}

	@Override
	public boolean hasForward() {
		return false;
	}

	/**
	 * Reached only if a caller ignores hasForward returning false, and always throws.
	 */
	@Override
	public Node evalForward(final DecoratedNode context) {
		throw new SilverInternalError("Production silver:compiler:extension:doc:core:doclang:kwdValue erroneously claimed to forward");
	}

	public Lazy getForwardInheritedAttributes(final int index) {
		return forwardInheritedAttributes[index];
	}

	public Lazy getLocal(final int key){
		return localAttributes[key];
	}

	public final int getNumberOfLocalAttrs(){
		return num_local_attrs;
	}

	public final String getNameOfLocalAttr(final int index){
		return occurs_local[index];
	}

	@Override
	public String getName() { return "silver:compiler:extension:doc:core:doclang:kwdValue"; }

	/**
	 * Forces the child and unifies its runtime type with ConfigValueKeyword_t; a unification
	 * failure or any SilverException is rethrown as a TraceException naming child 'v', otherwise
	 * the fixed ConfigValue type is returned.
	 */
	@SuppressWarnings("unchecked")
	public final TypeRep getType() {
		try {
			if(!TypeRep.unify(new BaseTypeRep("silver:compiler:extension:doc:core:doclang:ConfigValueKeyword_t"), Reflection.getType(getChild_v()))) {
				throw new SilverInternalError("Unification failed.");
			}
		} catch (SilverException e) {
			throw new TraceException("While constructing type of child 'v' of production 'silver:compiler:extension:doc:core:doclang:kwdValue'", e);
		}
		return new BaseTypeRep("silver:compiler:extension:doc:core:doclang:ConfigValue");
	}

	/**
	 * Each definition is a Lazy evaluated against the decorated node; the token is read with
	 * childAsIs because a terminal needs no decoration.
	 */
	static void initProductionAttributeDefinitions() {
		// No local attributes for this production

		// asBool is true for the keywords "on", "true" and "yes"
		synthesizedAttributes[Init.
		  silver_compiler_extension_doc_core_doclang_asBool__ON__silver_compiler_extension_doc_core_doclang_ConfigValue
		]= new Lazy() { public final Object eval(final DecoratedNode context) {
	      final OriginContext originCtx = context.originCtx;
		// The comparisons run only when the wrapped value is demanded, and || stops at the first
		// match: lexeme "yes" fails "on" and "true" then gives just(true), while "off" fails all
		// three and gives just(false).
		return new Pjust(new Thunk<Object>(new Thunk.Evaluable<Object>() {
				public final Object eval() {
					return (Boolean) (new Isilver_core_Eq_String().getMember_eq()).invoke(new OriginContext(context.undecorate(), null), new Object[]{((TConfigValueKeyword_t)context.childAsIs(0)).lexeme, new StringCatter("on")}, null)

							  || (Boolean) (new Isilver_core_Eq_String().getMember_eq()).invoke(new OriginContext(context.undecorate(), null), new Object[]{((TConfigValueKeyword_t)context.childAsIs(0)).lexeme, new StringCatter("true")}, null)

							  || (Boolean) (new Isilver_core_Eq_String().getMember_eq()).invoke(new OriginContext(context.undecorate(), null), new Object[]{((TConfigValueKeyword_t)context.childAsIs(0)).lexeme, new StringCatter("yes")}, null);
				}
			}));
	
		}};
		// A keyword is never reported as a string value, even though it has a lexeme.
		synthesizedAttributes[Init.
		  silver_compiler_extension_doc_core_doclang_asString__ON__silver_compiler_extension_doc_core_doclang_ConfigValue
		]= new Lazy() { public final Object eval(final DecoratedNode context) {
	      final OriginContext originCtx = context.originCtx;
		return new Pnothing();
		}};
		// Nor as an integer.
		synthesizedAttributes[Init.
		  silver_compiler_extension_doc_core_doclang_asInteger__ON__silver_compiler_extension_doc_core_doclang_ConfigValue
		]= new Lazy() { public final Object eval(final DecoratedNode context) {
	      final OriginContext originCtx = context.originCtx;
		return new Pnothing();
		}};
	}

	/**
	 * Single shared instance returned by getProdleton.
	 */
	public static final RTTIManager.Prodleton<PkwdValue> prodleton =
	new Prodleton();

	public static final class Prodleton extends RTTIManager.Prodleton<PkwdValue> {
		@Override
		public PkwdValue reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
			assert (annotationNames.length == annotationASTs.length);
			int ia_silver_core_location = 0;
			final TypeRep givenType = new BaseTypeRep("silver:compiler:extension:doc:core:doclang:ConfigValue");
			// resultType must unify with ConfigValue, or the AST is rejected before any child is
			// built.
			if(!TypeRep.unify(resultType, givenType)) {
				throw new SilverError(
					"reify is constructing " + resultType.toString()
					+ ", but found " + givenType.toString()
					+ " production silver:compiler:extension:doc:core:doclang:kwdValue AST.");
			}
			// Verify the appropriate number of children showed up
			if(childASTs.length != 1)
				throw new SilverError("Production silver:compiler:extension:doc:core:doclang:kwdValue expected 1 child(ren), but got " + childASTs.length + ".");
			// Verify exactly the appropriate annotations showed up
			final String[] expectedAnnotationNames = new String[]{"silver:core:location"};
			// The names must match exactly and in order, so a missing, extra or misnamed
			// annotation all fail here.
			if (!Arrays.equals(annotationNames, expectedAnnotationNames)) {
				throw new SilverError("Production silver:compiler:extension:doc:core:doclang:kwdValue expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
			}
			// Make the children!
			Object c_v = null;
			Object a_silver_core_location_mut;
			try {
				// A failure while rebuilding the child is wrapped with the production name, child
				// name 'v', child count 1 and index 0.
				c_v = Reflection.reify(rules, new BaseTypeRep("silver:compiler:extension:doc:core:doclang:ConfigValueKeyword_t"), childASTs[0]);
				a_silver_core_location_mut = null;
			} catch(SilverException e) {
				throw new ChildReifyTraceException("silver:compiler:extension:doc:core:doclang:kwdValue", "v", 1, 0, e);
			}
			try {
				// The location annotation is rebuilt separately so its failure is reported as an
				// annotation error, not a child error.
				a_silver_core_location_mut = Reflection.reify(rules, new BaseTypeRep("silver:core:Location"), annotationASTs[0]);
			} catch(SilverException e) {
				throw new AnnotationReifyTraceException("silver:compiler:extension:doc:core:doclang:kwdValue", "silver:core:location", e);
			}

			return new PkwdValue(c_v,a_silver_core_location_mut);
		} 

		/**
		 * children and annos are separate arrays, so counter is reset to 0 before reading each;
		 * only element 0 of each is used.
		 */
		@Override
		public PkwdValue constructDirect(final Object[] children, final Object[] annos) {
			int counter;
			final Object c_v;
			counter = 0;
			c_v = children[counter];
			counter++;
			counter = 0;
			final Object a_silver_core_location = annos[counter];
			counter++;

			return new PkwdValue(c_v,a_silver_core_location);
		}

		@Override
		public String getName() { return "silver:compiler:extension:doc:core:doclang:kwdValue"; }

		@Override
		public RTTIManager.Nonterminalton<NConfigValue> getNonterminalton() {
			return NConfigValue.nonterminalton;
		}

		/**
		 * Readable signature: one child v of type ConfigValueKeyword_t producing a ConfigValue.
		 */
		@Override
		public String getTypeUnparse() {
				return 
				    "top::ConfigValue ::= v::ConfigValueKeyword_t "
				    ;
		}

		@Override
		public int getChildCount() {
			return 1;
		}

		@Override
		public int getAnnoCount() {
			return 1;
		}

		/**
		 * occurs_inh is not declared in this class, so this returns the static field inherited
		 * from a supertype.
		 */
		@Override
		public String[] getOccursInh() {
			return PkwdValue.occurs_inh;
		}


		@Override
		public String[] getChildTypes() { return PkwdValue.childTypes; }

		@Override
		public Lazy[][] getChildInheritedAttributes() { return PkwdValue.childInheritedAttributes; }

	}
	@Override
	public RTTIManager.Prodleton<PkwdValue> getProdleton() {
		return prodleton;
	}

	public static final NodeFactory<NConfigValue> factory =
	new Factory();

	public static final class Factory extends NodeFactory<NConfigValue> {
		@Override
		public final NConfigValue invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
			// originCtx is ignored; children[0] is the token and annotations[0] the location.
			return new PkwdValue(children[0],annotations[0]);
		}

		@Override
		public final AppTypeRep getType() {
			// A function of one positional argument plus the named "location" annotation, applied
			// first to ConfigValueKeyword_t, then to Location, yielding ConfigValue.
			return new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[] { "location" }),new BaseTypeRep("silver:compiler:extension:doc:core:doclang:ConfigValueKeyword_t")), new BaseTypeRep("silver:core:Location")), new BaseTypeRep("silver:compiler:extension:doc:core:doclang:ConfigValue"));
		}

		@Override
		public final String toString() { return "silver:compiler:extension:doc:core:doclang:kwdValue"; }
	}
}
