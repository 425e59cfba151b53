/*
 * A production statement for the inherited half of a threaded attribute pair; it forwards to a
 * thread declaration and defines only unparse itself. Child 0 is the inherited attribute's
 * decorated name, and child 1 is a String holding the synthesized attribute's name. evalForward
 * resolves child 0 to its full name through fullName. It passes that name and the String to
 * threadNames, which walks the enclosing production's signature to list the names the value passes
 * through. These three results, plus the location annotation, build the PthreadInhDcl. The static
 * tables are shared by all instances and sized from Init counts. Prodleton and Factory construct
 * instances from reified ASTs or positional arrays.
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
 * Propagating the inherited attribute of a threaded pair: the attribute is threaded from the
 * left-hand side through every child that has both attributes, each child receiving the
 * synthesized value of the one before it.
 */
public final class PpropagateThreadedInh extends silver.compiler.definition.core.NProductionStmt {
	/**
	 * Positions of the two children, matching the cases in getChild and getChildLazy.
	 */
	public static final int i_attr = 0;
	public static final int i_syn = 1;
	public static final String[] childTypes = {null,null};
	public static final int num_local_attrs = Init.count_local__ON__silver_compiler_extension_autoattr_propagateThreadedInh;
	public static final String[] occurs_local = new String[num_local_attrs];
	public static final Lazy[] forwardInheritedAttributes = new Lazy[num_inh_attrs];
	public static final Lazy[] synthesizedAttributes = new Lazy[num_syn_attrs];
	/**
	 * Only row 0, for the QName child, is allocated in the static block; row 1, for the String
	 * child, stays null.
	 */
	public static final Lazy[][] childInheritedAttributes = new Lazy[2][];
	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
	public static final int[] childInhContextTypeVars = {-1,-1};
	public static final int[] localInhContextTypeVars = new int[num_local_attrs];
	private Object child_attr;
	/**
	 * Holds a thunk until getChild_syn forces it to a StringCatter and caches the result here.
	 */
	private Object child_syn;
	
	static {
		childInheritedAttributes[0] = new Lazy[silver.compiler.definition.core.NQName.num_inh_attrs];
	}
	public PpropagateThreadedInh(final NOriginInfo origin, Object c_attr, Object c_syn, Object a_silver_core_location) {
		super(a_silver_core_location);
		this.child_attr = c_attr;
		this.child_syn = c_syn;
	}
	public PpropagateThreadedInh(Object c_attr, Object c_syn, Object a_silver_core_location) { this((NOriginInfo)null, c_attr, c_syn, a_silver_core_location); }
	/**
	 * Forcing and storing back means the child is evaluated at most once, and getChildLazy returns
	 * the forced value afterwards.
	 */
	public final common.DecoratedNode getChild_attr() {
		common.DecoratedNode result = (common.DecoratedNode)Util.demand(child_attr);
		child_attr = result;
		return result;
	}
	/**
	 * The cast assumes the demanded value is a StringCatter, which getType and reify also expect,
	 * as the child's type is String.
	 */
	public final common.StringCatter getChild_syn() {
		common.StringCatter result = (common.StringCatter)Util.demand(child_syn);
		child_syn = result;
		return result;
	}
	public Object getChild(final int index) {
		switch(index) {
			case 0: return this.getChild_attr();
			case 1: return this.getChild_syn();
			default: return null;
		}
	}
	public Object getChildLazy(final int index) {
		switch(index) {
			case 0: return this.child_attr;
			case 1: return this.child_syn;
			default: return null;
		}
	}
	public final int getNumberOfChildren() {
		return 2;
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
	public boolean hasForward() {
		return true;
	}
	public Node evalForward(final DecoratedNode context) {
		final OriginContext originCtx = context.originCtx;
		// The inherited attribute's full name and the synthesized name are turned into plain
		// strings for the occurs lookups in threadNames. For a signature top ::= a::Expr
		// b::String, where both attributes occur on Expr, the forward threads through [top, a,
		// top].
		return (Node)(new PthreadInhDcl(fullName(context, 0), context.childAsIs(1), threadNames(context, fullName(context, 0).toString(), context.childAsIs(1).toString()), ((silver.core.Alocation)context.undecorate()).getAnno_silver_core_location()));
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
		return "silver:compiler:extension:autoattr:propagateThreadedInh";
	}
	/**
	 * Each child is unified separately, so a trace names whichever child, attr or syn, failed.
	 */
	public final TypeRep getType() {
		try {
			if(!TypeRep.unify(new common.DecoratedTypeRep(new BaseTypeRep("silver:compiler:definition:core:QName")), Reflection.getType(this.getChild_attr())))
				throw new SilverInternalError("Unification failed.");
		} catch (SilverException e) {
			throw new TraceException("While constructing type of child 'attr' of production 'silver:compiler:extension:autoattr:propagateThreadedInh'", e);
		}
		// The syn child must have runtime type String.
		try {
			if(!TypeRep.unify(new BaseTypeRep("String"), Reflection.getType(this.getChild_syn())))
				throw new SilverInternalError("Unification failed.");
		} catch (SilverException e) {
			throw new TraceException("While constructing type of child 'syn' of production 'silver:compiler:extension:autoattr:propagateThreadedInh'", e);
		}
		return new BaseTypeRep("silver:compiler:definition:core:ProductionStmt");
	}
	static void initProductionAttributeDefinitions() {
		// Only child 0 is printed; the String child does not appear in the unparse.
		synthesizedAttributes[silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_ProductionStmt] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				return new StringCatter(new StringCatter("propagate "), new StringCatter((StringCatter)context.childDecorated(0).synthesized(silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_QName), new StringCatter(";")));
			}
		};
	}
	
	public static final class Prodleton extends RTTIManager.Prodleton<PpropagateThreadedInh> {
		/**
		 * Checks run in order: result type, exactly two children, then exactly the single location
		 * annotation. Child 0 is then reified as a decorated QName, child 1 as a String, and the
		 * annotation as a Location.
		 */
		public PpropagateThreadedInh reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
			assert(annotationNames.length == annotationASTs.length);
			TypeRep givenType = new BaseTypeRep("silver:compiler:definition:core:ProductionStmt");
			if(!TypeRep.unify(resultType, givenType))
				throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:extension:autoattr:propagateThreadedInh AST.");
			if (childASTs.length != 2)
				throw new SilverError("Production silver:compiler:extension:autoattr:propagateThreadedInh expected 2 child(ren), but got " + childASTs.length + ".");
			String[] expectedAnnotationNames = {"silver:core:location"};
			if (!Arrays.equals(annotationNames, expectedAnnotationNames))
				throw new SilverError("Production silver:compiler:extension:autoattr:propagateThreadedInh expected "+Util.namesToString(expectedAnnotationNames,"no")+" annotation(s), but got "+Util.namesToString(annotationNames,"none")+".");
			Object c_attr = null;
			try {
				c_attr = (Object)Reflection.reify(rules, new common.DecoratedTypeRep(new BaseTypeRep("silver:compiler:definition:core:QName")), childASTs[0]);
			} catch(SilverException e) {
				// The arguments are the child name, the total child count (2) and the failing
				// child's index (0); the syn case below passes index 1.
				throw new ChildReifyTraceException("silver:compiler:extension:autoattr:propagateThreadedInh", "attr", 2, 0, e);
			}
			Object c_syn = null;
			try {
				c_syn = (Object)Reflection.reify(rules, new BaseTypeRep("String"), childASTs[1]);
			} catch(SilverException e) {
				throw new ChildReifyTraceException("silver:compiler:extension:autoattr:propagateThreadedInh", "syn", 2, 1, e);
			}
			Object a_silver_core_location = null;
			try {
				a_silver_core_location = (Object)Reflection.reify(rules, new BaseTypeRep("silver:core:Location"), annotationASTs[0]);
			} catch(SilverException e) {
				throw new AnnotationReifyTraceException("silver:compiler:extension:autoattr:propagateThreadedInh", "silver:core:location", e);
			}
			return new PpropagateThreadedInh(c_attr, c_syn, a_silver_core_location);
		}
		/**
		 * Children are read positionally with no checks: index 0 is attr and index 1 is syn.
		 */
		public PpropagateThreadedInh constructDirect(final Object[] children, final Object[] annos) {
			int counter = 0;
			Object c_attr = (Object)children[0+counter];
			Object c_syn = (Object)children[1+counter];
			counter = 0;
			Object a_silver_core_location = (Object)annos[0+counter];
			return new PpropagateThreadedInh(c_attr, c_syn, a_silver_core_location);
		}
		public String getName() { return "silver:compiler:extension:autoattr:propagateThreadedInh"; }
		
		public RTTIManager.Nonterminalton<silver.compiler.definition.core.NProductionStmt> getNonterminalton() { return silver.compiler.definition.core.NProductionStmt.nonterminalton; }
		public String getTypeUnparse() { return "top::ProductionStmt ::= attr::PartiallyDecorated QName syn::String ";}
		public int getChildCount() { return 2; }
		public int getAnnoCount() { return 1; }
		public String[] getOccursInh() {return occurs_inh;}
		public String[] getChildTypes() { return childTypes; }
		public Lazy[][] getChildInheritedAttributes() { return childInheritedAttributes; } }
	public static final RTTIManager.Prodleton<PpropagateThreadedInh> prodleton = new Prodleton();
	public RTTIManager.Prodleton<PpropagateThreadedInh> getProdleton() { return prodleton; }
	public static final NodeFactory<silver.compiler.definition.core.NProductionStmt> factory = new Factory();
	public static final class Factory extends NodeFactory<silver.compiler.definition.core.NProductionStmt> {
		public final silver.compiler.definition.core.NProductionStmt invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
			return new PpropagateThreadedInh(children[0], children[1], annotations[0]);
		}
		public final AppTypeRep getType() {
			// A curried type: two positional children and the named location annotation, applied
			// to Decorated QName, String and Location in turn, giving ProductionStmt.
			return new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(2, new String[]{"location"}), new common.DecoratedTypeRep(new BaseTypeRep("silver:compiler:definition:core:QName"))), new BaseTypeRep("String")), new BaseTypeRep("silver:core:Location")), new BaseTypeRep("silver:compiler:definition:core:ProductionStmt"));
		}
		public final String toString() {
			return "silver:compiler:extension:autoattr:propagateThreadedInh";
		}
	}

	/**
	 * The names the attributes are threaded through: the left-hand side, then every child whose
	 * type is decorable, not already partially decorated, and has both attributes occurring on it
	 * (in signature order), then the left-hand side again.
	 */
	static ConsCell threadNames(final DecoratedNode context, final String inh, final String syn) {
		// Every Name built below carries the propagate statement's location.
		final silver.core.NLocation loc = ((silver.core.Alocation)context.undecorate()).getAnno_silver_core_location();
		// The environment is needed by both the decorability check and the occurs lookups.
		final Object env = context.inherited(silver.compiler.definition.core.Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_core_ProductionStmt);
		// The frame is decorated to reach its BlockContext signature, and the signature is then
		// decorated to read its elements.
		final DecoratedNode sig = ((common.Decorable)((common.Decorable)context.inherited(silver.compiler.definition.core.Init.silver_compiler_definition_core_frame__ON__silver_compiler_definition_core_ProductionStmt)).decorate(context, (Lazy[])null).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_signature__ON__silver_compiler_definition_core_BlockContext)).decorate(context, (Lazy[])null);
		// The output element's name, such as top, opens and closes the thread.
		final Object lhs = ((common.Decorable)sig.synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_env_outputElement__ON__silver_compiler_definition_env_NamedSignature)).decorate(context, (Lazy[])null).synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_env_elementName__ON__silver_compiler_definition_env_NamedSignatureElement);
		final java.util.ArrayList<Object> names = new java.util.ArrayList<Object>();
		names.add(lhs);
		// Input elements are visited in signature order, which sets the order of the thread; each
		// is demanded first, since list elements may still be thunks.
		for (final Object o : (ConsCell)sig.synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_env_inputElements__ON__silver_compiler_definition_env_NamedSignature)) {
			final DecoratedNode e = ((common.Decorable)common.Util.demand(o)).decorate(context, (Lazy[])null);
			final Object ty = e.synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_type_typerep__ON__silver_compiler_definition_env_NamedSignatureElement);
			final DecoratedNode dty = ((common.Decorable)ty).decorate(context, (Lazy[])null);
			// Children whose type is not decorable, such as String, cannot carry attributes and
			// are skipped.
			if (!silver.compiler.definition.env.PisDecorable.invoke(context.originCtx, ty, env)) continue;
			// Partially decorated children are skipped.
			if ((Boolean)dty.synthesized(silver.compiler.definition.type.Init.silver_compiler_definition_type_isPartiallyDecorated__ON__silver_compiler_definition_type_Type)) continue;
			final Object tn = dty.synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_env_typeName__ON__silver_compiler_definition_type_Type);
			// An empty occurs result means the attribute is not declared on that type; the child
			// is kept only if both the inherited and the synthesized name occur.
			if (silver.compiler.definition.env.PgetOccursDcl.invoke(context.originCtx, new StringCatter(inh), tn, env).nil()) continue;
			if (silver.compiler.definition.env.PgetOccursDcl.invoke(context.originCtx, new StringCatter(syn), tn, env).nil()) continue;
			names.add(e.synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_env_elementName__ON__silver_compiler_definition_env_NamedSignatureElement));
		}
		// The left-hand side is added again so the thread returns to it; with no qualifying
		// children the list is [top, top].
		names.add(lhs);
		ConsCell result = ConsCell.nil;
		// Walking backward and prepending keeps the cons list in the same order as names; [top, a,
		// top] becomes cons(top, cons(a, cons(top, nil))).
		for (int i = names.size() - 1; i >= 0; i--) {
			result = new ConsCell(silver.compiler.definition.core.Pname.invoke(new OriginContext(context.undecorate(), null), names.get(i), loc), result);
		}
		return result;
	}

	/** The full name the attribute child resolves to. */
	static StringCatter fullName(final DecoratedNode context, final int child) {
		// The child's lookupAttribute gives a lookup whose dcl is decorated to read the
		// AttributeDclInfo's fullName; the result is the resolved name, not the name as written.
		return (StringCatter)((common.Decorable)((DecoratedNode)context.childDecorated(child).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_lookupAttribute__ON__silver_compiler_definition_core_QName)).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_env_dcl__ON__silver_compiler_definition_core_QNameLookup)).decorate(context, (Lazy[])null).synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_env_fullName__ON__silver_compiler_definition_env_AttributeDclInfo);
	}
}
