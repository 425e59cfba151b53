/*
 * Defines the qNameAttrOccur production, which wraps one QName child and answers questions about
 * the attribute that name refers to. Its synthesized equations are Lazy entries in static arrays
 * indexed by Init constants. initProductionAttributeDefinitions therefore has to run before a node
 * is evaluated; until then getSynthesized returns null slots. unparse and name are copied from the
 * child, while errors, attrDcl and found are read from the child's lookupAttribute result. typerep
 * also consults the inherited attrFor and env. Prodleton rebuilds a node from an AST after
 * checking its type, child count and annotations, whereas Factory and constructDirect build one
 * from positional arrays without checks.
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
 * An attribute name as used in an access or an equation: the attribute declaration its name finds,
 * and the type of its occurrence on the nonterminal of attrFor.
 */
public final class PqNameAttrOccur extends NQNameAttrOccur {
	/**
	 * Index of the single child at, used by getChild and getChildLazy.
	 */
	public static final int i_at = 0;
	/**
	 * Declared type of each child by position, handed out by the Prodleton.
	 */
	public static final String[] childTypes = {"silver:compiler:definition:core:QName"};
	public static final int num_local_attrs = Init.count_local__ON__silver_compiler_definition_core_qNameAttrOccur;
	public static final String[] occurs_local = new String[num_local_attrs];
	public static final Lazy[] forwardInheritedAttributes = new Lazy[num_inh_attrs];
	public static final Lazy[] synthesizedAttributes = new Lazy[num_syn_attrs];
	public static final Lazy[][] childInheritedAttributes = new Lazy[1][];
	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
	public static final int[] childInhContextTypeVars = {-1};
	public static final int[] localInhContextTypeVars = new int[num_local_attrs];
	private Object child_at;
	
	static {
		// The at child is a QName, so its slot array is sized by NQName's inherited-attribute
		// count and starts with every entry null.
		childInheritedAttributes[0] = new Lazy[silver.compiler.definition.core.NQName.num_inh_attrs];
	}
	/**
	 * The location goes to the superclass as an annotation. The child is kept as given, possibly
	 * an unforced thunk.
	 */
	public PqNameAttrOccur(final NOriginInfo origin, Object c_at, Object a_silver_core_location) {
		super(a_silver_core_location);
		this.child_at = c_at;
	}
	public PqNameAttrOccur(Object c_at, Object a_silver_core_location) { this((NOriginInfo)null, c_at, a_silver_core_location); }
	public final silver.compiler.definition.core.NQName getChild_at() {
		// Forcing replaces the stored thunk with its value, so later calls pass the forced value
		// to Util.demand.
		silver.compiler.definition.core.NQName result = (silver.compiler.definition.core.NQName)Util.demand(child_at);
		child_at = result;
		return result;
	}
	public Object getChild(final int index) {
		switch(index) {
			case 0: return this.getChild_at();
			default: return null;
		}
	}
	public Object getChildLazy(final int index) {
		switch(index) {
			case 0: return this.child_at;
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
	 * The production defines its own equations and reports no forward, so evalForward is not
	 * expected to be called.
	 */
	public boolean hasForward() {
		return false;
	}
	public Node evalForward(final DecoratedNode context) {
		throw new SilverInternalError("Production silver:compiler:definition:core:qNameAttrOccur erroneously claimed to forward");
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
		return "silver:compiler:definition:core:qNameAttrOccur";
	}
	public final TypeRep getType() {
		try {
			// Forces the child and checks that its runtime type unifies with QName before
			// reporting this node's own type.
			if(!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:QName"), Reflection.getType(this.getChild_at())))
				throw new SilverInternalError("Unification failed.");
		} catch (SilverException e) {
			// Reflection errors are rethrown naming the child and the production.
			throw new TraceException("While constructing type of child 'at' of production 'silver:compiler:definition:core:qNameAttrOccur'", e);
		}
		return new BaseTypeRep("silver:compiler:definition:core:QNameAttrOccur");
	}
	static void initProductionAttributeDefinitions() {
		// Unparsing the occurrence prints the child name unchanged.
		synthesizedAttributes[silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_QNameAttrOccur] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				return context.childDecorated(0).synthesized(silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_QName);
			}
		};
		// errors is a collection attribute. A CAerrors object is put in the slot only while it is
		// empty, so an object already installed there is kept, and setBase below gives it its base
		// value instead of replacing it.
		if (synthesizedAttributes[silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_QNameAttrOccur] == null) { ((Object[])synthesizedAttributes)[silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_QNameAttrOccur] = new silver.langutil.CAerrors(silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_QNameAttrOccur); }
		((CollectionAttribute) synthesizedAttributes[silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_QNameAttrOccur]).setBase(new Lazy() {
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				// The base errors are those of the attribute lookup on the child, so messages from
				// resolving the name surface on this node.
				return ((DecoratedNode)context.childDecorated(0).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_lookupAttribute__ON__silver_compiler_definition_core_QName)).synthesized(silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_QNameLookup);
			}
		});
		synthesizedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_core_name__ON__silver_compiler_definition_core_QNameAttrOccur] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				return context.childDecorated(0).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_name__ON__silver_compiler_definition_core_QName);
			}
		};
		// attrDcl is the declaration the child's lookup holds. found, defined below, reports
		// whether that lookup succeeded, and typerep branches on it.
		synthesizedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_core_attrDcl__ON__silver_compiler_definition_core_QNameAttrOccur] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				return ((DecoratedNode)context.childDecorated(0).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_lookupAttribute__ON__silver_compiler_definition_core_QName)).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_env_dcl__ON__silver_compiler_definition_core_QNameLookup);
			}
		};
		synthesizedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_core_found__ON__silver_compiler_definition_core_QNameAttrOccur] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				return ((DecoratedNode)context.childDecorated(0).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_lookupAttribute__ON__silver_compiler_definition_core_QName)).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_found__ON__silver_compiler_definition_core_QNameLookup);
			}
		};
		// top.typerep: the type of the attribute's occurrence on attrFor's nonterminal, the occurrence's type
		// scheme instantiated with attrFor's type arguments; the declared type where there is no occurrence
		// (the attribute is not found, or does not occur there: the parent reports it).
		synthesizedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_type_typerep__ON__silver_compiler_definition_core_QNameAttrOccur] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				final DecoratedNode lookup = (DecoratedNode)context.childDecorated(0).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_lookupAttribute__ON__silver_compiler_definition_core_QName);
				// Only a found attribute is checked for an occurrence; otherwise control falls
				// through to the declared scheme at the end.
				if (((Boolean)lookup.synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_found__ON__silver_compiler_definition_core_QNameLookup)).booleanValue()) {
					Object nt = context.inherited(silver.compiler.definition.core.Init.silver_compiler_definition_core_attrFor__ON__silver_compiler_definition_core_QNameAttrOccur);
					// A PntOrDecType is unwrapped to its child 0, so the occurrence is looked up
					// on the type it holds rather than on the wrapper.
					if (nt instanceof silver.compiler.definition.type.PntOrDecType) {
						nt = ((Node)nt).getChild(0);
					}
					// The type is decorated, its decoratedType is taken, and that is decorated
					// again. ntd then supplies the type name for the occurs lookup and the type
					// arguments for substitution.
					final DecoratedNode ntd = ((common.Decorable)((common.Decorable)nt).decorate(context, (Lazy[])null).synthesized(silver.compiler.definition.type.Init.silver_compiler_definition_type_decoratedType__ON__silver_compiler_definition_type_Type)).decorate(context, (Lazy[])null);
					// Looks up occurrences of the attribute's full name on that type name in the
					// inherited env. The result is a list that may be empty.
					final ConsCell occurs = silver.compiler.definition.env.PgetOccursDcl.invoke(originCtx, lookup.synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_env_fullName__ON__silver_compiler_definition_core_QNameLookup), ntd.synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_env_typeName__ON__silver_compiler_definition_type_Type), context.inherited(silver.compiler.definition.core.Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_core_QNameAttrOccur));
					if (!occurs.nil()) {
						// When several occurrences match, only the head is used, and its type
						// scheme is decorated to read the bound variables and type.
						final DecoratedNode scheme = ((common.Decorable)((common.Decorable)occurs.head()).decorate(context, (Lazy[])null).synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_env_typeScheme__ON__silver_compiler_definition_env_OccursDclInfo)).decorate(context, (Lazy[])null);
						// Instantiates the occurrence's scheme by pairing its bound variables with
						// attrFor's type arguments in order. For example, with bound variable a,
						// scheme type [a] and attrFor Foo<Integer>, a maps to Integer and the
						// result is [Integer].
						return silver.compiler.definition.type.PperformSubstitution.invoke(originCtx, scheme.synthesized(silver.compiler.definition.type.Init.silver_compiler_definition_type_typerep__ON__silver_compiler_definition_type_PolyType),
							silver.compiler.definition.type.PzipVarsAndTypesIntoSubstitution.invoke(originCtx, scheme.synthesized(silver.compiler.definition.type.Init.silver_compiler_definition_type_boundVars__ON__silver_compiler_definition_type_PolyType), ntd.synthesized(silver.compiler.definition.type.Init.silver_compiler_definition_type_argTypes__ON__silver_compiler_definition_type_Type)));
					}
				}
				// Fallback when nothing was found or no occurrence matched: the type of the
				// declaration's own scheme, with its bound variables left unsubstituted.
				return ((common.Decorable)((DecoratedNode)context.childDecorated(0).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_lookupAttribute__ON__silver_compiler_definition_core_QName)).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_env_typeScheme__ON__silver_compiler_definition_core_QNameLookup)).decorate(context, (Lazy[])null).synthesized(silver.compiler.definition.type.Init.silver_compiler_definition_type_typerep__ON__silver_compiler_definition_type_PolyType);
			}
		};
	}
	
	public static final class Prodleton extends RTTIManager.Prodleton<PqNameAttrOccur> {
		public PqNameAttrOccur reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
			// Checks run in this order: result type, child count, then annotation names. Each
			// fails with a SilverError before anything is reified.
			assert(annotationNames.length == annotationASTs.length);
			TypeRep givenType = new BaseTypeRep("silver:compiler:definition:core:QNameAttrOccur");
			if(!TypeRep.unify(resultType, givenType))
				throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:definition:core:qNameAttrOccur AST.");
			if (childASTs.length != 1)
				throw new SilverError("Production silver:compiler:definition:core:qNameAttrOccur expected 1 child(ren), but got " + childASTs.length + ".");
			String[] expectedAnnotationNames = {"silver:core:location"};
			// Arrays.equals needs the same names in the same order, so a missing, extra or
			// reordered annotation fails.
			if (!Arrays.equals(annotationNames, expectedAnnotationNames))
				throw new SilverError("Production silver:compiler:definition:core:qNameAttrOccur expected "+Util.namesToString(expectedAnnotationNames,"no")+" annotation(s), but got "+Util.namesToString(annotationNames,"none")+".");
			Object c_at = null;
			try {
				// The child AST is reified as a QName, and a failure is rethrown tied to child
				// "at".
				c_at = (Object)Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:QName"), childASTs[0]);
			} catch(SilverException e) {
				throw new ChildReifyTraceException("silver:compiler:definition:core:qNameAttrOccur", "at", 1, 0, e);
			}
			Object a_silver_core_location = null;
			try {
				// The location annotation is reified as a Location, and a failure is rethrown
				// naming the annotation.
				a_silver_core_location = (Object)Reflection.reify(rules, new BaseTypeRep("silver:core:Location"), annotationASTs[0]);
			} catch(SilverException e) {
				throw new AnnotationReifyTraceException("silver:compiler:definition:core:qNameAttrOccur", "silver:core:location", e);
			}
			return new PqNameAttrOccur(c_at, a_silver_core_location);
		}
		public PqNameAttrOccur constructDirect(final Object[] children, final Object[] annos) {
			// counter is reset before reading annotations, so children[0] is the at child and
			// annos[0] is the location. Unlike reify, neither array is checked.
			int counter = 0;
			Object c_at = (Object)children[0+counter];
			counter = 0;
			Object a_silver_core_location = (Object)annos[0+counter];
			return new PqNameAttrOccur(c_at, a_silver_core_location);
		}
		public String getName() { return "silver:compiler:definition:core:qNameAttrOccur"; }
		
		public RTTIManager.Nonterminalton<NQNameAttrOccur> getNonterminalton() { return NQNameAttrOccur.nonterminalton; }
		/**
		 * Signature text for this production: one QName child named at, producing a
		 * QNameAttrOccur.
		 */
		public String getTypeUnparse() { return "top::QNameAttrOccur ::= at::QName ";}
		public int getChildCount() { return 1; }
		public int getAnnoCount() { return 1; }
		public String[] getOccursInh() {return occurs_inh;}
		public String[] getChildTypes() { return childTypes; }
		public Lazy[][] getChildInheritedAttributes() { return childInheritedAttributes; } }
	public static final RTTIManager.Prodleton<PqNameAttrOccur> prodleton = new Prodleton();
	public RTTIManager.Prodleton<PqNameAttrOccur> getProdleton() { return prodleton; }
	public static final NodeFactory<NQNameAttrOccur> factory = new Factory();
	public static final class Factory extends NodeFactory<NQNameAttrOccur> {
		public final NQNameAttrOccur invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
			// Takes the at child and the location positionally, with no type or count checks.
			return new PqNameAttrOccur(children[0], annotations[0]);
		}
		public final AppTypeRep getType() {
			// A function type with one positional QName argument and a named location argument of
			// type Location, giving QNameAttrOccur.
			return new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[]{"location"}), new BaseTypeRep("silver:compiler:definition:core:QName")), new BaseTypeRep("silver:core:Location")), new BaseTypeRep("silver:compiler:definition:core:QNameAttrOccur"));
		}
		public final String toString() {
			return "silver:compiler:definition:core:qNameAttrOccur";
		}
	}
}
