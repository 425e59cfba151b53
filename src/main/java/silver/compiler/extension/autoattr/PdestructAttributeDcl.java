/*
 * Defines the syntax node for a `destruct attribute` declaration, which keeps four children (two
 * keywords, a Name, a semicolon) plus a location annotation. Its attribute equations live in
 * static tables shared by every instance; initProductionAttributeDefinitions fills them once, and
 * evaluation reads them through getSynthesized, getLocal and getChildInheritedAttributes. The
 * local fName, the grammar name joined to the Name's text by a colon, feeds both the forwarded
 * declaration and the duplicate-name error. Prodleton rebuilds a node from ASTs after checking
 * type, child count and annotation names, while Factory builds one straight from argument arrays.
 */
package silver.compiler.extension.autoattr;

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
 * The declaration of a destruct attribute: an inherited attribute that, where it is propagated,
 * gives each child the corresponding child of the tree it is given. It forwards to the declaration
 * of a destructDcl under the full name of a, and reports a name already bound.
 */
public final class PdestructAttributeDcl extends silver.compiler.definition.core.NAGDcl {
	/**
	 * Child slot indices in syntax order; getChild, getChildLazy and childDecorated(2) all depend
	 * on the Name being slot 2.
	 */
	public static final int i__G_0 = 0;
	public static final int i__G_1 = 1;
	public static final int i_a = 2;
	public static final int i__G_3 = 3;
	/**
	 * Only slot 2 names a nonterminal type; the keyword and semicolon slots are null.
	 */
	public static final String[] childTypes = {null,null,"silver:compiler:definition:core:Name",null};
	/**
	 * Sizes every per-local array below, so indices such as fName must stay below this count.
	 */
	public static final int num_local_attrs = Init.count_local__ON__silver_compiler_extension_autoattr_destructAttributeDcl;
	public static final String[] occurs_local = new String[num_local_attrs];
	/**
	 * These tables are static, so a single equation serves every instance; a slot left null has no
	 * equation from this node.
	 */
	public static final Lazy[] forwardInheritedAttributes = new Lazy[num_inh_attrs];
	public static final Lazy[] synthesizedAttributes = new Lazy[num_syn_attrs];
	/**
	 * Four rows, one per child; only row 2 is allocated (in the static block), the terminal rows
	 * stay null.
	 */
	public static final Lazy[][] childInheritedAttributes = new Lazy[4][];
	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
	public static final int[] childInhContextTypeVars = {-1,-1,-1,-1};
	public static final int[] localInhContextTypeVars = new int[num_local_attrs];
	/**
	 * Each child field holds whatever was passed in, possibly an unforced thunk, until its getter
	 * forces it.
	 */
	private Object child__G_0;
	private Object child__G_1;
	private Object child_a;
	private Object child__G_3;
	
	static {
		// Sized by Name's inherited-attribute count so any inherited attribute of the Name child
		// can be given an equation here.
		childInheritedAttributes[2] = new Lazy[silver.compiler.definition.core.NName.num_inh_attrs];
	}
	/**
	 * Children are stored unevaluated; the location goes to the superclass.
	 */
	public PdestructAttributeDcl(final NOriginInfo origin, Object c__G_0, Object c__G_1, Object c_a, Object c__G_3, Object a_silver_core_location) {
		super(a_silver_core_location);
		this.child__G_0 = c__G_0;
		this.child__G_1 = c__G_1;
		this.child_a = c_a;
		this.child__G_3 = c__G_3;
	}
	/**
	 * Same as the full constructor with a null origin; Prodleton and Factory both build through
	 * this form.
	 */
	public PdestructAttributeDcl(Object c__G_0, Object c__G_1, Object c_a, Object c__G_3, Object a_silver_core_location) { this((NOriginInfo)null, c__G_0, c__G_1, c_a, c__G_3, a_silver_core_location); }
	/**
	 * Forces the child with Util.demand and writes the result back, so later calls and
	 * getChildLazy return the forced object instead of the thunk; the cast throws
	 * ClassCastException if the value has another type.
	 */
	public final silver.compiler.extension.autoattr.TDestruct_kwd getChild__G_0() {
		silver.compiler.extension.autoattr.TDestruct_kwd result = (silver.compiler.extension.autoattr.TDestruct_kwd)Util.demand(child__G_0);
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
	public final silver.compiler.definition.core.TSemi_t getChild__G_3() {
		silver.compiler.definition.core.TSemi_t result = (silver.compiler.definition.core.TSemi_t)Util.demand(child__G_3);
		child__G_3 = result;
		return result;
	}
	/**
	 * Forces the requested child; an index outside 0..3 yields null rather than an exception.
	 */
	public Object getChild(final int index) {
		switch(index) {
			case 0: return this.getChild__G_0();
			case 1: return this.getChild__G_1();
			case 2: return this.getChild_a();
			case 3: return this.getChild__G_3();
			default: return null;
		}
	}
	/**
	 * Returns the stored value unforced, which is a thunk until the matching getter has run once.
	 */
	public Object getChildLazy(final int index) {
		switch(index) {
			case 0: return this.child__G_0;
			case 1: return this.child__G_1;
			case 2: return this.child_a;
			case 3: return this.child__G_3;
			default: return null;
		}
	}
	public final int getNumberOfChildren() {
		return 4;
	}
	/**
	 * Reads the shared table; returns null for an attribute this node gives no equation.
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
	 * Always true, so attributes without an equation here are looked up on the tree evalForward
	 * builds.
	 */
	public boolean hasForward() {
		return true;
	}
	/**
	 * Builds defsAGDcl holding a one-element list with an attrDef of a destructDcl. That dcl gets
	 * fName, the inherited grammarName and the Name child's location, and defaultEnvItem keys it
	 * by the AttributeDclInfo fullName. The list node takes this node's own location. With
	 * grammarName "g:x" and Name "foo", the attribute enters the environment as "g:x:foo".
	 */
	public Node evalForward(final DecoratedNode context) {
		final OriginContext originCtx = context.originCtx;
		// fName is passed through localAsIsLazy, so it is computed only when the new declaration
		// reads it.
		return (Node)(new silver.compiler.definition.core.PdefsAGDcl(new ConsCell(new silver.compiler.definition.env.PattrDef(silver.compiler.definition.env.PdefaultEnvItem.invoke(originCtx, silver.compiler.definition.env.Init.silver_compiler_definition_env_fullName__ON__silver_compiler_definition_env_AttributeDclInfo, new PdestructDcl(context.localAsIsLazy(Init.silver_compiler_extension_autoattr_fName__ON__silver_compiler_extension_autoattr_destructAttributeDcl), context.inherited(silver.compiler.definition.core.Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_AGDcl), ((silver.core.Alocation)Util.demand(context.childDecorated(2).undecorate())).getAnno_silver_core_location()))), ConsCell.nil), ((silver.core.Alocation)context.undecorate()).getAnno_silver_core_location()));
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
		return "silver:compiler:extension:autoattr:destructAttributeDcl";
	}
	/**
	 * Unifies each child's runtime type with its declared type in slot order. A mismatch throws
	 * SilverInternalError, which is rewrapped in a TraceException naming the failing child. If all
	 * four match, the node's type is AGDcl.
	 */
	public final TypeRep getType() {
		try {
			if(!TypeRep.unify(new BaseTypeRep("silver:compiler:extension:autoattr:Destruct_kwd"), Reflection.getType(this.getChild__G_0())))
				throw new SilverInternalError("Unification failed.");
		} catch (SilverException e) {
			throw new TraceException("While constructing type of child '_G_0' of production 'silver:compiler:extension:autoattr:destructAttributeDcl'", e);
		}
		try {
			if(!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:Attribute_kwd"), Reflection.getType(this.getChild__G_1())))
				throw new SilverInternalError("Unification failed.");
		} catch (SilverException e) {
			throw new TraceException("While constructing type of child '_G_1' of production 'silver:compiler:extension:autoattr:destructAttributeDcl'", e);
		}
		try {
			if(!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:Name"), Reflection.getType(this.getChild_a())))
				throw new SilverInternalError("Unification failed.");
		} catch (SilverException e) {
			throw new TraceException("While constructing type of child 'a' of production 'silver:compiler:extension:autoattr:destructAttributeDcl'", e);
		}
		try {
			if(!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:Semi_t"), Reflection.getType(this.getChild__G_3())))
				throw new SilverInternalError("Unification failed.");
		} catch (SilverException e) {
			throw new TraceException("While constructing type of child '_G_3' of production 'silver:compiler:extension:autoattr:destructAttributeDcl'", e);
		}
		return new BaseTypeRep("silver:compiler:definition:core:AGDcl");
	}
	/**
	 * Must run before any instance is evaluated, since all equations below are written into the
	 * static tables here.
	 */
	static void initProductionAttributeDefinitions() {
		// Rebuilds source text from the Name's unparse: Name "foo" gives "destruct attribute
		// foo;".
		synthesizedAttributes[silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_AGDcl] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				return new StringCatter(new StringCatter("destruct attribute "), new StringCatter((StringCatter)context.childDecorated(2).synthesized(silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_Name), new StringCatter(";")));
			}
		};
		// Creates the moduleNames collection holder only if the slot is empty, so pieces already
		// added are kept; this node sets its base to the empty list.
		if (synthesizedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_env_moduleNames__ON__silver_compiler_definition_core_AGDcl] == null) { ((Object[])synthesizedAttributes)[silver.compiler.definition.core.Init.silver_compiler_definition_env_moduleNames__ON__silver_compiler_definition_core_AGDcl] = new silver.compiler.definition.env.CAmoduleNames(silver.compiler.definition.core.Init.silver_compiler_definition_env_moduleNames__ON__silver_compiler_definition_core_AGDcl); }
		((CollectionAttribute) synthesizedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_env_moduleNames__ON__silver_compiler_definition_core_AGDcl]).setBase(new Lazy() {
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				return ConsCell.nil;
			}
		});
		// fName is grammarName, ":" and the Name's name, e.g. "g:x" and "foo" give "g:x:foo".
		localAttributes[Init.silver_compiler_extension_autoattr_fName__ON__silver_compiler_extension_autoattr_destructAttributeDcl] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				return new StringCatter((StringCatter)context.inherited(silver.compiler.definition.core.Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_AGDcl), new StringCatter(new StringCatter(":"), (StringCatter)context.childDecorated(2).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_name__ON__silver_compiler_definition_core_Name)));
			}
		};
		// Adds one piece to the errors collection instead of replacing it, so other contributions
		// to errors stay.
		if (synthesizedAttributes[silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_AGDcl] == null) { ((Object[])synthesizedAttributes)[silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_AGDcl] = new silver.langutil.CAerrors(silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_AGDcl); }
		((CollectionAttribute) synthesizedAttributes[silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_AGDcl]).addPiece(new Lazy() {
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				// Looks up every attribute declaration bound to fName in the inherited env. More
				// than one binding yields a single error at the Name's location, e.g. "Attribute
				// 'g:x:foo' is already bound."; zero or one yields an empty list.
				return silver.compiler.definition.env.PgetAttrDclAll.invoke(new OriginContext(context.undecorate(), null), context.localAsIsLazy(Init.silver_compiler_extension_autoattr_fName__ON__silver_compiler_extension_autoattr_destructAttributeDcl), context.inherited(silver.compiler.definition.core.Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_core_AGDcl)).length() > 1 ? new ConsCell(new silver.langutil.Perr(((silver.core.Alocation)Util.demand(context.childDecorated(2).undecorate())).getAnno_silver_core_location(), new StringCatter(new StringCatter("Attribute '"), new StringCatter((StringCatter)context.localAsIs(Init.silver_compiler_extension_autoattr_fName__ON__silver_compiler_extension_autoattr_destructAttributeDcl), new StringCatter("' is already bound.")))), ConsCell.nil) : ConsCell.nil;
			}
		});
	}
	
	/**
	 * Runtime type information for this production; reify rebuilds a node from AST values and the
	 * getters report its shape.
	 */
	public static final class Prodleton extends RTTIManager.Prodleton<PdestructAttributeDcl> {
		public PdestructAttributeDcl reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
			// Checked only when Java assertions are enabled; the annotation check below relies on
			// the two arrays pairing up.
			assert(annotationNames.length == annotationASTs.length);
			TypeRep givenType = new BaseTypeRep("silver:compiler:definition:core:AGDcl");
			// The requested result type must unify with AGDcl, otherwise reify fails before
			// touching any child.
			if(!TypeRep.unify(resultType, givenType))
				throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:extension:autoattr:destructAttributeDcl AST.");
			// Anything other than exactly four child ASTs is rejected with the count in the
			// message.
			if (childASTs.length != 4)
				throw new SilverError("Production silver:compiler:extension:autoattr:destructAttributeDcl expected 4 child(ren), but got " + childASTs.length + ".");
			String[] expectedAnnotationNames = {"silver:core:location"};
			// Arrays.equals demands exactly one name, "silver:core:location", so a missing, extra
			// or different annotation fails.
			if (!Arrays.equals(annotationNames, expectedAnnotationNames))
				throw new SilverError("Production silver:compiler:extension:autoattr:destructAttributeDcl expected "+Util.namesToString(expectedAnnotationNames,"no")+" annotation(s), but got "+Util.namesToString(annotationNames,"none")+".");
			// Each child is reified against its declared type; a failure is wrapped with the
			// child's name, the child count 4 and its index.
			Object c__G_0 = null;
			try {
				c__G_0 = (Object)Reflection.reify(rules, new BaseTypeRep("silver:compiler:extension:autoattr:Destruct_kwd"), childASTs[0]);
			} catch(SilverException e) {
				throw new ChildReifyTraceException("silver:compiler:extension:autoattr:destructAttributeDcl", "_G_0", 4, 0, e);
			}
			Object c__G_1 = null;
			try {
				c__G_1 = (Object)Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:Attribute_kwd"), childASTs[1]);
			} catch(SilverException e) {
				throw new ChildReifyTraceException("silver:compiler:extension:autoattr:destructAttributeDcl", "_G_1", 4, 1, e);
			}
			Object c_a = null;
			try {
				c_a = (Object)Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:Name"), childASTs[2]);
			} catch(SilverException e) {
				throw new ChildReifyTraceException("silver:compiler:extension:autoattr:destructAttributeDcl", "a", 4, 2, e);
			}
			Object c__G_3 = null;
			try {
				c__G_3 = (Object)Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:Semi_t"), childASTs[3]);
			} catch(SilverException e) {
				throw new ChildReifyTraceException("silver:compiler:extension:autoattr:destructAttributeDcl", "_G_3", 4, 3, e);
			}
			Object a_silver_core_location = null;
			try {
				// annotationASTs[0] pairs with the single location name checked above.
				a_silver_core_location = (Object)Reflection.reify(rules, new BaseTypeRep("silver:core:Location"), annotationASTs[0]);
			} catch(SilverException e) {
				throw new AnnotationReifyTraceException("silver:compiler:extension:autoattr:destructAttributeDcl", "silver:core:location", e);
			}
			// Goes through the five-argument constructor, so the node has a null origin.
			return new PdestructAttributeDcl(c__G_0, c__G_1, c_a, c__G_3, a_silver_core_location);
		}
		/**
		 * Does no type or count checks: children needs at least four entries and annos at least
		 * one, otherwise Java throws ArrayIndexOutOfBoundsException. counter stays 0, so the
		 * offsets are plain positions.
		 */
		public PdestructAttributeDcl constructDirect(final Object[] children, final Object[] annos) {
			int counter = 0;
			Object c__G_0 = (Object)children[0+counter];
			Object c__G_1 = (Object)children[1+counter];
			Object c_a = (Object)children[2+counter];
			Object c__G_3 = (Object)children[3+counter];
			counter = 0;
			Object a_silver_core_location = (Object)annos[0+counter];
			return new PdestructAttributeDcl(c__G_0, c__G_1, c_a, c__G_3, a_silver_core_location);
		}
		public String getName() { return "silver:compiler:extension:autoattr:destructAttributeDcl"; }
		
		public RTTIManager.Nonterminalton<silver.compiler.definition.core.NAGDcl> getNonterminalton() { return silver.compiler.definition.core.NAGDcl.nonterminalton; }
		/**
		 * Signature text shown for this production in reflection messages.
		 */
		public String getTypeUnparse() { return "top::AGDcl ::= 'destruct' 'attribute' a::Name ';' ";}
		public int getChildCount() { return 4; }
		public int getAnnoCount() { return 1; }
		public String[] getOccursInh() {return occurs_inh;}
		public String[] getChildTypes() { return childTypes; }
		public Lazy[][] getChildInheritedAttributes() { return childInheritedAttributes; } }
	/**
	 * One shared instance; getProdleton returns it for every node of this production.
	 */
	public static final RTTIManager.Prodleton<PdestructAttributeDcl> prodleton = new Prodleton();
	public RTTIManager.Prodleton<PdestructAttributeDcl> getProdleton() { return prodleton; }
	public static final NodeFactory<silver.compiler.definition.core.NAGDcl> factory = new Factory();
	/**
	 * Builds nodes positionally from children 0..3 and annotations[0], with no type checks.
	 */
	public static final class Factory extends NodeFactory<silver.compiler.definition.core.NAGDcl> {
		public final silver.compiler.definition.core.NAGDcl invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
			return new PdestructAttributeDcl(children[0], children[1], children[2], children[3], annotations[0]);
		}
		public final AppTypeRep getType() {
			// A curried function type: four children plus the named location argument, applied in
			// order to Destruct_kwd, Attribute_kwd, Name, Semi_t and Location, with AGDcl last as
			// the result.
			return new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(4, new String[]{"location"}), new BaseTypeRep("silver:compiler:extension:autoattr:Destruct_kwd")), new BaseTypeRep("silver:compiler:definition:core:Attribute_kwd")), new BaseTypeRep("silver:compiler:definition:core:Name")), new BaseTypeRep("silver:compiler:definition:core:Semi_t")), new BaseTypeRep("silver:core:Location")), new BaseTypeRep("silver:compiler:definition:core:AGDcl"));
		}
		/**
		 * Prints the full production name rather than the default object identity.
		 */
		public final String toString() {
			return "silver:compiler:extension:autoattr:destructAttributeDcl";
		}
	}
}
